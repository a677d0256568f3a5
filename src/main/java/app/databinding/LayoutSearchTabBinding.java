/*
 * Binds the single text label of a search tab layout, whose root is a FrameLayout, so callers can
 * set the tab's text directly. inflate builds the layout and passes the root to bind, which checks
 * for the label and builds the object.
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

public final class LayoutSearchTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tabText;

    public LayoutSearchTabBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView tabText
    ) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The label is the only required view. If it is absent, its id is converted to a resource name
     * and carried by a NullPointerException, so no partly built binding is ever returned.
     */
    @NonNull
    public static LayoutSearchTabBinding bind(@NonNull View rootView) {
        TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tab_text);
        if (tabText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tab_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast without a check, so a layout whose root is not a FrameLayout fails here
        // with ClassCastException.
        return new LayoutSearchTabBinding((FrameLayout) rootView, tabText);
    }

    @NonNull
    public static LayoutSearchTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_search_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
