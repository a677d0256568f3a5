/*
 * Shows app announcements as cards with a title, a scrollable short description and an image
 * loaded through Glide. Each card's height is fixed when its holder is created: two cards fill the
 * height of resizeTarget, or of the screen when it is null, less a 5 dp margin. Taps and long
 * presses are forwarded to an AnnouncementClickListener, together with the position captured when
 * the card was bound.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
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
import com.zalnotec.androidx.videoplayer.models.AppAnnouncementModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<AppAnnouncementModel> announcements;

    /**
     * Its measured height is read each time a card is created. The value is whatever the view's
     * most recent measure pass produced.
     */
    public View resizeTarget;
    public int selectedPosition = -1;
    public boolean sizeApplied = false;
    public AnnouncementViewHolder pendingHolder;
    public AnnouncementViewHolder cachedHolder;

    public AnnouncementAdapter(Context context, List<AppAnnouncementModel> announcements, AnnouncementClickListener itemClickListener, View resizeTarget) {
        this.context = context;
        this.announcements = announcements;
        this.listener = itemClickListener;
        this.resizeTarget = resizeTarget;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Captured once per bind and shared by both listeners below. A click therefore reports the
        // position the card had when it was last bound, not where it is at tap time.
        final int pos = holder.getAbsoluteAdapterPosition();
        if (holder instanceof AnnouncementViewHolder) {
            final AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
            AppAnnouncementModel data = announcements.get(pos);

            viewHolder.getName().setText(data.getTitle());
            viewHolder.getDescription().setText(data.getShortDescription());
            // Lets long descriptions scroll inside the text view. A new instance is attached on
            // each bind.
            viewHolder.getDescription().setMovementMethod(new ScrollingMovementMethod());
            // With a null image no Glide load starts, and the ImageView is cleared.
            if (data.getImage() != null) {
                RequestOptions options = new RequestOptions();
                // The same drawable serves as the loading placeholder and as the failure image.
                options.placeholder(R.drawable.an_placeholder);
                options.error(R.drawable.an_placeholder);
                Glide.with(context).load(data.getImage()).apply(options).into(viewHolder.getImage());
            } else {
                Glide.with(context).clear(viewHolder.getImage());
                viewHolder.getImage().setImageDrawable(null);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(viewHolder, pos);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true only when a listener received the long press. Otherwise the
                    // event is reported as unhandled, so the system can treat it as a normal
                    // press.
                    boolean result = false;
                    if (listener != null) {
                        listener.onItemLongClick(viewHolder, pos);
                        result = true;
                    }
                    return result;
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View card = inflater.inflate(R.layout.cardview_announcement_list, parent, false);
        // Inflating with the parent as root, but not attached, gives the card layout params from
        // the parent. setCardHeight needs those params to be non-null.
        setCardHeight(card, 2, 5);
        return new AnnouncementViewHolder(card);
    }

    // Sizes the card so that span_count cards fill the available height minus the margin.
    public void setCardHeight(View v, int span_count, int marginIndp) {
        int availableHeight;
        if (resizeTarget != null) {
            availableHeight = resizeTarget.getMeasuredHeight();
        } else {
            availableHeight = UtilMethods.getScreenHeight(context);
        }
        // Integer division drops any remainder. For example, with an available height of 1080 px
        // and dpToPx(5) returning 15, the result is (1080 - 15) / 2 = 532 px per card.
        int height = (availableHeight - UtilMethods.dpToPx(marginIndp)) / span_count;
        // This changes the params object in place before the holder is returned, so the new height
        // takes effect when RecyclerView first lays out the card.
        v.getLayoutParams().height = height;
    }

    /**
     * When it is null, taps do nothing and long presses return false.
     */
    public AnnouncementClickListener listener;

    public interface AnnouncementClickListener {
        void onItemClick(AnnouncementViewHolder vh, int position);

        void onItemLongClick(AnnouncementViewHolder vh, int position);
    }

    /**
     * Binding reaches the three views only through the private getters below. The ids must exist
     * in cardview_announcement_list, because findViewById results are stored without checks.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appImage;
        public final TextView appName;
        public final TextView description;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            appImage = itemView.findViewById(R.id.app_image);
            appName = itemView.findViewById(R.id.app_name);
            description = itemView.findViewById(R.id.txtDescription);
        }

        private TextView getName() {
            return appName;
        }

        private TextView getDescription() {
            return description;
        }

        private ImageView getImage() {
            return appImage;
        }

    }
}
