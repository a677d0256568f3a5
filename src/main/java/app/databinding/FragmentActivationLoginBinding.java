/*
 * Wraps the fragment_activation_login layout: inflate builds the view tree and passes its root to
 * bind, which finds ten child views by id and stores them, with the FrameLayout root, in final
 * fields. Among them are an activation code input, two progress bars and several text views, which
 * callers read from these fields instead of looking them up. Because only bind calls the
 * constructor here after every lookup succeeded, each field is non-null, and bind throws with the
 * first absent id rather than returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentActivationLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRefreshDns;

  /**
   * Typed as the Material TextInputEditText, so its text and input methods are reachable without a
   * cast.
   */
  @NonNull
  public final TextInputEditText etActivationCode;

  @NonNull
  public final LinearLayout llMainData;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final ProgressBar progressMain;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtRemember;

  /**
   * Assigns the views unchecked; the non-null guarantee comes from bind, not from this
   * constructor.
   */
  public FragmentActivationLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnLogin, @NonNull TextView btnRefreshDns,
      @NonNull TextInputEditText etActivationCode, @NonNull LinearLayout llMainData,
      @NonNull ProgressBar progressLogin, @NonNull ProgressBar progressMain,
      @NonNull LinearLayout sfLinear, @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnRefreshDns = btnRefreshDns;
    this.etActivationCode = etActivationCode;
    this.llMainData = llMainData;
    this.progressLogin = progressLogin;
    this.progressMain = progressMain;
    this.sfLinear = sfLinear;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_activation_login, parent, false);
    // attachToParent as true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // app_logo is checked first, so a layout lacking both app_logo and txt_remember reports only
      // app_logo.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRefreshDns;
      TextView btnRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDns == null) {
        break missingId;
      }

      id = R.id.et_activation_code;
      TextInputEditText etActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode == null) {
        break missingId;
      }

      id = R.id.ll_main_data;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.progress_main;
      ProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView txtRemember = ViewBindings.findChildViewById(rootView, id);
      if (txtRemember == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout; any other root type fails
      // with ClassCastException here.
      return new FragmentActivationLoginBinding((FrameLayout) rootView, appLogo, btnLogin,
          btnRefreshDns, etActivationCode, llMainData, progressLogin, progressMain, sfLinear,
          txtLegalMsg, txtRemember);
    }
    // id is the one whose lookup returned null, turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
