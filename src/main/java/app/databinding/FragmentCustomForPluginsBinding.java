/*
 * Binds the fragment_custom_forplugins layout, whose root is a ParallaxLinearLayout, to typed
 * references for its button_next and lltop views. inflate creates the view tree and hands the root
 * to bind. bind looks up the two child views by id and throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

@SuppressWarnings("unused")
public final class FragmentCustomForPluginsBinding implements ViewBinding {
    @NonNull
    public final ParallaxLinearLayout rootView;

    @NonNull
    public final ImageButton buttonNext;

    /**
     * Always the same object as rootView, because bind fills it by casting the root rather than by
     * an id lookup.
     */
    @NonNull
    public final ParallaxLinearLayout parallaxLayout;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Parameter names differ from the fields: layout is stored as parallaxLayout, and lltop is
     * stored as topLayout.
     */
    public FragmentCustomForPluginsBinding(@NonNull ParallaxLinearLayout rootView,
            @NonNull ImageButton buttonNext, @NonNull ParallaxLinearLayout layout,
            @NonNull LinearLayout lltop) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.parallaxLayout = layout;
        this.topLayout = lltop;
    }

    @Override
    @NonNull
    public ParallaxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomForPluginsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only for layout params and attaches through addView when
     * attachToParent is true, which then requires a non-null parent; bind always runs on the new
     * root afterwards.
     */
    @NonNull
    public static FragmentCustomForPluginsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_forplugins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomForPluginsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing
        missingId: {
            id = R.id.button_next;
            ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            // The cast runs before the lltop lookup, so a root that is not a ParallaxLinearLayout
            // throws ClassCastException even when lltop is missing.
            ParallaxLinearLayout parallaxLayout = (ParallaxLinearLayout) rootView;

            id = R.id.lltop;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            return new FragmentCustomForPluginsBinding((ParallaxLinearLayout) rootView, buttonNext,
                    parallaxLayout, topLayout);
        }
        // Only reached after a break, with id holding button_next or lltop, whichever was found
        // missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
