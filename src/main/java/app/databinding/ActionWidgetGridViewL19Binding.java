/*
 * Binds a layout that is inflated straight into a caller's container, so the holder's root is that
 * container rather than a view of its own, and its only child reference is a HorizontalGridView
 * found by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;

import com.bigsmoke.main.player.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionWidgetGridViewL19Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HorizontalGridView widgetGridView;

  public ActionWidgetGridViewL19Binding(@NonNull View rootView,
      @NonNull HorizontalGridView widgetGridView) {
    this.rootView = rootView;
    this.widgetGridView = widgetGridView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a real parent because the layout is attached to it during inflation; null is rejected
   * up front with a NullPointerException naming the parameter.
   */
  @NonNull
  public static ActionWidgetGridViewL19Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and its result is ignored, so bind runs on
    // parent, and widget_grid_view is searched for among all of parent's descendants, including
    // any views that were already there.
    inflater.inflate(R.layout.action_widget_grid_view_l19, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionWidgetGridViewL19Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_grid_view;
      HorizontalGridView widgetGridView = ViewBindings.findChildViewById(rootView, id);
      if (widgetGridView == null) {
        break missingId;
      }

      // rootView is whatever view was searched, which is parent itself when this is called from
      // inflate.
      return new ActionWidgetGridViewL19Binding(rootView, widgetGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
