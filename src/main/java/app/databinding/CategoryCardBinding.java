/*
 * Holds typed references to the views of the standard category card: archive and parental-lock
 * frames with their icons, a text view for the item count and an AppCompatTextView for the name.
 * The two inflate overloads build the cardview_category layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order, and the first one it cannot find aborts binding with
 * a NullPointerException that carries the resource name. bind also casts the root to FrameLayout
 * and reuses it as categoryItemFrame, so those two fields share one view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * View binding for the cardview_category layout.
 */
public final class CategoryCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. When the binding is built by bind, this is the same FrameLayout stored
     * in categoryItemFrame.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout archiveFrame;

    @NonNull
    public final FrameLayout categoryItemFrame;

    @NonNull
    public final FrameLayout parentLockFrame;

    @NonNull
    public final ImageView archiveIcon;

    @NonNull
    public final ImageView parentLockIcon;

    @NonNull
    public final ImageView parentUnlockIcon;

    @NonNull
    public final TextView categoryItemSize;

    /**
     * Typed as AppCompatTextView, so the view with ID text_category_name in cardview_category must
     * be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView categoryName;

    /**
     * Only assigns the given views and does no checks of its own; bind passes root for both
     * rootView and categoryItemFrame.
     */
    public CategoryCardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout archiveFrame,
            @NonNull FrameLayout categoryItemFrame,
            @NonNull FrameLayout parentLockFrame,
            @NonNull ImageView archiveIcon,
            @NonNull ImageView parentLockIcon,
            @NonNull ImageView parentUnlockIcon,
            @NonNull TextView categoryItemSize,
            @NonNull AppCompatTextView categoryName) {
        this.rootView = rootView;
        this.archiveFrame = archiveFrame;
        this.categoryItemFrame = categoryItemFrame;
        this.parentLockFrame = parentLockFrame;
        this.archiveIcon = archiveIcon;
        this.parentLockIcon = parentLockIcon;
        this.parentUnlockIcon = parentUnlockIcon;
        this.categoryItemSize = categoryItemSize;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the call returns the card's own root. parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.cardview_category, parent, false);
        // Manual attachment requires a non-null parent; with attachToParent true and parent null,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryCardBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still identifies the view that
        // failed.
        int id;
        missingId: {
            id = R.id.frame_archive;
            FrameLayout archiveFrame = ViewBindings.findChildViewById(rootView, id);
            if (archiveFrame == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws a ClassCastException here, which can happen
            // only after frame_archive has been found.
            FrameLayout root = (FrameLayout) rootView;

            // The category item frame is the root FrameLayout itself
            FrameLayout categoryItemFrame = root;

            id = R.id.frame_parent_lock;
            FrameLayout parentLockFrame = ViewBindings.findChildViewById(rootView, id);
            if (parentLockFrame == null) {
                break missingId;
            }

            id = R.id.iv_archive;
            ImageView archiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (archiveIcon == null) {
                break missingId;
            }

            id = R.id.iv_parent_lock;
            ImageView parentLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (parentLockIcon == null) {
                break missingId;
            }

            id = R.id.iv_parent_unlock;
            ImageView parentUnlockIcon = ViewBindings.findChildViewById(rootView, id);
            if (parentUnlockIcon == null) {
                break missingId;
            }

            id = R.id.text_category_item_size;
            TextView categoryItemSize = ViewBindings.findChildViewById(rootView, id);
            if (categoryItemSize == null) {
                break missingId;
            }

            id = R.id.text_category_name;
            // The lookup's generic result is checked against AppCompatTextView at this assignment,
            // so a plain TextView with this ID fails here with a ClassCastException rather than a
            // missing-ID error.
            AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            return new CategoryCardBinding(
                    root,
                    archiveFrame,
                    categoryItemFrame,
                    parentLockFrame,
                    archiveIcon,
                    parentLockIcon,
                    parentUnlockIcon,
                    categoryItemSize,
                    categoryName);
        }
        // Reached only through a break, never after the return; getResourceName converts the
        // failing numeric ID into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
