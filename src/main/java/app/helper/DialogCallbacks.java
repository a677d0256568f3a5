/*
 * Groups the callback interfaces through which dialogs and pickers report a user's choice back to
 * whoever opened them. Each nested type is only a contract, so the code that calls these methods
 * decides when and in what order they fire. Most methods receive the Dialog, so the receiver can
 * dismiss or inspect it. Others pass only the picked value or nothing. SortListener,
 * ConfirmCallback, ParentalControlListener and ProfileConfirmCallback give some methods empty
 * default bodies, so an implementer overrides only the ones it needs.
 */
package app.helper;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

public class DialogCallbacks {
    public interface OnDialogDismissListener { void onDismissed(Dialog dialog); }
    public interface OnDialogShowListener { void onShow(Dialog dialog); }
    /**
     * isStatusActive is the only method in this file that returns a value, so callers can query
     * the listener as well as notify it.
     */
    public interface OnDialogStatusListener {
        boolean isStatusActive();
        void onStatusChanged(Dialog dialog, int status);
        void onStatusText(String text);
    }
    public interface OnDialogToggleListener {
        void onEnable(Dialog dialog);
        void onDisable(Dialog dialog);
    }
    public interface OnDialogChoiceListener {
        void onAccept(Dialog dialog);
        void onReject(Dialog dialog);
    }
    public interface OnDialogConfirmListener {
        void onConfirm(Dialog dialog);
        void onDismiss(Dialog dialog);
    }
    public interface OnDialogActionListener {
        void onActionOne(Dialog dialog);
        void onActionTwo(Dialog dialog);
    }
    public interface OnDialogStringListener {
        void onStringEntered(Dialog dialog, String input);
    }
    public interface OnDialogIndexListener {
        void onIndexSelected(Dialog dialog, int index);
        void onIndexCancelled(Dialog dialog);
    }
    public interface OnDialogPairListener {
        void onFirst(Dialog dialog);
        void onSecond(Dialog dialog);
    }
    public interface OnDialogInputListener {
        void onInputSubmitted(Dialog dialog, String input);
        void onInputCancelled(Dialog dialog);
    }
    public interface OnDialogButtonListener {
        void onPositiveClick(Dialog dialog);
        void onNegativeClick(Dialog dialog);
    }
    public interface OnDialogMessageListener {
        void onMessageShown(Dialog dialog, String message);
        void onMessageOk(Dialog dialog);
    }
    public interface OnDialogOnlyListener {
        void onDialogDone(Dialog dialog);
    }
    public interface OnDialogResultListener {
        void onSuccess(Dialog dialog);
        void onFailure(Dialog dialog);
    }
    public interface OnDialogFlowListener {
        void onNext(Dialog dialog);
        void onPrevious(Dialog dialog);
    }
    /**
     * From here, several listeners report only a chosen value or a bare event, with no Dialog, so
     * the receiver cannot reach the dialog through them.
     */
    public interface OnCountSelectedListener { void onCountSelected(int count); }
    public interface OnStringSelectedListener { void onStringSelected(String value); }
    public interface OnIntSelectedListener { void onIntSelected(int value); }
    public interface OnChannelSelectedListener {
        void onChannelSelected(LiveChannelWithEpgModel channel);
        void onChannelName(String name);
    }
    public interface OnToggleWithValueListener { void onValueToggled(String value, boolean enabled); }
    public interface OnDialogCancelListener { void onCancel(); }
    public interface OnBooleanResultListener { void onResult(boolean result); }
    public interface OnIntResultListener { void onIntResult(int value); }
    public interface OnStringResultListener { void onStringResult(String value); }
    public interface OnSimpleActionListener { void onAction(); }
    /**
     * The receiver gets the bar and the text view themselves, so it updates them directly rather
     * than returning a value.
     */
    public interface OnProgressDialogListener {
        void onStart(Dialog dialog);
        void onProgressUpdate(Dialog dialog, ProgressBar progressBar, TextView textView);
    }
    public interface OnExitListener {
        void onExit();
        void onContinue();
    }
    /** A sort order was picked; callers override one of the two names. */
    public interface SortListener {
        /**
         * Both methods are empty by default, so an implementer that overrides neither name
         * receives no sort event at all.
         */
        default void onSort(Dialog dialog, int selectedOption) {
        }

        default void onSortSelected(Dialog dialog, int selectedOption) {
        }
    }
    /**
     * ButtonListener has the same method names as OnDialogButtonListener, but it is a separate
     * type, so an object that implements one cannot be passed where the other is expected.
     */
    public interface ButtonListener {
        void onPositiveClick(Dialog dialog);
        void onNegativeClick(Dialog dialog);
    }
    /**
     * onAccept is the only abstract method, so a lambda can implement ConfirmCallback, and
     * rejection is then silently ignored.
     */
    public interface ConfirmCallback {
        void onAccept(Dialog dialog);
        default void onReject(Dialog dialog) {
        }
    }
    /** The parental PIN check: cancelled, or verified (callers override onVerified or onSuccess). */
    public interface ParentalControlListener {
        /**
         * onCancel is the only abstract method, so a lambda handles cancel only, and a successful
         * check then does nothing unless onVerified or onSuccess is overridden.
         */
        void onCancel(Dialog dialog);
        default void onVerified(Dialog dialog) {
        }
        default void onSuccess(Dialog dialog) {
        }
    }
    /** A yes/no on a profile change; callers override accept/reject or positive/negative. */
    public interface ProfileConfirmCallback {
        /**
         * All four methods have empty defaults, so an empty anonymous class compiles, and any
         * button the caller does not override is ignored.
         */
        default void onAccept(Dialog dialog) {
        }
        default void onReject(Dialog dialog) {
        }
        default void onPositiveClick(Dialog dialog) {
        }
        default void onNegativeClick(Dialog dialog) {
        }
    }
    public interface OnSimpleCallback { void onCallback(); }
}
