/*
 * Shows category rows for live channels, 24/7 channels, movies, series and seasons, each with a
 * name, an item count and optional lock and archive badges. onBindViewHolder picks the row text by
 * the model's runtime type, and for season rows updateSeasonEpisodeCount replaces the count by
 * tallying the episodes in the seriesInfo model whose season matches. The fromParentalControl flag
 * decides whether the lock badge is always shown as a lock/unlock toggle or only on locked
 * categories. Clicks and long clicks go to the listener with the position captured at bind time,
 * and setItems refills the shared list and redraws everything.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final float SELECTED_SCALE = 1.07f;
    public static final float DEFAULT_SCALE = 1.0f;
    public static final String TAG = "CategoryAdapter";
    public Context context;
    public List<BaseModel> items;
    public LayoutInflater inflater;

    public OnItemClickListener listener;
    public boolean fromParentalControl;
    public BaseModel seriesInfo;
    /**
     * Lets only the first bound row named "All" take focus; nothing in this class sets it back to
     * true, so later rebinds of that row do not steal focus.
     */
    public boolean focusOnAll = true;
    public SimpleDateFormat dateFormat;

    /**
     * The list is kept by reference, so setItems clears and refills the caller's own list;
     * seriesInfo is only read for season rows and may be null otherwise.
     */
    public ItemAdapter(Context context, List<BaseModel> list, boolean fromParentalControl,
                       OnItemClickListener listener, BaseModel series_info_model) {
        this.context = context;
        this.items = list;
        this.listener = listener;
        this.seriesInfo = series_info_model;
        this.fromParentalControl = fromParentalControl;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Taken once from the holder and reused by both click handlers below, so those handlers
        // report the position as it was at bind time.
        final int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
        // An empty list leaves the row untouched, with no text or listeners set by this call.
        if (items != null && !items.isEmpty()) {
            if (viewHolder instanceof ItemViewHolder) {
                final ItemViewHolder holder = (ItemViewHolder) viewHolder;
                BaseModel model = items.get(adapterPosition);
                // Both flags start false, so a model type without lock or archive data, or a live
                // branch that throws, shows no archive badge and, outside parental control, no
                // lock badge.
                boolean isParentalControl = false;
                boolean isArchive = false;
                if (model instanceof LiveChannelModel) {
                    // Only the two live branches are wrapped; an exception there is printed, and
                    // the row's name and count are then cleared.
                    try {
                        LiveChannelModel liveModel = (LiveChannelModel) items.get(adapterPosition);
                        // equalsIgnoreCase, so "ALL" or "all" also match; a null category name
                        // throws and lands in the catch.
                        if (liveModel.getCategory_name().equalsIgnoreCase("All") && focusOnAll) {
                            focusOnAll = false;
                            holder.itemView.requestFocus();
                        }
                        // Live channel category names are rendered from HTML, while the other
                        // types set the name as plain text.
                        ItemViewHolder.getCategoryName(holder).setText(Html.fromHtml(liveModel.getCategory_name()));
                        ItemViewHolder.getItemCountView(holder).setText(liveModel.getChannel_count_per_group() + "");
                        isParentalControl = liveModel.isParental_control();
                        isArchive = liveModel.isArchive();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ItemViewHolder.getCategoryName(holder).setText("");
                        ItemViewHolder.getItemCountView(holder).setText("");
                    }
                } else if (model instanceof LiveChannelModel247) {
                    try {
                        LiveChannelModel247 live247Model = (LiveChannelModel247) items.get(adapterPosition);
                        Log.e(TAG, "onBindViewHolder: liveModel :" + live247Model.toString());
                        if (live247Model.getCategory_name().equalsIgnoreCase("All") && focusOnAll) {
                            focusOnAll = false;
                            holder.itemView.requestFocus();
                        }
                        ItemViewHolder.getCategoryName(holder).setText(live247Model.getCategory_name());
                        ItemViewHolder.getItemCountView(holder).setText(live247Model.getChannel_count_per_group() + "");
                        isParentalControl = live247Model.isParental_control();
                        isArchive = live247Model.isArchive();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ItemViewHolder.getCategoryName(holder).setText("");
                        ItemViewHolder.getItemCountView(holder).setText("");
                    }
                } else if (model instanceof VodModel) {
                    VodModel vodModel = (VodModel) items.get(adapterPosition);
                    if (vodModel.getCategory_name().equalsIgnoreCase("All") && focusOnAll) {
                        focusOnAll = false;
                        holder.itemView.requestFocus();
                    }
                    ItemViewHolder.getCategoryName(holder).setText(vodModel.getCategory_name());
                    ItemViewHolder.getItemCountView(holder).setText(vodModel.getChannel_count_per_group() + "");
                    isParentalControl = vodModel.isParental_control();
                    isArchive = vodModel.isArchive();
                } else if (model instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) items.get(adapterPosition);
                    if (seriesModel.getCategory_name().equalsIgnoreCase("All") && focusOnAll) {
                        focusOnAll = false;
                        holder.itemView.requestFocus();
                    }
                    ItemViewHolder.getCategoryName(holder).setText(seriesModel.getCategory_name());
                    ItemViewHolder.getItemCountView(holder).setText(seriesModel.getChannel_count_per_group() + "");
                    isParentalControl = seriesModel.isParental_control();
                    isArchive = seriesModel.isArchive();
                } else if (model instanceof SeriesInfoModel.Seasons) {
                    SeriesInfoModel.Seasons seasonModel = (SeriesInfoModel.Seasons) items.get(adapterPosition);
                    Log.e(TAG, "onBindViewHolder: seasonModel:" + seasonModel.toString());
                    // The episode_count text set here is immediately overwritten by
                    // updateSeasonEpisodeCount, so the row shows the tallied count.
                    ItemViewHolder.getCategoryName(holder).setText("Season " + seasonModel.getSeason_number());
                    ItemViewHolder.getItemCountView(holder).setText(seasonModel.getEpisode_count() + "");

                    updateSeasonEpisodeCount(ItemViewHolder.getItemCountView(holder), seasonModel, model, adapterPosition, holder.itemView);
                }

                // Parental control screen: the frame is always visible and shows either the lock
                // or the unlock icon, so each category can be toggled. Elsewhere only locked
                // categories show a badge; for example, an unlocked category outside that screen
                // hides the whole frame.
                if (fromParentalControl) {
                    ItemViewHolder.getParentLockFrame(holder).setVisibility(View.VISIBLE);
                    if (isParentalControl) {
                        ItemViewHolder.getParentLockIcon(holder).setVisibility(View.VISIBLE);
                        ItemViewHolder.getParentUnlockIcon(holder).setVisibility(View.GONE);
                    } else {
                        ItemViewHolder.getParentLockIcon(holder).setVisibility(View.GONE);
                        ItemViewHolder.getParentUnlockIcon(holder).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isParentalControl) {
                        ItemViewHolder.getParentLockFrame(holder).setVisibility(View.VISIBLE);
                        ItemViewHolder.getParentLockIcon(holder).setVisibility(View.VISIBLE);
                        ItemViewHolder.getParentUnlockIcon(holder).setVisibility(View.GONE);
                    } else ItemViewHolder.getParentLockFrame(holder).setVisibility(View.GONE);
                }

                // Frame and icon are both set every time because recycled rows may still show the
                // previous item's archive badge.
                if (isArchive) {
                    ItemViewHolder.getArchiveFrame(holder).setVisibility(View.VISIBLE);
                    ItemViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ItemViewHolder.getArchiveFrame(holder).setVisibility(View.GONE);
                    ItemViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                }

                //set click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(holder, adapterPosition, holder.itemView);
                        }
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Together with the next check, every model except a season row is passed
                        // to the listener and consumes the long click; season rows, or any row
                        // with no listener, return false so the system handles it.
                        if (model instanceof LiveChannelModel || model instanceof LiveChannelModel247) {

                            if (listener != null) {
                                listener.onItemLongClick(holder, adapterPosition);
                                return true;
                            }
                        }
                        if (!(model instanceof SeriesInfoModel.Seasons)) {
                            if (listener != null) {
                                listener.onItemLongClick(holder, adapterPosition);
                                return true;
                            }
                        }
                        return false;
                    }
                });

            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holder;
        holder = inflater.inflate(R.layout.cardview_category, parent, false);
        return new ItemViewHolder(holder);
    }


    /**
     * channel_list must not be null; an empty list leaves the adapter empty, and
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<BaseModel> channel_list) {
        items.clear();
        if (!channel_list.isEmpty()) {
            items.addAll(channel_list);
        }
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView categoryName;
        public final TextView itemCountView;
        public final ImageView parentLockIcon;
        public final ImageView parentUnlockIcon;
        public final ImageView archiveIcon;
        public final FrameLayout parentLockFrame;
        public final FrameLayout archiveFrame;

        /**
         * Each view is looked up once here so binding only reads fields; every id must exist in
         * cardview_category or the getters return null.
         */
        public ItemViewHolder(View viewDataBinding) {
            super(viewDataBinding);
            categoryName = viewDataBinding.findViewById(R.id.text_category_name);
            itemCountView = viewDataBinding.findViewById(R.id.text_category_item_size);
            parentLockIcon = viewDataBinding.findViewById(R.id.iv_parent_lock);
            parentUnlockIcon = viewDataBinding.findViewById(R.id.iv_parent_unlock);
            archiveIcon = viewDataBinding.findViewById(R.id.iv_archive);
            parentLockFrame = viewDataBinding.findViewById(R.id.frame_parent_lock);
            archiveFrame = viewDataBinding.findViewById(R.id.frame_archive);
        }

        public static ImageView getParentUnlockIcon(ItemViewHolder holder) {
            return holder.parentUnlockIcon;
        }

        public static TextView getItemCountView(ItemViewHolder holder) {
            return holder.itemCountView;
        }

        public static ImageView getArchiveIcon(ItemViewHolder holder) {
            return holder.archiveIcon;
        }

        public static FrameLayout getParentLockFrame(ItemViewHolder holder) {
            return holder.parentLockFrame;
        }

        public static ImageView getParentLockIcon(ItemViewHolder holder) {
            return holder.parentLockIcon;
        }

        public static FrameLayout getArchiveFrame(ItemViewHolder holder) {
            return holder.archiveFrame;
        }

        public static AppCompatTextView getCategoryName(ItemViewHolder holder) {
            return holder.categoryName;
        }
    }

    /**
     * Long clicks are only delivered for non-season rows, as the long-click handler decides.
     */
    public interface OnItemClickListener {

        void onItemClick(ItemViewHolder viewHolder, int position, View view);

        void onItemLongClick(ItemViewHolder viewHolder, int position);
    }

    // Shows how many episodes of the series belong to the given season
    @SuppressLint("StaticFieldLeak")
    public final void updateSeasonEpisodeCount(final TextView text_category_item_size, final SeriesInfoModel.Seasons seasonModel,
                                          BaseModel model, int index, View view) {
        // Any exception, including a ClassCastException when seriesInfo is not a SeriesInfoModel
        // or a null episode season, ends in the catch and shows "0".
        try {
            if (seriesInfo != null) {
                Log.e(TAG, "setcorrectnumber: series_info_model is not null");
                ArrayList<SeriesInfoModel.Episodes> episodeList = ((SeriesInfoModel) seriesInfo).getEpisodesList();
                if (episodeList != null) {
                    Log.e(TAG, "setcorrectnumber: episodeList:" + episodeList.size());
                    int count = 0;
                    for (int i = 0; i < episodeList.size(); i++) {
                        // Compares with equals, so an episode counts only when its season value
                        // and the season number are equal objects of the same type; for seasons 1,
                        // 1 and 2 and season number 1, count ends at 2.
                        if (episodeList.get(i).getSeason().equals(seasonModel.getSeason_number())) {
                            Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:" + i);
                            count++;
                        }
                    }
                    Log.e(TAG, "setcorrectnumber: dsdsdsd:" + count);
                    text_category_item_size.setText("" + count);

                } else {
                    // A missing episode list shows 0 instead of keeping the episode_count set
                    // during binding.
                    text_category_item_size.setText("" + 0);
                    Log.e(TAG, "setcorrectnumber: episodeList: is null or empty");
                }
            } else {
                text_category_item_size.setText("0");
                Log.e(TAG, "setcorrectnumber: series_info_model is null");
            }
        } catch (Exception Ex) {
            text_category_item_size.setText("0");
            Log.e(TAG, "setcorrectnumber: catch:" + Ex.getMessage());

        }
    }
}
