/*
 * Unchecked exception that carries only the message given by the caller.
 */
package com.calrilin.utils.exception;

public class IllegalWebApiResponse extends RuntimeException{
    public IllegalWebApiResponse(String message) {
        super(message);
    }
}
