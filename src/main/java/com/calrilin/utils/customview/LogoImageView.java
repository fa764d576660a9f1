/*
 * Image view that starts a Glide logo load from each constructor. Loading runs only when the
 * application instance reports storage permission; otherwise the view keeps whatever image it was
 * given. A logo path from AppFileManager is preferred, with a bundled drawable as fallback and as
 * the error image, so a bad path still ends on the bundled logo.
 */
package com.calrilin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.LogManager;

public class LogoImageView extends AppCompatImageView {


    public LogoImageView(Context context) {
        super(context);
        loadLogo(context);
    }

    public LogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadLogo(context);
    }

    public LogoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadLogo(context);
    }

    /**
     * Loads the stored logo, or the default one when none is stored, into this view
     *
     * @param context Context of the Activity
     */
    private void loadLogo(Context context) {
        try {
            // Without the permission no request is made at all.
            if (DAPApplication.getInstance().isStoragePermission()) {
                String logoImagePath = AppFileManager.getInstance(context).getLogoPath();
                // A null or empty path, e.g. "", loads the bundled drawable directly instead of a
                // file.
                if (logoImagePath != null && !logoImagePath.isEmpty()) {
                    // DiskCacheStrategy.ALL lets Glide cache both the source data and the decoded
                    // image.
                    Glide.with(context).load(logoImagePath).apply(new RequestOptions().error(R.drawable.ic_metlife_log).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this);
                } else {
                    Glide.with(context).load(R.drawable.ic_metlife_log).apply(new RequestOptions().error(R.drawable.ic_metlife_log).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this);
                }
            }
        } catch (Exception e) {
            // Exceptions from the checks or the request setup are logged, not rethrown.
            LogManager.printStackTrace(e);
        }
    }

}
