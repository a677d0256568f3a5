/*
 * Holds typed references to the four TextViews of the auto-boot dialog layout, which sits under a
 * FrameLayout root. Callers inflate it either standalone or against a parent, and bind resolves
 * each child by ID before any instance is built.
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

public final class DialogAutoBootBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView noButton;

  @NonNull public final TextView yesButton;

  @NonNull public final TextView exitText;

  @NonNull public final TextView headerText;

  /**
   * Parameters named after the layout IDs are stored under different field names: btnNo goes into
   * noButton, btnYes into yesButton, textExit into exitText and textHeader into headerText.
   */
  public DialogAutoBootBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView btnNo,
      @NonNull TextView btnYes,
      @NonNull TextView textExit,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.noButton = btnNo;
    this.yesButton = btnYes;
    this.exitText = textExit;
    this.headerText = textHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoBootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a given parent only supplies layout parameters. Attaching
    // is left to addView, which keeps the returned root the inflated FrameLayout itself.
    View root = inflater.inflate(R.layout.dialog_auto_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoBootBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.text_exit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here, after all the children have been found.
      return new DialogAutoBootBinding((FrameLayout) rootView, btnNo, btnYes, textExit, textHeader);
    }
    // id still holds the first ID whose lookup returned null, and its full resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
