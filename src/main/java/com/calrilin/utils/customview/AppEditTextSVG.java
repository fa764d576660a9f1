/*
 * Compound input that inflates a layout holding an AppEditText and an image view, then configures
 * both from the AppEditTextSVG styled attributes.
 */
package com.calrilin.utils.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.calrilin.R;

/**
 * Custom EditText view with drawable icon
 */

public class AppEditTextSVG extends FrameLayout {
    /**
     * Null unless init ran with attributes outside the layout editor.
     */
    private AppEditText mAppEditText;
    /**
     * Icon child; it is null under the same condition as mAppEditText.
     */
    private AppCompatImageView mDrawableRight;

    public AppEditTextSVG(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public AppEditTextSVG(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AppEditTextSVG(Context context) {
        super(context);
        init(null);
    }

    @TargetApi(21)
    public AppEditTextSVG(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The context-only constructor passes null, so it never inflates children.
        if (attrs != null && !isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.c_e_d_compound_view, this, true);

            // Children are found by position: the inflated root is a FrameLayout whose first child
            // is the AppEditText and second the image, so reordering the layout breaks these
            // casts.
            FrameLayout container = (FrameLayout) getChildAt(0);

            mDrawableRight = (AppCompatImageView) container.getChildAt(1);
            mAppEditText = (AppEditText) container.getChildAt(0);

            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.AppEditTextSVG );

            // Styleable indices are used directly: 0 icon, 1 hint, 3 text colour, 4 text size; -1
            // means no icon was given.
            int drawableResource = styledAttributes
                    .getResourceId(0, -1);
                    if(drawableResource != -1){
                        mDrawableRight.setImageResource(drawableResource);
                    }

            mAppEditText.setHint(styledAttributes.getString(1));
            mAppEditText.setTextColor(styledAttributes.getColor(3, Color.BLACK));

            // Size falls back to 15 px and is applied in raw pixels.
            int textSize = styledAttributes.getDimensionPixelSize(4,15);
            mAppEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            ViewGroup.LayoutParams params = mDrawableRight.getLayoutParams();
            // Icon is square at 1.5 times the text size using integer division: 15 px text gives
            // 45 / 2 = 22 px.
            params.height = params.width = (textSize * 3) / 2;

            mDrawableRight.setLayoutParams(params);

            // Recycled only after every read, since the TypedArray may not be used afterwards.
            styledAttributes.recycle();
        }
    }
}
