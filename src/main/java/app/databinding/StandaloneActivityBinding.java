/*
 * Gives typed access to every view of the activity_standalone layout, collected once and held in
 * final fields. Callers either inflate the layout through one of the inflate overloads, which pass
 * the new view tree to bind, or call bind on a tree they already have. bind looks up each child by
 * resource id in a fixed order and builds the object only when all of them are found. A failed
 * lookup stops at the first gap and throws, so bind never returns a half-filled instance. The
 * object holds no state beyond these references, which never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
import com.purple.player.media.PurpleVideoView;

/**
 * A ViewBinding whose getRoot returns the layout's top-level ConstraintLayout; the other fields
 * are its descendants, reachable without repeated id lookups.
 */
public final class StandaloneActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind gets it by casting the view it was given, so that view must
   * itself be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of four playback views held side by side in this layout: this one, playerView,
   * purpleVideoView and vlcPlayer are all required by bind, so the layout must declare every one
   * of them.
   */
  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final ConstraintLayout clBottomNavigationIc;

  @NonNull
  public final ConstraintLayout clChannelName;

  @NonNull
  public final ConstraintLayout clEpgdetails;

  @NonNull
  public final FrameLayout clplayer;

  @NonNull
  public final View dummyviews;

  @NonNull
  public final ImageView ivBackGo;

  @NonNull
  public final ImageView ivFullAspect;

  @NonNull
  public final ImageView ivFullReport;

  /**
   * These text views and the progress bar below are looked up by id from the root, separately from
   * their containers clEpgdetails and llEpgDetails; bind only checks that each exists, not where
   * it sits in the tree.
   */
  @NonNull
  public final TextView liveClassicChannelName;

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
  public final TextView liveClassicNoEpg;

  @NonNull
  public final ImageView liveFullChannelLogo;

  @NonNull
  public final TextView liveFullChannelNo;

  @NonNull
  public final LinearLayout llEpgDetails;

  @NonNull
  public final LinearLayout llFullChannelInfo;

  /**
   * The p2p-named text views and viewP2p are required like every other view here; bind treats none
   * of them as optional.
   */
  @NonNull
  public final TextView p2pindicator;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PurpleVideoView purpleVideoView;

  @NonNull
  public final ConstraintLayout rlInfoArea;

  /**
   * Even these Space widgets are mandatory: a layout that drops either one makes bind throw.
   */
  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView textDownloadspeed;

  @NonNull
  public final TextView textp2pdownload;

  @NonNull
  public final TextView textp2pinfo;

  @NonNull
  public final TextView textp2ppeers;

  @NonNull
  public final TextView textp2pupload;

  @NonNull
  public final TextView txtAspectRatio;

  @NonNull
  public final View viewP2p;

  @NonNull
  public final VLCPlayer vlcPlayer;

  /**
   * Assigns each argument to its field with no null check, so the non-null guarantee holds only
   * for instances built by bind; a direct caller must supply real views itself. Parameter order
   * matches both the field order and bind's lookup order.
   */
  public StandaloneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BluePlayerView bluePlayerView, @NonNull ConstraintLayout clBottomNavigationIc,
      @NonNull ConstraintLayout clChannelName, @NonNull ConstraintLayout clEpgdetails,
      @NonNull FrameLayout clplayer, @NonNull View dummyviews, @NonNull ImageView ivBackGo,
      @NonNull ImageView ivFullAspect, @NonNull ImageView ivFullReport,
      @NonNull TextView liveClassicChannelName, @NonNull TextView liveClassicCurrentEpgName,
      @NonNull TextView liveClassicCurrentEpgTime, @NonNull ProgressBar liveClassicEpgProgress,
      @NonNull TextView liveClassicNextEpgName, @NonNull TextView liveClassicNextEpgTime,
      @NonNull TextView liveClassicNoEpg, @NonNull ImageView liveFullChannelLogo,
      @NonNull TextView liveFullChannelNo, @NonNull LinearLayout llEpgDetails,
      @NonNull LinearLayout llFullChannelInfo, @NonNull TextView p2pindicator,
      @NonNull PlayerView playerView, @NonNull PurpleVideoView purpleVideoView,
      @NonNull ConstraintLayout rlInfoArea, @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull TextView textDownloadspeed, @NonNull TextView textp2pdownload,
      @NonNull TextView textp2pinfo, @NonNull TextView textp2ppeers,
      @NonNull TextView textp2pupload, @NonNull TextView txtAspectRatio, @NonNull View viewP2p,
      @NonNull VLCPlayer vlcPlayer) {
    this.rootView = rootView;
    this.bluePlayerView = bluePlayerView;
    this.clBottomNavigationIc = clBottomNavigationIc;
    this.clChannelName = clChannelName;
    this.clEpgdetails = clEpgdetails;
    this.clplayer = clplayer;
    this.dummyviews = dummyviews;
    this.ivBackGo = ivBackGo;
    this.ivFullAspect = ivFullAspect;
    this.ivFullReport = ivFullReport;
    this.liveClassicChannelName = liveClassicChannelName;
    this.liveClassicCurrentEpgName = liveClassicCurrentEpgName;
    this.liveClassicCurrentEpgTime = liveClassicCurrentEpgTime;
    this.liveClassicEpgProgress = liveClassicEpgProgress;
    this.liveClassicNextEpgName = liveClassicNextEpgName;
    this.liveClassicNextEpgTime = liveClassicNextEpgTime;
    this.liveClassicNoEpg = liveClassicNoEpg;
    this.liveFullChannelLogo = liveFullChannelLogo;
    this.liveFullChannelNo = liveFullChannelNo;
    this.llEpgDetails = llEpgDetails;
    this.llFullChannelInfo = llFullChannelInfo;
    this.p2pindicator = p2pindicator;
    this.playerView = playerView;
    this.purpleVideoView = purpleVideoView;
    this.rlInfoArea = rlInfoArea;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.textDownloadspeed = textDownloadspeed;
    this.textp2pdownload = textp2pdownload;
    this.textp2pinfo = textp2pinfo;
    this.textp2ppeers = textp2ppeers;
    this.textp2pupload = textp2pupload;
    this.txtAspectRatio = txtAspectRatio;
    this.viewP2p = viewP2p;
    this.vlcPlayer = vlcPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction rather than doing a new lookup, so callers can pass
    // it to setContentView or add it to a parent.
    return rootView;
  }

  @NonNull
  public static StandaloneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The tree comes back detached and its root gets no
    // layout params from a parent, so the caller must still place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandaloneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from parent, yet leaves the actual add to the explicit step below. With a null parent the
    // root gets no such params.
    View root = inflater.inflate(R.layout.activity_standalone, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails here with bind's
    // NullPointerException rather than later, on first use of the view.
    return bind(root);
  }

  @NonNull
  public static StandaloneActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block is a single exit for every failed lookup. break missingId skips the return
    // and lands on the error path after the block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.bluePlayerView;
      // Lookups run in this fixed order and stop at the first null. If two views are missing, only
      // the earlier one is named; for example, a missing bluePlayerView is reported before a
      // missing vlc_player.
      BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, R.id.bluePlayerView);
      if (bluePlayerView == null) {
        break missingId;
      }

      id = R.id.cl_bottom_navigation_ic;
      ConstraintLayout clBottomNavigationIc = ViewBindings.findChildViewById(rootView, R.id.cl_bottom_navigation_ic);
      if (clBottomNavigationIc == null) {
        break missingId;
      }

      id = R.id.cl_channel_name;
      ConstraintLayout clChannelName = ViewBindings.findChildViewById(rootView, R.id.cl_channel_name);
      if (clChannelName == null) {
        break missingId;
      }

      id = R.id.cl_epgdetails;
      ConstraintLayout clEpgdetails = ViewBindings.findChildViewById(rootView, R.id.cl_epgdetails);
      if (clEpgdetails == null) {
        break missingId;
      }

      id = R.id.clplayer;
      FrameLayout clplayer = ViewBindings.findChildViewById(rootView, R.id.clplayer);
      if (clplayer == null) {
        break missingId;
      }

      id = R.id.dummyviews;
      View dummyviews = ViewBindings.findChildViewById(rootView, R.id.dummyviews);
      if (dummyviews == null) {
        break missingId;
      }

      id = R.id.iv_back_go;
      ImageView ivBackGo = ViewBindings.findChildViewById(rootView, R.id.iv_back_go);
      if (ivBackGo == null) {
        break missingId;
      }

      id = R.id.iv_full_aspect;
      ImageView ivFullAspect = ViewBindings.findChildViewById(rootView, R.id.iv_full_aspect);
      if (ivFullAspect == null) {
        break missingId;
      }

      id = R.id.iv_full_report;
      ImageView ivFullReport = ViewBindings.findChildViewById(rootView, R.id.iv_full_report);
      if (ivFullReport == null) {
        break missingId;
      }

      id = R.id.live_classic_channel_name;
      TextView liveClassicChannelName = ViewBindings.findChildViewById(rootView, R.id.live_classic_channel_name);
      if (liveClassicChannelName == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_name;
      TextView liveClassicCurrentEpgName = ViewBindings.findChildViewById(rootView, R.id.live_classic_current_epg_name);
      if (liveClassicCurrentEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_time;
      TextView liveClassicCurrentEpgTime = ViewBindings.findChildViewById(rootView, R.id.live_classic_current_epg_time);
      if (liveClassicCurrentEpgTime == null) {
        break missingId;
      }

      id = R.id.live_classic_epg_progress;
      ProgressBar liveClassicEpgProgress = ViewBindings.findChildViewById(rootView, R.id.live_classic_epg_progress);
      if (liveClassicEpgProgress == null) {
        break missingId;
      }

      id = R.id.live_classic_next_epg_name;
      TextView liveClassicNextEpgName = ViewBindings.findChildViewById(rootView, R.id.live_classic_next_epg_name);
      if (liveClassicNextEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_next_epg_time;
      TextView liveClassicNextEpgTime = ViewBindings.findChildViewById(rootView, R.id.live_classic_next_epg_time);
      if (liveClassicNextEpgTime == null) {
        break missingId;
      }

      id = R.id.live_classic_no_epg;
      TextView liveClassicNoEpg = ViewBindings.findChildViewById(rootView, R.id.live_classic_no_epg);
      if (liveClassicNoEpg == null) {
        break missingId;
      }

      id = R.id.live_full_channel_logo;
      ImageView liveFullChannelLogo = ViewBindings.findChildViewById(rootView, R.id.live_full_channel_logo);
      if (liveFullChannelLogo == null) {
        break missingId;
      }

      id = R.id.live_full_channel_no;
      TextView liveFullChannelNo = ViewBindings.findChildViewById(rootView, R.id.live_full_channel_no);
      if (liveFullChannelNo == null) {
        break missingId;
      }

      id = R.id.ll_epg_details;
      LinearLayout llEpgDetails = ViewBindings.findChildViewById(rootView, R.id.ll_epg_details);
      if (llEpgDetails == null) {
        break missingId;
      }

      id = R.id.ll_full_channel_info;
      LinearLayout llFullChannelInfo = ViewBindings.findChildViewById(rootView, R.id.ll_full_channel_info);
      if (llFullChannelInfo == null) {
        break missingId;
      }

      id = R.id.p2pindicator;
      TextView p2pindicator = ViewBindings.findChildViewById(rootView, R.id.p2pindicator);
      if (p2pindicator == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.purpleVideoView;
      PurpleVideoView purpleVideoView = ViewBindings.findChildViewById(rootView, R.id.purpleVideoView);
      if (purpleVideoView == null) {
        break missingId;
      }

      id = R.id.rl_info_area;
      ConstraintLayout rlInfoArea = ViewBindings.findChildViewById(rootView, R.id.rl_info_area);
      if (rlInfoArea == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, R.id.space_left);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, R.id.space_right);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.text_downloadspeed;
      TextView textDownloadspeed = ViewBindings.findChildViewById(rootView, R.id.text_downloadspeed);
      if (textDownloadspeed == null) {
        break missingId;
      }

      id = R.id.textp2pdownload;
      TextView textp2pdownload = ViewBindings.findChildViewById(rootView, R.id.textp2pdownload);
      if (textp2pdownload == null) {
        break missingId;
      }

      id = R.id.textp2pinfo;
      TextView textp2pinfo = ViewBindings.findChildViewById(rootView, R.id.textp2pinfo);
      if (textp2pinfo == null) {
        break missingId;
      }

      id = R.id.textp2ppeers;
      TextView textp2ppeers = ViewBindings.findChildViewById(rootView, R.id.textp2ppeers);
      if (textp2ppeers == null) {
        break missingId;
      }

      id = R.id.textp2pupload;
      TextView textp2pupload = ViewBindings.findChildViewById(rootView, R.id.textp2pupload);
      if (textp2pupload == null) {
        break missingId;
      }

      id = R.id.txt_aspect_ratio;
      TextView txtAspectRatio = ViewBindings.findChildViewById(rootView, R.id.txt_aspect_ratio);
      if (txtAspectRatio == null) {
        break missingId;
      }

      id = R.id.view_p2p;
      View viewP2p = ViewBindings.findChildViewById(rootView, R.id.view_p2p);
      if (viewP2p == null) {
        break missingId;
      }

      // Last required lookup. Adding a view to the binding means adding a matching block before
      // the return and a constructor argument in the same position.
      id = R.id.vlc_player;
      VLCPlayer vlcPlayer = ViewBindings.findChildViewById(rootView, R.id.vlc_player);
      if (vlcPlayer == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups succeeded. The cast assumes the root passed in
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new StandaloneActivityBinding((ConstraintLayout) rootView, bluePlayerView,
          clBottomNavigationIc, clChannelName, clEpgdetails, clplayer, dummyviews, ivBackGo,
          ivFullAspect, ivFullReport, liveClassicChannelName, liveClassicCurrentEpgName,
          liveClassicCurrentEpgTime, liveClassicEpgProgress, liveClassicNextEpgName,
          liveClassicNextEpgTime, liveClassicNoEpg, liveFullChannelLogo, liveFullChannelNo,
          llEpgDetails, llFullChannelInfo, p2pindicator, playerView, purpleVideoView, rlInfoArea,
          spaceLeft, spaceRight, textDownloadspeed, textp2pdownload, textp2pinfo, textp2ppeers,
          textp2pupload, txtAspectRatio, viewP2p, vlcPlayer);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // failed lookup of R.id.space_left yields a string ending in "id/space_left", which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that catch
    // failures of bind or inflate should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
