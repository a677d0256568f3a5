/*
 * Binds cardview_menu_selection_popup_layout to an image, two LinearLayouts, a TextView and a
 * plain background View, all under a FrameLayout root. Instances are created through inflate or
 * bind, and bind finds all five children before the constructor runs, so every field is non-null.
 * Several field names differ from their view ids, which matters when editing the layout or the
 * lookups.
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

public final class MenuSelectionPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linearDefaultProfile;

  @NonNull
  public final LinearLayout linearSf;

  @NonNull
  public final TextView textPopupItem;

  @NonNull
  public final View viewMenuItemBg;

  /**
   * Arguments map to fields by position: iv goes to ivImage, llDefaultProfileSelection to
   * linearDefaultProfile, and sfLinear to linearSf.
   */
  public MenuSelectionPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llDefaultProfileSelection, @NonNull LinearLayout sfLinear,
      @NonNull TextView textPopupItem, @NonNull View viewMenuItemBg) {
    this.root = rootView;
    this.ivImage = iv;
    this.linearDefaultProfile = llDefaultProfileSelection;
    this.linearSf = sfLinear;
    this.textPopupItem = textPopupItem;
    this.viewMenuItemBg = viewMenuItemBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuSelectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSelectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling this with attachToParent true and a null parent fails at addView, so callers that
    // pass true must supply a parent.
    View root = inflater.inflate(R.layout.cardview_menu_selection_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSelectionPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups follow the constructor's argument order. viewMenuItemBg is fetched only as
    // a View, so its concrete type is not checked here.
    missingId: {
      id = R.id.iv;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_default_profile_selection;
      LinearLayout linearDefaultProfile = ViewBindings.findChildViewById(rootView, id);
      if (linearDefaultProfile == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout linearSf = ViewBindings.findChildViewById(rootView, id);
      if (linearSf == null) {
        break missingId;
      }

      id = R.id.text_popup_item;
      TextView textPopupItem = ViewBindings.findChildViewById(rootView, id);
      if (textPopupItem == null) {
        break missingId;
      }

      id = R.id.viewMenuItemBg;
      View viewMenuItemBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuItemBg == null) {
        break missingId;
      }

      return new MenuSelectionPopupBinding((FrameLayout) rootView, ivImage, linearDefaultProfile,
          linearSf, textPopupItem, viewMenuItemBg);
    }
    // Execution reaches this point only after a break. getResourceName turns the int id into its
    // full resource name for the message, so when only sf_linear is missing, that name is what
    // gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
