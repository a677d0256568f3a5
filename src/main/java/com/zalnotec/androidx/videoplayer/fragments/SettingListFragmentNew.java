/*
 * Shows the app's settings as a focusable grid of items and opens the matching screen when one is
 * chosen. The items come from the remote config and the connection type. onCreate takes the
 * hosting SettingListActivity and the arguments. onCreateView binds the layout's fixed rows, then
 * setupSettingList builds the item list, attaches the adapter and shows or hides those rows by the
 * same config checks. Each onResume connects a billing manager; when purchases load and any
 * product or subscription is found, the premium item (constant 26) is removed from the shared list
 * and the adapter is refreshed. The grid's selection listener records the focused position, which
 * handleKeyDown uses to move D-pad up from the first items to the header's back icon.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PurchaseActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SettingModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.util.ArrayList;

import billing.BillingManager;
import billing.ProductInfo;

import app.common.Analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.CommonMethods;

import adapters.SettingListAdapter;

public class SettingListFragmentNew extends Fragment implements View.OnClickListener {

    public static final String TAG = "SettingListFragmentNew";
    /**
     * handleKeyDown treats positions below this as the top of the grid. With the 5-column phone
     * layout that is exactly the first row: position 4 qualifies and position 5 does not.
     */
    public static final int FOCUS_THRESHOLD = 5;
    public LiveVerticalGridView settingGrid;
    public SettingListAdapter settingAdapter;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String paramOne;
    public LinearLayout llAboutUs, llPlayerSelection, llExternalPlayer, llClearCache, llChangeLanguage, llPrivacyPolicy, llSupportUs, llStreamFormat,
            llCheckUpdate, llSpeedTest, llRefreshData, llAppPlugin, llGeneralSettings, llDeviceType, llLiveChatSupport, llShareScreen, llParentalControl,
            llTimeFormat;

    public RecyclerView settingRecyclerView;
    public SettingListActivity settingActivity;
    public String paramTwo;
    public View supportLine, viewPrivacyLine, viewClearCache, viewStreamFormat, viewShareScreen, deviceView;
    /**
     * A single list is shared by buildSettingItems, the adapter, the click handler and the
     * purchase handler, so removing an entry here changes what the grid shows once the adapter is
     * notified.
     */
    public ArrayList<SettingModel> settingModels;
    /**
     * Set to true by the purchase listener when any product or subscription is owned, and set to
     * false on billing or purchase failure; it gates removal of the premium item.
     */
    public boolean purchaseFlag = false;
    public RemoteConfigModel remoteConfig;
    public BillingManager billingHelper;
    /**
     * Holds the adapter position of the grid child that was selected last, updated by the
     * selection listener set up in setupSettingList.
     */
    public int selectedPosition;


    /**
     * An empty public constructor is needed because Android re-creates fragments by reflection and
     * then restores their arguments bundle.
     */
    public SettingListFragmentNew() {
    }

    /**
     * Both values go into the arguments bundle rather than fields, so they survive re-creation and
     * are read back in onCreate.
     */
    public static SettingListFragmentNew newInstance(String param1, String param2) {
        SettingListFragmentNew fragment = new SettingListFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment only works inside a SettingListActivity; any other host
        // throws ClassCastException here. connectionInfo and headerView are read from this
        // activity later.
        settingActivity = (SettingListActivity) getActivity();
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager;
        // container is only used for layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_setting_listnew, container, false);


        // bindViews must run first, because setupSettingList sets the visibility of the bound rows
        // and configures settingGrid, and both would be null otherwise.
        bindViews(rootView);
        setupSettingList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new BillingManager is created and connected on every resume, so purchases are checked
        // again when the user returns, for example from PurchaseActivity.
        setupBilling();
    }

    // Builds the setting items and sets them up in the grid
    private void setupSettingList() {

        // buildSettingItems appends to this field rather than to a local list, so the field must
        // hold a list before that call.
        settingModels = new ArrayList<>();

        remoteConfig = MyApplication.getRemoteConfig();


        // The builder returns the same list object it filled, so this assignment keeps the field
        // unchanged.
        settingModels = buildSettingItems(remoteConfig);

        //this handles setting list
        if (settingModels != null && settingModels.size() > 0) {
            // The grid is only set up when at least one item exists; buildSettingItems always adds
            // the account info item, so in practice this branch runs.
            settingGrid.setVisibility(View.VISIBLE);
            settingAdapter = new SettingListAdapter(settingActivity, settingModels, new SettingListAdapter.SettingItemListener() {
                @Override
                public void onItemClick(SettingListAdapter.SettingViewHolder holder, int position) {
                    // The position indexes the shared list directly. This stays correct after
                    // handlePurchases removes an item only because that removal is followed by
                    // notifyDataSetChanged.
                    SettingModel model = settingModels.get(position);
                    Analytics2.getInstance().logSettingClick(model.getSettingname());
                    // Constant 15 is the general settings item added in buildSettingItems; it
                    // opens its own activity and carries the connection info along.
                    if (model.getSettingconst() == 15) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingGeneralActivity.class).putExtra("connectionInfoModel", settingActivity.connectionInfo));
                    } else if (model.getSettingconst() == 26) {
                        // Constant 26 is the premium item, which goes straight to
                        // PurchaseActivity.
                        settingActivity.startActivity(new Intent(settingActivity, PurchaseActivity.class));
                    } else if (model.getSettingconst() == 6) {
                        // Constant 6 is the share screen item. A rewarded dialog is shown instead
                        // only when a config exists, the user is not subscribed, in-app
                        // subscription is on and the parental control row is visible; otherwise
                        // the item opens normally.
                        if (remoteConfig != null && !remoteConfig.isIs_subscribed() && llParentalControl != null && remoteConfig.getSub_in_app_status() && CommonMethods.isViewVisible(llParentalControl)) {
                            CommonMethods.showRewardedDialog(settingActivity, settingActivity.getString(R.string.str_rewarded_unlock_share_screen), settingActivity.getString(R.string.str_rewarded_unlock_share_screen_text), llParentalControl);
                        } else {
                            openSetting(model.getSettingconst(), model.getSettingname());
                        }
                    } else {
                        // Every other constant opens the shared settings screen, which receives
                        // the constant as its request tag.
                        openSetting(model.getSettingconst(), model.getSettingname());
                    }
                }

                @Override
                public void onItemFocus(SettingListAdapter.SettingViewHolder holder, int position) {
                }

                @Override
                public void onItemLongClick(SettingListAdapter.SettingViewHolder holder, int position) {
                }
            });

            // TV devices get a fixed 6-column leanback grid. Other devices get a vertical
            // GridLayoutManager with 5 columns.
            if (CommonMethods.isTvDevice(settingActivity)) {
                settingGrid.setNumColumns(6); // Fix to 6 columns
                settingGrid.setLoop(false);   // Disable looping
            } else {
                settingGrid.setLayoutManager(new GridLayoutManager(settingActivity, 5, RecyclerView.VERTICAL, false));
            }
            settingGrid.setVerticalSpacing(10);
            settingGrid.setHorizontalSpacing(10);
            // Keeps the focused child focused across layout passes, which matters after
            // notifyDataSetChanged removes the premium item.
            settingGrid.setPreserveFocusAfterLayout(true);
            settingGrid.setAdapter(settingAdapter);

            settingGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // Only the main position is stored; subposition is ignored.
                    selectedPosition = position;
                }
            });

            // Gives the grid initial focus so D-pad navigation starts inside the settings.
            settingGrid.requestFocus();
        }

        // This uses the same portal or onestream check as buildSettingItems, so the fixed stream
        // format row matches whether the grid has that item.
        if (settingActivity.connectionInfo.getType().equalsIgnoreCase("portal") || settingActivity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
            llStreamFormat.setVisibility(View.VISIBLE);
            viewStreamFormat.setVisibility(View.VISIBLE);
        } else {
            llStreamFormat.setVisibility(View.GONE);
            viewStreamFormat.setVisibility(View.GONE);
        }


        // From here on remoteConfig is dereferenced without a null check, as it already was in
        // buildSettingItems, so MyApplication.getRemoteConfig must return a config by this point.
        if (remoteConfig.isIs_remote_support()) {
            llShareScreen.setVisibility(View.VISIBLE);
            viewShareScreen.setVisibility(View.VISIBLE);
        } else {
            llShareScreen.setVisibility(View.GONE);
            viewShareScreen.setVisibility(View.GONE);
        }

        if (remoteConfig.isShow_device_type()) {
            llDeviceType.setVisibility(View.VISIBLE);
            deviceView.setVisibility(View.VISIBLE);
        } else {
            llDeviceType.setVisibility(View.GONE);
            deviceView.setVisibility(View.GONE);
        }

        // The chat row needs a non-null, non-empty URL that contains "http". A value such as
        // "chat" hides the row.
        if (remoteConfig.getChat_url() != null && !remoteConfig.getChat_url().equals("") && remoteConfig.getChat_url().contains("http")) {
            llLiveChatSupport.setVisibility(View.VISIBLE);
        } else {
            llLiveChatSupport.setVisibility(View.GONE);
        }

        // These four helpers each check remoteConfig for null themselves and only ever hide rows;
        // they never make them visible.
        hideSupportIfNoContacts();
        hidePrivacyPolicyIfMissing();
        hideClearCacheIfDisabled();
        hideAppPluginIfDisabled();

    }

    /**
     * Looks up each fixed row and divider in the inflated layout. It must be called before
     * anything touches these fields.
     */
    private void bindViews(View rootView) {
        llAboutUs = rootView.findViewById(R.id.ll_about_us);
        llAppPlugin = rootView.findViewById(R.id.ll_appplugin);
        llStreamFormat = rootView.findViewById(R.id.ll_stream_format);
        llParentalControl = rootView.findViewById(R.id.ll_parental_control);
        llPlayerSelection = rootView.findViewById(R.id.ll_player_selection);
        llExternalPlayer = rootView.findViewById(R.id.ll_external_player);
        llTimeFormat = rootView.findViewById(R.id.ll_time_format);
        llClearCache = rootView.findViewById(R.id.ll_clear_catch);
        llChangeLanguage = rootView.findViewById(R.id.ll_change_language);
        llPrivacyPolicy = rootView.findViewById(R.id.ll_privacy_policy);
        llSupportUs = rootView.findViewById(R.id.ll_support_us);
        supportLine = rootView.findViewById(R.id.view_supportline);
        viewPrivacyLine = rootView.findViewById(R.id.view_privacyline);
        viewClearCache = rootView.findViewById(R.id.view_clearcache);
        llCheckUpdate = rootView.findViewById(R.id.ll_check_update);
        llShareScreen = rootView.findViewById(R.id.ll_share_screen);
        llSpeedTest = rootView.findViewById(R.id.ll_speed_test);
        llGeneralSettings = rootView.findViewById(R.id.ll_general_settings);
        llDeviceType = rootView.findViewById(R.id.ll_device_type);
        llRefreshData = rootView.findViewById(R.id.ll_refresh_data);
        llLiveChatSupport = rootView.findViewById(R.id.ll_livechatsupport);
        viewStreamFormat = rootView.findViewById(R.id.view_stream_format);
        viewShareScreen = rootView.findViewById(R.id.view_share_screen);
        deviceView = rootView.findViewById(R.id.device_view);

        // Click listeners
        llAboutUs.setOnClickListener(this);
        // Every row is routed to this fragment's onClick, which dispatches on the view id.
        llStreamFormat.setOnClickListener(this);
        llParentalControl.setOnClickListener(this);
        llPlayerSelection.setOnClickListener(this);
        llExternalPlayer.setOnClickListener(this);
        llTimeFormat.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llSupportUs.setOnClickListener(this);
        llCheckUpdate.setOnClickListener(this);
        llShareScreen.setOnClickListener(this);
        llChangeLanguage.setOnClickListener(this);
        llSpeedTest.setOnClickListener(this);
        llGeneralSettings.setOnClickListener(this);
        llDeviceType.setOnClickListener(this);
        llRefreshData.setOnClickListener(this);
        llAppPlugin.setOnClickListener(this);
        llLiveChatSupport.setOnClickListener(this);

        // The grid is bound last. setupSettingList uses it only after bindViews has returned.
        settingGrid = rootView.findViewById(R.id.setting_grid);
        settingRecyclerView = rootView.findViewById(R.id.setting_rv);
    }

    /**
     * Hides the support row only when all four contact fields are empty; one non-empty contact
     * keeps it visible. INVISIBLE keeps the row's space in the layout, unlike the GONE used for
     * clear cache.
     */
    private void hideSupportIfNoContacts() {
        if (remoteConfig != null) {
            if (remoteConfig.getSupport_email().equals("") && remoteConfig.getSupport_whatsapp().equals("") && remoteConfig.getSupport_skype().equals("") &&
                    remoteConfig.getSupport_telegram().equals("")) {
                supportLine.setVisibility(View.INVISIBLE);
                llSupportUs.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * A null or empty privacy policy URL hides the row and its divider, using INVISIBLE so the
     * layout spacing stays the same.
     */
    private void hidePrivacyPolicyIfMissing() {
        if (remoteConfig != null) {
            if (remoteConfig.getWeb_privacy_policy() == null || remoteConfig.getWeb_privacy_policy().equals("")) {
                llPrivacyPolicy.setVisibility(View.INVISIBLE);
                viewPrivacyLine.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * The flag is compared case-insensitively with "true", so "TRUE" keeps the row, while null or
     * "yes" removes it completely with GONE.
     */
    private void hideClearCacheIfDisabled() {
        if (remoteConfig != null) {
            if (remoteConfig.getClear_catch() == null || !remoteConfig.getClear_catch().equalsIgnoreCase("true")) {
                llClearCache.setVisibility(View.GONE);
                viewClearCache.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only the plugin row is hidden; there is no divider bound for it.
     */
    private void hideAppPluginIfDisabled() {
        if (remoteConfig != null) {
            if (!remoteConfig.isApp_external_plugin()) {
                llAppPlugin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The error listener clears purchaseFlag. Purchase checking starts only from onBillingReady,
     * after connect has finished its setup.
     */
    private void setupBilling() {
        billingHelper = new BillingManager(requireContext(), "YOUR_PLAY_LICENSE_KEY", new BillingManager.BillingErrorListener() {
            @Override
            public void onBillingError(int errorCode, @Nullable Throwable throwable) {
                purchaseFlag = false;
            }

            @Override
            public void onBillingConnected() {

            }

            @Override
            public void onBillingReady() {
                // The purchase listener is registered only once billing is ready, so its callbacks
                // cannot fire before the connection exists.
                handlePurchases();
            }

            @Override
            public void onProductDetailsLoaded(@NonNull String productId, @Nullable ProductInfo productDetails) {

            }
        });
        billingHelper.connect();
    }

    /**
     * Registers a listener that turns owned items into purchaseFlag and then removes the premium
     * grid entry.
     */
    private void handlePurchases() {
        // Check purchased products and subscriptions
        billingHelper.setPurchaseListener(new BillingManager.PurchaseListener() {

            @Override
            public void onPurchasesFailed() {
                purchaseFlag = false;
            }

            @Override
            public void onPurchasesSuccess() {
                // Either list being non-empty is enough: one owned product with no subscriptions
                // still sets the flag.
                if (!billingHelper.getPurchasedProducts().isEmpty()) {
                    purchaseFlag = true;
                }

                if (!billingHelper.getPurchasedSubscriptions().isEmpty()) {
                    purchaseFlag = true;
                }

                // The search stops at the first match. For example, with constants [1, 26, 3, 4]
                // the position becomes 1 and that entry is removed, so the list becomes [1, 3, 4].
                if (purchaseFlag && settingModels != null && !settingModels.isEmpty()) {
                    int position = -1;
                    for (int i = 0; i < settingModels.size(); i++) {
                        if (settingModels.get(i).getSettingconst() == 26) {
                            position = i;
                            break;
                        }
                    }

                    Log.e(TAG, "onPurchasesSuccess: " + position);

                    // If the premium item was never added, for instance when isShowRemoveAds was
                    // false, position stays -1 and nothing changes.
                    if ((position != -1) && settingAdapter != null) {
                        settingModels.remove(position);
                        settingAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    /**
     * The order of the calls is the order of the grid. Each optional item is added only when its
     * config check passes, and the checks mirror the row visibility logic in setupSettingList. It
     * writes into the settingModels field, not into its own parameter list, and it reads
     * remoteConfig without a null check.
     */
    public final ArrayList<SettingModel> buildSettingItems(RemoteConfigModel remoteConfig) {
        addSettingItem(settingModels, settingActivity.getString(R.string.settings_acc_info), R.drawable.ic_settings_user_info, 1);

        // Placing the premium item second keeps it near the top; handlePurchases later finds it by
        // constant, not by position.
        if (UtilMethods.isShowRemoveAds()) {
            addSettingItem(settingModels, settingActivity.getString(R.string.str_dashboard_premium), R.drawable.ic_ads_remove, 26);
        }

        // The stream format item is offered only for portal or onestream connections, with the
        // type compared case-insensitively.
        if (settingActivity.connectionInfo.getType().equalsIgnoreCase("portal") || settingActivity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_stream_format), R.drawable.ic_settings_strream_format, 2);
        }

        addSettingItem(settingModels, settingActivity.getString(R.string.settings_parental_control), R.drawable.ic_settings_parent_control_svg, 3);
        addSettingItem(settingModels, settingActivity.getString(R.string.settings_player_selection), R.drawable.ic_settings_player_selection_svg, 4);
        addSettingItem(settingModels, settingActivity.getString(R.string.settings_external_player), R.drawable.ic_settings_external_players_svg, 5);

        if (remoteConfig.isIs_remote_support()) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_share_screen), R.drawable.ic_share_screen_svg, 6);
        }

        addSettingItem(settingModels, settingActivity.getString(R.string.settings_time_format), R.drawable.ic_settings_clock_svg, 7);

        // Clear cache is added only when the flag equals "true" in any case, the same rule
        // hideClearCacheIfDisabled applies.
        if (remoteConfig.getClear_catch() != null && remoteConfig.getClear_catch().equalsIgnoreCase("true")) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_clear_catch), R.drawable.ic_settings_clear_catch_svg, 8);
        }

        addSettingItem(settingModels, settingActivity.getString(R.string.settings_change_language), R.drawable.ic_settings_languages_svg, 9);

        if (remoteConfig.getWeb_privacy_policy() != null && !remoteConfig.getWeb_privacy_policy().equals("")) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_privacy_policy), R.drawable.ic_privacy_policy_svg, 10);
        }

        // Here all four contact fields must be non-empty. If only an email is set, this item is
        // left out of the grid even though hideSupportIfNoContacts keeps the row visible.
        if (!remoteConfig.getSupport_email().equals("") && !remoteConfig.getSupport_whatsapp().equals("") && !remoteConfig.getSupport_skype().equals("") &&
                !remoteConfig.getSupport_telegram().equals("")) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_support_us), R.drawable.ic_settings_support_svg, 11);
        }

        if (remoteConfig.isApp_external_plugin()) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_app_plugin), R.drawable.ic_extension_black_24dp, 12);
        }

        addSettingItem(settingModels, settingActivity.getString(R.string.settings_check_update), R.drawable.ic_settings_update_svg, 13);
        addSettingItem(settingModels, settingActivity.getString(R.string.settings_speed_test), R.drawable.ic_settings_speed_test_svg, 14);

        if (UtilMethods.isGeneralSettingsEnabled(remoteConfig)) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_general_setting), R.drawable.ic_settings_general_settings, 15);
        }

        // The subprofile item needs both checks to pass. Constant 25 sorts after 15 in the list
        // only because of call order, not because of its value.
        if (UtilMethods.isSubprofileAllowed(remoteConfig) && CommonMethods.isSubProfileEnabled(remoteConfig)) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_subprofile_setting), R.drawable.ic_baseline_supervised_user_circle_24, 25);
        }

        // setting change theme
        if (remoteConfig.getTheme_change_allow() != null && remoteConfig.getTheme_change_allow().equalsIgnoreCase("true")) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_themes), R.drawable.ic_theme_style_24, 24);
        }

        if (remoteConfig.isShow_device_type()) {
            addSettingItem(settingModels, settingActivity.getString(R.string.settings_device_type), R.drawable.ic_settings_device_svg, 16);
        }

        addSettingItem(settingModels, settingActivity.getString(R.string.settings_refresh_data), R.drawable.ic_refresh_main_svg, 17);

        if (remoteConfig.getChat_url() != null && !remoteConfig.getChat_url().equals("") && remoteConfig.getChat_url().contains("http")) {
            addSettingItem(settingModels, settingActivity.getString(R.string.live_chat_support), R.drawable.ic_chat_black_24dp, 18);
        }

        // Privacy consent depends on the fragment's context rather than on remote config, and
        // requireContext throws if the fragment is detached.
        if (UtilMethods.isPrivacyConsentRequired(requireContext())) {
            addSettingItem(settingModels, settingActivity.getString(R.string.privacy_consent), R.drawable.ic_baseline_security_24, 27);
        }

        return settingModels;
    }

    /**
     * Builds one model from the label, icon and constant and appends it. The constant is what
     * click handling and premium removal later match on.
     */
    public final void addSettingItem(ArrayList<SettingModel> settingModels, String name, int iconRes, int constId) {
        SettingModel model = new SettingModel();
        model.setSettingname(name);
        model.setSetingic(iconRes);
        model.setSettingconst(constId);
        settingModels.add(model);
    }

    /**
     * The receiving activity gets the constant as "req_tag", the label as "req_name" and the
     * connection info as "connectionInfoModel".
     */
    public final void openSetting(int requestId, String title) {
        Log.e(TAG, "onSettingClick: " + requestId);
        Intent intent = new Intent(settingActivity, SettingsFragmentActivity.class);
        intent.putExtra("req_tag", requestId);
        intent.putExtra("req_name", title);
        intent.putExtra("connectionInfoModel", settingActivity.connectionInfo);
        startActivity(intent);
    }


    /**
     * Returns true only when it consumes the key: an up press on key-down while focus is on
     * frame_vod and the last selected position is below FOCUS_THRESHOLD. For example, position 2
     * moves focus to the back icon, and position 8 returns false so normal navigation continues.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Moves focus to the header when pressing up from the first grid row
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // getCurrentFocus can be null when nothing holds focus, which is why it is checked
            // before the id is read.
            View currentView = settingActivity.getCurrentFocus();
            if (currentView != null && currentView.getId() == R.id.frame_vod) {
                if (selectedPosition < FOCUS_THRESHOLD) {
                    settingActivity.headerView.backIcon.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }

}
