/*
 * Holds typed references to the views of the activity_multi_screen layout, so callers can reach
 * them without repeated id lookups. Either inflate method builds the layout and passes its root to
 * bind. bind looks up each required child by id once and hands them all to the constructor, which
 * keeps them in final fields for the life of the binding. The root itself must be a FrameLayout,
 * and getRoot returns that same object. If any child is absent, binding ends with an exception
 * naming the missing resource, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

public final class ActivityMultiScreenBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, typed as FrameLayout because bind casts it to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout extraFragmentContainer;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FrameLayout fullScreenLayout;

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
  public final ImageView liveFullChannelLogo;

  @NonNull
  public final TextView liveFullChannelNo;

  @NonNull
  public final LinearLayout llEpgDetails;

  @NonNull
  public final LinearLayout llFullChannelInfo;

  @NonNull
  public final FrameLayout parentFullScreenLayout;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Only stores the given references, with no lookup or check, so code calling it directly must
   * itself supply matching views from one layout that satisfy the annotations.
   */
  public ActivityMultiScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout extraFragmentContainer, @NonNull FlowLayout flowLayout,
      @NonNull FrameLayout fullScreenLayout, @NonNull TextView liveClassicChannelName,
      @NonNull TextView liveClassicCurrentEpgDescription,
      @NonNull TextView liveClassicCurrentEpgName, @NonNull TextView liveClassicCurrentEpgTime,
      @NonNull ProgressBar liveClassicEpgProgress, @NonNull TextView liveClassicNextEpgName,
      @NonNull TextView liveClassicNextEpgTime, @NonNull TextView liveClassicNoEpg,
      @NonNull TextView liveClassicSecNextEpgName, @NonNull TextView liveClassicSecNextEpgTime,
      @NonNull WDigitalClock liveClock, @NonNull WDate liveDate,
      @NonNull ImageView liveFullChannelLogo, @NonNull TextView liveFullChannelNo,
      @NonNull LinearLayout llEpgDetails, @NonNull LinearLayout llFullChannelInfo,
      @NonNull FrameLayout parentFullScreenLayout, @NonNull RelativeLayout rlInfo) {
    this.rootView = rootView;
    this.extraFragmentContainer = extraFragmentContainer;
    this.flowLayout = flowLayout;
    this.fullScreenLayout = fullScreenLayout;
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
    this.liveClock = liveClock;
    this.liveDate = liveDate;
    this.liveFullChannelLogo = liveFullChannelLogo;
    this.liveFullChannelNo = liveFullChannelNo;
    this.llEpgDetails = llEpgDetails;
    this.llFullChannelInfo = llFullChannelInfo;
    this.parentFullScreenLayout = parentFullScreenLayout;
    this.rlInfo = rlInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root, which is the same view that inflate created or that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMultiScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than the parent. A given parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_multi_screen, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the view handed to bind. parent must be
      // non-null whenever attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error code.
    // Lookups run in this fixed order and stop at the first miss, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.extra_fragment_container;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. It
      // returns null when nothing matches or when rootView is not a ViewGroup.
      FrameLayout extraFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFragmentContainer == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.full_screen_layout;
      FrameLayout fullScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLayout == null) {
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

      id = R.id.parent_full_screen_layout;
      FrameLayout parentFullScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentFullScreenLayout == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-one children were found. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ActivityMultiScreenBinding((FrameLayout) rootView, extraFragmentContainer,
          flowLayout, fullScreenLayout, liveClassicChannelName, liveClassicCurrentEpgDescription,
          liveClassicCurrentEpgName, liveClassicCurrentEpgTime, liveClassicEpgProgress,
          liveClassicNextEpgName, liveClassicNextEpgTime, liveClassicNoEpg,
          liveClassicSecNextEpgName, liveClassicSecNextEpgTime, liveClock, liveDate,
          liveFullChannelLogo, liveFullChannelNo, llEpgDetails, llFullChannelInfo,
          parentFullScreenLayout, rlInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing rl_info gives a message ending in id/rl_info.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException both from bind and from both inflate methods,
    // which call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
