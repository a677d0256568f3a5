/*
 * Gathers the views of the activity_live_tv_classic layout into one object: an ad player and a
 * main player, the frames that hold ads, play instructions and the player, a fragment container, a
 * no-data message, an aspect icon and label, a progress bar and two placeholder views. inflate
 * builds the tree and bind looks up each required child by ID before calling the constructor. The
 * first missing ID aborts the binding with a NullPointerException that names it. The root is not
 * looked up, so it is the one view that cannot be reported missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class LiveTvClassicBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlayerView adPlayerView;

    @NonNull
    public final BluePlayerView bluePlayerView;

    @NonNull
    public final View dummyView;

    @NonNull
    public final View dummyViewNew;

    @NonNull
    public final FrameLayout flAdsLayout;

    @NonNull
    public final FrameLayout flPlayInstruction;

    @NonNull
    public final FrameLayout flPlayer;

    @NonNull
    public final BrowseFrameLayout fragmentContainer;

    @NonNull
    public final TextView liveActivityNoData;

    @NonNull
    public final ImageView mAspect;

    /**
     * Same object as rootView, so both fields always refer to the one root layout.
     */
    @NonNull
    public final ConstraintLayout mainConstrain;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView textAspect;

    @NonNull
    public final TextView txtOkInstruction;

    /**
     * Only stores references and does no lookup or checking; bind is the path that guarantees
     * every argument is a real child of the root.
     */
    public LiveTvClassicBinding2(@NonNull ConstraintLayout rootView,
            @NonNull PlayerView adPlayerView, @NonNull BluePlayerView bluePlayerView,
            @NonNull View dummyView, @NonNull View dummyViewNew, @NonNull FrameLayout flAdsLayout,
            @NonNull FrameLayout flPlayInstruction, @NonNull FrameLayout flPlayer,
            @NonNull BrowseFrameLayout fragmentContainer, @NonNull TextView liveActivityNoData,
            @NonNull ImageView mAspect, @NonNull ConstraintLayout mainConstrain,
            @NonNull ProgressBar progressBar1, @NonNull TextView textAspect,
            @NonNull TextView txtOkInstruction) {
        this.rootView = rootView;
        this.adPlayerView = adPlayerView;
        this.bluePlayerView = bluePlayerView;
        this.dummyView = dummyView;
        this.dummyViewNew = dummyViewNew;
        this.flAdsLayout = flAdsLayout;
        this.flPlayInstruction = flPlayInstruction;
        this.flPlayer = flPlayer;
        this.fragmentContainer = fragmentContainer;
        this.liveActivityNoData = liveActivityNoData;
        this.mAspect = mAspect;
        this.mainConstrain = mainConstrain;
        this.progressBar1 = progressBar1;
        this.textAspect = textAspect;
        this.txtOkInstruction = txtOkInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveTvClassicBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's XML layout parameters are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveTvClassicBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the new root rather than the parent, which bind
        // needs; attaching, if asked for, happens separately on the next lines.
        View root = inflater.inflate(R.layout.activity_live_tv_classic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTvClassicBinding2 bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds exactly the ID that was not found.
        int id;
        // Breaking out of this block skips the return and falls through to the error below; only a
        // full pass through every lookup builds a binding.
        missingId: {
            id = R.id.adPlayerView;
            // findChildViewById is generic, so its result is cast to the declared field type on
            // assignment; a view with the right ID but a different class fails with a
            // ClassCastException rather than the missing-view error.
            PlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (adPlayerView == null) {
                break missingId;
            }

            id = R.id.bluePlayerView;
            BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (bluePlayerView == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            // Typed as plain View, so any kind of view with this ID is accepted.
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.dummy_viewNew;
            View dummyViewNew = ViewBindings.findChildViewById(rootView, id);
            if (dummyViewNew == null) {
                break missingId;
            }

            id = R.id.flAdsLayout;
            FrameLayout flAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (flAdsLayout == null) {
                break missingId;
            }

            id = R.id.flPlayInstruction;
            FrameLayout flPlayInstruction = ViewBindings.findChildViewById(rootView, id);
            if (flPlayInstruction == null) {
                break missingId;
            }

            id = R.id.fl_player;
            FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
            if (flPlayer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            // Must be a BrowseFrameLayout, not just any frame, or the assignment's implicit cast
            // fails.
            BrowseFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.live_activity_no_data;
            TextView liveActivityNoData = ViewBindings.findChildViewById(rootView, id);
            if (liveActivityNoData == null) {
                break missingId;
            }

            id = R.id.mAspect;
            ImageView mAspect = ViewBindings.findChildViewById(rootView, id);
            if (mAspect == null) {
                break missingId;
            }

            // The root layout itself is the main constraint layout
            ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.text_aspect;
            TextView textAspect = ViewBindings.findChildViewById(rootView, id);
            if (textAspect == null) {
                break missingId;
            }

            id = R.id.txtOkInstruction;
            TextView txtOkInstruction = ViewBindings.findChildViewById(rootView, id);
            if (txtOkInstruction == null) {
                break missingId;
            }

            // Only the children have been checked; the cast assumes the root itself is a
            // ConstraintLayout.
            return new LiveTvClassicBinding2((ConstraintLayout) rootView, adPlayerView,
                    bluePlayerView, dummyView, dummyViewNew, flAdsLayout, flPlayInstruction,
                    flPlayer, fragmentContainer, liveActivityNoData, mAspect, mainConstrain,
                    progressBar1, textAspect, txtOkInstruction);
        }
        // Turns the numeric ID into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
