/*
 * Binds the activity_announcement layout, rooted in a ConstraintLayout, to its page header, a
 * no-data text and a LiveVerticalGridView list. inflate builds the tree and hands it to bind,
 * which finds all three children before it constructs the object. As a result, getRoot and every
 * field are ready as soon as a binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

public final class AnnouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageHeaderView pageHeader;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final LiveVerticalGridView announcementList;

  /**
   * textNoDataFound and vgAnnouncement are stored as noDataText and announcementList, and callers
   * see only the field names.
   */
  public AnnouncementBinding(@NonNull ConstraintLayout rootView, @NonNull PageHeaderView pageHeader,
      @NonNull TextView textNoDataFound, @NonNull LiveVerticalGridView vgAnnouncement) {
    this.rootView = rootView;
    this.pageHeader = pageHeader;
    this.noDataText = textNoDataFound;
    this.announcementList = vgAnnouncement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached while it is inflated. A requested attachment is done afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If text_no_data_found is absent, the block exits right after pageHeader is found and the
    // error names text_no_data_found. In that case vgAnnouncement is never looked up.
    missingId: {
      id = R.id.pageHeader;
      PageHeaderView pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.vgAnnouncement;
      LiveVerticalGridView announcementList = ViewBindings.findChildViewById(rootView, id);
      if (announcementList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because any other type fails this cast with
      // ClassCastException.
      return new AnnouncementBinding((ConstraintLayout) rootView, pageHeader, noDataText,
          announcementList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
