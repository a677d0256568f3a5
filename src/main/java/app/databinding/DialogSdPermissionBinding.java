/*
 * Ties a dialog layout with a FrameLayout root to four text views: cancel and ok buttons, a header
 * and an instruction text. Both inflate overloads route through bind, which a caller can also use
 * on an existing root. bind looks up the four views in order and either returns a binding with all
 * of them non-null or throws NullPointerException naming the first missing id.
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

public final class DialogSdPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView instructionText;

  public DialogSdPermissionBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull TextView headerText,
      @NonNull TextView instructionText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.headerText = headerText;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSdPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSdPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; the manual addView below is the only attachment, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sd_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdPermissionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one
    int id;
    // Assigning id before each lookup keeps it pointing at the view just searched, so a break
    // reports, for example, btn_ok when btn_cancel was found but btn_ok was not.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.text_instruction;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new DialogSdPermissionBinding((FrameLayout) rootView, cancelButton, okButton,
          headerText, instructionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
