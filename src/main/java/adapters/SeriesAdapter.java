package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.List;

/**
 * The search screen's series grid (VodSeriesListAdapter3) under the listener that screen hands
 * in: a click, and a favourite or a recent item taken out of the list.
 */
public class SeriesAdapter extends VodSeriesListAdapter3 {

    public interface SeriesActionListener {
        void onFavouriteRemoved(int position);

        void onHistoryRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position);
    }

    public SeriesAdapter(Context context, List<BaseModel> list, final SeriesActionListener listener, ConnectionInfoModel connectionInfo) {
        super(context, list, new ItemActionListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position) {
                listener.onItemClick(holder, model, position);
            }

            @Override
            public void onFavouriteRemoved(int position) {
                listener.onFavouriteRemoved(position);
            }

            @Override
            public void onRecentRemoved(int position) {
                listener.onHistoryRemoved(position);
            }
        }, connectionInfo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesViewHolder(super.onCreateViewHolder(parent, viewType).itemView);
    }

    /** A card whose poster frame is the view the search grid marks as selected. */
    public class SeriesViewHolder extends VodItemViewHolder {
        public final View selectableView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            selectableView = vodFrame;
        }
    }
}
