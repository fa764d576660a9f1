/*
 * Shows a non-cancelable, full-width dialog anchored to the bottom of the screen with localized
 * welcome texts. The cross icon stores "1" under pref_show_welcome_screen and dismisses the
 * dialog. The continue button runs the listener passed in by the caller, and on that path the
 * dialog itself neither writes the preference nor dismisses.
 */
package com.calrilin.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrilin.R
import com.calrilin.application.DAPApplication
import com.calrilin.utils.AppUtils
import com.calrilin.utils.customview.AppButton
import com.calrilin.utils.sharedpreference.AppSharedPref

class WelcomeDialog(
    context: Context,
    listener: View.OnClickListener
) : Dialog(context, R.style.DialogThemeSlideInOut) {
    /**
     * Holds the constructor listener so onCreate can attach it to the continue button.
     */
    val listener = listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.welcome_dialog)
        // Back presses and touches outside don't close the dialog, so within the dialog only the
        // cross icon calls dismiss.
        this.setCancelable(false)
        try {
            // Every window!! throws if the window is null, and the catch only prints it, so the
            // text and listener setup below still runs.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setGravity(Gravity.BOTTOM)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each text comes from AppUtils.getStringResource, given a value looked up by key in
        // DAPApplication and a bundled string resource.
        findViewById<AppButton>(R.id.btn_continue).setText(AppUtils.getStringResource(DAPApplication.getStringByKey("continue"),context.getString(R.string.continue_text)))
        findViewById<TextView>(R.id.tvWelcome).setText(AppUtils.getStringResource(DAPApplication.getStringByKey("welcome"),context.getString(R.string.welcome)))
        findViewById<TextView>(R.id.tvDAP).setText(AppUtils.getStringResource(DAPApplication.getStringByKey("distribution_advantage_platform"),context.getString(R.string.login_top_text)))
        findViewById<ImageView>(R.id.iv_cross).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Remember that the welcome screen was closed
                AppSharedPref.setString(DAPApplication.getInstance(), "pref_show_welcome_screen", "1")
                dismiss()
            }
        })
        // The caller's listener is attached directly, with no preference write or dismiss added.
        findViewById<AppButton>(R.id.btn_continue).setOnClickListener(listener)
    }

}
