/*
 * Shows a grid of setting entries, each a square card with a name and an icon loaded through
 * Glide, and passes focus, click and long-click events on a card to a SettingItemListener along
 * with the holder and its position. onCreateViewHolder inflates the card and sizes it from the
 * screen width and the column count. onBindViewHolder fills the card from the SettingModel at that
 * position. The adapter keeps the caller's list itself rather than a copy, so any change to that
 * list must be followed by a notify call.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnotec.androidx.videoplayer.models.SettingModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.helper.CommonMethods;

import java.util.ArrayList;

public class SettingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "SettingListAdapter";
    public Context context;
    public ArrayList<SettingModel> settingList;
    public SettingItemListener itemListener;
    public int selectedPosition = -1;
    public SettingViewHolder selectedHolder, lastHolder;
    public boolean focusRequested = false;
    public LayoutInflater inflater;


    public SettingListAdapter(Context context, ArrayList<SettingModel> settingList, SettingItemListener itemListener) {
        this.context = context;
        this.settingList = settingList;
        this.itemListener = itemListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while items are not inserted, removed or
        // reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.settingList.size();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof SettingViewHolder) {

            final SettingViewHolder holder = (SettingViewHolder) viewHolder;
            final SettingModel data = settingList.get(position);

            holder.nameText.setText(data.getSettingname());

            // Marking the name as selected is what starts marquee scrolling when the layout sets
            // ellipsize to marquee.
            holder.nameText.setSelected(true);
            // The same drawable serves as placeholder and error image, so the icon slot is never
            // empty while loading or after a failed load.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_settings_user_info)
                    .error(R.drawable.ic_settings_user_info);

            Glide.with(context).load(data.getSetingic()).apply(options).into(holder.imageView);


            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    // Only gaining focus is reported; losing focus is ignored.
                    if (hasFocus == true) {

                        if (itemListener != null) {
                            // The position passed is the one captured at bind time.
                            itemListener.onItemFocus(holder, position);
                        }

                    }


                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemListener != null) {
                        itemListener.onItemClick(holder, position);
                    }


                }
            });


            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemLongClick(holder, position);
                        // Returning true consumes the long press; without a listener, false lets
                        // the default handling go on.
                        return true;
                    }
                    return false;
                }
            });


        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_setting_menu, parent, false);
        // Six columns on large screens, five otherwise; each card gets that fraction of the screen
        // width.
        int col_count = 0;
        if (CommonMethods.isLargeScreen(context)) {
            col_count=6;

        } else {
            col_count=5;

        }
        resizeCardItem(view, col_count , 15);
        return new SettingViewHolder(view);
    }


    public static class SettingViewHolder extends RecyclerView.ViewHolder {

        public View frameView;
        public final ImageView imageView;
        public final TextView nameText;

        public SettingViewHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.iv_setting_image);
            nameText = (TextView) view.findViewById(R.id.txt_setting_name);
            frameView = view.findViewById(R.id.frame_vod);


        }

        public static TextView getNameText(SettingViewHolder holder) {
            return holder.nameText;
        }

        public static ImageView getImageView(SettingViewHolder holder) {
            return holder.imageView;
        }

    }

    public void resizeCardItem(View v, int span_count, int marginIndp) {


        int screen_width = UtilMethods.getScreenWidth(context);
        int screen_height = UtilMethods.getScreenHeight(context);
        int margin = UtilMethods.dpToPx(marginIndp);
        // Example: with a screen width of 1920 px, six columns and dpToPx(15) returning 30, the
        // result is (1920 - 30) / 6 = 315, so the card is 315 by 315 px.
        int card_width = (screen_width - margin) / span_count;
        Log.e(TAG, "resizeCardItem: card_width:" + card_width);


        v.getLayoutParams().width = card_width;

        // The height is set to the width so every card is square.
        v.getLayoutParams().height = card_width;

    }

    /**
     * Callbacks receive the bound holder and the position captured when it was bound.
     */
    public interface SettingItemListener {
        void onItemFocus(SettingViewHolder holder, int position);

        void onItemClick(SettingViewHolder holder, int position);

        void onItemLongClick(SettingViewHolder holder, int position);
    }


}
