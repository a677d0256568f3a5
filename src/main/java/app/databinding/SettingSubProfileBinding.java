/*
 * Wraps the sub-profile settings layout, a FrameLayout root holding one required LinearLayout, in
 * a binding with typed fields. inflate builds the tree and passes it to bind, which looks up that
 * child and either returns a binding or throws an error naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SettingSubProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout subprofileLayout;

  public SettingSubProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout subprofileLayout) {
    this.rootView = rootView;
    this.subprofileLayout = subprofileLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so bind gets the new root rather
    // than the parent; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_setting_sub_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSubProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_subprofile;
      LinearLayout subprofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (subprofileLayout == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here,
      // after the child lookup has passed.
      return new SettingSubProfileBinding((FrameLayout) rootView, subprofileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
