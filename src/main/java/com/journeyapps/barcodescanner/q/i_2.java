package com.journeyapps.barcodescanner.q;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.n;

/**
 * Scale to fill frame, cropping if necessary.
 */
public class i_2 extends l_2 {
    /**
     * Tag passed to Log.i in d.
     */
    private static final String b = "i";

    /**
     * Returns 0 when from.b or from.c is zero or negative, so the divisions below never divide by
     * zero. Otherwise the result shrinks as the remainder ratios grow, because their product is
     * divided three times.
     */
    @Override
    protected float c(n from, n to) {
        if (from.b <= 0 || from.c <= 0) {
            return 0f;
        }

        // NOTE: from this point on, the values are real numbers (e.g. 16/9f), not integers (e.g. 16/9)
        n scaledPreview = from.g(to);
        float widthScaleRatio = scaledPreview.b * 1f / from.b;
        // Ratios above 1 are inverted and raised to 1.1, so scaleX stays below 1 either way. For
        // example, a ratio of 2 gives 0.5^1.1 ≈ 0.467.
        float scaleX = widthScaleRatio > 1 ? (float) Math.pow(1 / widthScaleRatio, 1.1) : widthScaleRatio;

        float scaleXRemainder = to.b * 1f / scaledPreview.b;
        float scaleYRemainder = to.c * 1f / scaledPreview.c;
        float scaleRemainder = scaleXRemainder * scaleYRemainder;

        float scale = scaleX * (1f / scaleRemainder / scaleRemainder / scaleRemainder); // the real scale

        return scale;
    }

    @Override
    public Rect d(n previewSize, n frameSize) {
        n scaledPreview = previewSize.g(frameSize);
        Log.i(b, "Preview: " + previewSize + "; Scaled: " + scaledPreview + "; Want: " + frameSize);
        // The offsets are half the size difference, centring frameSize inside scaledPreview. For
        // example, 1200 against 1000 gives dx = 100 and a rect from -100 to 1100. Odd differences
        // truncate.
        int dx = (scaledPreview.b - frameSize.b) / 2;
        int dy = (scaledPreview.c - frameSize.c) / 2;
        return new Rect(-dx, -dy, scaledPreview.b - dx, scaledPreview.c - dy);
    }
}
