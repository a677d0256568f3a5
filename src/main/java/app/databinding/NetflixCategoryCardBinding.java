/*
 * Holds typed references to the views of the category card used in the Netflix-style grid: archive
 * and parental-lock frames with their icons, plus text views for the category's name and item
 * size. Either inflate overload creates the cardview_netflix_category layout and passes its root
 * to bind. bind finds each required child by ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The root must be a FrameLayout, and bind uses it both as
 * the binding's root and as categoryItemFrame.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * View binding for the cardview_netflix_category layout.
 */
public final class NetflixCategoryCardBinding implements ViewBinding {
    /**
     * When the binding comes from bind, this is the same object as categoryItemFrame, so changes
     * made through either field affect one view.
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

    @NonNull
    public final TextView categoryName;

    /**
     * Stores views that have already been found and performs no lookups or checks. bind relies on
     * this to pass the same FrameLayout for both rootView and categoryItemFrame.
     */
    public NetflixCategoryCardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout archiveFrame,
            @NonNull FrameLayout categoryItemFrame,
            @NonNull FrameLayout parentLockFrame,
            @NonNull ImageView archiveIcon,
            @NonNull ImageView parentLockIcon,
            @NonNull ImageView parentUnlockIcon,
            @NonNull TextView categoryItemSize,
            @NonNull TextView categoryName) {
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

    /**
     * Passes a null parent, so the root's layout_* attributes are not turned into layout
     * parameters and the card is not attached anywhere.
     */
    @NonNull
    public static NetflixCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetflixCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed here, so the inflater uses parent only to build layout
        // parameters. Attaching is done by hand below, so the returned root is the card itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.cardview_netflix_category, parent, false);
        // parent must be non-null when attachToParent is true; otherwise the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetflixCategoryCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the error path after the block can name the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.frame_archive;
            FrameLayout archiveFrame = ViewBindings.findChildViewById(rootView, id);
            if (archiveFrame == null) {
                break missingId;
            }

            // The cast runs only after frame_archive was found. A non-FrameLayout root therefore
            // fails with a ClassCastException only in that case; if frame_archive is missing, the
            // missing-ID error is thrown instead.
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
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            // root reaches the binding twice, as rootView and again through categoryItemFrame,
            // which is the same reference.
            return new NetflixCategoryCardBinding(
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
        // Reached only by a break; id names the first required view that was not found, and its
        // full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
