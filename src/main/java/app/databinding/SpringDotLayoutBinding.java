/*
 * Binds the spring_dot_layout layout, whose RelativeLayout root must contain one required
 * ImageView found by id. inflate builds the layout and passes the root to bind, which looks up
 * that child and stores both views, or throws an exception naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SpringDotLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView springDot;

  public SpringDotLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView springDot) {
    this.rootView = rootView;
    this.springDot = springDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpringDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpringDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.spring_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpringDotLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, its id is reported.
    int id;
    // Breaking out skips the return, so control reaches the error path with id still holding
    // R.id.spring_dot, the only id this block checks.
    missingId: {
      id = R.id.spring_dot;
      ImageView springDot = ViewBindings.findChildViewById(rootView, id);
      if (springDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new SpringDotLayoutBinding((RelativeLayout) rootView, springDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
