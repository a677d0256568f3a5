/*
 * Lists content categories in a popup, one row per item showing the category name followed by its
 * count in parentheses. It marks a row selected when its name matches the category saved for its
 * content type. Items may be live channel, VOD or series models, and each branch casts to the
 * matching class to read its name and count. Row clicks go to MenuItemListener with the row's
 * adapter position read at click time. The first row requests focus only on the first bind of row
 * 0, tracked by focusGiven, so later rebinds do not pull focus back to it.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;

public class MenuSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so changes to it show up in getItemCount and later
     * binds.
     */
    public ArrayList<BaseModel> items;
    public LayoutInflater inflater;
    public MenuItemListener listener;
    public Context context;
    public boolean focusGiven=false;
    public static final String TAG = "MenuSelectionPopupAdp";

    public MenuSelectionAdapter(Context context, ArrayList<BaseModel> items, MenuItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MenuViewHolder) {

            final MenuViewHolder viewHolder = (MenuViewHolder) holder;

            BaseModel data = items.get(holder.getAbsoluteAdapterPosition());

            // Every row gets the same icon, whatever the item's type.
            viewHolder.getIconView().setImageResource(R.drawable.latest_checkbox_category);
            // The text has no space before the parenthesis: a name of Sports with a count of 12
            // shows as Sports(12). Items of any other BaseModel subtype get no text set.
            if (data instanceof LiveChannelModel) {
                viewHolder.getTextView().setText
                        (((LiveChannelModel) data).getCategory_name() +
                         "(" +
                         ((LiveChannelModel) data).getChannel_count_per_group()+
                         ")");
            }
            else if (data instanceof VodModel) {
                viewHolder.getTextView().setText
                        (((VodModel) data).getCategory_name() +
                                "(" +
                                ((VodModel) data).getChannel_count_per_group()+
                                ")");
            }
            else if (data instanceof SeriesModel) {
                viewHolder.getTextView().setText
                        (((SeriesModel) data).getCategory_name() +
                                "(" +
                                ((SeriesModel) data).getChannel_count_per_group()+
                                ")");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "onPostExecute: item clicked from adapter listener=" + listener);

                    if (listener != null) {
                        // The position is read when the click happens rather than taken from the
                        // bind, so it follows the row if items shift after binding.
                        listener.onItemClick(viewHolder, holder.getAbsoluteAdapterPosition());
                    }
                }
            });

            // Give focus to the first item only once
            if (position == 0 && !focusGiven) {
                // The flag is set before requesting focus, so focus is granted at most once for
                // the life of this adapter.
                focusGiven = true;
                viewHolder.itemView.requestFocus();
            }

            // Mark the row selected when it matches the saved category for its type
            if (data instanceof LiveChannelModel) {
                // setSelected receives false whenever the names differ, so a row that no longer
                // matches the saved category loses its selected state on rebind.
                viewHolder.getLinearLayout()
                        .setSelected(
                                ((LiveChannelModel) data).getCategory_name()
                                        .equals(MyApplication.getInstance().getPrefManager().getSelectedLiveCategory()));
            }
            else if (data instanceof VodModel) {
                viewHolder.getLinearLayout()
                        .setSelected(
                                ((VodModel) data).getCategory_name()
                                        .equals(MyApplication.getInstance().getPrefManager().getSelectedVodCategory()));
            }
            else if (data instanceof SeriesModel) {
                viewHolder.getLinearLayout()
                        .setSelected(
                                ((SeriesModel) data).getCategory_name()
                                        .equals(MyApplication.getInstance().getPrefManager().getSelectedSeriesCategory()));
            }

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_menu_selection_popup_layout, parent, false);
        return new MenuViewHolder(view);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView imageView;
        public final LinearLayout linearLayout;
        public final ImageView iv;


        public MenuViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_item);
            imageView = itemView.findViewById(R.id.image_popup_item);
            linearLayout = itemView.findViewById(R.id.sf_linear);
            iv = itemView.findViewById(R.id.iv);

            // RecyclerView will not reuse this holder for another position, so each row it creates
            // is inflated fresh instead of taking over another row's views.
            setIsRecyclable(false);
        }

        public TextView getTextView() {
            return textView;
        }

        public LinearLayout getLinearLayout() {
            return linearLayout;
        }

        /**
         * Returns the view found by R.id.iv, not imageView.
         */
        public ImageView getIconView() {
            return iv;
        }
    }

    public interface MenuItemListener {
        void onItemClick(MenuViewHolder viewHolder, int pos);

    }


}
