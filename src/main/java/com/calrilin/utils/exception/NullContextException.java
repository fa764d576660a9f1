/*
 * Unchecked exception that always carries the fixed message "Context is null".
 */
package com.calrilin.utils.exception;

public class NullContextException extends RuntimeException{
    public NullContextException() {
        super("Context is null");
    }
}
