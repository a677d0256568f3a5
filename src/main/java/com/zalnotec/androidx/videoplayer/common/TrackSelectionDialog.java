package com.zalnotec.androidx.videoplayer.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.PagerAdapter;

import com.bigsmoke.main.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.TrackSelectionDialogBinding;

/**
 * The player's track choice: one tab for each of video, audio and subtitles that the stream has,
 * each listing its tracks; OK hands the choice to the track selector, Cancel keeps the old one.
 */
@UnstableApi
public class TrackSelectionDialog extends DialogFragment {
    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};
    private static final int[] TRACK_TITLES = {R.string.track_selection_video, R.string.track_selection_audio, R.string.track_selection_text};

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    private final List<Integer> tabTypes = new ArrayList<>();
    private final List<TrackSelectionView> tabViews = new ArrayList<>();

    /** True when the playing stream has a video, audio or subtitle track to choose from. */
    public static boolean canBeShown(DefaultTrackSelector trackSelector) {
        if (trackSelector == null) return false;
        Tracks tracks = currentTracks(trackSelector);
        if (tracks == null) return false;
        for (int type : TRACK_TYPES) {
            if (!groupsOfType(tracks, type).isEmpty()) return true;
        }
        return false;
    }

    public static TrackSelectionDialog newInstance(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @Nullable
    private static Tracks currentTracks(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        return info == null ? null : TrackSelectionUtil.buildTracks(info, new TrackSelection[info.getRendererCount()]);
    }

    private static List<Tracks.Group> groupsOfType(Tracks tracks, int type) {
        List<Tracks.Group> groups = new ArrayList<>();
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() == type) groups.add(group);
        }
        return groups;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TrackSelectionDialogBinding binding = TrackSelectionDialogBinding.inflate(inflater, container, false);
        Tracks tracks = trackSelector == null ? null : currentTracks(trackSelector);
        DefaultTrackSelector.Parameters parameters = trackSelector == null ? null : trackSelector.getParameters();
        tabTypes.clear();
        tabViews.clear();
        for (int i = 0; tracks != null && i < TRACK_TYPES.length; i++) {
            List<Tracks.Group> groups = groupsOfType(tracks, TRACK_TYPES[i]);
            if (groups.isEmpty()) continue;
            TrackSelectionView view = new TrackSelectionView(requireContext());
            view.setShowDisableOption(TRACK_TYPES[i] == C.TRACK_TYPE_TEXT);
            view.init(groups, false, parameters.overrides, null, null);
            tabTypes.add(i);
            tabViews.add(view);
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(tabViews.get(position));
                return tabViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TRACK_TITLES[tabTypes.get(position)]);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.okButton.setText(android.R.string.ok);
        binding.cancelButton.setText(android.R.string.cancel);
        binding.okButton.setOnClickListener(v -> {
            applySelection();
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /** Each tab's choice replaces the selector's overrides of that track type. */
    private void applySelection() {
        if (trackSelector == null) return;
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
        for (int i = 0; i < tabViews.size(); i++) {
            int type = TRACK_TYPES[tabTypes.get(i)];
            TrackSelectionView view = tabViews.get(i);
            builder.clearOverridesOfType(type).setTrackTypeDisabled(type, view.getIsDisabled());
            for (Map.Entry<TrackGroup, TrackSelectionOverride> entry : view.getOverrides().entrySet()) {
                builder.addOverride(entry.getValue());
            }
        }
        trackSelector.setParameters(builder.build());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }
}
