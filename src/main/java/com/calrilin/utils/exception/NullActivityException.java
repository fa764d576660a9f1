/*
 * Unchecked exception with the fixed message "Activity is null" by default, or a message the
 * caller supplies.
 */
package com.calrilin.utils.exception;

public class NullActivityException extends RuntimeException {
    public NullActivityException() {
        super("Activity is null");
    }

    public NullActivityException(String message) {
        super(message);
    }
}
