/*
 * Binds the fragment_sub_profile_list layout, a FrameLayout root with twelve required children:
 * two images, four LinearLayouts, a plain View, a progress bar, a leanback HorizontalGridView and
 * three text views. inflate produces the tree and hands it to bind, which looks each child up by
 * id in declaration order and builds the binding only when none is missing. Every field is final
 * and non-null once built, so code holding an instance can use any of them without checks.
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

import androidx.leanback.widget.HorizontalGridView;

import com.bigsmoke.main.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentSubProfileListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogoTop;

  @NonNull
  public final ImageView ivLogoutorswitchp;

  @NonNull
  public final LinearLayout llAddNewUserTop;

  @NonNull
  public final LinearLayout llNoUserFound;

  @NonNull
  public final LinearLayout llSwitchProfile;

  @NonNull
  public final LinearLayout llVpnTop;

  /**
   * Typed only as View, so the layout may use any view class for online_view, and bind does not
   * cast it.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final ProgressBar progressPlaylist;

  @NonNull
  public final HorizontalGridView recyclerConnections;

  @NonNull
  public final TextView tvOnlineUsername;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txtWhoiswatching;

  /**
   * Takes the views in the same order that bind looks them up. Arguments are stored unchecked, so
   * a caller that bypasses bind must supply non-null views itself.
   */
  public FragmentSubProfileListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogoTop, @NonNull ImageView ivLogoutorswitchp,
      @NonNull LinearLayout llAddNewUserTop, @NonNull LinearLayout llNoUserFound,
      @NonNull LinearLayout llSwitchProfile, @NonNull LinearLayout llVpnTop,
      @NonNull View onlineView, @NonNull ProgressBar progressPlaylist,
      @NonNull HorizontalGridView recyclerConnections, @NonNull TextView tvOnlineUsername,
      @NonNull TextView txt0, @NonNull TextView txtWhoiswatching) {
    this.rootView = rootView;
    this.appLogoTop = appLogoTop;
    this.ivLogoutorswitchp = ivLogoutorswitchp;
    this.llAddNewUserTop = llAddNewUserTop;
    this.llNoUserFound = llNoUserFound;
    this.llSwitchProfile = llSwitchProfile;
    this.llVpnTop = llVpnTop;
    this.onlineView = onlineView;
    this.progressPlaylist = progressPlaylist;
    this.recyclerConnections = recyclerConnections;
    this.tvOnlineUsername = tvOnlineUsername;
    this.txt0 = txt0;
    this.txtWhoiswatching = txtWhoiswatching;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the manual addView below makes
    // attachToParent take effect while still binding the layout's own root. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_sub_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubProfileListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    // Lookups run in the listed order and the first null breaks out. For example, if both
    // ll_vpn_top and txt_0 are absent, id stays at R.id.ll_vpn_top, only that name is reported,
    // and txt_0 is never checked.
    missingId: {
      id = R.id.app_logo_top;
      ImageView appLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appLogoTop == null) {
        break missingId;
      }

      id = R.id.iv_logoutorswitchp;
      ImageView ivLogoutorswitchp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutorswitchp == null) {
        break missingId;
      }

      id = R.id.ll_add_new_user_top;
      LinearLayout llAddNewUserTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddNewUserTop == null) {
        break missingId;
      }

      id = R.id.ll_no_user_found;
      LinearLayout llNoUserFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoUserFound == null) {
        break missingId;
      }

      id = R.id.ll_switch_profile;
      LinearLayout llSwitchProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitchProfile == null) {
        break missingId;
      }

      id = R.id.ll_vpn_top;
      LinearLayout llVpnTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVpnTop == null) {
        break missingId;
      }

      id = R.id.online_view;
      // With no cast here, this step can fail only because the id is absent.
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.progress_playlist;
      ProgressBar progressPlaylist = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPlaylist == null) {
        break missingId;
      }

      id = R.id.recycler_connections;
      // Cast to the leanback grid type, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view exception.
      HorizontalGridView recyclerConnections =
          (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnections == null) {
        break missingId;
      }

      id = R.id.tv_online_username;
      TextView tvOnlineUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUsername == null) {
        break missingId;
      }

      id = R.id.txt_0;
      TextView txt0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_whoiswatching;
      TextView txtWhoiswatching = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWhoiswatching == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twelve children are found, so a wrong root
      // type shows up only for an otherwise complete layout.
      return new FragmentSubProfileListBinding((FrameLayout) rootView, appLogoTop, ivLogoutorswitchp,
          llAddNewUserTop, llNoUserFound, llSwitchProfile, llVpnTop, onlineView, progressPlaylist,
          recyclerConnections, tvOnlineUsername, txt0, txtWhoiswatching);
    }
    // Reached only through a break, with id naming the first missing view, which is converted to
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
