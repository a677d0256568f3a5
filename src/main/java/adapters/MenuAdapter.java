/*
 * Shows a row of menu icons in a RecyclerView, loading each MenuModel's icon with Glide and
 * passing clicks and focus changes to a MenuListener. Binding plays a pop-in scale animation once
 * for each new position and gives focus to the first item a single time. It also records the
 * focused item view in focusedView so the next focus change can reset its scale. The list is read
 * directly, so the caller must notify the adapter after changing it.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

import app.helper.CommonMethods;
import app.helper.FocusScaleListener;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ConnectionsAdapter";
    public Context context;
    public List<MenuModel> menuItems;
    public LayoutInflater inflater;
    public ImageView iconView;
    public MenuAdapter.MenuListener listener;
    public boolean isNewBg = false;
    public SimpleDateFormat dateFormat;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public View menuLayout;
    /**
     * True until position 0 is first bound. It is cleared there so later rebinds of the first
     * item, for example after scrolling back, do not take focus again.
     */
    public boolean pendingInitialFocus = true;
    /**
     * Highest position that has played the bind animation. The value -1 means none has, so
     * position 0 animates on its first bind.
     */
    public int lastAnimatedPosition = -1;

    /**
     * The list is kept by reference, not copied, so getItemCount and binding see later changes the
     * caller makes to it.
     */
    public MenuAdapter(
            Context context, List<MenuModel> items, MenuAdapter.MenuListener listener, boolean isnewbg, View fl_menulayout
    ) {
        this.context = context;
        menuItems = items;
        this.listener = listener;
        isNewBg = isnewbg;
        menuLayout = fl_menulayout;

        this.inflater = LayoutInflater.from(context);
        this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        remoteConfig = MyApplication.getRemoteConfig();

    }

    /**
     * Both values are 1.0, so the focus handler's scale calls leave focused and unfocused items
     * the same size.
     */
    public static final float FOCUS_SCALE = 1.0f;
    public static final float DEFAULT_SCALE = 1.0f;

    /**
     * The item view that last gained focus. It is not cleared when focus is lost, so it may still
     * point at a view that no longer has focus.
     */
    public View focusedView;

    /**
     * Splits the container width, less 15 dp, into six equal columns and makes the item 30 raw
     * pixels shorter than the container. For example, a 1215 px wide container where 15 dp is 30
     * px gives (1215 - 30) / 6 = 197 px. The container must already be laid out, or its size reads
     * as 0.
     */
    private void resizeItem(View v, View fl_menulayout) {
        int itemWidth = fl_menulayout.getWidth();
        int horizontalMargin = UtilMethods.dpToPx(15);
        v.getLayoutParams().width = (itemWidth - horizontalMargin) / 6;
        v.getLayoutParams().height = (fl_menulayout.getHeight() - 30);
    }


    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.text_name);
        }

        public static ImageView getIcon(MenuViewHolder holder) {
            return holder.icon;
        }

    }

    /**
     * Callbacks receive the holder and the position captured when that item was last bound.
     */
    public interface MenuListener {
        void onItemClick(MenuViewHolder holder, int position);

        void onItemFocusChange(MenuViewHolder holder, int position, boolean hasFocus);

        void onItemSelected(MenuViewHolder holder, int position);
    }


    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof MenuAdapter.MenuViewHolder) {
            MenuAdapter.MenuViewHolder menuHolder = (MenuAdapter.MenuViewHolder) holder;
            // Runs on every bind but only animates positions beyond lastAnimatedPosition.
            animateItem(menuHolder.itemView, position);

            MenuModel currentItem = menuItems.get(position);

            menuHolder.icon.setSelected(true);
            // Glide loads the image asynchronously and replaces any image left from an earlier
            // binding of this recycled view.
            Glide.with(context).load(currentItem.getMenuIcon()).into(menuHolder.icon);

            // Replaces the click listener from any earlier binding. The position is fixed at bind
            // time, so it goes stale if items move without a rebind.
            menuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(menuHolder, position);
                }
            });

            // Request initial focus on the first item
            if (pendingInitialFocus && position == 0) {
                pendingInitialFocus = false;
                menuHolder.itemView.requestFocus();
            }

            menuHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // The listener is told first, before any view's scale changes.
                    if (listener != null) listener.onItemFocusChange(menuHolder, position, hasFocus);

                    // Reset the scale of the previously focused view
                    if (MenuAdapter.getFocusedView(MenuAdapter.this) != null) {
                        FocusScaleListener.setScaleX(MenuAdapter.getFocusedView(MenuAdapter.this), DEFAULT_SCALE);
                        FocusScaleListener.setScaleY(MenuAdapter.getFocusedView(MenuAdapter.this), DEFAULT_SCALE);
                    }

                    if (hasFocus) {
                        // Set new focused view
                        MenuAdapter.setFocusedView(MenuAdapter.this, menuHolder.itemView);
                        FocusScaleListener.setScaleX(MenuAdapter.getFocusedView(MenuAdapter.this), FOCUS_SCALE);
                        FocusScaleListener.setScaleY(MenuAdapter.getFocusedView(MenuAdapter.this), FOCUS_SCALE);
                    }
                }
            });
        }
    }

    public static void setFocusedView(MenuAdapter instance, View focusedView) {
        instance.focusedView = focusedView;
    }

    public static View getFocusedView(MenuAdapter instance) {
        return instance.focusedView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.card_view_menu_list_item_16, parent, false);
        CommonMethods.isTablet(context);
        return new MenuAdapter.MenuViewHolder(view);
    }

    /**
     * Scales the view from zero to full size about its centre. Example: binding positions 0 to 5
     * animates each once and leaves lastAnimatedPosition at 5. Rebinding position 2 after
     * scrolling back plays nothing, while position 6 will still animate.
     */
    public final void animateItem(View viewToAnimate, int position) {
        if (position > lastAnimatedPosition) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives a duration from 0 to 500 ms inclusive, so items appear with
            // staggered, random timing.
            anim.setDuration(new Random().nextInt(501));
            viewToAnimate.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }


}
