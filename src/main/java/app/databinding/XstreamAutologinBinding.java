/*
 * Binds the views of the fragment_xstream_autologin_withdropdown layout to typed final fields, so
 * callers can reach each widget without looking it up again. Callers either use an inflate
 * overload, which inflates the layout and hands its root to bind, or call bind on a root they
 * already hold. bind resolves twenty-four child views by resource ID in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find, so every instance it returns has all
 * fields filled. The object keeps no other state and points only at the views of one inflated
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds references to one inflated tree's views; it never creates, copies or detaches views
 * itself.
 */
public final class XstreamAutologinBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to FrameLayout, so the layout's top element must be
   * a FrameLayout.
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
  public final ImageView dropdown;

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
  public final RelativeLayout rlServerName;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView tvVpnServerName;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtRemember;

  @NonNull
  public final TextView txtSubDomain;

  public XstreamAutologinBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnLogin, @NonNull TextView btnRefreshDns,
      @NonNull TextView btnUserList, @NonNull TextView btnVpn, @NonNull ImageView dropdown,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etSubDomainName,
      @NonNull TextInputEditText etUserName, @NonNull TextInputEditText etXstreamDomainName,
      @NonNull TextInputEditText etXstreamName, @NonNull FrameLayout flVpn,
      @NonNull LinearLayout llDefaultProfileSelection, @NonNull LinearLayout llMainData,
      @NonNull LinearLayoutCompat llSubDomain, @NonNull LinearLayoutCompat llXstreamDomain,
      @NonNull ProgressBar progressLogin, @NonNull ProgressBar progressMain,
      @NonNull RelativeLayout rlServerName, @NonNull LinearLayout sfLinear,
      @NonNull TextView tvVpnServerName, @NonNull TextView txtLegalMsg,
      @NonNull TextView txtRemember, @NonNull TextView txtSubDomain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnRefreshDns = btnRefreshDns;
    this.btnUserList = btnUserList;
    this.btnVpn = btnVpn;
    this.dropdown = dropdown;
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
    this.rlServerName = rlServerName;
    this.sfLinear = sfLinear;
    this.tvVpnServerName = tvVpnServerName;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
    this.txtSubDomain = txtSubDomain;
  }

  /**
   * Returns the same FrameLayout passed in at construction, which is the view a fragment or
   * activity should display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come only from the layout file and the
   * root is not attached anywhere.
   */
  @NonNull
  public static XstreamAutologinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static XstreamAutologinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but always with attach false,
    // because LayoutInflater would otherwise return the parent instead of this layout's root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_xstream_autologin_withdropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose layout contains all twenty-four IDs. Each lookup searches the root's
   * descendants, not the root itself, and the result is assigned to the declared widget type.
   */
  @NonNull
  public static XstreamAutologinBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that failed, for the
    // error message.
    int id;
    // A labeled block stands in for an early exit: any failed lookup breaks out to the shared
    // throw below, and only full success reaches the return inside.
    missingId: {
      // Lookups run in declaration order, so if several IDs are absent, only the first one in this
      // sequence is reported.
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

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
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

      // This and llXstreamDomain are typed LinearLayoutCompat, unlike the other linear layouts, so
      // the matching elements in the layout must be that class or a subclass.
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

      id = R.id.rl_server_name;
      RelativeLayout rlServerName = ViewBindings.findChildViewById(rootView, id);
      if (rlServerName == null) {
        break missingId;
      }

      // The sf_linear ID is also resolved by StreamFormatBinding, but each lookup is limited to
      // its own root, so the two do not clash.
      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.tv_vpn_server_name;
      TextView tvVpnServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnServerName == null) {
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

      // The cast throws ClassCastException if the root is not a FrameLayout, even after every
      // child was found.
      return new XstreamAutologinBinding((FrameLayout) rootView, appLogo, btnLogin, btnRefreshDns,
          btnUserList, btnVpn, dropdown, etPassword, etSubDomainName, etUserName,
          etXstreamDomainName, etXstreamName, flVpn, llDefaultProfileSelection, llMainData,
          llSubDomain, llXstreamDomain, progressLogin, progressMain, rlServerName, sfLinear,
          tvVpnServerName, txtLegalMsg, txtRemember, txtSubDomain);
    }
    // getResourceName gives the full resource name of the missing ID, which makes the error
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above, so a thrown exception always means a required child view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
