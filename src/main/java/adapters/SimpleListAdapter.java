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

import java.util.ArrayList;

/**
 * A plain list of titles (the DNS server choices of the login dialogs). A click or a focus change
 * on a row is reported to the listener with the row's position.
 */
public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> titles;
    public final OnItemSelectedListener listener;

    public SimpleListAdapter(Context context, ArrayList<String> titles, OnItemSelectedListener listener) {
        this.context = context;
        this.titles = titles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_stream_format, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.text.setText(titles.get(position));
        holder.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, holder.getBindingAdapterPosition());
            }
        });
        holder.container.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChange(holder, holder.getBindingAdapterPosition(), hasFocus);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final LinearLayout container;

        public ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.sf_text);
            container = v.findViewById(R.id.sf_linear);
        }
    }

    public interface OnItemSelectedListener {
        void onItemClick(ViewHolder itemHolder, int position);

        void onFocusChange(ViewHolder itemHolder, int position, boolean isFocused);
    }
}
