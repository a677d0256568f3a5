/*
 * Turns the cardview_app_list_new layout into a typed holder for one card: an icon, a name, a
 * second image, and the root container. Inflating builds the view tree and hands the root to bind,
 * which finds the three children by ID. A missing child ends binding with an exception naming its
 * ID. The parentAppList field is not a separate child: bind fills it with the root view itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CardviewAppListNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView ivAddedRemoved;

  @NonNull
  public final FrameLayout parentAppList;

  /**
   * Stores the views as given. Through bind, rootView and parentAppList are the same object, so
   * changes to either act on one view.
   */
  public CardviewAppListNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImage,
      @NonNull TextView appName, @NonNull ImageView ivaddedremoved,
      @NonNull FrameLayout parentAppList) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.ivAddedRemoved = ivaddedremoved;
    this.parentAppList = parentAppList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAppListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAppListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card's root, not the parent.
    View root = inflater.inflate(R.layout.cardview_app_list_new, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAppListNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run app_image, app_name, then ivaddedremoved. Each break keeps the failing ID, so a
    // card missing only ivaddedremoved is reported by that name.
    missingId: {
      id = R.id.app_image;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ivaddedremoved;
      ImageView ivAddedRemoved = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedRemoved == null) {
        break missingId;
      }

      // The root view itself serves as the app list container.
      FrameLayout parentAppList = (FrameLayout) rootView;

      // Both casts require the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CardviewAppListNewBinding((FrameLayout) rootView, appImage, appName,
          ivAddedRemoved, parentAppList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
