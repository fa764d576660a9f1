/*
 * Callback contract that reports a clicked view together with its list position.
 */
package com.calrilin.mydownloads.interfaces;

import android.view.View;

public interface ItemClickListener
{
    void onItemClick(View view, int position);
}
