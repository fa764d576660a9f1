/*
 * Unchecked exception whose message always says the internet is not connected.
 */
package com.calrilin.utils.exception;

public class NoNetworkException extends RuntimeException{
    public NoNetworkException() {
        super("Internet is not connected");
    }
}
