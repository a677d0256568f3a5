/*
 * Turns the dialog_askpermission layout into a typed holder for its four TextViews: two buttons, a
 * body text and a header. Inflating creates the view tree and hands the root to bind, which checks
 * the children in a fixed order. Binding either returns all four views or throws with the ID of
 * the first one missing. The root FrameLayout comes back from getRoot for placing in a dialog or
 * container.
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

public final class DialogAskPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textHeader;

  /**
   * Keeps the given views as they are; callers outside bind must supply matching children
   * themselves, since nothing is checked here.
   */
  public DialogAskPermissionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView textExit, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.textExit = textExit;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // parent only sets layout params.
    View root = inflater.inflate(R.layout.dialog_askpermission, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskPermissionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run btn_no, btn_yes, text_exit, text_header, and each break keeps the failing ID. If
    // both text_exit and text_header are absent, only text_exit is reported, because the search
    // stops at the first gap.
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

      // The root must be a FrameLayout; another root type makes this cast throw
      // ClassCastException.
      return new DialogAskPermissionBinding((FrameLayout) rootView, btnNo, btnYes, textExit,
          textHeader);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
