/*
 * Holds typed references to the three views of the lb_row_header layout: an ImageView, a
 * RowHeaderView and an AppCompatTextView. inflate builds the tree and passes its root to bind,
 * which finds each child by id in order and throws, naming the first one missing. getRoot returns
 * the LinearLayout at the top.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.RowHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class RowHeaderBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavIndicator;

  @NonNull
  public final RowHeaderView rowHeader;

  @NonNull
  public final AppCompatTextView rowHeaderDescription;

  public RowHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavIndicator,
      @NonNull RowHeaderView rowHeader, @NonNull AppCompatTextView rowHeaderDescription) {
    this.rootView = rootView;
    this.ivFavIndicator = ivFavIndicator;
    this.rowHeader = rowHeader;
    this.rowHeaderDescription = rowHeaderDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row header's own root instead of parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.lb_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the failing id. For example, if
    // row_header is missing, the message names row_header and row_header_description is never
    // looked up.
    missingId: {
      id = R.id.ivFavIndicator;
      ImageView ivFavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFavIndicator == null) {
        break missingId;
      }

      id = R.id.row_header;
      RowHeaderView rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.row_header_description;
      AppCompatTextView rowHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderDescription == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root of another class fails here with
      // ClassCastException.
      return new RowHeaderBinding((LinearLayout) rootView, ivFavIndicator, rowHeader,
          rowHeaderDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
