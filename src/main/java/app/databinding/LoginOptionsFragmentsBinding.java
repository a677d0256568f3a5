/*
 * Binds the fragment_login_options_fragments layout, which holds a logo image, three
 * SplashSubBtnTextView buttons and a legal-message text, to final fields. The inflate overloads
 * feed bind, which resolves each child by id in order and builds the binding, or throws an error
 * naming the first missing id. Unlike the other children, frameMain is not looked up: it is the
 * root view itself, so root and frameMain always refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginOptionsFragmentsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView appLogoMain;

  /**
   * Always the same FrameLayout as root, because bind passes rootView for both.
   */
  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final SplashSubBtnTextView textBtn1stream;

  @NonNull
  public final SplashSubBtnTextView textBtnM3u;

  @NonNull
  public final SplashSubBtnTextView textBtnXstream;

  @NonNull
  public final TextView txtLegalMsg;

  public LoginOptionsFragmentsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogoMain, @NonNull FrameLayout frameMain,
      @NonNull SplashSubBtnTextView textBtn1stream,
      @NonNull SplashSubBtnTextView textBtnM3u,
      @NonNull SplashSubBtnTextView textBtnXstream,
      @NonNull TextView txtLegalMsg) {
    this.root = rootView;
    this.appLogoMain = appLogoMain;
    this.frameMain = frameMain;
    this.textBtn1stream = textBtn1stream;
    this.textBtnM3u = textBtnM3u;
    this.textBtnXstream = textBtnXstream;
    this.txtLegalMsg = txtLegalMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginOptionsFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOptionsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind gets the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_options_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOptionsFragmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.app_logo_main;
      ImageView appLogoMain = ViewBindings.findChildViewById(rootView, id);
      if (appLogoMain == null) {
        break missingId;
      }

      // The root view itself is the main frame.
      FrameLayout frameMain = (FrameLayout) rootView;

      // By this point rootView has already been cast to FrameLayout for frameMain, so a root of
      // any other type throws ClassCastException before any button is looked up.
      id = R.id.text_btn_1stream;
      SplashSubBtnTextView textBtn1stream = ViewBindings.findChildViewById(rootView, id);
      if (textBtn1stream == null) {
        break missingId;
      }

      id = R.id.text_btn_m3u;
      SplashSubBtnTextView textBtnM3u = ViewBindings.findChildViewById(rootView, id);
      if (textBtnM3u == null) {
        break missingId;
      }

      id = R.id.text_btn_xstream;
      SplashSubBtnTextView textBtnXstream = ViewBindings.findChildViewById(rootView, id);
      if (textBtnXstream == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      // rootView appears twice here, once as root and once, already cast, as frameMain.
      return new LoginOptionsFragmentsBinding((FrameLayout) rootView, appLogoMain, frameMain,
          textBtn1stream, textBtnM3u, textBtnXstream, txtLegalMsg);
    }
    // If app_logo_main is absent, the break leaves id as R.id.app_logo_main and the message names
    // it. In that case the frameMain cast never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
