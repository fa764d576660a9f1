/*
 * Callback that receives the scope string chosen in SearchDialog.
 */
package com.calrilin.search

interface SearchSelectionListener {
    fun onItemSelection(item: String)
}
