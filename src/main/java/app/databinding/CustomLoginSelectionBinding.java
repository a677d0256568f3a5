/*
 * Wraps the fragment_custom_login_selection layout so its root FrameLayout and eleven child views
 * can be used as typed fields. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up every child by id and returns a binding only if all of them are found. If any is
 * missing, it throws before a binding exists. So a binding never holds a null view, and getRoot
 * returns the same FrameLayout that bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

/**
 * View binding for the {@code fragment_custom_login_selection} layout.
 */
public final class CustomLoginSelectionBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so that view must be a FrameLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each remaining field holds a child view found by bind, which checks every lookup for null
   * before it calls the constructor.
   */
  @NonNull
  public final TextView btnLoginSkip;

  @NonNull
  public final HorizontalScrollView hsCustomLogin;

  @NonNull
  public final ImageView imgLogoExtra;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlExtraScreen;

  @NonNull
  public final SplashSubBtnTextView txtActivateDevice;

  @NonNull
  public final SplashSubBtnTextView txtIDPassword;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final SplashSubBtnTextView txtLoginWithCode;

  @NonNull
  public final SplashSubBtnTextView txtLoginWithMac;

  @NonNull
  public final SplashSubBtnTextView txtLoginWithQR;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees every
   * argument is non-null.
   */
  public CustomLoginSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLoginSkip, @NonNull HorizontalScrollView hsCustomLogin,
      @NonNull ImageView imgLogoExtra, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlExtraScreen, @NonNull SplashSubBtnTextView txtActivateDevice,
      @NonNull SplashSubBtnTextView txtIDPassword, @NonNull TextView txtLegalMsg,
      @NonNull SplashSubBtnTextView txtLoginWithCode, @NonNull SplashSubBtnTextView txtLoginWithMac,
      @NonNull SplashSubBtnTextView txtLoginWithQR) {
    this.rootView = rootView;
    this.btnLoginSkip = btnLoginSkip;
    this.hsCustomLogin = hsCustomLogin;
    this.imgLogoExtra = imgLogoExtra;
    this.progressBar = progressBar;
    this.rlExtraScreen = rlExtraScreen;
    this.txtActivateDevice = txtActivateDevice;
    this.txtIDPassword = txtIDPassword;
    this.txtLegalMsg = txtLegalMsg;
    this.txtLoginWithCode = txtLoginWithCode;
    this.txtLoginWithMac = txtLoginWithMac;
    this.txtLoginWithQR = txtLoginWithQR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot to a parent itself.
   */
  @NonNull
  public static CustomLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the FrameLayout; parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_custom_login_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view whose own layout holds all eleven ids; a view tree from another layout fails at
   * its first missing id.
   */
  @NonNull
  public static CustomLoginSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the error path below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btn_login_skip;
      TextView btnLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSkip == null) {
        break missingId;
      }

      id = R.id.hsCustomLogin;
      HorizontalScrollView hsCustomLogin = ViewBindings.findChildViewById(rootView, id);
      if (hsCustomLogin == null) {
        break missingId;
      }

      id = R.id.img_logo_extra;
      ImageView imgLogoExtra = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoExtra == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_extra_screen;
      RelativeLayout rlExtraScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlExtraScreen == null) {
        break missingId;
      }

      id = R.id.txtActivateDevice;
      SplashSubBtnTextView txtActivateDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtActivateDevice == null) {
        break missingId;
      }

      id = R.id.txtIDPassword;
      SplashSubBtnTextView txtIDPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtIDPassword == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txtLoginWithCode;
      SplashSubBtnTextView txtLoginWithCode = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWithCode == null) {
        break missingId;
      }

      id = R.id.txtLoginWithMac;
      SplashSubBtnTextView txtLoginWithMac = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWithMac == null) {
        break missingId;
      }

      id = R.id.txtLoginWithQR;
      SplashSubBtnTextView txtLoginWithQR = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWithQR == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, in the order above.
      return new CustomLoginSelectionBinding((FrameLayout) rootView, btnLoginSkip, hsCustomLogin,
          imgLogoExtra, progressBar, rlExtraScreen, txtActivateDevice, txtIDPassword, txtLegalMsg,
          txtLoginWithCode, txtLoginWithMac, txtLoginWithQR);
    }
    // The first failed lookup decides the message; for example, if progressBar is absent,
    // btn_login_skip, hsCustomLogin and img_logo_extra have passed, id holds R.id.progressBar, and
    // its resource name is reported even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
