/*
 * Shows private menu entries as square cards, each with the entry's name and an icon that Glide
 * loads from the model, and reports taps and long presses to an AppListener together with the
 * bound position. onCreateViewHolder inflates one card layout, sizes it from the screen width and
 * wraps it in an AppViewHolder. onBindViewHolder then fills in and wires that card for each
 * position.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

public class PrivateMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean isSelected=false;
    private List<PrivateMenuModel> menuList;
    private int selectedPosition=-1;
    private AppListener listener;
    private LayoutInflater inflater;
    private AppViewHolder tempHolder;
    private AppViewHolder appHolder;

    /**
     * The listener may be null; both click handlers check for it before calling.
     */
    public PrivateMenuAdapter(Context context, List<PrivateMenuModel> menuList, AppListener listener) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /* fetching the icon from the package name */
    private Drawable getAppIcon(String package_name) {
        PackageManager packageManager = context.getPackageManager();
        Drawable app_icon = null;
        try {
            app_icon = packageManager.getApplicationIcon(package_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return app_icon;
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AppViewHolder) {
            final AppViewHolder appHolder = (AppViewHolder) holder;
            //get menu model
            PrivateMenuModel model = menuList.get(position);
            //set name
            appHolder.getAppName().setText(model.getAddition_app_name());
            //set image
            RequestOptions requestOptions = new RequestOptions();
            // The default external player icon shows while the icon loads and stays if the load
            // fails, so a recycled card never keeps the earlier item's picture.
            requestOptions.placeholder(R.drawable.default_external_player_icon);
            requestOptions.error(R.drawable.default_external_player_icon);
            Glide.with(context).load(model.getAddition_app_icon())
                    .apply(requestOptions)
                    .into(appHolder.getAppImage());
            //adapter on click event
            appHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(appHolder, position);
                }
            });

                // Returns true to consume the long press only when a listener handled it.
                // Returning false tells the view the press was not handled.
                appHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onItemLongClick(appHolder, position);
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
        View view = inflater.inflate(R.layout.cardview_private_menu, parent, false);
        // Six columns with 140 dp of total horizontal margin; setItemSize does the arithmetic.
        setItemSize(view, 6,140);
        return new AppViewHolder(view);
    }

    /**
     * Makes the card square, with a side equal to one column's share of the screen width that is
     * left after the margin is removed. Example: a 1080 px screen with dpToPx(140) returning 420
     * gives (1080 - 420) / 6 = 110, so the card is 110 by 110 px.
     */
    public void setItemSize(View v, int span_count, int marginIndp) {
        int scalewidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(marginIndp))
                / span_count;
        v.getLayoutParams().width = scalewidth;
        v.getLayoutParams().height = scalewidth;
    }

    /**
     * Callbacks for the host: onItemClick on a tap and onItemLongClick on a long press, each given
     * the holder and its bound position.
     */
    public interface AppListener {
        void onItemClick(AppViewHolder v, int position);

        void onItemLongClick(AppViewHolder v, int position);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        private final ImageView appImage;

        private final TextView appName;

        AppViewHolder(View itemView) {
            super(itemView);
            appImage = itemView.findViewById(R.id.app_image);
            appName = itemView.findViewById(R.id.app_name);
       }

        public TextView getAppName() {
            return appName;
        }

        public ImageView getAppImage() {
            return appImage;
        }
    }
}
