/*
 * Shows external player apps in a horizontal RecyclerView row, sizing each card from the height
 * and width given to the constructor. onCreateViewHolder inflates a card and sizes it with
 * setItemLayout before wrapping it in a holder. onBindViewHolder fills the name and icon from the
 * ExternalAppModel at that position. It also sends focus, click and long-press events to
 * HorizontalAppListener. Every position reports its own view type, so RecyclerView reuses a holder
 * only for the position it was made for.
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

import app.helper.CommonMethods;
import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class HorizontalAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ExternalAppModel> apps;
    public LayoutInflater inflater;
    /**
     * Card height in px, taken from the constructor's i and applied unchanged by setItemLayout.
     */
    public int height=0;
    /**
     * Total row width in px, from the constructor's j; setItemLayout divides it among the columns.
     */
    public int width=0;
    public HorizontalAppListener listener;
    public int selectedPosition = -1;
    public boolean isFocused = false;
    public HorizontalAppViewHolder cachedHolder;
    public HorizontalAppViewHolder recycledHolder;

    public HorizontalAppAdapter(Context c, List<ExternalAppModel> list, HorizontalAppListener listener, int itemHeight,int itemWidth) {
        context = c;
        apps = list;
        height = itemHeight;
        width = itemWidth;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Returns null and prints the error when the package is not installed; the caller then skips
     * the Glide load.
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

    /**
     * Ids equal positions, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position serves as the view type, so each row has its own pool and a holder made for one
     * position is not rebound to another. onCreateViewHolder ignores the value and inflates the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HorizontalAppViewHolder) {
            final HorizontalAppViewHolder hAppViewHolder = (HorizontalAppViewHolder) holder;
            ExternalAppModel model = apps.get(position);

            HorizontalAppViewHolder.getAppName(hAppViewHolder).setText(model.getPlayer_name());
            // Marks the name view as selected, which TextView needs before marquee scrolling runs
            // when its layout uses that ellipsize mode.
            HorizontalAppViewHolder.getAppName(hAppViewHolder).setSelected(true);
            if (model.getPlayer_package_name() != null) {
                Drawable icon = getAppIcon(model.getPlayer_package_name());
                if (icon != null) {
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.default_external_player_icon);
                    options.error(R.drawable.default_external_player_icon);

                    Glide.with(context)
                            .load(icon)
                            .apply(options)
                            .into(HorizontalAppViewHolder.getAppImage(hAppViewHolder));
                }
            }

            // Only gaining focus calls back, with the position from this bind; losing focus
            // reports nothing.
            hAppViewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        if (listener != null){
                            listener.onItemFocus(hAppViewHolder,position);
                        }
                    }
                }
            });

            hAppViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(hAppViewHolder, position);
                }
            });


            // Returning true when a listener exists consumes the long press, so no click follows.
            // Without a listener, false leaves it to the view.
            hAppViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onItemLongClick(hAppViewHolder, position);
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
        // Sizing runs once per card, not on each bind, because the size depends only on the
        // constructor values and the device type. Inflating with the parent supplies the layout
        // params that setItemLayout writes to.
        View v = inflater.inflate(R.layout.cardview_app_list_horizontal, parent, false);
        setItemLayout(v);
        return new HorizontalAppViewHolder(v);
    }

    public class HorizontalAppViewHolder extends RecyclerView.ViewHolder {
        public final TextView appName;
        public final ImageView appImage;
        public final View parentLayout;

        public HorizontalAppViewHolder(View itemView) {
            super(itemView);
            appImage = itemView.findViewById(R.id.app_image);
            appName = itemView.findViewById(R.id.app_name);
            parentLayout = itemView.findViewById(R.id.parent_app_list);
        }

        public static TextView getAppName(HorizontalAppViewHolder hAppHolder) {
            return hAppHolder.appName;
        }

        public static ImageView getAppImage(HorizontalAppViewHolder hAppHolder) {
            return hAppHolder.appImage;
        }
    }



    /**
     * Each card's width is (width - dpToPx(10)) / col, with col 4 or 6 from
     * CommonMethods.isTablet. For example, a width of 1080 px with 10 dp as 30 px and col 4 gives
     * 1050 / 4 = 262 px; integer division drops the remainder. On a tablet, col 6 gives 175 px.
     * The height is copied from the constructor value.
     */
    public final void setItemLayout(View itemView) {
        itemView.getLayoutParams();
        // tablets show six columns, other devices four
        boolean landscape = CommonMethods.isTablet(context);
        int col = 4;
        if (landscape) col = 6;

        itemView.getLayoutParams().width = (width - UtilMethods.dpToPx(10)) / col;
        itemView.getLayoutParams().height = height;
    }


    /**
     * Makes a square card: (screen width - margin in px) / col. For example, (1080 - 40) / 4 = 260
     * px. The view must already have layout params, and col 0 throws ArithmeticException.
     */
    public void setItemSize(View itemView, int col, int margin) {
        int widthInDp = UtilMethods.getScreenWidth(context);
        int height = (widthInDp - UtilMethods.dpToPx(margin)) / col;
        itemView.getLayoutParams().width = height;
        itemView.getLayoutParams().height = height;
    }


    /**
     * onItemFocus fires on focus gain, onItemClick on a tap and onItemLongClick on a long press.
     * Each gets the holder and the position from its last bind.
     */
    public interface HorizontalAppListener {
        void onItemFocus(HorizontalAppViewHolder holder, int position);
        void onItemClick(HorizontalAppViewHolder holder, int position);
        void onItemLongClick(HorizontalAppViewHolder holder, int position);
    }
}
