/*
 * Binds a layout whose root is a ConstraintLayout to three child views (an ImageView, a
 * LabelButtonView and a TextView), producing a holder whose fields are set once. Both inflate
 * methods end in bind, which fails on the first missing child.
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
import com.zalnotec.androidx.videoplayer.views.lableview.lib.LabelButtonView;

public final class LayoutProfileItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the root twice; a change made through
   * one field shows through the other.
   */
  @NonNull
  public final ConstraintLayout dailyDearlLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LabelButtonView labelView;

  @NonNull
  public final TextView appliedText;

  /**
   * Parameter names differ from the fields they fill: clDailyDearl goes to dailyDearlLayout,
   * ivProductImage to productImage and txtApplied to appliedText.
   */
  public LayoutProfileItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDailyDearl, @NonNull ImageView ivProductImage,
      @NonNull LabelButtonView labelView, @NonNull TextView txtApplied) {
    this.rootView = rootView;
    this.dailyDearlLayout = clDailyDearl;
    this.productImage = ivProductImage;
    this.labelView = labelView;
    this.appliedText = txtApplied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters,
    // while the separate addView keeps the returned root the layout's own.
    View root = inflater.inflate(R.layout.layout_profile_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The root needs no search, and its cast runs before any lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException before any missing-view check.
    missingId: {
      // The root view itself is the daily deal layout.
      ConstraintLayout clDailyDearl = (ConstraintLayout) rootView;

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelButtonView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.txt_applied;
      TextView txtApplied = ViewBindings.findChildViewById(rootView, id);
      if (txtApplied == null) {
        break missingId;
      }

      return new LayoutProfileItemsBinding((ConstraintLayout) rootView, clDailyDearl, ivProductImage,
          labelView, txtApplied);
    }
    // id is left at the failed lookup, e.g. R.id.label_view when the image is found but the label
    // is not, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
