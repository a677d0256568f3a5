package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The season row of the Netflix-style detail screen: one entry per season (its name, or "Season"
 * and its number), each handing a click or a focus to the listener with its position.
 */
public class SeasonListAdapter extends RecyclerView.Adapter<SeasonListAdapter.SeasonHolder> {

    public interface OnSeasonClickListener {
        void onItemClick(SeasonHolder holder, int position, View view);

        void onItemFocus(SeasonHolder holder, int position);
    }

    private final Context context;
    private final List<BaseModel> seasons = new ArrayList<>();
    private final OnSeasonClickListener listener;

    /** The screen's flag and series info are taken as given; the rows show only the seasons. */
    public SeasonListAdapter(Context context, List<BaseModel> seasons, boolean flag, OnSeasonClickListener listener, SeriesInfoModel seriesInfo) {
        this.context = context;
        this.listener = listener;
        if (seasons != null) this.seasons.addAll(seasons);
    }

    public void setData(List<BaseModel> newSeasons) {
        seasons.clear();
        if (newSeasons != null) seasons.addAll(newSeasons);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonHolder(LayoutInflater.from(context).inflate(R.layout.cardview_season_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonHolder holder, int position) {
        BaseModel model = seasons.get(position);
        String name = "";
        if (model instanceof SeriesInfoModel.Seasons) {
            SeriesInfoModel.Seasons season = (SeriesInfoModel.Seasons) model;
            name = season.getName() != null && !season.getName().isEmpty()
                    ? season.getName()
                    : context.getString(R.string.season_s, season.getSeason_number());
        }
        holder.nameText.setText(name);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder, holder.getBindingAdapterPosition(), v);
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && listener != null) listener.onItemFocus(holder, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    public static class SeasonHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public SeasonHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_season_name);
        }
    }
}
