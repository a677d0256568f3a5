/*
 * Binds the cyneren_item_row layout, whose FrameLayout root holds a single
 * CyneRenRowGridView. inflate builds the tree and hands its root to bind. bind finds the row
 * by id and throws a NullPointerException naming R.id.row if it is absent, so a constructed
 * binding always has a non-null row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.egeniq.androidtvprogramguide.row.CyneRenRowGridView;

public final class CyneRenItemRowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CyneRenRowGridView row;

  public CyneRenItemRowBinding(@NonNull FrameLayout rootView,
      @NonNull CyneRenRowGridView row) {
    this.root = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CyneRenItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyneRenItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the row layout's root, not parent.
    // Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cyneren_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyneRenItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row;
      CyneRenRowGridView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new CyneRenItemRowBinding((FrameLayout) rootView, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
