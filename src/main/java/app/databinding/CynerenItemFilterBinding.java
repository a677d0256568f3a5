/*
 * Binds the cyneren_item_filter layout, a FrameLayout root with one title TextView, exposing
 * both as fields. inflate builds the views and passes the root to bind, which finds the title by
 * ID and throws if it is absent.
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

public final class CynerenItemFilterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView filterTitle;

    public CynerenItemFilterBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cynerenFilterTitle) {
        this.rootView = rootView;
        // bind passes the view found under R.id.cyneren_filter_title.
        this.filterTitle = cynerenFilterTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CynerenItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CynerenItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cyneren_item_filter, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CynerenItemFilterBinding bind(@NonNull View rootView) {
        // Look up the required child view; a missing one ends the lookup with an exception.
        int id;
        // On a break, id still holds the title's ID, which the message below names.
        missingId: {
            id = R.id.cyneren_filter_title;
            TextView cynerenFilterTitle = ViewBindings.findChildViewById(rootView, id);
            if (cynerenFilterTitle == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new CynerenItemFilterBinding((FrameLayout) rootView, cynerenFilterTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
