package com.calrilin.utils.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.calrilin.R;
import com.calrilin.utils.sharedpreference.AppSharedPref;

public class AppEditText extends TextInputEditText {

    /**
     * Can be used to set the primary theme color to the EditText
     *
     * @param context Context of the Activity
     */
    void setThemeColor(Context context) {

        // The color stored under this key wins over the resource default.
        setTextColor(AppSharedPref.getInt(context, "inputColorPrimary", ContextCompat.getColor(context, R.color.inputTextPrimary)));
    }

    /**
     * Can be used to set the extra line spacing to the EditText
     */
    private void setExtraLineSpacing() {

        setLineSpacing(0, 1.1f);

    }

    public AppEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setThemeColor(context);
    }

    /**
     * Only this constructor adds the extra line spacing.
     */
    public AppEditText(Context context) {
        super(context);
        setThemeColor(context);
        setExtraLineSpacing();
    }

    /**
     * No theme color is applied here, so the text color comes from the layout attributes.
     */
    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyCustomFont(Context context) {

        // Set extra line spacing for linearLineSpacing of minimum 1.1
        setExtraLineSpacing();

        // Set the Custom Font
        if (!isInEditMode()) {
            Typeface customFont = ResourcesCompat.getFont(context, R.font.roboto_regular);
            setTypeface(customFont);
        }
    }

}
