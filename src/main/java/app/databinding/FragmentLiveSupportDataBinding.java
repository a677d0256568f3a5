/*
 * Binds a layout whose only required child is the view wv, under a RelativeLayout root. inflate
 * creates the layout, and bind checks for wv before building the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentLiveSupportDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView wv;

  public FragmentLiveSupportDataBinding(@NonNull RelativeLayout rootView, @NonNull WebView wv) {
    this.rootView = rootView;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSupportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSupportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that bind gets the layout root, not parent.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_support_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSupportDataBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new FragmentLiveSupportDataBinding((RelativeLayout) rootView, wv);
    }
    // Reached only when wv is absent, since its lookup is the only break. getResourceName turns
    // the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
