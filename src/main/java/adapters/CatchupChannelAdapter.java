/*
 * Shows channels with their programme guide as catch-up cards holding the logo, name, number and
 * the programme on air now, with a progress bar. onBindViewHolder fills the channel parts right
 * away and then calls loadCurrentProgram, which finds the current programme in a BackgroundTask
 * and sets the programme views in onResult. Times are shown in the app's time format and in the
 * time zone read from the preference manager, both set once in the constructor. Clicks pass the
 * holder and its bound position to CatchupListener.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.List;

import app.helper.CommonMethods;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class CatchupChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LiveChannelWithEpgModel> channels;
    /**
     * One formatter serves every bind. Its zone is read only in the constructor, so a later change
     * to the zone preference shows only in a newly built adapter.
     */
    private SimpleDateFormat timeFormat;

    private CatchupListener listener;

    public CatchupChannelAdapter(Context context, List<LiveChannelWithEpgModel> channels, CatchupListener listener) {

        this.context = context;
        this.channels = channels;
        this.listener = listener;

        this.inflater = LayoutInflater.from(context);
        this.timeFormat = CommonMethods.getTimeFormat(context);
        // Epoch millis are then shown as clock time in the configured zone, not in the device's
        // default zone.
        this.timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
    }

    public interface CatchupListener {
        public void onItemClick(CatchupChannelHolder holder, int pos);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderR, int position) {

        // Logs every bind through UtilMethods.LOG_E.
        UtilMethods.LOG_E("recy1212_", "onBindViewHolder");

        if (holderR instanceof CatchupChannelHolder) {

            final CatchupChannelHolder holder = (CatchupChannelHolder) holderR;

            final LiveChannelWithEpgModel channel = channels.get(position);
            final LiveChannelModel channelModel = channel.getLiveTVModel();

            String ch_image = channelModel.getStream_icon();

            // Glide shows the TV drawable while the stream icon loads and again when loading
            // fails.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.ic_smart_tv_svg);
            options.error(R.drawable.ic_smart_tv_svg);

            Glide.with(context)
                    .load(ch_image)
                    .apply(options)
                    .into(holder.getIcon());

            holder.getChannelName().setText(channelModel.getName());
            // The number is turned into text first so that setText gets a string.
            String num = String.valueOf(channelModel.getNum());
            holder.getChannelNum().setText(num);

            // The programme views are filled later, when the background task ends, not before this
            // call returns.
            loadCurrentProgram(channel, holder);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // position is the value captured at bind time.
                        listener.onItemClick(holder, position);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cardview_catchup_channel, parent, false);
        return new CatchupChannelHolder(v);
    }

    // Shows the first programme of the channel that has not ended yet, or hides the programme views
    @SuppressLint("StaticFieldLeak")
    public final void loadCurrentProgram(final LiveChannelWithEpgModel channel, final CatchupChannelHolder holder) {

        holder.boundChannel = channel;

        new BackgroundTask<Void, Void>() {

            private EPGModel currentEpg;

            // Walks the EPG list in its stored order and keeps the first entry whose end time is
            // after now, so entries that have already ended are skipped. Example: entries ending
            // at 10:00, 11:00 and 12:00, checked at 10:30, give the one ending at 11:00. A null
            // list leaves currentEpg null.
            @Override
            public Void process(Void... voids) {

                if (channel.getEpg_list() !=  null) {

                    for (int i = 0; i < channel.getEpg_list().size(); i++) {

                        EPGModel epgModel = channel.getEpg_list().get(i);
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel;
                            break;
                        }

                    }

                }

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                if (holder.boundChannel != channel) {
                    return;
                }

                if (currentEpg != null) {

                    holder.getShowName().setText(currentEpg.getProgramme_title());

                    // Both values are in milliseconds. Example: start 10:00, end 11:00, now 10:15
                    // gives a max of 3,600,000 and progress of 900,000, so a quarter of the bar is
                    // filled.
                    long start = currentEpg.getStart_time();
                    long duration = currentEpg.getEnd_time() - start;
                    long elapsed = System.currentTimeMillis() - start;

                    // Start and end are formatted with the shared timeFormat, so they show in its
                    // zone.
                    holder.getShowTime().setText(String.format("%s - %s",
                            timeFormat.format(currentEpg.getStart_time()),
                            timeFormat.format(currentEpg.getEnd_time())));

                    holder.getProgress().setMax((int) duration);
                    holder.getProgress().setProgress((int) elapsed);

                    holder.getShowName().setVisibility(View.VISIBLE);
                    holder.getShowTime().setVisibility(View.VISIBLE);
                    holder.getProgress().setVisibility(View.VISIBLE);
                } else {
                    holder.getShowName().setVisibility(View.GONE);
                    holder.getShowTime().setVisibility(View.GONE);
                    holder.getProgress().setVisibility(View.GONE);
                }

            }

        }.execute2();

    }

    /**
     * The six view lookups run once per inflated card and are reused on every later bind of this
     * holder.
     */
    public class CatchupChannelHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView showName, showTime, channelName, channelNum;
        private final ProgressBar progress;
        private LiveChannelWithEpgModel boundChannel;

        public CatchupChannelHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.media_image);
            channelName = itemView.findViewById(R.id.text_channel_name);
            showName = itemView.findViewById(R.id.text_show_name);
            showTime = itemView.findViewById(R.id.text_show_time);
            channelNum = itemView.findViewById(R.id.text_channel_num);
            progress = itemView.findViewById(R.id.progress_show_duration);
        }

        public TextView getShowName() {
            return showName;
        }

        public TextView getShowTime() {
            return showTime;
        }

        public TextView getChannelName() {
            return channelName;
        }

        public ProgressBar getProgress() {
            return progress;
        }

        public TextView getChannelNum() {
            return channelNum;
        }

        public ImageView getIcon() {
            return icon;
        }
    }

}
