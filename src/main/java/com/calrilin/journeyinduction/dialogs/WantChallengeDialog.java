/*
 * Shows a full-width, centred dialog with no title bar and a transparent window background. It is
 * opened by AbandonChallengeDialog's yes button. Both of its buttons only dismiss it. onCreate
 * sets up the window and inflates the layout first, then getViewIds binds the buttons.
 */
package com.calrilin.journeyinduction.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.utils.AppUtils;

public class WantChallengeDialog extends Dialog {

    private TextView tvYes, tvCancel;
    private Context context;

    public WantChallengeDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }


    /**
     * This is called only after setContentView has inflated want_challenge_dialog, so findViewById
     * can resolve both buttons.
     */
    private void getViewIds() {
        tvYes = findViewById(R.id.tvYes);
        // The label is built the same way as in AbandonChallengeDialog, from the "yes" key string
        // and the bundled dialog_yes text.
        tvYes.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), context.getString(R.string.dialog_yes)));
        tvCancel = findViewById(R.id.tvCancel);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Yes closes the dialog exactly as cancel does; no other action follows.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be removed before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.want_challenge_dialog);
        // Outside taps are ignored, so only a button or back closes it.
        setCanceledOnTouchOutside(false);
        // Window sizing errors are printed and skipped, so binding still runs.
        try {
            this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            this.getWindow().setGravity(Gravity.CENTER);
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getViewIds();
    }
}
