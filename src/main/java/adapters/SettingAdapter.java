/*
 * Shows setting tiles, each with a name taken from the map's keys and the drawable resource mapped
 * to that name, and reports clicks and focus changes to a SettingListener along with the name. The
 * constructor builds settingNames from the map's key set through Lists.newArrayList. Binding
 * reads names by position from that list and then looks up each icon in the map. A focus handler
 * keeps focusedView and focusedHolder on the item that currently has focus and clears both when
 * that item loses focus. Each tile is sized at creation from the screen width.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.common.collect.Lists;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.HashMap;
import java.util.List;

import app.helper.FocusScaleListener;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public LayoutInflater inflater;
    public SettingAdapter.SettingListener listener;
    /**
     * Maps setting names to drawable resource ids. getItemCount uses the map's size, so the map
     * must not change unless settingNames is rebuilt to match it.
     */
    public HashMap<String, Integer> settingIcons;
    /**
     * Both scales are 1.0, so the focus handler leaves item size unchanged.
     */
    public static final float FOCUS_SCALE = 1.0f; // Scale for focused items
    public static final float DEFAULT_SCALE = 1.0f; // Scale for unfocused items
    public View focusedView;  // Store focused view here
    public SettingViewHolder focusedHolder;  // Tracks the focused item
    public boolean focusRequested = false;

    public SettingAdapter(Context context, HashMap<String, Integer> data, SettingAdapter.SettingListener listener) {
        this.context = context;
        this.settingIcons = data;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        // Display order follows the order of this list. A HashMap key set has no guaranteed order.
        settingNames = Lists.newArrayList(data.keySet());
    }
    public int selectedPosition = 0;

    public List<String> settingNames;

    public static void setFocusedView(SettingAdapter instance, View view) {
        instance.focusedView = view;
    }

    public static void setFocusedHolder(SettingAdapter instance, SettingViewHolder holder) {
        instance.focusedHolder = holder;
    }

    public static View getFocusedView(SettingAdapter instance) {
        return instance.focusedView;
    }

    @Override
    public int getItemCount() {
        return settingIcons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {

        if (holder instanceof SettingAdapter.SettingViewHolder) {
            final SettingAdapter.SettingViewHolder settingHolder = (SettingAdapter.SettingViewHolder) holder;
            String name = String.valueOf(settingNames.get(position));
            // Unboxing throws NullPointerException if the name has no entry, which is why the
            // names must come from this same map's keys.
            int imageRes = settingIcons.get(name);
            SettingViewHolder.getNameText(settingHolder).setText(name);
            SettingViewHolder.getImageView(settingHolder).setImageResource(imageRes);

            // Each bind installs a new handler that captures this holder, its position and its
            // name.
            settingHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Reset previous focused view
                    if (getFocusedView(SettingAdapter.this) != null) {
                        FocusScaleListener.setScaleX(getFocusedView(SettingAdapter.this), DEFAULT_SCALE);
                        FocusScaleListener.setScaleY(getFocusedView(SettingAdapter.this), DEFAULT_SCALE);
                    }

                    if (hasFocus) {
                        // Set new focused view and holder
                        setFocusedView(SettingAdapter.this, v);
                        setFocusedHolder(SettingAdapter.this, settingHolder);
                        
                        FocusScaleListener.setScaleX(getFocusedView(SettingAdapter.this), FOCUS_SCALE);
                        FocusScaleListener.setScaleY(getFocusedView(SettingAdapter.this), FOCUS_SCALE);

                        // The listener runs after focusedView and focusedHolder are updated, so
                        // code reacting to the callback already sees the new focus.
                        if (listener != null) {
                            listener.onSettingFocusChange(settingHolder, position, true, name);
                        }
                    } else {
                        // On loss, the listener runs before the fields are cleared, so it can
                        // still read the item that is losing focus.
                        if (listener != null) {
                            listener.onSettingFocusChange(settingHolder, position, false, name);
                        }
                        setFocusedView(SettingAdapter.this, null);
                        setFocusedHolder(SettingAdapter.this, null);
                    }
                }
            });

            // Click listener
            settingHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSettingClick(settingHolder, position, name);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.cardview_setting_list, parent, false);
        // Three columns with 160 dp of total side margin. These values size every new holder.
        int span_count = 3;
        int margin_side = 160;
        resizeItem(view, span_count, margin_side);
        return new SettingAdapter.SettingViewHolder(view);
    }

    /**
     * Subtracts the margin from the screen width and divides by span_count, then sets the height
     * to three fifths of that width using integer division. Example: a 1920 px screen whose 160 dp
     * margin converts to 320 px gives 1600 / 3 = 533 px wide and 533 * 3 / 5 = 319 px tall.
     */
    public void resizeItem(View v, int span_count, int marginIndp) {
        int width = (UtilMethods.getScreenWidth(context) - (int) UtilMethods.convertDpToPixel(context, marginIndp));
        int itemWidth = width / span_count;
        v.getLayoutParams().width = itemWidth;

        // Height is 3/5 of the width
        v.getLayoutParams().height = (itemWidth * 3 / 5) ;
    }

    /**
     * The text argument is the setting name taken from the map keys.
     */
    public interface SettingListener {
        void onSettingClick(SettingViewHolder holder, int position, String text);
        void onSettingFocusChange(SettingViewHolder holder, int position, boolean hasFocus, String text);
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView imageView;

        public SettingViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_setting_name);
            imageView = itemView.findViewById(R.id.iv_setting_image);
        }

        public static TextView getNameText(SettingViewHolder instance) {
            return instance.nameText;
        }

        public static ImageView getImageView(SettingViewHolder instance) {
            return instance.imageView;
        }
    }
}
