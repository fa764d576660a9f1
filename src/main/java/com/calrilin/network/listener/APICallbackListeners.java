/*
 * Callback contract through which a login call reports either its parsed response or a failure
 * message.
 */
package com.calrilin.network.listener;

import com.calrilin.login.model.LoginResponse;

public interface APICallbackListeners {

    interface OnLoginApiCall{

       void onLoginSuccess(LoginResponse response);
       void onLoginFailed(String msg);

    }


}
