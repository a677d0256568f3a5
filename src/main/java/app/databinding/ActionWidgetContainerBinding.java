/*
 * Wraps the inflated action widget container layout, whose root is a FrameLayout, as a view
 * binding with no child views to look up. inflate builds the view and hands it to bind, which only
 * checks the view for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigsmoke.main.player.R;

public final class ActionWidgetContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActionWidgetContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false here means the view is attached only by the addView call below. parent
    // must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_widget_container_l19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionWidgetContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionWidgetContainerBinding((FrameLayout) rootView);
  }
}
