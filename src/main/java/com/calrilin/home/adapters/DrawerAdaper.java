/*
 * Backs an expandable navigation drawer: groups are MainMenuItem entries in list order, and each
 * group's children come from a map keyed by that group's menu id. Disabled groups and children are
 * dimmed to 0.2 alpha. A group row picks a bold or regular text view from its style format and
 * shows an expand arrow only when it has children. It loads its icon remotely with Glide, except
 * for id "1009", which gets a bundled drawable. Rows reuse the convertView passed in, so every
 * visual property is set on each bind.
 */
package com.calrilin.home.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.home.model.MainMenuItem;
import com.calrilin.home.model.SubMenuItem;
import com.calrilin.utils.LogManager;

import java.util.List;
import java.util.Map;

public class DrawerAdaper extends BaseExpandableListAdapter {

    private Context mContext;
    private List<MainMenuItem> mExpandableListParent;
    /**
     * Every group's menu id needs an entry here: getChild and getChildrenCount use the looked-up
     * list directly, so a missing key throws NullPointerException.
     */
    private Map<String, List<SubMenuItem>> mExpandableListChild;


    /**
     * Both collections are kept as given, not copied, so the caller's later edits show up on the
     * next redraw.
     */
    public DrawerAdaper(Context mContext, List<MainMenuItem> mExpandableListParent, Map<String, List<SubMenuItem>> mExpandableListChild) {
        this.mContext = mContext;
        this.mExpandableListParent = mExpandableListParent;
        this.mExpandableListChild = mExpandableListChild;
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.mExpandableListChild.get(mExpandableListParent.get(groupPosition).getMenuId()).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosititon) {
        return childPosititon;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosititon,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final SubMenuItem childItem = (SubMenuItem) getChild(groupPosition, childPosititon);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menu_child_item, null);
        }

        LinearLayout drawerChildLayout = (LinearLayout) convertView.findViewById(R.id.drawer_child_layout);

        try {

            if (childItem != null && childItem.isEnabled()) {
                float alpha = 1.0f;
                drawerChildLayout.setAlpha(alpha);
            } else {
                float alpha = 0.2f;
                drawerChildLayout.setAlpha(alpha);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }


        TextView txtListChild = (TextView) convertView.findViewById(R.id.txt_menu);

        txtListChild.setText(childItem.getSubMenuName());


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.mExpandableListChild.get(mExpandableListParent.get(groupPosition).getMenuId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mExpandableListParent.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListParent.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final MainMenuItem parentItem = (MainMenuItem) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menu_parent_item, null);
        }

        LinearLayout drawerParentLayout = (LinearLayout) convertView.findViewById(R.id.drawer_parent_layout);

        if (parentItem.isEnabled()) {
            float alpha = 1.0f;
            drawerParentLayout.setAlpha(alpha);
        } else {
            float alpha = 0.2f;
            drawerParentLayout.setAlpha(alpha);
        }
        // No children hides the arrow. Otherwise the arrow points up while the group is expanded
        // and down while it is collapsed.
        int childCount = getChildrenCount(groupPosition);

        ImageView headerIndicator = (ImageView) convertView.findViewById(R.id.img_indicator);
        try {
            if (childCount == 0) {
                headerIndicator.setVisibility(View.GONE);
            } else {
                headerIndicator.setVisibility(View.VISIBLE);
                headerIndicator.setImageResource(isExpanded ? R.drawable.ic_up_arrow_grey : R.drawable.ic_down_arrow_grey);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }


        TextView txtMenu = (TextView) convertView
                .findViewById(R.id.txt_menu);

        TextView txtMenuBold = (TextView) convertView.findViewById(R.id.txt_menu_bold);

        final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress);


        try {
            // The style is matched case-insensitively against "Bold" and toggles between two
            // separate TextViews. If this throws, for example on a null style, the error is logged
            // and the row keeps whatever text views the recycled view had.
            if (parentItem.getStyleFormat().equalsIgnoreCase("Bold")) {
                txtMenuBold.setVisibility(View.VISIBLE);
                txtMenu.setVisibility(View.GONE);
                txtMenuBold.setText(parentItem.getMenuName());

            } else {
                txtMenu.setVisibility(View.VISIBLE);
                txtMenuBold.setVisibility(View.GONE);
                txtMenu.setText(parentItem.getMenuName());
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {

            ImageView menuIcon = (ImageView) convertView.findViewById(R.id.img_menu);

            // the logout entry uses a bundled icon instead of a remote one
            if (parentItem.getMenuId().equals("1009")) {
                progressBar.setVisibility(View.GONE);
                // Clearing cancels any Glide request still pending on this recycled ImageView, so
                // a late remote icon from the row's earlier use cannot overwrite the bundled
                // drawable.
                com.bumptech.glide.Glide.with(mContext).clear(menuIcon);
                menuIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_logout_green));
            } else {

                // Starting a new Glide load into the same ImageView replaces any earlier request
                // on it. DATA caches the downloaded bytes on disk, and the override uses the
                // view's width and height as they are at bind time.
                RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(mContext)
                        .load(parentItem.getMenuIconUrl());
                requestBuilder.listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
                requestBuilder
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).override(menuIcon.getWidth(),menuIcon.getHeight()))
                        .into(menuIcon);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }


        return convertView;
    }

    /**
     * Ids are plain positions (see getGroupId and getChildId), so they are reported as not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
