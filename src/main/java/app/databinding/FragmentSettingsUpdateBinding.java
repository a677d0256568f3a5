/*
 * Gives typed access to the views of fragment_settings_update. inflate inflates the layout and
 * passes its root to bind, which resolves one LinearLayout and five TextViews by ID and hands
 * them, with the root FrameLayout, to the constructor. Any missing view stops bind with a
 * NullPointerException naming that ID, so no instance has a null field.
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

public final class FragmentSettingsUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textCurrentVersion;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnUpdate;

  /**
   * Only stores the views and does no lookup. It is bind that makes each field a descendant of
   * root.
   */
  public FragmentSettingsUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llUpdate, @NonNull TextView textAppVersion,
      @NonNull TextView textCurrentVersion, @NonNull TextView textMsg, @NonNull TextView tvBtnBack,
      @NonNull TextView tvBtnUpdate) {
    this.root = rootView;
    this.llUpdate = llUpdate;
    this.textAppVersion = textAppVersion;
    this.textCurrentVersion = textCurrentVersion;
    this.textMsg = textMsg;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnUpdate = tvBtnUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request. Passing attachToParent true
    // with a null parent therefore throws from addView.
    View root = inflater.inflate(R.layout.fragment_settings_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If text_msg is absent, the three earlier lookups succeed and id is R.id.text_msg at the
    // break. tv_btn_back and tv_btn_update are never searched.
    missingId: {
      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_current_version;
      TextView textCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentVersion == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_update;
      TextView tvBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpdate == null) {
        break missingId;
      }

      // rootView is cast without a check, so the layout's root has to be a FrameLayout.
      return new FragmentSettingsUpdateBinding((FrameLayout) rootView, llUpdate, textAppVersion,
          textCurrentVersion, textMsg, tvBtnBack, tvBtnUpdate);
    }
    // id holds the lookup that failed, and its resource name rather than the raw integer goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
