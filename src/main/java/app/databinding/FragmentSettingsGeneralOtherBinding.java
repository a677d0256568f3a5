/*
 * Maps the settings layout R.layout.fragment_settings_general_other onto final fields: four
 * LinearLayout rows and three TextView labels under a FrameLayout root. inflate builds the view
 * tree and passes its root to bind, which resolves every child by id and fails at once if one is
 * absent. The resulting object only holds the references, so the caller decides where the root is
 * added and keeps control of the views.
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

public final class FragmentSettingsGeneralOtherBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; the cast in bind requires the layout's top-level element to
   * be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAspect;

  @NonNull
  public final LinearLayout llBrightData;

  @NonNull
  public final LinearLayout llMassiveData;

  @NonNull
  public final LinearLayout llOkToPlay;

  @NonNull
  public final TextView txtBrightSdkLabel;

  @NonNull
  public final TextView txtMassiveLabel;

  @NonNull
  public final TextView txtMassiveText;

  public FragmentSettingsGeneralOtherBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAspect, @NonNull LinearLayout llBrightData,
      @NonNull LinearLayout llMassiveData, @NonNull LinearLayout llOkToPlay,
      @NonNull TextView txtBrightSdkLabel, @NonNull TextView txtMassiveLabel,
      @NonNull TextView txtMassiveText) {
    this.rootView = rootView;
    this.llAspect = llAspect;
    this.llBrightData = llBrightData;
    this.llMassiveData = llMassiveData;
    this.llOkToPlay = llOkToPlay;
    this.txtBrightSdkLabel = txtBrightSdkLabel;
    this.txtMassiveLabel = txtMassiveLabel;
    this.txtMassiveText = txtMassiveText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsGeneralOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsGeneralOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the container,
    // which only supplies layout params. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings_general_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsGeneralOtherBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id left at the lookup that returned null.
    missingId: {
      id = R.id.ll_aspect;
      LinearLayout llAspect = ViewBindings.findChildViewById(rootView, id);
      if (llAspect == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // ids must belong to a view nested inside the FrameLayout.
      id = R.id.llBrightData;
      LinearLayout llBrightData = ViewBindings.findChildViewById(rootView, id);
      if (llBrightData == null) {
        break missingId;
      }

      id = R.id.llMassiveData;
      LinearLayout llMassiveData = ViewBindings.findChildViewById(rootView, id);
      if (llMassiveData == null) {
        break missingId;
      }

      id = R.id.llOkToPlay;
      LinearLayout llOkToPlay = ViewBindings.findChildViewById(rootView, id);
      if (llOkToPlay == null) {
        break missingId;
      }

      id = R.id.txtBrightSdkLabel;
      TextView txtBrightSdkLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBrightSdkLabel == null) {
        break missingId;
      }

      id = R.id.txtMassiveLabel;
      TextView txtMassiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMassiveLabel == null) {
        break missingId;
      }

      id = R.id.txtMassiveText;
      TextView txtMassiveText = ViewBindings.findChildViewById(rootView, id);
      if (txtMassiveText == null) {
        break missingId;
      }

      return new FragmentSettingsGeneralOtherBinding((FrameLayout) rootView, llAspect, llBrightData,
          llMassiveData, llOkToPlay, txtBrightSdkLabel, txtMassiveLabel, txtMassiveText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // llOkToPlay is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
