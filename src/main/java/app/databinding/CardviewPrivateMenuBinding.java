/*
 * Gives typed access to an image view and a text view inside a FrameLayout root; bind finds them
 * after either inflate overload creates the layout.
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

public final class CardviewPrivateMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  public CardviewPrivateMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImage,
      @NonNull TextView appName) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewPrivateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPrivateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling this with attachToParent true and a null parent fails at addView, since parent is
    // used unchecked.
    View root = inflater.inflate(R.layout.cardview_private_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewPrivateMenuBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.app_image;
      // A null result means the layout lacks this ID, and the break skips the remaining lookups
      // and the constructor.
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new CardviewPrivateMenuBinding((FrameLayout) rootView, appImage, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
