/*
 * A bound service that exposes a stub authenticator for the local sync account: onCreate builds
 * the authenticator and onBind returns its binder to the system. getAccount returns a new Account
 * with the fixed name and type on each call. Account equality compares those two values, so the
 * returned objects are interchangeable.
 */
package com.calrilin.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Hosts the authenticator of the local account that the background sync runs under. The account
 * needs no credentials, so the authenticator supports none of the account operations.
 */
public class AuthenticatorService extends Service {
    private static final String ACCOUNT_TYPE = "com.calrilin.account";
    private static final String ACCOUNT_NAME = "sync";
    private Authenticator mAuthenticator;

    public static Account getAccount() {
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        // It is created in onCreate, which runs before any onBind, so onBind never sees it null.
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }

    /**
     * The class is static, so it keeps no reference to the service beyond the context passed to
     * its constructor.
     */
    private static class Authenticator extends AbstractAccountAuthenticator {
        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Editing properties, issuing auth tokens or their labels, updating credentials and
            // checking features all throw UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            // Adding the account and confirming credentials return null instead of throwing.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
