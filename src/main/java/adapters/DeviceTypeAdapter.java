/*
 * Shows a list of format and setting choices, labels each entry, and marks the one that matches
 * the saved preference as selected. During binding, an entry's text decides which preference it is
 * compared with: time format, TV or mobile layout, or stream format. Each bind may also move
 * focus, so a remote or keyboard lands on the selected entry, or on the first entry once. The
 * click and focus handlers update the shared `selectedView` and `selectedPosition` fields and then
 * report to the `ItemListener`, which may be null.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class DeviceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to the clicked position in the click handler. The first-entry focus branch in binding
     * runs only while this holds -1, and it is public, so the owner can set it.
     */
    public int selectedPosition;
    public Context context;
    public ArrayList<String> items;
    public ItemListener listener;
    public LayoutInflater inflater;
    /**
     * The container currently marked selected. Binding assigns it when an entry matches the saved
     * preference, and a click moves it to the clicked entry after clearing the previous one, so at
     * most one entry stays highlighted.
     */
    public View selectedView;
    public View focusedItemView;
    public DeviceTypeAdapter(Context context, ArrayList<String> items, ItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Makes the first-entry focus request happen once, even though position 0 is bound again
     * whenever it scrolls back into view or the data is refreshed.
     */
    public boolean initialFocusDone = false;

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            String title = items.get(position);
            
            if (title != null) {
                // Matching is by substring, and m3u8 is tested first. For example, "m3u8" is shown
                // as "HLS(.m3u8)", "ts" as "MPEGTS(.ts)", and any other title is shown unchanged.
                if (title.contains("m3u8")) {
                    viewHolder.text.setText("HLS(." + title + ")");
                } else if (title.contains("ts")) {
                    viewHolder.text.setText("MPEGTS(." + title + ")");
                } else {
                    viewHolder.text.setText(title);
                }
            }
            // Keep focus on the selected entry, or focus the first entry once
            if (selectedPosition != -1 && selectedView != null) {
                // Every bind of any position asks the selected container for focus again, so
                // rebinding rows does not pull focus away from the saved choice.
                selectedView.requestFocus();
            } else if (position == 0 && selectedPosition == -1 && selectedView == null && !initialFocusDone) {
                initialFocusDone = true;
                viewHolder.container.requestFocus();
            }

            // Mark the entry matching the saved preference as selected
            if (title != null) {

                // The order of the checks matters. Any title containing "12" or "24" is treated as
                // a time format, even if it also contains a layout string. Layout titles come
                // next, and everything else is compared with the stored stream format.
                if (title.contains("12") || title.contains("24")) {
                    if (MyApplication.getInstance().getPrefManager().getTimeFormat().equalsIgnoreCase(title)) {
                        viewHolder.container.setSelected(true);
                        selectedView=viewHolder.container;
                    } else {
                        viewHolder.container.setSelected(false);
                    }
                } else if (title.contains(context.getString(R.string.setting_tv_layout)) || title.contains(context.getString(R.string.setting_mobile_layout))) {
                    UtilMethods.log("layout123_,",String.valueOf(MyApplication.getInstance().getPrefManager().isTvLayout()));

                    // Exactly one of the two layout entries matches. The TV entry is chosen when
                    // the saved flag is true, and the mobile entry otherwise.
                    if (MyApplication.getInstance().getPrefManager().isTvLayout()) {
                        if (title.contains(context.getString(R.string.setting_tv_layout))) {
                            viewHolder.container.setSelected(true);
                            selectedView=viewHolder.container;
                        } else {
                            viewHolder.container.setSelected(false);
                        }
                    } else {
                        if (title.contains(context.getString(R.string.setting_mobile_layout))) {
                            viewHolder.container.setSelected(true);
                            selectedView=viewHolder.container;
                        } else {
                            viewHolder.container.setSelected(false);
                        }
                    }
                } else {
                    // The comparison uses the raw title, not the HLS/MPEGTS label, and ignores
                    // case. A stored "M3U8" therefore selects the "m3u8" row.
                    if (MyApplication.getInstance().getPrefManager().getStreamFormat().equalsIgnoreCase(title)) {
                        viewHolder.container.setSelected(true);
                        selectedView=viewHolder.container;
                    } else {
                        viewHolder.container.setSelected(false);
                    }
                }
            }

            // Forwards both gaining and losing focus, together with the position captured when
            // this row was bound.
            viewHolder.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        if (DeviceTypeAdapter.this.listener != null) {
                            DeviceTypeAdapter.this.listener.onItemFocusChanged(viewHolder, position, true);
                        }
                    } else {
                        if (DeviceTypeAdapter.this.listener != null) {
                            DeviceTypeAdapter.this.listener.onItemFocusChanged(viewHolder, position, false);

                        }
                    }
                }
            });

            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.log("click1as23_",String.valueOf("onClick"));

                    // The previous highlight is cleared first, so only the clicked container ends
                    // up selected before the listener is told.
                    if(selectedView!=null){
                        selectedView.setSelected(false);
                    }

                    selectedView = viewHolder.container;

                    viewHolder.container.setSelected(true);

                    selectedPosition = position;
                    if (DeviceTypeAdapter.this.listener != null) {
                        DeviceTypeAdapter.this.listener.onItemClick(viewHolder, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type. The `ViewHolder` looks up the
        // text and container views in it.
        View view = inflater.inflate(R.layout.cardview_stream_format, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final LinearLayout container;

        public ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.sf_text);
            container = v.findViewById(R.id.sf_linear);
        }

    }

    /**
     * Callbacks used by the click and focus handlers. Both receive the holder and its bound
     * position.
     */
    public interface ItemListener {
        void onItemClick(ViewHolder holder, int position);

        void onItemFocusChanged(ViewHolder holder, int position, boolean isFocused);
    }

}
