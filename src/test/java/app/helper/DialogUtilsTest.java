package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import start.BareApplication;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.zalnotec.androidx.videoplayer.interfaces.OptionMenuListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The parental lock: it opens for the password set in the settings, and for nothing else. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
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

        new PrefManager(activity).setParentalPassword("1234");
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

    /** A favourite channel's options: each entry reaches its action; a channel that may not be recorded offers no recording. */
    @Test
    public void channelOptionsReachTheirActions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder chosen = new StringBuilder();
        OptionMenuListener options = new OptionMenuListener() {
            @Override
            public void onFavClick(Dialog dialog) { chosen.append("fav "); }

            @Override
            public void onRecordClick(Dialog dialog) { chosen.append("record "); }

            @Override
            public void onEpgClick(Dialog dialog) { chosen.append("epg "); }
        };

        DialogUtils.showOptionListDialog(activity, options, true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        DialogUtils.showOptionListDialog(activity, options, false);
        ShadowAlertDialog locked = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, locked.getItems().length);
        locked.clickOnItem(1);
        DialogUtils.showOptionListDialog(activity, options, false);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("record epg fav ", chosen.toString());
    }
}
