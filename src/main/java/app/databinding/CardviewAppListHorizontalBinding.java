/*
 * Gives typed access to an image, a text view and the FrameLayout root of one layout. The inflate
 * overloads create the layout and delegate to bind, which finds the two children by ID and throws,
 * naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CardviewAppListHorizontalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  /**
   * Not a separate child: bind sets it to the root itself, so it and rootView are the same object.
   */
  @NonNull
  public final FrameLayout parentAppList;

  public CardviewAppListHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appImage, @NonNull TextView appName,
      @NonNull FrameLayout parentAppList) {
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
  public static CardviewAppListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAppListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs. When attachToParent
    // is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cardview_app_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAppListHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing view.
    int id;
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

      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout parentAppList = (FrameLayout) rootView;

      return new CardviewAppListHorizontalBinding((FrameLayout) rootView, appImage, appName,
          parentAppList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
