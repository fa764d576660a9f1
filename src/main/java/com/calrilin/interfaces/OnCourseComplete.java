/*
 * Callback pair reporting either that a course completed or that completion failed.
 */
package com.calrilin.interfaces;

public interface OnCourseComplete {
    void courseComplete();

    void courseCompleteError();
}
