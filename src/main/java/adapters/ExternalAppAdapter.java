/*
 * Shows external player apps from a list of ExternalAppModel in a RecyclerView. Each card holds
 * the app's name, its installed icon and an add or remove marker. Icons come from the
 * PackageManager by package name and are drawn through Glide, with a default player image as
 * placeholder. The constructor's position picks which card asks for focus when bound. Taps and
 * long presses go to ExternalAppClickListener with the holder and the bound position.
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
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class ExternalAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ExternalAppModel> apps;
    public LayoutInflater inflater;
    public ExternalAppClickListener listener;
    public int selectedPosition = -1;
    /**
     * Index of the row whose card calls requestFocus when bound; set only by the constructor.
     */
    public int focusPosition;
    public boolean isFocused = false;
    public ExternalAppViewHolder cachedHolder;
    public ExternalAppViewHolder recycledHolder;
    public static final String TAG = "AppListNewAdapter";

    public ExternalAppAdapter(Context c, List<ExternalAppModel> list, ExternalAppClickListener listener, int position) {
        context = c;
        apps = list;
        focusPosition = position;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Returns null when the package is not installed, after printing the lookup error, so callers
     * must check the result.
     */
    private Drawable getAppIcon(String package_name) {
        PackageManager packageManager = context.getPackageManager();
        Drawable icon = null;
        try {
            icon = packageManager.getApplicationIcon(package_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders come only from onCreateViewHolder, so this check passes for every row.
        if (holder instanceof ExternalAppViewHolder) {
            final ExternalAppViewHolder externalAppHolder = (ExternalAppViewHolder) holder;
            ExternalAppModel item = apps.get(position);

            ExternalAppViewHolder.getAppName(externalAppHolder).setText(item.getPlayer_name());

            // If there is no package name or no installed icon, the Glide load is skipped for this
            // row.
            Glide.with(context).clear(ExternalAppViewHolder.getAppImage(externalAppHolder));
            ExternalAppViewHolder.getAppImage(externalAppHolder).setImageResource(R.drawable.default_external_player_icon);
            if (item.getPlayer_package_name() != null) {
                Drawable icon = getAppIcon(item.getPlayer_package_name());
                if (icon != null) {
                    // The placeholder shows while Glide loads the drawable, and the error image
                    // replaces it if loading fails.
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.default_external_player_icon);
                    options.error(R.drawable.default_external_player_icon);

                    Glide.with(context)
                            .load(icon)
                            .apply(options)
                            .into(ExternalAppViewHolder.getAppImage(externalAppHolder));
                }
            }

            // Focus is requested only when the matching row binds, so a focus position outside the
            // list, such as a negative one, never takes focus.
            if (position == focusPosition) externalAppHolder.itemView.requestFocus();

            // Compares the flag text to "true" ignoring case. "TRUE" shows the remove icon, and
            // any other text shows the add icon.
            if (item.getIsadded().equalsIgnoreCase("true")) {
                Glide.with(context).load(R.drawable.ic_baseline_remove_circle_outline_24).into(ExternalAppViewHolder.getAddRemoveIcon(externalAppHolder));
            } else {
                Glide.with(context).load(R.drawable.ic_round_add_circle_outline_24).into(ExternalAppViewHolder.getAddRemoveIcon(externalAppHolder));
            }

            // Passes the position from this bind to the listener.
            externalAppHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(externalAppHolder, position);
                }
            });


            // Returning true when a listener exists consumes the long press, so no click follows.
            // Without a listener, false leaves the press to the view.
            externalAppHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onItemLongClick(externalAppHolder, position);
                        return true;
                    } else {
                        return false;
                    }
                }
            });


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cardview_app_list_new, parent, false);
        return new ExternalAppViewHolder(v);
    }


    public class ExternalAppViewHolder extends RecyclerView.ViewHolder {
        public final TextView appName;
        public final ImageView appImage;
        public final ImageView addRemoveIcon;

        public ExternalAppViewHolder(View itemView) {
            super(itemView);
            appImage = itemView.findViewById(R.id.app_image);
            addRemoveIcon = itemView.findViewById(R.id.ivaddedremoved);
            appName = itemView.findViewById(R.id.app_name);
        }

        public static ImageView getAddRemoveIcon(ExternalAppViewHolder externalAppHolder) {
            return externalAppHolder.addRemoveIcon;
        }

        public static TextView getAppName(ExternalAppViewHolder externalAppHolder) {
            return externalAppHolder.appName;
        }

        public static ImageView getAppImage(ExternalAppViewHolder externalAppHolder) {
            return externalAppHolder.appImage;
        }
    }


    /**
     * Makes a square card. The side is the screen width from UtilMethods, minus the margin
     * converted from dp to px, divided by col. For example, a width of 1080 px, a margin of 40 px
     * and col 4 give (1080 - 40) / 4 = 260 px for both sides. The view must already have layout
     * params, and col 0 throws ArithmeticException.
     */
    public void setItemSize(View itemView, int col, int margin) {
        int widthInDp = UtilMethods.getScreenWidth(context);
        int height = (widthInDp - UtilMethods.dpToPx(margin)) / col;
        itemView.getLayoutParams().width = height;
        itemView.getLayoutParams().height = height;
    }


    public interface ExternalAppClickListener {
        void onItemLongClick(ExternalAppViewHolder holder, int position);

        void onItemClick(ExternalAppViewHolder holder, int position);
    }
}
