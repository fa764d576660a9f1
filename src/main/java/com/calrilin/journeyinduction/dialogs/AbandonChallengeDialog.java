/*
 * Shows a full-width, centred confirmation dialog with no title bar and a transparent window
 * background. Its cancel button only closes it. Its yes button opens a WantChallengeDialog and
 * then closes this one. onCreate sets up the window and inflates the layout before getViewIds
 * binds the two buttons.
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

public class AbandonChallengeDialog extends Dialog {

    private TextView tvYes, tvCancel;
    private Context context;

    public AbandonChallengeDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }


    /**
     * This runs only after setContentView, because findViewById looks up views in the inflated
     * layout and would return null before it.
     */
    private void getViewIds() {
        tvYes = findViewById(R.id.tvYes);
        // The yes label is built by AppUtils.getStringResource from two values: the string that
        // DAPApplication returns for the key "yes", and the bundled dialog_yes resource.
        tvYes.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), context.getString(R.string.dialog_yes)));
        tvCancel = findViewById(R.id.tvCancel);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next dialog is built from this dialog's context and shown before dismiss.
                // Both windows share that context, so closing this one leaves the new one on
                // screen.
                new WantChallengeDialog(getContext()).show();
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView; if the order is swapped it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abandon_challenge_dialog);
        // Touching outside the dialog does not close it, so it closes only through its buttons or
        // back.
        setCanceledOnTouchOutside(false);
        // Any failure while sizing the window is printed and skipped, so the buttons are still
        // bound.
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
