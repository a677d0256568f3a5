/*
 * Wraps the dialog_menu_selection layout: a FrameLayout root with an inner FrameLayout frame_sp, a
 * RecyclerView recycler_sf, text views sp_btn_ok and sp_btn_cancel, and a title text txttitlename.
 * inflate and bind share one check order, and a returned binding always carries all five children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * frameSp has the same class as rootView, so the two fields are easy to confuse. rootView is the
   * inflated top view, and frameSp is the child with ID frame_sp.
   */
  @NonNull
  public final FrameLayout frameSp;

  @NonNull
  public final RecyclerView recyclerSf;

  @NonNull
  public final TextView spBtnCancel;

  @NonNull
  public final TextView spBtnOk;

  @NonNull
  public final TextView txttitlename;

  public MenuSelectionDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameSp,
      @NonNull RecyclerView recyclerSf, @NonNull TextView spBtnCancel, @NonNull TextView spBtnOk,
      @NonNull TextView txttitlename) {
    this.rootView = rootView;
    this.frameSp = frameSp;
    this.recyclerSf = recyclerSf;
    this.spBtnCancel = spBtnCancel;
    this.spBtnOk = spBtnOk;
    this.txttitlename = txttitlename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters, and the root has none until it is added to a container.
   */
  @NonNull
  public static MenuSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_menu_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_sp;
      FrameLayout frameSp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSp == null) {
        break missingId;
      }

      id = R.id.recycler_sf;
      RecyclerView recyclerSf = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSf == null) {
        break missingId;
      }

      id = R.id.sp_btn_cancel;
      TextView spBtnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spBtnCancel == null) {
        break missingId;
      }

      id = R.id.sp_btn_ok;
      TextView spBtnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spBtnOk == null) {
        break missingId;
      }

      id = R.id.txttitlename;
      TextView txttitlename = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txttitlename == null) {
        break missingId;
      }

      // The root cast to FrameLayout matches the field type. If the layout's top element changes
      // class, this cast, the field and getRoot's return type must change together.
      return new MenuSelectionDialogBinding((FrameLayout) rootView, frameSp, recyclerSf,
          spBtnCancel, spBtnOk, txttitlename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
