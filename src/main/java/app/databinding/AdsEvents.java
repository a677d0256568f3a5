/*
 * Binds the activity_fetch_data layout: a FrameLayout root holding a Lottie animation view, a
 * ProgressBar and two TextViews. Every binding is created through bind, whether the tree comes
 * from one of the inflate overloads or from a view that was already inflated. The resulting object
 * exposes each child as a final field, set once in the constructor. A layout lacking any of the
 * four IDs never yields a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;

public final class AdsEvents implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConnectingTo;

  @NonNull
  public final TextView textPercent;

  public AdsEvents(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieanimation, @NonNull ProgressBar progressBar,
      @NonNull TextView textConnectingTo, @NonNull TextView textPercent) {
    this.rootView = rootView;
    this.lottieAnimation = lottieanimation;
    this.progressBar = progressBar;
    this.textConnectingTo = textConnectingTo;
    this.textPercent = textPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsEvents inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsEvents inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is carried out by addView, not by inflate, so the root gets the parent's
    // layout params but is added only on request. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_fetch_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsEvents bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    // Each step sets id before its lookup, so on break it holds exactly the ID that was not found;
    // for example text_percent if only that view is missing.
    missingId: {
      id = R.id.lottieanimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_connecting_to;
      TextView textConnectingTo = ViewBindings.findChildViewById(rootView, id);
      if (textConnectingTo == null) {
        break missingId;
      }

      id = R.id.text_percent;
      TextView textPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      // This cast needs the layout root to be a FrameLayout.
      return new AdsEvents((FrameLayout) rootView, lottieAnimation, progressBar, textConnectingTo,
          textPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
