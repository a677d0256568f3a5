/*
 * Binds a card layout whose root FrameLayout is itself the card and holds one image child. The
 * inflate overloads build the tree and pass its root to bind. bind casts the root for both
 * rootView and itemCard and looks up only the image by id.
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

public final class CardviewPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemCard;

  @NonNull
  public final ImageView subImage1;

  public CardviewPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemCard,
      @NonNull ImageView subImage1) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.subImage1 = subImage1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewPlayerBinding bind(@NonNull View rootView) {
    // The root view itself serves as the item card.
    int id;
    missingId: {
      // rootView and itemCard end up as the same object. This cast runs before any lookup, so a
      // non-FrameLayout root fails with ClassCastException instead of the missing-view message.
      FrameLayout itemCard = (FrameLayout) rootView;

      id = R.id.sub_image1;
      ImageView subImage1 = ViewBindings.findChildViewById(rootView, id);
      if (subImage1 == null) {
        break missingId;
      }

      return new CardviewPlayerBinding((FrameLayout) rootView, itemCard, subImage1);
    }
    // Only the sub_image1 lookup can break out of the block, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
