/*
 * Binds the layoutrecording layout, whose LinearLayout root holds a VerticalGridView and three
 * TextViews. The inflate overloads create the tree and hand it to bind, which resolves each child
 * by ID in order and fails on the first one that is absent. The root appears twice in the result,
 * as rootView and as dashboardVideos, and both refer to the same LinearLayout object.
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

public final class LayoutRecordingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dashboardVideos;

  @NonNull
  public final VerticalGridView recyclerView;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView txtFreeLable;

  @NonNull
  public final TextView txtHowMuch;

  /**
   * bind passes the same cast root view for both the first and second arguments, so
   * rcldashvoardvideos is the root itself.
   */
  public LayoutRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcldashvoardvideos, @NonNull VerticalGridView recyclerView,
      @NonNull TextView textNoData, @NonNull TextView txtfreelable, @NonNull TextView txthowmuch) {
    this.rootView = rootView;
    this.dashboardVideos = rcldashvoardvideos;
    this.recyclerView = recyclerView;
    this.textNoData = textNoData;
    this.txtFreeLable = txtfreelable;
    this.txtHowMuch = txthowmuch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed at false. When attachToParent is true the view is added to
    // parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layoutrecording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordingBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child ID is checked.
    LinearLayout rcldashvoardvideos = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.recyclerView;
      VerticalGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.txtfreelable;
      TextView txtfreelable = ViewBindings.findChildViewById(rootView, id);
      if (txtfreelable == null) {
        break missingId;
      }

      id = R.id.txthowmuch;
      TextView txthowmuch = ViewBindings.findChildViewById(rootView, id);
      if (txthowmuch == null) {
        break missingId;
      }

      return new LayoutRecordingBinding((LinearLayout) rootView, rcldashvoardvideos, recyclerView,
          textNoData, txtfreelable, txthowmuch);
    }
    // This line is reached only through a break, and id still holds the ID whose lookup returned
    // null. For example, when the first two children exist but txtfreelable does not, id is
    // R.id.txtfreelable, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
