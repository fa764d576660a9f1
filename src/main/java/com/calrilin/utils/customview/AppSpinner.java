/*
 * Spinner whose setSelection notifies its OnItemSelectedListener even when the position is already
 * selected, and shows or hides an optional label according to the new position. Both setSelection
 * overloads follow the same steps: note whether the position is unchanged before the superclass
 * updates it, delegate, then run the manual callback and the label update. Both of these run only
 * when a listener is set, so without one the label is never touched.
 */
package com.calrilin.utils.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class AppSpinner extends AppCompatSpinner {

    /**
     * Label whose visibility follows the selection; null until handleLabel is called.
     */
    private AppTextViewPrimary mLabel;
    public AppSpinner(Context context) {
        super(context);
    }

    public AppSpinner(Context context, int mode) {
        super(context, mode);
    }

    public AppSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyle, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyle, mode, popupTheme);
    }

    /**
     * Passing null detaches the label; later selections then leave it alone.
     */
    public void handleLabel(AppTextViewPrimary label) {
        mLabel = label;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Compared before super.setSelection, because afterwards the selected position would match
        // and every call would look repeated.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (getOnItemSelectedListener() != null) {
            if (sameSelected) {
                // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
            // Position 0 hides the label while keeping its space; selecting 2 makes it VISIBLE,
            // and returning to 0 hides it again.
            TextView label = mLabel;
            if (label != null) {
                if (position == 0) {
                    label.setVisibility(INVISIBLE);
                } else {
                    label.setVisibility(VISIBLE);
                }

            }
        }
    }

    @Override
    public void setSelection(int position) {
        // Same order as the two-argument overload: compare first, then delegate.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (getOnItemSelectedListener() != null) {
            if (sameSelected) {
                // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
            TextView label = mLabel;
            if (label != null) {
                if (position == 0) {
                    label.setVisibility(INVISIBLE);
                } else {
                    label.setVisibility(VISIBLE);
                }
            }
        }
    }
}
