package com.quavetia.epg;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row a channel: a favourite mark, the channel's name and its programmes side by side. A
 * programme that gets the focus is reported as selected; a click on it as a click, a second click
 * on the same programme within the double-tap time as a double click.
 */
public class EPGAdapter extends RecyclerView.Adapter<EPGAdapter.ChannelHolder> {

    private final EPGView epgView;
    private final List<LiveChannelWithEpgModel> channels = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private View lastClicked;
    private long lastClickTime;

    public EPGAdapter(EPGView epgView) {
        this.epgView = epgView;
    }

    public void setChannels(List<LiveChannelWithEpgModel> list) {
        channels.clear();
        if (list != null) {
            channels.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<LiveChannelWithEpgModel> getChannels() {
        return channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChannelHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        LiveChannelWithEpgModel channel = channels.get(position);
        holder.view.setVisibility(channel.getLiveTVModel() != null && channel.getLiveTVModel().isFavourite() ? View.VISIBLE : View.GONE);
        holder.nameText.setText(channel.getLiveTVModel() != null ? channel.getLiveTVModel().getName() : "");
        holder.programmes.removeAllViews();
        List<EPGModel> epgList = channel.getEpg_list();
        if (epgList == null) {
            return;
        }
        for (int column = 0; column < epgList.size(); column++) {
            EPGModel programme = epgList.get(column);
            TextView cell = new TextView(holder.itemView.getContext());
            cell.setText(timeFormat.format(new Date(programme.getStart_time())) + "  " + programme.getProgramme_title());
            cell.setTextColor(Color.WHITE);
            cell.setSingleLine(true);
            cell.setPadding(16, 12, 16, 12);
            cell.setFocusable(true);
            cell.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
            final int col = column;
            cell.setOnFocusChangeListener((v, hasFocus) -> {
                v.setBackgroundColor(hasFocus ? Color.rgb(0x1E, 0x88, 0xE5) : Color.rgb(0x30, 0x30, 0x30));
                if (hasFocus) {
                    epgView.onProgrammeFocused(holder.getBindingAdapterPosition(), col, programme);
                }
            });
            cell.setOnClickListener(v -> {
                long now = SystemClock.uptimeMillis();
                boolean twice = v == lastClicked && now - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
                lastClicked = twice ? null : v;
                lastClickTime = now;
                epgView.onProgrammeClicked(holder.getBindingAdapterPosition(), programme, holder, twice);
            });
            holder.programmes.addView(cell);
        }
    }

    /** A channel row; view is its favourite mark. */
    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView nameText;
        public final LinearLayout programmes;

        ChannelHolder(LinearLayout row) {
            super(row);
            view = new View(row.getContext());
            view.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
            int mark = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, row.getResources().getDisplayMetrics());
            row.addView(view, new LinearLayout.LayoutParams(mark, mark));
            nameText = new TextView(row.getContext());
            nameText.setTextColor(Color.WHITE);
            nameText.setPadding(16, 0, 16, 0);
            int nameWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, row.getResources().getDisplayMetrics());
            row.addView(nameText, new LinearLayout.LayoutParams(nameWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            HorizontalScrollView scroll = new HorizontalScrollView(row.getContext());
            programmes = new LinearLayout(row.getContext());
            programmes.setOrientation(LinearLayout.HORIZONTAL);
            scroll.addView(programmes);
            row.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
