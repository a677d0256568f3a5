/*
 * Holds the views of one external-player card: a frame layout root with an image, two text views
 * and a bottom row layout. inflate builds the card's view tree and passes it to bind. bind looks
 * up the four children by id in order and either returns a binding holding all of them or throws,
 * naming the first one it could not find.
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

public final class CardviewExternalPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPackageName;

  @NonNull
  public final LinearLayout linearBottom;

  public CardviewExternalPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImage,
      @NonNull TextView appName, @NonNull TextView appPackageName,
      @NonNull LinearLayout linearBottom) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.appPackageName = appPackageName;
    this.linearBottom = linearBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewExternalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewExternalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the card's own FrameLayout, which bind then
    // casts; attaching is done separately below, so that holds either way.
    View root = inflater.inflate(R.layout.cardview_external_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewExternalPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after the block with id still set to that lookup's id; if
    // app_name is missing, the message ends with id/app_name and app_package_name is never
    // checked.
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

      id = R.id.app_package_name;
      TextView appPackageName = ViewBindings.findChildViewById(rootView, id);
      if (appPackageName == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      // The card's root must be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new CardviewExternalPlayerBinding((FrameLayout) rootView, appImage, appName,
          appPackageName, linearBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
