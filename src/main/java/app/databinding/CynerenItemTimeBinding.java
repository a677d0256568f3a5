/*
 * Wraps the cyneren_item_time layout, whose root is itself a single TextView, so binding
 * needs no child lookups: bind checks for null and casts, and inflate inflates and then binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigsmoke.main.player.R;

public final class CynerenItemTimeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CynerenItemTimeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static CynerenItemTimeBinding bind(@NonNull View rootView) {
    // The cast below would let null through unchanged, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CynerenItemTimeBinding((TextView) rootView);
  }

  @NonNull
  public static CynerenItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the TextView rather than parent; attaching, if requested,
    // follows by hand.
    View root = inflater.inflate(R.layout.cyneren_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CynerenItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
