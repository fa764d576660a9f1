/*
 * Minimal callback contract reporting only whether a network call succeeded or failed.
 */
package com.calrilin.network.listener;

public interface NetworkResponseCallBack {

    void onSuccess();

    void onError();

}
