/*
 * Parameterless callback signalling that saving string resources has finished.
 */
package com.calrilin.interfaces;

public interface OnStringResCompleteListener {
    void onSaveComplete();
}
