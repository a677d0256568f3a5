/*
 * Holds typed references to the views of the classic channel card layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and passes the new
 * root to bind. bind looks up each required child by id and throws if one is absent. bind can also
 * be called directly on a view inflated elsewhere. The constructor only stores what bind found, so
 * a binding obtained through bind always has every field set, and root and llLiveChannelItem are
 * the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * ViewBinding for {@code cardview_channel_classic.xml}
 */
public final class ChannelCardBinding2 implements ViewBinding {

    /**
     * The root view of {@code cardview_channel_classic.xml}.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView channelLogo;

    @NonNull
    public final ImageView imgArchive;

    @NonNull
    public final ImageView imgCatchUp;

    @NonNull
    public final ImageView imgFavourite;

    @NonNull
    public final ImageView imgLock;

    @NonNull
    public final ImageView imgRecording;

    /**
     * Same object as root; bind assigns the root view here instead of looking up a child by id.
     */
    @NonNull
    public final LinearLayout llLiveChannelItem;

    @NonNull
    public final ProgressBar progressBarEpg;

    @NonNull
    public final RelativeLayout relativeEpgDetail;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final TextView textCurrentEpgProgramme;

    @NonNull
    public final TextView textNum;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees every
     * argument was found.
     */
    public ChannelCardBinding2(
            @NonNull LinearLayout rootView,
            @NonNull ImageView channelLogo,
            @NonNull ImageView imgArchive,
            @NonNull ImageView imgCatchUp,
            @NonNull ImageView imgFavourite,
            @NonNull ImageView imgLock,
            @NonNull ImageView imgRecording,
            @NonNull LinearLayout llLiveChannelItem,
            @NonNull ProgressBar progressBarEpg,
            @NonNull RelativeLayout relativeEpgDetail,
            @NonNull TextView textChannelName,
            @NonNull TextView textCurrentEpgProgramme,
            @NonNull TextView textNum) {
        this.root = rootView;
        this.channelLogo = channelLogo;
        this.imgArchive = imgArchive;
        this.imgCatchUp = imgCatchUp;
        this.imgFavourite = imgFavourite;
        this.imgLock = imgLock;
        this.imgRecording = imgRecording;
        this.llLiveChannelItem = llLiveChannelItem;
        this.progressBarEpg = progressBarEpg;
        this.relativeEpgDetail = relativeEpgDetail;
        this.textChannelName = textChannelName;
        this.textCurrentEpgProgramme = textCurrentEpgProgramme;
        this.textNum = textNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes false to the inflater so the parent only supplies layout parameters, then adds the
     * view itself when asked. attachToParent true with a null parent fails at addView, so a parent
     * is required in that case. Either way the returned binding wraps the newly inflated root, not
     * the parent.
     */
    @NonNull
    public static ChannelCardBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ChannelCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each required view is found under rootView by its id. The first one that comes back null
     * stops the bind with a NullPointerException naming that id's resource name, so later views
     * are not looked up. rootView must be a LinearLayout, or the casts below throw
     * ClassCastException.
     */
    @NonNull
    public static ChannelCardBinding2 bind(@NonNull View rootView) {
        // Holds the id currently being looked up so the failure message can report its resource
        // name.
        int id;

        id = R.id.channel_logo;
        // The cast assumes the view with this id is an ImageView; a view of another type raises
        // ClassCastException before the null check is reached.
        ImageView channelLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.channel_logo);
        if (channelLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_archive;
        ImageView imgArchive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_archive);
        if (imgArchive == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_catch_up;
        ImageView imgCatchUp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_catch_up);
        if (imgCatchUp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_favourite;
        ImageView imgFavourite = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_favourite);
        if (imgFavourite == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_lock;
        ImageView imgLock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_lock);
        if (imgLock == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_recording;
        ImageView imgRecording = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_recording);
        if (imgRecording == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root itself stands for this view rather than a child lookup, so no null check is
        // needed here.
        LinearLayout llLiveChannelItem = (LinearLayout) rootView;

        id = R.id.progressBar_epg;
        ProgressBar progressBarEpg = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar_epg);
        if (progressBarEpg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.relative_epg_detail;
        RelativeLayout relativeEpgDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relative_epg_detail);
        if (relativeEpgDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_channel_name;
        TextView textChannelName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_channel_name);
        if (textChannelName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_current_epg_programme;
        TextView textCurrentEpgProgramme = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_current_epg_programme);
        if (textCurrentEpgProgramme == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_num;
        TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_num);
        if (textNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root reaches the binding twice: once as root here and once through llLiveChannelItem
        // above.
        return new ChannelCardBinding2(
                (LinearLayout) rootView,
                channelLogo,
                imgArchive,
                imgCatchUp,
                imgFavourite,
                imgLock,
                imgRecording,
                llLiveChannelItem,
                progressBarEpg,
                relativeEpgDetail,
                textChannelName,
                textCurrentEpgProgramme,
                textNum);
    }
}
