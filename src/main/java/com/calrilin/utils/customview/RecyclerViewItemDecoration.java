/*
 * Divider decoration for a RecyclerView that swaps in the app's divider drawable for the given
 * orientation. If that drawable cannot be loaded, the base class's default divider stays in use.
 */
package com.calrilin.utils.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.calrilin.R;

public class RecyclerViewItemDecoration extends DividerItemDecoration {

    public RecyclerViewItemDecoration(@NonNull Context context, int orientation) {
        super(context, orientation);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
