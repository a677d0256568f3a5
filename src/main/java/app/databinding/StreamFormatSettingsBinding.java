/*
 * Gives typed access to the views of the stream format settings layout: a frame for player
 * selection, a list container with its recycler, back and reset text buttons, and a no-format
 * message. inflate builds the layout and passes its root to bind. bind resolves each child by id
 * in a fixed order and throws on the first one missing, so a returned binding never holds a null
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 *ViewBinding for {@code fragment_settings_stream_format.xml}
 */
public final class StreamFormatSettingsBinding implements ViewBinding {

    /**
     *The root view of {@code  fragment_settings_stream_format.xml}
     */

    @NonNull
    public final FrameLayout root;

    /**
     * A child FrameLayout found by id, distinct from root even though both have the same type.
     */
    @NonNull
    public final FrameLayout framePlayerSelection;

    @NonNull
    public final LinearLayout llListFormat;

    @NonNull
    public final RecyclerView recyclerSf;

    @NonNull
    public final TextView tvBtnBack;

    @NonNull
    public final TextView tvBtnReset;

    @NonNull
    public final TextView tvNoFormat;

    /**
     * Assigns each argument as given; only bind checks that they were found.
     */
    public StreamFormatSettingsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout framePlayerSelection,
            @NonNull LinearLayout llListFormat,
            @NonNull RecyclerView recyclerSf,
            @NonNull TextView tvBtnBack,
            @NonNull TextView tvBtnReset,
            @NonNull TextView tvNoFormat) {
        this.root = rootView;
        this.framePlayerSelection = framePlayerSelection;
        this.llListFormat = llListFormat;
        this.recyclerSf = recyclerSf;
        this.tvBtnBack = tvBtnBack;
        this.tvBtnReset = tvBtnReset;
        this.tvNoFormat = tvNoFormat;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() { return root; }

    /**
     * Passes false to the inflater so parent supplies layout parameters without the inflater
     * attaching the view. The view is added afterwards when attachToParent is true, which then
     * requires a non-null parent.
     */
    @NonNull
    public static StreamFormatSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_stream_format, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Inflates with no parent, leaving the root detached and without container layout parameters.
     */
    @NonNull
    public static StreamFormatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lookups run in field order and stop at the first null, whose id resource name goes into the
     * NullPointerException message. For example, a layout without tv_btn_reset fails after the
     * back button is found, and tv_no_format is never looked up.
     */
    @NonNull
    public static StreamFormatSettingsBinding bind(@NonNull View rootView) {
        // Holds the id being resolved so the failure message can name it.
        int id;

        id = R.id.frame_player_selection;
        FrameLayout framePlayerSelection = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_player_selection);
        if (framePlayerSelection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_list_format;
        LinearLayout llListFormat = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_list_format);
        if (llListFormat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.recycler_sf;
        RecyclerView recyclerSf = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_sf);
        if (recyclerSf == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_btn_back;
        TextView tvBtnBack = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_back);
        if (tvBtnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_btn_reset;
        TextView tvBtnReset = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_reset);
        if (tvBtnReset == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_no_format;
        TextView tvNoFormat = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_format);
        if (tvNoFormat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView must be a FrameLayout; any other root type throws ClassCastException here,
        // after all child lookups have succeeded.
        return new StreamFormatSettingsBinding(
                (FrameLayout) rootView,
                framePlayerSelection,
                llListFormat,
                recyclerSf,
                tvBtnBack,
                tvBtnReset,
                tvNoFormat
        );
    }
}
