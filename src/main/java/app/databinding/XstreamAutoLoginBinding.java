/*
 * Holds typed references to the views of the fragment_xstream_autologin layout so callers need not
 * look them up by id again. inflate builds the view tree and hands its root to bind. bind finds
 * twenty-one child views in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The binding keeps no other state, and getRoot returns the tree's top
 * FrameLayout for the caller to display.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XstreamAutoLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given view to FrameLayout, so the layout's root must
   * be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRefreshDns;

  @NonNull
  public final TextView btnUserList;

  @NonNull
  public final TextView btnVpn;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etSubDomainName;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputEditText etXstreamDomainName;

  @NonNull
  public final TextInputEditText etXstreamName;

  @NonNull
  public final FrameLayout flVpn;

  @NonNull
  public final LinearLayout llDefaultProfileSelection;

  @NonNull
  public final LinearLayout llMainData;

  @NonNull
  public final LinearLayoutCompat llSubDomain;

  @NonNull
  public final LinearLayoutCompat llXstreamDomain;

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

  @NonNull
  public final TextView txtSubDomain;

  /**
   * Stores the views as given, without checking them; bind is the path that makes sure each one is
   * non-null before calling this. The fields are final, so a binding always points at one tree.
   */
  public XstreamAutoLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnLogin, @NonNull TextView btnRefreshDns, @NonNull TextView btnUserList,
      @NonNull TextView btnVpn, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etSubDomainName, @NonNull TextInputEditText etUserName,
      @NonNull TextInputEditText etXstreamDomainName, @NonNull TextInputEditText etXstreamName,
      @NonNull FrameLayout flVpn, @NonNull LinearLayout llDefaultProfileSelection,
      @NonNull LinearLayout llMainData, @NonNull LinearLayoutCompat llSubDomain,
      @NonNull LinearLayoutCompat llXstreamDomain, @NonNull ProgressBar progressLogin,
      @NonNull ProgressBar progressMain, @NonNull LinearLayout sfLinear,
      @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember, @NonNull TextView txtSubDomain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnRefreshDns = btnRefreshDns;
    this.btnUserList = btnUserList;
    this.btnVpn = btnVpn;
    this.etPassword = etPassword;
    this.etSubDomainName = etSubDomainName;
    this.etUserName = etUserName;
    this.etXstreamDomainName = etXstreamDomainName;
    this.etXstreamName = etXstreamName;
    this.flVpn = flVpn;
    this.llDefaultProfileSelection = llDefaultProfileSelection;
    this.llMainData = llMainData;
    this.llSubDomain = llSubDomain;
    this.llXstreamDomain = llXstreamDomain;
    this.progressLogin = progressLogin;
    this.progressMain = progressMain;
    this.sfLinear = sfLinear;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
    this.txtSubDomain = txtSubDomain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed in at construction; the caller attaches it or sets it as
    // content.
    return rootView;
  }

  @NonNull
  public static XstreamAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XstreamAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // the view bind needs. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_xstream_autologin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XstreamAutoLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below with id still holding the id that failed. The lookups run in a fixed order: if
    // app_logo is found and btn_login is not, the message names btn_login and no later view is
    // checked.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById searches the descendants of rootView. Its result is assigned to the
      // declared local type, so a view with this id but another class raises ClassCastException
      // rather than the missing-view error.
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

      id = R.id.btn_user_list;
      TextView btnUserList = ViewBindings.findChildViewById(rootView, id);
      if (btnUserList == null) {
        break missingId;
      }

      id = R.id.btn_vpn;
      TextView btnVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnVpn == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSubDomainName;
      TextInputEditText etSubDomainName = ViewBindings.findChildViewById(rootView, id);
      if (etSubDomainName == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etXstreamDomainName;
      TextInputEditText etXstreamDomainName = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamDomainName == null) {
        break missingId;
      }

      id = R.id.et_xstream_name;
      TextInputEditText etXstreamName = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamName == null) {
        break missingId;
      }

      id = R.id.fl_vpn;
      FrameLayout flVpn = ViewBindings.findChildViewById(rootView, id);
      if (flVpn == null) {
        break missingId;
      }

      id = R.id.ll_default_profile_selection;
      LinearLayout llDefaultProfileSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultProfileSelection == null) {
        break missingId;
      }

      id = R.id.ll_main_data;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.llSubDomain;
      LinearLayoutCompat llSubDomain = ViewBindings.findChildViewById(rootView, id);
      if (llSubDomain == null) {
        break missingId;
      }

      id = R.id.llXstreamDomain;
      LinearLayoutCompat llXstreamDomain = ViewBindings.findChildViewById(rootView, id);
      if (llXstreamDomain == null) {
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

      id = R.id.txtSubDomain;
      TextView txtSubDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDomain == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast of rootView happens here, after
      // the checks, so a root that is not a FrameLayout fails with ClassCastException only once
      // every child was found.
      return new XstreamAutoLoginBinding((FrameLayout) rootView, appLogo, btnLogin, btnRefreshDns,
          btnUserList, btnVpn, etPassword, etSubDomainName, etUserName, etXstreamDomainName,
          etXstreamName, flVpn, llDefaultProfileSelection, llMainData, llSubDomain, llXstreamDomain,
          progressLogin, progressMain, sfLinear, txtLegalMsg, txtRemember, txtSubDomain);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always ends in this NullPointerException, which
    // carries the name of the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
