/*
 * Callback that the sales adapter invokes with the tapped row's SalesResponse.
 */
package com.calrilin.sales.interfaces;

import com.calrilin.sales.model.SalesResponse;

public interface SalesListItemListener {

    void onItemClicked(SalesResponse list);
}
