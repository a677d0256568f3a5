/*
 * Binds the fragment_settings_general_playback layout, a FrameLayout root with three LinearLayout
 * children. inflate builds the tree, optionally attaches it, and passes the root to bind. bind
 * looks up ll_rp_atstarup, ll_rp_no and ll_rp_yes in turn and constructs the binding only when all
 * three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class FragmentSettingsGeneralPlaybackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRpAtstarup;

  @NonNull
  public final LinearLayout llRpNo;

  @NonNull
  public final LinearLayout llRpYes;

  /**
   * Assigns without checks; callers going through bind get non-null references for all three
   * children.
   */
  public FragmentSettingsGeneralPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRpAtstarup, @NonNull LinearLayout llRpNo,
      @NonNull LinearLayout llRpYes) {
    this.rootView = rootView;
    this.llRpAtstarup = llRpAtstarup;
    this.llRpNo = llRpNo;
    this.llRpYes = llRpYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsGeneralPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsGeneralPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added at most once, by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_general_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsGeneralPlaybackBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // A null from any lookup exits this block with id set to that child; e.g. a layout lacking
    // ll_rp_no fails after ll_rp_atstarup is found and before ll_rp_yes is looked up.
    missingId: {
      id = R.id.ll_rp_atstarup;
      LinearLayout llRpAtstarup = ViewBindings.findChildViewById(rootView, id);
      if (llRpAtstarup == null) {
        break missingId;
      }

      id = R.id.ll_rp_no;
      LinearLayout llRpNo = ViewBindings.findChildViewById(rootView, id);
      if (llRpNo == null) {
        break missingId;
      }

      id = R.id.ll_rp_yes;
      LinearLayout llRpYes = ViewBindings.findChildViewById(rootView, id);
      if (llRpYes == null) {
        break missingId;
      }

      return new FragmentSettingsGeneralPlaybackBinding((FrameLayout) rootView, llRpAtstarup,
          llRpNo, llRpYes);
    }
    // Converts the failed id into its resource name for the exception message; a FrameLayout cast
    // failure above would surface as ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
