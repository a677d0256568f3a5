/*
 * Holds typed references to every child view of the fragment_xstream_autologin_withdropdown_noname
 * layout that carries an id, so fragment code can reach its text inputs, buttons, progress bars
 * and containers without its own lookups. Control always runs inflate, then bind, then the
 * constructor: inflate builds the view tree, bind finds each child under the root in a fixed
 * sequence, and the constructor only stores what bind found. If any child is missing, bind throws
 * before any instance exists, naming the first missing id. After that the object shares no mutable
 * state; every field is final and set once.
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

public final class FragmentXstreamAutologinWithdropdownNonameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * All twenty-three child fields are final and set only by the constructor; bind builds an
   * instance only after every lookup succeeds, so none is null on a bound object.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnChangeCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRefreshDns;

  @NonNull
  public final TextView btnVpn;

  @NonNull
  public final ImageView dropdown;

  /**
   * These four inputs use the Material TextInputEditText type; the assignment in bind casts to it,
   * so a layout that declares a different class there fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etSubDomainName;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputEditText etXstreamDomainName;

  @NonNull
  public final FrameLayout flVpn;

  @NonNull
  public final LinearLayout llDefaultProfileSelection;

  @NonNull
  public final LinearLayout llMainData;

  /**
   * LinearLayoutCompat from AppCompat, unlike the plain LinearLayout fields; the layout element
   * must be this class or a subclass for the cast in bind to pass.
   */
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

  /**
   * Stores the views without checking them. The argument list in bind must follow this parameter
   * order exactly, because many neighbouring parameters share a type (for example btnChangeCode,
   * btnLogin, btnRefreshDns and btnVpn are all TextView), so a swap would still compile and
   * silently mix up views.
   */
  public FragmentXstreamAutologinWithdropdownNonameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo, @NonNull TextView btnChangeCode, @NonNull TextView btnLogin,
      @NonNull TextView btnRefreshDns, @NonNull TextView btnVpn, @NonNull ImageView dropdown,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etSubDomainName,
      @NonNull TextInputEditText etUserName, @NonNull TextInputEditText etXstreamDomainName,
      @NonNull FrameLayout flVpn, @NonNull LinearLayout llDefaultProfileSelection,
      @NonNull LinearLayout llMainData, @NonNull LinearLayoutCompat llSubDomain,
      @NonNull LinearLayoutCompat llXstreamDomain, @NonNull ProgressBar progressLogin,
      @NonNull ProgressBar progressMain, @NonNull RelativeLayout rlServerName,
      @NonNull LinearLayout sfLinear, @NonNull TextView tvVpnServerName,
      @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember, @NonNull TextView txtSubDomain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnChangeCode = btnChangeCode;
    this.btnLogin = btnLogin;
    this.btnRefreshDns = btnRefreshDns;
    this.btnVpn = btnVpn;
    this.dropdown = dropdown;
    this.etPassword = etPassword;
    this.etSubDomainName = etSubDomainName;
    this.etUserName = etUserName;
    this.etXstreamDomainName = etXstreamDomainName;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout handed to bind, the layout's top-level view, which a fragment
    // typically returns as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentXstreamAutologinWithdropdownNonameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXstreamAutologinWithdropdownNonameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done separately: parent is used only to build layout params, and the
    // explicit addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.fragment_xstream_autologin_withdropdown_noname, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXstreamAutologinWithdropdownNonameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // holding the failed lookup.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the sequence is named, starting here with app_logo.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case names; each R.id constant is generated from the
      // android:id in the layout, so renaming one there breaks this line at compile time.
      id = R.id.btnChangeCode;
      TextView btnChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCode == null) {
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

      // et_password is also the id of the parental control dialog's password field; the search is
      // limited to views under this rootView, so the two layouts do not clash.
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

      id = R.id.rl_server_name;
      RelativeLayout rlServerName = ViewBindings.findChildViewById(rootView, id);
      if (rlServerName == null) {
        break missingId;
      }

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

      // Reached only when every lookup above returned a view; the cast on rootView assumes the
      // layout's root element is a FrameLayout.
      return new FragmentXstreamAutologinWithdropdownNonameBinding((FrameLayout) rootView, appLogo,
          btnChangeCode, btnLogin, btnRefreshDns, btnVpn, dropdown, etPassword, etSubDomainName,
          etUserName, etXstreamDomainName, flVpn, llDefaultProfileSelection, llMainData,
          llSubDomain, llXstreamDomain, progressLogin, progressMain, rlServerName, sfLinear,
          tvVpnServerName, txtLegalMsg, txtRemember, txtSubDomain);
    }
    // getResourceName turns the failing id into its full resource name for the message, so a
    // mismatch between layout and binding surfaces here during inflate or bind rather than later,
    // when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
