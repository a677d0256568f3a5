/*
 * Shows a list of integers as popup rows of text and reports which row was clicked.
 * onBindViewHolder writes each number as plain text and sets a click handler that passes the
 * holder and the bound position to PopupItemListener.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;

import java.util.ArrayList;

public class NumberPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, so changes the caller makes to the list show up in
     * getItemCount and later binds.
     */
    public ArrayList<Integer> numbers;
    public LayoutInflater inflater;
    public PopupItemListener listener;
    public Context context;
    public boolean focusGiven=false;

    public NumberPopupAdapter(Context context, ArrayList<Integer> dataList, PopupItemListener listener) {
        this.context = context;
        numbers = dataList;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof PopupViewHolder) {
            final PopupViewHolder viewHolder = (PopupViewHolder) holder;

            // pos is the number stored at this index, not a position; joining it with an empty
            // string turns 25 into 25 as text and a null element into the text null.
            Integer pos = numbers.get(position);
            viewHolder.getTextView().setText(pos+"");

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // position is the value captured at bind time, so a row that moves without
                        // being rebound still reports its old index.
                        listener.onItemClick(viewHolder, position);
                    }
                }
            });

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_popup_layout, parent, false);
        return new PopupViewHolder(view);
    }

    public class PopupViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView imageView;

        public PopupViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_item);
            imageView = itemView.findViewById(R.id.image_popup_item);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * pos is the index in the list, so callers use numbers.get(pos) to get the value shown.
     */
    public interface PopupItemListener {
        void onItemClick(PopupViewHolder viewHolder, int pos);

    }


}
