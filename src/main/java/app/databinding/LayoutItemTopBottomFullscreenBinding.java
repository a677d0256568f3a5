/*
 * Gives typed access to every view in one fullscreen player overlay layout, so callers don't look
 * views up by id themselves. The inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required child by id, in a fixed order, and stops
 * at the first one that is missing. It then hands all the views to the constructor, which only
 * stores them in final fields. Nothing else is shared or changed afterwards, so a binding stays
 * tied to the one tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * Holds final references into a single inflated tree and adds no listeners or behaviour of its
 * own. A new tree needs a new binding from bind or inflate. Instances are only as long-lived as
 * the callers keep them, and they keep the whole view tree reachable for that long.
 */
public final class LayoutItemTopBottomFullscreenBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind passes the same object in as rlInfo too.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A media3 PlayerView somewhere below the root; this class only stores it, and connecting a
   * player to it is up to the caller.
   */
  @NonNull
  public final PlayerView adPlayerView;

  @NonNull
  public final ImageView btnFastForwardPlayerExtra;

  @NonNull
  public final ImageView btnPlayPausePlayerExtra;

  @NonNull
  public final ImageView btnRewindPlayerExtra;

  @NonNull
  public final ConstraintLayout clAds;

  @NonNull
  public final ConstraintLayout clBottomController;

  @NonNull
  public final ConstraintLayout clBottomNavigationIc;

  @NonNull
  public final ConstraintLayout clChannelName;

  @NonNull
  public final ConstraintLayout clEpgdetails;

  @NonNull
  public final ConstraintLayout clNavigationControl;

  @NonNull
  public final ConstraintLayout clTopProgress;

  @NonNull
  public final ImageView ivFullAspect;

  @NonNull
  public final ImageView ivFullExoOptions;

  @NonNull
  public final ImageView ivFullFav;

  @NonNull
  public final ImageView ivFullLock;

  @NonNull
  public final ImageView ivFullRecording;

  @NonNull
  public final ImageView ivFullReport;

  @NonNull
  public final ImageView ivSwitchPlayer;

  @NonNull
  public final TextView liveClassicChannelName;

  @NonNull
  public final TextView liveClassicCurrentEpgDescription;

  @NonNull
  public final TextView liveClassicCurrentEpgName;

  @NonNull
  public final TextView liveClassicCurrentEpgTime;

  /**
   * The one seek bar in the layout, typed as the AppCompat subclass, so a plain view of another
   * class under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar liveClassicEpgProgress;

  @NonNull
  public final TextView liveClassicNextEpgName;

  @NonNull
  public final TextView liveClassicNextEpgTime;

  @NonNull
  public final TextView liveClassicNoEpg;

  @NonNull
  public final TextView liveClassicSecNextEpgName;

  @NonNull
  public final TextView liveClassicSecNextEpgTime;

  @NonNull
  public final ImageView liveFullChannelLogo;

  /**
   * Typed TextView; bind rejects the tree if this id is missing, so callers may use it without a
   * null check.
   */
  @NonNull
  public final TextView liveFullChannelNo;

  @NonNull
  public final LinearLayoutCompat llCatchupController;

  @NonNull
  public final LinearLayout llEpgDetails;

  @NonNull
  public final LinearLayout llFullChannelInfo;

  @NonNull
  public final LinearLayout llP2PInfo;

  @NonNull
  public final ImageView openChannelList;

  @NonNull
  public final TextView p2pindicator;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final ConstraintLayout rlInfo;

  /**
   * Typed as plain View, as are spaceRight and viewP2p, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View spaceLeft;

  @NonNull
  public final View spaceRight;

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
  public final TextView txtCurrentEpgEndTime;

  @NonNull
  public final TextView txtCurrentEpgStartTime;

  /**
   * Last field; bind checks the ids in the same order as these fields, from adPlayerView to
   * viewP2p.
   */
  @NonNull
  public final View viewP2p;

  public LayoutItemTopBottomFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView adPlayerView, @NonNull ImageView btnFastForwardPlayerExtra,
      @NonNull ImageView btnPlayPausePlayerExtra, @NonNull ImageView btnRewindPlayerExtra,
      @NonNull ConstraintLayout clAds, @NonNull ConstraintLayout clBottomController,
      @NonNull ConstraintLayout clBottomNavigationIc, @NonNull ConstraintLayout clChannelName,
      @NonNull ConstraintLayout clEpgdetails, @NonNull ConstraintLayout clNavigationControl,
      @NonNull ConstraintLayout clTopProgress, @NonNull ImageView ivFullAspect,
      @NonNull ImageView ivFullExoOptions, @NonNull ImageView ivFullFav,
      @NonNull ImageView ivFullLock, @NonNull ImageView ivFullRecording,
      @NonNull ImageView ivFullReport, @NonNull ImageView ivSwitchPlayer,
      @NonNull TextView liveClassicChannelName, @NonNull TextView liveClassicCurrentEpgDescription,
      @NonNull TextView liveClassicCurrentEpgName, @NonNull TextView liveClassicCurrentEpgTime,
      @NonNull AppCompatSeekBar liveClassicEpgProgress, @NonNull TextView liveClassicNextEpgName,
      @NonNull TextView liveClassicNextEpgTime, @NonNull TextView liveClassicNoEpg,
      @NonNull TextView liveClassicSecNextEpgName, @NonNull TextView liveClassicSecNextEpgTime,
      @NonNull ImageView liveFullChannelLogo, @NonNull TextView liveFullChannelNo,
      @NonNull LinearLayoutCompat llCatchupController, @NonNull LinearLayout llEpgDetails,
      @NonNull LinearLayout llFullChannelInfo, @NonNull LinearLayout llP2PInfo,
      @NonNull ImageView openChannelList, @NonNull TextView p2pindicator,
      @NonNull ConstraintLayout rlInfo, @NonNull View spaceLeft, @NonNull View spaceRight,
      @NonNull TextView textDownloadspeed, @NonNull TextView textp2pdownload,
      @NonNull TextView textp2pinfo, @NonNull TextView textp2ppeers,
      @NonNull TextView textp2pupload, @NonNull TextView txtAspectRatio,
      @NonNull TextView txtCurrentEpgEndTime, @NonNull TextView txtCurrentEpgStartTime,
      @NonNull View viewP2p) {
    // Plain field assignments; their order has no effect because none of them reads another field.
    this.rootView = rootView;
    this.adPlayerView = adPlayerView;
    this.btnFastForwardPlayerExtra = btnFastForwardPlayerExtra;
    this.btnPlayPausePlayerExtra = btnPlayPausePlayerExtra;
    this.btnRewindPlayerExtra = btnRewindPlayerExtra;
    this.clAds = clAds;
    this.clBottomController = clBottomController;
    this.clBottomNavigationIc = clBottomNavigationIc;
    this.clChannelName = clChannelName;
    this.clEpgdetails = clEpgdetails;
    this.clNavigationControl = clNavigationControl;
    this.clTopProgress = clTopProgress;
    this.ivFullAspect = ivFullAspect;
    this.ivFullExoOptions = ivFullExoOptions;
    this.ivFullFav = ivFullFav;
    this.ivFullLock = ivFullLock;
    this.ivFullRecording = ivFullRecording;
    this.ivFullReport = ivFullReport;
    this.ivSwitchPlayer = ivSwitchPlayer;
    this.liveClassicChannelName = liveClassicChannelName;
    this.liveClassicCurrentEpgDescription = liveClassicCurrentEpgDescription;
    this.liveClassicCurrentEpgName = liveClassicCurrentEpgName;
    this.liveClassicCurrentEpgTime = liveClassicCurrentEpgTime;
    this.liveClassicEpgProgress = liveClassicEpgProgress;
    this.liveClassicNextEpgName = liveClassicNextEpgName;
    this.liveClassicNextEpgTime = liveClassicNextEpgTime;
    this.liveClassicNoEpg = liveClassicNoEpg;
    this.liveClassicSecNextEpgName = liveClassicSecNextEpgName;
    this.liveClassicSecNextEpgTime = liveClassicSecNextEpgTime;
    this.liveFullChannelLogo = liveFullChannelLogo;
    this.liveFullChannelNo = liveFullChannelNo;
    this.llCatchupController = llCatchupController;
    this.llEpgDetails = llEpgDetails;
    this.llFullChannelInfo = llFullChannelInfo;
    this.llP2PInfo = llP2PInfo;
    this.openChannelList = openChannelList;
    this.p2pindicator = p2pindicator;
    this.rlInfo = rlInfo;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.textDownloadspeed = textDownloadspeed;
    this.textp2pdownload = textp2pdownload;
    this.textp2pinfo = textp2pinfo;
    this.textp2ppeers = textp2ppeers;
    this.textp2pupload = textp2pupload;
    this.txtAspectRatio = txtAspectRatio;
    this.txtCurrentEpgEndTime = txtCurrentEpgEndTime;
    this.txtCurrentEpgStartTime = txtCurrentEpgStartTime;
    this.viewP2p = viewP2p;
  }

  /**
   * Returns the stored root, for example to pass to setContentView or to add to a container that
   * this class does not manage.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_ attributes on the root element then have no parent to
   * produce LayoutParams, so the container that later receives getRoot decides the root's size.
   */
  @NonNull
  public static LayoutItemTopBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against an optional parent and can attach the result to it; the binding is built in
   * every case.
   */
  @NonNull
  public static LayoutItemTopBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root and not
    // the parent. bind needs that root, because it casts it to ConstraintLayout. The parent, if
    // given, is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.layoutitem_top_bottom_fullscreen, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent reaches addView on
    // null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces here as the NullPointerException from bind, after the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts an existing tree, for example one inflated elsewhere, as long as its root is a
   * ConstraintLayout and every required id is somewhere below it. Each lookup is a fresh search of
   * the tree, so the cost grows with the number of fields times the size of the tree.
   */
  @NonNull
  public static LayoutItemTopBottomFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for every failure: any break skips the return below and
    // falls through to the code that builds the error from whatever id was set last.
    missingId: {
      id = R.id.adPlayerView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself. The result is cast to the declared type on assignment, so a view of
      // the wrong class fails here with a ClassCastException rather than taking the missing-view
      // path.
      PlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      // Checks run strictly in this order, so when several ids are absent, only the first one in
      // this sequence is reported.
      id = R.id.btn_fastForward_player_extra;
      ImageView btnFastForwardPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForwardPlayerExtra == null) {
        break missingId;
      }

      id = R.id.btn_playPause_player_extra;
      ImageView btnPlayPausePlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPausePlayerExtra == null) {
        break missingId;
      }

      id = R.id.btn_rewind_player_extra;
      ImageView btnRewindPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnRewindPlayerExtra == null) {
        break missingId;
      }

      id = R.id.clAds;
      ConstraintLayout clAds = ViewBindings.findChildViewById(rootView, id);
      if (clAds == null) {
        break missingId;
      }

      id = R.id.clBottomController;
      ConstraintLayout clBottomController = ViewBindings.findChildViewById(rootView, id);
      if (clBottomController == null) {
        break missingId;
      }

      id = R.id.cl_bottom_navigation_ic;
      ConstraintLayout clBottomNavigationIc = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNavigationIc == null) {
        break missingId;
      }

      id = R.id.cl_channel_name;
      ConstraintLayout clChannelName = ViewBindings.findChildViewById(rootView, id);
      if (clChannelName == null) {
        break missingId;
      }

      id = R.id.cl_epgdetails;
      ConstraintLayout clEpgdetails = ViewBindings.findChildViewById(rootView, id);
      if (clEpgdetails == null) {
        break missingId;
      }

      id = R.id.cl_navigation_control;
      ConstraintLayout clNavigationControl = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationControl == null) {
        break missingId;
      }

      id = R.id.clTopProgress;
      ConstraintLayout clTopProgress = ViewBindings.findChildViewById(rootView, id);
      if (clTopProgress == null) {
        break missingId;
      }

      id = R.id.iv_full_aspect;
      ImageView ivFullAspect = ViewBindings.findChildViewById(rootView, id);
      if (ivFullAspect == null) {
        break missingId;
      }

      id = R.id.iv_full_exo_options;
      ImageView ivFullExoOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivFullExoOptions == null) {
        break missingId;
      }

      id = R.id.iv_full_fav;
      ImageView ivFullFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFullFav == null) {
        break missingId;
      }

      id = R.id.iv_full_lock;
      ImageView ivFullLock = ViewBindings.findChildViewById(rootView, id);
      if (ivFullLock == null) {
        break missingId;
      }

      id = R.id.iv_full_recording;
      ImageView ivFullRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivFullRecording == null) {
        break missingId;
      }

      id = R.id.iv_full_report;
      ImageView ivFullReport = ViewBindings.findChildViewById(rootView, id);
      if (ivFullReport == null) {
        break missingId;
      }

      id = R.id.iv_switch_player;
      ImageView ivSwitchPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPlayer == null) {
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
      // As with the other typed lookups, a view under this id that is not an AppCompatSeekBar
      // throws on assignment instead of being treated as missing.
      AppCompatSeekBar liveClassicEpgProgress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.live_full_channel_logo;
      ImageView liveFullChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveFullChannelLogo == null) {
        break missingId;
      }

      id = R.id.live_full_channel_no;
      TextView liveFullChannelNo = ViewBindings.findChildViewById(rootView, id);
      if (liveFullChannelNo == null) {
        break missingId;
      }

      id = R.id.llCatchupController;
      LinearLayoutCompat llCatchupController = ViewBindings.findChildViewById(rootView, id);
      if (llCatchupController == null) {
        break missingId;
      }

      id = R.id.ll_epg_details;
      LinearLayout llEpgDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEpgDetails == null) {
        break missingId;
      }

      id = R.id.ll_full_channel_info;
      LinearLayout llFullChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFullChannelInfo == null) {
        break missingId;
      }

      id = R.id.llP2PInfo;
      LinearLayout llP2PInfo = ViewBindings.findChildViewById(rootView, id);
      if (llP2PInfo == null) {
        break missingId;
      }

      id = R.id.open_channel_list;
      ImageView openChannelList = ViewBindings.findChildViewById(rootView, id);
      if (openChannelList == null) {
        break missingId;
      }

      id = R.id.p2pindicator;
      TextView p2pindicator = ViewBindings.findChildViewById(rootView, id);
      if (p2pindicator == null) {
        break missingId;
      }

      // Not a lookup, so id keeps its previous value and no null check is needed. A root that is
      // not a ConstraintLayout fails right here with a ClassCastException, after all earlier
      // lookups have already succeeded.
      ConstraintLayout rlInfo = (ConstraintLayout) rootView;

      // id is reassigned before each search so that a null result leaves the failing id in place.
      // For example, a break here leaves id equal to R.id.space_left for the message below.
      id = R.id.space_left;
      View spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.text_downloadspeed;
      TextView textDownloadspeed = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadspeed == null) {
        break missingId;
      }

      id = R.id.textp2pdownload;
      TextView textp2pdownload = ViewBindings.findChildViewById(rootView, id);
      if (textp2pdownload == null) {
        break missingId;
      }

      id = R.id.textp2pinfo;
      TextView textp2pinfo = ViewBindings.findChildViewById(rootView, id);
      if (textp2pinfo == null) {
        break missingId;
      }

      id = R.id.textp2ppeers;
      TextView textp2ppeers = ViewBindings.findChildViewById(rootView, id);
      if (textp2ppeers == null) {
        break missingId;
      }

      id = R.id.textp2pupload;
      TextView textp2pupload = ViewBindings.findChildViewById(rootView, id);
      if (textp2pupload == null) {
        break missingId;
      }

      id = R.id.txt_aspect_ratio;
      TextView txtAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtAspectRatio == null) {
        break missingId;
      }

      id = R.id.txtCurrentEpgEndTime;
      TextView txtCurrentEpgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEpgEndTime == null) {
        break missingId;
      }

      id = R.id.txtCurrentEpgStartTime;
      TextView txtCurrentEpgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEpgStartTime == null) {
        break missingId;
      }

      id = R.id.view_p2p;
      // The last required lookup; reaching the return means every one of the typed views above was
      // found and has the expected class.
      View viewP2p = ViewBindings.findChildViewById(rootView, id);
      if (viewP2p == null) {
        break missingId;
      }

      // Casts rootView a second time, so the rootView and rlInfo fields always end up holding the
      // same object.
      return new LayoutItemTopBottomFullscreenBinding((ConstraintLayout) rootView, adPlayerView,
          btnFastForwardPlayerExtra, btnPlayPausePlayerExtra, btnRewindPlayerExtra, clAds,
          clBottomController, clBottomNavigationIc, clChannelName, clEpgdetails,
          clNavigationControl, clTopProgress, ivFullAspect, ivFullExoOptions, ivFullFav, ivFullLock,
          ivFullRecording, ivFullReport, ivSwitchPlayer, liveClassicChannelName,
          liveClassicCurrentEpgDescription, liveClassicCurrentEpgName, liveClassicCurrentEpgTime,
          liveClassicEpgProgress, liveClassicNextEpgName, liveClassicNextEpgTime, liveClassicNoEpg,
          liveClassicSecNextEpgName, liveClassicSecNextEpgTime, liveFullChannelLogo, liveFullChannelNo,
          llCatchupController, llEpgDetails, llFullChannelInfo, llP2PInfo, openChannelList,
          p2pindicator, rlInfo, spaceLeft, spaceRight, textDownloadspeed, textp2pdownload, textp2pinfo,
          textp2ppeers, textp2pupload, txtAspectRatio, txtCurrentEpgEndTime, txtCurrentEpgStartTime,
          viewP2p);
    }
    // Turns the numeric id back into its full resource name, in the package:type/entry form, for
    // the message. With the example above, the text ends in id/space_left. The id always comes
    // from R, so the lookup has a real resource to name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message names the resource. No binding
    // is returned, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
