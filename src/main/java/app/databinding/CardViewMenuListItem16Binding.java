/*
 * Gives typed access to the card_view_menu_list_item_16 layout. inflate builds the tree and passes
 * it to bind, which looks up the one required child and returns a binding holding it and the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CardViewMenuListItem16Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.text_name.
   */
  @NonNull
  public final ImageView textName;

  public CardViewMenuListItem16Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewMenuListItem16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewMenuListItem16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params, so the view is added at
    // most once, below, and bind gets the inflated root.
    View root = inflater.inflate(R.layout.card_view_menu_list_item_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewMenuListItem16Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_name;
      ImageView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose top view is not a LinearLayout
      // fails with ClassCastException here, after the child was found.
      return new CardViewMenuListItem16Binding((LinearLayout) rootView, textName);
    }
    // With only one lookup, the message here always names text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
