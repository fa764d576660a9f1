/*
 * Shows a document in a WebView by loading a pdf.js viewer page bundled in the app's assets,
 * passing the path from the "extra_url" intent extra as the page's file parameter. onCreate reads
 * the extra before initView builds the URL, so that order must be kept. The toolbar's up button
 * finishes the activity, and configuration changes reapply the app's chosen locale.
 */
package com.calrilin.customview;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;

import java.util.Locale;

public class PDFViewerActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private WebView webView;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewer);
        getIntentData(getIntent());
        initView();
    }

    private void getIntentData(Intent intent){
        // If the extra is absent, filePath stays null and the viewer is still loaded.
        if (intent != null && intent.hasExtra("extra_url")){
            filePath= intent.getStringExtra("extra_url");
        }
    }

    private void initView() {
        //binding the view objects
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("back"), getString(R.string.accessibility_back)));
        }
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // The viewer page is itself a file URL, so it may read other file URLs in order to fetch
        // the document, while universal access from file pages stays off.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // The path is encoded so that slashes and special characters stay within one query value;
        // the fragment asks the viewer to fit the page width.
        webView.loadUrl("file:///android_asset/pdfjs-1/web/viewer.html?file="+Uri.encode(filePath)+"#zoom=page-width");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            Configuration configuration = getResources().getConfiguration();
            // Reapplies the app's locale to the default and to the resource configuration so that
            // strings keep the chosen language after a configuration change.
            Locale.setDefault(DAPApplication.getInstance().getLocale());
            configuration.setLocale(DAPApplication.getInstance().getLocale());
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home/up button closes this activity; other items go to the default
                // handling.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
