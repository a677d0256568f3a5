/*
 * Shows a list of strings as focusable, selectable cards that serve both as stream format choices
 * and as time format choices. Each bind labels the entry and marks it selected when it matches the
 * format saved in preferences. It then steers focus to the remembered selected view, or once only
 * to the first item. The fields selectedView and selectedPosition are shared across all binds and
 * clicks, so one selection is kept for the whole list. Focus changes and clicks are passed to the
 * listener along with the bound position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;

public class StreamFormatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> formats;
    public LayoutInflater inflater;
    public StreamFormatListener listener;
    /**
     * Starts at -1; the first-item focus branch in onBindViewHolder
     * runs only while this holds -1, and a click sets it to the clicked position.
     */
    public int selectedPosition = -1;
    /**
     * Holds the layout now marked selected, not a position. A bind that matches the saved
     * preference sets it, and so does a click. Clicks clear it before choosing a new one, and
     * every bind refocuses it.
     */
    public View selectedView;
    public View anchorView;
    /**
     * Guards the first-item focus request so it happens at most once for this adapter instance,
     * even when position 0 is bound again.
     */
    public boolean initialFocusRequested = false;

    public StreamFormatAdapter(Context context, ArrayList<String> formats, StreamFormatListener listener) {
        this.context = context;
        this.formats = formats;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_stream_format, parent, false);
        return new StreamFormatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StreamFormatViewHolder) {
            String data = formats.get(position);
            StreamFormatViewHolder streamFormatViewHolder = (StreamFormatViewHolder) holder;

            if (data != null) {
                // Order matters because "m3u8" is checked before "ts". For example, "m3u8" shows
                // as "HLS(.m3u8)" and "ts" shows as "MPEGTS(.ts)". Any other entry, such as a time
                // format, shows unchanged.
                if (data.contains("m3u8")) {
                    streamFormatViewHolder.textView.setText("HLS(." + data + ")");
                } else if (data.contains("ts")) {
                    streamFormatViewHolder.textView.setText("MPEGTS(." + data + ")");
                } else {
                    streamFormatViewHolder.textView.setText(data);
                }
            }

            // This runs on every bind, so any recycled or redrawn row pulls focus back to the
            // selected view.
            if (selectedPosition != -1 && selectedView != null) {
                selectedView.requestFocus();
            } else if (position == 0 && selectedPosition == -1 && selectedView == null && !initialFocusRequested) {
                initialFocusRequested = true;
                streamFormatViewHolder.linearLayout.requestFocus();  // Give the first item focus on start
            }

            if (data != null) {
                // Entries containing "12" or "24" are time formats, the rest are stream formats
                if (data.contains("12") || data.contains("24")) {
                    // Compares the raw entry, not the displayed label, against the saved time
                    // format, ignoring case. The else branch clears the selected state because a
                    // recycled holder may still show a previous selection.
                    if (MyApplication.getInstance().getPrefManager().getSelectedTimeFormat().equalsIgnoreCase(data)) {
                        streamFormatViewHolder.linearLayout.setSelected(true);
                        selectedView = streamFormatViewHolder.linearLayout;
                    }else {
                        streamFormatViewHolder.linearLayout.setSelected(false);
                    }
                } else {
                    // Mark the saved stream format as selected
                    if (MyApplication.getInstance().getPrefManager().getSelectedFormat().equalsIgnoreCase(data)) {
                        streamFormatViewHolder.linearLayout.setSelected(true);
                        selectedView = streamFormatViewHolder.linearLayout;
                    }else {
                        streamFormatViewHolder.linearLayout.setSelected(false);
                    }
                }
            }


            // The listener captures the position from bind time and reports both gaining and
            // losing focus.
            streamFormatViewHolder.linearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (listener != null) listener.onItemFocusChange(streamFormatViewHolder, position, true);
                    } else {
                        if (listener != null) listener.onItemFocusChange(streamFormatViewHolder, position, false);
                    }
                }
            });

            streamFormatViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click1as23_","onClick");
                    // The previous selection is cleared first so that only one card shows as
                    // selected.
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = streamFormatViewHolder.linearLayout;
                    streamFormatViewHolder.linearLayout.setSelected(true); // Select the clicked item
                    // Storing the position here makes selectedPosition non -1, so later binds
                    // refocus selectedView instead of the first item.
                    selectedPosition = position;

                    if (listener != null) listener.onItemClick(streamFormatViewHolder, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }

    public interface StreamFormatListener {
        void onItemFocusChange(StreamFormatViewHolder holder, int pos, boolean hasFocus);

        void onItemClick(StreamFormatViewHolder holder, int pos);
    }

    /**
     * Padding of 3 on each side and a text size of 17 are applied once when the holder is created,
     * not on each bind.
     */
    public class StreamFormatViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final LinearLayout linearLayout;

        public StreamFormatViewHolder(View itemView) {
            super(itemView);
            itemView.setPadding(3, 3, 3, 3);

            textView = itemView.findViewById(R.id.sf_text);
            linearLayout = itemView.findViewById(R.id.sf_linear);

            textView.setTextSize(17f);
        }
    }
}
