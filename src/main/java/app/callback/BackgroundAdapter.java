package app.callback;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The strip of background images (URLs) that the settings offer: one focusable thumbnail each;
 * a click chooses it, focus tells the listener which one the user is on.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {
    private static final int WIDTH_DP = 160;
    private static final int HEIGHT_DP = 90;
    private static final int MARGIN_DP = 6;

    public interface Listener {
        void onItemClick(ViewHolder holder, int position, String background);

        /** Focus moved onto (isSelected) or off a thumbnail. */
        default void onItemSelected(ViewHolder holder, int position, String background, boolean isSelected) {
        }

        default void onItemFocus(ViewHolder holder, int position, String background, boolean isSelected) {
        }
    }

    private final Context context;
    private final List<String> backgrounds;
    private final Listener listener;

    public BackgroundAdapter(Context context, List<String> backgrounds, Listener listener) {
        this.context = context;
        this.backgrounds = backgrounds;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                Math.round(WIDTH_DP * density), Math.round(HEIGHT_DP * density));
        int margin = Math.round(MARGIN_DP * density);
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
        image.setFocusable(true);
        image.setClickable(true);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String background = backgrounds.get(position);
        Glide.with(context).load(background).into(holder.image);
        holder.image.setBackgroundColor(Color.TRANSPARENT);
        holder.image.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(holder, pos, backgrounds.get(pos));
            }
        });
        holder.image.setOnFocusChangeListener((v, hasFocus) -> {
            // a white frame shows which thumbnail has the focus
            v.setBackgroundColor(hasFocus ? Color.WHITE : Color.TRANSPARENT);
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemSelected(holder, pos, backgrounds.get(pos), hasFocus);
                listener.onItemFocus(holder, pos, backgrounds.get(pos), hasFocus);
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgrounds == null ? 0 : backgrounds.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
