/*
 * Holds typed, final references to the nineteen child views of the fragment_live_full_screen
 * layout together with its ConstraintLayout root, so callers reach them without repeated id
 * lookups. Either inflate overload builds the view tree from that layout and hands its root to
 * bind, which finds every child by id in a fixed order and passes them all to the constructor;
 * getRoot then returns that same root. A binding only comes into being when every lookup
 * succeeded, so each field is non-null for the binding's whole lifetime. A missing child makes
 * bind throw rather than return a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Implementing ViewBinding lets code that holds any binding call getRoot without knowing which
 * layout it wraps.
 */
public final class FragmentLiveFullScreenBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to ConstraintLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar catchUpChannelProgressBar;

  @NonNull
  public final ProgressBar channelProgressBar;

  @NonNull
  public final ImageView ivLeftCategory;

  @NonNull
  public final ImageView ivRightCategory;

  @NonNull
  public final TextView liveCatchUpNoChannel;

  @NonNull
  public final TextView liveClassicNoChannel;

  @NonNull
  public final RelativeLayout llCatchUp;

  @NonNull
  public final RelativeLayout llChannel;

  /**
   * Declared as a plain View, so a caller that needs methods of a more specific player type has to
   * cast it.
   */
  @NonNull
  public final View playerView;

  @NonNull
  public final LiveVerticalGridView recyclerCatchUpChannels;

  @NonNull
  public final RelativeLayout rlCatchUpChannelTop;

  @NonNull
  public final RelativeLayout rlChannelByNumber;

  @NonNull
  public final RelativeLayout rlChannelTop;

  @NonNull
  public final LiveVerticalGridView rvFullscreenChannel;

  @NonNull
  public final TextView textCatchUpChannelName;

  @NonNull
  public final TextView textChannelByNumberNotFound;

  @NonNull
  public final TextView textChannelCategoryName;

  @NonNull
  public final TextView tvChannelByNumber;

  /**
   * Also a plain View, like playerView, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewChannelByNumber;

  /**
   * Stores the views as given and checks none of them; bind is the path that ensures none is null,
   * so a direct caller must provide that itself.
   */
  public FragmentLiveFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar catchUpChannelProgressBar, @NonNull ProgressBar channelProgressBar,
      @NonNull ImageView ivLeftCategory, @NonNull ImageView ivRightCategory,
      @NonNull TextView liveCatchUpNoChannel, @NonNull TextView liveClassicNoChannel,
      @NonNull RelativeLayout llCatchUp, @NonNull RelativeLayout llChannel,
      @NonNull View playerView, @NonNull LiveVerticalGridView recyclerCatchUpChannels,
      @NonNull RelativeLayout rlCatchUpChannelTop, @NonNull RelativeLayout rlChannelByNumber,
      @NonNull RelativeLayout rlChannelTop, @NonNull LiveVerticalGridView rvFullscreenChannel,
      @NonNull TextView textCatchUpChannelName, @NonNull TextView textChannelByNumberNotFound,
      @NonNull TextView textChannelCategoryName, @NonNull TextView tvChannelByNumber,
      @NonNull View viewChannelByNumber) {
    this.rootView = rootView;
    this.catchUpChannelProgressBar = catchUpChannelProgressBar;
    this.channelProgressBar = channelProgressBar;
    this.ivLeftCategory = ivLeftCategory;
    this.ivRightCategory = ivRightCategory;
    this.liveCatchUpNoChannel = liveCatchUpNoChannel;
    this.liveClassicNoChannel = liveClassicNoChannel;
    this.llCatchUp = llCatchUp;
    this.llChannel = llChannel;
    this.playerView = playerView;
    this.recyclerCatchUpChannels = recyclerCatchUpChannels;
    this.rlCatchUpChannelTop = rlCatchUpChannelTop;
    this.rlChannelByNumber = rlChannelByNumber;
    this.rlChannelTop = rlChannelTop;
    this.rvFullscreenChannel = rvFullscreenChannel;
    this.textCatchUpChannelName = textCatchUpChannelName;
    this.textChannelByNumberNotFound = textChannelByNumberNotFound;
    this.textChannelCategoryName = textChannelCategoryName;
    this.tvChannelByNumber = tvChannelByNumber;
    this.viewChannelByNumber = viewChannelByNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's layout params; attaching
    // happens separately below so that bind still receives the layout's own root instead of the
    // parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_live_full_screen, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are absent: if both
      // ll_channel and player_view were missing, the block is left at ll_channel and the message
      // names only that id.
      id = R.id.catch_up_channel_progressBar;
      ProgressBar catchUpChannelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (catchUpChannelProgressBar == null) {
        break missingId;
      }

      id = R.id.channel_progressBar;
      ProgressBar channelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (channelProgressBar == null) {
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

      id = R.id.live_catch_up_no_channel;
      TextView liveCatchUpNoChannel = ViewBindings.findChildViewById(rootView, id);
      if (liveCatchUpNoChannel == null) {
        break missingId;
      }

      id = R.id.live_classic_no_channel;
      TextView liveClassicNoChannel = ViewBindings.findChildViewById(rootView, id);
      if (liveClassicNoChannel == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      RelativeLayout llCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      RelativeLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.player_view;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_catch_up_channels;
      LiveVerticalGridView recyclerCatchUpChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCatchUpChannels == null) {
        break missingId;
      }

      id = R.id.rl_catch_up_channel_top;
      RelativeLayout rlCatchUpChannelTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchUpChannelTop == null) {
        break missingId;
      }

      id = R.id.rl_channel_by_number;
      RelativeLayout rlChannelByNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelByNumber == null) {
        break missingId;
      }

      id = R.id.rl_channel_top;
      RelativeLayout rlChannelTop = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelTop == null) {
        break missingId;
      }

      id = R.id.rvFullscreenChannel;
      LiveVerticalGridView rvFullscreenChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvFullscreenChannel == null) {
        break missingId;
      }

      id = R.id.text_catch_up_channel_name;
      TextView textCatchUpChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textCatchUpChannelName == null) {
        break missingId;
      }

      id = R.id.text_channel_by_number_not_found;
      TextView textChannelByNumberNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textChannelByNumberNotFound == null) {
        break missingId;
      }

      id = R.id.text_channel_category_name;
      TextView textChannelCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textChannelCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_channel_by_number;
      TextView tvChannelByNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelByNumber == null) {
        break missingId;
      }

      id = R.id.view_channel_by_number;
      View viewChannelByNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelByNumber == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the cast requires the view passed to
      // bind to be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentLiveFullScreenBinding((ConstraintLayout) rootView,
          catchUpChannelProgressBar, channelProgressBar, ivLeftCategory, ivRightCategory,
          liveCatchUpNoChannel, liveClassicNoChannel, llCatchUp, llChannel, playerView,
          recyclerCatchUpChannels, rlCatchUpChannelTop, rlChannelByNumber, rlChannelTop,
          rvFullscreenChannel, textCatchUpChannelName, textChannelByNumberNotFound,
          textChannelCategoryName, tvChannelByNumber, viewChannelByNumber);
    }
    // id still holds the value assigned just before the break, so getResourceName yields the full
    // resource name of the view that was not found, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
