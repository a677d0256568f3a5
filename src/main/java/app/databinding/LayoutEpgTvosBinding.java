/*
 * Gives typed access to the root and nine required child views of the layout_epg_tvos layout. The
 * inflate methods build that layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only when all nine are present; otherwise it throws,
 * naming the first missing id. The root must be a LinearLayout, and every field is final and set
 * once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bigsmoke.main.player.R;

public final class LayoutEpgTvosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View currentTimeView;

  @NonNull
  public final TextView day;

  @NonNull
  public final VerticalGridView liveVerticalGrid;

  @NonNull
  public final LinearLayout llTime;

  /**
   * text1 to text5 are five separate required views, checked in numeric order. If text3, text4 and
   * text5 are all missing, only text3 is reported.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  public LayoutEpgTvosBinding(@NonNull LinearLayout rootView, @NonNull View currentTimeView,
      @NonNull TextView day, @NonNull VerticalGridView liveVerticalGrid,
      @NonNull LinearLayout llTime, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.currentTimeView = currentTimeView;
    this.day = day;
    this.liveVerticalGrid = liveVerticalGrid;
    this.llTime = llTime;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpgTvosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static LayoutEpgTvosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_epg_tvos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpgTvosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the child that was not
    // found.
    missingId: {
      id = R.id.current_time_view;
      View currentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeView == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.live_vertical_grid;
      VerticalGridView liveVerticalGrid = ViewBindings.findChildViewById(rootView, id);
      if (liveVerticalGrid == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LayoutEpgTvosBinding((LinearLayout) rootView, currentTimeView, day,
          liveVerticalGrid, llTime, text1, text2, text3, text4, text5);
    }
    // For a missing day view, the message after the fixed prefix ends in id/day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
