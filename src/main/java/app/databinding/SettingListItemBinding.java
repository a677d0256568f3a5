/*
 * Binds the cardview_setting_list layout to typed fields: an image, a bottom LinearLayout and a
 * name TextView under a FrameLayout root. Callers either inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree they already have. Both paths end in the same lookups,
 * so a binding is never returned with a view missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SettingListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivSettingImage;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final TextView tvSettingName;

  public SettingListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSettingImage,
      @NonNull LinearLayout linearBottom, @NonNull TextView tvSettingName) {
    this.root = rootView;
    this.ivSettingImage = ivSettingImage;
    this.linearBottom = linearBottom;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters for the
    // root, while attaching is left to the explicit addView below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.cardview_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup jumps out of this block with id still naming that view, so only the first
    // missing view in lookup order is reported. If all three views are found, the binding is
    // returned and the throw below is never reached.
    missingId: {
      id = R.id.iv_setting_image;
      ImageView ivSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingImage == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      return new SettingListItemBinding((FrameLayout) rootView, ivSettingImage, linearBottom,
          tvSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
