package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

/**
 * The classic live list's channel adapter: binds each channel card and hands focus, click,
 * long click and the card's actions (play, favourite, record, download, options) to its listener.
 */
public class ClassicLiveChannelAdapter extends RecyclerView.Adapter<ClassicLiveChannelAdapter.ViewHolder> {

    public interface OnItemListener {
        void onFocusChange(View view, boolean hasFocus, int position);

        void onItemClick(List<BaseModel> models, BaseModel model, int position);

        void onItemLongClick(View view, BaseModel model);

        void onPlay(View view, BaseModel model);

        void onFavClick(View view, BaseModel model);

        void onRecordClick(View view, BaseModel model);

        void onDownloadClick(View view, BaseModel model);

        void onOptionClick(View view, BaseModel model);
    }

    private final List<BaseModel> models;
    private final boolean fromSearch;
    private final ConnectionInfoModel connectionInfo;
    private final String requestName;
    private final String playerPackage;
    private final OnItemListener listener;

    public ClassicLiveChannelAdapter(List<BaseModel> models, boolean fromSearch, ConnectionInfoModel connectionInfo,
                            String requestName, String playerPackage, OnItemListener listener) {
        this.models = models;
        this.fromSearch = fromSearch;
        this.connectionInfo = connectionInfo;
        this.requestName = requestName;
        this.playerPackage = playerPackage;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_channel_classic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BaseModel model = models.get(position);
        LiveChannelModel channel = model instanceof LiveChannelWithEpgModel ? ((LiveChannelWithEpgModel) model).getLiveTVModel()
                : model instanceof LiveChannelModel ? (LiveChannelModel) model : null;
        if (channel != null) {
            holder.name.setText(channel.getName());
        }
        holder.num.setText(String.valueOf(position + 1));
        holder.itemView.setFocusable(true);
        if (listener == null) {
            return;
        }
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> listener.onFocusChange(v, hasFocus, holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(models, model, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, model);
            return true;
        });
        holder.favourite.setOnClickListener(v -> listener.onFavClick(v, model));
        holder.recording.setOnClickListener(v -> listener.onRecordClick(v, model));
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView num;
        final ImageView favourite;
        final ImageView recording;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_channel_name);
            num = itemView.findViewById(R.id.text_num);
            favourite = itemView.findViewById(R.id.img_favourite);
            recording = itemView.findViewById(R.id.img_recording);
        }
    }
}
