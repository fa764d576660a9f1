/*
 * Bundles a Status code, an optional payload and an optional message into one immutable value. The
 * private constructor means every instance comes from a static factory, and each factory fixes the
 * status and decides whether a message is kept.
 */
package com.calrilin.network;

// A generic class that contains data and status about loading this data.
public class Resource<T> {

    /**
     * One of the Status constants, set by whichever factory built the instance.
     */
    public final int status;
    public final T data;
    /**
     * Only failed and serverError keep a message; every other factory leaves it null.
     */
    public final String message;

    private Resource(int status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> failed(String msg, T data) {
        return new Resource<>(Status.FAILED, data, msg);
    }

    /**
     * Carries neither data nor message, so callers can read only the status.
     */
    public static <T> Resource<T> internetError() {
        return new Resource<>(Status.NO_INTERNET, null, null);
    }

    public static <T> Resource<T> invalidEmail(T data) {
        return new Resource<>(Status.INVALID_EMAIL, data, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> oldPasswordNotMatch(T data) {
        return new Resource<>(Status.PASSWORD_ERROR, data, null);
    }

    public static <T> Resource<T> serverError(String errorMsg, T data) {
        return new Resource<>(Status.SERVER_ERROR, data, errorMsg);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }
}
