/*
 * Binds a storage chooser dialog under a FrameLayout root: a title, a label for the current
 * folder, a leanback VerticalGridView for the entries, and ok and cancel text buttons. inflate
 * builds the layout and passes the root to bind, which resolves the five children by id in order
 * and stops at the first missing one. The binding only holds view references; it fills no adapter
 * and sets no listeners.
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

public final class DialogStorageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final VerticalGridView recyclerStorage;

    @NonNull
    public final TextView textCurrentFolder;

    @NonNull
    public final TextView textTitle;

    public DialogStorageBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnOk,
            @NonNull VerticalGridView recyclerStorage,
            @NonNull TextView textCurrentFolder,
            @NonNull TextView textTitle
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.recyclerStorage = recyclerStorage;
        this.textCurrentFolder = textCurrentFolder;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Order matters only for the error. With five lookups, a layout lacking both recycler_storage
     * and text_title reports recycler_storage, the third id checked, and never reaches text_title.
     */
    @NonNull
    public static DialogStorageBinding bind(@NonNull View rootView) {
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

            id = R.id.recycler_storage;
            VerticalGridView recyclerStorage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStorage == null) {
                break missingId;
            }

            id = R.id.text_current_folder;
            TextView textCurrentFolder = ViewBindings.findChildViewById(rootView, id);
            if (textCurrentFolder == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is cast unchecked here, so a non-FrameLayout root throws ClassCastException
            // after all five lookups have succeeded.
            return new DialogStorageBinding((FrameLayout) rootView, btnCancel, btnOk, recyclerStorage,
                    textCurrentFolder, textTitle);
        }
        // Only a break reaches this point, with id left at the failed lookup; its resource name is
        // appended to the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogStorageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false means the root is neither attached nor given layout parameters
        // from a parent during inflation.
        return inflate(inflater, null, false);
    }
}
