package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import start.BareApplication;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helper.PrefManager;
import jakarta.mail.internet.MimeMessage;

/** Reports and requests go out as mails through the SMTP server that the remote config names (a loopback one here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
public class ReportUtilsTest {
    private GreenMail smtp;
    private Activity activity;

    @Before
    public void setUp() {
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        smtp.setUser("sender@example.com", "smtpuser", "secret");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        smtp.stop();
    }

    private void saveConfig(boolean withServer) {
        RemoteConfigModel config = new RemoteConfigModel();
        if (withServer) {
            config.setSmtp_server("127.0.0.1");
            config.setSmtp_port(String.valueOf(smtp.getSmtp().getPort()));
        }
        config.setSmtp_username("smtpuser");
        config.setSmtp_pass("secret");
        config.setSmtp_from_email("sender@example.com");
        config.setChannel_reporting_to_email("channels@example.com");
        config.setChannel_report_email_subject("Channel Issue");
        config.setMovie_show_request_to_email("requests@example.com");
        config.setMovie_shows_reqest_email_subject("VOD");
        config.setReport_issue_from_email("app@example.com");
        config.setReport_issue_to_email("support@example.com");
        new PrefManager(activity).setRemoteConfig(config);
    }

    private static ConnectionInfoModel connection() {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name("Home");
        model.setUsername("user1");
        model.setDomain_url("http://127.0.0.1:8080");
        return model;
    }

    private MimeMessage receiveOne() throws Exception {
        assertTrue("no mail arrived", smtp.waitForIncomingEmail(10000, 1));
        // the sender's outcome toast is posted once the SMTP exchange has ended
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MimeMessage[] received = smtp.getReceivedMessages();
        assertEquals(1, received.length);
        return received[0];
    }

    @Test
    public void aChannelReportIsMailedWithTheChosenIssueAndDescriptionOnlyOnceDescribed() throws Exception {
        saveConfig(true);
        LiveChannelModel channel = new LiveChannelModel();
        channel.setName("News One");
        channel.setStream_id("42");
        channel.setCategory_name("News");
        new ReportUtils().showChannelReportDialog(channel, connection(), activity);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // no description: the form stays open and nothing is sent
        dialog.findViewById(R.id.btn_ok).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.et_des)).getError());
        assertTrue(dialog.isShowing());

        TextView issueType = dialog.findViewById(R.id.txt_issue_type);
        issueType.performClick();
        assertEquals("Buffering", issueType.getText().toString());
        ((EditText) dialog.findViewById(R.id.et_des)).setText("  stops every minute ");
        dialog.findViewById(R.id.btn_ok).performClick();

        MimeMessage mail = receiveOne();
        assertEquals("Channel Issue | News One", mail.getSubject());
        assertEquals("sender@example.com", mail.getFrom()[0].toString());
        assertEquals("channels@example.com", mail.getAllRecipients()[0].toString());
        String body = GreenMailUtil.getBody(mail).replace("\r\n", "\n");
        assertTrue(body, body.contains("Channel Name : News One\nStream Id : 42\n"));
        assertTrue(body, body.contains("Category : News\n"));
        assertTrue(body, body.contains("Issue : Buffering\nDescription : stops every minute\n"));
        assertTrue(body, body.contains("Username : user1\n"));
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a247ChannelReportStillGoesOutWhenItsScreenClosedAndNoConnectionIsKnown() throws Exception {
        saveConfig(true);
        LiveChannelModel247 channel = new LiveChannelModel247();
        channel.setName("Movies 24/7");
        channel.setStream_id("7");
        new ReportUtils().showReportDialog(channel, null, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_des)).setText("frozen");
        activity.finish();
        dialog.findViewById(R.id.btn_ok).performClick();

        MimeMessage mail = receiveOne();
        assertEquals("Channel Issue | Movies 24/7", mail.getSubject());
        String body = GreenMailUtil.getBody(mail).replace("\r\n", "\n");
        assertTrue(body, body.contains("Type : 24/7\nIssue : Channel not playing\nDescription : frozen"));
        assertFalse(body, body.contains("Username"));
    }

    @Test
    public void anAppIssueReportGoesFromTheIssueSenderToTheIssueAddressWithItsContactAndScreen() throws Exception {
        saveConfig(true);
        new ReportUtils().showReportIssueDialog(activity, connection(), "openPopup pageheader");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText("viewer@example.com");
        ((EditText) dialog.findViewById(R.id.et_des)).setText("guide is empty");
        dialog.findViewById(R.id.btn_ok).performClick();

        MimeMessage mail = receiveOne();
        assertEquals("Issue Report | Home", mail.getSubject());
        assertEquals("app@example.com", mail.getFrom()[0].toString());
        assertEquals("support@example.com", mail.getAllRecipients()[0].toString());
        String body = GreenMailUtil.getBody(mail).replace("\r\n", "\n");
        assertTrue(body, body.startsWith("Description : guide is empty\nContact : viewer@example.com\nPlaylist : Home\n"));
        assertTrue(body, body.contains("Source : openPopup pageheader"));
    }

    @Test
    public void aMovieRequestGoesToTheRequestAddressUnderTheConfiguredSubject() throws Exception {
        saveConfig(true);
        new ReportUtils().sendMovieRequest("Movies Name : Alpha\nLanguage : EN\nDescription : x\n",
                "Movies Request  | Alpha", connection(), activity, "Alpha", "", "");

        MimeMessage mail = receiveOne();
        assertEquals("VOD | Movies Request  | Alpha", mail.getSubject());
        assertEquals("requests@example.com", mail.getAllRecipients()[0].toString());
        String body = GreenMailUtil.getBody(mail).replace("\r\n", "\n");
        assertTrue(body, body.startsWith("Movies Name : Alpha\nLanguage : EN\nDescription : x\nPlaylist : Home\n"));
        assertEquals(activity.getString(R.string.request_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnSmtpServerOrWithRefusedCredentialsNothingIsSentAndTheUserIsTold() throws Exception {
        saveConfig(false);
        new ReportUtils().sendSeriesRequest("Series Name : Beta\n", "Season Request  | Beta", null, activity,
                "Beta", "Season 1", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.report_not_configured), ShadowToast.getTextOfLatestToast());

        saveConfig(true);
        PrefManager prefs = new PrefManager(activity);
        RemoteConfigModel config = prefs.getRemoteConfig();
        config.setSmtp_pass("wrong");
        prefs.setRemoteConfig(config);
        ShadowToast.reset();
        new ReportUtils().sendSeriesRequest("Series Name : Beta\n", "Season Request  | Beta", null, activity,
                "Beta", "Season 1", "", "");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.report_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}
