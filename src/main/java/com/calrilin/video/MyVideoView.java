/*
 * Extends VideoView with one switch that changes how it measures itself. With the switch off it
 * sizes like a plain VideoView, and with it set for landscape it overrides that size on every
 * measure pass.
 */
package com.calrilin.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean isOrientationLandscape = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs on every pass; in landscape its result is then replaced with the
        // raw width and height measure specs from the parent.
        if (isOrientationLandscape) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Requests no layout, so the new value applies from the next measure pass.
     */
    public void setIsOrientationLandscape(boolean orientationLandscape) {
        isOrientationLandscape = orientationLandscape;
    }
}
