/*
 * Binds the schedule dialog layout, exposing its message text and its continue and stop buttons as
 * typed final fields. Inflate builds the tree, and bind resolves all three views in one pass,
 * returning a binding or throwing with the first missing id.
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

public final class ScheduleDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnScContinue;

  @NonNull
  public final TextView btnScStop;

  @NonNull
  public final TextView textMsg;

  public ScheduleDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnScContinue,
      @NonNull TextView btnScStop, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.btnScContinue = btnScContinue;
    this.btnScStop = btnScStop;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // the FrameLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.dialog_scldule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Trace: if btn_sc_stop is absent, id already holds R.id.btn_sc_stop, the break skips the
    // return, text_msg is never searched, and the exception names btn_sc_stop.
    missingId: {
      id = R.id.btn_sc_continue;
      TextView btnScContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnScContinue == null) {
        break missingId;
      }

      id = R.id.btn_sc_stop;
      TextView btnScStop = ViewBindings.findChildViewById(rootView, id);
      if (btnScStop == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all three
      // children were found.
      return new ScheduleDialogBinding((FrameLayout) rootView, btnScContinue, btnScStop, textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
