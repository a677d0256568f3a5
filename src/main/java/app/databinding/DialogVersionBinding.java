/*
 * Binds the version dialog layout to typed fields: a FrameLayout root with a remind-me button, an
 * update button and a message text. The inflate overloads create the layout and delegate to bind.
 * bind resolves each child by id and either returns a fully populated binding or throws an
 * exception naming the first missing view.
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

public final class DialogVersionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnRemindMe;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView textMsg;

  public DialogVersionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRemindMe,
      @NonNull TextView btnUpdate, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.btnRemindMe = btnRemindMe;
    this.btnUpdate = btnUpdate;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets its layout params apply while still returning the
    // dialog's own root view.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order btn_remind_me, btn_update, text_msg; the first null result jumps
    // past the return to the exception below.
    missingId: {
      id = R.id.btn_remind_me;
      TextView btnRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMe == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      return new DialogVersionBinding((FrameLayout) rootView, btnRemindMe, btnUpdate, textMsg);
    }
    // Turns the numeric id left by the failed lookup into its resource name; for a missing
    // text_msg, for example, the message ends with that entry's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
