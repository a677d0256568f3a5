/*
 * Holds direct references to the 26 child views of the live EPG layout and to its FrameLayout
 * root, so callers look each view up only once. Both inflate overloads lead to bind, and bind
 * leads to the constructor. bind finds every view by id under the root and stops at the first one
 * that is missing, throwing a NullPointerException that names that id. The root must be a
 * FrameLayout, or the cast in bind throws ClassCastException. Every field is final and set once in
 * the constructor, so the view set never changes afterwards.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.quavetia.epg.EPGView;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

/**
 * Each field points to a view that lives inside the root's hierarchy, so an instance is only valid
 * while that view tree is in use.
 */
public final class LiveEpgOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnCastOff;

  @NonNull
  public final ImageView btnCastOn;

  @NonNull
  public final ImageView btnSwitchEpg;

  @NonNull
  public final ImageView epgBackIcon1;

  @NonNull
  public final TextView epgCurrentProgrammeName;

  @NonNull
  public final TextView epgCurrentProgrammeTime;

  @NonNull
  public final TextView epgGroupName1;

  @NonNull
  public final ProgressBar epgProgressBar;

  @NonNull
  public final TextView epgTextNoInformation;

  @NonNull
  public final EPGView epgView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final WDigitalClock liveClock;

  @NonNull
  public final TextView liveCurrentEpgDescription;

  @NonNull
  public final WDate liveDate;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llGroupTopName;

  @NonNull
  public final ImageView mAspect;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Typed as plain View, so whatever view class the layout puts under this id is accepted without
   * a cast failing.
   */
  @NonNull
  public final View playerView;

  @NonNull
  public final LiveVerticalGridView recyclerGroup;

  @NonNull
  public final RelativeLayout rlEpgDetail;

  @NonNull
  public final RelativeLayout rlGroupTop;

  @NonNull
  public final TextView textDownloadspeed;

  @NonNull
  public final TextView textEpg;

  @NonNull
  public final TextView textTopGroupName;

  /**
   * Also a plain View, so only the id has to match and any view type passes.
   */
  @NonNull
  public final View view2;

  /**
   * Only stores the references and checks none of them for null. Code that calls this directly,
   * rather than through bind, must supply every view itself.
   */
  public LiveEpgOldBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCastOff,
      @NonNull ImageView btnCastOn, @NonNull ImageView btnSwitchEpg,
      @NonNull ImageView epgBackIcon1, @NonNull TextView epgCurrentProgrammeName,
      @NonNull TextView epgCurrentProgrammeTime, @NonNull TextView epgGroupName1,
      @NonNull ProgressBar epgProgressBar, @NonNull TextView epgTextNoInformation,
      @NonNull EPGView epgView, @NonNull ImageView ivRight, @NonNull WDigitalClock liveClock,
      @NonNull TextView liveCurrentEpgDescription, @NonNull WDate liveDate,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llGroupTopName,
      @NonNull ImageView mAspect, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull View playerView, @NonNull LiveVerticalGridView recyclerGroup,
      @NonNull RelativeLayout rlEpgDetail, @NonNull RelativeLayout rlGroupTop,
      @NonNull TextView textDownloadspeed, @NonNull TextView textEpg,
      @NonNull TextView textTopGroupName, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCastOff = btnCastOff;
    this.btnCastOn = btnCastOn;
    this.btnSwitchEpg = btnSwitchEpg;
    this.epgBackIcon1 = epgBackIcon1;
    this.epgCurrentProgrammeName = epgCurrentProgrammeName;
    this.epgCurrentProgrammeTime = epgCurrentProgrammeTime;
    this.epgGroupName1 = epgGroupName1;
    this.epgProgressBar = epgProgressBar;
    this.epgTextNoInformation = epgTextNoInformation;
    this.epgView = epgView;
    this.ivRight = ivRight;
    this.liveClock = liveClock;
    this.liveCurrentEpgDescription = liveCurrentEpgDescription;
    this.liveDate = liveDate;
    this.llGroup = llGroup;
    this.llGroupTopName = llGroupTopName;
    this.mAspect = mAspect;
    this.mediaRouteButton = mediaRouteButton;
    this.playerView = playerView;
    this.recyclerGroup = recyclerGroup;
    this.rlEpgDetail = rlEpgDetail;
    this.rlGroupTop = rlGroupTop;
    this.textDownloadspeed = textDownloadspeed;
    this.textEpg = textEpg;
    this.textTopGroupName = textTopGroupName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout, so callers can use the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static LiveEpgOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against. Use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEpgOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so that bind receives the layout's own root rather
    // than the parent. The parent is still passed so that correct layout params are built for the
    // root.
    View root = inflater.inflate(R.layout.fragment_live_epg_old, parent, false);
    if (attachToParent) {
      // Attaching by hand happens only after inflation. If attachToParent is true and parent is
      // null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEpgOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error at the
    // end. The order of the lookups decides which id is reported when several views are missing,
    // for example btn_cast_off ahead of btn_cast_on.
    missingId: {
      id = R.id.btn_cast_off;
      // The result is null when no view with this id exists under rootView. The generic return is
      // cast to the declared type, so a view of the wrong class under this id throws
      // ClassCastException here instead of reaching the null check.
      ImageView btnCastOff = ViewBindings.findChildViewById(rootView, id);
      if (btnCastOff == null) {
        break missingId;
      }

      id = R.id.btn_cast_on;
      ImageView btnCastOn = ViewBindings.findChildViewById(rootView, id);
      if (btnCastOn == null) {
        break missingId;
      }

      id = R.id.btnSwitchEpg;
      ImageView btnSwitchEpg = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEpg == null) {
        break missingId;
      }

      id = R.id.epg_back_icon1;
      ImageView epgBackIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (epgBackIcon1 == null) {
        break missingId;
      }

      id = R.id.epg_current_programme_name;
      TextView epgCurrentProgrammeName = ViewBindings.findChildViewById(rootView, id);
      if (epgCurrentProgrammeName == null) {
        break missingId;
      }

      id = R.id.epg_current_programme_time;
      TextView epgCurrentProgrammeTime = ViewBindings.findChildViewById(rootView, id);
      if (epgCurrentProgrammeTime == null) {
        break missingId;
      }

      id = R.id.epg_group_name1;
      TextView epgGroupName1 = ViewBindings.findChildViewById(rootView, id);
      if (epgGroupName1 == null) {
        break missingId;
      }

      id = R.id.epg_progressBar;
      ProgressBar epgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (epgProgressBar == null) {
        break missingId;
      }

      id = R.id.epg_text_no_information;
      TextView epgTextNoInformation = ViewBindings.findChildViewById(rootView, id);
      if (epgTextNoInformation == null) {
        break missingId;
      }

      id = R.id.epg_view;
      // EPGView is a custom class, so the layout must declare this exact type, or a subclass,
      // under epg_view.
      EPGView epgView = ViewBindings.findChildViewById(rootView, id);
      if (epgView == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.live_clock;
      WDigitalClock liveClock = ViewBindings.findChildViewById(rootView, id);
      if (liveClock == null) {
        break missingId;
      }

      id = R.id.live_current_epg_description;
      TextView liveCurrentEpgDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveCurrentEpgDescription == null) {
        break missingId;
      }

      id = R.id.live_date;
      WDate liveDate = ViewBindings.findChildViewById(rootView, id);
      if (liveDate == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_group_top_name;
      LinearLayout llGroupTopName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTopName == null) {
        break missingId;
      }

      id = R.id.mAspect;
      ImageView mAspect = ViewBindings.findChildViewById(rootView, id);
      if (mAspect == null) {
        break missingId;
      }

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      // The layout must declare LiveVerticalGridView, or a subclass, under recycler_group for this
      // assignment to succeed.
      LiveVerticalGridView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.rl_epg_detail;
      RelativeLayout rlEpgDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlEpgDetail == null) {
        break missingId;
      }

      id = R.id.rl_group_top;
      RelativeLayout rlGroupTop = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupTop == null) {
        break missingId;
      }

      id = R.id.text_downloadspeed;
      TextView textDownloadspeed = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadspeed == null) {
        break missingId;
      }

      id = R.id.text_epg;
      TextView textEpg = ViewBindings.findChildViewById(rootView, id);
      if (textEpg == null) {
        break missingId;
      }

      id = R.id.text_top_group_name;
      TextView textTopGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textTopGroupName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views. The cast requires the inflated
      // root itself to be a FrameLayout.
      return new LiveEpgOldBinding((FrameLayout) rootView, btnCastOff, btnCastOn, btnSwitchEpg,
          epgBackIcon1, epgCurrentProgrammeName, epgCurrentProgrammeTime, epgGroupName1,
          epgProgressBar, epgTextNoInformation, epgView, ivRight, liveClock,
          liveCurrentEpgDescription, liveDate, llGroup, llGroupTopName, mAspect, mediaRouteButton,
          playerView, recyclerGroup, rlEpgDetail, rlGroupTop, textDownloadspeed, textEpg,
          textTopGroupName, view2);
    }
    // id still holds the value set just before the failed lookup. For example, if text_epg is
    // missing, the name returned has the form package:id/text_epg.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, such as "Missing required
    // view with ID: package:id/text_epg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
