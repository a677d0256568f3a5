/*
 * Holds direct references to the four child views of the dialog_percentage_progress layout and to
 * its FrameLayout root, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which finds each child by id. It then either builds the holder or throws, naming the
 * first id it could not find. Every field is final and set once in the constructor.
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

import com.bigsmoke.main.player.R;

/** View binding for the dialog_percentage_progress layout. */
public final class PercentageProgressBinding implements ViewBinding {
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnYes;
  @NonNull public final ProgressBar percentageProgressBar;
  @NonNull public final TextView textProgressPercentage;
  /**
   * Same object that getRoot returns; bind fills it by casting the view it was given, so the
   * layout's root must be a FrameLayout.
   */
  @NonNull public final FrameLayout rootView;

  public PercentageProgressBinding(
      @NonNull final FrameLayout rootView,
      @NonNull final TextView btnCancel,
      @NonNull final TextView btnYes,
      @NonNull final ProgressBar percentageProgressBar,
      @NonNull final TextView textProgressPercentage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.percentageProgressBar = percentageProgressBar;
    this.textProgressPercentage = textProgressPercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentageProgressBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentageProgressBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching always
    // happens through the explicit addView below, so the view is attached at most once.
    final View root = inflater.inflate(R.layout.dialog_percentage_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentageProgressBinding bind(@NonNull final View rootView) {
    // id of the view being looked up; reported if that view is missing
    int id = R.id.btn_cancel;
    // Lookups run in a fixed order and stop at the first miss, leaving id on that view. For
    // example, if btn_yes is absent, the btn_cancel step passes, id becomes R.id.btn_yes, and the
    // exception names that resource.
    final TextView btn_cancel = ViewBindings.findChildViewById(rootView, id);
    if (btn_cancel != null) {
      id = R.id.btn_yes;
      final TextView btn_yes = ViewBindings.findChildViewById(rootView, id);
      if (btn_yes != null) {
        id = R.id.percentage_progressBar;
        final ProgressBar percentage_progressBar = ViewBindings.findChildViewById(rootView, id);
        if (percentage_progressBar != null) {
          id = R.id.text_progress_percentage;
          final TextView text_progress_percentage = ViewBindings.findChildViewById(rootView, id);
          if (text_progress_percentage != null) {
            // Reached only when all four lookups succeed; the FrameLayout cast runs last, so a
            // missing view is reported before a root of the wrong type could fail the cast.
            return new PercentageProgressBinding(
                (FrameLayout) rootView,
                btn_cancel,
                btn_yes,
                percentage_progressBar,
                text_progress_percentage);
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
