/*
 * Runs a multi-screen live TV view, where several players share one screen as tiles and one of
 * them can be enlarged. After a connection-type check and a confirm dialog, applyLayoutType adds
 * tiles to a FlowLayout. Each tile is a FrameLayout whose generated id also serves as the
 * container of a MultiScreenFragment. Clicks and long presses on a tile either open a channel
 * chooser in a separate container or act on the playing fragment. The shared fields
 * selectedContainerId and activeContainerIds track which tile the chooser will fill and which
 * tiles hold a channel. onVideoAdded moves a tile's player view into a full-screen layout, and
 * restoreFromBigScreen moves it back.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.CatchupChannelFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment;
import com.zalnotec.androidx.videoplayer.fragments.MultiScreenFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;

import app.activity.BaseActivity;
import app.analytics.AnalyticsManager;
import app.common.Analytics2;
import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import adapters.PopupMenuAdapter;

/**
 * Acts as the click listener for the full-screen layout and the info panel only; each tile gets
 * its own click, long-click and focus listeners in createFrame.
 */
public class MultiScreenActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "MultiScreenActivity";
    public FrameLayout parentFullScreenLayout;
    public MultiScreenActivity instance;
    public FrameLayout fullScreenLayout;
    /**
     * True from playOnBigScreen until restoreFromBigScreen; onBackPressed checks it to decide
     * whether back leaves the enlarged player or asks to exit.
     */
    public boolean isBigScreenPlaying;
    /**
     * Tile whose first child was moved into fullScreenLayout; restoreFromBigScreen returns that
     * child to this tile.
     */
    public View lastLargePlayerView;
    public FlowLayout flowLayout;
    /**
     * addFrameView pre-increments this, so tiles get ids 1, 2, 3 and so on. Only addFrameView
     * changes it, so a later call keeps numbering from the last id.
     */
    public int frameCount = 0;

    public ConnectionInfoModel connectionInfo;
    /**
     * Tile last clicked; onBackPressed gives focus back to it when leaving the enlarged player.
     */
    public View focusedView;
    public PopupWindow popupWindow;
    public FragmentManager fragmentManager;
    /**
     * List fragment shown in the extra container (category or catch-up list), or null once closed;
     * onBackPressed and onKeyDown branch on its type.
     */
    public Fragment currentFragment;
    public FrameLayout extraFragmentContainer;
    /**
     * Tile the channel chooser will fill, with -1 meaning none. Being static, its value is shared
     * by every instance of this activity.
     */
    public static int selectedContainerId = -1;
    /**
     * Tile that last received focus, a click or a chosen channel.
     */
    public static int focusedContainerId = -1;
    /**
     * Ids of tiles that have a channel assigned; the popup menu and tile clicks offer different
     * actions depending on membership.
     */
    public ArrayList<Integer> activeContainerIds = new ArrayList<>();
    public RelativeLayout infoLayout;
    public WDate liveDate;
    public WDigitalClock liveClock;
    public TextView channelNameText, channelNumber;
    public ImageView channelLogo;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgTime, currentEpgName, currentEpgDescription, nextEpgTime, nextEpgName;
    public TextView headerText;
    public TextView secondNextEpgTime, secondNextEpgName;
    public ProgressBar epgProgress;
    public TextView noEpgText;
    /**
     * Built in initData and given the time zone stored in preferences; used for every programme
     * time range in the info panel.
     */
    public SimpleDateFormat timeFormat;
    /**
     * One handler kept for the panel hide so that each new click on the full-screen layout can
     * cancel the previous pending hide.
     */
    private final Handler infoHideHandler = new Handler();

    /**
     * Given to both list fragments. A chosen channel closes the chooser and loads into the
     * selected tile; a chosen group swaps the category list for a catch-up list of that group.
     */
    public DialogCallbacks.OnChannelSelectedListener channelSelectedListener = new DialogCallbacks.OnChannelSelectedListener() {
        @Override
        public void onChannelSelected(LiveChannelWithEpgModel channel) {
            // Closing first hides the overlay and sets currentFragment to null, so back and key
            // handling stop treating a list as open.
            closeExtraFragment();
            // The contains check keeps each tile id in the list at most once when a tile's channel
            // is changed.
            if (!activeContainerIds.contains(selectedContainerId)) {
                activeContainerIds.add(selectedContainerId);
            }
            if (selectedContainerId != -1) {
                addMultiScreenFragment(selectedContainerId, channel);
            }
        }

        @Override
        public void onChannelName(String groupName) {
            // Replaces inside the same extra container, so currentFragment becomes the catch-up
            // list and back then returns to the category list.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            currentFragment = CatchupChannelFragment.newInstance(connectionInfo, groupName, channelSelectedListener);
            fragmentTransaction.replace(R.id.extra_fragment_container, currentFragment, currentFragment.getClass().getName());
            fragmentTransaction.commit();

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);
        instance = this;
        UtilMethods.setupFullScreen(MultiScreenActivity.this);
        // Views are bound before initData, since its dialogs end in applyLayoutType, which adds
        // tiles to flowLayout.
        findViews();
        initData();

        Analytics2.getInstance().logEvent("ACTIVITY ", "Multi-Screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: called");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps analytics tied to the time the
        // activity is visible.
        AnalyticsManager.getInstance().registerActivity(MultiScreenActivity.this);
        Analytics2.getInstance().startTracking();
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance().unregisterActivity();
        Analytics2.getInstance().logEndEvent("Multiscreen", "EXO");
    }


    private void findViews() {
        flowLayout = findViewById(R.id.flowLayout);
        extraFragmentContainer = findViewById(R.id.extra_fragment_container);
        fullScreenLayout = findViewById(R.id.full_screen_layout);
        parentFullScreenLayout = findViewById(R.id.parent_full_screen_layout);
        //info views
        infoLayout = findViewById(R.id.rl_info);
        liveDate = findViewById(R.id.live_date);
        liveClock = findViewById(R.id.live_clock);
        channelNameText = findViewById(R.id.live_classic_channel_name);
        channelNumber = findViewById(R.id.live_full_channel_no);
        channelLogo = findViewById(R.id.live_full_channel_logo);
        epgDetailsLayout = findViewById(R.id.ll_epg_details);
        currentEpgTime = findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = findViewById(R.id.live_classic_current_epg_description);
        epgProgress = findViewById(R.id.live_classic_epg_progress);
        nextEpgTime = findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = findViewById(R.id.live_classic_no_epg);
        fullScreenLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
    }

    private void initData() {
        // The format comes from CommonMethods, and the zone is replaced with the preference's zone
        // id, so all programme times show in that zone.
        timeFormat = CommonMethods.getTimeFormat(instance);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        fragmentManager = getSupportFragmentManager();
        // The same extra key is written when this activity restarts itself and when
        // StandaloneActivity is launched.
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        showMultiInstructionDialog();
    }

    /**
     * Fills the info panel from a channel's data; a null channel leaves every field as it was.
     */
    private void bindChannelInfo(LiveChannelWithEpgModel channel) {
        boolean isEpgShown = true;
        if (channel != null) {
            LiveChannelModel liveChannelModel = channel.getLiveTVModel();

            channelNameText.setText(liveChannelModel.getName());
            channelNameText.setSelected(true);
            channelNumber.setText(String.valueOf((int) liveChannelModel.getNum()));

            // Both placeholder and error use the TV icon, so a slow, missing or failing logo URL
            // shows the icon.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_smart_tv_svg);
            options.error(R.drawable.ic_smart_tv_svg);
            Glide.with(instance).load(liveChannelModel.getStream_icon()).apply(options).into(channelLogo);

            if (channel.getEpg_list() != null && channel.getEpg_list().size() > 0) {
                noEpgText.setVisibility(View.GONE);
                epgDetailsLayout.setVisibility(View.VISIBLE);

                // Shows the current programme and the next two that have not ended yet
                nextEpgName.setText("");
                // The next and second-next slots are blanked before the loop, so that when fewer
                // than three programmes remain, text from a channel bound earlier does not stay.
                nextEpgTime.setText("");
                secondNextEpgName.setText("");
                secondNextEpgTime.setText("");
                // showCount is the number of slots already filled: 0 fills the current slot, 1 the
                // next, 2 the second-next. Entries that have already ended are skipped. Example:
                // end times 9:00, 10:00, 11:00, 12:00, 13:00 at 10:30 put the 11:00 entry in the
                // current slot, the 12:00 entry next and the 13:00 entry second-next, then the
                // loop breaks.
                int showCount = 0;
                boolean hasFoundUpcoming = false;
                for (int i = 0; i < channel.getEpg_list().size(); i++) {
                    EPGModel epgModel = channel.getEpg_list().get(i);
                    if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                        if (showCount == 0) {
                            hasFoundUpcoming = true;
                            showCount++;
                            currentEpgName.setText(epgModel.getProgramme_title());
                            currentEpgDescription.setText(epgModel.getProgramme_desc());
                            currentEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()),
                                    timeFormat.format(epgModel.getEnd_time())));
                            long epgStartMillis = epgModel.getStart_time();
                            long epgEndMillis = epgModel.getEnd_time();
                            // Bar max is the programme length and progress is the time elapsed
                            // since its start. Example: 10:00 to 11:00 viewed at 10:15 gives max
                            // 3,600,000 and progress 900,000, a quarter-full bar.
                            long currentEpgDuration = (epgEndMillis - epgStartMillis);
                            long diffMillis = System.currentTimeMillis() - epgStartMillis;
                            epgProgress.setMax((int) (currentEpgDuration));
                            epgProgress.setProgress((int) diffMillis);
                        } else if (showCount == 1) {
                            hasFoundUpcoming = true;
                            showCount++;
                            nextEpgName.setText(epgModel.getProgramme_title());
                            nextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()),
                                    timeFormat.format(epgModel.getEnd_time())));
                        } else if (showCount == 2) {
                            // No increment is needed here, because the break ends the loop after
                            // the third slot.
                            hasFoundUpcoming = true;
                            secondNextEpgName.setText(epgModel.getProgramme_title());
                            secondNextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()),
                                    timeFormat.format(epgModel.getEnd_time())));
                            break;
                        }
                    }
                }

                // Reached when every entry has already ended; all slots are cleared and the no-EPG
                // text replaces the details.
                if (!hasFoundUpcoming) {
                    currentEpgName.setText("");
                    currentEpgDescription.setText("");
                    currentEpgTime.setText("");
                    nextEpgName.setText("");
                    nextEpgTime.setText("");
                    secondNextEpgName.setText("");
                    secondNextEpgTime.setText("");
                    noEpgText.setVisibility(View.VISIBLE);
                    epgDetailsLayout.setVisibility(View.GONE);
                }
            } else {
                // A null or empty programme list shows the no-EPG text directly.
                noEpgText.setVisibility(View.VISIBLE);
                epgDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back unwinds one layer at a time: catch-up list, category list, info panel, enlarged
        // player, and finally the exit dialog.
        if (currentFragment instanceof CatchupChannelFragment) {
            // Back from the catch-up list reopens the category list for the same tile instead of
            // closing the chooser.
            openLiveChannelList(selectedContainerId);
        } else if (currentFragment instanceof LiveCategoryFragment) {
            closeExtraFragment();
        } else if (infoLayout.getVisibility() == View.VISIBLE) {
            infoLayout.setVisibility(View.GONE);
            // Focus goes back to the full-screen layout so that the next click there reopens the
            // panel.
            fullScreenLayout.requestFocus();
        } else if (isBigScreenPlaying) {
            // The tile clicked earlier is focused before the player view is moved back into it.
            if (focusedView != null) {
                focusedView.requestFocus();
            }
            restoreFromBigScreen();
        } else {
            confirmExit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.full_screen_layout) {
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.requestFocus();
            Handler handler = infoHideHandler;
            handler.removeCallbacksAndMessages(null);
            // Each click cancels any pending hide and posts a new one after 5000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Actions to be performed after the delay
                    // This code will run on the main thread
                    infoLayout.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (id == R.id.rl_info) {
            // Hides at once; the hide still pending on infoHideHandler later sets GONE again,
            // which has no further effect.
            infoLayout.setVisibility(View.GONE);
            fullScreenLayout.requestFocus();
        }
    }

    /**
     * Portal and onestream connections look up the connection limit first; playlists get a plain
     * confirm dialog. Either path reaches applyLayoutType only after the user confirms. Any other
     * type, or missing connection info, is only logged, and no tiles are created.
     */
    public final void showMultiInstructionDialog() {

        if (connectionInfo != null) {

            Log.e(TAG, "showMultiInstructionDialog: 1");
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream")) {
                Log.e(TAG, "showMultiInstructionDialog: 2" + connectionInfo.toString());
                showConnectionLimitDialog();
            } else if (connectionInfo.getType().equalsIgnoreCase("playlist")) {
                Log.e(TAG, "showMultiInstructionDialog: 3");
                DialogUtils.showConfirmDialog(instance, "Please make sure your playlist supports multiple request at a time.", () -> applyLayoutType());
            } else {
                Log.e(TAG, "showMultiInstructionDialog:  else");
            }
        } else {
            Log.e(TAG, "showMultiInstructionDialog: connectionInfoModel is null");
        }
    }

    /**
     * The result type is Void, so process stores the looked-up user in a field of the anonymous
     * task, and onResult reads it from there.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showConnectionLimitDialog() {

        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfo;

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // The dialog appears only when both the user record and its max connection are
                // present; otherwise only logging happens and no tiles are added.
                if (xstreamUserInfo != null && xstreamUserInfo.getMax_connection() != null) {
                    DialogUtils.showConfirmDialog(instance,
                            getString(R.string.multiscreen_popup_msg, xstreamUserInfo.getMax_connection(),
                                    xstreamUserInfo.getMax_connection()), new DialogCallbacks.OnSimpleActionListener() {
                                @Override
                                public void onAction() {
                                    applyLayoutType();
                                }
                            });
                } else if (xstreamUserInfo != null)
                    Log.e(TAG, "onPostExecute: xstreamUserInfoModel is not null " + xstreamUserInfo.toString());
                else
                    Log.e(TAG, "onPostExecute: xstreamUserInfoModel is null  or xstreamUserInfoModel.getMax_connection() is null");
            }

            @Override
            public Void process(Void... voids) {
                // The lookup key is the parent profile id in parent profile mode, and the
                // connection's uid otherwise.
                if (CommonMethods.isParentProfileMode(remoteConfig)) {
                    xstreamUserInfo = AppDatabase.initInstance(instance).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    xstreamUserInfo = AppDatabase.initInstance(instance).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute2();
    }

    /**
     * Exit finishes the activity. Continue starts a fresh copy with the same connection info and
     * finishes this one, which reruns the setup dialog and builds new tiles.
     */
    public final void confirmExit() {
        DialogUtils.showExitDialog(instance, new DialogCallbacks.OnExitListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onContinue() {
                Intent intent = new Intent(instance, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Maps a layout type to a tile count: TYPE_1 gives 2, TYPE_2 and TYPE_3 give 4, TYPE_4 and
     * TYPE_5 give 3, and TYPE_6 gives 6. Any other value gives 0 tiles. The type comes from a
     * layout dialog when custom layouts are enabled, and from the saved preference otherwise.
     */
    public final void applyLayoutType() {

        if (MyApplication.getInstance().getPrefManager().isCustomLayoutEnabled()) {
            DialogUtils.showLayoutDialog(instance, new DialogCallbacks.OnIntResultListener() {
                @Override
                public void onIntResult(int result) {
                    UtilMethods.logDebug("multi1231_layoutType", String.valueOf(result));
                    int screenCount = 0;
                    if (result == FlowLayout.LAYOUT_TYPE_1) {
                        screenCount = 2;
                    } else if (result == FlowLayout.LAYOUT_TYPE_2 || result == FlowLayout.LAYOUT_TYPE_3) {
                        screenCount = 4;
                    } else if (result == FlowLayout.LAYOUT_TYPE_4 || result == FlowLayout.LAYOUT_TYPE_5) {
                        screenCount = 3;
                    } else if (result == FlowLayout.LAYOUT_TYPE_6) {
                        screenCount = 6;
                    }
                    UtilMethods.logDebug("multi1231_screenCount", String.valueOf(screenCount));
                    Analytics2.logEventWithContext("MULTISCREEN SCREEN COUNT:" + screenCount, MultiScreenActivity.this);
                    for (int i = 0; i < screenCount; i++) {
                        addFrameView();
                    }
                    flowLayout.setCurrentLayoutType(result);
                }
            });
        } else {
            int result = MyApplication.getInstance().getPrefManager().getLayoutType();
            int screenCount = 0;
            if (result == FlowLayout.LAYOUT_TYPE_1) {
                screenCount = 2;
            } else if (result == FlowLayout.LAYOUT_TYPE_2 || result == FlowLayout.LAYOUT_TYPE_3) {
                screenCount = 4;
            } else if (result == FlowLayout.LAYOUT_TYPE_4 || result == FlowLayout.LAYOUT_TYPE_5) {
                screenCount = 3;
            } else if (result == FlowLayout.LAYOUT_TYPE_6) {
                screenCount = 6;
            }
            UtilMethods.logDebug("multi1231_screenCount", String.valueOf(screenCount));
            Analytics2.logEventWithContext("MULTISCREEN SCREEN COUNT:" + screenCount, instance);
            for (int i = 0; i < screenCount; i++) {
                addFrameView();
            }
            flowLayout.setCurrentLayoutType(result);
        }

    }

    public final void addFrameView() {
        // Pre-increment means the first tile gets id 1.
        int id = ++frameCount;
        View frameLayout = createFrame(id);
        flowLayout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tile is in the view tree now, so its id can hold the fragment.
        addMultiScreenFragment(id, null);
    }

    /**
     * Builds one tile. It is focusable in touch mode so D-pad and touch can both focus it. Its id
     * lets fragment transactions and findViewById target it as a container.
     */
    public final View createFrame(final int containerId) {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundResource(R.drawable.bg_multi_player);
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);

        // Set a unique ID for the FrameLayout
        frameLayout.setId(containerId);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: frameLayout " + frameLayout.getId());
                // Stored so that back can return focus here after the enlarged player closes.
                focusedView = frameLayout;
                onFlowFragmentClick(containerId);
            }
        });
        frameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemLongPress(view, containerId);
                return true;
            }
        });
        // Gaining focus unmutes the tile's fragment and records it as focused, while losing focus
        // mutes it, so moving focus between tiles moves the sound with it.
        frameLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e(TAG, "onFocusChange: called---" + hasFocus);
                Fragment fragment = fragmentManager.findFragmentById(containerId);

                if (fragment instanceof MultiScreenFragment) {
                    if (hasFocus) {
                        focusedContainerId = containerId;
                        ((MultiScreenFragment) fragment).turnOnVolume();
                    } else {
                        ((MultiScreenFragment) fragment).muteAudio();
                    }
                }
            }
        });

        return frameLayout;
    }

    public final void showPopupMenu(final View view, final int containerId) {
        // Any earlier popup is dismissed so that only one menu is open at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView popupRecyclerView = popupView.findViewById(R.id.recycler_popup);
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(instance));
        popupWindow = new PopupWindow(popupView,
                (int) getResources().getDimension(R.dimen.popup_dialog_width),
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
        );

        ArrayList<String> items = new ArrayList<>();
        // A tile with a channel offers full screen, change, stop and aspect ratio; an empty tile
        // offers only add. Both get close.
        if (activeContainerIds.contains(containerId)) {
            items.add(getString(R.string.multi_do_full_screen));
            items.add(getString(R.string.multi_change_media));
            items.add(getString(R.string.multi_stop_media));
            items.add(getString(R.string.change_aspect_ratio));
        } else {
            items.add(getString(R.string.multi_add_media));
        }
        items.add(getString(R.string.popup_close));
        // Set up RecyclerView adapter with your items
        popupRecyclerView.setAdapter(new PopupMenuAdapter(instance, items, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder holder, int position) {
                // Handle item click based on item content
                String selectedItem = items.get(position);
                if (selectedItem.equals(getString(R.string.multi_add_media))) {
                    openLiveChannelList(containerId);
                } else if (selectedItem.equals(getString(R.string.multi_change_media))) {
                    openLiveChannelList(containerId);
                } else if (selectedItem.equals(getString(R.string.change_aspect_ratio))) {
                    Fragment fragment = fragmentManager.findFragmentById(containerId);
                    if (fragment != null) {
                        ((MultiScreenFragment) fragment).autoAdjustAspectRatio();
                    }
                } else if (selectedItem.equals(getString(R.string.multi_stop_media))) {
                    // Integer.valueOf makes ArrayList.remove take an object, not an index. A plain
                    // int 3 would remove whatever sits at index 3 instead of the id 3.
                    activeContainerIds.remove(Integer.valueOf(containerId));
                    // Replacing with a fragment that has no channel turns the tile back into an
                    // empty one.
                    addMultiScreenFragment(containerId, null);
                } else if (selectedItem.equals(getString(R.string.multi_do_full_screen))) {
                    Fragment fragment = fragmentManager.findFragmentById(containerId);
                    startActivity(new Intent(instance, StandaloneActivity.class)
                            .putExtra("liveChannelWithEpgModel", ((MultiScreenFragment) fragment).getChannelModel())
                            .putExtra("connectionInfoModel", connectionInfo));
                }
                // The close item matches no branch above, so it only reaches this dismiss.
                popupWindow.dismiss();
            }
        }));
        // Show the popup below the pressed view
        if (popupWindow != null) {
            if (view != null) {
                // The offset puts the menu 100 px to the right, raised by half the tile's height
                // so it sits over the tile's middle.
                popupWindow.showAsDropDown(view, 100, -(view.getHeight() / 2));
            }
        }

    }

    /**
     * Creates a MultiScreenFragment for the tile, with a null channel meaning an empty tile. Its
     * click callbacks route back into this activity's tile handlers.
     */
    public final Fragment addMultiScreenFragment(int containerId, LiveChannelWithEpgModel channel) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Random random = new Random();
        // nextInt(9) returns 0 to 8, so the value passed as player view type lies from 2 to 10.
        int randomNumberPlayerViewType = random.nextInt(9) + 2;
        Fragment fragment = MultiScreenFragment.newInstance(containerId, channel, new MultiScreenFragment.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int id) {
                onItemLongPress(view, id);
            }

            @Override
            public void onItemClick(int containerId) {
                onFlowFragmentClick(containerId);
                Log.e(TAG, "onfragclick:id: " + containerId);
            }

        }, randomNumberPlayerViewType);
        // replace drops whatever fragment the tile held. commitNow attaches the new one before
        // returning, so findFragmentById on this id sees it right away.
        fragmentTransaction.replace(containerId, fragment, "");
        fragmentTransaction.commitNow();
        return fragment;
    }

    /**
     * On a tile with a channel, the first click focuses and unmutes it if muted, and a click on an
     * unmuted tile opens it in StandaloneActivity. On an empty tile, the click opens the channel
     * chooser.
     */
    public final void onFlowFragmentClick(int containerId) {

        Log.e(TAG, "onFlowFragmentClick: called:" + containerId);
        if (activeContainerIds.contains(containerId)) {

            focusedContainerId = containerId;
            MultiScreenFragment fragment = (MultiScreenFragment) fragmentManager.findFragmentById(containerId);
            if (!fragment.isAudioEnabled()) {
                findViewById(containerId).requestFocus();
                fragment.turnOnVolume();
            } else {
                instance.startActivity(new Intent(instance, StandaloneActivity.class)
                        .putExtra("liveChannelWithEpgModel", fragment.getChannelModel())
                        .putExtra("connectionInfoModel", connectionInfo));
            }
        } else {
            openLiveChannelList(containerId);
        }
    }

    public final void onItemLongPress(View view, int containerId) {
        showPopupMenu(view, containerId);
    }

    public void openLiveChannelList(int containerId) {
        Log.e(TAG, "openLiveChannelList: called");
        // Recording the tile here is what later lets onChannelSelected know which tile to fill.
        selectedContainerId = containerId;
        focusedContainerId = containerId;
        extraFragmentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        currentFragment = LiveCategoryFragment.newInstance(connectionInfo, "multi_screen", channelSelectedListener, false);
        fragmentTransaction.replace(R.id.extra_fragment_container, currentFragment, currentFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Hides and clears the chooser container, removes the list fragment and forgets it, so later
     * back presses skip the list branches.
     */
    public final void closeExtraFragment() {
        extraFragmentContainer.setVisibility(View.GONE);
        // removeAllViews clears the fragment's views at once, while the commit below removes the
        // fragment itself later.
        extraFragmentContainer.removeAllViews();
        if (currentFragment != null) {
            fragmentManager.beginTransaction().remove(currentFragment).commit();
        }
        currentFragment = null;
    }

    /**
     * Makes the given tile both selected and focused, enlarges its player, then shows its channel
     * info for five seconds.
     */
    public final void onVideoAdded(int videoAddedViewId) {
        UtilMethods.logDebug("multu123__", "videoAddedViewId");
        selectedContainerId = videoAddedViewId;
        focusedContainerId = videoAddedViewId;
        lastLargePlayerView = findViewById(videoAddedViewId);
        UtilMethods.logDebug("multu123__", String.valueOf(lastLargePlayerView));
        playOnBigScreen();
        Fragment fragment = fragmentManager.findFragmentById(selectedContainerId);
        UtilMethods.logDebug("multi1234_ff", String.valueOf(fragment));
        if (fragment instanceof MultiScreenFragment) {
            bindChannelInfo(((MultiScreenFragment) fragment).getChannelModel());
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.requestFocus();
            // This hide is posted on a new handler, so clicks on the full-screen layout cancel
            // only their own pending hide, not this one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Actions to be performed after the delay
                    // This code will run on the main thread
                    infoLayout.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    /**
     * Moves a tile's player view into fullScreenLayout, shows the full-screen parent and unmutes
     * the selected tile's fragment. Nothing happens without a stored tile.
     */
    public final void playOnBigScreen() {
        if (lastLargePlayerView != null) {
            if (fullScreenLayout != null)
                fullScreenLayout.removeAllViews();
            Log.e(TAG, "playOnBigScreen: lastLargePlayerView is not null ");
            // The child is read before removeAllViews, which detaches it. A view may have only one
            // parent, so it must leave the tile before it can be added to fullScreenLayout.
            View playerView = ((ViewGroup) lastLargePlayerView).getChildAt(0);
            Log.e(TAG, "playOnBigScreen: " + ((ViewGroup) lastLargePlayerView).getChildCount());
            ((ViewGroup) lastLargePlayerView).removeAllViews();
            parentFullScreenLayout.setVisibility(View.VISIBLE);
            if (playerView != null) {
                fullScreenLayout.addView(playerView);
            }
            isBigScreenPlaying = true;
            Fragment fragment = fragmentManager.findFragmentById(selectedContainerId);
            UtilMethods.logDebug("multi1234_ff", String.valueOf(fragment));
            UtilMethods.logDebug("multi1234_playOnBigScreen", "playOnBigScreen");
            if (fragment instanceof MultiScreenFragment) {
                ((MultiScreenFragment) fragment).turnOnVolume();
            }
        } else {
            Log.e(TAG, "playOnBigScreen: lastLargePlayerView is null ");
        }
    }

    /**
     * Moves the first child of fullScreenLayout back into the stored tile, hides the full-screen
     * parent and info panel, and asks the selected fragment to reset its player state.
     */
    public final void restoreFromBigScreen() {
        if (lastLargePlayerView != null) {
            View playerView = fullScreenLayout.getChildAt(0);
            fullScreenLayout.removeAllViews();
            ((ViewGroup) lastLargePlayerView).addView(playerView);
            parentFullScreenLayout.setVisibility(View.GONE);
            isBigScreenPlaying = false;
            Fragment fragment = fragmentManager.findFragmentById(selectedContainerId);
            UtilMethods.logDebug("multi1234_ff", String.valueOf(fragment));
            infoLayout.setVisibility(View.GONE);
            if (fragment instanceof MultiScreenFragment) {
                ((MultiScreenFragment) fragment).resetPlayerState();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // DPAD_CENTER is left out of the check below, so it still reaches the list while other
        // keys are consumed.
        UtilMethods.logDebug("click123_", String.valueOf(currentFragment));
        // Swallow keys while the category list shows its empty-arrangement layout
        if (currentFragment instanceof LiveCategoryFragment && keycode != KeyEvent.KEYCODE_DPAD_CENTER &&
                ((LiveCategoryFragment) currentFragment).noArrangementLayout.getVisibility() == View.VISIBLE) {
            UtilMethods.logDebug("click123_", "onKeyDown");
            return true;
        }

        return super.onKeyDown(keycode, event);
    }
}
