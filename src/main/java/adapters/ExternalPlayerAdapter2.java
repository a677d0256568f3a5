/*
 * Shows a list of ExternalPlayerModel entries as cards with each player's name, package name and
 * installed app icon, and passes focus, click and long-click events on each card to an
 * ExternalPlayerListener. onCreateViewHolder inflates the card layout into an
 * ExternalPlayerViewHolder, and onBindViewHolder fills it and attaches listeners that capture the
 * position it was bound at. The adapter also tracks which holder has focus, setting it on gain and
 * clearing it on loss. The list is kept as passed in, so the caller must notify the adapter before
 * a change to it shows.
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
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class ExternalPlayerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ExternalPlayerModel> players;
    private ExternalPlayerListener listener;

    private int selectedPosition = -1;
    private boolean focused = false;

    /**
     * focusedHolder is kept by the focus listener set in onBindViewHolder: it points at the card
     * that has focus and is null when no card does.
     */
    private ExternalPlayerViewHolder boundHolder, focusedHolder;

    public ExternalPlayerAdapter2(Context context, List<ExternalPlayerModel> players, ExternalPlayerListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Each callback gets the holder and the position it had when bound. When the adapter's
     * listener is null, events are dropped and long presses are left unconsumed.
     */
    public interface ExternalPlayerListener {
        public void onItemClick(ExternalPlayerViewHolder holder, int pos);
        public void onFocusChanged(ExternalPlayerViewHolder holder, int pos, boolean focused);
        public void onItemLongClick(ExternalPlayerViewHolder holder, int pos);
    }

    /**
     * Asks PackageManager for the icon of an installed package. An unknown package prints the
     * stack trace and yields null, which tells the caller to skip loading an icon.
     */
    private Drawable getAppIcon(String package_name) {

        PackageManager packageManager = context.getPackageManager();
        Drawable appIcon = null;
        try {
            appIcon = packageManager.getApplicationIcon(package_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appIcon;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderR, int position) {
        if (holderR instanceof ExternalPlayerViewHolder) {

            ExternalPlayerViewHolder holder = (ExternalPlayerViewHolder) holderR;

            final ExternalPlayerModel player_model = players.get(position);

            int pos = position;

            holder.getName().setText(player_model.getPlayer_name());
            holder.getPackageName().setText(player_model.getPlayer_package_name());

            final ExternalPlayerViewHolder playerHolder = holder;

            // With a null package name or a package that is not installed, the icon view shows the
            // default player icon.
            Glide.with(context).clear(playerHolder.getIcon());
            playerHolder.getIcon().setImageResource(R.drawable.default_external_player_icon);
            if (player_model.getPlayer_package_name() != null) {

                Drawable appIcon = getAppIcon(player_model.getPlayer_package_name());
                if (appIcon != null) {

                    // Glide shows the default player icon while the drawable loads and again if
                    // loading fails.
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.default_external_player_icon);
                    options.error(R.drawable.default_external_player_icon);

                    Glide.with(context)
                            .load(appIcon)
                            .apply(options)
                            .into(playerHolder.getIcon());
                }

            }

            // On gain the holder is stored before the listener is called. On loss the listener is
            // called first and the field is cleared after, so focusedHolder still points at this
            // holder during the loss callback.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        focusedHolder = playerHolder;
                        if (listener != null) {
                            listener.onFocusChanged(focusedHolder, pos, true);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFocusChanged(playerHolder, pos, false);
                        }
                        focusedHolder = null;
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(playerHolder, pos);
                    }
                }
            });

            // Returns true, marking the long press as consumed, only when a listener has handled
            // it. With no listener it returns false and leaves the press unconsumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onItemLongClick(playerHolder, pos);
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
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed
        // only so the card gets its layout params.
        View v = inflater.inflate(R.layout.cardview_external_player, parent, false);
        return new ExternalPlayerAdapter2.ExternalPlayerViewHolder(v);
    }

    /**
     * The three view lookups run once per inflated card and are reused every time the holder is
     * bound again.
     */
    public class ExternalPlayerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name, packageName;

        public ExternalPlayerViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.app_image);
            name = itemView.findViewById(R.id.app_name);
            packageName = itemView.findViewById(R.id.app_package_name);
        }

        public TextView getPackageName() {
            return packageName;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getName() {
            return name;
        }
    }

}
