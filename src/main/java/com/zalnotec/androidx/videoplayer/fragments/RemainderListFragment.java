/*
 * Loads scheduled reminders from PlaylistRepository on a background task and sorts them by start
 * and end time into today, tomorrow, later, currently airing and past groups. It hands those
 * groups to a RecordingMultiAdapter, together with a list of marker models. The adapter's change
 * callback calls loadReminders again, so every change reloads from the database, re-splits and
 * builds a new adapter. Deleting goes from the popup menu to a confirm dialog, then to
 * cancelReminder, which clears the database rows and cancels the matching alarm. Static and
 * instance helpers delete recording files from plain storage or a document tree.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseFakeModel;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.RecordingModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.common.Analytics2;

import com.quavetia.networking.BackgroundTask;

import androidx.documentfile.provider.DocumentFile;

import androidx.annotation.NonNull;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.RuntimePermissionHelper;
import app.helper.DialogCallbacks;

import adapters.PopupMenuAdapter;
import adapters.RemainderAdapter;
import adapters.RecordingMultiAdapter;

public class RemainderListFragment extends Fragment implements View.OnClickListener
{
    /**
     * newInstance stores its two strings under FIRST_ARG_KEY and SECOND_ARG_KEY, and onCreate
     * reads them back into firstArgument and secondArgument.
     */
    public static final String SECOND_ARG_KEY = "param2";
    public static final String LOG_TAG = "RecordingFragment";
    public static final String FIRST_ARG_KEY = "param1";

    public String firstArgument;
    public String secondArgument;
    public RemainderListActivity activity;
    public ArrayList<BaseModel> baseModels;
    public List<LiveChannelModelforsc> liveChannels;
    /**
     * Replaced by a new instance on every populateList call; showDeleteDialog edits the list only
     * when this is non-null, which happens after the first load has finished.
     */
    public RecordingMultiAdapter channelAdapter;
    public PageHeaderView headerView;
    public RemainderAdapter reminderAdapter;
    public RecyclerView recyclerView;
    public TextView titleText;
    public TextView noDataText;
    public ProgressBar progressBar;
    public PopupWindow popupWindow;
    public int selectedIndex;
    /**
     * Marker models that populateList passes to the adapter beside the five groups; rebuilt on
     * each split.
     */
    public ArrayList<BaseFakeModel> fakeModels;
    /**
     * Replaced with fresh lists on each split. The adapter receives these same list objects, so
     * removing an item from one of them in showDeleteDialog changes what the adapter shows after a
     * notify.
     */
    public List<LiveChannelModelforsc> todayChannels, tomorrowChannels, laterChannels, pastChannels, currentChannels;
    public SimpleDateFormat timeFormat = CommonMethods.getTimeFormat(activity);

    /**
     * The parameters go into the arguments Bundle rather than fields, so the framework restores
     * them when it recreates the fragment.
     */
    public static RemainderListFragment newInstance(String param1, String param2)
    {
        RemainderListFragment fragment = new RemainderListFragment();
        Bundle args = new Bundle();
        args.putString(FIRST_ARG_KEY, param1);
        args.putString(SECOND_ARG_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before initViews, because configureHeader and the later populateList write to these
     * view fields.
     */
    private void bindViews(View view)
    {
        headerView = view.findViewById(R.id.header_view);
        recyclerView = view.findViewById(R.id.recycler_category);
        titleText = view.findViewById(R.id.text_category_name);
        noDataText = view.findViewById(R.id.text_no_data);
        progressBar = view.findViewById(R.id.progressBar);
    }

    /**
     * The header is set up at once, while the list appears only when the background load calls
     * back.
     */
    private void initViews()
    {
        configureHeader();
        loadReminders();
    }

    private void configureHeader()
    {
        headerView.titleText.setText(activity.getString(R.string.str_dashboard_remainder));
        headerView.helperView.setVisibility(View.GONE);
        headerView.preTitleText.setVisibility(View.GONE);
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.headerMenuIcon.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The cast fails if the fragment is hosted by another activity type. The field is set
        // here, before onCreateView, whose steps all use it.
        activity = (RemainderListActivity) getActivity();
        if (getArguments() != null)
        {
            firstArgument = getArguments().getString(FIRST_ARG_KEY);
            secondArgument = getArguments().getString(SECOND_ARG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // bindViews must come before initViews, or configureHeader would hit null view fields.
        View view = inflater.inflate(R.layout.fragment_remainderlist, container, false);
        bindViews(view);
        initViews();
        Analytics2.getInstance().logEvent("FRAGMENT ", "ReminderList");
        return view;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * A denied permission closes the host activity. A granted one needs no further action here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        RuntimePermissionHelper runtimeHelper = RuntimePermissionHelper.getInstance(activity);
        runtimeHelper.handleRequestResult(requestCode, permissions, grantResults, new RuntimePermissionHelper.PermissionCallback()
        {
            @Override
            public void onPermissionDenied()
            {
                activity.finish();
            }

            @Override
            public void onPermissionGranted()
            {
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Builds a fresh adapter from the marker list and the five groups; the argument order is past,
     * later, today, tomorrow, current. The data-changed callback calls loadReminders, so any
     * change the adapter reports leads to a full reload and a new adapter.
     */
    public final void populateList()
    {
        recyclerView.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
        channelAdapter = new RecordingMultiAdapter(activity.connectionInfoModel, fakeModels, pastChannels, laterChannels, todayChannels, tomorrowChannels, currentChannels, getContext(), new RecordingMultiAdapter.OnDataChangedListener()
        {
            @Override
            public void onDataChanged()
            {
                loadReminders();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(channelAdapter);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * process runs off the main thread and only stores the repository result in liveChannels.
     * onResult then splits it on the main thread, because the split ends in populateList, which
     * touches views.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadReminders()
    {
        new BackgroundTask<Void, Void>()
        {
            @Override
            public void onStart2()
            {
                super.onStart2();
            }

            @Override
            public void onResult(Void unused)
            {
                super.onResult(unused);
                splitChannelsByDate();
            }

            @Override
            public Void process(Void... voids)
            {
                liveChannels = PlaylistRepository.initInstance(activity).getLiveChannelModelsForSc();
                Log.e(LOG_TAG, "doInBackground: ArrayList:" + liveChannels.size());
                return null;
            }
        }.execute();
    }

    /**
     * Deletes one row by id in the background and does not refresh the list or touch alarms.
     */
    @SuppressLint("StaticFieldLeak")
    private void deleteRecordInBackground(final long id)
    {
        new BackgroundTask<Void, Void>()
        {
            @Override
            public Void process(Void... voids)
            {
                PlaylistRepository.initInstance(activity).deleteRecordById(id);
                return null;
            }
        }.execute();
    }

    @Override
    public void onClick(View v)
    {
    }

    /**
     * A null model is ignored. The database rows sharing the model's uid are cleared first; the
     * alarm is cancelled and the toast shown only once that task returns.
     */
    @SuppressLint("StaticFieldLeak")
    public final void cancelReminder(LiveChannelModelforsc modelforsc)
    {
        if (modelforsc != null)
        {
            new BackgroundTask<Void, Void>()
            {
                @Override
                public Void process(Void... voids)
                {
                    PlaylistRepository.initInstance(activity).clearLiveRecordsByUid(modelforsc.getUid());
                    return null;
                }

                @Override
                public void onResult(Void unused)
                {
                    super.onResult(unused);
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    // AlarmManager.cancel only matches a PendingIntent with an equal Intent and
                    // the same request code: CommonMethods.setScheduleEpg sets a service
                    // PendingIntent with the row's ids as request code.
                    Intent intent = new Intent(activity, MyIntentService.class);
                    PendingIntent pendingIntent;
                    // From Android 12 a PendingIntent must state its mutability. FLAG_NO_CREATE
                    // returns null when no matching intent exists, and the null check below then
                    // skips the cancel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    {
                        Log.e(LOG_TAG, "newNotification if....: ");
                        // The long ids is narrowed to int by keeping its low 32 bits, so
                        // 4294967297L becomes request code 1. The code must equal the one used
                        // when the alarm was set.
                        pendingIntent = PendingIntent.getService(activity, (int) modelforsc.getIds(), intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
                    }
                    else
                    {
                        // FLAG_UPDATE_CURRENT returns the existing matching intent or creates one,
                        // so the cancel below runs on this path whether or not an alarm was set.
                        pendingIntent = PendingIntent.getService(activity, (int) modelforsc.getIds(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if (pendingIntent != null)
                    {
                        alarmManager.cancel(pendingIntent);
                    }
                    // Shown even when no pending intent was found to cancel.
                    Toast.makeText(activity, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();
                }
            }.execute();
        }
    }

    /**
     * Sorts the loaded reminders into today, tomorrow, later, currently airing and past groups,
     * then shows them in the list.
     */
    public final void splitChannelsByDate()
    {
        // liveChannels is null until a load has finished, and then nothing is shown.
        if (liveChannels != null)
        {
            try
            {
                // Clearing the old lists before replacing them also empties the lists the previous
                // adapter still holds.
                if (todayChannels != null && !todayChannels.isEmpty())
                {
                    todayChannels.clear();
                }
                if (tomorrowChannels != null && !tomorrowChannels.isEmpty())
                {
                    tomorrowChannels.clear();
                }
                if (laterChannels != null && !laterChannels.isEmpty())
                {
                    laterChannels.clear();
                }
                if (pastChannels != null && !pastChannels.isEmpty())
                {
                    pastChannels.clear();
                }
                if (currentChannels != null && !currentChannels.isEmpty())
                {
                    currentChannels.clear();
                }
                todayChannels = new ArrayList<>();
                tomorrowChannels = new ArrayList<>();
                laterChannels = new ArrayList<>();
                pastChannels = new ArrayList<>();
                currentChannels = new ArrayList<>();
                for (LiveChannelModelforsc liveChannel : liveChannels)
                {
                    // Today and tomorrow are recomputed for each reminder. All dates are formatted
                    // as dd-MMM-yyyy in the time zone from preferences, so a match is string
                    // equality of calendar days in that zone, not a 24-hour window.
                    Calendar now = Calendar.getInstance();
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DATE, 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZone()));
                    String dayOfTheWeek = dateFormat.format(now.getTime());
                    String todayDate = dateFormat.format(now.getTime());
                    String tomorrowDate = dateFormat.format(tomorrow.getTime());
                    String date = dateFormat.format(liveChannel.getStart_time());
                    // A start strictly after now is grouped by day. For example, at 14:00 a start
                    // at 22:00 the same day matches todayDate, one at 09:00 the next day matches
                    // tomorrowDate, and anything further ahead goes to later. A start equal to or
                    // before now falls through to the airing check.
                    if (liveChannel.getStart_time() > System.currentTimeMillis())
                    {
                        if(todayDate.equals(date))
                        {
                            Log.e(LOG_TAG, "splitdatabydate: matched today");
                            todayChannels.add(liveChannel);
                        }
                        else if(tomorrowDate.equals(date))
                        {
                            tomorrowChannels.add(liveChannel);
                            Log.e(LOG_TAG, "splitdatabydate: matched tomorrow");
                        }
                        else
                        {
                            laterChannels.add(liveChannel);
                            Log.e(LOG_TAG, "splitdatabydate: not matched  ");
                        }
                    }
                    else if (UtilMethods.isCurrentlyAiring(System.currentTimeMillis(),liveChannel.getStart_time(),liveChannel.getEnd_time()))
                    {
                         currentChannels.add(liveChannel);
                    }
                    else
                    {
                       pastChannels.add(liveChannel);
                    }
                }
                // Four markers are always added, and 102 only when laterChannels has items. So
                // reminders that all fall today produce 99, 100, 101, 103.
                fakeModels = new ArrayList<>();
                fakeModels.add(new BaseFakeModel(99));
                fakeModels.add(new BaseFakeModel(100));
                fakeModels.add(new BaseFakeModel(101));
                if (laterChannels != null && !laterChannels.isEmpty())
                {
                    fakeModels.add(new BaseFakeModel(102));
                }
                fakeModels.add(new BaseFakeModel(103));
                populateList();
            }
            catch (Exception e)
            {
                // Any exception before populateList leaves the previous list on screen, with only
                // this log line.
                Log.e(LOG_TAG, "setad: catch:" + e.getMessage());
            }
        }
    }

    public final void bindItem(List<LiveChannelModelforsc> liveChannelModelforscs, RecyclerView.ViewHolder holder, int position)
    {

    }

    /**
     * Dismisses any popup still open, so only one is shown at a time. The popup is focusable so it
     * receives key input, and it offers Delete and Close; Close only dismisses.
     */
    public final void showPopupMenu(View view, List<LiveChannelModelforsc> liveChannelModelforscs, int position)
    {
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recycler = popupView.findViewById(R.id.recycler_popup);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        int width = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean isFocusAble = true;
        popupWindow = new PopupWindow(popupView, width, height, isFocusAble);
        LiveChannelModelforsc channelModel = liveChannelModelforscs.get(position);
        final List<String> options = new ArrayList<>();
        final String STR_DELETE = activity.getString(R.string.str_delete);
        options.add(STR_DELETE);
        options.add(activity.getString(R.string.popup_close));
        recycler.setAdapter(new PopupMenuAdapter(activity, options, new PopupMenuAdapter.PopupMenuListener()
        {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder holder, int itemPosition)
            {

                String optionText = options.get(itemPosition);
                // The match is on the option's text, so Delete leads to the confirm dialog with
                // the same list and position. Either choice then dismisses the popup.
                if (optionText.equals(activity.getString(R.string.str_delete)))
                {
                    showDeleteDialog("", liveChannelModelforscs, position);
                }
                popupWindow.dismiss();
            }
        }));
        if (popupWindow != null && view != null)
        {
            // Offsets the dropdown right by half the anchor's width and up by its full height. A
            // 200 by 60 anchor gives offsets 100 and -60, so the popup's top lines up with the
            // anchor's top.
            popupWindow.showAsDropDown(view, (view.getWidth() / 2), -(view.getHeight()));
        }
    }

    /**
     * Deletes a recording either directly from internal storage or through the
     * document tree chosen as external storage location.
     */
    public static boolean deleteRecording(final Context context, RecordingModel recordingModel)
    {
        String fileUrl = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(LOG_TAG, "del: external_url" + fileUrl);
        // With no external location saved, the model's own file path is deleted directly.
        if (fileUrl != null)
        {
            File file = new File(fileUrl);
            // A path containing "emulated" that exists is treated as a plain file system folder,
            // and the recording is deleted by its full file path.
            if (file.getAbsolutePath().contains("emulated") && file.exists())
            {
                if (recordingModel != null && recordingModel.getFilePath() != null)
                {
                    File originalFile = new File(recordingModel.getFilePath());
                    if (originalFile.exists())
                    {
                        return originalFile.delete();
                    }
                }
            }
            else
            {
                // Any other value is parsed as a document tree URI, and the recording is looked up
                // in it by file name.
                DocumentFile documentFile = DocumentFile.fromTreeUri(context, Uri.parse(fileUrl));
                if (documentFile != null)
                {
                    Log.e(LOG_TAG, "delete: 1");
                    try
                    {
                        Log.e(LOG_TAG, "delete: 2");
                        // findFile returns null when no child has that name. The resulting
                        // exception, like one from a null recordingModel, is caught and reported
                        // as false.
                        DocumentFile recordingFile = documentFile.findFile(recordingModel.getFileName());
                        Log.e(LOG_TAG, "delete: 3");
                        return recordingFile.delete();
                    }
                    catch (Exception e)
                    {
                        Log.e(LOG_TAG, "delete: 4");
                        return false;
                    }
                }
            }
            // Reached when the plain-folder branch deleted nothing or the tree URI gave no
            // DocumentFile, and the method returns false.
            Log.e(LOG_TAG, "delete: 5");
        }
        else if (recordingModel != null && recordingModel.getFilePath() != null)
        {
            File originalFile = new File(recordingModel.getFilePath());
            if (originalFile.exists())
            {
                return originalFile.delete();
            }
        }
        return false;
    }

    public final void handleRecording(RecordingModel recordingModel)
    {

    }

    /**
     * Returns false on every path, so the key is never consumed and stays with the caller's
     * default handling.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (activity.getCurrentFocus() != null)
                    {
                        int id = activity.getCurrentFocus().getId();
                    }
                    return false;
            }
        }
        return false;
    }

    /**
     * Runs only after the user confirms. The alarm is always cancelled, but the item is only
     * removed from the shown list when channelAdapter exists.
     */
    public final void showDeleteDialog(String title, List<LiveChannelModelforsc> liveChannelModelforscs, int position)
    {
        DialogUtils.showConfirmDialog(activity, title, new DialogCallbacks.OnDialogOnlyListener()
        {
            @Override
            public void onDialogDone(Dialog dialog)
            {
                // Read before the removal below, so cancelReminder gets the chosen model even
                // though the list then shifts.
                LiveChannelModelforsc channelModel = liveChannelModelforscs.get(position);
                if (channelAdapter != null)
                {
                    // The list is one of the group lists the adapter holds, so removing the item
                    // and notifying updates the screen without a reload.
                    liveChannelModelforscs.remove(position);
                    channelAdapter.notifyDataSetChanged();
                }
                cancelReminder(channelModel);
                // The empty message is chosen from the size of the list passed in after the
                // removal.
                if (liveChannelModelforscs.size()>0)
                {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                }
                else
                {
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(activity.getString(R.string.str_error_no_remainder_found));
                    noDataText.requestFocus();
                }
            }
        });
    }


    /**
     * Returns false when the model or its path is null, the file is absent, or File.delete fails;
     * no document tree is involved.
     */
    public final boolean deleteRecordingFile(RecordingModel recordingModel)
    {
        if (recordingModel != null && recordingModel.getFilePath() != null)
        {
            File originalFile = new File(recordingModel.getFilePath());
            if (originalFile.exists())
            {
                return originalFile.delete();
            }
        }
        return false;
    }
}
