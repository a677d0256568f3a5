/*
 * Turns the activity_sports_player layout into a typed holder for a PageHeaderView, a ProgressBar
 * and a WebView. The inflate overloads create the view tree and pass its root to bind, which looks
 * each child up by ID. The first child it cannot find stops binding with an exception naming that
 * ID. The result exposes the FrameLayout root through getRoot for use as the content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

public final class ActivitySportsPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageHeaderView headerView;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views without checking them; the wv parameter becomes the webView field.
   */
  public ActivitySportsPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull PageHeaderView headerView, @NonNull ProgressBar webProgress,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.webProgress = webProgress;
    this.webView = wv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the root has no container layout params until it
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater always returns the layout root that bind
    // needs, never the parent.
    View root = inflater.inflate(R.layout.activity_sports_player, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsPlayerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set. For example, if header_view exists but
    // webProgress does not, the exception names R.id.webProgress and wv is never searched.
    missingId: {
      id = R.id.header_view;
      PageHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.webProgress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // The resource ID is wv while the field is webView, so renaming either one means updating
      // this lookup.
      id = R.id.wv;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or the cast throws ClassCastException.
      return new ActivitySportsPlayerBinding((FrameLayout) rootView, headerView, webProgress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
