/*
 * Binds the cardview_stream_format layout, whose root is a FrameLayout, to a LinearLayout and a
 * TextView found inside it. The inflate overloads pass the inflated root to bind. bind finds
 * sf_linear and then sf_text, and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class StreamFormatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView sfText;

  public StreamFormatBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout sfLinear,
      @NonNull TextView sfText) {
    this.rootView = rootView;
    this.sfLinear = sfLinear;
    this.sfText = sfText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the root itself is returned; when attachToParent is
    // true, parent must be non-null because the root is added to it explicitly.
    View root = inflater.inflate(R.layout.cardview_stream_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFormatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is limited to this root's descendants, so an sf_linear ID elsewhere in the
      // window does not interfere.
      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.sf_text;
      TextView sfText = ViewBindings.findChildViewById(rootView, id);
      if (sfText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new StreamFormatBinding((FrameLayout) rootView, sfLinear, sfText);
    }
    // id still holds the ID whose lookup failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
