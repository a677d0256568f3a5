package app.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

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
}
