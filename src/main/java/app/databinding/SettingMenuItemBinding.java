/*
 * Binds one settings menu row inflated from list_item_setting_menu and holds its image and name
 * views. Inflation follows the same route as the list binding: inflate delegates to bind, which
 * requires both children and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SettingMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields, so either one gives
   * the row container.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView settingName;

  public SettingMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView settingImage,
      @NonNull TextView settingName) {
    this.rootView = rootView;
    this.root = root;
    this.settingImage = settingImage;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it after inflation.
    View root = inflater.inflate(R.layout.list_item_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // The root is taken from the argument itself rather than looked up, since it is the view
      // being bound. It cannot be missing, only of the wrong type, which fails with
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The image is looked up before the name, so when both are absent the exception names
      // iv_setting_image.
      id = R.id.iv_setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.txt_setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      return new SettingMenuItemBinding((ConstraintLayout) rootView, root, settingImage,
          settingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
