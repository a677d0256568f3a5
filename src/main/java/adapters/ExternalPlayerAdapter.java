/*
 * Shows a grid of external player apps, each cell a square holding the app's name and its
 * installed icon, and reports taps and long presses to a listener. onCreateViewHolder inflates
 * each cell and sizes it through resizeView. onBindViewHolder fills the cell from the model at
 * that position, looks up the icon with getAppIcon and hands it to Glide. Both click handlers pass
 * the holder and the bound position to ExternalPlayerListener, so the caller decides what each
 * gesture does.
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
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.helper.CommonMethods;

import java.util.List;

public class ExternalPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ExternalPlayerModel> players;
    public LayoutInflater inflater;
    public ExternalPlayerListener listener;
    public int selectedPosition = -1;
    public boolean loaded = false;
    public Context context;
    public ExternalPlayerViewHolder pendingHolder;
    public ExternalPlayerViewHolder cachedHolder;

    public ExternalPlayerAdapter(Context context, List<ExternalPlayerModel> players, ExternalPlayerListener listener) {
        this.context = context;
        // The caller's list is kept by reference, so getItemCount and binding see whatever it
        // holds when each call runs.
        this.players = players;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExternalPlayerViewHolder) {
            final ExternalPlayerViewHolder viewHolder = (ExternalPlayerViewHolder) holder;

            ExternalPlayerModel model = players.get(position);
            viewHolder.getAppName().setText(model.getPlayer_name());
            // A TextView only runs marquee scrolling while it is selected, so this lets a long app
            // name scroll if the layout uses marquee ellipsizing.
            viewHolder.getAppName().setSelected(true);

            // Without a package name, or when getAppIcon returns null, no load is started and the
            // image view is left as it is.
            if (model.getPlayer_package_name() != null) {
                Drawable drawable = getAppIcon(model.getPlayer_package_name());

                if (drawable != null) {
                    // The placeholder shows while Glide loads the drawable, and the error drawable
                    // replaces it if the load fails.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.default_external_player_icon);
                    options.error(R.drawable.default_external_player_icon);

                    Glide.with(context)
                            .load(drawable)
                            .apply(options)
                            .into(viewHolder.getAppImage());

                }
            }


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // position is the value captured when this row was bound, not looked up
                        // again at click time.
                        listener.onItemClick(viewHolder, position);
                    }
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onItemLongClick(viewHolder, position);
                        // Returning true consumes the long press; with no listener, false leaves
                        // the event unconsumed.
                        return true;
                    } else return false;
                }
            });

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_app_list, parent, false);
        // Large screens fit 6 columns, others 5; 140 dp is the width taken off before dividing.
        int span_count = CommonMethods.isLargeScreen(context) ? 6 : 5;
        resizeView(view, span_count, 140);
        return new ExternalPlayerViewHolder(view);
    }


    // Makes the item a square that fits span_count columns across the screen width minus the margin
    public void resizeView(View v, int span_count, int marginIndp) {
        // Integer division truncates; for example, with a screen width of 1080 and dpToPx(140)
        // returning 280, (1080 - 280) / 5 = 160, giving a 160 by 160 cell.
        int width = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(marginIndp)) / span_count;
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = width;
    }

    public class ExternalPlayerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appImage;
        public final TextView appName;

        public ExternalPlayerViewHolder(View itemView) {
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

    /**
     * Returns null when no installed app has this package name; the exception is printed and not
     * rethrown, and onBindViewHolder then skips the icon load.
     */
    public final Drawable getAppIcon(String package_name) {
        PackageManager packageManager = context.getPackageManager();
        Drawable icon = null;
        try {
            icon = packageManager.getApplicationIcon(package_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;

    }

    /**
     * Both callbacks receive the holder and the position captured at bind time.
     */
    public interface ExternalPlayerListener {
        void onItemClick(ExternalPlayerViewHolder viewHolder, int pos);

        void onItemLongClick(ExternalPlayerViewHolder viewHolder, int pos);

    }


}
