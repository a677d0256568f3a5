/*
 * Shows menu entries as cards, each with the entry's name and an icon loaded by Glide, and passes
 * clicks and focus changes to an ItemListener along with the bound position. onCreateViewHolder
 * sizes each card once, from the measured width of the menu layout given to the constructor, so
 * that layout should be measured before the list creates holders. All holders share one
 * focusedView. When a card gains focus, the card that had focus before is shrunk back to normal
 * scale, and then the new one is recorded and enlarged, so this path leaves at most one card
 * enlarged.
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

import app.helper.CommonMethods;
import app.helper.FocusScaleListener;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ConnectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "ConnectionsAdapter";
    /**
     * Scale factors for card focus: a focused card is drawn 4% larger in both directions, and 1
     * restores its normal size.
     */
    private final static float SCALE_NORMAL = 1f, SCALE_FOCUSED = 1.04f;
    private boolean newBackground=false;
    private List<MenuModel> menuList;
    private Context context;
    private ItemListener listener;
    private LayoutInflater inflater;
    private View menuLayout;
    /**
     * The card that most recently gained focus, shared by every holder's focus listener. It is not
     * cleared when focus leaves; it is only reset to normal scale on the next focus change.
     */
    private View focusedView;
    private SimpleDateFormat dateFormat;
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    boolean isEnabled=true;
    private int selectedPosition=-1;
    private ImageView imageView;

    /**
     * newBackground is read later by each MenuViewHolder constructor. fl_menulayout is kept so
     * that every card onCreateViewHolder inflates can be sized from it.
     */
    public ConnectionsAdapter(Context context, List<MenuModel> menuList, ItemListener listener,boolean newBackground,View fl_menulayout) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
        this.newBackground=newBackground;
        this.menuLayout = fl_menulayout;
        inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        remoteConfig = MyApplication.getRemoteConfig();
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    // no item animation is applied
    private void animate(View viewToAnimate, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof MenuViewHolder) {
            final MenuViewHolder menuHolder = (MenuViewHolder) holder;
            //set animation
            animate(menuHolder.itemView, position);
            //get menu model
            final MenuModel model = menuList.get(position);
            //set name
            menuHolder.getNameText().setText(model.getMenuName());
            // Marks the name view as selected, which a TextView needs before it will run a marquee
            // scroll for text too long to fit.
            menuHolder.getNameText().setSelected(true);
            // Holders are recycled, so each bind sets these visibility and focus states again
            // instead of relying on what an earlier item left behind.
            menuHolder.getPlusLayout().setVisibility(View.GONE);
            menuHolder.getMainLayout().setVisibility(View.VISIBLE);
            menuHolder.getMediaImage().setFocusable(true);

            ((RequestBuilder) Glide.with(context)
                    .load(model.getMenuIcon()).fitCenter()).into(menuHolder.getMediaImage());
            // hide default image
            menuHolder.getDefaultImage().setVisibility(View.GONE);
            //adapter on click event
            menuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(menuHolder, position);
                }
            });
            // Setting a listener makes the inner layout clickable, so taps on it reach this
            // listener instead of the item view's. Both listeners report the same holder and
            // position.
            menuHolder.getMainLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(menuHolder, position);
                }
            });

            //adapter on focus change event
            menuHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (listener != null)
                        listener.onItemFocusChange(menuHolder, position, hasFocus);
                    if (focusedView != null) {
                        FocusScaleListener.setScaleX(focusedView, SCALE_NORMAL);
                        FocusScaleListener.setScaleY(focusedView, SCALE_NORMAL);
                    }
                    if (hasFocus) {
                        setFocusedView(ConnectionsAdapter.this, menuHolder.itemView);
                        FocusScaleListener.setScaleX(focusedView, SCALE_FOCUSED);
                        FocusScaleListener.setScaleY(focusedView, SCALE_FOCUSED);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (CommonMethods.isTv(context)) {
            layoutId = R.layout.cardview_menulistitem_tv_18;
        } else {
            layoutId = R.layout.cardview_menulistitem18;
        }
        View view=inflater.inflate(layoutId, parent, false);
        // Sizing happens once per created holder, not on each bind, so a card keeps the size
        // computed from the menu layout's measurement at the time it was inflated.
        resizeCard(view,menuLayout);
        return new MenuViewHolder(view);
    }

    // sizes the card to a seventh of the menu layout width
    private void resizeCard(View v,View fl_menulayout) {
        Log.e(TAG, "resizecard: m->" + fl_menulayout.getMeasuredWidth());
        Log.e(TAG, "resizecard: w->" + fl_menulayout.getWidth());
        int measuredWidth = fl_menulayout.getMeasuredWidth();
        int dimenspx = UtilMethods.dpToPx(1);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Example: a measured width of 1080 px with dpToPx(1) returning 3 gives 1077 / 7 = 153
        // after integer division, so the card becomes 123 px wide and 73 px high.
        int maxwidth = ((measuredWidth-dimenspx)/7);
        layoutParams.width =  maxwidth - 30;
        v.getLayoutParams().height = maxwidth - 80;
    }

    /**
     * Stores the focused card on the given adapter. It is called from inside the anonymous focus
     * listener, where plain this refers to the listener, not the adapter.
     */
    private static void setFocusedView(ConnectionsAdapter adapter, View view) {
        adapter.focusedView = view;
    }

    /**
     * Callbacks a host implements to react to cards. This adapter calls onItemClick for taps and
     * onItemFocusChange on every focus gain or loss.
     */
    public interface ItemListener {
        void onItemClick(MenuViewHolder v, int position);
        void onItemLongClick(MenuViewHolder v, int position);
        void onItemFocusChange(MenuViewHolder v, int position, boolean hasFocus);
    }

    /**
     * Declared as an inner class so its constructor can read the adapter's newBackground flag.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mediaImage, background,mediaImageSmall, defaultImage;
        private final LinearLayout bottomLayout, plusLayout, mainLayout;
        private final TextView nameText, expireDateText, urlText;

        MenuViewHolder(View itemView) {
            super(itemView);
            mediaImage = itemView.findViewById(R.id.media_image);
            background = itemView.findViewById(R.id.iv_bg);
            mediaImageSmall = itemView.findViewById(R.id.media_image_s);
            defaultImage = itemView.findViewById(R.id.iv_default);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            plusLayout = itemView.findViewById(R.id.ll_main_plus);
            mainLayout = itemView.findViewById(R.id.ll_main);
            nameText = itemView.findViewById(R.id.text_name);
            expireDateText = itemView.findViewById(R.id.text_expire_date);
            urlText = itemView.findViewById(R.id.text_url);
            // On non-TV devices with newBackground set, the icon gets 5 px of padding on every
            // side and is shrunk after layout. TV cards keep the sizing from their layout.
            if (!CommonMethods.isTv(itemView.getContext())){
                if (newBackground) {
                    mediaImage.setPadding(5,5,5,5);
                    // Posting defers resizeImage until after the view has been laid out, when
                    // getWidth and getHeight return real sizes instead of 0.
                    mediaImage.post(() -> this.resizeImage());
                }
            }

        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public TextView getNameText() {
            return nameText;
        }

        public LinearLayout getMainLayout() {
            return mainLayout;
        }

        public ImageView getDefaultImage() {
            return defaultImage;
        }

        public LinearLayout getPlusLayout() {
            return plusLayout;
        }
        /**
         * Shrinks the icon by 15 px in each dimension from its laid-out size; for example, 200 by
         * 150 px becomes 185 by 135 px.
         */
        private void resizeImage() {
            ViewGroup.LayoutParams layoutParams = mediaImage.getLayoutParams();
            int mHeight = mediaImage.getHeight();
            int mWidth = mediaImage.getWidth();
            layoutParams.height = mHeight - 15;
            layoutParams.width = mWidth - 15;
        }
    }
}
