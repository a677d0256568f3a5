/*
 * Inflates the fragment_login_with_activate_device layout and keeps final references to its root
 * FrameLayout and fourteen child views, so callers use fields instead of repeated lookups. Control
 * runs from inflate to bind to the constructor. The one-argument inflate delegates to the
 * three-argument one. That one inflates without attaching, adds the root to the parent only if
 * asked, then hands the root to bind. bind finds each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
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

public final class LoginWithActivateDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view passed to bind; getRoot returns this same
   * object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnLoginAddPlaylist;

  @NonNull
  public final TextView btnLoginCodeSubmit;

  @NonNull
  public final TextInputEditText edtLoginActiveCode;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ConstraintLayout llCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout txtActiveCode;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtScanQr;

  @NonNull
  public final TextView txtScanQrMsg;

  @NonNull
  public final TextView txtSteps;

  @NonNull
  public final View viewDivider;

  public LoginWithActivateDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLoginAddPlaylist, @NonNull TextView btnLoginCodeSubmit,
      @NonNull TextInputEditText edtLoginActiveCode, @NonNull FrameLayout fragmentFrame,
      @NonNull ImageView imgAppIcon, @NonNull ImageView imgQrCode, @NonNull ConstraintLayout llCode,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout txtActiveCode,
      @NonNull TextView txtLegalMsg, @NonNull TextView txtScanQr, @NonNull TextView txtScanQrMsg,
      @NonNull TextView txtSteps, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnLoginAddPlaylist = btnLoginAddPlaylist;
    this.btnLoginCodeSubmit = btnLoginCodeSubmit;
    this.edtLoginActiveCode = edtLoginActiveCode;
    this.fragmentFrame = fragmentFrame;
    this.imgAppIcon = imgAppIcon;
    this.imgQrCode = imgQrCode;
    this.llCode = llCode;
    this.progressBar = progressBar;
    this.txtActiveCode = txtActiveCode;
    this.txtLegalMsg = txtLegalMsg;
    this.txtScanQr = txtScanQr;
    this.txtScanQrMsg = txtScanQrMsg;
    this.txtSteps = txtSteps;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithActivateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent params during inflation, and
    // the root is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithActivateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here; attaching happens once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_login_with_activate_device, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithActivateDeviceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Labeled block: a lookup that returns null breaks out with id still set to that view's
    // resource id, which skips the constructor.
    missingId: {
      // Lookups run in field order, so if several children are missing, the error names the
      // earliest, e.g. btnLoginAddPlaylist rather than viewDivider.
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

      id = R.id.llCode;
      ConstraintLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtActiveCode;
      TextInputLayout txtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCode == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new LoginWithActivateDeviceBinding((FrameLayout) rootView, btnLoginAddPlaylist,
          btnLoginCodeSubmit, edtLoginActiveCode, fragmentFrame, imgAppIcon, imgQrCode, llCode,
          progressBar, txtActiveCode, txtLegalMsg, txtScanQr, txtScanQrMsg, txtSteps, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
