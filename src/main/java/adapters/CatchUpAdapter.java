/*
 * Displays catch-up shows in a RecyclerView, with each row showing the program title and a
 * start–stop time range. The times are formatted in the time zone saved in the app preferences,
 * using one formatter built in the constructor and reused for every bind. Taps and long presses
 * are passed to a CatchupItemListener, together with the holder and the bound position. The
 * fromLiveTV flag, fixed at construction, sets the row background each time a holder is created.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.helper.CommonMethods;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CatchUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so the adapter must be notified after
     * the caller changes this list.
     */
    public ArrayList<CatchupShowModel> shows;
    public Context context;
    public CatchupItemListener listener;
    /**
     * Shared by every bind; its time zone is set once in the constructor and never changed here.
     */
    public SimpleDateFormat sdf;
    /**
     * Read only when a view holder is constructed, so changing it later restyles only holders
     * created after the change.
     */
    public boolean fromLiveTV;

    public LayoutInflater inflater;

    public CatchUpAdapter(Context context, ArrayList<CatchupShowModel> shows, boolean fromLiveTV, CatchupItemListener listener) {
        this.context = context;
        this.shows = shows;
        this.listener = listener;
        this.fromLiveTV = fromLiveTV;
        inflater = LayoutInflater.from(context);
        this.sdf = CommonMethods.getTimeFormat(this.context);
        // Overrides the formatter's zone so rendered times follow the preferred zone id and not
        // the formatter's own default.
        this.sdf.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UtilMethods.log("recy1212_", "onBindViewHolder");
        if (holder instanceof CatchupViewHolder) {
            CatchupViewHolder catchupViewHolder = (CatchupViewHolder) holder;
            CatchupShowModel show = shows.get(position);
            catchupViewHolder.showName.setText(show.getProgramTitle());
            // Both timestamps are required; if either is null, the title set just above is
            // replaced with the unknown-show string.
            if (show.getStart_timestamp() != null && show.getStop_timestamp() != null) {
                // Timestamps are in seconds
                long start = Long.parseLong(show.getStart_timestamp()) * 1000;
                // Long.parseLong throws NumberFormatException on non-numeric text, so both fields
                // must hold whole numbers. For example, "3600" becomes 3600000 ms.
                long stop = Long.parseLong(show.getStop_timestamp()) * 1000;
                String timeCombined = String.format("%s - %s", sdf.format(start), sdf.format(stop));
                catchupViewHolder.showTime.setText(timeCombined);
            } else {
                catchupViewHolder.showName.setText(context.getString(R.string.str_unknown));
                catchupViewHolder.showTime.setText("--/--");
            }
            // The listener is checked when the click happens, not when the row is bound, so a null
            // listener just makes taps do nothing.
            catchupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(catchupViewHolder, position);
                    }
                }
            });
            catchupViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(catchupViewHolder, position);
                        // Returning true consumes the long press, so Android does not also deliver
                        // a normal click for it.
                        return true;
                    }
                    // With no listener, returning false leaves the long press unhandled.
                    return false;
                }
            });

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.cardview_catchup_show, parent, false);
        return new CatchupViewHolder(view);
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's fromLiveTV flag.
     */
    public class CatchupViewHolder extends RecyclerView.ViewHolder {
        public final TextView showName, showTime;
        public final LinearLayout parentLayout;

        public CatchupViewHolder(@NonNull View itemView) {
            super(itemView);

            showName = itemView.findViewById(R.id.text_show_name);
            showTime = itemView.findViewById(R.id.text_show_time);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            if (fromLiveTV) {
                parentLayout.setBackgroundResource(R.drawable.bg_live_catchup);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_category);

            }
        }
    }

    /**
     * Both callbacks receive the position captured at bind time and the holder that was clicked.
     */
    public interface CatchupItemListener {
        void onItemClick(CatchupViewHolder viewHolder, int position);

        void onItemLongClick(CatchupViewHolder viewHolder, int position);
    }
}
