/*
 * Binds the settings layout fragment_settings_clear_catch. inflate creates the view tree, and bind
 * finds the two TextViews tv_btn_back and tv_btn_clear_catch, storing them as backButton and
 * clearCacheButton beside the root. No click handling is set here, so callers attach listeners to
 * the returned fields.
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
 * This class holds a reference to the views with ids: tv_btn_back, tv_btn_clear_catch
 */
public final class SettingsClearCatchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView clearCacheButton;

    public SettingsClearCatchBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBtnBack, @NonNull TextView tvBtnClearCatch) {
        this.root = rootView;
        this.backButton = tvBtnBack;
        this.clearCacheButton = tvBtnClearCatch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsClearCatchBinding inflate(@NonNull LayoutInflater inflater) {
        return SettingsClearCatchBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsClearCatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the layout root, then
        // adds it manually when asked. A null parent must come with attachToParent false.
        View root = inflater.inflate(R.layout.fragment_settings_clear_catch, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return SettingsClearCatchBinding.bind(root);
    }

    @NonNull
    public static SettingsClearCatchBinding bind(@NonNull View rootView) {
        // tv_btn_back is looked up before tv_btn_clear_catch, so if both are missing, the
        // exception names tv_btn_back.
        int id = R.id.tv_btn_back;
        final TextView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_btn_clear_catch;
        final TextView clearCacheButton = ViewBindings.findChildViewById(rootView, id);
        if (clearCacheButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root must be a FrameLayout. The cast runs after both lookups, so a wrong root type
        // fails with ClassCastException rather than the missing-view message.
        return new SettingsClearCatchBinding((FrameLayout) rootView, backButton, clearCacheButton);
    }
}
