package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import java.util.ArrayList;
import java.util.List;

import animations.BaseAnimator;

import pairs.ViewTextPair;

import app.helper.CommonMethods;

import annotations.KeepAnnotation;

import adapters.LiveChannelAdapter;

/**
 * Full-screen live TV overlay showing channel info, a channel list and playback controls, driven
 * by D-pad keys. liveTvActivity, animator and the handlers must be set before the key handlers
 * run.
 */
@KeepAnnotation public class LiveFullScreenFragment extends Fragment implements
        View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public ImageView channelLogo;
    public TextView channelNameText2;
    public TextView channelNumberText;
    public TextView channelByNumberText;
    public TextView channelCategoryName;
    public TextView categoryText;
    public RelativeLayout channelLayout;
    public RelativeLayout overlayLayout;
    public View channelListView, gestureView;
    public LiveVerticalGridView channelGrid2;
    public View controlsView, bottomController;
    public AppCompatSeekBar seekBar;
    public TextView timeText, clockText,channelNameText3;
    public ImageView channelListButton, favouriteButton,channelIconTwo,playPauseButton,favButton;
    public ImageView leftCategoryButton;
    public LiveTVActivity liveTvActivity;
    public View lastFocusedView = null;
    public BaseAnimator animator;
    public LiveChannelAdapter channelAdapter;
    public List<BaseModel> channelList = new ArrayList<>();
    public ConnectionInfoModel connectionInfo;
    public BaseModel currentModel;
    /**
     * currentIndex is the position in channelList of the channel being shown. lastIndex follows it
     * on every D-pad step.
     */
    public int currentIndex = 0, lastIndex = 0;
    /**
     * hideHandler binds to the looper of the thread that creates the fragment. errorHandler has no
     * value here and must be assigned before showChannelInfo is called.
     */
    public Handler hideHandler = new Handler(), errorHandler;
    public String lastGroupName = "";
    @SuppressLint("StaticFieldLeak")
    public Runnable epgRefreshTask;


    /**
     * A null model is ignored.
     */
    public final void showChannelInfo(BaseModel epgModel) {
        if (epgModel != null) {

            // The model is either a LiveChannelWithEpgModel wrapping a LiveChannelModel or a
            // LiveChannelModel itself. Any other BaseModel subtype fails the cast here.
            LiveChannelModel liveTVModel = LiveTVActivity.isEpgModel(epgModel) ? ((LiveChannelWithEpgModel) epgModel).getLiveTVModel() : (LiveChannelModel) epgModel;

            if (liveTVModel.isFavourite()) {
                favButton.setImageDrawable(u1837u1817u183e.u1828u1828u1813_2.getDrawable(liveTvActivity, R.drawable.ic_baseline_favorited));
            } else {
                favButton.setImageDrawable(u1837u1817u183e.u1828u1828u1813_2.getDrawable(liveTvActivity, R.drawable.ic_baseline_unfavorite));
            }

            if (liveTVModel.isParental_control()) {
                channelIconTwo.setImageDrawable(u1837u1817u183e.u1828u1828u1813_2.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_24));
            } else {
                channelIconTwo.setImageDrawable(u1837u1817u183e.u1828u1828u1813_2.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_open_24));
            }
            List<ViewTextPair> pairList = new ArrayList<>();
            pairList.add(new ViewTextPair(channelNameText2, liveTVModel.getName()));
            // The number is cast to int so the label shows a whole number.
            pairList.add(new ViewTextPair(channelNumberText, String.valueOf((int) liveTVModel.getNum())));
            animator.animateChange(pairList, false);
            // The selected state lets a marquee-ellipsized name scroll.
            channelNameText2.setSelected(true);
            BaseRequestOptions<RequestOptions> options =
                    new RequestOptions().
                            placeholder(R.drawable.ic_smart_tv_svg).error(R.drawable.ic_smart_tv_svg);
            // Skips the image load while the activity is finishing.
            if (!liveTvActivity.isFinishing())
                Glide.with(liveTvActivity)
                        .load(liveTVModel.getStream_icon())
                        .apply(options).into(channelLogo);
            currentModel = epgModel;

            // The pending refresh is removed before reposting, so rapid channel changes trigger
            // only one run, 500 ms after the last change. errorHandler and epgRefreshTask must be
            // set before this method runs.
            errorHandler.removeCallbacks(epgRefreshTask);
            errorHandler.postDelayed(epgRefreshTask, 500);
            lastFocusedView = channelLayout;
            refreshChannelPreview();
        }
    }

    /**
     * Stops any fling before checking focus. When a channel row or the empty-list placeholder has
     * focus, back is routed to the left category button and reported as handled.
     */
    public final boolean handleBackKey() {
        channelGrid2.stopScroll();
        if (liveTvActivity != null && liveTvActivity.getCurrentFocus() != null) {
            if (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel) {
                leftCategoryButton.performClick();
                return true;
            }
        }
        return false;
    }

    public final void updatePlaybackProgress2(Long t) throws Exception {
        // Progress updates only while the player exists, is playing, and the TV layout is active.
        if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying() && liveTvActivity.isTvLayout()) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            // The player time in milliseconds is cast to int for both the seek bar and the time
            // label.
            seekBar.setProgress((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime());
            timeText.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime()));
        }
    }

    /**
     * Acts only when both the channel info and the overlay are hidden. The first press reveals the
     * channel list without switching channel, and later presses step to the next one. Returns true
     * when the key was consumed.
     */
    public final boolean handleDpadDown() {
        if (channelLayout != null && channelLayout.getVisibility() == View.GONE) {
            if (overlayLayout != null && overlayLayout.getVisibility() == View.GONE) {
                if (channelListView.getVisibility() == View.GONE) {
                    setChannelControlsVisible(true);
                    channelListView.setVisibility(View.VISIBLE);

                    if (liveTvActivity.isTvLayout() && controlsView.getVisibility() == View.VISIBLE) {
                        playPauseButton.requestFocus();
                    } else {
                        channelListButton.requestFocus();
                    }
                    lastFocusedView = channelListView;
                    refreshChannelPreview();
                    try {
                        if (!channelList.isEmpty()) {
                            lastIndex = currentIndex;
                            if (currentIndex < channelList.size()) {
                                BaseModel channelWithEpgModel = channelList.get(currentIndex);
                                showChannelInfo(channelWithEpgModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (channelListView.getVisibility() == View.VISIBLE) {
                    // On the TV layout, down moves focus between the controls (controls to
                    // favourite, seek bar to play/pause) instead of changing channel.
                    if (liveTvActivity.isTvLayout()) {
                        if (controlsView.getVisibility() == View.VISIBLE && controlsView.hasFocus()) {
                            return favouriteButton.requestFocus();
                        } else if (seekBar.hasFocus()) {
                            return playPauseButton.requestFocus();
                        }
                    }
                    lastFocusedView = channelListView;
                    refreshChannelPreview();
                    if (channelList == null) return false;
                    // Wraps around: pressing down on the last channel goes back to the first.
                    if (currentIndex == channelList.size() - 1) {
                        lastIndex = 0;
                        liveTvActivity.reloadChannelGroup(false);
                        showChannelInfo(channelList.get(0));
                        currentIndex = 0;
                    } else if (!channelList.isEmpty()) {
                        // Moves both indices forward together, e.g. from 4 to 5 in a 10-item list.
                        lastIndex = currentIndex = currentIndex + 1;
                        // Skips the update when the advanced index falls outside the list.
                        if (currentIndex < channelList.size()) {
                            liveTvActivity.reloadChannelGroup(false);
                            showChannelInfo(channelList.get(lastIndex));
                        }
                    }
                    scheduleHide();
                } else
                    return false;
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty list hides the grid and shows the focusable clock instead, so focus still
     * has a target.
     */
    public final void setChannelAdapter(final List<BaseModel> channels) {
        // item view selected last, so its highlight can be cleared
        final View[] lastView = {null};
        if (channels != null && channels.size() > 0) {
            channelGrid2.setVisibility(View.VISIBLE);
            clockText.setVisibility(View.GONE);
            channelCategoryName.setText(!liveTvActivity.isRadio ? liveTvActivity.categoryName : liveTvActivity.getResources().getString(R.string.radiochannels));
            channelAdapter = new LiveChannelAdapter(liveTvActivity, channels, liveTvActivity.selectedChannel,
                    true, new LiveChannelAdapter.OnChannelActionListener() {
                @Override
                public void onItemFocused(int pos) {
                }

                @Override
                public void onItemClicked(int pos) {
                    // Ignores positions past the end of the list the adapter was built with.
                    if (channels != null && pos <= channels.size() - 1) {
                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channels.get(pos));
                    }
                }

                @Override
                public void onItemPlay(RecyclerView.ViewHolder viewHolder, LiveChannelModel model, int pos) {
                    LiveFullScreenFragment.openChannel(LiveFullScreenFragment.this, channels, model, pos, app.common.RequestNames.packageName);
                    LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channels.get(pos));
                }

                @Override
                public void onItemPlayWithPackage(RecyclerView.ViewHolder viewHolder, LiveChannelModel model, int pos, String packageName, boolean isExternalPlayer) {
                    LiveFullScreenFragment.openChannel(LiveFullScreenFragment.this, channels, model, pos, packageName);
                }

                @Override
                public void onItemReleased(int pos) {
                }
            }, connectionInfo);

            // TV devices use the leanback grid's own column count with looping off. Other devices
            // get a one-column GridLayoutManager.
            if (CommonMethods.isTvDevice(liveTvActivity)) {
                channelGrid2.setNumColumns(1);
                channelGrid2.setLoop(false);
            } else {
                channelGrid2.setLayoutManager(new GridLayoutManager(liveTvActivity, 1));
            }
            channelGrid2.setPreserveFocusAfterLayout(true);
            channelGrid2.setAdapter(channelAdapter);
            // findChannelIndex returns -1 when the selected channel is not in this list. In that
            // case the grid keeps its default position and currentIndex is left unchanged.
            int findLiveChannelId = liveTvActivity.findChannelIndex(channels);
            Log.e("LiveFullScreenFragment", "setChannelAdapter: called 0:" + findLiveChannelId);
            if (findLiveChannelId != -1) {
                Log.e("LiveFullScreenFragment", "setChannelAdapter: called 1:" + findLiveChannelId);
                channelGrid2.setSelectedPosition(findLiveChannelId);
                channelGrid2.scrollToPosition(findLiveChannelId);
                currentIndex = findLiveChannelId;

            }
            channelGrid2.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    try {
                        // Clears the previous row's highlight before marking the new row. Any
                        // failure, including a holder that is not a ChannelViewHolder, is caught
                        // and logged.
                        if (lastView[0] != null) {
                            lastView[0].setSelected(false);
                        }
                        lastView[0] = ((LiveChannelAdapter.ChannelViewHolder) child).itemLayout;
                        lastView[0].setSelected(true);
                        // Position -1 means nothing is selected, so no channel is played.
                        if (position != -1 && !channels.isEmpty()) {
                            LiveFullScreenFragment.setCurrentIndex(LiveFullScreenFragment.this, position);
                            LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channels.get(position));
                        }
                        LiveFullScreenFragment.refreshOverlay(LiveFullScreenFragment.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            channelGrid2.requestFocus();
            // This can be -1 when the selected channel was not found in the list.
            lastIndex = findLiveChannelId;

            // Shows the activity's selected channel whether or not it was found in this list.
            showChannelInfo(liveTvActivity.selectedChannel);
        } else {
            channelGrid2.setVisibility(View.GONE);
            clockText.setVisibility(View.VISIBLE);
            clockText.setFocusable(true);
            clockText.requestFocus();
        }
    }

    public final void applyChannelNumberInput() {
        UtilMethods.logValue("channel_no123_mHandler", String.valueOf(hideHandler));
        // Long.parseLong throws NumberFormatException on empty or non-numeric text, and this
        // method does not catch it.
        loadChannelInfo(Long.parseLong(channelByNumberText.getText().toString()));
        // The group name is reset after a number jump.
        lastGroupName = "";
    }

    /**
     * Mirrors handleDpadDown: the first press reveals the list, and later presses step to the
     * previous channel.
     */
    public final boolean handleDpadUp() {
        if (channelLayout != null && channelLayout.getVisibility() == View.GONE) {
            if (overlayLayout != null && overlayLayout.getVisibility() == View.GONE) {
                if (channelListView.getVisibility() == View.GONE) {
                    setChannelControlsVisible(true);
                    channelListView.setVisibility(View.VISIBLE);

                    if (liveTvActivity.isTvLayout() && controlsView.getVisibility() == View.VISIBLE) {
                        playPauseButton.requestFocus();
                    } else {
                        channelListButton.requestFocus();
                    }
                    lastFocusedView = channelListView;
                    refreshChannelPreview();
                    if (channelList != null && !channelList.isEmpty()) {
                        if (channelList.size() > currentIndex) {
                            lastIndex = currentIndex;
                            showChannelInfo(channelList.get(currentIndex));
                        }
                    }
                } else if (channelListView.getVisibility() == View.VISIBLE) {
                    // On the TV layout, up moves focus from the controls to the seek bar, or from
                    // the bottom controller to play/pause, instead of changing channel.
                    if (liveTvActivity.isTvLayout()) {
                        if (controlsView.getVisibility() == View.VISIBLE
                                && controlsView.hasFocus()) {
                            return seekBar.requestFocus();
                        } else if (bottomController.hasFocus()) {
                            return playPauseButton.requestFocus();
                        }
                    }
                    lastFocusedView = channelListView;
                    refreshChannelPreview();
                    if (channelList != null) {
                        // Wraps around the other way: pressing up on the first channel jumps to
                        // the last, e.g. index 9 in a 10-item list.
                        if (currentIndex == 0) {
                            if (!channelList.isEmpty()) {
                                lastIndex = channelList.size() - 1;
                                if (lastIndex < channelList.size()) {
                                    liveTvActivity.reloadChannelGroup(false);
                                    showChannelInfo(channelList.get(lastIndex));
                                    currentIndex = channelList.size() - 1;
                                }
                            }
                        } else if (!channelList.isEmpty()) {
                            // Moves both indices back together, e.g. from 5 to 4.
                            lastIndex = currentIndex = currentIndex - 1;
                            if (currentIndex < channelList.size()) {
                                liveTvActivity.reloadChannelGroup(false);
                                showChannelInfo(channelList.get(lastIndex));
                            }
                        }
                    }
                    scheduleHide();
                } else
                    return false;

                return true;
            }
        }
        return false;
    }

}
