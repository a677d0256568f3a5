/*
 * Wraps the views of the cardview_announcement_list layout (an image, name, guideline, date and
 * description) in typed final fields for one announcement card. The inflate methods build the tree
 * and pass it to bind, which looks up each child by ID and either returns a complete instance or
 * throws naming the first missing ID. rootView and parentAppList always hold the same object, so
 * either may be used as the card's container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CardviewAnnouncementListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final FrameLayout parentAppList;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  public CardviewAnnouncementListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appImage, @NonNull TextView appName, @NonNull Guideline gl,
      @NonNull FrameLayout parentAppList, @NonNull TextView txtDate,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.gl = gl;
    this.parentAppList = parentAppList;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the manual addView below runs only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.cardview_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAnnouncementListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on a break, it names the view that was absent; the
    // checks run app_image, app_name, gl, txtDate, txtDescription.
    missingId: {
      id = R.id.app_image;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      // The root view itself is the parent_app_list container
      FrameLayout parentAppList = (FrameLayout) rootView;

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new CardviewAnnouncementListBinding((FrameLayout) rootView, appImage, appName, gl,
          parentAppList, txtDate, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
