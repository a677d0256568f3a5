/*
 * Binds a card layout, an image and a name inside a FrameLayout root, to typed fields. inflate
 * creates the tree and hands it to bind; bind checks app_image, then app_name, and builds the
 * binding, or throws an error naming the first absent id. parentAppList is the root itself, so it
 * and rootView always refer to the same FrameLayout.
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

public final class CardviewAppListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout parentAppList;

  public CardviewAppListBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImage,
      @NonNull TextView appName, @NonNull FrameLayout parentAppList) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.parentAppList = parentAppList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToParent false lets the inflater build the card's layout params
    // from that parent while still returning the card itself for bind.
    View root = inflater.inflate(R.layout.cardview_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAppListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_image;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      // A missing app_image breaks out before app_name is looked up, so the error names app_image
      // even when both are absent.
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Cast rather than looked up: a root that is not a FrameLayout fails with ClassCastException
      // instead of the missing-view error.
      FrameLayout parentAppList = (FrameLayout) rootView;

      return new CardviewAppListBinding((FrameLayout) rootView, appImage, appName,
          parentAppList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
