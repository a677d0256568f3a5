/*
 * Holds typed references to the views of the fragment_live_epg layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves twenty-nine child views by id in a fixed order. Only when all of them are present
 * does it build the holder through the constructor. The first absent view stops binding with an
 * exception that names its resource. The fields are final and set once, so a binding stays tied to
 * the view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.quavetia.epg.EPGView;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

/**
 * Every field is non-null when the object comes from bind, because bind calls the constructor only
 * after all lookups succeed. No field is ever reassigned, so a binding kept alive also keeps its
 * whole view tree reachable.
 */
@SuppressWarnings("unused")
public final class FragmentLiveEpgBinding implements ViewBinding {
    /**
     * The same object bind received, cast to FrameLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnCastOff;

    @NonNull
    public final ImageView btnCastOn;

    @NonNull
    public final ImageView btnSwitchEpg;

    @NonNull
    public final ImageView epgBackIcon1;

    @NonNull
    public final TextView epgCurrentProgrammeName;

    @NonNull
    public final TextView epgCurrentProgrammeTime;

    @NonNull
    public final TextView epgGroupName1;

    @NonNull
    public final ProgressBar epgProgressBar;

    @NonNull
    public final TextView epgTextNoInformation;

    @NonNull
    public final EPGView epgView;

    @NonNull
    public final FrameLayout flEPG;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final WDigitalClock liveClock;

    @NonNull
    public final TextView liveCurrentEpgDescription;

    @NonNull
    public final WDate liveDate;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final LinearLayout llGroupTopName;

    @NonNull
    public final ConstraintLayout llPlayer;

    @NonNull
    public final ImageView mAspect;

    @NonNull
    public final MediaRouteButton mediaRouteButton;

    /**
     * Typed only as View, so any view with the player_view id passes bind's check, and a caller
     * must cast it before using methods of a more specific class; view2 below is typed the same
     * way.
     */
    @NonNull
    public final View playerView;

    @NonNull
    public final LiveVerticalGridView recyclerGroup;

    @NonNull
    public final RelativeLayout rlEpgDetail;

    @NonNull
    public final RelativeLayout rlGroupTop;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView textDownloadspeed;

    @NonNull
    public final TextView textEpg;

    @NonNull
    public final TextView textTopGroupName;

    @NonNull
    public final View view2;

    /**
     * Stores the given views as they are, without checking them; the NonNull annotations are hints
     * only, so a direct caller can still pass null. Many parameters share a type, such as the
     * ImageView and TextView groups, so an argument list with two views swapped still compiles;
     * bind's call must match this order position for position.
     */
    public FragmentLiveEpgBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCastOff,
            @NonNull ImageView btnCastOn, @NonNull ImageView btnSwitchEpg,
            @NonNull ImageView epgBackIcon1, @NonNull TextView epgCurrentProgrammeName,
            @NonNull TextView epgCurrentProgrammeTime, @NonNull TextView epgGroupName1,
            @NonNull ProgressBar epgProgressBar, @NonNull TextView epgTextNoInformation,
            @NonNull EPGView epgView, @NonNull FrameLayout flEPG, @NonNull ImageView ivRight,
            @NonNull WDigitalClock liveClock, @NonNull TextView liveCurrentEpgDescription,
            @NonNull WDate liveDate, @NonNull LinearLayout llGroup,
            @NonNull LinearLayout llGroupTopName, @NonNull ConstraintLayout llPlayer,
            @NonNull ImageView mAspect, @NonNull MediaRouteButton mediaRouteButton,
            @NonNull View playerView, @NonNull LiveVerticalGridView recyclerGroup,
            @NonNull RelativeLayout rlEpgDetail, @NonNull RelativeLayout rlGroupTop,
            @NonNull RelativeLayout rlHeader, @NonNull TextView textDownloadspeed,
            @NonNull TextView textEpg, @NonNull TextView textTopGroupName, @NonNull View view2) {
        this.rootView = rootView;
        this.btnCastOff = btnCastOff;
        this.btnCastOn = btnCastOn;
        this.btnSwitchEpg = btnSwitchEpg;
        this.epgBackIcon1 = epgBackIcon1;
        this.epgCurrentProgrammeName = epgCurrentProgrammeName;
        this.epgCurrentProgrammeTime = epgCurrentProgrammeTime;
        this.epgGroupName1 = epgGroupName1;
        this.epgProgressBar = epgProgressBar;
        this.epgTextNoInformation = epgTextNoInformation;
        this.epgView = epgView;
        this.flEPG = flEPG;
        this.ivRight = ivRight;
        this.liveClock = liveClock;
        this.liveCurrentEpgDescription = liveCurrentEpgDescription;
        this.liveDate = liveDate;
        this.llGroup = llGroup;
        this.llGroupTopName = llGroupTopName;
        this.llPlayer = llPlayer;
        this.mAspect = mAspect;
        this.mediaRouteButton = mediaRouteButton;
        this.playerView = playerView;
        this.recyclerGroup = recyclerGroup;
        this.rlEpgDetail = rlEpgDetail;
        this.rlGroupTop = rlGroupTop;
        this.rlHeader = rlHeader;
        this.textDownloadspeed = textDownloadspeed;
        this.textEpg = textEpg;
        this.textTopGroupName = textTopGroupName;
        this.view2 = view2;
    }

    /**
     * Satisfies ViewBinding with the narrower FrameLayout return type, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentLiveEpgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Gives parent to the inflater but never lets the inflater attach the root, so layout params
     * can still follow the parent's type. It then calls addView only when attachToParent is true;
     * when it is true, parent must be non-null because addView is called on it. bind runs on the
     * new root in both cases.
     */
    @NonNull
    public static FragmentLiveEpgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_epg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all twenty-nine lookups under rootView succeed. rootView itself
     * must be a FrameLayout; otherwise the cast in the final constructor call throws
     * ClassCastException, after every lookup has already passed.
     */
    @NonNull
    public static FragmentLiveEpgBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the id of the view
        // that failed.
        int id;
        // Leaves the block with id set to the first view that is missing
        missingId: {
            // Lookups run in this fixed order, so when several views are absent the exception
            // names only the earliest one. For example, with both btn_cast_on and live_date
            // missing, the break happens at btn_cast_on and live_date is never looked up.
            id = R.id.btn_cast_off;
            // findChildViewById is generic, so the declared local type acts as an implicit cast. A
            // view with this id but an incompatible class throws ClassCastException instead of
            // taking the break.
            ImageView btnCastOff = ViewBindings.findChildViewById(rootView, id);
            if (btnCastOff == null) {
                break missingId;
            }

            id = R.id.btn_cast_on;
            ImageView btnCastOn = ViewBindings.findChildViewById(rootView, id);
            if (btnCastOn == null) {
                break missingId;
            }

            id = R.id.btnSwitchEpg;
            ImageView btnSwitchEpg = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchEpg == null) {
                break missingId;
            }

            id = R.id.epg_back_icon1;
            ImageView epgBackIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (epgBackIcon1 == null) {
                break missingId;
            }

            id = R.id.epg_current_programme_name;
            TextView epgCurrentProgrammeName = ViewBindings.findChildViewById(rootView, id);
            if (epgCurrentProgrammeName == null) {
                break missingId;
            }

            id = R.id.epg_current_programme_time;
            TextView epgCurrentProgrammeTime = ViewBindings.findChildViewById(rootView, id);
            if (epgCurrentProgrammeTime == null) {
                break missingId;
            }

            id = R.id.epg_group_name1;
            TextView epgGroupName1 = ViewBindings.findChildViewById(rootView, id);
            if (epgGroupName1 == null) {
                break missingId;
            }

            id = R.id.epg_progressBar;
            ProgressBar epgProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (epgProgressBar == null) {
                break missingId;
            }

            id = R.id.epg_text_no_information;
            TextView epgTextNoInformation = ViewBindings.findChildViewById(rootView, id);
            if (epgTextNoInformation == null) {
                break missingId;
            }

            id = R.id.epg_view;
            EPGView epgView = ViewBindings.findChildViewById(rootView, id);
            if (epgView == null) {
                break missingId;
            }

            id = R.id.flEPG;
            FrameLayout flEPG = ViewBindings.findChildViewById(rootView, id);
            if (flEPG == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.live_clock;
            WDigitalClock liveClock = ViewBindings.findChildViewById(rootView, id);
            if (liveClock == null) {
                break missingId;
            }

            id = R.id.live_current_epg_description;
            TextView liveCurrentEpgDescription = ViewBindings.findChildViewById(rootView, id);
            if (liveCurrentEpgDescription == null) {
                break missingId;
            }

            id = R.id.live_date;
            WDate liveDate = ViewBindings.findChildViewById(rootView, id);
            if (liveDate == null) {
                break missingId;
            }

            id = R.id.ll_group;
            LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
            if (llGroup == null) {
                break missingId;
            }

            id = R.id.ll_group_top_name;
            LinearLayout llGroupTopName = ViewBindings.findChildViewById(rootView, id);
            if (llGroupTopName == null) {
                break missingId;
            }

            id = R.id.llPlayer;
            ConstraintLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
            if (llPlayer == null) {
                break missingId;
            }

            id = R.id.mAspect;
            ImageView mAspect = ViewBindings.findChildViewById(rootView, id);
            if (mAspect == null) {
                break missingId;
            }

            id = R.id.mediaRouteButton;
            MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaRouteButton == null) {
                break missingId;
            }

            id = R.id.player_view;
            View playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.recycler_group;
            LiveVerticalGridView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGroup == null) {
                break missingId;
            }

            id = R.id.rl_epg_detail;
            RelativeLayout rlEpgDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlEpgDetail == null) {
                break missingId;
            }

            id = R.id.rl_group_top;
            RelativeLayout rlGroupTop = ViewBindings.findChildViewById(rootView, id);
            if (rlGroupTop == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.text_downloadspeed;
            TextView textDownloadspeed = ViewBindings.findChildViewById(rootView, id);
            if (textDownloadspeed == null) {
                break missingId;
            }

            id = R.id.text_epg;
            TextView textEpg = ViewBindings.findChildViewById(rootView, id);
            if (textEpg == null) {
                break missingId;
            }

            id = R.id.text_top_group_name;
            TextView textTopGroupName = ViewBindings.findChildViewById(rootView, id);
            if (textTopGroupName == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The arguments follow the
            // constructor's parameter order exactly.
            return new FragmentLiveEpgBinding((FrameLayout) rootView, btnCastOff, btnCastOn,
                    btnSwitchEpg, epgBackIcon1, epgCurrentProgrammeName, epgCurrentProgrammeTime,
                    epgGroupName1, epgProgressBar, epgTextNoInformation, epgView, flEPG, ivRight,
                    liveClock, liveCurrentEpgDescription, liveDate, llGroup, llGroupTopName,
                    llPlayer, mAspect, mediaRouteButton, playerView, recyclerGroup, rlEpgDetail,
                    rlGroupTop, rlHeader, textDownloadspeed, textEpg, textTopGroupName, view2);
        }
        // Reached only through a break; turns the failing numeric id back into its resource name
        // in package:type/entry form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so the exception shows which view of this
        // layout could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
