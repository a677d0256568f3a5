/*
 * Builds the main menu grid, showing each item's icon and name and reporting clicks and focus
 * changes to an `OnMenuItemListener`. Binding loads the icon with Glide and picks one of two
 * background styles based on `isNewBg` and whether the device is a TV. It also plays a one-time
 * scale-in animation per new position, and the first time position 0 is bound it asks that item
 * for focus. Focus handling shares `currentFocusedView`, so only the last focused item stays
 * enlarged. TV devices inflate a separate row layout. Phones using the new background shrink the
 * icon after layout.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import app.helper.CommonMethods;
import app.helper.FocusScaleListener;

public class MenuAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ConnectionsAdapter";
    /**
     * Scale factors applied through `FocusScaleListener`. Items rest at 1.0 and the focused item
     * grows to 1.1, or 10% larger.
     */
    public static final float NORMAL_SCALE = 1.0f;
    public static final float FOCUSED_SCALE = 1.1f;
    public Context context;
    public List<MenuModel> menuItems;
    public OnMenuItemListener listener;
    public LayoutInflater inflater;
    /**
     * The pattern gives a two-digit day, an abbreviated month name in the US locale, and a
     * four-digit year, joined by hyphens.
     */
    public SimpleDateFormat expireDateFormat;
    /**
     * The item view last enlarged on gaining focus. Every focus event first resets it to normal
     * size.
     */
    public View currentFocusedView;
    public ImageView imageView;
    public boolean isNewBg = false;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Starts at -1, so position 0 is the first to animate. After that, only positions larger than
     * any already animated play the effect.
     */
    public int lastAnimatedPosition = -1;
    public View fl_menulayout;

    public MenuAdapter2(Context context, List<MenuModel> menuItems, OnMenuItemListener listener, boolean isNewBg, View fl_menulayout) {
        this.context = context;
        this.menuItems = menuItems;
        this.listener = listener;
        this.isNewBg = isNewBg;
        this.fl_menulayout = fl_menulayout;
        this.inflater = LayoutInflater.from(context);
        this.expireDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        remoteConfig = MyApplication.getRemoteConfig();
    }


    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Scales the view from nothing to full size around its centre. Positions reached again by
     * scrolling back are at or below `lastAnimatedPosition`, so they skip the animation.
     */
    private void playEntryAnimation(View viewToAnimate, int position) {
        if (position > lastAnimatedPosition) {
            Animation anim = new ScaleAnimation(
                    0f, 1f, // Start and end values for the X axis scaling
                    0f, 1f, // Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling

            // `nextInt(501)` has an exclusive upper bound, so each duration is between 0 and 500
            // ms inclusive. Items therefore pop in at uneven speeds.
            anim.setDuration(new Random().nextInt(501)); // Random duration between 0 and 500ms
            viewToAnimate.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }

    /**
     * The first bind of position 0 clears this flag and requests focus. Later binds of that
     * position leave focus alone unless the owner sets the flag back to true.
     */
    public boolean initialFocusPending = true;

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof MenuViewHolder) {
            final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            playEntryAnimation(menuViewHolder.itemView, position);

            MenuModel menuModel = menuItems.get(position);
            menuViewHolder.nameText.setText(menuModel.getMenuName());
            menuViewHolder.nameText.setSelected(true);


            // This adapter always shows the main layout and hides the plus layout and default
            // image.
            menuViewHolder.plusLayout.setVisibility(View.GONE);
            menuViewHolder.mainLayout.setVisibility(View.VISIBLE);
            menuViewHolder.mediaImage.setFocusable(true);
            Glide.with(context).load(menuModel.getMenuIcon()).fitCenter().into(menuViewHolder.mediaImage);
            if (isNewBg) {
                // `SRC_IN` keeps the icon's shape and alpha but paints it solid black, so it stays
                // visible against the new background.
                menuViewHolder.mediaImage.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
            }

            if (isNewBg) {
                // With the new style, the artwork goes into the separate `iv_bg` image view.
                // Otherwise that view is hidden, and the dashboard drawable becomes the main
                // layout's background. In that branch the ternary always yields
                // `bg_dashboard_live`.
                menuViewHolder.background.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_thirteenbg).into(menuViewHolder.background);
            } else {
                menuViewHolder.background.setVisibility(View.GONE);
                menuViewHolder.mainLayout.setBackground(ContextCompat.getDrawable(context, isNewBg ? R.drawable.ic_thirteenbg : R.drawable.bg_dashboard_live));
            }

            if (isNewBg) {
                // On TV devices the new style is applied differently. It overrides the step above
                // by hiding `iv_bg` and setting `ic_thirteenbg` directly as the main layout's
                // background.
                if (CommonMethods.isTvDevice(context)) {
                    menuViewHolder.background.setVisibility(View.GONE);
                    menuViewHolder.mainLayout.setBackground(ContextCompat.getDrawable(context, isNewBg ? R.drawable.ic_thirteenbg : R.drawable.bg_dashboard_live));
                }

            }
            menuViewHolder.defaultImage.setVisibility(View.GONE);

            // Clicks on either the item view or its main layout call the same `onItemClick`, using
            // the position captured at bind time.
            menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(menuViewHolder, position);
                    }
                }
            });
            menuViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(menuViewHolder, position);
                    }
                }
            });

            if (initialFocusPending && position == 0) {
                initialFocusPending = false;
                menuViewHolder.itemView.requestFocus();
            }


            // The listener is told first, then the scaling runs. When focus moves from A to B, A's
            // loss resets A to 1.0. B's gain resets the tracked view again, records B, and scales
            // B to 1.1.
            menuViewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (listener != null) {
                        listener.onItemFocusChanged(menuViewHolder, position, hasFocus);
                    }

                    // If there's a currently focused view, scale it back to normal size
                    if (currentFocusedView != null) {
                        FocusScaleListener.setScaleX(currentFocusedView, NORMAL_SCALE);
                        FocusScaleListener.setScaleY(currentFocusedView, NORMAL_SCALE);
                    }

                    if (hasFocus) {
                        // Save the focused view and scale it up
                        currentFocusedView = menuViewHolder.itemView;
                        FocusScaleListener.setScaleX(currentFocusedView, FOCUSED_SCALE);
                        FocusScaleListener.setScaleY(currentFocusedView, FOCUSED_SCALE);
                    }
                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TV devices get their own row layout. Both layouts must contain every id that
        // `MenuViewHolder` looks up.
        View view = inflater.inflate(CommonMethods.isTvDevice(context) ? R.layout.cardview_menulistitem_tv : R.layout.cardview_menulistitem, parent, false);
        CommonMethods.isTvDevice(context);
        return new MenuViewHolder(view);
    }

    /**
     * Inner class, so its constructor reads the adapter's current `isNewBg` when each holder is
     * created.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mediaImage;
        public final ImageView background;
        public final ImageView smallMediaImage;
        public final ImageView defaultImage;
        public final LinearLayout bottomLayout;
        public final LinearLayout plusLayout;
        public final LinearLayout mainLayout;
        public final TextView nameText;
        public final TextView expireDateText;
        public final TextView urlText;

        public MenuViewHolder(View v) {
            super(v);
            mediaImage = v.findViewById(R.id.media_image);
            background = v.findViewById(R.id.iv_bg);
            smallMediaImage = v.findViewById(R.id.media_image_s);
            defaultImage = v.findViewById(R.id.iv_default);
            bottomLayout = v.findViewById(R.id.linear_bottom);
            plusLayout = v.findViewById(R.id.ll_main_plus);
            mainLayout = v.findViewById(R.id.ll_main);
            nameText = v.findViewById(R.id.text_name);
            expireDateText = v.findViewById(R.id.text_expire_date);
            urlText = v.findViewById(R.id.text_url);

            // `post` delays the resize until after layout, because before that `getWidth` and
            // `getHeight` return 0.
            if (!CommonMethods.isTvDevice(v.getContext()) && isNewBg) {

                mediaImage.setPadding(5, 5, 5, 5);

                // Shrink the image once it has been laid out
                mediaImage.post(() -> adjustImageSize());

            }
        }

        /**
         * Sets the layout size to the measured size minus 15 px on each axis. For example, a
         * 100x80 image becomes 85x65. The 5 px padding set above applies inside that smaller box.
         */
        public final void adjustImageSize() {

            ViewGroup.LayoutParams layoutParams = mediaImage.getLayoutParams();
            int imageViewHeight = mediaImage.getHeight();
            int imageViewWidth = mediaImage.getWidth();

            layoutParams.height = imageViewHeight - 15;
            layoutParams.width = imageViewWidth - 15;
            mediaImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only `onItemClick` and `onItemFocusChanged` are called from this adapter's handlers.
     */
    public interface OnMenuItemListener {
        void onItemSelected(MenuViewHolder holder, int position);

        void onItemFocusChanged(MenuViewHolder holder, int position, boolean isFocused);

        void onItemClick(MenuViewHolder holder, int position);
    }

    /**
     * Fits six items across the menu container, after removing a 15 dp margin converted to pixels.
     * For example, if the container is 1200 px wide and the margin is 45 px, (1200 - 45) / 6 gives
     * 192 after integer division. For a 400 px tall container, the height becomes 370.
     */
    private void sizeItemToLayout(View v, View fl_menulayout) {
        int width = fl_menulayout.getWidth();
        int margin = UtilMethods.dpToPx(15);
        v.getLayoutParams().width = (width - margin) / 6;
        v.getLayoutParams().height = fl_menulayout.getHeight() - 30;
    }
}
