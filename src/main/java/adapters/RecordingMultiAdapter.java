/*
 * Shows a vertical list of reminder sections, one panel for each entry in items. Each entry's view
 * type picks which of five reminder lists the panel shows: currently running, today, tomorrow,
 * future, or reminded and ended. Each RecordingPanel builds all of its content in its constructor,
 * attaching a RemainderAdapter over the chosen list to its grid, so nothing changes at bind time.
 * A long press on a row opens a popup whose Delete option asks for confirmation. Confirming
 * removes the row from the shared list, clears its database records, cancels its alarm and calls
 * the OnDataChangedListener.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.RemainderTVActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseFakeModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ViewWrapper;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter for the reminders screen. The five lists it holds are the same list objects that
 * its panels hand to their inner adapters and remove rows from on delete, so a removal inside a
 * panel also shows through these fields.
 */
public class RecordingMultiAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "RecordingMultiAdapter";

    /**
     * Callback fired after a reminder is confirmed for deletion, once its row is out of the list
     * and its removal task has been started, so the host can refresh or reload.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * Section entries. Their size is the number of panels, and each entry's getViewType decides
     * which reminder list its panel shows.
     */
    public ArrayList<BaseFakeModel> items;
    /**
     * Must be an Activity, because the constructor casts it to read the display size; panels also
     * use it for inflation, dialogs, alarms and starting the player.
     */
    public Context context;
    /**
     * Passed unchanged to RemainderTVActivity as the connectionInfoModel extra when a currently
     * running reminder is clicked.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Reminders shown by view type 99, read through getCurrentList.
     */
    public List<LiveChannelModelforsc> currentList;
    /**
     * Reminders shown by view type 100.
     */
    public List<LiveChannelModelforsc> todayList;
    /**
     * Reminders shown by view type 101.
     */
    public List<LiveChannelModelforsc> tomorrowList;
    /**
     * Reminders shown by view type 102.
     */
    public List<LiveChannelModelforsc> futureList;
    /**
     * Reminders shown by view type 103, the ones already reminded and ended.
     */
    public List<LiveChannelModelforsc> alreadyList;


    public int itemLimit = 150;
    public OnDataChangedListener listener;

    /**
     * Display size in pixels, read once in the constructor and not updated afterwards.
     */
    public int screenHeight;
    public int screenWidth;

    public RecordingMultiAdapter(ConnectionInfoModel connection,
                                 ArrayList<BaseFakeModel> items,
                                 List<LiveChannelModelforsc> alreadyList,
                                 List<LiveChannelModelforsc> futureList,
                                 List<LiveChannelModelforsc> todayList,
                                 List<LiveChannelModelforsc> tomorrowList,
                                 List<LiveChannelModelforsc> currentData,
                                 Context context,
                                 OnDataChangedListener listener) {
        this.connectionInfo = connection;
        this.items = items;
        this.alreadyList = alreadyList;
        this.futureList = futureList;
        this.todayList = todayList;
        this.tomorrowList = tomorrowList;
        this.currentList = currentData;
        this.context = context;

        this.listener = listener;

        // getMetrics fills metrics with the default display's current size. The cast below throws
        // ClassCastException if context is any non-Activity Context, such as the application
        // context.
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = metrics.widthPixels;
    }

    /**
     * Static accessor for currentList, used by panels of view type 99. It returns a raw List, so
     * callers cast its elements to LiveChannelModelforsc.
     */
    public static List getCurrentList(RecordingMultiAdapter outerAdapter) {
        return outerAdapter.currentList;
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    /**
     * Returns the model's own view type. Panels understand only 99 to 103; any other value gives
     * an empty FrameLayout with null fields, because the panel switch has no default branch.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e(TAG, "getItemViewType:qqq " + items.get(position).getViewType());
        Log.e(TAG, "getItemViewType:aaa " + position);
        return items.get(position).getViewType();
    }


    /**
     * Panel content is fixed when onCreateViewHolder builds it, so binding only logs. A recycled
     * panel keeps the list it was built for, and that list is still the right one because each
     * view type maps to exactly one list.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int listPosition) {
        RecordingPanel itemView = (RecordingPanel) holder.itemView;
        Log.e(TAG, "onBindViewHolder: listPosition" + listPosition);

        if (holder.getItemViewType() != 333) {
            holder.getItemViewType();
        }
    }

    /**
     * Wraps a new RecordingPanel in a ViewWrapper. The panel is an inner class, so this adapter is
     * both its enclosing instance and the explicit outerAdapter argument.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewWrapper<>(new RecordingPanel(this, context, viewType));
    }


    /**
     * One section panel: a header with a label and a count, plus either a grid of reminders or a
     * no-data message. Fields a case never looks up stay null. For example, dashboardContainer is
     * set only for types 99 and 100, and innerAdapter only when the list has items.
     */
    public class RecordingPanel extends FrameLayout {

        public TextView labelView;
        public TextView countView;
        public VerticalGridView gridView;
        public TextView noDataView;
        public RemainderAdapter innerAdapter;
        public LinearLayout dashboardContainer;
        /**
         * The popup currently tied to this panel. showPopupMenu dismisses any earlier one before
         * replacing it, so at most one is open per panel.
         */
        public PopupWindow popupWindow;
        /**
         * Last row the grid reported as selected, kept up to date by the selection listeners
         * below.
         */
        public int selectedPosition;

        /**
         * Inflates the shared layoutrecording layout into this FrameLayout and fills it for one
         * section. Each case follows the same steps: look up the views, set the count, set the
         * label, then either show a no-data message or attach a RemainderAdapter with a
         * LinearLayoutManager. The count is the list size followed by the reminders string, so
         * three items give "3" followed by that string.
         */
        public RecordingPanel(RecordingMultiAdapter outerAdapter, @NonNull Context context, int viewType) {
            super(context);

            switch (viewType) {
                case 99: // currently running reminders
                    inflate(context, R.layout.layoutrecording, this);

                    // Init views
                    dashboardContainer = findViewById(R.id.rcldashvoardvideos);
                    labelView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    noDataView = findViewById(R.id.text_no_data);

                    // Set label and count
                    countView.setText(getCurrentList(outerAdapter).size() + outerAdapter.context.getResources().getString(R.string.reminders));
                    labelView.setText(outerAdapter.context.getResources().getString(R.string.currently_running_reminder));

                    // If no items in currentList, show "No data" and hide grid
                    if (getCurrentList(outerAdapter) == null || getCurrentList(outerAdapter).isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText(outerAdapter.context.getResources().getString(R.string.no_reminder_found_for_current));
                        gridView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);

                        // Setup adapter
                        innerAdapter = new RemainderAdapter(outerAdapter.context, getCurrentList(outerAdapter), new RemainderAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull RecyclerView.ViewHolder child, int position) {
                                // Only this section opens the player on a plain click; the other
                                // sections leave onItemClick empty.
                                openPlayer(getCurrentList(outerAdapter), child, position);
                            }

                            @Override
                            public void onItemLongClick(@NonNull RecyclerView.ViewHolder child, int position) {
                                LiveChannelModelforsc reminder = (LiveChannelModelforsc) getCurrentList(outerAdapter).get(position);
                                View view = ((RemainderAdapter.RemainderViewHolder) child).itemView;
                                if (view != null) {
                                    // getAdapter reads innerAdapter when the long press happens,
                                    // not when the listener is created. By then the assignment has
                                    // completed, so the popup and any later delete act on this
                                    // grid's adapter.
                                    showPopupMenu(view, getCurrentList(outerAdapter), position, getAdapter(RecordingPanel.this));
                                }
                            }
                        });

                        // Keeps selectedPosition in step with the row the leanback grid reports as
                        // selected as focus moves with the remote or keys.
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                setSelectedPosition(position);
                            }
                        });

                        // The VerticalGridView gets a plain LinearLayoutManager, so rows are laid
                        // out as a single vertical list.
                        gridView.setLayoutManager(new LinearLayoutManager(outerAdapter.context));

                        gridView.setAdapter(innerAdapter);
                    }
                    break;

                // Same flow as type 99, but over todayList with its own empty message; a plain
                // click on a row does nothing here.
                case 100: // today's reminders
                    inflate(context, R.layout.layoutrecording, this);
                    dashboardContainer = findViewById(R.id.rcldashvoardvideos);
                    labelView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    noDataView = findViewById(R.id.text_no_data);

                    countView.setText(outerAdapter.todayList.size() + outerAdapter.context.getResources().getString(R.string.reminders));
                    labelView.setText("Today");

                    if (outerAdapter.todayList == null || outerAdapter.todayList.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText(outerAdapter.context.getResources().getString(R.string.no_reminder_found_for_today));
                        gridView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);

                        innerAdapter = new RemainderAdapter(outerAdapter.context, outerAdapter.todayList, new RemainderAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull RecyclerView.ViewHolder child, int position) {
                            }

                            @Override
                            public void onItemLongClick(@NonNull RecyclerView.ViewHolder child, int position) {
                                LiveChannelModelforsc reminder = outerAdapter.todayList.get(position);
                                View view = ((RemainderAdapter.RemainderViewHolder) child).itemView;
                                if (view != null) {
                                    showPopupMenu(view, outerAdapter.todayList, position, getAdapter(RecordingPanel.this));
                                }
                            }
                        });

                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                setSelectedPosition(position);
                            }
                        });

                        gridView.setLayoutManager(new LinearLayoutManager(outerAdapter.context));

                        gridView.setAdapter(innerAdapter);
                    }
                    break;

                // Tomorrow's section. The label and the empty message are set straight from
                // resource ids.
                case 101: // tomorrow
                    inflate(context, R.layout.layoutrecording, this);
                    labelView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    countView.setText(outerAdapter.tomorrowList.size() + outerAdapter.context.getResources().getString(R.string.reminders));
                    gridView = findViewById(R.id.recyclerView);
                    labelView.setText(R.string.tomorrow);
                    noDataView = findViewById(R.id.text_no_data);

                    // An empty list shows the tomorrow-specific message; otherwise the grid is
                    // wired exactly as in the other sections.
                    if (outerAdapter.tomorrowList == null || outerAdapter.tomorrowList.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        noDataView.setText(R.string.no_reminder_found_for_tomorrow);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        innerAdapter = new RemainderAdapter(outerAdapter.context, outerAdapter.tomorrowList, new RemainderAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull RecyclerView.ViewHolder child, int position) {
                            }

                            @Override
                            public void onItemLongClick(@NonNull RecyclerView.ViewHolder child, int position) {
                                LiveChannelModelforsc reminder = outerAdapter.tomorrowList.get(position);
                                View view = ((RemainderAdapter.RemainderViewHolder) child).itemView;
                                if (view != null) {
                                    showPopupMenu(view, outerAdapter.tomorrowList, position, getAdapter(RecordingPanel.this));
                                }
                            }
                        });

                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                setSelectedPosition(position);
                            }
                        });

                        gridView.setLayoutManager(new LinearLayoutManager(outerAdapter.context));

                        gridView.setAdapter(innerAdapter);
                    }


                    break;

                // The future section differs from the others. With no items it hides the grid,
                // label and count and sets no message, so the section shows no header at all; the
                // count and label are set only when there is data.
                case 102: // future
                    inflate(context, R.layout.layoutrecording, this);
                    labelView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    noDataView = findViewById(R.id.text_no_data);

                    if (outerAdapter.futureList == null || outerAdapter.futureList.isEmpty()) {
                        gridView.setVisibility(View.GONE);
                        labelView.setVisibility(GONE);
                        countView.setVisibility(GONE);
                    } else {
                        countView.setText(outerAdapter.futureList.size() + outerAdapter.context.getResources().getString(R.string.reminders));
                        labelView.setText("Future");
                        noDataView.setVisibility(View.GONE);
                        innerAdapter = new RemainderAdapter(outerAdapter.context, outerAdapter.futureList, new RemainderAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull RecyclerView.ViewHolder child, int position) {
                            }

                            @Override
                            public void onItemLongClick(@NonNull RecyclerView.ViewHolder child, int position) {
                                LiveChannelModelforsc reminder = outerAdapter.futureList.get(position);
                                View view = ((RemainderAdapter.RemainderViewHolder) child).itemView;
                                if (view != null) {
                                    showPopupMenu(view, outerAdapter.futureList, position, getAdapter(RecordingPanel.this));
                                }
                            }
                        });
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                setSelectedPosition(position);
                            }
                        });

                        gridView.setLayoutManager(new LinearLayoutManager(outerAdapter.context));

                        gridView.setAdapter(innerAdapter);
                    }
                    break;

                // Reminders that have already fired and ended, taken from alreadyList. A long
                // press is the only action on these rows.
                case 103: // reminded and ended
                    inflate(context, R.layout.layoutrecording, this);
                    labelView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    countView.setText(outerAdapter.alreadyList.size() + outerAdapter.context.getResources().getString(R.string.reminders));
                    gridView = findViewById(R.id.recyclerView);
                    labelView.setText(R.string.reminded_and_ended);
                    noDataView = findViewById(R.id.text_no_data);

                    if (outerAdapter.alreadyList == null || outerAdapter.alreadyList.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText(R.string.no_reminder_found);
                        gridView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        innerAdapter = new RemainderAdapter(outerAdapter.context, outerAdapter.alreadyList, new RemainderAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull RecyclerView.ViewHolder child, int position) {
                            }

                            @Override
                            public void onItemLongClick(@NonNull RecyclerView.ViewHolder child, int position) {
                                LiveChannelModelforsc reminder = outerAdapter.alreadyList.get(position);
                                View view = ((RemainderAdapter.RemainderViewHolder) child).itemView;
                                if (view != null) {
                                    showPopupMenu(view, outerAdapter.alreadyList, position, getAdapter(RecordingPanel.this));
                                }
                            }
                        });

                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                setSelectedPosition(position);
                            }
                        });

                        gridView.setLayoutManager(new LinearLayoutManager(outerAdapter.context));

                        gridView.setAdapter(innerAdapter);
                    }


                    break;
            }
        }

        /**
         * Builds a focusable popup anchored on the long-pressed row, offering Delete and Close.
         * The list, position and adapter are captured when the popup opens and passed on to
         * confirmDelete, so the reminder deleted is the one that was pressed.
         */
        public final void showPopupMenu(View anchorView, List<LiveChannelModelforsc> mLiveChannelModels, int position, RemainderAdapter adapter) {
            // Dismiss previous popup if any
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            // Inflate popup layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent because the PopupWindow supplies the container. The
            // window's width comes from popup_dialog_width, its height wraps the option list, and
            // its last argument makes it focusable so it takes key focus.
            View popupView = inflater.inflate(R.layout.layout_popup, null);

            RecyclerView recyclerPopup = popupView.findViewById(R.id.recycler_popup);
            recyclerPopup.setLayoutManager(new LinearLayoutManager(context));

            // Create popup window
            popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            LiveChannelModelforsc item = mLiveChannelModels.get(position);

            // Popup options
            ArrayList<String> options = new ArrayList<>();
            options.add(context.getString(R.string.str_delete));
            options.add(context.getString(R.string.popup_close));

            PopupMenuAdapter popupAdapter = new PopupMenuAdapter(context, options, new PopupMenuAdapter.PopupMenuListener() {
                @Override
                public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder child, int optionPosition) {
                    // Options are matched by comparing their text with the same string resource,
                    // so the check works in any locale. Close needs no branch of its own, because
                    // every click ends by dismissing the popup.
                    String clickedText = options.get(optionPosition);

                    if (clickedText.equals(context.getString(R.string.str_delete))) {
                        // Passes an empty dialog message, along with the list, position and
                        // adapter captured when the popup opened.
                        confirmDelete("", mLiveChannelModels, position, adapter);
                    }
                    // Dismisses the popup after either option is chosen.
                    getPopupWindow(RecordingPanel.this).dismiss();
                }
            });

            // The drop-down offsets move the popup right by half the anchor's width and up by its
            // full height. For a 400 by 100 pixel row they are (200, -100), so the popup starts at
            // the row's horizontal middle, level with its top edge rather than below it.
            recyclerPopup.setAdapter(popupAdapter);

            // Show popup window below the anchorView
            if (popupWindow != null && anchorView != null)
                popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight());

        }

        /**
         * Shows a dialog through DialogUtils. Nothing is removed until onDialogDone is called, so
         * the list, the database and the alarm stay as they are until then.
         */
        public final void confirmDelete(String sMessage, List<LiveChannelModelforsc> mLiveChannelModels, int position, RemainderAdapter adapter) {
            DialogUtils.showDialog(context, sMessage, new DialogCallbacks.OnDialogOnlyListener() {
                @Override
                public void onDialogDone(Dialog dialog) {
                    // The reminder is read before the row is removed, because removal shifts later
                    // rows down and the index would then point at the next reminder.
                    LiveChannelModelforsc reminder = (LiveChannelModelforsc) mLiveChannelModels.get(position);
                    // The row leaves the list only when an adapter was passed. The list is the
                    // outer adapter's own field, so the outer list shrinks as well, and
                    // notifyDataSetChanged redraws the whole grid.
                    if (adapter != null) {
                        mLiveChannelModels.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    // Database and alarm cleanup run even when no adapter was passed.
                    removeReminder(reminder);
                    // The host is notified right after the removal task has been started.
                    if (listener != null) listener.onDataChanged();
                    mLiveChannelModels.size();
                }
            });
        }


        /**
         * Deletes the reminder's records by uid, then cancels its alarm and shows a toast; a null
         * model does nothing. The lint suppression covers the anonymous task, which holds
         * references to the panel and its context.
         */
        @SuppressLint("StaticFieldLeak")
        public final void removeReminder(final LiveChannelModelforsc reminderModel) {
            if (reminderModel != null) {
                new BackgroundTask<Void, Void>() {

                    @Override
                    public Void process(final Void... unused) {
                        // process does the repository work. onResult receives its result
                        // afterwards, so the alarm is cancelled only once the records have been
                        // cleared.
                        PlaylistRepository db = PlaylistRepository.initInstance(context);
                        db.clearLiveRecordsByUid(reminderModel.getUid());
                        return null;
                    }

                    @Override
                    public void onResult(final Void result) {
                        super.onResult(result);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // Rebuilds the service intent and request code used when scheduling
                        // (CommonMethods.setScheduleEpg: the row's ids). AlarmManager cancels only
                        // an alarm whose PendingIntent matches on both.
                        Intent intentAlarm = new Intent(context, MyIntentService.class);

                        PendingIntent pendingIntent;
                        // On Android 12 and later, FLAG_NO_CREATE makes getService return null
                        // when no matching PendingIntent exists, hence the null check before
                        // cancelling. The older branch uses FLAG_UPDATE_CURRENT, which creates one
                        // if needed; cancelling a PendingIntent with no alarm behind it has no
                        // effect.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Log.e(TAG, "newNotification if....: ");
                            pendingIntent = PendingIntent.getService(context, (int) reminderModel.getIds(), intentAlarm, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_NO_CREATE);
                        } else {
                            pendingIntent = PendingIntent.getService(context, (int) reminderModel.getIds(), intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        if (pendingIntent != null)
                            alarmManager.cancel(pendingIntent);
                        // The toast is shown whether or not a matching alarm was found.
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();
                    }
                }.execute(new Void[0]);
            }
        }

        /**
         * Called only from the grid selection listeners.
         */
        private void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        /**
         * Starts RemainderTVActivity in full-screen live mode for the reminder at position. It
         * passes the connection info, the group name all and the chosen channel model as extras.
         */
        public final void openPlayer(List<LiveChannelModelforsc> mLiveChannelModels, @NonNull RecyclerView.ViewHolder child, int position) {
            LiveChannelModelforsc liveChannelModel = mLiveChannelModels.get(position);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", liveChannelModel);
            context.startActivity(intent);
        }

        /**
         * Reads the panel's popupWindow field from inside the popup's click listener.
         */
        private PopupWindow getPopupWindow(RecordingPanel parent) {
            return parent.popupWindow;
        }

        /**
         * Reads the panel's innerAdapter field at the time it is called. The result is null when
         * the section was built with an empty list.
         */
        private RemainderAdapter getAdapter(RecordingPanel adapterRef) {
            return adapterRef.innerAdapter;
        }
    }
}
