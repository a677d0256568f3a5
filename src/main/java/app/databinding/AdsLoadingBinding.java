/*
 * Exposes the views of ads_loading_layout: a CircularProgressBar and two text views found by ID,
 * plus the root FrameLayout. The root is published twice, as rootView and as flAdsTimer. inflate
 * creates the tree and passes its root to bind, which either finds every child or throws, naming
 * the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;

public final class AdsLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final FrameLayout flAdsTimer;

  @NonNull
  public final TextView txtAdsInfo;

  @NonNull
  public final TextView txtWatchedPercentages;

  public AdsLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull FrameLayout flAdsTimer,
      @NonNull TextView txtAdsInfo, @NonNull TextView txtWatchedPercentages) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.flAdsTimer = flAdsTimer;
    this.txtAdsInfo = txtAdsInfo;
    this.txtWatchedPercentages = txtWatchedPercentages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root is a separate step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ads_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLoadingBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // The progress bar is checked before the text views. If both it and txtAdsInfo are absent,
      // only circularProgressBar appears in the error.
      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The root view itself is the timer container.
      FrameLayout flAdsTimer = (FrameLayout) rootView;

      id = R.id.txtAdsInfo;
      TextView txtAdsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsInfo == null) {
        break missingId;
      }

      id = R.id.txtWatchedPercentages;
      TextView txtWatchedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchedPercentages == null) {
        break missingId;
      }

      // flAdsTimer and getRoot() return the same object, so a change made through one, such as
      // visibility, shows through the other.
      return new AdsLoadingBinding((FrameLayout) rootView, circularProgressBar, flAdsTimer,
          txtAdsInfo, txtWatchedPercentages);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
