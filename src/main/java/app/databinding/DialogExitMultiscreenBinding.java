/*
 * Binds the two TextViews of the dialog_exit_multiscreen layout under its FrameLayout root. Both
 * inflate paths end in bind, which requires both children by id and reports the first absent one.
 * Otherwise it returns an instance holding them and the root.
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

public final class DialogExitMultiscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnChangeLayout;

  @NonNull
  public final TextView btnExit;

  /**
   * Only stores the references, so views passed from another tree are kept as given; bind is the
   * path that finds them by id.
   */
  public DialogExitMultiscreenBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChangeLayout, @NonNull TextView btnExit) {
    this.rootView = rootView;
    this.btnChangeLayout = btnChangeLayout;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitMultiscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitMultiscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params, so the root is added at
    // most once, below, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_exit_multiscreen, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitMultiscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_change_layout is checked first, so if both are missing the error names it and btn_exit
      // is never looked up.
      id = R.id.btn_change_layout;
      TextView btnChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLayout == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new DialogExitMultiscreenBinding((FrameLayout) rootView, btnChangeLayout, btnExit);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the package:id/name
    // text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
