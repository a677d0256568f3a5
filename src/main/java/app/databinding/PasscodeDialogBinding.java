/*
 * Binds the dialog_setting_passcode layout, under a FrameLayout root, to a password EditText, a
 * header text and two TextViews named as cancel and OK controls. Callers inflate the layout or
 * bind an existing tree, then read the public fields. No listeners or input handling are set here,
 * so the owner must wire the buttons and read passwordInput itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class PasscodeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView headerText;

  /**
   * The headerText field is filled from the view with ID header_simple_recording. If that ID is
   * renamed in the layout, the lookup in bind has to change with it.
   */
  public PasscodeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etPassword,
      @NonNull TextView headerSimpleRecording) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.passwordInput = etPassword;
    this.headerText = headerSimpleRecording;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters suited to that parent.
    // Adding it to the parent is left to the branch below or to the caller.
    View root = inflater.inflate(R.layout.dialog_setting_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // For example, if btn_cancel and btn_ok are both present but et_password is absent, the third
    // lookup returns null and the exception names et_password.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new PasscodeDialogBinding((FrameLayout) rootView, cancelButton, okButton,
          passwordInput, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
