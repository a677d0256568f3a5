/*
 * Binds a list of MenuModel entries to popup menu cards and passes taps to a
 * MenuItemClickListener. Each card gets the fixed checkbox drawable as its icon and the menu name
 * as its label. The container's selected state follows the model's isMenuShown flag. The first
 * card at position 0 takes focus once, on its first bind only. View holders are created
 * non-recyclable, so every card keeps its own inflated view.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.MenuModel;

import java.util.ArrayList;

public class MenuSelectionPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "MenuSelectionPopupAdp";

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<MenuModel> items;
    /**
     * Guards the one-time focus request. Once it is true, later rebinds of position 0 never call
     * requestFocus again, so a refresh does not pull focus back to the top.
     */
    public boolean firstItemFocused = false;

    public MenuSelectionPopupAdapter(Context context, ArrayList<MenuModel> categories, MenuItemClickListener itemClickListener) {
        this.context = context;
        this.items = categories;
        this.listener = itemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MenuViewHolder) {
            final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            // The model is looked up by the holder's absolute position at bind time, not by the
            // position argument.
            MenuModel menu = items.get(holder.getAbsoluteAdapterPosition());

            menuViewHolder.getIcon().setImageResource(R.drawable.latest_checkbox);
            menuViewHolder.getText().setText(menu.getMenuName());

            menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than captured at bind time.
                    // The listener therefore gets the holder's current index, or NO_POSITION if it
                    // has been detached from the adapter.
                    if (listener != null)
                        listener.onItemClick(menuViewHolder, holder.getAbsoluteAdapterPosition());
                }
            });

            if (position == 0 && !firstItemFocused) {
                firstItemFocused = true;
                menuViewHolder.itemView.requestFocus();
            }

            // This runs on every bind, so changing isMenuShown and rebinding updates the
            // highlight.
            menuViewHolder.getContainer().setSelected(menu.isMenuShown());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View card = inflater.inflate(R.layout.cardview_menu_selection_popup_layout, parent, false);
        return new MenuViewHolder(card);
    }


    /**
     * Assigned in the constructor and public, so it can be replaced later. When it is null, taps
     * are ignored.
     */
    public MenuItemClickListener listener;

    public interface MenuItemClickListener {
        void onItemClick(MenuViewHolder vh, int position);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView itemText;
        public final ImageView itemImage;
        public final LinearLayout container;
        public final ImageView icon;

        public MenuViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.text_popup_item);
            itemImage = itemView.findViewById(R.id.image_popup_item);
            container = itemView.findViewById(R.id.sf_linear);
            icon = itemView.findViewById(R.id.iv);
            // Non-recyclable holders are not put back in RecyclerView's shared pool. Cards that
            // scroll away are discarded and later ones are inflated afresh.
            setIsRecyclable(false);
        }

        private TextView getText() {
            return itemText;
        }

        private LinearLayout getContainer() {
            return container;
        }

        private ImageView getIcon() {
            return icon;
        }
    }
}
