package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The parental lock: it opens for the password set in the settings, and for nothing else. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilsTest {
    private int opened;
    private int kept;

    private final DialogCallbacks.OnDialogToggleListener listener = new DialogCallbacks.OnDialogToggleListener() {
        @Override
        public void onEnable(Dialog dialog) {
            kept++;
        }

        @Override
        public void onDisable(Dialog dialog) {
            opened++;
        }
    };

    private static void enter(String pin) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void parentalLockOpensOnlyForTheSetPassword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogUtils.showParentalDialog(activity, listener);
        assertNull("no password set: nothing to enter", ShadowAlertDialog.getLatestAlertDialog());

        new PlaybackCallback(activity).setParentalPassword("1234");
        DialogUtils.showParentalDialog(activity, listener);
        enter("");
        enter("0000");
        assertEquals(0, opened);
        enter("1234");
        assertEquals(1, opened);

        DialogUtils.showParentalDialog(activity, listener);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, opened);
        assertEquals(1, kept);
    }
}
