/*
 * Wraps the cardview_device layout as a ConstraintLayout root with two TextViews and an ImageView.
 * Both inflate overloads build the tree and pass it to bind. bind resolves the three children and
 * throws if any of them is missing, so every field of a returned binding is non-null.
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

/**
 * View binding for the {@code cardview_device} layout.
 */
public final class CardviewDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Stores the references unchecked; bind is what guarantees they are non-null.
   */
  public CardviewDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView deviceType, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceType = deviceType;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent, which the
    // ConstraintLayout cast in bind relies on; attaching is done separately below.
    View root = inflater.inflate(R.layout.cardview_device, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent reaches this call on a null reference.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break leaves id at the lookup that failed and jumps past the return to the exception.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout, which holds for a root produced by
      // the inflate methods here.
      return new CardviewDeviceBinding((ConstraintLayout) rootView, deviceName, deviceType,
          ivSelected);
    }
    // With ivSelected missing, for example, id is R.id.ivSelected and its resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
