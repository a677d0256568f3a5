package app.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import app.databinding.DialogParentalControlBinding;

/**
 * The app's small confirmation dialogs; each one reports the chosen button to the caller's
 * listener together with the dialog, which the caller dismisses.
 */
public class DialogUtils {

    /**
     * A yes/no question: OK calls onAccept, Cancel (or back) calls onReject.
     */
    public static Dialog showConfirmDialog(Context context, String message,
                                           DialogCallbacks.OnDialogChoiceListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .create();
        dialog.setButton(Dialog.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (d, which) -> listener.onAccept(dialog));
        dialog.setButton(Dialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                (d, which) -> listener.onReject(dialog));
        dialog.setOnCancelListener(d -> listener.onReject(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * The same yes/no question for callers that take a positive/negative listener.
     */
    public static Dialog showButtonDialog(Context context, String message,
                                          DialogCallbacks.OnDialogButtonListener listener) {
        return showConfirmDialog(context, message, new DialogCallbacks.OnDialogChoiceListener() {
            @Override
            public void onAccept(Dialog dialog) {
                listener.onPositiveClick(dialog);
            }

            @Override
            public void onReject(Dialog dialog) {
                listener.onNegativeClick(dialog);
            }
        });
    }

    /**
     * Asks for the parental-control password before locked content opens. The stored password
     * (prefs "parental_password") unlocks: the dialog closes and onDisable runs. Any other entry
     * keeps the dialog open with an error; cancelling closes it and calls onEnable (the lock stays).
     */
    public static Dialog showParentalDialog(Context context,
                                            DialogCallbacks.OnDialogToggleListener listener) {
        DialogParentalControlBinding binding =
                DialogParentalControlBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        binding.btnOk.setOnClickListener(v -> {
            String entered = binding.etPassword.getText().toString();
            String stored = MyApplication.getInstance().getPrefManager().getParentalPassword();
            if (stored != null && stored.equals(entered)) {
                dialog.dismiss();
                listener.onDisable(dialog);
            } else {
                binding.etPassword.setError(context.getString(R.string.login_enter_pass_valid));
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onEnable(dialog);
        });
        dialog.show();
        return dialog;
    }
}
