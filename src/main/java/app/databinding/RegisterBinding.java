/*
 * Binds the registration form layout to final fields. It has a FrameLayout root with three text
 * buttons, three EditText fields, a ProgressBar and a legal-message text. Either inflate overload
 * produces the view tree and passes it to bind, which looks up each child by id in a fixed order.
 * bind throws a NullPointerException naming the first child that is missing. Once set by the
 * constructor, the fields never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * Only bind, reached directly or through inflate, checks that every view exists. The public
 * constructor accepts whatever it is given.
 */
public final class RegisterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnRegisterLogin;

  @NonNull
  public final TextView btnRegisterRegister;

  @NonNull
  public final TextView btnRegisterSkip;

  @NonNull
  public final EditText etRegisterConfirmPasscode;

  @NonNull
  public final EditText etRegisterPasscode;

  @NonNull
  public final EditText etRegisterUserid;

  @NonNull
  public final ProgressBar progressRegister;

  @NonNull
  public final TextView txtLegalMsg;

  public RegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRegisterLogin,
      @NonNull TextView btnRegisterRegister, @NonNull TextView btnRegisterSkip,
      @NonNull EditText etRegisterConfirmPasscode, @NonNull EditText etRegisterPasscode,
      @NonNull EditText etRegisterUserid, @NonNull ProgressBar progressRegister,
      @NonNull TextView txtLegalMsg) {
    this.rootView = rootView;
    this.btnRegisterLogin = btnRegisterLogin;
    this.btnRegisterRegister = btnRegisterRegister;
    this.btnRegisterSkip = btnRegisterSkip;
    this.etRegisterConfirmPasscode = etRegisterConfirmPasscode;
    this.etRegisterPasscode = etRegisterPasscode;
    this.etRegisterUserid = etRegisterUserid;
    this.progressRegister = progressRegister;
    this.txtLegalMsg = txtLegalMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the form is built detached and the caller must add
   * it to a container.
   */
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned root as the form itself. The addView below attaches it
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each break skips the return with id still set to the view just tried. For example, if
    // et_register_passcode is absent, the three buttons and the confirm field are found first. The
    // break then leaves id at et_register_passcode, and the message names it.
    missingId: {
      id = R.id.btn_register_login;
      TextView btnRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterLogin == null) {
        break missingId;
      }

      id = R.id.btn_register_register;
      TextView btnRegisterRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterRegister == null) {
        break missingId;
      }

      id = R.id.btn_register_skip;
      TextView btnRegisterSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSkip == null) {
        break missingId;
      }

      id = R.id.et_register_confirm_passcode;
      EditText etRegisterConfirmPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterConfirmPasscode == null) {
        break missingId;
      }

      id = R.id.et_register_passcode;
      EditText etRegisterPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPasscode == null) {
        break missingId;
      }

      id = R.id.et_register_userid;
      EditText etRegisterUserid = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterUserid == null) {
        break missingId;
      }

      id = R.id.progress_register;
      ProgressBar progressRegister = ViewBindings.findChildViewById(rootView, id);
      if (progressRegister == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new RegisterBinding((FrameLayout) rootView, btnRegisterLogin, btnRegisterRegister,
          btnRegisterSkip, etRegisterConfirmPasscode, etRegisterPasscode, etRegisterUserid,
          progressRegister, txtLegalMsg);
    }
    // Converts the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
