/*
 * Declares the contract for showing messages to the user: plain, error, info, success, validation
 * and web API error alerts, plus a success pop-up and a CSV dialog. Several kinds come as
 * overloads taking either a string resource id or a literal string. The dialog variants take an
 * Activity, while the rest take a Context. Implementations decide how each one is shown, and the
 * interface holds no state.
 */
package com.calrilin.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Implement this interface to show messages to the user
 */
public interface IAlerts {

	public void showAlertDialog(Activity activity, String message);

	public void showErrorAlert(Context context, int messageResId);
	
	public void showErrorAlert(Context context, String message);

	public void showErrorAlertDialog(Activity activity, String message);

	public void showErrorAlertDialog(Activity activity, int messageResId);

	public void showInfoAlert(Context context, int messageResId);
	
	public void showInfoAlert(Context context, String message);

	public void showSuccessAlert(Context context, int messageResId);
	
	public void showSuccessAlert(Context context, String message);

	public void showAppSideErrorAlert(Context context, int messageResId);

	public void showValidationAlert(Context context, int validationMessageResId);
	public void showValidationAlert(Context context, String validationMessage);

	// If any message get from webservice failure, then we have to show that
	// message to user. In that case we will use this method
	public void showWebApiErrorAlert(Context context, String errorMessage);
	/**
	 * Overload for failures that arrive as a Throwable rather than as message text.
	 */
	public void showWebApiErrorAlert(Context context, Throwable throwable);
	public void showWebApiErrorAlert(Context context, int errorMessageResId);
	/**
	 * Variant with an explicit title in addition to the message.
	 */
	public void showWebApiErrorAlert(Context context, String title, String errorMessage);
	public void showWebApiErrorAlert(Context context, String errorMessage, Throwable throwable);
	/**
	 * Variant that receives a numeric response code alongside the message.
	 */
	public void showWebApiErrorAlert(Context context, String errorMessage, int responseCode);

	public void showWebApiNoDataFoundSuccessAlert(Context context, String errorMessage);

	public void showSuccessPopUp(Context context, String message);
	public void showCSVDialog(Activity activity, String message);

}
