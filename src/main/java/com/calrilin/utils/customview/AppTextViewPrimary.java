/*
 * Text view for primary-coloured text. Every constructor sets locale-based text direction and
 * reads the colour from AppSharedPref under "colorPrimary", falling back to the colorPrimary
 * resource. Only the context-only constructor also adds 1.1 line spacing.
 */
package com.calrilin.utils.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.calrilin.R;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;

public class AppTextViewPrimary extends AppCompatTextView {

    /**
     * Can be used to set the primary theme color to the TextView
     *
     */
    public void setThemeColor() {

        // The stored colour is used when present, else the resource colour; being public, it can
        // be called again to apply a changed stored value.
        setTextColor(AppSharedPref.getInt(getContext(), "colorPrimary", ContextCompat.getColor(getContext(), R.color.colorPrimary)));
    }

    /**
     * Can be used to set the extra line spacing to the TextView
     */
    private void setExtraLineSpacing() {

        // Multiplier 1.1 with no added space, so a 20 px line becomes 22 px.
        setLineSpacing(0, 1.1f);

    }

    public AppTextViewPrimary(Context context) {
        super(context);
        // Direction follows the locale rather than the first strong character of the text.
        setTextDirection(TEXT_DIRECTION_LOCALE);
        setThemeColor();
        setExtraLineSpacing();
    }

    public AppTextViewPrimary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextDirection(TEXT_DIRECTION_LOCALE);
        setThemeColor();
    }

    public AppTextViewPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextDirection(TEXT_DIRECTION_LOCALE);
        setThemeColor();
    }

    /**
     * Applies the 1.1 spacing and the regular font from resources.
     */
    private void applyCustomFont(Context context) {
        // Set extra line spacing for linearLineSpacing of minimum 1.1
        setExtraLineSpacing();
        try {
            // Font loading is skipped in the layout editor preview.
            if (!isInEditMode()) {
                Typeface customFont = ResourcesCompat.getFont(context, R.font.roboto_regular);
                setTypeface(customFont);
            }
        } catch (Exception e) {
            // Any exception during font loading is logged and the current typeface is kept.
            LogManager.printStackTrace(e);
        }

    }
}
