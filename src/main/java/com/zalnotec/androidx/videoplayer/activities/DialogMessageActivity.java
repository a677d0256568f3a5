/*
 * Shows a notification or programme-reminder dialog on top of whatever is on screen, built from
 * intent extras, and closes the activity on every way out. onCreate calls handleIntentData, which
 * reads the connection info, a reminder row id and two JSON payloads, then opens either
 * showNotificationDialog or showReminderDialog depending on the notification's reminder flag. The
 * reminder buttons write a status for the row id through PlaylistRepository on a background task,
 * then open the channel, schedule a recording through scheduleRecording, or just close. The uid
 * field is shared by these handlers.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.activity.BaseActivity;
import app.common.Analytics2;
import app.common.NavigationUtil;
import app.helper.CommonMethods;
import app.helper.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/*
  This activity open dialog for notification
 */
public class DialogMessageActivity extends BaseActivity {
    public Context context;
    public Dialog dialog;
    public VideoView videoView;
    /**
     * Parsed from the "noti" JSON extra; decides which dialog is shown.
     */
    public ModelNotifications notification;
    /**
     * Parsed from the "liveChannelModelforscstr" extra; carries the programme times, titles, icon
     * and stream data for the reminder dialog.
     */
    public LiveChannelModelforsc liveChannel;
    public static final String TAG = DialogMessageActivity.class.getSimpleName();
    /**
     * Row id of the stored reminder; -1 means there is none, and every status update is skipped
     * while it is -1.
     */
    public long uid = -1;
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in showReminderDialog to the app's date format in the user's chosen time zone.
     */
    public SimpleDateFormat dateFormate;

    // Timestamp pattern used in recorded file names
    public static SimpleDateFormat createDateFormat() {
        // The pattern has no separators, so day, month, year, hour and minute run together as
        // twelve digits. Locale.US keeps those digits ASCII whatever the device locale. A new
        // formatter per call means callers never share one formatter's mutable state.
        return new SimpleDateFormat("ddMMyyyyHHmm", Locale.US);
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed: app");
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationUtil.applyLocale(this);
        // Builds and shows the dialog during onCreate.
        handleIntentData();
        Analytics2.getInstance().logEvent("ACTIVITY ", "DialogMessageActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. The back key closes the dialog and the activity
        // together and consumes the event.
        if (4 == event.getKeyCode()) {
            if (dialog != null)
                dialog.dismiss();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground ends the activity, so a dialog is never left behind the next
        // screen.
        if (dialog != null)
            dialog.dismiss();
        finish();
    }

    public final void showNotificationDialog() {
        // The back override closes the host activity along with the dialog, since the activity has
        // no screen of its own.
        dialog = new Dialog(DialogMessageActivity.this, R.style.Theme_D1NoTitleDim) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                finish();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.setCancelable(true);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDes = dialog.findViewById(R.id.txtDes);
        VideoView videoView = dialog.findViewById(R.id.dialog_vdoplayer);
        txtTitle.setText(notification.getTitle());
        txtDes.setText(notification.getMsg());
        ImageView img = dialog.findViewById(R.id.img_dialog);

        if (notification.getIsvideo().equals("true") && !notification.getVdo_url().equals("")) {
            videoView.setVisibility(View.GONE);
        } else
            videoView.setVisibility(View.GONE);
        // The flag arrives as a string, so only exactly "true" loads and shows the image.
        if (notification.getIsimage().equals("true")) {
            Glide.with(DialogMessageActivity.this).load(notification.getImgUrl()).into(img);
            img.setVisibility(View.VISIBLE);
        } else
            img.setVisibility(View.GONE);

        CardView cardUpdate = dialog.findViewById(R.id.cardUpdate);

        cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the dialog's own video view, not the field, before closing.
                if (videoView.isPlaying())
                    videoView.stopPlayback();
                dialog.dismiss();
                finish();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the theme's other window settings, such as dimming,
        // and only width, height and gravity are overridden.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    public final void handleIntentData() {
        Log.e(TAG, "getIntentdata: ");
        Intent i = getIntent();
        // May be null when the extra is absent; the record-now handler checks for that.
        connectionInfo = i.getParcelableExtra("connectionInfoModel");
        uid = i.getLongExtra("uid", -1);
        Log.e(TAG, "getIntentdata:uid: " + uid);
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing extra leaves the field null and no
        // dialog is shown.
        notification = gson.fromJson(i.getStringExtra("noti"), ModelNotifications.class);
        liveChannel = gson.fromJson(i.getStringExtra("liveChannelModelforscstr"), LiveChannelModelforsc.class);
        Log.e(TAG, "getIntentdata: liveChannelModelforsc" + liveChannel);
        // With no notification nothing opens, and the empty activity stays until onStop finishes
        // it.
        if (notification != null) {
            if (!notification.isIsreminder())
                showNotificationDialog();
            else {
                if (liveChannel != null) {
                    Log.e(TAG, "getIntentdata: 1");
                    // Any exception while building the reminder dialog is logged and swallowed,
                    // leaving no dialog open.
                    try {
                        showReminderDialog(liveChannel);
                    } catch (Exception e) {
                        Log.e(TAG, "getIntentdata: ctach" + e.getMessage());
                    }
                }
            }
        }
    }

    public final void showReminderDialog(LiveChannelModelforsc liveChannelModel) {
        dateFormate = CommonMethods.getDateFormat(this);
        // Start and end times are shown in the time zone stored in preferences rather than the
        // device zone.
        dateFormate.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZone()));
        dialog = new Dialog(DialogMessageActivity.this, R.style.Theme_D1NoTitleDim) {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onBackPressed() {
                // Pressing back on a reminder records it as "dismissed". Once the update runs, uid
                // is reset to -1 so later handlers' uid != -1 check skips a second update.
                if (uid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void process(Void... params) {
                            PlaylistRepository.initInstance(DialogMessageActivity.this)
                                    .updateRecordingStatus(uid, "dismissed");
                            uid = -1;
                            return null;
                        }
                    }.execute();

                }
                Log.e(TAG, "onBackPressed: showpopupforreminder");
                super.onBackPressed();
                finish();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remainder);
        dialog.setCancelable(true);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtChannelName = dialog.findViewById(R.id.live_classic_channel_name);
        TextView tvEPGTitle = dialog.findViewById(R.id.live_classic_current_epg_name);
        TextView tvEpgDuration = dialog.findViewById(R.id.live_classic_current_epg_time);
        TextView live_remaining_programme_time = dialog.findViewById(R.id.live_remaining_programme_time);

        TextView live_classic_current_epg_description = dialog.findViewById(R.id.live_classic_current_epg_description);
        ProgressBar pbEpgProgress = dialog.findViewById(R.id.live_classic_epg_progress);
        pbEpgProgress.setVisibility(View.GONE);
        ImageView ivChannelIcon = dialog.findViewById(R.id.live_full_channel_logo);

        // Shows the programme span as "start - end" in the user's format and zone.
        tvEpgDuration.setText(String.format("%s - %s",
                dateFormate.format(liveChannelModel.getStart_time()),
                dateFormate.format(liveChannelModel.getEnd_time())));
        // Elapsed time since the end, usually negative. For example, with the end 30 minutes away
        // this is -1,800,000 ms, toMinutes gives -30, and removing "-" displays "30 min ".
        long timeRemaining = System.currentTimeMillis() - liveChannelModel.getEnd_time();
        live_remaining_programme_time.setText(String.format("%d min ",
                TimeUnit.MILLISECONDS.toMinutes(timeRemaining)).replace("-", ""));

        if (!TextUtils.isEmpty(liveChannelModel.getProgramme_desc())) {
            live_classic_current_epg_description.setVisibility(View.VISIBLE);
            String desc = liveChannelModel.getProgramme_desc();
            // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll the
            // single line.
            live_classic_current_epg_description.setSelected(true);
            live_classic_current_epg_description.setMaxLines(1);
            live_classic_current_epg_description.setText(desc);
        } else {
            live_classic_current_epg_description.setVisibility(View.GONE);
        }
        txtTitle.setText(String.format("%s Reminds You", getResources().getString(R.string.app_name)));
        txtChannelName.setText(liveChannelModel.getName());
        tvEPGTitle.setText(liveChannelModel.getProgramme_title());
        // The same TV icon is shown while the logo loads and if it fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_smart_tv_svg);
        options.error(R.drawable.ic_smart_tv_svg);
        Glide.with(this).load(liveChannelModel.getStream_icon()).apply(options).into(ivChannelIcon);

        CardView cvOpenShow = dialog.findViewById(R.id.cv_openshow);
        // Focuses "open show" first so a remote or D-pad lands on it.
        cvOpenShow.requestFocus();
        CardView cvDismiss = dialog.findViewById(R.id.cv_dismiss);
        CardView cvRecordNow = dialog.findViewById(R.id.cv_recordnow);

        cvRecordNow.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // Marks the reminder "recordnow" before scheduling, under the same uid guard as
                // the other buttons.
                if (uid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void process(Void... params) {
                            PlaylistRepository.initInstance(DialogMessageActivity.this)
                                    .updateRecordingStatus(uid, "recordnow");
                            uid = -1;
                            return null;
                        }
                    }.execute();
                }

                // Scheduling needs the server connection to build the stream URL and tag the
                // schedule; without it only a toast is shown.
                if (connectionInfo != null) {
                    scheduleRecording(liveChannelModel, connectionInfo);
                } else {
                    Toast.makeText(DialogMessageActivity.this,
                            "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                finish();
            }
        });

        cvOpenShow.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                if (uid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void process(Void... params) {
                            PlaylistRepository.initInstance(DialogMessageActivity.this)
                                    .updateRecordingStatus(uid, "watched");
                            uid = -1;
                            return null;
                        }
                    }.execute();
                }
                // Opens the channel full screen in RemainderTVActivity, with group "all" and the
                // reminded channel as the one playing.
                Intent intent = new Intent(DialogMessageActivity.this, RemainderTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentlySelectedGroupName", "all");
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("currentPlayingChannel", liveChannelModel);
                startActivity(intent);

                dialog.dismiss();
                finish();
            }
        });

        cvDismiss.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // Explicit dismiss records the same "dismissed" status as pressing back.
                if (uid != -1) {
                    Log.e(TAG, "onClick: reminder dismissed 1: uid:" + uid);
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void process(Void... params) {
                            PlaylistRepository.initInstance(DialogMessageActivity.this)
                                    .updateRecordingStatus(uid, "dismissed");
                            uid = -1;
                            return null;
                        }
                    }.execute();
                }
                dialog.dismiss();
                finish();
            }
        });


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Same window sizing as the notification dialog: full width, content height, centred.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Resolves a stream URL, then records now if the programme has already started, or saves a
     * pending schedule entry if it starts later. A stream_id that contains "http" is used as the
     * URL as is. Otherwise the URL is built from the class's connectionInfo field, the stream id,
     * "ts" and the channel's TS and M3U8 links.
     */
    public final void scheduleRecording(LiveChannelModelforsc liveChannelModel, ConnectionInfoModel connectionInfoModel) {
        String streamUrl;
        if (liveChannelModel != null && liveChannelModel.getStream_id().contains("http")) {
            streamUrl = liveChannelModel.getStream_id();
        } else {
            streamUrl =
                    CommonMethods.buildStreamUrl(
                            DialogMessageActivity.this,
                            connectionInfo,
                            "live",
                            liveChannelModel.getStream_id(),
                            "ts",
                            liveChannelModel.getLinkTS(),
                            liveChannelModel.getLinkM3u8()
                    );
        }
        long startTime = liveChannelModel.getStart_time();
        boolean isStartToday = false;
        // A start already in the past is clamped to now, which routes the programme to immediate
        // recording.
        if (startTime < System.currentTimeMillis()) {
            startTime = System.currentTimeMillis();
            isStartToday = true;
        }

        if (isStartToday) {
            // Only the remaining part is recorded. For example, if the programme ends 45 minutes
            // after now, this is 2,700,000 ms.
            long durationInMillis = liveChannelModel.getEnd_time() - startTime;
            // Stores the clamped start, end and duration as strings under the "schedule123_" keys.
            UtilMethods.saveValue("schedule123_startTime", String.valueOf(startTime));
            UtilMethods.saveValue("schedule123_endTime", String.valueOf(liveChannelModel.getEnd_time()));
            UtilMethods.saveValue("schedule123_durationInMilli", String.valueOf(durationInMillis));
            // Integer division drops partial minutes. For example, 5,430,000 ms gives 90, not
            // 90.5.
            int durationInMinutes = (int) (durationInMillis / 60000);
            CommonMethods.showRecordingDialog(
                    DialogMessageActivity.this,
                    CommonMethods.formatTitle(liveChannelModel.getProgramme_title().trim()),
                    streamUrl,
                    durationInMinutes,
                    connectionInfoModel,
                    DialogUtils.recordingPathOnOtg
            );
        } else {
            // A future start is stamped as ddMMyyyyHHmm in the formatter's default time zone.
            String timeStamp = String.format("%s", createDateFormat().format(startTime));
            // Each run of characters other than letters, digits, "&" and "." becomes one "_". For
            // example, "Evening News: Live!" becomes "Evening_News_Live_", then "_", the stamp and
            // ".mp4" are appended.
            String showName = liveChannelModel.getProgramme_title().trim().replaceAll(
                    "[^a-zA-Z0-9&.]+",
                    "_"
            ) + "_" + timeStamp + ".mp4";

            RecordingScheduleModel recordingSchedule = new RecordingScheduleModel();
            SimpleDateFormat simpleDateFormat = CommonMethods.getDateFormat(this);

            Log.e(TAG, "onPostExecute: before time:" + simpleDateFormat.format(recordingSchedule.getEndTime()));
            Log.e(TAG, "onPostExecute: after time:" + simpleDateFormat.format(LiveEPGFragment.subtractOneMinute(recordingSchedule.getEndTime())));

            // The schedule is tied to this connection's uid and keeps the untrimmed channel name,
            // the future start and the resolved URL.
            recordingSchedule.setConnection_id(connectionInfo.getUid());
            recordingSchedule.setShowName(showName);
            recordingSchedule.setChannelName(liveChannelModel.getName());
            recordingSchedule.setStartTime(startTime);
            // The end time is passed through LiveEPGFragment.subtractOneMinute rather than used as
            // is.
            recordingSchedule.setEndTime(LiveEPGFragment.subtractOneMinute(liveChannelModel.getEnd_time()));
            recordingSchedule.setUrl(streamUrl);
            // The record path comes from preferences, and the package name is stored with the
            // entry.
            recordingSchedule.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordPath());
            recordingSchedule.setPkgname(MyApplication.getContext().getPackageName());
            // New entries start with the localized pending-status string.
            recordingSchedule.setStatus(getString(R.string.recording_panding));
            CommonMethods.saveRecordingSchedule(this, recordingSchedule, connectionInfo,
                    DialogUtils.recordingPathOnOtg);

            // The toast confirms the entry was handed to saveRecordingSchedule; it does not check
            // that result.
            Toast.makeText(DialogMessageActivity.this, "Add to schedule recording successfully.", Toast.LENGTH_LONG).show();
        }
    }

}
