package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.Date;
import java.util.Properties;

import app.databinding.ChannelReportingDialogBinding;
import app.databinding.DialogReportIssueBinding;
import app.helper.PrefManager;
import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * The report and request dialogs: an app issue report, a channel report (live and 24/7 channels) and
 * the movie / series requests. Each is sent as a mail through the SMTP server that the remote config
 * names (smtp_server, smtp_port, smtp_username, smtp_pass):
 * - issue reports from report_issue_from_email to report_issue_to_email;
 * - channel reports from smtp_from_email to channel_reporting_to_email, subject channel_report_email_subject;
 * - movie / series requests from smtp_from_email to movie_show_request_to_email, the caller's subject
 *   after movie_shows_reqest_email_subject.
 * The mail goes out on a background thread; the outcome is told in a toast.
 */
public class ReportUtils {
    private static final String TAG = "ReportUtils";

    // ---- app issue report ----

    /** The issue report dialog; source names the screen it was opened from and goes into the mail. */
    public void showReportIssueDialog(Context context, ConnectionInfoModel connectionInfo, String source) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        DialogReportIssueBinding binding = DialogReportIssueBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.headerSimpleRecording.setText(R.string.report_issue_title);
        binding.txtreqName.setText(accountOf(connectionInfo));
        binding.txtRemember.setText(R.string.report_details_attached);
        binding.etEmail.setHint(R.string.report_contact_hint);
        binding.etDes.setHint(R.string.report_description_hint);
        binding.btnOk.setText(R.string.report_send);
        binding.btnCancel.setText(R.string.report_cancel);
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            String description = binding.etDes.getText().toString().trim();
            if (description.isEmpty()) {
                binding.etDes.setError(context.getString(R.string.report_describe_issue));
                return;
            }
            dialog.dismiss();
            RemoteConfigModel config = configOf(context);
            String subject = "Issue Report | " + accountOf(connectionInfo);
            String body = "Description : " + description + "\n"
                    + "Contact : " + binding.etEmail.getText().toString().trim() + "\n"
                    + accountDetails(connectionInfo)
                    + "Device : " + Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")\n"
                    + "Source : " + source + "\n";
            sendMail(context, config, config == null ? null : config.getReport_issue_from_email(),
                    config == null ? null : config.getReport_issue_to_email(), subject, body, R.string.report_sent);
        });
        fill(dialog);
        dialog.show();
    }

    // ---- channel reports ----

    public void showChannelReportDialog(LiveChannelModel channel, ConnectionInfoModel connectionInfo, Context context) {
        showChannelDialog(context, connectionInfo, channel.getName(), channel.getStream_id(), channel.getNum(),
                channel.getCategory_name(), "Live", false);
    }

    public void showChannelReportDialogForLiveChannel247(LiveChannelModel247 channel, ConnectionInfoModel connectionInfo, Context context) {
        showChannelDialog(context, connectionInfo, channel.getName(), channel.getStream_id(), channel.getNum(),
                channel.getCategory_name(), "24/7", true);
    }

    /** The 24/7 full screen's name for the same dialog. */
    public void showReportDialog(LiveChannelModel247 channel, ConnectionInfoModel connectionInfo, Context context) {
        showChannelReportDialogForLiveChannel247(channel, connectionInfo, context);
    }

    /**
     * The channel report form: the issue type (a tap moves to the next of report_issue_types) and a
     * description. The 24/7 screens (safe) may hand a null connection or close while the dialog shows.
     */
    private void showChannelDialog(Context context, ConnectionInfoModel connectionInfo, String name, String streamId,
                                   long num, String category, String source, boolean safe) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        ChannelReportingDialogBinding binding = ChannelReportingDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        String[] issueTypes = context.getResources().getStringArray(R.array.report_issue_types);
        binding.headerSimpleRecording.setText(context.getString(R.string.report_channel_title, name));
        binding.txtIssueType.setText(issueTypes[0]);
        binding.txtIssueType.setOnClickListener(v -> {
            int next = 0;
            for (int i = 0; i < issueTypes.length; i++) {
                if (issueTypes[i].contentEquals(binding.txtIssueType.getText())) next = (i + 1) % issueTypes.length;
            }
            binding.txtIssueType.setText(issueTypes[next]);
        });
        binding.etDes.setHint(R.string.report_description_hint);
        binding.btnOk.setText(R.string.report_send);
        binding.btnCancel.setText(R.string.report_cancel);
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());

        RemoteConfigModel config = configOf(context);
        String subjectPrefix = config == null || isEmpty(config.getChannel_report_email_subject())
                ? "Channel Report" : config.getChannel_report_email_subject();
        String subject = subjectPrefix + " | " + name;
        String details = "Channel Name : " + name + "\nStream Id : " + streamId + "\nChannel No : " + num + "\n";
        String contact = accountDetails(connectionInfo);
        if (safe) {
            binding.btnOk.setOnClickListener(new ConnectClickListener(this, binding.txtIssueType, context, dialog, binding.etDes,
                    subject, details, contact, category, source, connectionInfo));
        } else {
            binding.btnOk.setOnClickListener(new SaveClickListener(this, binding.txtIssueType, context, dialog, binding.etDes,
                    subject, details, contact, category, source, connectionInfo));
        }
        fill(dialog);
        dialog.show();
    }

    /** The send button of a live channel's report. */
    public static void onSubmitChannelIssueClick(ReportUtils owner, TextView issueType, Context context, Dialog dialog, EditText description,
                                                 String subject, String details, String contact, String category, String source,
                                                 ConnectionInfoModel connectionInfo, View view) {
        String text = description.getText().toString().trim();
        if (text.isEmpty()) {
            description.setError(context.getString(R.string.report_describe_issue));
            return;
        }
        dialog.dismiss();
        owner.sendChannelReport(context, issueType.getText().toString(), text, subject, details, contact, category, source);
    }

    /** The send button of a 24/7 channel's report: the screen may be gone by now, and the connection unknown. */
    public static void onSubmitChannelIssueSafeClick(ReportUtils owner, TextView issueType, Context context, Dialog dialog, EditText description,
                                                     String subject, String details, String contact, String category, String source,
                                                     ConnectionInfoModel connectionInfo, View view) {
        String text = description.getText().toString().trim();
        if (text.isEmpty()) {
            description.setError(context.getString(R.string.report_describe_issue));
            return;
        }
        if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.dismiss();
        }
        owner.sendChannelReport(context.getApplicationContext(), issueType.getText().toString(), text, subject, details, contact, category, source);
    }

    private void sendChannelReport(Context context, String issueType, String description, String subject, String details,
                                   String contact, String category, String source) {
        RemoteConfigModel config = configOf(context);
        String body = details
                + "Category : " + nonNull(category) + "\n"
                + "Type : " + source + "\n"
                + "Issue : " + issueType + "\n"
                + "Description : " + description + "\n"
                + contact;
        sendMail(context, config, config == null ? null : config.getSmtp_from_email(),
                config == null ? null : config.getChannel_reporting_to_email(), subject, body, R.string.report_sent);
    }

    // ---- movie / series requests ----

    /** A movie request; message is the mail's body as the request dialog built it. */
    public void sendMovieRequest(String message, String subject, ConnectionInfoModel connectionInfo, Context context,
                                 String name, String season, String other) {
        sendRequest(context, connectionInfo, subject, message);
    }

    /** A series (season / episode) request; message is the mail's body as the request dialog built it. */
    public void sendSeriesRequest(String message, String subject, ConnectionInfoModel connectionInfo, Context context,
                                  String name, String season, String episode, String other) {
        sendRequest(context, connectionInfo, subject, message);
    }

    private void sendRequest(Context context, ConnectionInfoModel connectionInfo, String subject, String message) {
        RemoteConfigModel config = configOf(context);
        if (config != null && !isEmpty(config.getMovie_shows_reqest_email_subject())) {
            subject = config.getMovie_shows_reqest_email_subject() + " | " + subject;
        }
        sendMail(context, config, config == null ? null : config.getSmtp_from_email(),
                config == null ? null : config.getMovie_show_request_to_email(), subject,
                message + accountDetails(connectionInfo), R.string.request_sent);
    }

    // ---- mail ----

    /**
     * Sends one plain-text mail through the config's SMTP server on a background thread and toasts the
     * outcome. Port 465 is SMTP over SSL; on other ports STARTTLS is used when the server offers it. With
     * no server, sender or recipient set nothing is sent.
     */
    private void sendMail(Context context, RemoteConfigModel config, String from, String to, String subject, String body, int sentMessage) {
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        if (config == null || isEmpty(config.getSmtp_server()) || isEmpty(from) || isEmpty(to)) {
            Toast.makeText(appContext, R.string.report_not_configured, Toast.LENGTH_LONG).show();
            return;
        }
        new Thread(() -> {
            try {
                Properties props = new Properties();
                props.put("mail.smtp.host", config.getSmtp_server());
                String port = isEmpty(config.getSmtp_port()) ? "25" : config.getSmtp_port().trim();
                props.put("mail.smtp.port", port);
                props.put("mail.smtp.connectiontimeout", "15000");
                props.put("mail.smtp.timeout", "15000");
                if ("465".equals(port)) {
                    props.put("mail.smtp.ssl.enable", "true");
                } else {
                    props.put("mail.smtp.starttls.enable", "true");
                }
                Authenticator authenticator = null;
                if (!isEmpty(config.getSmtp_username())) {
                    props.put("mail.smtp.auth", "true");
                    authenticator = new Authenticator() {
                        @Override
                        protected PasswordAuthentication getPasswordAuthentication() {
                            return new PasswordAuthentication(config.getSmtp_username(), config.getSmtp_pass());
                        }
                    };
                }
                MimeMessage mail = new MimeMessage(Session.getInstance(props, authenticator));
                mail.setFrom(new InternetAddress(from.trim()));
                mail.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to.trim()));
                mail.setSubject(subject, "UTF-8");
                mail.setText(body, "UTF-8");
                mail.setSentDate(new Date());
                Transport.send(mail);
                main.post(() -> Toast.makeText(appContext, sentMessage, Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                Log.e(TAG, "sendMail: " + subject, e);
                main.post(() -> Toast.makeText(appContext, R.string.report_failed, Toast.LENGTH_LONG).show());
            }
        }, "report-mail").start();
    }

    private static RemoteConfigModel configOf(Context context) {
        return new PrefManager(context).getRemoteConfig();
    }

    private static String accountOf(ConnectionInfoModel connectionInfo) {
        if (connectionInfo == null) return "";
        return isEmpty(connectionInfo.getFriendly_name()) ? nonNull(connectionInfo.getUsername()) : connectionInfo.getFriendly_name();
    }

    private static String accountDetails(ConnectionInfoModel connectionInfo) {
        if (connectionInfo == null) return "";
        return "Playlist : " + nonNull(connectionInfo.getFriendly_name()) + "\n"
                + "Username : " + nonNull(connectionInfo.getUsername()) + "\n"
                + "Server : " + nonNull(connectionInfo.getDomain_url()) + "\n";
    }

    private static void fill(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
