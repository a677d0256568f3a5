/*
 * Gives typed access to the fifteen views of fragment_settings_account_info: the root FrameLayout,
 * another FrameLayout, four LinearLayouts and nine TextViews. inflate inflates the layout and
 * forwards its root to bind. bind resolves the other fourteen views by ID, in field order, and
 * passes them to the constructor. The constructor only stores them, so every field is final and
 * set once, and bind never yields an instance with a missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class FragmentSettingsAccountInfoBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot; it is the only view here not found by
   * ID.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout framePlayerSelection;

  @NonNull
  public final LinearLayout llActiveConn;

  @NonNull
  public final LinearLayout llCreatedAt;

  @NonNull
  public final LinearLayout llMaxxConn;

  @NonNull
  public final LinearLayout llTrial;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnLogout;

  @NonNull
  public final TextView xiTvAccountStatus;

  @NonNull
  public final TextView xiTvActiveConnection;

  @NonNull
  public final TextView xiTvCreatedAt;

  @NonNull
  public final TextView xiTvExpiryDate;

  @NonNull
  public final TextView xiTvIsTrial;

  @NonNull
  public final TextView xiTvMaxConnection;

  @NonNull
  public final TextView xiTvUsername;

  /**
   * Stores its arguments as given, in the order bind resolves them. It does no lookup, so nothing
   * here checks that the views belong to rootView when it is called directly.
   */
  public FragmentSettingsAccountInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framePlayerSelection, @NonNull LinearLayout llActiveConn,
      @NonNull LinearLayout llCreatedAt, @NonNull LinearLayout llMaxxConn,
      @NonNull LinearLayout llTrial, @NonNull TextView tvBtnBack, @NonNull TextView tvBtnLogout,
      @NonNull TextView xiTvAccountStatus, @NonNull TextView xiTvActiveConnection,
      @NonNull TextView xiTvCreatedAt, @NonNull TextView xiTvExpiryDate,
      @NonNull TextView xiTvIsTrial, @NonNull TextView xiTvMaxConnection,
      @NonNull TextView xiTvUsername) {
    this.root = rootView;
    this.framePlayerSelection = framePlayerSelection;
    this.llActiveConn = llActiveConn;
    this.llCreatedAt = llCreatedAt;
    this.llMaxxConn = llMaxxConn;
    this.llTrial = llTrial;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnLogout = tvBtnLogout;
    this.xiTvAccountStatus = xiTvAccountStatus;
    this.xiTvActiveConnection = xiTvActiveConnection;
    this.xiTvCreatedAt = xiTvCreatedAt;
    this.xiTvExpiryDate = xiTvExpiryDate;
    this.xiTvIsTrial = xiTvIsTrial;
    this.xiTvMaxConnection = xiTvMaxConnection;
    this.xiTvUsername = xiTvUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated tree is detached, and the caller has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so parent only supplies layout params. The add
    // below runs when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run from frame_player_selection to xi_tv_username, and a break leaves id at the
    // failing lookup. With several views missing, only the earliest in this order is reported. For
    // example, ll_created_at and xi_tv_username both missing gives a message naming ll_created_at.
    missingId: {
      id = R.id.frame_player_selection;
      FrameLayout framePlayerSelection = ViewBindings.findChildViewById(rootView, id);
      if (framePlayerSelection == null) {
        break missingId;
      }

      id = R.id.ll_active_conn;
      LinearLayout llActiveConn = ViewBindings.findChildViewById(rootView, id);
      if (llActiveConn == null) {
        break missingId;
      }

      id = R.id.ll_created_at;
      LinearLayout llCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedAt == null) {
        break missingId;
      }

      id = R.id.ll_maxx_conn;
      LinearLayout llMaxxConn = ViewBindings.findChildViewById(rootView, id);
      if (llMaxxConn == null) {
        break missingId;
      }

      id = R.id.ll_trial;
      LinearLayout llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      // tv_btn_back is the same R.id constant the update screen binding uses. findChildViewById
      // searches only beneath this rootView, so each binding gets the view from its own tree.
      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_logout;
      TextView tvBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogout == null) {
        break missingId;
      }

      id = R.id.xi_tv_account_status;
      TextView xiTvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (xiTvAccountStatus == null) {
        break missingId;
      }

      id = R.id.xi_tv_active_connection;
      TextView xiTvActiveConnection = ViewBindings.findChildViewById(rootView, id);
      if (xiTvActiveConnection == null) {
        break missingId;
      }

      id = R.id.xi_tv_created_at;
      TextView xiTvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (xiTvCreatedAt == null) {
        break missingId;
      }

      id = R.id.xi_tv_expiry_date;
      TextView xiTvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (xiTvExpiryDate == null) {
        break missingId;
      }

      id = R.id.xi_tv_is_trial;
      TextView xiTvIsTrial = ViewBindings.findChildViewById(rootView, id);
      if (xiTvIsTrial == null) {
        break missingId;
      }

      id = R.id.xi_tv_max_connection;
      TextView xiTvMaxConnection = ViewBindings.findChildViewById(rootView, id);
      if (xiTvMaxConnection == null) {
        break missingId;
      }

      id = R.id.xi_tv_username;
      TextView xiTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (xiTvUsername == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast is unchecked, so a root
      // that is not a FrameLayout throws ClassCastException rather than the missing-view message.
      return new FragmentSettingsAccountInfoBinding((FrameLayout) rootView, framePlayerSelection,
          llActiveConn, llCreatedAt, llMaxxConn, llTrial, tvBtnBack, tvBtnLogout, xiTvAccountStatus,
          xiTvActiveConnection, xiTvCreatedAt, xiTvExpiryDate, xiTvIsTrial, xiTvMaxConnection,
          xiTvUsername);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable name rather than a number. An ID these resources do not know would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
