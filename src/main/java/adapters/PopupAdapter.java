/*
 * Shows SpinnerModel entries as "name-time" cards in a RecyclerView and reports taps through
 * OnPopupItemClickListener. onCreateViewHolder always builds a PopupViewHolder from
 * cardview_popup_layout. onBindViewHolder sets that holder's text and attaches a click handler
 * that passes the holder and the bound position to the listener.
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
import com.zalnotec.androidx.videoplayer.models.SpinnerModel;

import java.util.ArrayList;

public class PopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<SpinnerModel> items;
    public LayoutInflater inflater;

    public OnPopupItemClickListener listener;
    /**
     * Receives the tapped holder and the position it had when bound; the implementer looks up the
     * matching entry in its own list.
     */
    public interface OnPopupItemClickListener {
        void onPopupItemClick(PopupViewHolder holder, int position);
    }

    public boolean selected = false;

    public PopupAdapter(Context applicationContext, ArrayList<SpinnerModel> getgmtlist,OnPopupItemClickListener listener) {
        context = applicationContext;
        items = getgmtlist;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Any holder that is not a PopupViewHolder is left untouched. onCreateViewHolder only ever
        // makes PopupViewHolder, so every row gets bound.
        if (holder instanceof PopupViewHolder)  {
            PopupViewHolder popupviewholder = (PopupViewHolder) holder;
            SpinnerModel spmodel = items.get(position);
            popupviewholder.textView.setText(spmodel.getGmtName()+"-"+spmodel.getGmttime() );
            popupviewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps do nothing.
                    if (listener != null) {
                        listener.onPopupItemClick(popupviewholder, position);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to parent itself.
        View view = inflater.inflate(R.layout.cardview_popup_layout, parent, false);
        return new PopupViewHolder(view);
    }


    public class PopupViewHolder extends RecyclerView.ViewHolder{
        public final TextView textView;
        public final ImageView imageView;

        public PopupViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_item);
            imageView = itemView.findViewById(R.id.image_popup_item);
        }
    }

}
