/*
 * Lists content categories (live channels, VOD or series) as cards that show a name and an item
 * count, and passes clicks and long-clicks to a CategoryItemListener. onBindViewHolder branches on
 * the model's concrete type to read the name, the count and the parental-control and archive
 * flags. The first card whose name is All asks for focus once, and focusPending guards this. When
 * the adapter is built for parental control, the archive marker is shown or hidden for each
 * category. setCorrectNumber is a separate helper that counts one season's episodes from
 * seriesInfo and writes that number into a given text view.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CategoryAdapter";
    public Context context;
    public List<BaseModel> items;
    public CategoryItemListener itemListener;
    /**
     * Typed as BaseModel, but setCorrectNumber casts it to SeriesInfoModel; when it is null that
     * helper only logs.
     */
    public BaseModel seriesInfo;
    public boolean fromParentalControl;
    public LayoutInflater inflater;
    public SimpleDateFormat dateFormat;
    /**
     * Starts true and is cleared the first time an All category is bound, so the automatic focus
     * happens once per adapter, even when rows are rebound while scrolling.
     */
    public boolean focusPending = true;
    public static final float FOCUSED_SCALE = 1.07f;
    public static final float NORMAL_SCALE = 1.0f;


    public CategoryAdapter2(Context context, List<BaseModel> items, boolean fromParentalControl, CategoryItemListener itemListener, BaseModel seriesInfo) {
        this.context = context;
        this.items = items;
        this.itemListener = itemListener;
        this.seriesInfo = seriesInfo;
        this.fromParentalControl = fromParentalControl;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof CategoryViewHolder) {
            final BaseModel data = items.get(position);
            final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            // Both flags stay false for a model that is none of the three handled types, so in
            // parental mode its archive marker is hidden.
            boolean parental_control = false, archive = false;


            if (data instanceof LiveChannelModel) {
                LiveChannelModel live_data = (LiveChannelModel) items.get(position);
                // The comparison ignores case, so all or ALL also match; the category name must
                // not be null here.
                if (live_data.getCategory_name().equalsIgnoreCase("All")) {
                    if (focusPending) {
                        focusPending = false;
                        // Focus is requested while binding, so the All card takes focus as soon as
                        // it is laid out.
                        holder.itemView.requestFocus();
                    }
                }

                CategoryViewHolder.getCategoryName(holder).setText(live_data.getCategory_name());
                // Appending to an empty string shows the count as text; TextView.setText(int)
                // would treat a bare int as a string resource id.
                CategoryViewHolder.getItemSize(holder).setText(live_data.getChannel_count_per_group() + "");


                parental_control = live_data.isParental_control();
                archive = live_data.isArchive();

            } else if (data instanceof VodModel) {
                VodModel vod_data = (VodModel) items.get(position);
                if (vod_data.getCategory_name().equalsIgnoreCase("All")) {
                    if (focusPending) {
                        focusPending = false;
                        holder.itemView.requestFocus();
                    }
                }

                CategoryViewHolder.getCategoryName(holder).setText(vod_data.getCategory_name());
                CategoryViewHolder.getItemSize(holder).setText(vod_data.getChannel_count_per_group() + "");
                parental_control = vod_data.isParental_control();
                archive = vod_data.isArchive();
            } else if (data instanceof SeriesModel) {
                SeriesModel series_data = (SeriesModel) items.get(position);
                if (series_data.getCategory_name().equalsIgnoreCase("All")) {
                    if (focusPending) {
                        focusPending = false;
                        holder.itemView.requestFocus();
                    }
                }

                CategoryViewHolder.getCategoryName(holder).setText(series_data.getCategory_name());

                CategoryViewHolder.getItemSize(holder).setText(series_data.getChannel_count_per_group() + "");


                parental_control = series_data.isParental_control();
                archive = series_data.isArchive();
            }


            // Outside parental mode the archive views are left untouched and keep whatever
            // visibility the layout gives them.
            if (fromParentalControl) {
                if (archive) {
                    CategoryViewHolder.getArchiveFrame(holder).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getArchive(holder).setVisibility(View.VISIBLE);
                } else {
                    CategoryViewHolder.getArchiveFrame(holder).setVisibility(View.GONE);
                    CategoryViewHolder.getArchive(holder).setVisibility(View.GONE);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The click is always forwarded with the position captured at bind time
                        // and the card's root view.
                        itemListener.onItemClick(holder, position, holder.itemView);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Live channels always forward a long press. Other models forward it unless
                    // they are SeriesInfoModel.Seasons. In every other case false is returned, so
                    // the press is not consumed.
                    if (data instanceof LiveChannelModel) {
                        if (itemListener != null) {
                            itemListener.onItemLongClick(holder, position);
                            return true;
                        }
                    } else if (!(data instanceof SeriesInfoModel.Seasons)) {
                        if (itemListener != null) {
                            itemListener.onItemLongClick(holder, position);
                            return true;
                        }
                    }
                    return false;
                }
            });


        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves all model types; viewType is not used.
        View view = inflater.inflate(R.layout.cardview_category, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Looks up the card's child views once so binding does not search the view tree again.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView parentLock;
        public final FrameLayout parentLockFrame;
        public final AppCompatTextView categoryName;
        public final ImageView parentUnlock;
        public final TextView itemSize;
        public final FrameLayout archiveFrame;
        public final ImageView archive;


        public CategoryViewHolder(View view) {
            super(view);

            categoryName = (AppCompatTextView) view.findViewById(R.id.text_category_name);
            itemSize = (TextView) view.findViewById(R.id.text_category_item_size);
            parentLock = (ImageView) view.findViewById(R.id.iv_parent_lock);
            parentUnlock = (ImageView) view.findViewById(R.id.iv_parent_unlock);
            archive = (ImageView) view.findViewById(R.id.iv_archive);
            parentLockFrame = (FrameLayout) view.findViewById(R.id.frame_parent_lock);
            archiveFrame = (FrameLayout) view.findViewById(R.id.frame_archive);
        }

        public static TextView getItemSize(CategoryViewHolder holder) {
            return holder.itemSize;
        }

        public static ImageView getArchive(CategoryViewHolder holder) {
            return holder.archive;
        }

        public static AppCompatTextView getCategoryName(CategoryViewHolder holder) {
            return holder.categoryName;
        }

        public static FrameLayout getArchiveFrame(CategoryViewHolder holder) {
            return holder.archiveFrame;
        }

    }

    /**
     * Positions are those captured when the holder was bound.
     */
    public interface CategoryItemListener {
        void onItemClick(CategoryViewHolder holder, int postion, View view);

        void onItemLongClick(CategoryViewHolder holder, int postion);
    }

    /**
     * Counts the episodes in seriesInfo whose season equals the season number of seasonsModel and
     * shows that count in text_category_item_size; the model, position and itemView arguments are
     * not read.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setCorrectNumber(final TextView text_category_item_size, final SeriesInfoModel.Seasons seasonsModel, BaseModel model, int position, View itemView) {
        try {
            // Without series info nothing is written and the label keeps its current text.
            if (seriesInfo != null) {
                Log.e(TAG, "setcorrectnumber: series_info_model is not null");
                ArrayList<SeriesInfoModel.Episodes> episodeList = ((SeriesInfoModel) seriesInfo).getEpisodesList();
                Log.e(TAG, "setcorrectnumber: episodeList:" + episodeList.size());
                int episodeCount = 0;
                // Example: if the episode list holds seasons 1, 1 and 2 and seasonsModel is season
                // 1, the loop counts 2 and the label shows 2.
                for (int i = 0; i < episodeList.size(); i++) {
                    // equals is used rather than a numeric comparison, so a match needs both
                    // values to be of the same type and equal.
                    if (episodeList.get(i).getSeason().equals(seasonsModel.getSeason_number())) {
                        Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:" + i);
                        episodeCount++;
                    }
                }

                Log.e(TAG, "setcorrectnumber: dsdsdsd:" + episodeCount);
                // The count is concatenated into a String for the same reason as in binding:
                // setText(int) would look up a resource id.
                text_category_item_size.setText(episodeCount + "");

            } else {
                Log.e(TAG, "setcorrectnumber: series_info_model is null");
            }
        } catch (Exception e) {
            Log.e(TAG, "setcorrectnumber: catch:" + e.getMessage());
        }
    }


}
