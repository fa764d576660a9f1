package com.calrilin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.b;
import com.bumptech.glide.load.engine.j_2;
import com.bumptech.glide.p.f_2;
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
            // Without storage permission nothing is loaded, so the view keeps its layout image.
            if (DAPApplication.getInstance().isStoragePermission()) {
                String logoImagePath = AppFileManager.getInstance(context).getLogoPath();
                // A null or empty path falls back to the bundled logo resource.
                if (logoImagePath != null && !logoImagePath.isEmpty()) {
                    b.t(context).u(logoImagePath).a(new f_2().i(R.drawable.ic_metlife_log).g(j_2.a_4)).v0(this);
                } else {
                    b.t(context).t(R.drawable.ic_metlife_log).a(new f_2().i(R.drawable.ic_metlife_log).g(j_2.a_4)).v0(this);
                }
            }
        } catch (Exception e) {
            // Any failure is logged so that inflating the view still completes.
            LogManager.printStackTrace(e);
        }
    }

}
