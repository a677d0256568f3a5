/*
 * Wraps the fragment_settings_speed_test layout: a RelativeLayout root holding two ImageViews,
 * three LinearLayouts and seven TextViews, each kept in a final field. Callers get an instance
 * from either inflate overload, or pass an already inflated root to bind. Both paths end in bind,
 * which finds the twelve children by id in a fixed order and throws on the first one it cannot
 * find. The holder reflects the hierarchy as it was at bind time, so it must be rebound if those
 * views are replaced.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/** View binding for the fragment_settings_speed_test layout. */
public final class SpeedTestSettingsBinding implements ViewBinding {
  /**
   * Not a child lookup: bind stores the root itself here, so activityMain and rootView always
   * refer to the same RelativeLayout when built through bind.
   */
  @NonNull public final RelativeLayout activityMain;
  @NonNull public final ImageView barImageView;
  @NonNull public final LinearLayout chartDownload;
  @NonNull public final LinearLayout chartPing;
  @NonNull public final LinearLayout chartUpload;
  @NonNull public final TextView downloadTextView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView pingTextView;
  @NonNull public final TextView startButton;
  @NonNull public final TextView textView;
  @NonNull public final TextView textView2;
  @NonNull public final TextView textView3;
  @NonNull public final TextView uploadTextView;
  /**
   * Returned by getRoot; the constructor takes it separately from activityMain, though bind
   * supplies one object for both.
   */
  @NonNull public final RelativeLayout rootView;

  /**
   * Only stores references and does no lookup or type check of its own; bind does all of that
   * before calling it.
   */
  public SpeedTestSettingsBinding(
      @NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout activityMain,
      @NonNull final ImageView barImageView,
      @NonNull final LinearLayout chartDownload,
      @NonNull final LinearLayout chartPing,
      @NonNull final LinearLayout chartUpload,
      @NonNull final TextView downloadTextView,
      @NonNull final ImageView imageView,
      @NonNull final TextView pingTextView,
      @NonNull final TextView startButton,
      @NonNull final TextView textView,
      @NonNull final TextView textView2,
      @NonNull final TextView textView3,
      @NonNull final TextView uploadTextView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.barImageView = barImageView;
    this.chartDownload = chartDownload;
    this.chartPing = chartPing;
    this.chartUpload = chartUpload;
    this.downloadTextView = downloadTextView;
    this.imageView = imageView;
    this.pingTextView = pingTextView;
    this.startButton = startButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.uploadTextView = uploadTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedTestSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedTestSettingsBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Attaching is never left to the inflater; when requested, the root is added below once
    // inflation has finished.
    final View root = inflater.inflate(R.layout.fragment_settings_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedTestSettingsBinding bind(@NonNull final View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child exists.
    final RelativeLayout activityMain = (RelativeLayout) rootView;
    // id of the view being looked up; reported if that view is missing
    int id = R.id.barImageView;
    // Twelve lookups follow, each nested inside the previous success, and id is reassigned just
    // before each one, so on a miss it still holds the absent view's id. For example, if chartPing
    // is missing, barImageView and chartDownload resolve, id becomes R.id.chartPing, the nesting
    // falls through, and the exception reports that resource.
    final ImageView barImageView = ViewBindings.findChildViewById(rootView, id);
    if (barImageView != null) {
      id = R.id.chartDownload;
      final LinearLayout chartDownload = ViewBindings.findChildViewById(rootView, id);
      if (chartDownload != null) {
        id = R.id.chartPing;
        final LinearLayout chartPing = ViewBindings.findChildViewById(rootView, id);
        if (chartPing != null) {
          id = R.id.chartUpload;
          final LinearLayout chartUpload = ViewBindings.findChildViewById(rootView, id);
          if (chartUpload != null) {
            id = R.id.downloadTextView;
            final TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
            if (downloadTextView != null) {
              id = R.id.imageView;
              final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
              if (imageView != null) {
                id = R.id.pingTextView;
                final TextView pingTextView = ViewBindings.findChildViewById(rootView, id);
                if (pingTextView != null) {
                  id = R.id.startButton;
                  final TextView startButton = ViewBindings.findChildViewById(rootView, id);
                  if (startButton != null) {
                    id = R.id.textView;
                    final TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                      id = R.id.textView2;
                      final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                      if (textView2 != null) {
                        id = R.id.textView3;
                        final TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                          id = R.id.uploadTextView;
                          final TextView uploadTextView = ViewBindings.findChildViewById(rootView, id);
                          if (uploadTextView != null) {
                            // activityMain is passed twice, filling both the rootView and the
                            // activityMain fields with the root view.
                            return new SpeedTestSettingsBinding(
                                activityMain,
                                activityMain,
                                barImageView,
                                chartDownload,
                                chartPing,
                                chartUpload,
                                downloadTextView,
                                imageView,
                                pingTextView,
                                startButton,
                                textView,
                                textView2,
                                textView3,
                                uploadTextView);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the saved id into its full resource name. The thrown
    // NullPointerException carries that text, so the failure identifies exactly which view the
    // layout lacked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
