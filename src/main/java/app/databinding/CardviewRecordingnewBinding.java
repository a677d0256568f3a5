/*
 * Binds the views of the cardview_recordingnew layout, a FrameLayout root holding four TextViews.
 * inflate creates the tree and hands it to bind, which takes the root as frameRecording, then
 * requires the four text views in order and throws for the first one absent. The result keeps the
 * root twice, as rootView and as frameRecording.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CardviewRecordingnewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it by cast, not by id.
   */
  @NonNull
  public final FrameLayout frameRecording;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  public CardviewRecordingnewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameRecording, @NonNull TextView textName, @NonNull TextView textSize,
      @NonNull TextView textStatus, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.frameRecording = frameRecording;
    this.textName = textName;
    this.textSize = textSize;
    this.textStatus = textStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRecordingnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRecordingnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; the view is added once
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_recordingnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRecordingnewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing child could be reported; findChildViewById searches
      // only below the root, so the root is taken here rather than by id.
      FrameLayout frameRecording = (FrameLayout) rootView;

      // Each lookup sets id first, so the error below names exactly the view whose check failed.
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // All four text lookups succeeded here, so no field is null; the root is cast again but is
      // the same object as frameRecording.
      return new CardviewRecordingnewBinding((FrameLayout) rootView, frameRecording, textName,
          textSize, textStatus, textTime);
    }
    // id still holds the failed lookup, e.g. R.id.text_status if that is the first one missing,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
