/*
 * A header bar view that inflates its own child layout once XML inflation finishes, wires the
 * back, search, menu and cast controls, and switches between a normal title row and a search row.
 * Three popup-menu builders each inflate the same popup layout. Each picks which rows to show from
 * the host activity's concrete class and the type or arguments it is given, reads a
 * connection-info model from that activity, and attaches handlers that close the popup before
 * opening a screen, flipping a preference or calling back. All three share the popupWindow field:
 * each closes the previous popup before replacing it, and every handler reaches the current one
 * through getPopupWindow. Two dialog builders collect movie, series, episode or season requests
 * and pass the formatted text to ReportUtils.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SportsPlayerActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.activity.BaseActivity;

import app.common.RequestNames;
import app.common.AppConstants;

import app.player.ReportUtils;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

/**
 * Extends RelativeLayout so it can be declared in a layout file, and implements OnClickListener so
 * one onClick serves the search, menu, search-back, cancel and both cast buttons. The stored
 * context is cast to Activity, BaseActivity and several specific activity classes, so the view
 * relies on being created with an activity as its context.
 */
public class PageHeaderView extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = "PageHeaderView";
    /**
     * The same Context passed to the super constructor. showRequestPopupMenu and the dialog
     * builders use this field, while showPopupMenu and showArchivePopupMenu take a context
     * parameter that shadows it, so their instanceof checks test the argument instead.
     */
    public Context context;

    //For Headers
    public ImageView castOnButton, castOffButton;
    public FrameLayout castFrame;
    public MediaRouteButton mediaRouteButton;
    /**
     * These header children stay null until onFinishInflate runs, so showSportsIcon,
     * refreshCastButtons and the click handling can only work after inflation.
     */
    public ImageView headerMenuIcon, searchIcon, searchBackIcon, searchCancelButton;
    /**
     * A search click and a search-back click flip these two rows, so that exactly one of them is
     * visible afterwards.
     */
    public RelativeLayout normalHeader, searchHeader;
    public ImageView backIcon, sportsIcon;
    public View helperView;
    public TextView titleText, preTitleText, dateText, timeText;
    public SearchEditTextView searchEditText;

    public LinearLayout addViewLayout;
    public TextView addViewText;
    /**
     * Overwritten by showPopupMenu and showArchivePopupMenu with the host's model and never
     * cleared first. Those two builders' report-issue handlers and the movie-request handler read
     * this field when clicked, not a captured copy, so a later popup build changes what they send.
     */
    public ConnectionInfoModel connectionInfo = null;
    /**
     * The one popup this view currently owns. Every builder dismisses it before creating a
     * replacement, so only one menu from this view is open at a time.
     */
    public PopupWindow popupWindow;
    /**
     * Set by showRequestPopupMenu to "episodes" or "seasons" and read by its sort handler at click
     * time. If later arguments match neither value, it keeps its last value.
     */
    public String requestType = "";
    /**
     * These fields are static, so every header instance shares one value for each.
     */
    public static String stashedText = "", pendingTitle = "", pendingSubtitle = "";
    /**
     * Static, so a single progress dialog reference is shared by every instance.
     */
    public static ProgressDialog progressDialog;

    /**
     * A view built from code with this constructor gets no onFinishInflate call from a
     * LayoutInflater, so its header children and fields stay unset.
     */
    public PageHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The constructor a LayoutInflater uses when the view is declared in XML. onFinishInflate
     * follows once inflation finishes.
     */
    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The same as the two-argument form, plus a default style attribute that is passed on to
     * RelativeLayout.
     */
    public PageHeaderView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Inflates with this view as parent but attachToRoot false. That gives the header root
     * RelativeLayout layout params while returning the header itself, so its children can be
     * looked up and wired before it is added as the final step.
     */
    @Override
    public void onFinishInflate() {

        super.onFinishInflate();
        View view_Header = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_view, this, false);
        normalHeader = view_Header.findViewById(R.id.rl_normal_header);
        backIcon = view_Header.findViewById(R.id.header_back_icon);
        helperView = view_Header.findViewById(R.id.helper_view);
        titleText = view_Header.findViewById(R.id.header_title);
        preTitleText = view_Header.findViewById(R.id.header_pre_title);
        timeText = view_Header.findViewById(R.id.header_time);
        dateText = view_Header.findViewById(R.id.header_date);
        searchIcon = view_Header.findViewById(R.id.header_search);
        sportsIcon = view_Header.findViewById(R.id.header_sports);
        headerMenuIcon = view_Header.findViewById(R.id.header_menu);
        searchHeader = view_Header.findViewById(R.id.rl_search_header);
        searchBackIcon = view_Header.findViewById(R.id.iv_search_back);
        searchEditText = view_Header.findViewById(R.id.et_search);
        searchCancelButton = view_Header.findViewById(R.id.btn_search_cancel);

        addViewLayout = view_Header.findViewById(R.id.ll_add_view);
        addViewText = view_Header.findViewById(R.id.ll_add_view_text);

        castFrame = view_Header.findViewById(R.id.frame_cast);
        castOnButton = view_Header.findViewById(R.id.btn_cast_on);
        castOffButton = view_Header.findViewById(R.id.btn_cast_off);
        mediaRouteButton = view_Header.findViewById(R.id.mediaRouteButton);

        // The back icon goes straight to goBack through a lambda. It is therefore not among the
        // ids handled in onClick.
        backIcon.setOnClickListener(view -> goBack(view));
        searchIcon.setOnClickListener(this);
        headerMenuIcon.setOnClickListener(this);
        searchBackIcon.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);

        castOnButton.setOnClickListener(this);
        castOffButton.setOnClickListener(this);

        // If the cast-hidden preference is set, or remote config turns casting off, the whole cast
        // frame is hidden. When casting is allowed, both session branches hide both cast buttons
        // and leave the frame, with its media route button, as the layout defines it.
        if (!MyApplication.getInstance().getPrefManager().isCastHidden()) {
            if (UtilMethods.isCastEnabled(MyApplication.getRemoteConfig())) {
                if (AppConstants.castSession != null) {
                    castOnButton.setVisibility(View.GONE);
                    castOffButton.setVisibility(View.GONE);
                } else {
                    castOffButton.setVisibility(View.GONE);
                    castOnButton.setVisibility(View.GONE);
                }
            } else {
                castFrame.setVisibility(View.GONE);
            }

        } else {
            castFrame.setVisibility(View.GONE);
        }

        // A global static flag set to 1 on every inflation. Nothing in this class resets it.
        AppConstants.headerInitialized = 1;
        addView(view_Header);
    }

    /**
     * Dispatches by view id for every control registered with this, except the back icon.
     * castOnButton is registered but has no case, so its clicks pass through the switch with no
     * effect.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Shows the search row in place of the title row, then moves focus into the edit text
            // so typing goes there. Focus is cleared from the icon first because the icon is now
            // hidden.
            case R.id.header_search:
                searchIcon.clearFocus();
                searchHeader.setVisibility(VISIBLE);
                normalHeader.setVisibility(GONE);
                searchEditText.requestFocus();
                break;

            // Opens the general menu with no sort listener and no content type, so its sorting row
            // only closes the popup.
            case R.id.header_menu:
                showPopupMenu(v, null, null, getContext());
                break;

            // Restores the title row and empties the query, so the next search starts blank.
            case R.id.iv_search_back:
                searchHeader.setVisibility(GONE);
                normalHeader.setVisibility(VISIBLE);
                searchEditText.setText("");
                break;

            // Clears the query but keeps the search row open.
            case R.id.btn_search_cancel:
                searchEditText.setText("");
                break;

            case R.id.btn_cast_off:
                // Offers the rewarded-unlock dialog only when all of these hold: config exists,
                // the user is not subscribed, the host BaseActivity has a rewarded ad, in-app
                // subscription status is on, and the ad is ready. For a subscribed user, for
                // example, the click does nothing.
                RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && ((BaseActivity) context).rewardedAd != null) {
                    if (remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdReady(((BaseActivity) context).rewardedAd))
                        CommonMethods.showRewardedUnlockDialog(context, context.getString(R.string.str_rewarded_unlock_cast_header), context.getString(R.string.str_rewarded_unlock_cast_text), ((BaseActivity) context).rewardedAd);
                }
                break;

        }
    }

    /**
     * getContext() returns the context given to the constructor, so the checks test the same
     * object. A SettingsFragmentActivity goes through onBackPressed so that its own back handling
     * runs. Any other activity host is finished directly.
     */
    public final void goBack(View v) {
        if (getContext() != null && !(context instanceof SettingsFragmentActivity))
            ((Activity) getContext()).finish();
        else if (context instanceof SettingsFragmentActivity) {
            ((SettingsFragmentActivity) context).onBackPressed();
        } else
            ((Activity) context).finish();
    }


    public final void onReset() {
    }

    /**
     * Reads the field at call time, so a handler closes whatever popup the view holds at that
     * moment, not the one it was created with.
     */
    public static PopupWindow getPopupWindow(PageHeaderView pageHeaderView) {
        return pageHeaderView.popupWindow;
    }

    /**
     * Static entry point used by the request-menu handlers to open the episode or season dialog on
     * a given header.
     */
    public static void requestEpisodeOrSeason(PageHeaderView pageHeaderView, boolean isEpisode, Object movieName, Object seasonNo) {
        pageHeaderView.showEpisodeSeasonRequestDialog(isEpisode, movieName, seasonNo);
    }

    /**
     * Builds the general menu. locationView is the anchor. A null sortListener makes the sorting
     * row only close the popup. contentType is passed on to the sort dialog.
     */
    public void showPopupMenu(View locationView, DialogCallbacks.SortListener sortListener, String contentType, Context context) {

        // Closes any earlier popup before the field is replaced, so it is not left open without a
        // reference.
        if (popupWindow != null)
            popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, because the popup window supplies the container.
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout home = popupView.findViewById(R.id.linear_home);
        LinearLayout sorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout refreshData = popupView.findViewById(R.id.linear_refresh_data);
        LinearLayout refreshEpgData = popupView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout settings = popupView.findViewById(R.id.linear_settings);
        LinearLayout logout = popupView.findViewById(R.id.linear_logout);
        LinearLayout close = popupView.findViewById(R.id.linear_close);
        LinearLayout parentalControl = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout showHideArchive = popupView.findViewById(R.id.linear_showhidearchive);
        LinearLayout report_issue = popupView.findViewById(R.id.linear_report_app);

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        // Shows report-issue only when the email settings in remote config are complete. The
        // search-history and announcement branches below hide it again anyway.
        if (LiveClassicFragment.isEmailConfigComplete(remoteConfig))
            report_issue.setVisibility(View.VISIBLE);
        else
            report_issue.setVisibility(View.GONE);

        // The width comes from a dimension resource and the height wraps the content. The final
        // true makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Picks rows and the connection model by host class. Only CategoryListActivity shows
        // parental control and the archive toggle. Any host not listed leaves connectionInfo at
        // its value from the previous build.
        if (context instanceof CategoryListActivity) {
            parentalControl.setVisibility(VISIBLE);
            showHideArchive.setVisibility(VISIBLE);
            sorting.setVisibility(VISIBLE);
            connectionInfo = ((CategoryListActivity) context).connectionInfo;
        } else if (context instanceof MovieSeriesActivity) {

            MovieSeriesActivity mContextActivity = (MovieSeriesActivity) context;
            String mediaType = mContextActivity.mediaType;

            Log.e(TAG, "openPopup: mtype:" + mediaType);

            // Sorting appears only for a non-empty media type other than episodes or seasons. For
            // example, "movie" shows it, while "Seasons", "" or null hide it.
            if (mediaType != null && !mediaType.equalsIgnoreCase("")) {
                if (mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons")) {
                    sorting.setVisibility(View.GONE);
                } else
                    sorting.setVisibility(VISIBLE);
            } else {
                sorting.setVisibility(View.GONE);
            }
            connectionInfo = mContextActivity.connectionInfoModel;
        } else if (context instanceof MovieSeriesDetailActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfo = ((MovieSeriesDetailActivity) context).connectionInfoModel;
        } else if (context instanceof SettingListActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfo = ((SettingListActivity) context).connectionInfo;
        } else if (context instanceof SettingsFragmentActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfo = ((SettingsFragmentActivity) context).connectionInfo;
        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
            sorting.setVisibility(View.GONE);
            report_issue.setVisibility(View.GONE);
            connectionInfo = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
        } else if (context instanceof AnnouncementActivity) {
            sorting.setVisibility(View.GONE);
            report_issue.setVisibility(View.GONE);
            connectionInfo = ((AnnouncementActivity) context).getConnectionInfo();
        }
        // Snapshot for the anonymous handlers. Home, parental control and settings use this value,
        // while report-issue reads the connectionInfo field itself.
        ConnectionInfoModel finalConnectionInfo = connectionInfo;
        home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();

                // Without a known connection model the home row only closes the menu and starts
                // nothing.
                if (finalConnectionInfo != null) {
                    Intent intent = new Intent(context, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", finalConnectionInfo);
                    context.startActivity(intent);
                }
            }
        });
        parentalControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // Opens the settings screen on the parental-control request with tag 3. It passes
                // the model even when it is null.
                Intent intent = new Intent(context, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.PARENTAL_CONTROL);
                intent.putExtra("req_tag", 3);
                intent.putExtra("connectionInfoModel", finalConnectionInfo);
                context.startActivity(intent);
            }
        });

        showHideArchive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // Flips the stored archive-hidden preference. Nothing here redraws the host's
                // lists.
                if (MyApplication.getInstance().getPrefManager().isArchiveHidden())
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(false);
                else
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(true);
            }
        });

        sorting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // With no sort listener the click only closes the popup.
                if (sortListener != null)
                    DialogUtils.showSortDialog(context, sortListener, contentType);
            }
        });

        // The settings row follows a stored preference and ignores the host type.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden())
            settings.setVisibility(View.GONE);

        else
            settings.setVisibility(VISIBLE);

        settings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();

                // Opens settings directly when config allows it. Otherwise, when a PIN is
                // configured, the screen is opened only from the PIN dialog's onDisable callback,
                // with onEnable doing nothing. In every other case a no-permission toast is shown.
                if (UtilMethods.isSettingsAllowed(remoteConfig)) {
                    Intent intent = new Intent(context, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", finalConnectionInfo);
                    context.startActivity(intent);
                } else {

                    if (UtilMethods.isPinProtected(remoteConfig)) {
                        DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                            @Override
                            public void onEnable(Dialog dialog) {
                            }

                            @Override
                            public void onDisable(Dialog dialog) {
                                Intent intent = new Intent(context, SettingListActivity.class);
                                intent.putExtra("connectionInfoModel", finalConnectionInfo);
                                context.startActivity(intent);
                            }
                        });

                    } else
                        Toast.makeText(context, context.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
            }
        });

        report_issue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // Sends whatever the connectionInfo field holds when clicked, with a label naming
                // this menu.
                new ReportUtils().showReportIssueDialog(context, connectionInfo, "openPopup pageheader");
            }
        });

        // With a null anchor the popup is still built, stored and wired, but it is not shown.
        if (popupWindow != null && locationView != null) {
            popupWindow.showAsDropDown(locationView, 0, 0);
        }
    }

    /**
     * Builds the menu for a content section. type selects the labels, the sports-guide and request
     * rows, which preference the archive row flips, and what the refresh callback receives.
     * listener fires after any archive toggle, and onStringResultListener receives type when
     * refresh is tapped.
     */
    public void showArchivePopupMenu(final String type, View locationView, DialogCallbacks.SortListener sortListener, DialogCallbacks.OnSimpleCallback listener, DialogCallbacks.OnStringResultListener onStringResultListener, Context context) {

        if (popupWindow != null)
            popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout home = popupView.findViewById(R.id.linear_home);
        LinearLayout sorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout refreshData = popupView.findViewById(R.id.linear_refresh_data);
        LinearLayout refreshEpgData = popupView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout settings = popupView.findViewById(R.id.linear_settings);
        LinearLayout sportsGuideButton = popupView.findViewById(R.id.linear_sports_guide);
        LinearLayout logout = popupView.findViewById(R.id.linear_logout);
        LinearLayout close = popupView.findViewById(R.id.linear_close);
        LinearLayout parentalControl = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout showHideArchive = popupView.findViewById(R.id.linear_showhidearchive);
        LinearLayout movieRequestItem = popupView.findViewById(R.id.linear_movies_series_request);
        LinearLayout refresh = popupView.findViewById(R.id.linear_refresh);
        TextView txtRefreshWhat = popupView.findViewById(R.id.txtrefrshwhat);
        TextView txt_requestType = popupView.findViewById(R.id.txt_requestType);
        LinearLayout report_issue = popupView.findViewById(R.id.linear_report_app);

        // Fetched once and captured by the movie-request, sports-guide and settings handlers.
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        if (LiveClassicFragment.isEmailConfigComplete(remoteConfigModel))
            report_issue.setVisibility(View.VISIBLE);
        else
            report_issue.setVisibility(View.GONE);

        // The first host chain fills the connectionInfo field, which report-issue and
        // movie-request read. A second chain below fills a local used by home, parental control
        // and settings. AnnouncementActivity matches neither chain.
        if (context instanceof CategoryListActivity) {
            connectionInfo = ((CategoryListActivity) context).connectionInfo;
        } else if (context instanceof MovieSeriesActivity) {
            connectionInfo = ((MovieSeriesActivity) context).connectionInfoModel;
        } else if (context instanceof MovieSeriesDetailActivity) {
            connectionInfo = ((MovieSeriesDetailActivity) context).connectionInfoModel;
        } else if (context instanceof SettingListActivity) {
            connectionInfo = ((SettingListActivity) context).connectionInfo;
        } else if (context instanceof SettingsFragmentActivity) {
            connectionInfo = ((SettingsFragmentActivity) context).connectionInfo;
        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
            connectionInfo = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
        }

        report_issue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                new ReportUtils().showReportIssueDialog(context, connectionInfo, "openPopupwithArchive pageheader");
            }
        });

        Log.e(TAG, "openPopupwithArchive: remoteConfigModel:"+remoteConfigModel.getMovie_show_request());

        // The request row needs the config string to equal "true", ignoring case, and a movie or
        // series type. For example, "series" shows it and opens the dialog with isMovie false.
        if (remoteConfigModel.getMovie_show_request().equalsIgnoreCase("true")) {
            if (type.equalsIgnoreCase("movie")||type.equalsIgnoreCase("series")) {
                movieRequestItem.setVisibility(VISIBLE);
                movieRequestItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getPopupWindow(PageHeaderView.this) != null)
                            getPopupWindow(PageHeaderView.this).dismiss();

                        showMovieRequestDialog(type.equalsIgnoreCase("movie"), connectionInfo);
                    }
                });
            }
        }

        // The string switch is case-sensitive, unlike the equalsIgnoreCase checks above, so
        // "Movie" would show the request row but get the default "Refresh" label. Only movie and
        // series set the request label. Epg and live show the sports-guide row only when config
        // has a guide.
        if (type != null) {
            switch (type) {
                case "movie":
                    txtRefreshWhat.setText(context.getResources().getString(R.string.refresh_movie));
                    txt_requestType.setText(context.getResources().getString(R.string.request_movies));
                    break;
                case "series":
                    txtRefreshWhat.setText(context.getResources().getString(R.string.refresh_show));
                    txt_requestType.setText(context.getResources().getString(R.string.request_series));
                    break;
                case "epg":
                    if (remoteConfigModel.hasSportguide())
                        sportsGuideButton.setVisibility(VISIBLE);
                    txtRefreshWhat.setText(context.getResources().getString(R.string.refresh_epg));
                    break;
                case "live":

                    if (remoteConfigModel.hasSportguide())
                        sportsGuideButton.setVisibility(VISIBLE);
                    txtRefreshWhat.setText(context.getString(R.string.refresh_channels));
                    break;
                default:
                    txtRefreshWhat.setText("Refresh");
                    break;
            }
        }

        // Same size and focus settings as the general menu.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Here MovieSeriesActivity shows sorting whatever its media type is, unlike showPopupMenu.
        // Only CategoryListActivity also shows parental control, the archive toggle and refresh.
        ConnectionInfoModel connectionInfoModel = null;
        if (context instanceof CategoryListActivity) {
            parentalControl.setVisibility(VISIBLE);
            showHideArchive.setVisibility(VISIBLE);
            sorting.setVisibility(VISIBLE);
            refresh.setVisibility(VISIBLE);
            connectionInfoModel = ((CategoryListActivity) context).connectionInfo;
        } else if (context instanceof MovieSeriesActivity) {
            sorting.setVisibility(View.VISIBLE);
            connectionInfoModel = ((MovieSeriesActivity) context).connectionInfoModel;
        } else if (context instanceof MovieSeriesDetailActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((MovieSeriesDetailActivity) context).connectionInfoModel;
        } else if (context instanceof SettingListActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((SettingListActivity) context).connectionInfo;
        } else if (context instanceof SettingsFragmentActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((SettingsFragmentActivity) context).connectionInfo;
        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
        }

        // Runs after the host chain so it takes precedence. For "seasons" on a
        // CategoryListActivity, refresh is first shown and then hidden here, while parental
        // control stays visible.
        if (type != null && type.equals("seasons")) {
            sorting.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
            showHideArchive.setVisibility(View.GONE);
            parentalControl.setVisibility(VISIBLE);
        }

        if (MyApplication.getInstance().getPrefManager().isSettingsHidden())
            settings.setVisibility(View.GONE);
        else
            settings.setVisibility(VISIBLE);

        // Also placed after the host chain, so catch_up or All hides refresh even where
        // CategoryListActivity showed it.
        if (type != null && (type.equalsIgnoreCase("catch_up") || type.equalsIgnoreCase("All")))
            refresh.setVisibility(View.GONE);

        ConnectionInfoModel finalConnectionInfoModel = connectionInfoModel;
        home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();

                if (finalConnectionInfoModel != null) {
                    Intent intent = new Intent(context, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                    context.startActivity(intent);
                }
            }
        });

        parentalControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                Intent intent = new Intent(context, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.PARENTAL_CONTROL);
                intent.putExtra("req_tag", 3);
                intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                context.startActivity(intent);
            }
        });

        // Opens the sports player with the guide URL from config. This handler starts the activity
        // without first dismissing the popup.
        sportsGuideButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SportsPlayerActivity.class);
                intent.putExtra("weburl", remoteConfigModel.getSport_guide());
                context.startActivity(intent);
            }
        });

        showHideArchive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // Each known type flips its own hidden preference. For example, live flips archive
                // and 24_7 flips the 24/7 flag. Any other type flips nothing, but listener below
                // still fires.
                switch (type) {
                    case "live":
                        if (MyApplication.getInstance().getPrefManager().isArchiveHidden())
                            MyApplication.getInstance().getPrefManager().setArchiveHidden(false);
                        else
                            MyApplication.getInstance().getPrefManager().setArchiveHidden(true);
                        break;

                    case "movie":

                        if (MyApplication.getInstance().getPrefManager().isMovieHidden())
                            MyApplication.getInstance().getPrefManager().setMovieHidden(false);
                        else
                            MyApplication.getInstance().getPrefManager().setMovieHidden(true);
                        break;

                    case "series":
                        if (MyApplication.getInstance().getPrefManager().isSeriesHidden())
                            MyApplication.getInstance().getPrefManager().setSeriesHidden(false);
                        else
                            MyApplication.getInstance().getPrefManager().setSeriesHidden(true);
                        break;

                    case "epg":
                        if (MyApplication.getInstance().getPrefManager().isEpgHidden())
                            MyApplication.getInstance().getPrefManager().setEpgHidden(false);
                        else
                            MyApplication.getInstance().getPrefManager().setEpgHidden(true);
                        break;

                    case "24_7":
                        if (MyApplication.getInstance().getPrefManager().is247Hidden())
                            MyApplication.getInstance().getPrefManager().set247Hidden(false);
                        else
                            MyApplication.getInstance().getPrefManager().set247Hidden(true);
                        break;

                    case "catch_up":
                        if (MyApplication.getInstance().getPrefManager().isCatchUpHidden())
                            MyApplication.getInstance().getPrefManager().setCatchUpHidden(false);
                        else
                            MyApplication.getInstance().getPrefManager().setCatchUpHidden(true);
                        break;

                }
                if (listener != null)
                    listener.onCallback();
            }
        });

        sorting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                if (sortListener != null)
                    DialogUtils.showSortDialog(context, sortListener, type);
            }
        });

        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // Hands the type string back so the caller decides what to reload. Without a
                // callback the click only closes the popup.
                if (onStringResultListener != null)
                    onStringResultListener.onStringResult(type);
            }
        });

        settings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // The same gate as the general menu: direct access, a PIN dialog whose onDisable
                // opens settings, or a no-permission toast.
                if (UtilMethods.isSettingsAllowed(remoteConfigModel)) {
                    Intent intent = new Intent(context, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                    context.startActivity(intent);
                } else {
                    if (UtilMethods.isPinProtected(remoteConfigModel)) {
                        DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                            @Override
                            public void onEnable(Dialog dialog) {
                            }

                            @Override
                            public void onDisable(Dialog dialog) {
                                Intent intent = new Intent(context, SettingListActivity.class);
                                intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                                context.startActivity(intent);
                            }
                        });
                    } else
                        Toast.makeText(context, context.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
            }
        });

        if (popupWindow != null && locationView != null) {
            popupWindow.showAsDropDown(locationView, 0, 0);
        }
    }


    /**
     * Repeats the cast visibility rules from onFinishInflate for use after cast state or
     * preferences change. It only ever sets views to GONE and never makes the frame visible again.
     */
    public void refreshCastButtons() {
        if (!MyApplication.getInstance().getPrefManager().isCastHidden()) {
            if (UtilMethods.isCastEnabled(MyApplication.getRemoteConfig())) {
                if (AppConstants.castSession != null) {
                    castOnButton.setVisibility(View.GONE);
                    castOffButton.setVisibility(View.GONE);
                } else {
                    castOffButton.setVisibility(View.GONE);
                    castOnButton.setVisibility(View.GONE);
                }
            } else {
                castFrame.setVisibility(View.GONE);
            }
        } else {
            castFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a full-screen request form. Only a non-empty name closes it and sends. Movies go
     * through sendMovieRequest. Series go through sendSeriesRequest with an empty season, the
     * literal "episode_no" and the description.
     */
    public void showMovieRequestDialog(boolean isMovie, ConnectionInfoModel connectionInfo) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_movie_request);


        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView txtreq_name = dialog.findViewById(R.id.txtreq_name);
        TextView header_name = dialog.findViewById(R.id.header_simple_recording);
        EditText etName = dialog.findViewById(R.id.et_name);
        EditText etLanguage = dialog.findViewById(R.id.et_language);
        EditText etDes = dialog.findViewById(R.id.et_des);

        // This label feeds the header, the field caption, the message body and the subject.
        String movie = "Movies";
        if (!isMovie)
            movie = "Series";

        final String finalMovie = movie;
        header_name.setText(String.format("Request %s", finalMovie));
        txtreq_name.setText(String.format("%s Name ", finalMovie));


        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = etName.getText().toString().trim();
                String language = etLanguage.getText().toString().trim();
                String des = etDes.getText().toString().trim();

                // The name is trimmed first, so whitespace alone also counts as empty. The dialog
                // stays open with an error on the field and a toast.
                if (name.isEmpty()) {
                    etName.setError("Name must not be empty!");
                    Toast.makeText(context, "Name must not be empty!", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();

                // For example, "Alien" with language "en" and no description on the movie path
                // gives the body "Movies Name : Alien\nLanguage : en\nDescription : \n" and the
                // subject "Movies Request  | Alien".
                String msg = "\nLanguage : " + language + "\nDescription : " + des + "\n";
                String finalName = finalMovie + " Name : " + name + msg;
                String subject = finalMovie + " Request  | " + name;
                if (isMovie) {
                    new ReportUtils().sendMovieRequest(finalName, subject, connectionInfo, context, name, "", finalName);
                } else {
                    new ReportUtils().sendSeriesRequest(finalName, subject, connectionInfo, context, name, "", "episode_no", des);
                }
            }
        });
        // Set after setContentView and before show, so the dialog fills the screen in both
        // directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /*
     * Shows the episode / season request dialog
     *
     * */
    public final void showEpisodeSeasonRequestDialog(boolean isEpisode, Object movie_name, Object season_no) {
        // Uses the stored context, which also decides below where the connection model comes from.
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        Log.e(TAG, "showpopupforepisode_seasone_request: mContext-->" + context.getClass());
        dialog.setContentView(R.layout.dialog_epishode_season_request);


        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        TextView header_name = dialog.findViewById(R.id.header_simple_recording);
        EditText etName = dialog.findViewById(R.id.et_name);
        EditText etSeason = dialog.findViewById(R.id.et_season_no);
        EditText etEpisode = dialog.findViewById(R.id.et_episode);
        EditText etOntherCommentRequest = dialog.findViewById(R.id.et_des);

        String header = isEpisode ? "Episode" : "Season";
        header_name.setText(String.format("Request %s", header));


        // Prefills only String arguments, since instanceof already rejects null. A season "2" is
        // shown as "Season 2", and an empty season leaves the field blank.
        if (movie_name != null && movie_name instanceof String) {
            etName.setText((String) movie_name);
        }
        if (season_no != null && season_no instanceof String) {
            if (!((String) season_no).equalsIgnoreCase(""))
                etSeason.setText(String.format("Season %s", (String) season_no));
        }


        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = etName.getText().toString().trim();
                String season = etSeason.getText().toString().trim();
                String episode = etEpisode.getText().toString().trim();
                String othercomment = etOntherCommentRequest.getText().toString().trim();

                // The same trimmed empty-name rule as the movie dialog: the form stays open with
                // an error.
                if (name.isEmpty()) {
                    etName.setError("Name must not be empty!");
                    Toast.makeText(context, "Name must not be empty!", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();

                // For example, a season request for "Lost" with the prefilled "Season 2" and no
                // episode gives the subject "Season Request  | Lost | Season : Season 2 | Episode
                // : ".
                String msg = " Series Name : " + name + "\n" + "Season No : " + season + "\n" + "Episode No : " + episode + "\nOther : " + othercomment + "\n";
                String finalName = msg;
                String subject = header + " Request  | " + name + " | Season : " + season + " | Episode : " + episode;
                // Both episode and season requests go through sendSeriesRequest. A connection
                // model is attached only when the host is MovieSeriesActivity, otherwise null.
                new ReportUtils().sendSeriesRequest(finalName, subject, context instanceof MovieSeriesActivity ? ((MovieSeriesActivity) context).connectionInfoModel : null, context, name, season, episode, othercomment);
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * A menu for series screens with request rows. args[0] is read whenever args is non-null, so
     * callers pass at least one value. "episodes" also needs args[1] as the name, and "seasons"
     * needs args[1] and args[2] as name and season.
     */
    public void showRequestPopupMenu(View locationView, DialogCallbacks.SortListener onSortListener, Object... args) {

        if (popupWindow != null)
            popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout home = popupView.findViewById(R.id.linear_home);
        LinearLayout sorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout refreshData = popupView.findViewById(R.id.linear_refresh_data);
        LinearLayout refreshEpgData = popupView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout settings = popupView.findViewById(R.id.linear_settings);
        LinearLayout logout = popupView.findViewById(R.id.linear_logout);
        LinearLayout close = popupView.findViewById(R.id.linear_close);
        LinearLayout parentalControl = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout showHideArchive = popupView.findViewById(R.id.linear_showhidearchive);
        LinearLayout movieRequestItem = popupView.findViewById(R.id.linear_movies_series_request);
        LinearLayout report_issue = popupView.findViewById(R.id.linear_report_app);

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        if (LiveClassicFragment.isEmailConfigComplete(remoteConfig))
            report_issue.setVisibility(View.VISIBLE);
        else
            report_issue.setVisibility(View.GONE);

        TextView txt_requestType = popupView.findViewById(R.id.txt_requestType);
        if (args != null) {
            if (args[0] instanceof String) {
                // The episode request passes "" as the season, so its dialog leaves the season
                // field empty.
                if (((String) args[0]).equalsIgnoreCase("episodes")) {
                    this.requestType = "episodes";
                    txt_requestType.setText("Request Episode");
                    movieRequestItem.setVisibility(View.VISIBLE);
                    movieRequestItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getPopupWindow(PageHeaderView.this) != null)
                                getPopupWindow(PageHeaderView.this).dismiss();

                            requestEpisodeOrSeason(PageHeaderView.this, true, args[1], "");
                        }
                    });
                } else if (((String) args[0]).equalsIgnoreCase("seasons")) {
                    this.requestType = "seasons";
                    txt_requestType.setText("Request Season");
                    movieRequestItem.setVisibility(View.VISIBLE);
                    movieRequestItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getPopupWindow(PageHeaderView.this) != null)
                                getPopupWindow(PageHeaderView.this).dismiss();

                            requestEpisodeOrSeason(PageHeaderView.this, false, args[1], args[2]);
                        }
                    });
                }
            }
        }

        // Built after the request row is wired but before host-specific visibility, like the other
        // builders.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        Log.e(TAG, "openPopupwithrequest:mContext : " + context);
        ConnectionInfoModel connectionInfoModel = null;
        // For MovieSeriesActivity, sorting is hidden when either the activity's media type or
        // args[0] is episodes or seasons. For example, media type "movie" with args[0] "seasons"
        // still ends hidden.
        if (context instanceof CategoryListActivity) {
            parentalControl.setVisibility(VISIBLE);
            showHideArchive.setVisibility(VISIBLE);
            sorting.setVisibility(VISIBLE);
            connectionInfoModel = ((CategoryListActivity) context).connectionInfo;
        } else if (context instanceof MovieSeriesActivity) {
            MovieSeriesActivity mContextActivity = (MovieSeriesActivity) context;
            String mediaType = mContextActivity.mediaType;

            Log.e(TAG, "openPopupwithrequest: mtype:" + mediaType);

            if (mediaType != null && !mediaType.equalsIgnoreCase("")) {
                if (mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons")) {
                    sorting.setVisibility(View.GONE);
                } else
                    sorting.setVisibility(VISIBLE);
            } else {
                sorting.setVisibility(View.GONE);
            }

            connectionInfoModel = mContextActivity.connectionInfoModel;
            if (args != null) {
                if (args[0] instanceof String) {
                    if (((String) args[0]).equalsIgnoreCase("episodes")) {
                        sorting.setVisibility(View.GONE);
                    } else if (((String) args[0]).equalsIgnoreCase("seasons")) {
                        sorting.setVisibility(View.GONE);
                    }
                }
            }
        } else if (context instanceof MovieSeriesDetailActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((MovieSeriesDetailActivity) context).connectionInfoModel;
        } else if (context instanceof SettingListActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((SettingListActivity) context).connectionInfo;
        } else if (context instanceof SettingsFragmentActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((SettingsFragmentActivity) context).connectionInfo;
        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
            sorting.setVisibility(View.GONE);
            connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
        }

        // Unlike the other two builders, report-issue here uses this captured local rather than
        // the shared field.
        ConnectionInfoModel finalConnectionInfoModel = connectionInfoModel;
        report_issue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                new ReportUtils().showReportIssueDialog(context, finalConnectionInfoModel, "openPopupwithrequest pageheader");
            }
        });

        home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();

                if (finalConnectionInfoModel != null) {
                    Intent intent = new Intent(context, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                    context.startActivity(intent);
                }
            }
        });

        parentalControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                Intent intent = new Intent(context, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.PARENTAL_CONTROL);
                intent.putExtra("req_tag", 3);
                intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                context.startActivity(intent);
            }
        });
        showHideArchive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                if (MyApplication.getInstance().getPrefManager().isArchiveHidden())
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(false);
                else
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(true);
            }
        });

        sorting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // Reads the requestType field when clicked, so it passes the type set by the most
                // recent build of this menu.
                if (onSortListener != null)
                    DialogUtils.showSortDialog(context, onSortListener, requestType);
            }
        });

        if (MyApplication.getInstance().getPrefManager().isSettingsHidden())
            settings.setVisibility(View.GONE);

        else
            settings.setVisibility(VISIBLE);

        settings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
                // The same settings gate as the other builders, using the config fetched when this
                // menu was built.
                if (UtilMethods.isSettingsAllowed(remoteConfig)) {
                    Intent intent = new Intent(context, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                    context.startActivity(intent);
                } else {

                    if (UtilMethods.isPinProtected(remoteConfig)) {
                        DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                            @Override
                            public void onEnable(Dialog dialog) {
                            }

                            @Override
                            public void onDisable(Dialog dialog) {
                                Intent intent = new Intent(context, SettingListActivity.class);
                                intent.putExtra("connectionInfoModel", finalConnectionInfoModel);
                                context.startActivity(intent);
                            }
                        });
                    } else
                        Toast.makeText(context, context.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(PageHeaderView.this) != null)
                    getPopupWindow(PageHeaderView.this).dismiss();
            }
        });

        // As in the other builders, a null anchor leaves the popup built but not shown.
        if (popupWindow != null && locationView != null) {
            popupWindow.showAsDropDown(locationView, 0, 0);
        }
    }

    /**
     * Only makes the icon visible. No click listener is attached to it here, and it needs
     * onFinishInflate to have run first.
     */
    public void showSportsIcon() {
        sportsIcon.setVisibility(VISIBLE);
    }
}
