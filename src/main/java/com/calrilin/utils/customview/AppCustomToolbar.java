/*
 * Toolbar that, when inflated with attributes, removes its content insets, including the one after
 * the navigation icon, and applies a 5 px start title margin, the Toolbar_TitleText style and a
 * white background.
 */
package com.calrilin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calrilin.R;

public class AppCustomToolbar extends Toolbar {

    public AppCustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentInsetStartWithNavigation(0);
        setContentInsetsRelative(0, 0);
        setTitleMargin(5, 0, 0, 0);
        setTitleTextAppearance(context, R.style.Toolbar_TitleText);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

}
