/*
 * Binds fragment_setting_parent_control_change_password to its views: three EditTexts for the old,
 * new and confirmed password, OK and cancel TextViews, and an inner FrameLayout frameCp, all
 * inside a FrameLayout root. inflate creates the tree and passes it to bind, which looks up all
 * six views and only then builds the binding. The binding holds references to the views only and
 * does not read or compare the entered text.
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

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final FrameLayout frameCp;

  /**
   * Parameters keep the cp prefix of their ids and the fields drop it: cpBtnCancel becomes
   * btnCancel, cpEtOldPassword becomes etOldPassword, and so on. frameCp keeps its name.
   */
  public ChangePasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView cpBtnCancel,
      @NonNull TextView cpBtnOk, @NonNull EditText cpEtConfirmNewPassword,
      @NonNull EditText cpEtNewPassword, @NonNull EditText cpEtOldPassword,
      @NonNull FrameLayout frameCp) {
    this.root = rootView;
    this.btnCancel = cpBtnCancel;
    this.btnOk = cpBtnOk;
    this.etConfirmNewPassword = cpEtConfirmNewPassword;
    this.etNewPassword = cpEtNewPassword;
    this.etOldPassword = cpEtOldPassword;
    this.frameCp = frameCp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root as the inflated
    // FrameLayout, even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_parent_control_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run cancel, ok, confirm, new, old, then frame. If both cp_et_new_password and
    // frame_cp are missing, the error names cp_et_new_password, since the first null ends the
    // block.
    missingId: {
      id = R.id.cp_btn_cancel;
      TextView cpBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (cpBtnCancel == null) {
        break missingId;
      }

      id = R.id.cp_btn_ok;
      TextView cpBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (cpBtnOk == null) {
        break missingId;
      }

      id = R.id.cp_et_confirm_new_password;
      EditText cpEtConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (cpEtConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.cp_et_new_password;
      EditText cpEtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (cpEtNewPassword == null) {
        break missingId;
      }

      id = R.id.cp_et_old_password;
      EditText cpEtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (cpEtOldPassword == null) {
        break missingId;
      }

      id = R.id.frame_cp;
      // frame_cp is a FrameLayout found under the root, separate from the root FrameLayout that is
      // cast below.
      FrameLayout frameCp = ViewBindings.findChildViewById(rootView, id);
      if (frameCp == null) {
        break missingId;
      }

      return new ChangePasswordBinding((FrameLayout) rootView, cpBtnCancel, cpBtnOk,
          cpEtConfirmNewPassword, cpEtNewPassword, cpEtOldPassword, frameCp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
