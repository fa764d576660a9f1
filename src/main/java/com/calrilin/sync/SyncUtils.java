/*
 * Sets up the account used for background sync and requests immediate syncs for the authority that
 * SyncAdapter serves. createSyncAccount adds the account from AuthenticatorService, marks it
 * syncable with automatic sync on, and records a setup-complete flag in the default shared
 * preferences. triggerRefresh then asks the framework to run a sync right away for that same
 * account and authority.
 */
package com.calrilin.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.calrilin.utils.LogManager;

public class SyncUtils {
    /**
     * Must equal the authority literal used in SyncAdapter's cancelSync calls.
     */
    private static final String CONTENT_AUTHORITY = "com.niitcontent.sync";
    private static final String PREF_SETUP_COMPLETE = "setup_complete";
    private SyncUtils() {
    }

    public static void createSyncAccount(Context context) {
        try {
            boolean newAccount = false;
            boolean setupComplete = PreferenceManager
                    .getDefaultSharedPreferences(context).getBoolean(PREF_SETUP_COMPLETE, false);

            Account account = AuthenticatorService.getAccount();

            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            // addAccountExplicitly returns false when the account already exists, so the syncable
            // and automatic settings are applied only when the account is first added.
            if (accountManager.addAccountExplicitly(account, null, null)) {
                ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
                ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);

                newAccount = true;
            }

            // Writes the flag on the first add, or whenever it was never set; once it is true and
            // the account exists, nothing is written. commit() writes synchronously before
            // returning.
            if (newAccount || !setupComplete) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_SETUP_COMPLETE, true).commit();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public static void triggerRefresh() {
        Bundle b = new Bundle();
        // The manual flag makes the framework treat this as a user-requested sync, and the
        // expedited flag asks for it to be scheduled ahead of others.
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(
                AuthenticatorService.getAccount(), // Sync account
                CONTENT_AUTHORITY,                 // Content authority
                b);
    }

}
