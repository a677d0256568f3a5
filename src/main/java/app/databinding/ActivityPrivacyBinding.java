/*
 * Wraps the views of the activity_privacy layout in one object whose final fields give typed
 * access to each required child. Callers either use inflate, which inflates the layout and then
 * calls bind, or pass an already inflated root straight to bind. bind looks up each child by id in
 * a fixed order and builds the object only when every lookup succeeds. The first missing view
 * aborts with an exception that names its resource id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to ConstraintLayout,
   * so any other root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnIAgree;

  @NonNull
  public final AppCompatCheckBox checkBoxIAgree;

  @NonNull
  public final FrameLayout flCheckBoxIAgree;

  @NonNull
  public final FrameLayout flTxtIAgreeMsg;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final Group grpIAgree;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final TextView txtIAgreeMsg;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtPrivacyTitle;

  /**
   * Only stores the references, with no lookup or check of its own; bind is the path that
   * guarantees none of them is null.
   */
  public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnExit, @NonNull TextView btnIAgree,
      @NonNull AppCompatCheckBox checkBoxIAgree, @NonNull FrameLayout flCheckBoxIAgree,
      @NonNull FrameLayout flTxtIAgreeMsg, @NonNull Guideline glTop, @NonNull Group grpIAgree,
      @NonNull ImageView imgPrivacy, @NonNull TextView txtIAgreeMsg, @NonNull TextView txtLegalMsg,
      @NonNull TextView txtPrivacyTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnExit = btnExit;
    this.btnIAgree = btnIAgree;
    this.checkBoxIAgree = checkBoxIAgree;
    this.flCheckBoxIAgree = flCheckBoxIAgree;
    this.flTxtIAgreeMsg = flTxtIAgreeMsg;
    this.glTop = glTop;
    this.grpIAgree = grpIAgree;
    this.imgPrivacy = imgPrivacy;
    this.txtIAgreeMsg = txtIAgreeMsg;
    this.txtLegalMsg = txtLegalMsg;
    this.txtPrivacyTitle = txtPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is left detached, and no parent is available
    // when the layout is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by addView below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any view handed directly to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed. For example, if btnExit is absent, id is R.id.btnExit when control
    // reaches the error path.
    int id;
    // Each break leaves this block early, skipping the constructor call and falling through to the
    // exception below.
    missingId: {
      id = R.id.app_logo;
      // Searches the children of rootView for the id and returns null when none matches, which is
      // what the null checks rely on.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnIAgree;
      TextView btnIAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnIAgree == null) {
        break missingId;
      }

      id = R.id.checkBoxIAgree;
      AppCompatCheckBox checkBoxIAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIAgree == null) {
        break missingId;
      }

      id = R.id.flCheckBoxIAgree;
      FrameLayout flCheckBoxIAgree = ViewBindings.findChildViewById(rootView, id);
      if (flCheckBoxIAgree == null) {
        break missingId;
      }

      id = R.id.flTxtIAgreeMsg;
      FrameLayout flTxtIAgreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (flTxtIAgreeMsg == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.grpIAgree;
      Group grpIAgree = ViewBindings.findChildViewById(rootView, id);
      if (grpIAgree == null) {
        break missingId;
      }

      id = R.id.imgPrivacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.txtIAgreeMsg;
      TextView txtIAgreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtIAgreeMsg == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txtPrivacyTitle;
      TextView txtPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyTitle == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((ConstraintLayout) rootView, appLogo, btnExit, btnIAgree,
          checkBoxIAgree, flCheckBoxIAgree, flTxtIAgreeMsg, glTop, grpIAgree, imgPrivacy,
          txtIAgreeMsg, txtLegalMsg, txtPrivacyTitle);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a required child is absent; a successful bind never reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
