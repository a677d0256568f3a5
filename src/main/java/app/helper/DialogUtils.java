package app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.interfaces.OptionMenuListener;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's small dialogs, built on the framework's AlertDialog: yes/no questions, lists to pick
 * from, text input, and the PIN checks of the parental lock and of the settings passcode.
 * Each reports the user's answer to the callback the caller hands in.
 */
public class DialogUtils {

    /**
     * Whether the recording folder is on a removable (OTG) volume, as the recording dialog last found it; a schedule
     * is handed to the recording plugin with it.
     */
    public static boolean recordingPathOnOtg;


    /** The parental check's answer, for callers that only act on a right PIN. */
    public interface ParentalCallBack {
        void onSuccess();

        default void onFailure() {
        }
    }

    public interface OnParentalCheckListener {
        void onYesClick();

        default void onNoClick() {
        }
    }

    // ---------------------------------------------------------------- building blocks

    private static AlertDialog.Builder builder(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        return builder;
    }

    private static boolean canShow(Context context) {
        return !(context instanceof Activity) || UtilMethods.isActivityAlive(context);
    }

    /** A question with two answers; yes/no get the dialog. Back counts as no. */
    private static Dialog ask(Context context, String title, String message, String yesText, String noText,
                              DialogAnswer yes, DialogAnswer no) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog dialog = builder(context, title, message).create();
        dialog.setButton(Dialog.BUTTON_POSITIVE, yesText, (d, w) -> yes.on(dialog));
        dialog.setButton(Dialog.BUTTON_NEGATIVE, noText, (d, w) -> no.on(dialog));
        dialog.setOnCancelListener(d -> no.on(dialog));
        dialog.show();
        return dialog;
    }

    private interface DialogAnswer {
        void on(Dialog dialog);
    }

    private static Dialog askYesNo(Context context, String message, DialogAnswer yes, DialogAnswer no) {
        return ask(context, null, message, context.getString(R.string.dialog_yes), context.getString(R.string.dialog_no), yes, no);
    }

    /** A list to pick one entry from; the index (from 0) goes to picked, back to cancelled. */
    private static Dialog pick(Context context, String title, String[] items, int checked, IndexAnswer picked, DialogAnswer cancelled) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog.Builder builder = builder(context, title, null);
        final AlertDialog[] holder = new AlertDialog[1];
        if (checked >= 0) {
            builder.setSingleChoiceItems(items, checked, (d, which) -> {
                d.dismiss();
                picked.on(holder[0], which);
            });
        } else {
            builder.setItems(items, (d, which) -> picked.on(holder[0], which));
        }
        holder[0] = builder.create();
        holder[0].setOnCancelListener(d -> cancelled.on(holder[0]));
        holder[0].show();
        return holder[0];
    }

    private interface IndexAnswer {
        void on(Dialog dialog, int index);
    }

    /** A text field with OK and Cancel; the trimmed text goes to entered. */
    private static Dialog input(Context context, String title, String hint, boolean secret, InputAnswer entered, DialogAnswer cancelled) {
        if (!canShow(context)) {
            return null;
        }
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(secret ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        AlertDialog dialog = builder(context, title, null).setView(field).create();
        dialog.setButton(Dialog.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (d, w) -> entered.on(dialog, field.getText().toString().trim()));
        dialog.setButton(Dialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> cancelled.on(dialog));
        dialog.setOnCancelListener(d -> cancelled.on(dialog));
        dialog.show();
        return dialog;
    }

    private interface InputAnswer {
        void on(Dialog dialog, String text);
    }

    // ---------------------------------------------------------------- PIN checks

    /** The parental password the user set in the parental-control settings; null while none is set. */
    static String parentalPassword(Context context) {
        return new PrefManager(context).getParentalPassword();
    }

    /** The settings passcode of the saved remote config; "" when the config sets none. */
    static String settingsPasscode(Context context) {
        RemoteConfigModel rc = new Gson().fromJson(new PrefManager(context).getRemoteConfigJson(), RemoteConfigModel.class);
        return rc == null || rc.getApp_settings_passcode() == null ? "" : rc.getApp_settings_passcode();
    }

    /** An entered PIN opens the lock only when a PIN is set and the entry equals it. */
    static boolean pinMatches(String expected, String entered) {
        return expected != null && !expected.isEmpty() && expected.equals(entered);
    }

    /**
     * Asks for the PIN. A right PIN lifts the lock: onDisable; cancelling keeps it: onEnable.
     * A wrong PIN says so and asks again. With no parental password set yet, the lock can't be
     * lifted here: the user is told to set one in the settings, and the lock stays.
     */
    private static void checkPin(Context context, String expected, DialogCallbacks.OnDialogToggleListener listener) {
        if (expected == null || expected.isEmpty()) {
            Toast.makeText(context, R.string.dialog_set_parental_password, Toast.LENGTH_LONG).show();
            return;
        }
        input(context, context.getString(R.string.dialog_enter_pin), context.getString(R.string.dialog_pin_hint), true,
                (dialog, text) -> {
                    if (pinMatches(expected, text)) {
                        dialog.dismiss();
                        listener.onDisable(dialog);
                    } else {
                        Toast.makeText(context, R.string.parental_incorrect_password, Toast.LENGTH_SHORT).show();
                        checkPin(context, expected, listener);
                    }
                },
                listener::onEnable);
    }

    public static void showParentalDialog(Context context, DialogCallbacks.OnDialogToggleListener listener) {
        checkPin(context, parentalPassword(context), listener);
    }

    public static void showParentalCheck(Context context, DialogCallbacks.OnDialogToggleListener listener) { showParentalDialog(context, listener); }
    public static void showPasswordDialog(Context context, DialogCallbacks.OnDialogToggleListener listener) { showParentalDialog(context, listener); }
    public static void showToggleDialog(Context context, DialogCallbacks.OnDialogToggleListener listener) { showParentalDialog(context, listener); }
    public static void showConfirmDialog(Context context, DialogCallbacks.OnDialogToggleListener listener) { showParentalDialog(context, listener); }

    /** The settings lock: the config's settings passcode when it sets one, else the parental password. */
    public static void showPinDialog(Context context, DialogCallbacks.OnDialogToggleListener listener) {
        String passcode = settingsPasscode(context);
        checkPin(context, passcode.isEmpty() ? parentalPassword(context) : passcode, listener);
    }

    public static void showParentalCheck(Context context, ParentalCallBack callBack) {
        showParentalDialog(context, new DialogCallbacks.OnDialogToggleListener() {
            @Override
            public void onEnable(Dialog dialog) {
                callBack.onFailure();
            }

            @Override
            public void onDisable(Dialog dialog) {
                callBack.onSuccess();
            }
        });
    }

    public static void showParentalDialog(Context context, OnParentalCheckListener listener) {
        showParentalDialog(context, new DialogCallbacks.OnDialogToggleListener() {
            @Override
            public void onEnable(Dialog dialog) {
                listener.onNoClick();
            }

            @Override
            public void onDisable(Dialog dialog) {
                listener.onYesClick();
            }
        });
    }

    public static void showParentalControlDialog(Context context, DialogCallbacks.ParentalControlListener listener) {
        showParentalDialog(context, new DialogCallbacks.OnDialogToggleListener() {
            @Override
            public void onEnable(Dialog dialog) {
                listener.onCancel(dialog);
            }

            @Override
            public void onDisable(Dialog dialog) {
                listener.onVerified(dialog);
                listener.onSuccess(dialog);
            }
        });
    }

    // ---------------------------------------------------------------- questions

    public static void showButtonDialog(Context context, String message, DialogCallbacks.OnDialogButtonListener listener) {
        askYesNo(context, message, listener::onPositiveClick, listener::onNegativeClick);
    }

    /** The VPN is on: ask before disconnecting; yes marks its profile disconnected and stops the tunnel. */
    public static void showVpnDialog(Context context, OpenVPNService vpnService) {
        askYesNo(context, context.getString(R.string.vpn_disconnect_question), dialog -> {
            ProfileManager.setConntectedVpnProfileDisconnected(context);
            if (vpnService != null && vpnService.getManagement() != null) {
                vpnService.getManagement().stopVPN(false);
            }
        }, dialog -> { });
    }

    public static void showChoiceDialog(Context context, String message, DialogCallbacks.OnDialogButtonListener listener) { showButtonDialog(context, message, listener); }
    public static void showConfirmDialog(Context context, String message, DialogCallbacks.OnDialogButtonListener listener) { showButtonDialog(context, message, listener); }
    public static void showPermissionDialog(Context context, String message, DialogCallbacks.OnDialogButtonListener listener) { showButtonDialog(context, message, listener); }

    public static void showConfirmDialog(Context context, DialogCallbacks.OnDialogButtonListener listener, String message) {
        showButtonDialog(context, message, listener);
    }

    /** The change takes effect after a restart: ask before going on. */
    public static void showConfirmDialog(Context context, DialogCallbacks.OnDialogButtonListener listener) {
        showButtonDialog(context, context.getString(R.string.restart_instruction), listener);
    }

    public static void showAlertWithDialog(Context context, String title, String message, DialogCallbacks.ButtonListener listener) {
        ask(context, title, message, context.getString(R.string.dialog_yes), context.getString(R.string.dialog_no),
                listener::onPositiveClick, listener::onNegativeClick);
    }

    public static void showWarningDialog(Context context, String message, DialogCallbacks.OnDialogChoiceListener listener) {
        askYesNo(context, message, listener::onAccept, listener::onReject);
    }

    public static void showConfirmDialog(Context context, String message, DialogCallbacks.OnDialogChoiceListener listener) {
        showWarningDialog(context, message, listener);
    }

    public static void showConfirmDialog(Context context, String message, DialogCallbacks.ConfirmCallback callback) {
        askYesNo(context, message, callback::onAccept, callback::onReject);
    }

    public static void showConfirmDialog(Context context, String message, DialogCallbacks.OnSimpleActionListener action) {
        askYesNo(context, message, d -> action.onAction(), Dialog::dismiss);
    }

    public static void showConfirmDialog(Context context, String message, DialogCallbacks.OnDialogOnlyListener listener) {
        askYesNo(context, message, listener::onDialogDone, Dialog::dismiss);
    }

    public static void showDialog(Context context, String message, DialogCallbacks.OnDialogOnlyListener listener) {
        showConfirmDialog(context, message, listener);
    }

    /** The terms to accept before the app goes on: accept is success, decline failure. */
    public static void showConfirmDialog(Context context, DialogCallbacks.OnDialogResultListener listener) {
        ask(context, context.getString(R.string.dialog_agreement_title), context.getString(R.string.dialog_agreement_text),
                context.getString(R.string.dialog_accept), context.getString(R.string.dialog_decline),
                listener::onSuccess, listener::onFailure);
    }

    public static void showProfileDialog(Context context, String message, DialogCallbacks.ProfileConfirmCallback callback) {
        askYesNo(context, message, d -> {
            callback.onAccept(d);
            callback.onPositiveClick(d);
        }, d -> {
            callback.onReject(d);
            callback.onNegativeClick(d);
        });
    }

    /** The profile choice takes effect after a restart. */
    public static void showProfileConfirm(Context context, DialogCallbacks.ProfileConfirmCallback callback) {
        showProfileDialog(context, context.getString(R.string.restart_instruction), callback);
    }

    /** Leave the app? Yes: the listener's onExit, or, with none, the activity closes. */
    public static void showExitDialog(Context context, DialogCallbacks.OnExitListener listener) {
        askYesNo(context, context.getString(R.string.dialog_exit_message), d -> {
            d.dismiss();
            if (listener != null) {
                listener.onExit();
            } else if (context instanceof Activity) {
                ((Activity) context).finishAffinity();
            }
        }, d -> {
            d.dismiss();
            if (listener != null) {
                listener.onContinue();
            }
        });
    }

    // ---------------------------------------------------------------- choices

    /** A newer version is out: 1 opens the store, 2 downloads the APK; 0 is "later". */
    public static void showUpdateDialog(Context context, DialogCallbacks.OnDialogIndexListener listener) {
        String[] items = {context.getString(R.string.dialog_later), context.getString(R.string.dialog_update_store),
                context.getString(R.string.dialog_update_download)};
        pick(context, context.getString(R.string.update_latest_version_available), items, -1,
                (d, index) -> {
                    if (index == 0) {
                        listener.onIndexCancelled(d);
                    } else {
                        listener.onIndexSelected(d, index);
                    }
                }, listener::onIndexCancelled);
    }

    public static void showInstallOptionsDialog(Context context, DialogCallbacks.OnDialogIndexListener listener) { showUpdateDialog(context, listener); }
    public static void showIndexDialog(Context context, DialogCallbacks.OnDialogIndexListener listener) { showUpdateDialog(context, listener); }

    /** A newer version is out (the config's update message, where it gives one): update (next) or later (previous). */
    public static void showUpdateDialog(Context context, DialogCallbacks.OnDialogFlowListener listener) {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        String message = config != null ? config.getVersion_message() : null;
        ask(context, null, message == null || message.isEmpty() || message.equals("#")
                        ? context.getString(R.string.update_latest_version_available) : message,
                context.getString(R.string.update_update), context.getString(R.string.dialog_later),
                listener::onNext, listener::onPrevious);
    }

    /** The multi-screen layout: FlowLayout's types 1 to 6, in the order of R.array.multi_screen_layouts. */
    public static void showLayoutDialog(Context context, DialogCallbacks.OnIntResultListener listener) {
        String[] items = context.getResources().getStringArray(R.array.multi_screen_layouts);
        pick(context, context.getString(R.string.dialog_screen_layout), items, -1,
                (d, index) -> listener.onIntResult(index + 1), Dialog::dismiss);
    }

    /** The sort orders: 0 server order, 1 by number, 2 recently added, 3 A-Z, 4 Z-A. */
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_NUMBER = 1;
    public static final int SORT_RECENT = 2;
    public static final int SORT_A_Z = 3;
    public static final int SORT_Z_A = 4;

    /** The sort order last chosen for each kind of list ("live", "movie"…), ticked when the list opens. */
    private static final String SORT_PREFS = "sort_choice";

    public static void showSortDialog(Context context, DialogCallbacks.SortListener listener, String type) {
        SharedPreferences prefs = context.getSharedPreferences(SORT_PREFS, Context.MODE_PRIVATE);
        String key = type == null ? "" : type;
        String[] items = context.getResources().getStringArray(R.array.dialog_sort_options);
        pick(context, context.getString(R.string.dialog_sort_title), items, prefs.getInt(key, SORT_DEFAULT),
                (d, index) -> {
                    prefs.edit().putInt(key, index).apply();
                    listener.onSort(d, index);
                    listener.onSortSelected(d, index);
                }, Dialog::dismiss);
    }

    /** A channel's options: out of the favourites, record it (offered when recordable), its programme guide. */
    public static void showOptionListDialog(Context context, OptionMenuListener listener, boolean recordable) {
        List<String> items = new ArrayList<>();
        items.add(context.getString(R.string.option_remove_from_favourites));
        if (recordable) {
            items.add(context.getString(R.string.option_record));
        }
        items.add(context.getString(R.string.option_epg));
        pick(context, null, items.toArray(new String[0]), -1, (d, index) -> {
            d.dismiss();
            String item = items.get(index);
            if (item.equals(context.getString(R.string.option_remove_from_favourites))) {
                listener.onFavClick(d);
            } else if (item.equals(context.getString(R.string.option_record))) {
                listener.onRecordClick(d);
            } else {
                listener.onEpgClick(d);
            }
        }, Dialog::dismiss);
    }

    /** Where recordings go: the app's folder on each storage volume that is mounted. */
    public static void showPathSelectDialog(Context context, String title, DialogCallbacks.OnStringSelectedListener listener) {
        List<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)) {
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        if (paths.isEmpty()) {
            paths.add(context.getFilesDir().getAbsolutePath());
        }
        String[] items = paths.toArray(new String[0]);
        pick(context, title, items, -1, (d, index) -> {
            d.dismiss();
            listener.onStringSelected(items[index]);
        }, Dialog::dismiss);
    }

    /** The user id to look the account up with. */
    public static void showInputDialog(Context context, DialogCallbacks.OnDialogInputListener listener) {
        input(context, context.getString(R.string.dialog_enter_user_id), context.getString(R.string.dialog_user_id_hint), false,
                (d, text) -> {
                    if (text.isEmpty()) {
                        Toast.makeText(context, R.string.dialog_user_id_hint, Toast.LENGTH_SHORT).show();
                        showInputDialog(context, listener);
                    } else {
                        listener.onInputSubmitted(d, text);
                    }
                }, listener::onInputCancelled);
    }

    /** What watching the rewarded ad gives (the ad itself is the ad service's). */
    public static void showRewardedAdDialog(Context context, String reward, String header, RewardedAd rewardedAd) {
        if (!canShow(context)) {
            return;
        }
        builder(context, header, reward).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The "play with" choice: the external players, the built-in player, the advanced settings and
     * the full player list, as a plain list; the chosen label goes to the listener.
     * selectedIndex marks the current choice.
     */
    public static void showCardListDialog(android.app.Activity activity, int selectedIndex, boolean cancelable, com.zalnotec.androidx.videoplayer.interfaces.AsyncOperationListener<String> listener) {
        java.util.List<String> labels = new java.util.ArrayList<>();
        labels.add(activity.getString(R.string.play_with_mxmaisplayer));
        labels.add(activity.getString(R.string.play_with_vlcplayer));
        labels.add(activity.getString(R.string.play_with_mx_pro_player));
        labels.add(activity.getString(R.string.play_with_inbuilt_player));
        labels.add(activity.getString(R.string.advanced));
        labels.add(activity.getString(R.string.str_play_with));
        com.zalnotec.androidx.videoplayer.dialogs.CardListDialog dialog = new com.zalnotec.androidx.videoplayer.dialogs.CardListDialog(activity,
                activity.getString(R.string.str_play_with), cancelable, new java.util.ArrayList<>(), labels, listener);
        dialog.selectedIndex = selectedIndex;
        dialog.show();
    }
}
