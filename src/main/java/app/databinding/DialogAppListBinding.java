/*
 * Wraps the dialog_app_list layout's OK button, header text, vertical grid and a plain view in
 * typed final fields. The inflate methods build the tree and pass it to bind, which resolves every
 * child by ID and either returns a complete instance or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DialogAppListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final VerticalGridView rvAppsdialog;

  @NonNull
  public final View views;

  public DialogAppListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView headerSimpleRecording, @NonNull VerticalGridView rvAppsdialog,
      @NonNull View views) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.headerSimpleRecording = headerSimpleRecording;
    this.rvAppsdialog = rvAppsdialog;
    this.views = views;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the binding always wraps the layout's own root;
    // passing attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dialog_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so a break leaves it pointing at the missing view, checked
    // in the order btn_ok, header_simple_recording, rv_appsdialog, views.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.rv_appsdialog;
      VerticalGridView rvAppsdialog = ViewBindings.findChildViewById(rootView, id);
      if (rvAppsdialog == null) {
        break missingId;
      }

      id = R.id.views;
      // Typed only as View, so any widget carrying this ID satisfies the check.
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when all four children exist.
      return new DialogAppListBinding((FrameLayout) rootView, btnOk, headerSimpleRecording,
          rvAppsdialog, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
