/*
 * Binds the in-app purchase settings layout, a FrameLayout with back and subscribe text buttons,
 * so callers can reach both without their own lookups. bind throws a NullPointerException naming
 * the first of the two ids it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * Only the root and these two buttons are bound, so any other view must be found through getRoot.
 */
public final class InAppPurchaseSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnSubscribe;

  public InAppPurchaseSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvBtnBack, @NonNull TextView tvBtnSubscribe) {
    this.rootView = rootView;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnSubscribe = tvBtnSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppPurchaseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPurchaseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_settings_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPurchaseSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // tv_btn_back is checked first, so when both buttons are absent the message names only
    // tv_btn_back.
    missingId: {
      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_subscribe;
      TextView tvBtnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubscribe == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new InAppPurchaseSettingsBinding((FrameLayout) rootView, tvBtnBack, tvBtnSubscribe);
    }
    // Turns the id of the missing button into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
