/*
 * Shows a certificate image whose URL and title arrive as optional intent extras, with the title
 * in a custom toolbar text view and a download action in the options menu. onCreate reads the
 * extras, then initView binds views and the toolbar, then loadImage starts a Glide load that hides
 * the progress bar when it ends. The download action checks connectivity and storage permission
 * before starting a DownloadTask that saves "title.jpg" under the certificates path, with this
 * activity as its completion listener. attachBaseContext and onConfigurationChanged force the
 * application's chosen locale onto resources, and onStart and onRestart track the locale in
 * mCurrentLocale.
 */
package com.calrilin.home;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.interfaces.DownloadCompleteListener;
import com.calrilin.network.NetworkManager;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.DownloadTask;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ToastUtils;

import java.util.Locale;

public class CertificateViewerActivity extends AppCompatActivity implements DownloadCompleteListener {

    private Toolbar toolbar;
    private TextView tvTitle;
    private ImageView imgCertificate;
    private ProgressBar mProgress;
    /**
     * Read from the "extra_url" intent extra; image loading and the download action both do
     * nothing while it is null or empty.
     */
    private String imgURL;
    /**
     * Read from "extra_title"; shown in tvTitle and, with spaces turned into underscores, used as
     * the saved file's base name.
     */
    private String title;
    /**
     * Captured from the resource configuration in onStart and replaced in setLocal1 when the
     * application's locale differs.
     */
    private Locale mCurrentLocale;


    /**
     * A failed network check or a missing storage permission each shows a short toast, with text
     * from AppUtils.getStringResource given a localized key and a bundled string. A DownloadTask
     * is built only when both checks pass and a path exists, and it gets this activity twice: as
     * the context and as the DownloadCompleteListener. For example, a title "My_Cert" is saved as
     * "My_Cert.jpg".
     */
    private void downloadCertificate(String downloadURL, String receiverEmailId, String fileType, String title) {

        if (NetworkManager.isNetworkAvailable(CertificateViewerActivity.this)) {
            if (DAPApplication.getInstance().isStoragePermission()) {
                String filePath = AppFileManager.getInstance(DAPApplication.getInstance()).getCertificatesPath();
                // A null certificates path leaves nowhere to write, so no download starts and no
                // message is shown.
                if (filePath != null) {
                    new DownloadTask(downloadURL, filePath, CertificateViewerActivity.this, title+".jpg", receiverEmailId, fileType, this);
                }
            } else {
                ToastUtils.shortToast (CertificateViewerActivity.this, AppUtils.getStringResource(
                        DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"),
                        getString(R.string.storage_permission_not_granted)));
            }
        } else {
            ToastUtils.shortToast(CertificateViewerActivity.this, AppUtils.getStringResource(
                    DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    @Override
    public void onDownloadComplete(String filePath, String fileName) {

    }

    /**
     * Must run after setContentView, because it looks up views from that layout, and after title
     * is read from the intent, because it writes title into tvTitle.
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.certificateToolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        imgCertificate = (ImageView) findViewById(R.id.imgCertificate);
        mProgress = (ProgressBar) findViewById(R.id.progress);


        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar's own title is blanked so only tvTitle shows text. The up arrow
            // reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        }


    }

    /**
     * Both listener callbacks hide the spinner and return false, so Glide still sets the image or
     * applies its failure handling on the target itself.
     */
    private void loadImage() {
        if (imgURL != null && !imgURL.isEmpty()) {

            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(CertificateViewerActivity.this)
                    .load(imgURL);
            requestBuilder.listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    mProgress.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    mProgress.setVisibility(View.GONE);
                    return false;
                }
            });
            requestBuilder
                    .apply(new RequestOptions())
                    .into(imgCertificate);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = newBase;
        try {
            Configuration config = newBase.getResources().getConfiguration();
            Locale.setDefault(DAPApplication.getInstance().getLocale());
            config.setLocale(DAPApplication.getInstance().getLocale());
            context = newBase.createConfigurationContext(config);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.attachBaseContext(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            Configuration config = getResources().getConfiguration();
            Locale.setDefault(DAPApplication.getInstance().getLocale());
            config.setLocale(DAPApplication.getInstance().getLocale());
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_certificate_viewer);

        // Both extras are optional. Missing ones leave the fields null, which initView and
        // loadImage treat as nothing to show.
        if (getIntent() != null && getIntent().hasExtra("extra_url")) {
            this.imgURL = getIntent().getStringExtra("extra_url");
        }

        if (getIntent() != null && getIntent().hasExtra("extra_title")) {
            this.title = getIntent().getStringExtra("extra_title");
        }

        // initView must come first because loadImage uses the imgCertificate and mProgress fields
        // it assigns.
        initView();
        loadImage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_certificate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_download) {

            // Without a URL the tap is still consumed, but nothing is downloaded.
            if (imgURL != null && !imgURL.isEmpty()) {
                // The title is made file-name friendly, for example "My Cert" becomes "My_Cert". A
                // null title becomes an empty name, which yields ".jpg".
                String title = this.title == null ? "" : this.title.replaceAll(" ", "_");
                String recieverEmailId = "";
                // The MIME type is derived from the URL. The receiver email is passed as an empty
                // string.
                String fileType = AppUtils.getMimeType(imgURL);
                if(title.isEmpty())
                    title = "";

                downloadCertificate(imgURL, recieverEmailId, fileType, title);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setLocal1();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mCurrentLocale = getResources().getConfiguration().locale;

    }

    public void setLocal1() {
        Locale mNewLocale = DAPApplication.getInstance().getLocale();
        if (!mNewLocale.equals(mCurrentLocale)) {
            mCurrentLocale = mNewLocale;
        }
    }
}
