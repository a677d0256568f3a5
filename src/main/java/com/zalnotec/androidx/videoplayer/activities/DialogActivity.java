/*
 * Shows one confirmation dialog as soon as the activity is created and reports the user's choice
 * through the static ResultListener. The OK button calls onResult(1), while the cancel button and
 * Back inside the dialog call onCancel(). Each of these three paths dismisses the dialog, takes
 * and clears the listener, then finishes the activity.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.activity.BaseActivity;
import app.common.Analytics2;
import app.common.NavigationUtil;

import com.bigsmoke.main.player.R;

public class DialogActivity extends BaseActivity {

    /**
     * This must be set before the activity starts. It is cleared once a result or cancel
     * has been delivered.
     */
    public static ResultListener resultListener;
    public Dialog dialog;

    /**
     * Reads and clears the listener in one step. After one callback, later paths find null, and a
     * later launch gets no listener unless one is set again.
     */
    private static ResultListener takeResultListener() {
        ResultListener listener = resultListener;
        resultListener = null;
        return listener;
    }

    /**
     * Unlike takeResultListener, this leaves the listener in place.
     */
    public static ResultListener getResultListener() {
        return resultListener;
    }

    public static void setResultListener(ResultListener resultListener) {
        DialogActivity.resultListener = resultListener;
    }

    /**
     * Finishes without calling the listener; listener callbacks come only from the dialog's own
     * handlers.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationUtil.applyLanguage(this);
        Analytics2.getInstance().logEvent("ACTIVITY ", "DialogActivity");

        setupDialog();
    }

    public final void setupDialog() {
        // Because the dialog is non-cancelable, super.onBackPressed() does not dismiss it.
        // Back therefore dismisses it here, reports onCancel() and closes the activity.
        dialog = new Dialog(this, R.style.Theme_D1NoTitleDim) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                dismiss();
                ResultListener listener = takeResultListener();
                if (listener != null) listener.onCancel();
                finish();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_transpaent);
        dialog.setContentView(R.layout.dialog_recording_no_internet_);
        // Outside taps never produce onCancel(). Back and the two buttons reach the listener.
        dialog.setCancelable(false);

        TextView cancelBtn = dialog.findViewById(R.id.btn_cancel);
        TextView okBtn = dialog.findViewById(R.id.btn_ok);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ResultListener listener = takeResultListener();
                if (listener != null) listener.onCancel();
                finish();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ResultListener listener = takeResultListener();
                // The position passed is always 1.
                if (listener != null) listener.onResult(1);
                finish();
            }
        });
        // Attributes are copied from the window first so only width, height and gravity change:
        // full width, height fitted to content, centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    public interface ResultListener {
        public void onResult(int position);
        public void onCancel();

    }
}
