/*
 * Wraps the views of the dialog_parental_control layout so callers reach its two buttons, password
 * field and header through typed fields instead of id lookups. Both inflate overloads end in bind,
 * which looks up every child and throws at once if one is absent, so a built instance never holds
 * a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DialogParentalControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView headerSimpleRecording;

  public DialogParentalControlBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etPassword,
      @NonNull TextView headerSimpleRecording) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.headerSimpleRecording = headerSimpleRecording;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is never
    // attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params here and the
    // attach happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentalControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block past the return and lands on the throw, with id still set to the
    // lookup that came back null.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a FrameLayout; any other root makes it
      // throw ClassCastException.
      return new DialogParentalControlBinding((FrameLayout) rootView, btnCancel, btnOk, etPassword,
          headerSimpleRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
