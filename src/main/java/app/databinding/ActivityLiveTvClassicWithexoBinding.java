/*
 * Binds the views of the live TV player screen layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate method builds the layout and hands its root to bind.
 * bind finds every required child by id, fails fast on the first one missing and otherwise passes
 * them all to the constructor. The resulting object holds only references to views owned by the
 * layout tree and keeps no other state. getRoot returns the top view, for use as the screen's
 * content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityLiveTvClassicWithexoBinding implements ViewBinding {
    /**
     * Top of the inflated tree, and always the same object as mainConstrain, because bind casts
     * the root for both.
     */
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
     * Not looked up by id: bind takes the root view itself, so this field and rootView refer to
     * one object and need no null check.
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
     * Stores the views as given, with no lookups or checks. bind is the path that ensures none is
     * missing, so direct callers must supply the full set themselves.
     */
    public ActivityLiveTvClassicWithexoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PlayerView adPlayerView,
            @NonNull BluePlayerView bluePlayerView,
            @NonNull View dummyView,
            @NonNull View dummyViewNew,
            @NonNull FrameLayout flAdsLayout,
            @NonNull FrameLayout flPlayInstruction,
            @NonNull FrameLayout flPlayer,
            @NonNull BrowseFrameLayout fragmentContainer,
            @NonNull TextView liveActivityNoData,
            @NonNull ImageView mAspect,
            @NonNull ConstraintLayout mainConstrain,
            @NonNull ProgressBar progressBar1,
            @NonNull TextView textAspect,
            @NonNull TextView txtOkInstruction
    ) {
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

    /**
     * Looks up each child in a fixed order inside the labelled block. The first failed lookup
     * leaves the block with id still naming that view, so later ids are never checked. For
     * example, if both dummy_view and text_aspect are absent, only dummy_view is reported.
     */
    @NonNull
    public static ActivityLiveTvClassicWithexoBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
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

            id = R.id.mAspect;
            ImageView mAspect = ViewBindings.findChildViewById(rootView, id);
            if (mAspect == null) {
                break missingId;
            }

            // The root is cast rather than searched. A root that is not a ConstraintLayout fails
            // here with a ClassCastException instead of the missing-view error.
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

            // Casts the root again for rootView, so both constructor slots receive the same
            // object.
            return new ActivityLiveTvClassicWithexoBinding((ConstraintLayout) rootView, adPlayerView,
                    bluePlayerView, dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer,
                    fragmentContainer, liveActivityNoData, mAspect, mainConstrain, progressBar1,
                    textAspect, txtOkInstruction);
        }
        // Reached only by a break. getResourceName turns the saved id into its resource name, in
        // package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityLiveTvClassicWithexoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false for attach lets parent supply layout parameters for the root without
        // adding it, so the add below is the only place attachment happens.
        View root = inflater.inflate(R.layout.activity_live_tv_classic_withexo, parent, false);
        // A null parent with attachToParent true reaches addView on null and throws
        // NullPointerException, so callers asking to attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so the lookups search the same subtree either way.
        return bind(root);
    }

    @NonNull
    public static ActivityLiveTvClassicWithexoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters from inflation and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }
}
