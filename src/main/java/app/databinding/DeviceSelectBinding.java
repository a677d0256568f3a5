/*
 * Binds the device-selection layout, whose root is a ParallaxLinearLayout, to final fields for two
 * text buttons, two LinearLayout rows and an instruction text. inflate builds the tree and bind
 * resolves each child by id. If a child is missing, bind throws a NullPointerException naming the
 * first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

public final class DeviceSelectBinding implements ViewBinding {
  @NonNull
  public final ParallaxLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Refers to the same view as rootView, because bind casts the root twice rather than looking
   * this one up.
   */
  @NonNull
  public final ParallaxLinearLayout container;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final TextView textIns;

  /**
   * The fourth parameter is named layout but is stored in container.
   */
  public DeviceSelectBinding(@NonNull ParallaxLinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ParallaxLinearLayout layout,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llTv, @NonNull TextView textIns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.container = layout;
    this.llMobile = llMobile;
    this.llTv = llTv;
    this.textIns = textIns;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only on request, so the returned root is always this
    // layout's own root rather than parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_fordeviceselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in this order and stop at the first null, leaving id on that view for the
    // message below.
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

      // This step has no lookup or null check because the root itself serves as container. A root
      // of any other type throws ClassCastException.
      ParallaxLinearLayout container = (ParallaxLinearLayout) rootView;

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

      return new DeviceSelectBinding((ParallaxLinearLayout) rootView, btnCancel, btnOk, container,
          llMobile, llTv, textIns);
    }
    // Resolves the numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
