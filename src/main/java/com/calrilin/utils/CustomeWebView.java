/*
 * Behaves like WebView, except that each invalidate() also queries the current content height
 * after the normal invalidation.
 */
package com.calrilin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomeWebView extends WebView {
    public CustomeWebView(Context context) {
        super(context);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // The returned height is discarded; only the call itself is made.
        this.getContentHeight();
    }

    public CustomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
