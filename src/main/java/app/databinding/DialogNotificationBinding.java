/*
 * Holds typed references to the views of the dialog_notification layout: a card, a VideoView, an
 * image and three TextViews, plus the FrameLayout root. inflate builds the layout detached and
 * hands the root to bind, which finds each required child by id and throws if any is missing. The
 * root is exposed twice, as rootView and as layoutrootDailog, and both are set to the same
 * FrameLayout object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final VideoView dialogVdoplayer;

  @NonNull
  public final ImageView imgDialog;

  /**
   * Always the same object as rootView; bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout layoutrootDailog;

  @NonNull
  public final TextView txtBtnUpdateApp;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtTitle;

  public DialogNotificationBinding(@NonNull FrameLayout rootView, @NonNull CardView cardUpdate,
      @NonNull VideoView dialogVdoplayer, @NonNull ImageView imgDialog,
      @NonNull FrameLayout layoutrootDailog, @NonNull TextView txtBtnUpdateApp,
      @NonNull TextView txtDes, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.dialogVdoplayer = dialogVdoplayer;
    this.imgDialog = imgDialog;
    this.layoutrootDailog = layoutrootDailog;
    this.txtBtnUpdateApp = txtBtnUpdateApp;
    this.txtDes = txtDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the addView below attaches the root, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is reported
    // even if several are absent.
    missingId: {
      id = R.id.cardUpdate;
      CardView cardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdate == null) {
        break missingId;
      }

      id = R.id.dialog_vdoplayer;
      VideoView dialogVdoplayer = ViewBindings.findChildViewById(rootView, id);
      if (dialogVdoplayer == null) {
        break missingId;
      }

      id = R.id.img_dialog;
      ImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      // No lookup is needed because this entry is the root itself; the cast requires the root to
      // be a FrameLayout, and otherwise throws ClassCastException before the three text views are
      // checked.
      FrameLayout layoutrootDailog = (FrameLayout) rootView;

      id = R.id.txtBtnUpdateApp;
      TextView txtBtnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnUpdateApp == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogNotificationBinding((FrameLayout) rootView, cardUpdate, dialogVdoplayer,
          imgDialog, layoutrootDailog, txtBtnUpdateApp, txtDes, txtTitle);
    }
    // id still holds the last id tried; for example, it is R.id.txtDes if the card, video view,
    // image and txtBtnUpdateApp were found but txtDes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
