/*
 * Manages two app-wide progress indicators held in static fields. One is a shared ProgressDialog
 * that each show call replaces. The other is a custom Dialog built from a layout and
 * reference-counted across callers. showCustomProgressDialog and hideCustomProgressDialog must be
 * paired, since the custom dialog closes only when the count returns to zero. Several methods hide
 * the soft keyboard first. One overload returns a fresh, caller-owned dialog that
 * dismissProgressDialog can close.
 */
package com.calrilin.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.calrilin.R;

public class ProgressUtils {

	/**
	 * Number of show calls not yet matched by a hide; both methods touching it are synchronized.
	 */
	private static int sCustomProgressDialogCount;
	private static Dialog sCustomProgressDialog;
	/**
	 * The shared progress dialog.
	 */
	private static ProgressDialog progressDialog = null;

	/**
	 * Instantiates a new progress utils.
	 */
	private ProgressUtils() {
	}

	/**
	 * Dismiss progress dialog.
	 * 
	 * @param progressDialog
	 *            the progressDialog to dismiss
	 */
	public static void dismissProgressDialog(final ProgressDialog progressDialog) {
		// Does nothing for a null dialog or one already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Dismisses the shared dialog but keeps the field; the next show replaces it.
	 */
	public static void hideProgressDialog(Context context) {
		KeyBoardManager.dismissSoftKeyboard(context);
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
	}

	public static void hideProgressDialogWithoutKeyboardDismiss(Context context) {
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
	}

	public synchronized static void showCustomProgressDialog(Context context) {
		try {
			sCustomProgressDialogCount++;
			KeyBoardManager.dismissSoftKeyboard(context);
			// Rebuilds when no dialog exists or when the existing one's base context differs from
			// the caller's. The base is compared because a themed Dialog wraps its context in a
			// ContextThemeWrapper.
			if (sCustomProgressDialog == null || (sCustomProgressDialog.getContext() instanceof ContextThemeWrapper && ((ContextThemeWrapper) sCustomProgressDialog.getContext()).getBaseContext() != context)) {

				LogManager.d("CustomProgress", "new");
				sCustomProgressDialog = new Dialog(context, R.style.AppBaseTheme);
				sCustomProgressDialog.setCancelable(false); // Making dialog non cancelable
				sCustomProgressDialog.setContentView(R.layout.layout_dialog);

			}
			// The count rises even when the dialog is already visible. For example, show, show
			// gives 2; one hide leaves 1 and it stays up; the second hide reaches 0 and dismisses
			// it.
			if (!sCustomProgressDialog.isShowing()) {
				LogManager.d("CustomProgress", "show");
				sCustomProgressDialog.findViewById(R.id.loader).setVisibility(View.VISIBLE);
				sCustomProgressDialog.show();
			}
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
	}


	/**
	 * Hides the custom dialog once every show call has been matched, and releases it.
	 */
	public synchronized static void hideCustomProgressDialog() {
		try {
			// Never goes below zero, so an extra hide leaves the count at zero.
			if (sCustomProgressDialogCount > 0) {
				sCustomProgressDialogCount--;
			}
			if (sCustomProgressDialogCount == 0 && sCustomProgressDialog != null) {
				if (sCustomProgressDialog.isShowing()) {
					sCustomProgressDialog.dismiss();
				}
				// Cleared so the next show builds a dialog bound to the caller's context.
				sCustomProgressDialog = null;
			}
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
	}

	public static void showProgressDialog(Context context, int messageResId) {
		if (context != null) {
			// With a null context, nothing is shown and the resource is never resolved.
			showProgressDialog(context, context.getString(messageResId));
		}
	}

	public static void showProgressDialogWithoutKeyboardDismiss(Context context, String message) {
		if (context != null) {
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				// The previous shared dialog is dismissed first, so only one is ever tracked; this
				// overload of show makes it non-cancelable.
				progressDialog = ProgressDialog.show(context, "", message, false);
			} catch (Exception e) {
				LogManager.printStackTrace(e);
			}
		}
	}

	/**
	 * Show progress dialog.
	 * 
	 * @param context
	 *            the context
	 * @param message
	 *            the message
	 */
	public static void showProgressDialog(Context context, String message) {
		// Runs before the null check; dismissSoftKeyboard reports a non-Activity context instead
		// of throwing.
		KeyBoardManager.dismissSoftKeyboard(context);
		if (context != null) {
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				progressDialog = ProgressDialog.show(context, "", message, false);
			} catch (Exception e) {
				LogManager.printStackTrace(e);
			}
		}
	}

	/**
	 * Show a non cancelable progress dialog with an empty message.
	 * @param context
	 *            the context
	 *
	 * @return ProgressDialog shown, or null if context is null
	 */
	public static ProgressDialog showProgressDialog(Context context) {
		if (context == null) {
			LogManager.printStackTrace(new IllegalArgumentException("context is null"));
			return null;
		}

		// This local dialog shadows the static field, so the hide methods never see it; the caller
		// must dismiss it, for example through dismissProgressDialog.
		ProgressDialog progressDialog = new ProgressDialog(new ContextThemeWrapper(context, R.style.AppTheme));
		progressDialog.setMessage("");
		progressDialog.setCancelable(false);
		progressDialog.show();

		return progressDialog;
	}

}
