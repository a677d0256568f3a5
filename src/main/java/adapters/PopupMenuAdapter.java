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

import java.util.List;

/**
 * The rows of the long-press and drop-down popups: one label per row. A tap is reported to the
 * listener with the row's position in the list the caller passed, so the caller reads the label
 * (or its own action) from that list. The first row takes focus once, for the remote's D-pad.
 */
public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.PopupMenuViewHolder> {

    public final Context context;
    public final List<String> items;
    public final PopupMenuListener listener;
    private boolean firstItemFocused = false;

    public PopupMenuAdapter(Context context, List<String> items, PopupMenuListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PopupMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_popup_layout, parent, false);
        view.setFocusable(true);
        view.setClickable(true);
        return new PopupMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PopupMenuViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder, pos);
            }
        });
        if (position == 0 && !firstItemFocused) {
            firstItemFocused = true;
            holder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface PopupMenuListener {
        void onItemClick(PopupMenuViewHolder holder, int position);
    }

    public static class PopupMenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView imageView;

        public PopupMenuViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_item);
            imageView = itemView.findViewById(R.id.image_popup_item);
        }
    }
}
