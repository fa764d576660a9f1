package com.journeyapps.barcodescanner.q;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

/**
 * Scale to fill frame, cropping if necessary.
 */
public class i_2 extends PreviewScalingStrategy {
    /**
     * Tag passed to Log.i in scalePreview.
     */
    private static final String TAG = "i";

    /**
     * Returns 0 when from.width or from.height is zero or negative, so the divisions below never divide by
     * zero. Otherwise the result shrinks as the remainder ratios grow, because their product is
     * divided three times.
     */
    @Override
    protected float getScore(Size from, Size to) {
        if (from.width <= 0 || from.height <= 0) {
            return 0f;
        }

        // NOTE: from this point on, the values are real numbers (e.g. 16/9f), not integers (e.g. 16/9)
        Size scaledPreview = from.scaleCrop(to);
        float widthScaleRatio = scaledPreview.width * 1f / from.width;
        // Ratios above 1 are inverted and raised to 1.1, so scaleX stays below 1 either way. For
        // example, a ratio of 2 gives 0.5^1.1 ≈ 0.467.
        float scaleX = widthScaleRatio > 1 ? (float) Math.pow(1 / widthScaleRatio, 1.1) : widthScaleRatio;

        float scaleXRemainder = to.width * 1f / scaledPreview.width;
        float scaleYRemainder = to.height * 1f / scaledPreview.height;
        float scaleRemainder = scaleXRemainder * scaleYRemainder;

        float scale = scaleX * (1f / scaleRemainder / scaleRemainder / scaleRemainder); // the real scale

        return scale;
    }

    @Override
    public Rect scalePreview(Size previewSize, Size frameSize) {
        Size scaledPreview = previewSize.scaleCrop(frameSize);
        Log.i(TAG, "Preview: " + previewSize + "; Scaled: " + scaledPreview + "; Want: " + frameSize);
        // The offsets are half the size difference, centring frameSize inside scaledPreview. For
        // example, 1200 against 1000 gives dx = 100 and a rect from -100 to 1100. Odd differences
        // truncate.
        int dx = (scaledPreview.width - frameSize.width) / 2;
        int dy = (scaledPreview.height - frameSize.height) / 2;
        return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
    }
}
