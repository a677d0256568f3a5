/*
 * Binds the activity_base layout, a FrameLayout root stacking a background ImageView, a sub_layout
 * FrameLayout and a plain View named view_layer. bind casts the root and exposes it as both
 * rootView and frameBase. It then resolves the three children by ID in order. Both inflate
 * overloads route through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameBase;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final FrameLayout subLayout;

  /**
   * The field is typed as a plain View, so any view class under view_layer is accepted without a
   * cast.
   */
  @NonNull
  public final View viewLayer;

  public ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameBase,
      @NonNull ImageView imageBackground, @NonNull FrameLayout subLayout,
      @NonNull View viewLayer) {
    this.rootView = rootView;
    this.frameBase = frameBase;
    this.imageBackground = imageBackground;
    this.subLayout = subLayout;
    this.viewLayer = viewLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Redraws the background layer (the image and the layer above it), which the dashboards ask for
   * once their own views are laid over it.
   */
  public void refreshBackground() {
    imageBackground.invalidate();
    viewLayer.invalidate();
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is not attached during inflation, parent only supplies layout parameters
    // here. parent must be non-null if attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    FrameLayout frameBase = (FrameLayout) rootView;
    int id;
    // The lookups run in the order image_background, sub_layout, view_layer. The first missing
    // child stops the block with its ID left in id, and that ID's resource name goes into the
    // NullPointerException message.
    missingId: {
      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      FrameLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.view_layer;
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      return new ActivityBaseBinding((FrameLayout) rootView, frameBase, imageBackground, subLayout,
          viewLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
