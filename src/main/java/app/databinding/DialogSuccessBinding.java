/*
 * Binds the success dialog layout, a FrameLayout root with title, message and done text views, to
 * typed fields. bind looks up text_msg, txt_done and txtdialog_title in that order and returns a
 * binding only when all three exist; otherwise it throws an error naming the first absent id. Both
 * inflate overloads end in bind.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView txtDone;

  /**
   * Takes the title last even though its field is declared first; passing views in field order
   * would put the title into textMsg.
   */
  public DialogSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView textMsg,
      @NonNull TextView txtDone, @NonNull TextView txtdialogTitle) {
    this.rootView = rootView;
    this.textMsg = textMsg;
    this.txtDone = txtDone;
    this.dialogTitle = txtdialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sucess, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the
    // one-argument overload always sends false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.txt_done;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtdialog_title;
      // The id txtdialog_title feeds the field dialogTitle through the constructor's last
      // parameter, so a missing title is reported under txtdialog_title.
      TextView txtdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtdialogTitle == null) {
        break missingId;
      }

      return new DialogSuccessBinding((FrameLayout) rootView, textMsg, txtDone, txtdialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
