/*
 * Gives typed access to a view whose root is a CyneRenItemView and which has no child views
 * to look up. Both inflate overloads build the program container layout and pass it to bind, so
 * every instance is created through the null check and cast there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigsmoke.main.player.R;
import com.egeniq.androidtvprogramguide.item.CyneRenItemView;

public final class ProgramContainerBinding implements ViewBinding {
  @NonNull
  public final CyneRenItemView rootView;

  public ProgramContainerBinding(@NonNull CyneRenItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CyneRenItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the view detached so that the root
    // itself is returned.
    View root = inflater.inflate(R.layout.cyneren_item_program_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new ProgramContainerBinding((CyneRenItemView) rootView);
  }
}
