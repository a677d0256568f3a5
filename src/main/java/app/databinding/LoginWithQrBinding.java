/*
 * Binds the QR login screen, whose root frame holds a QR image with a progress bar, a code input
 * with two action views, and several text views. inflate creates the layout and optionally adds it
 * to a parent. bind then looks up sixteen child views by id in a fixed order, stops at the first
 * one missing, and hands them with the root to the constructor. The resulting fields are plain
 * final references, and the binding keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginWithQrBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar qrProgressBar;

  @NonNull
  public final TextView btnAddPlaylist;

  @NonNull
  public final TextView btnCodeSubmit;

  /**
   * The editable text field itself; the TextInputLayout found under a different id is stored
   * separately in activeCodeLayout.
   */
  @NonNull
  public final TextInputEditText activeCodeInput;

  /**
   * A FrameLayout child found by its own id, distinct from the root FrameLayout held in rootView.
   */
  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView qrFrame;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final TextInputLayout activeCodeLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView legalMsgText;

  @NonNull
  public final TextView scanQrText;

  @NonNull
  public final TextView scanQrMsgText;

  @NonNull
  public final TextView stepsText;

  @NonNull
  public final View divider;

  /**
   * Parameter names follow the layout ids while the fields use shorter names; for example,
   * edtLoginActiveCode is stored as activeCodeInput, and txtActiveCode, a TextInputLayout, as
   * activeCodeLayout. Many parameters share a type, so a reordering here that is not matched in
   * the call at the end of bind would still compile but swap views.
   */
  public LoginWithQrBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar QRProgressBar,
      @NonNull TextView btnLoginAddPlaylist, @NonNull TextView btnLoginCodeSubmit,
      @NonNull TextInputEditText edtLoginActiveCode, @NonNull FrameLayout fragmentFrame,
      @NonNull ImageView imgAppIcon, @NonNull ImageView imgQrCode, @NonNull ImageView imgQrFrame,
      @NonNull ConstraintLayout llCode, @NonNull TextInputLayout txtActiveCode,
      @NonNull TextView txtCode, @NonNull TextView txtLegalMsg, @NonNull TextView txtScanQr,
      @NonNull TextView txtScanQrMsg, @NonNull TextView txtSteps, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.qrProgressBar = QRProgressBar;
    this.btnAddPlaylist = btnLoginAddPlaylist;
    this.btnCodeSubmit = btnLoginCodeSubmit;
    this.activeCodeInput = edtLoginActiveCode;
    this.fragmentFrame = fragmentFrame;
    this.appIcon = imgAppIcon;
    this.qrCode = imgQrCode;
    this.qrFrame = imgQrFrame;
    this.codeLayout = llCode;
    this.activeCodeLayout = txtActiveCode;
    this.codeText = txtCode;
    this.legalMsgText = txtLegalMsg;
    this.scanQrText = txtScanQr;
    this.scanQrMsgText = txtScanQrMsg;
    this.stepsText = txtSteps;
    this.divider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the root is added
    // below if asked, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_login_with_qr, parent, false);
    // attachToParent true needs a non-null parent; with null this fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithQrBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Sixteen lookups run in this order, and the first null one leaves the block with id still set
    // to it.
    missingId: {
      id = R.id.QRProgressBar;
      ProgressBar QRProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (QRProgressBar == null) {
        break missingId;
      }

      id = R.id.btnLoginAddPlaylist;
      TextView btnLoginAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btnLoginCodeSubmit;
      TextView btnLoginCodeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCodeSubmit == null) {
        break missingId;
      }

      id = R.id.edtLoginActiveCode;
      TextInputEditText edtLoginActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginActiveCode == null) {
        break missingId;
      }

      id = R.id.fragmentFrame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgQrFrame;
      ImageView imgQrFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgQrFrame == null) {
        break missingId;
      }

      id = R.id.llCode;
      ConstraintLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.txtActiveCode;
      TextInputLayout txtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCode == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txtScanQr;
      TextView txtScanQr = ViewBindings.findChildViewById(rootView, id);
      if (txtScanQr == null) {
        break missingId;
      }

      id = R.id.txtScanQrMsg;
      TextView txtScanQrMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtScanQrMsg == null) {
        break missingId;
      }

      id = R.id.txtSteps;
      TextView txtSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtSteps == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup has passed. A root of another
      // type with all ids present therefore fails with ClassCastException. A root missing any id
      // reports that missing id first.
      return new LoginWithQrBinding((FrameLayout) rootView, QRProgressBar, btnLoginAddPlaylist,
          btnLoginCodeSubmit, edtLoginActiveCode, fragmentFrame, imgAppIcon, imgQrCode, imgQrFrame,
          llCode, txtActiveCode, txtCode, txtLegalMsg, txtScanQr, txtScanQrMsg, txtSteps,
          viewDivider);
    }
    // id still holds the lookup that failed; for example, if only the steps text is absent, it is
    // R.id.txtSteps, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
