/*
 * Holds typed references to the six SplashSubBtnTextView children and the RelativeLayout top view
 * of the fragment_refresh_data layout. Either inflate overload inflates that layout and sends its
 * top view to bind. bind checks that every required child is present, then stores them all in one
 * instance, so every field is non-null once construction succeeds. Callers that already hold an
 * inflated view can call bind directly, skipping inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

public final class RefreshDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SplashSubBtnTextView textClearall;

  @NonNull
  public final SplashSubBtnTextView textClearlivetv;

  @NonNull
  public final SplashSubBtnTextView textClearlivetv247;

  @NonNull
  public final SplashSubBtnTextView textClearmovie;

  @NonNull
  public final SplashSubBtnTextView textClearseries;

  @NonNull
  public final SplashSubBtnTextView textCleartvguide;

  public RefreshDataBinding(@NonNull RelativeLayout rootView,
      @NonNull SplashSubBtnTextView textClearall, @NonNull SplashSubBtnTextView textClearlivetv,
      @NonNull SplashSubBtnTextView textClearlivetv247,
      @NonNull SplashSubBtnTextView textClearmovie,
      @NonNull SplashSubBtnTextView textClearseries,
      @NonNull SplashSubBtnTextView textCleartvguide) {
    this.rootView = rootView;
    this.textClearall = textClearall;
    this.textClearlivetv = textClearlivetv;
    this.textClearlivetv247 = textClearlivetv247;
    this.textClearmovie = textClearmovie;
    this.textClearseries = textClearseries;
    this.textCleartvguide = textCleartvguide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's top view, which bind
    // needs, and never the parent. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_refresh_data, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Leaving the block by break keeps id at the last value assigned, which is the id whose lookup
    // failed. For example, if text_clearall and text_clearlivetv are found but text_clearlivetv247
    // is not, id is R.id.text_clearlivetv247 at the throw, and the later ids are never looked up.
    missingId: {
      id = R.id.text_clearall;
      SplashSubBtnTextView textClearall = ViewBindings.findChildViewById(rootView, id);
      if (textClearall == null) {
        break missingId;
      }

      id = R.id.text_clearlivetv;
      SplashSubBtnTextView textClearlivetv = ViewBindings.findChildViewById(rootView, id);
      if (textClearlivetv == null) {
        break missingId;
      }

      id = R.id.text_clearlivetv247;
      SplashSubBtnTextView textClearlivetv247 = ViewBindings.findChildViewById(rootView, id);
      if (textClearlivetv247 == null) {
        break missingId;
      }

      id = R.id.text_clearmovie;
      SplashSubBtnTextView textClearmovie = ViewBindings.findChildViewById(rootView, id);
      if (textClearmovie == null) {
        break missingId;
      }

      id = R.id.text_clearseries;
      SplashSubBtnTextView textClearseries = ViewBindings.findChildViewById(rootView, id);
      if (textClearseries == null) {
        break missingId;
      }

      id = R.id.text_cleartvguide;
      SplashSubBtnTextView textCleartvguide = ViewBindings.findChildViewById(rootView, id);
      if (textCleartvguide == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the top
      // view is not a RelativeLayout.
      return new RefreshDataBinding((RelativeLayout) rootView, textClearall, textClearlivetv,
          textClearlivetv247, textClearmovie, textClearseries, textCleartvguide);
    }
    // Builds the error message from the id's resource name rather than its number; getResourceName
    // throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
