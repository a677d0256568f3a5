/*
 * Gives typed access to the progress bar, leanback vertical grid and error text of the
 * fragment_settings_private_menu layout. The inflate methods build the layout and delegate to
 * bind. bind verifies each required child in order before it constructs the binding, so a returned
 * binding has every view present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentSettingsPrivateMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalGridView recyclerAppList;

  @NonNull
  public final TextView textError;

  public FragmentSettingsPrivateMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull VerticalGridView recyclerAppList,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerAppList = recyclerAppList;
    this.textError = textError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPrivateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPrivateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and addView does the attaching. So a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_private_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPrivateMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first child that cannot be found breaks out with id set to its ID. For instance, a
    // missing recycler_app_list stops here before text_error is even checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_app_list;
      VerticalGridView recyclerAppList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppList == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding only fits a layout whose root is a
      // FrameLayout.
      return new FragmentSettingsPrivateMenuBinding((FrameLayout) rootView, progressBar,
          recyclerAppList, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
