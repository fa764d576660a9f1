/*
 * Immutable event carrying one boolean flag, fixed at construction and read through
 * isFileInQueue().
 */
package com.calrilin.utils;

public class EventIsFileInQueue {
    private boolean isFileInQueue;

    public EventIsFileInQueue(boolean isFileInQueue) {
        this.isFileInQueue = isFileInQueue;
    }

    public boolean isFileInQueue() {
        return isFileInQueue;
    }
}
