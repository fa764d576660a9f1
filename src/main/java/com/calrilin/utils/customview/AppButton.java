package com.calrilin.utils.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.calrilin.R;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;

public class AppButton extends AppCompatButton {

    /**
     * Can be used to set the primary theme color to the Button
     *
     * @param context Context of the Activity
     */
    void setThemeColor(Context context) {
        // Stored colors under these keys take precedence over the resource colors passed as
        // fallbacks; any failure is logged and the current colors stay.
        try {
            changeCurvedButtonColor(AppSharedPref.getInt(context, "btnBgColorPrimary", ContextCompat.getColor(context, R.color.btnBgColorPrimary)));
            setTextColor(AppSharedPref.getInt(context, "btnTextColorPrimary", ContextCompat.getColor(context, R.color.btnTextColorPrimary)));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void changeCurvedButtonColor(int color) {
        try {
            // A GradientDrawable background is recolored in place, with a 1px stroke in the same
            // color, so its shape is kept; any other background is replaced by a flat color.
            if (getBackground() != null && getBackground() instanceof GradientDrawable) {
                GradientDrawable drawable = (GradientDrawable) getBackground();
                drawable.setColor(color);
                drawable.setStroke(1, color);
            } else {
                setBackgroundColor(color);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Can be used to set the extra line spacing to the Button
     */
    private void setExtraLineSpacing() {
        try {
            // Line height is multiplied by 1.1 with no extra pixels added.
            setLineSpacing(0, 1.1f);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    public AppButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
        setThemeColor(context);
    }

    /**
     * Unlike the attribute constructors, this one does not apply the custom font.
     */
    public AppButton(Context context) {
        super(context);
        setThemeColor(context);
        setExtraLineSpacing();
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
        setThemeColor(context);
    }

    private void applyCustomFont(Context context) {
        // Set extra line spacing for linearLineSpacing of minimum 1.1

        setExtraLineSpacing();
        //Update the Button with custom FONT as roboto_medium
        try {
            // Skipped in the layout editor preview; a missing font resource is logged and the
            // current typeface is kept.
            if (!isInEditMode()) {
                Typeface customFont = ResourcesCompat.getFont(context, R.font.roboto_medium);
                setTypeface(customFont);
            }
        } catch (Resources.NotFoundException e) {
            LogManager.printStackTrace(e);
            // in case font is missing do nothing
        }
    }
}
