/*
 * Binds the passcode pairing dialog's entry field and its confirm and cancel buttons, which are
 * text views, to typed fields under a FrameLayout root. inflate creates the layout and defers to
 * bind. bind looks each view up and either returns a full binding or throws, naming the first
 * missing id.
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

public final class PairingDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final EditText edtPasscode;

    public PairingDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnOk,
            @NonNull EditText edtPasscode
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtPasscode = edtPasscode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Checks cancel, then ok, then the passcode field. Because each failure breaks out at once, a
     * layout missing both buttons reports only btn_cancel.
     */
    @NonNull
    public static PairingDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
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

            id = R.id.edt_passcode;
            EditText edtPasscode = ViewBindings.findChildViewById(rootView, id);
            if (edtPasscode == null) {
                break missingId;
            }

            // The root cast is unchecked, so a root other than a FrameLayout throws
            // ClassCastException rather than the missing-view error.
            return new PairingDialogBinding((FrameLayout) rootView, btnCancel, btnOk, edtPasscode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PairingDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is passed as false, so parent only shapes the root's layout parameters.
        // Attachment, when requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.pairing_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
