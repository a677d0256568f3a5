/*
 * Shows a list of languages as selectable rows and marks the row whose code matches the language
 * code stored in the app preferences. Binding highlights and focuses that row and records it in
 * selectedView. A click then moves the highlight from the recorded row to the clicked one, sets
 * the language-selected flag in preferences and passes the holder and position to the listener.
 */
package adapters;

import android.annotation.SuppressLint;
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
import com.zalnotec.androidx.videoplayer.models.LanguageModel;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "LanguageAdapter";
    public Context context;
    public ArrayList<LanguageModel> languages;
    public LayoutInflater inflater;
    public OnItemClickListener listener;
    public View selectedView;
    public int selectedPosition;
    public boolean initialized = false;

    /**
     * Keeps the caller's list itself, not a copy, so it must not be null, and later changes to it
     * show up after a notify call.
     */
    public LanguageAdapter(Context context, ArrayList<LanguageModel> list,
                           OnItemClickListener listener) {
        this.context = context;
        this.languages = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return languages.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof LanguageViewHolder) {
            final LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
            // Reads the holder's current absolute position rather than the position parameter;
            // null entries are skipped and leave the row as bound before.
            LanguageModel model = languages.get(viewHolder.getAbsoluteAdapterPosition());
            if (model != null) {
                // A null code never matches, so such rows are always unselected; the else branch
                // is needed because recycled rows may still carry a previous selection.
                if (model.getCode() != null && model.getCode().equals(MyApplication.getInstance().getPrefManager().getLanguageCode())) {
                    holder.itemView.setSelected(true);
                    holder.itemView.requestFocus();
                    selectedView = holder.itemView;
                } else holder.itemView.setSelected(false);

                LanguageViewHolder.getLanguageText(holder).setText(model.getName());
                //set click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preference flag is set on every click, even when no listener is
                        // attached and the highlight does not move.
                        MyApplication.getInstance().getPrefManager().setLanguageSelected(true);
                        if (listener != null) {
                            // selectedView may belong to a recycled row or be null on the first
                            // click; clearing it first keeps only one row highlighted.
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = holder.itemView;
                            selectedView.setSelected(true);
                            // The position is looked up at click time, so it reflects any moves
                            // since binding.
                            listener.onItemClick(holder, viewHolder.getAbsoluteAdapterPosition());
                        }
                    }
                });

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holder;
        holder = inflater.inflate(R.layout.cardview_language, parent, false);
        return new LanguageViewHolder(holder);
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView languageText;
        public final LinearLayout languageLinear;

        public LanguageViewHolder(View inflate) {
            super(inflate);
            languageLinear = (LinearLayout) inflate.findViewById(R.id.language_linear);
            languageText = (TextView) inflate.findViewById(R.id.language_text);
        }

        public static TextView getLanguageText(LanguageViewHolder holder) {
            return holder.languageText;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(LanguageViewHolder holder, int position);
    }
}
