/*
 * Shows an about screen with a logo and a version line inside HomeActivity. onAttach keeps the
 * host only when it is a HomeActivity, and onCreateView then reads the title argument, configures
 * the host toolbar through setUpToolbar, loads the logo file with Glide and builds the version
 * text. The drawer locked in setUpToolbar is unlocked again in onDestroy, so both depend on the
 * same stored host.
 */
package com.calrilin.aboutus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.HomeActivity;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;

public class AboutUsFragment extends Fragment {
    /**
     * Null when no arguments bundle was supplied, and an empty string when the bundle lacks the
     * "title" key.
     */
    private String title;
    private View mRootView;
    private Context mContext;

    /**
     * Hides the FAB and footer and locks the drawer for this screen; any exception from the host
     * calls is logged so view creation still continues.
     */
    private void setUpToolbar() {
        try {
            if (mContext !=null && mContext instanceof HomeActivity){
                ((HomeActivity) mContext).setTitle(title);
                ((HomeActivity) mContext).enableViews(true);
                ((HomeActivity) mContext).setFabView(false, null,0);
                ((HomeActivity) mContext).setFooterVisibilty(false);
                ((HomeActivity)mContext).lockUnlockDrawer(true);
            }
        }catch (Exception e){
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts leave mContext null, which makes setUpToolbar and onDestroy skip every host
        // call.
        if (context !=null && context instanceof HomeActivity){
            mContext = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs and can hide the host's action items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        if (menu != null) {
            // findItem returns null for an item the menu lacks; the resulting exception is logged,
            // and any items after it in this block stay visible.
            try {
                menu.findItem(R.id.action_chat).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_notification).setVisible(false);
            }catch (Exception e){
                LogManager.printStackTrace(e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
           title = bundle.getString("title","");
        }
        // Runs after title is read so that the host receives this screen's title.
        setUpToolbar();
        TextView text = mRootView.findViewById(R.id.text);
        ImageView imgLogo = mRootView.findViewById(R.id.img_logo);
        //add the dynamic logo from file
        imgLogo.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("metlife"),getString(R.string.metlife)));
        // Glide only replaces the image when a logo path exists; with no path, or on an exception,
        // the view keeps what the layout inflated, and a failed load shows the bundled error
        // drawable.
        try {
            String logoFilePath = AppFileManager.getInstance(mContext).getLogoPath();
            if (logoFilePath != null && !logoFilePath.isEmpty()) {
                Glide.with(mContext)
                        .load(logoFilePath)
                        .apply(new RequestOptions().error(R.drawable.ic_metlife_log).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgLogo);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        String appVersion = AppUtils.getStringResource(DAPApplication.getStringByKey("version:"),getString(R.string.version_name));
        // For example, a resolved label "Version" and version code 12 produce "Version 12"; a null
        // or empty label is set unchanged, without the code.
        if (appVersion != null && !appVersion.isEmpty()) {
            appVersion = appVersion + " " + AppUtils.getAppVersionCode();
        }
        text.setText(appVersion);
         return mRootView;
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        // The cast relies on onAttach storing only HomeActivity hosts, and unlocking here undoes
        // the lock set in setUpToolbar.
        super.onDestroy();
        //unlock the drawer
        if (mContext != null) {
            ((HomeActivity) mContext).lockUnlockDrawer(false);
        }

    }
}
