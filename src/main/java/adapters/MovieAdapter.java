package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.List;

/**
 * The movie, series and episode grid (VodSeriesListAdapter5) under the listeners its screens
 * hand in: the movie/series list's item listener, or the search screen's action listener, which
 * also hears of a favourite or a recent item taken out of the list.
 */
public class MovieAdapter extends VodSeriesListAdapter5 {

    public interface MovieItemListener {
        void onItemClick(RecyclerView.ViewHolder item, BaseModel mediaModel, int position);

        void onItemFocused(int position);

        void onItemHovered(int position);
    }

    public interface MovieActionListener {
        void onFavouriteRemoved(int position);

        void onHistoryRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position);
    }

    public MovieAdapter(Context context, List<BaseModel> list, final MovieItemListener listener, ConnectionInfoModel connectionInfo,
                        Drawable posterImage, boolean isEpisode, String episodePosterImage) {
        super(context, list, new OnItemActionListener() {
            @Override
            public void onItemClicked(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                listener.onItemClick(holder, item, position);
            }

            @Override
            public void onFavouriteChanged(int position) {
            }

            @Override
            public void onItemRemoved(int position) {
            }
        }, connectionInfo, posterImage, isEpisode, episodePosterImage);
    }

    public MovieAdapter(Context context, List<BaseModel> list, final MovieActionListener listener, ConnectionInfoModel connectionInfo,
                        Drawable posterImage, boolean isEpisode, String episodePosterImage) {
        super(context, list, new OnItemActionListener() {
            @Override
            public void onItemClicked(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                listener.onItemClick(holder, item, position);
            }

            @Override
            public void onFavouriteChanged(int position) {
                listener.onFavouriteRemoved(position);
            }

            @Override
            public void onItemRemoved(int position) {
                listener.onHistoryRemoved(position);
            }
        }, connectionInfo, posterImage, isEpisode, episodePosterImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieViewHolder(super.onCreateViewHolder(parent, viewType).itemView);
    }

    /** A card whose poster frame is the view the grids mark as selected. */
    public class MovieViewHolder extends VodViewHolder {
        public final View itemContainer;
        public final View selectableView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            itemContainer = frameVod;
            selectableView = frameVod;
        }
    }
}
