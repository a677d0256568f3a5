/*
 * Wraps one inflated activity_live_tv_epg_withexo layout and exposes its views as typed final
 * fields, so callers never look children up themselves. Either inflate variant creates the
 * hierarchy and hands it to bind, which finds every required child by resource ID and fails on the
 * first one absent. bind can also be called directly on a hierarchy inflated elsewhere. The object
 * only holds references and does nothing after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ActivityLiveTvEpgBinding2 implements ViewBinding {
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

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout mainConstrain;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtOkInstruction;

    public ActivityLiveTvEpgBinding2(@NonNull ConstraintLayout rootView, @NonNull PlayerView adPlayerView,
            @NonNull BluePlayerView bluePlayerView, @NonNull View dummyView, @NonNull View dummyViewNew,
            @NonNull FrameLayout flAdsLayout, @NonNull FrameLayout flPlayInstruction, @NonNull FrameLayout flPlayer,
            @NonNull BrowseFrameLayout fragmentContainer, @NonNull TextView liveActivityNoData,
            @NonNull ConstraintLayout mainConstrain, @NonNull ProgressBar progressBar1,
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
        this.mainConstrain = mainConstrain;
        // bind passes the view found under R.id.progressBar1; the field drops that suffix.
        this.progressBar = progressBar1;
        this.txtOkInstruction = txtOkInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveTvEpgBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is returned unattached, so
        // the caller must attach it, for example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveTvEpgBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets LayoutInflater build suitable layout params, while attachToRoot stays
        // false so the inflated root itself is returned rather than the parent.
        View root = inflater.inflate(R.layout.activity_live_tv_epg_withexo, parent, false);
        if (attachToParent) {
            // Attaching here keeps root pointing at the inflated view that bind needs; parent must
            // be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveTvEpgBinding2 bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one ends the lookup with an exception.
        int id;
        // Each lookup sets id before searching, and a null result breaks to the throw below,
        // skipping construction. Example: if fl_player is absent, the views up to
        // flPlayInstruction are found, id is R.id.fl_player at the break, and the exception names
        // that ID.
        missingId: {
            id = R.id.adPlayerView;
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
            BrowseFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.live_activity_no_data;
            TextView liveActivityNoData = ViewBindings.findChildViewById(rootView, id);
            if (liveActivityNoData == null) {
                break missingId;
            }

            // No lookup or null check here; a root that is not a ConstraintLayout fails with
            // ClassCastException.
            ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

            id = R.id.progressBar1;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtOkInstruction;
            TextView txtOkInstruction = ViewBindings.findChildViewById(rootView, id);
            if (txtOkInstruction == null) {
                break missingId;
            }

            return new ActivityLiveTvEpgBinding2((ConstraintLayout) rootView, adPlayerView, bluePlayerView,
                    dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer, fragmentContainer,
                    liveActivityNoData, mainConstrain, progressBar, txtOkInstruction);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never get a partial binding; a layout lacking any required view always ends
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
