package com.calrilin.utils.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.b;
import androidx.recyclerview.widget.d_2;

import com.calrilin.R;

public class RecyclerViewItemDecoration extends d_2 {

    public RecyclerViewItemDecoration(@NonNull Context context, int orientation) {
        super(context, orientation);

        Drawable drawable = b.f(context, R.drawable.divider);
        // When this is null, the divider set by the superclass is left as is.
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
