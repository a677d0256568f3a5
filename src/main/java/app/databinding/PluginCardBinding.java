/*
 * Holds typed references to the plugin card's root and its three text views for name, status and
 * version. The inflate overloads create the cardview_plugin layout, optionally add it to a parent,
 * and hand the root to bind. bind casts the root to FrameLayout, then looks up each text view by
 * ID in order and throws a NullPointerException naming the first one missing. No separate frame is
 * looked up: bind exposes the root a second time as recordingFrame.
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

/**
 * View binding for the cardview_plugin layout.
 */
public final class PluginCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * bind sets this to the root, so it is the same FrameLayout as rootView.
     */
    @NonNull
    public final FrameLayout recordingFrame;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView versionText;

    public PluginCardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout recordingFrame,
            @NonNull TextView nameText,
            @NonNull TextView statusText,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.recordingFrame = recordingFrame;
        this.nameText = nameText;
        this.statusText = statusText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PluginCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PluginCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the card's root is returned rather than the parent. When
        // attachToParent is true, it is added by hand below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cardview_plugin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PluginCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout throws a
            // ClassCastException even when all three text views exist.
            FrameLayout root = (FrameLayout) rootView;

            // id always holds the ID of the current lookup, so a break leaves it naming the
            // missing view.
            id = R.id.text_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.text_version;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // root is passed for both rootView and recordingFrame.
            return new PluginCardBinding(
                    root,
                    root,
                    nameText,
                    statusText,
                    versionText);
        }
        // Reached only after a failed lookup; the full resource name of that ID goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
