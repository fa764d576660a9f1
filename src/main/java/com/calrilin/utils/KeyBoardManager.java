package com.calrilin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Class to perform operations related to keyboard
 * 
 */
public class KeyBoardManager {

	/**
	 * Private constructor; the class holds only static helpers.
	 */
	private KeyBoardManager() {}

	/**
	 * This method will dismiss the soft keyboard. This method should be called
	 * when you want to dismiss soft keyboard programmatically e.g. on button
	 * click
	 * 
	 * @param context
	 *            currently visible activity
	 */
	public static void dismissSoftKeyboard(Context context) {
		// instanceof is also false for null, so a null or non-activity context is reported through
		// LogManager instead of throwing.
		if (context instanceof Activity) {
			dismissSoftKeyboard((Activity) context);
		} else {
			LogManager.printStackTrace(new IllegalArgumentException("context is null or not an activity"));
		}
	}

	/**
	 * This method will show the soft keyboard.
	 * 
	 * @param activity
	 *            currently visible activity
	 */
	public static void showSoftKeyboard(Activity activity) {
		// Any exception, including one from a null activity, is reported and swallowed, never
		// passed to the caller.
		try {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput toggles, so calling this while the keyboard is already shown hides
			// it. SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
	}

	/**
	 * This method will dismiss the soft keyboard, provided that view is passed
	 * 
	 * @param activity
	 *            currently visible activity
	 * @param view
	 *            view for which keyboard is visible
	 */
	public static void dismissSoftKeyboard(Activity activity, View view) {
		try {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Only the view's window token is used, so any view in the window that has the
			// keyboard works.
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
	}

	/**
	 * This method will dismiss the soft keyboard automatically. This method
	 * should be called automatically on certain events like on Screen Tap
	 * 
	 * @param activity
	 *            currently visible activity
	 */
	public static void dismissSoftKeyboard(Activity activity) {

		// Exceptions are reported and swallowed, as in the other helpers.
		try {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

			// Without a focused view there is no window token to pass, so nothing is hidden.
			if (activity.getCurrentFocus() != null) {
				inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
	}

}
