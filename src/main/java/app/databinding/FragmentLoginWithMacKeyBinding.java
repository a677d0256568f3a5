/*
 * Binds the views of the fragment_login_with_mac_key layout to typed final fields. That layout is
 * a FrameLayout root holding several TextViews, an app icon, a ConstraintLayout code panel and a
 * divider. Both inflate overloads funnel into bind, which finds each child below the root by ID
 * and builds the object through the constructor. No other state is kept.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * Holds eleven child views plus the root. The fields are final and marked non-null, which bind
 * upholds by refusing to build an instance while any lookup has failed.
 */
public final class FragmentLoginWithMacKeyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnLoginAddPlaylist;

  @NonNull
  public final TextView btnLoginCodeSubmit;

  @NonNull
  public final ImageView imgAppIcon;

  /**
   * A ConstraintLayout nested under the FrameLayout root, resolved by ID like the other children.
   */
  @NonNull
  public final ConstraintLayout llCode;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtLabelCode;

  @NonNull
  public final TextView txtLabelMac;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtMacCode;

  @NonNull
  public final TextView txtSteps;

  @NonNull
  public final View viewDivider;

  /**
   * Copies the views as given and does no null checks of its own, so the non-null guarantee holds
   * only for instances made by bind.
   */
  public FragmentLoginWithMacKeyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLoginAddPlaylist, @NonNull TextView btnLoginCodeSubmit,
      @NonNull ImageView imgAppIcon, @NonNull ConstraintLayout llCode, @NonNull TextView txtCode,
      @NonNull TextView txtLabelCode, @NonNull TextView txtLabelMac, @NonNull TextView txtLegalMsg,
      @NonNull TextView txtMacCode, @NonNull TextView txtSteps, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnLoginAddPlaylist = btnLoginAddPlaylist;
    this.btnLoginCodeSubmit = btnLoginCodeSubmit;
    this.imgAppIcon = imgAppIcon;
    this.llCode = llCode;
    this.txtCode = txtCode;
    this.txtLabelCode = txtLabelCode;
    this.txtLabelMac = txtLabelMac;
    this.txtLegalMsg = txtLegalMsg;
    this.txtMacCode = txtMacCode;
    this.txtSteps = txtSteps;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithMacKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithMacKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root that bind needs.
    // A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_with_mac_key, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithMacKeyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path,
    // with id set to the missing view's ID.
    missingId: {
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

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.llCode;
      ConstraintLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtLabelCode;
      TextView txtLabelCode = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelCode == null) {
        break missingId;
      }

      id = R.id.txtLabelMac;
      TextView txtLabelMac = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelMac == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txtMacCode;
      TextView txtMacCode = ViewBindings.findChildViewById(rootView, id);
      if (txtMacCode == null) {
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

      // The cast assumes the layout root is a FrameLayout. Passing some other view to bind throws
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentLoginWithMacKeyBinding((FrameLayout) rootView, btnLoginAddPlaylist,
          btnLoginCodeSubmit, imgAppIcon, llCode, txtCode, txtLabelCode, txtLabelMac, txtLegalMsg,
          txtMacCode, txtSteps, viewDivider);
    }
    // For example, a layout without txtSteps leaves the block right after that lookup, so the
    // exception names txtSteps and viewDivider is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
