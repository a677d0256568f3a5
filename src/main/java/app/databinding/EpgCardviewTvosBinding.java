/*
 * Holds typed references to the views of the layout_epg_cardview_tvos channel card, so callers
 * reach them without repeated lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind finds every required child by id and then either builds the binding or throws an
 * exception naming the first id it could not find. All fields are final and are set once by the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class EpgCardviewTvosBinding implements ViewBinding {
  /**
   * This is the inflated root itself, and bind casts the given view to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView epgChannelIcon;

  @NonNull
  public final ImageView epgImgFav;

  @NonNull
  public final ImageView epgImgLock;

  @NonNull
  public final ImageView epgImgRec;

  @NonNull
  public final LinearLayout horizontalRelativeView;

  @NonNull
  public final LinearLayout llEpgChannelView;

  @NonNull
  public final TextView textChannelName;

  public EpgCardviewTvosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView epgChannelIcon, @NonNull ImageView epgImgFav,
      @NonNull ImageView epgImgLock, @NonNull ImageView epgImgRec,
      @NonNull LinearLayout horizontalRelativeView, @NonNull LinearLayout llEpgChannelView,
      @NonNull TextView textChannelName) {
    this.rootView = rootView;
    this.epgChannelIcon = epgChannelIcon;
    this.epgImgFav = epgImgFav;
    this.epgImgLock = epgImgLock;
    this.epgImgRec = epgImgRec;
    this.horizontalRelativeView = horizontalRelativeView;
    this.llEpgChannelView = llEpgChannelView;
    this.textChannelName = textChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgCardviewTvosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgCardviewTvosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so this call returns the layout's own root rather than the
    // parent. A parent that is given still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_epg_cardview_tvos, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgCardviewTvosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Control falls through
    // to the throw below, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.epg_channel_icon;
      ImageView epgChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (epgChannelIcon == null) {
        break missingId;
      }

      id = R.id.epg_img_fav;
      ImageView epgImgFav = ViewBindings.findChildViewById(rootView, id);
      if (epgImgFav == null) {
        break missingId;
      }

      id = R.id.epg_img_lock;
      ImageView epgImgLock = ViewBindings.findChildViewById(rootView, id);
      if (epgImgLock == null) {
        break missingId;
      }

      id = R.id.epg_img_rec;
      ImageView epgImgRec = ViewBindings.findChildViewById(rootView, id);
      if (epgImgRec == null) {
        break missingId;
      }

      id = R.id.horizontal_relative_view;
      LinearLayout horizontalRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRelativeView == null) {
        break missingId;
      }

      id = R.id.ll_epg_channel_view;
      LinearLayout llEpgChannelView = ViewBindings.findChildViewById(rootView, id);
      if (llEpgChannelView == null) {
        break missingId;
      }

      id = R.id.text_channel_name;
      TextView textChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textChannelName == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups found a view.
      return new EpgCardviewTvosBinding((LinearLayout) rootView, epgChannelIcon, epgImgFav,
          epgImgLock, epgImgRec, horizontalRelativeView, llEpgChannelView, textChannelName);
    }
    // For example, if epg_img_lock is absent, the icon and favourite lookups pass and id is
    // R.id.epg_img_lock at the break. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
