/*
 * Binds a dialog layout whose FrameLayout root holds two text buttons and a message text. Unlike
 * the card bindings, inflate builds a standalone tree, optionally adds it to a parent, and binds
 * against the layout's own root, which bind casts to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogPermissionDeclinePermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView textMsg;

  public DialogPermissionDeclinePermissionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeclinePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the inflated root stands alone for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeclinePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout parameters and attaching happens
    // separately below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_permission_decline_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeclinePermissionBinding bind(@NonNull View rootView) {
    int id;
    // As in the card bindings, id tracks the current lookup so a missing btn_no, btn_yes or
    // text_msg is reported by name.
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

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, since the cast throws ClassCastException otherwise.
      return new DialogPermissionDeclinePermissionBinding((FrameLayout) rootView, btnNo, btnYes,
          textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
