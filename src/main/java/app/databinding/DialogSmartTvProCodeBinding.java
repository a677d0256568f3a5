/*
 * Gives typed access to the views of the dialog_smarttvprocode layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up two TextViews and one EditText
 * beneath that root and hands them, with the root cast to FrameLayout, to the constructor, which
 * only stores them.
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

public final class DialogSmartTvProCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnCloseApp;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etCode;

  public DialogSmartTvProCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCloseApp, @NonNull TextView btnSubmit, @NonNull EditText etCode) {
    this.root = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSmartTvProCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartTvProCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // root. The add below runs only on request, so passing true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.dialog_smarttvprocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartTvProCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block as soon as a lookup returns null, so id still holds that view's
    // ID. For example, if btn_submit is absent, et_code is never searched and the message names
    // btn_submit.
    missingId: {
      id = R.id.btn_close_app;
      TextView btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view message.
      return new DialogSmartTvProCodeBinding((FrameLayout) rootView, btnCloseApp, btnSubmit, etCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
