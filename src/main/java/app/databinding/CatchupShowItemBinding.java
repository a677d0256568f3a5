/*
 * Binds a FrameLayout-rooted item that shows an image, a show name and a show time to typed
 * fields. bind treats the root itself as the item frame and then requires four children. A missing
 * child aborts with an exception naming its id. Otherwise the constructor stores all the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CatchupShowItemBinding implements ViewBinding {
  /**
   * getRoot returns this object, and catchupShowItem is the same object, taken by casting the root
   * rather than by id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout catchupShowItem;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView showNameText;

  @NonNull
  public final TextView showTimeText;

  /**
   * Parameters follow the ids: frameCatchupShowItem, llParent, textShowName and textShowTime
   * become catchupShowItem, parentLayout, showNameText and showTimeText.
   */
  public CatchupShowItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameCatchupShowItem, @NonNull LinearLayout llParent,
      @NonNull ImageView mediaImage, @NonNull TextView textShowName,
      @NonNull TextView textShowTime) {
    this.rootView = rootView;
    this.catchupShowItem = frameCatchupShowItem;
    this.parentLayout = llParent;
    this.mediaImage = mediaImage;
    this.showNameText = textShowName;
    this.showTimeText = textShowTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cardview_catchup_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupShowItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout throws ClassCastException before any
      // child lookup runs.
      FrameLayout frameCatchupShowItem = (FrameLayout) rootView;

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.text_show_name;
      TextView textShowName = ViewBindings.findChildViewById(rootView, id);
      if (textShowName == null) {
        break missingId;
      }

      id = R.id.text_show_time;
      TextView textShowTime = ViewBindings.findChildViewById(rootView, id);
      if (textShowTime == null) {
        break missingId;
      }

      return new CatchupShowItemBinding((FrameLayout) rootView, frameCatchupShowItem, llParent,
          mediaImage, textShowName, textShowTime);
    }
    // Example: if ll_parent is present and media_image is absent, id still holds R.id.media_image
    // here, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
