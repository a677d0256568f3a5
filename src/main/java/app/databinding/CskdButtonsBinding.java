/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding keeps
 * only a root view and no child references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bigsmoke.main.player.R;

public final class CskdButtonsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CskdButtonsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CskdButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's views to that parent, which is
    // why the parent itself becomes the root.
    inflater.inflate(R.layout.cskd_buttons_e1_bak22, parent);
    return bind(parent);
  }

  @NonNull
  public static CskdButtonsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CskdButtonsBinding(rootView);
  }
}
