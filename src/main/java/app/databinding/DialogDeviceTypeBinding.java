/*
 * Binds a dialog layout to typed fields: a FrameLayout root, two text buttons, two LinearLayout
 * rows and one instruction text. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each child by id in a fixed order and throws on the first one absent, so
 * a returned binding never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DialogDeviceTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final TextView textIns;

  public DialogDeviceTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout llMobile, @NonNull LinearLayout llTv,
      @NonNull TextView textIns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llMobile = llMobile;
    this.llTv = llTv;
    this.textIns = textIns;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching, so the call returns the new root rather than parent, and bind gets the dialog's
    // own tree.
    View root = inflater.inflate(R.layout.dialog_device_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, which is why the one-argument overload
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_tv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      id = R.id.text_ins;
      TextView textIns = ViewBindings.findChildViewById(rootView, id);
      if (textIns == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root fails with
      // ClassCastException, not the missing-view message.
      return new DialogDeviceTypeBinding((FrameLayout) rootView, btnCancel, btnOk, llMobile, llTv,
          textIns);
    }
    // This is reached only through a break, so id holds the first failed lookup; a missing ll_tv,
    // for example, stops the search before text_ins is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
