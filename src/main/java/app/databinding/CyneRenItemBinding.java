/*
 * Binds the progress bar and title of one program guide item. The layout has no root of its own:
 * its children go straight into the caller's parent. So the parent becomes this binding's root,
 * and only the two-argument inflate exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CyneRenItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView title;

    public CyneRenItemBinding(@NonNull View rootView, @NonNull ProgressBar progress,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.progress = progress;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CyneRenItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException carrying the message "parent", before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Layout uses a merge root, so it is inflated straight into the parent
        inflater.inflate(R.layout.cyneren_item_program, parent);
        // bind receives the parent, because the inflated children have no separate root; getRoot
        // therefore returns the caller's own container.
        return bind(parent);
    }

    @NonNull
    public static CyneRenItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is not cast, so any View that contains both children is accepted.
            return new CyneRenItemBinding(rootView, progress, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
