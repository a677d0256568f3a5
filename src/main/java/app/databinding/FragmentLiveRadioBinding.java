/*
 * Gives typed, non-null references to the root ConstraintLayout and thirty-five child views of the
 * fragment_live_radio layout. These cover the cast buttons, search controls, channel list, clock,
 * date and program-guide texts. A caller gets an instance from inflate, which inflates the layout
 * and hands the new root to bind, or by calling bind on a view tree it already has. bind finds
 * every child by id and fails as a whole if any one is absent. The constructor only stores what it
 * is given, and getRoot returns the stored root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

/**
 * Every field is final and set once in the constructor, so a binding keeps the whole view tree it
 * was built from reachable for as long as it is held.
 */
public final class FragmentLiveRadioBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all child lookups succeed, so a root of
   * another type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCastOff;

  @NonNull
  public final ImageView btnCastOn;

  @NonNull
  public final ImageView btnSearchCancel;

  @NonNull
  public final ImageView btnSearchIn;

  @NonNull
  public final ProgressBar channelProgressBar;

  @NonNull
  public final SearchEditTextView etSearch;

  @NonNull
  public final FrameLayout frameCast;

  @NonNull
  public final ImageView ivLeftCategory;

  @NonNull
  public final ImageView ivRightCategory;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final TextView liveClassicChannelName;

  @NonNull
  public final TextView liveClassicCurrentEpgDescription;

  @NonNull
  public final TextView liveClassicCurrentEpgName;

  @NonNull
  public final TextView liveClassicCurrentEpgTime;

  @NonNull
  public final ProgressBar liveClassicEpgProgress;

  @NonNull
  public final TextView liveClassicNextEpgName;

  @NonNull
  public final TextView liveClassicNextEpgTime;

  @NonNull
  public final TextView liveClassicNoChannel;

  @NonNull
  public final TextView liveClassicNoEpg;

  @NonNull
  public final TextView liveClassicSecNextEpgName;

  @NonNull
  public final TextView liveClassicSecNextEpgTime;

  @NonNull
  public final WDigitalClock liveClock;

  @NonNull
  public final WDate liveDate;

  @NonNull
  public final ImageView liveMenu;

  @NonNull
  public final ImageView liveSearch;

  @NonNull
  public final RelativeLayout llChannel;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llEpgDetails;

  @NonNull
  public final LinearLayout llLive;

  /**
   * Typed as plain View, so any widget carrying the player_view id satisfies bind; callers that
   * need a specific player type must cast it themselves.
   */
  @NonNull
  public final View playerView;

  @NonNull
  public final LiveVerticalGridView recyclerChannels;

  @NonNull
  public final RelativeLayout rlChannelTop;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final TextView textChannelCategoryName;

  @NonNull
  public final TextView textDownloadspeed;

  public FragmentLiveRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCastOff, @NonNull ImageView btnCastOn, @NonNull ImageView btnSearchCancel,
      @NonNull ImageView btnSearchIn, @NonNull ProgressBar channelProgressBar,
      @NonNull SearchEditTextView etSearch, @NonNull FrameLayout frameCast,
      @NonNull ImageView ivLeftCategory, @NonNull ImageView ivRightCategory,
      @NonNull ImageView ivSearchBack, @NonNull TextView liveClassicChannelName,
      @NonNull TextView liveClassicCurrentEpgDescription, @NonNull TextView liveClassicCurrentEpgName,
      @NonNull TextView liveClassicCurrentEpgTime, @NonNull ProgressBar liveClassicEpgProgress,
      @NonNull TextView liveClassicNextEpgName, @NonNull TextView liveClassicNextEpgTime,
      @NonNull TextView liveClassicNoChannel, @NonNull TextView liveClassicNoEpg,
      @NonNull TextView liveClassicSecNextEpgName, @NonNull TextView liveClassicSecNextEpgTime,
      @NonNull WDigitalClock liveClock, @NonNull WDate liveDate, @NonNull ImageView liveMenu,
      @NonNull ImageView liveSearch, @NonNull RelativeLayout llChannel, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llEpgDetails, @NonNull LinearLayout llLive, @NonNull View playerView,
      @NonNull LiveVerticalGridView recyclerChannels, @NonNull RelativeLayout rlChannelTop,
      @NonNull RelativeLayout rlSearchHeader, @NonNull TextView textChannelCategoryName,
      @NonNull TextView textDownloadspeed) {
    this.rootView = rootView;
    this.btnCastOff = btnCastOff;
    this.btnCastOn = btnCastOn;
    this.btnSearchCancel = btnSearchCancel;
    this.btnSearchIn = btnSearchIn;
    this.channelProgressBar = channelProgressBar;
    this.etSearch = etSearch;
    this.frameCast = frameCast;
    this.ivLeftCategory = ivLeftCategory;
    this.ivRightCategory = ivRightCategory;
    this.ivSearchBack = ivSearchBack;
    this.liveClassicChannelName = liveClassicChannelName;
    this.liveClassicCurrentEpgDescription = liveClassicCurrentEpgDescription;
    this.liveClassicCurrentEpgName = liveClassicCurrentEpgName;
    this.liveClassicCurrentEpgTime = liveClassicCurrentEpgTime;
    this.liveClassicEpgProgress = liveClassicEpgProgress;
    this.liveClassicNextEpgName = liveClassicNextEpgName;
    this.liveClassicNextEpgTime = liveClassicNextEpgTime;
    this.liveClassicNoChannel = liveClassicNoChannel;
    this.liveClassicNoEpg = liveClassicNoEpg;
    this.liveClassicSecNextEpgName = liveClassicSecNextEpgName;
    this.liveClassicSecNextEpgTime = liveClassicSecNextEpgTime;
    this.liveClock = liveClock;
    this.liveDate = liveDate;
    this.liveMenu = liveMenu;
    this.liveSearch = liveSearch;
    this.llChannel = llChannel;
    this.llEnd = llEnd;
    this.llEpgDetails = llEpgDetails;
    this.llLive = llLive;
    this.playerView = playerView;
    this.recyclerChannels = recyclerChannels;
    this.rlChannelTop = rlChannelTop;
    this.rlSearchHeader = rlSearchHeader;
    this.textChannelCategoryName = textChannelCategoryName;
    this.textDownloadspeed = textDownloadspeed;
  }

  /**
   * Resolves every required child of rootView by id in a fixed order and builds the binding only
   * when all thirty-five are present. Each lookup searches the descendants of rootView and returns
   * null when none carries the id.
   */
  @NonNull
  public static FragmentLiveRadioBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // Labelled block: each break skips the return and lands on the error path, with id still
    // holding the resource id whose lookup just failed.
    missingId: {
      // The lookup order decides which id is reported. If both btn_cast_on and et_search were
      // absent, the block stops at btn_cast_on, and only that name appears in the exception.
      id = R.id.btn_cast_off;
      // The generic lookup result is assigned to the declared type, so a view found under this id
      // but of another class fails here with ClassCastException, not with the missing-view
      // message.
      ImageView btnCastOff = ViewBindings.findChildViewById(rootView, id);
      if (btnCastOff == null) {
        break missingId;
      }

      id = R.id.btn_cast_on;
      ImageView btnCastOn = ViewBindings.findChildViewById(rootView, id);
      if (btnCastOn == null) {
        break missingId;
      }

      id = R.id.btn_search_cancel;
      ImageView btnSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.btn_search_in;
      ImageView btnSearchIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIn == null) {
        break missingId;
      }

      id = R.id.channel_progressBar;
      ProgressBar channelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (channelProgressBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      SearchEditTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frame_cast;
      FrameLayout frameCast = ViewBindings.findChildViewById(rootView, id);
      if (frameCast == null) {
        break missingId;
      }

      id = R.id.iv_left_category;
      ImageView ivLeftCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCategory == null) {
        break missingId;
      }

      id = R.id.iv_right_category;
      ImageView ivRightCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCategory == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.live_classic_channel_name;
      TextView liveClassicChannelName = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicChannelName == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_description;
      TextView liveClassicCurrentEpgDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicCurrentEpgDescription == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_name;
      TextView liveClassicCurrentEpgName = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicCurrentEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_time;
      TextView liveClassicCurrentEpgTime = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicCurrentEpgTime == null) {
        break missingId;
      }

      id = R.id.live_classic_epg_progress;
      ProgressBar liveClassicEpgProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicEpgProgress == null) {
        break missingId;
      }

      id = R.id.live_classic_next_epg_name;
      TextView liveClassicNextEpgName = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicNextEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_next_epg_time;
      TextView liveClassicNextEpgTime = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicNextEpgTime == null) {
        break missingId;
      }

      id = R.id.live_classic_no_channel;
      TextView liveClassicNoChannel = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicNoChannel == null) {
        break missingId;
      }

      id = R.id.live_classic_no_epg;
      TextView liveClassicNoEpg = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicNoEpg == null) {
        break missingId;
      }

      id = R.id.live_classic_sec_next_epg_name;
      TextView liveClassicSecNextEpgName = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicSecNextEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_sec_next_epg_time;
      TextView liveClassicSecNextEpgTime = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicSecNextEpgTime == null) {
        break missingId;
      }

      id = R.id.live_clock;
      WDigitalClock liveClock = ViewBindings.findChildViewById(rootView, id);
      if (liveClock == null) {
        break missingId;
      }

      id = R.id.live_date;
      WDate liveDate = ViewBindings.findChildViewById(rootView, id);
      if (liveDate == null) {
        break missingId;
      }

      id = R.id.live_menu;
      ImageView liveMenu = ViewBindings.findChildViewById(rootView, id);
      if (liveMenu == null) {
        break missingId;
      }

      id = R.id.live_search;
      ImageView liveSearch = ViewBindings.findChildViewById(rootView, id);
      if (liveSearch == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      RelativeLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_epg_details;
      LinearLayout llEpgDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEpgDetails == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      // This lookup accepts a view of any class, unlike the typed lookups around it.
      id = R.id.player_view;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_channels;
      LiveVerticalGridView recyclerChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }

      id = R.id.rl_channel_top;
      RelativeLayout rlChannelTop = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelTop == null) {
        break missingId;
      }

      id = R.id.rl_search_header;
      RelativeLayout rlSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.text_channel_category_name;
      TextView textChannelCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textChannelCategoryName == null) {
        break missingId;
      }

      id = R.id.text_downloadspeed;
      TextView textDownloadspeed = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadspeed == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned non-null. The locals are passed in the
      // constructor's parameter order, and the two must stay in step whenever a view is added or
      // removed.
      return new FragmentLiveRadioBinding((ConstraintLayout) rootView, btnCastOff, btnCastOn,
          btnSearchCancel, btnSearchIn, channelProgressBar, etSearch, frameCast, ivLeftCategory,
          ivRightCategory, ivSearchBack, liveClassicChannelName, liveClassicCurrentEpgDescription,
          liveClassicCurrentEpgName, liveClassicCurrentEpgTime, liveClassicEpgProgress,
          liveClassicNextEpgName, liveClassicNextEpgTime, liveClassicNoChannel, liveClassicNoEpg,
          liveClassicSecNextEpgName, liveClassicSecNextEpgTime, liveClock, liveDate, liveMenu,
          liveSearch, llChannel, llEnd, llEpgDetails, llLive, playerView, recyclerChannels,
          rlChannelTop, rlSearchHeader, textChannelCategoryName, textDownloadspeed);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any layout lacking a required view, for example one that omits
    // text_downloadspeed; a partially filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates fragment_live_radio and binds it. parent is passed so the root's layout parameters
   * are built for that container, but attach is left false: inflating with attach set returns the
   * parent, which bind would then treat as the layout root.
   */
  @NonNull
  public static FragmentLiveRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_radio, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout's own root, attached or not, so the resulting binding is the
    // same in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes, so the caller
    // must supply layout parameters when it later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout the binding was built from, typed more narrowly than the
    // View the ViewBinding interface declares.
    return rootView;
  }
}
