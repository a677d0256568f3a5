/*
 * Binds a list of LiveChannelModelforsc reminder entries to cards in a RecyclerView. Each card
 * shows the programme title with the channel name, its start–end range, a description, the stream
 * icon loaded through Glide, and a status line. onCreateViewHolder always inflates
 * cardview_remainder into a RemainderViewHolder, and onBindViewHolder fills it in. During binding,
 * formatTime renders the two timestamps and describeDifference builds the "in" or "till" wording
 * for the status. Taps and long presses go back to the caller's OnItemClickListener along with the
 * holder and the bound position.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.helper.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RemainderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "RemainderAdapter";

    /**
     * getItemViewType returns only VIEW_TYPE_ITEM, so every row shares one layout and one holder
     * class.
     */
    public static final int VIEW_TYPE_ITEM = 210211;
    public static final int VIEW_TYPE_OTHER = 210212;
    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it on every call, so
     * its size and contents must stay in step with what the RecyclerView has been told.
     */
    public List<LiveChannelModelforsc> channels;
    public Context context;
    /**
     * May be null, and both click handlers check for that before calling it.
     */
    public OnItemClickListener listener;
    public LayoutInflater inflater;
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;



    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * The list's size is read for the log line, so passing a null list throws here at
     * construction.
     */
    public RemainderAdapter(Context applicationContext, List<LiveChannelModelforsc> recieivedreminderlist, OnItemClickListener listener) {
        context=applicationContext;
        channels=recieivedreminderlist;
        Log.e(TAG, "RemainderAdapter: list:"+recieivedreminderlist.size()  );
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        timeFormat = CommonMethods.getTimeFormat(context);
        dateFormat = CommonMethods.getDateFormat(context);

    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Turns an epoch-millisecond timestamp, given as a decimal string, into day-month-year and
     * 24-hour time in the device's default time zone. Month names come out in English because of
     * Locale.US. A non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    public static String formatTime(String mils) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);
        formatter.setTimeZone(TimeZone.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(mils));
        Date currentTimeZone = new Date(Long.parseLong(mils));
        return formatter.format(currentTimeZone);

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        UtilMethods.log("recy1212_","onBindViewHolder");
        LiveChannelModelforsc liveChannelModelforsc=channels.get(position);
        Log.e(TAG, "onBindViewHolder: liveChannelModelforsc:"+liveChannelModelforsc );
        // This cast always holds, because onCreateViewHolder only ever creates RemainderViewHolder
        // instances.
        RemainderViewHolder remainderviewholder=(RemainderViewHolder)holder;
        // The title and the " / name" suffix are built as separate spans. The title shows in
        // opaque white, and the channel name in white with alpha 0x80, about half transparent.
        SpannableString titleText= new SpannableString(liveChannelModelforsc.getProgramme_title());
        ForegroundColorSpan titleColor = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        titleText.setSpan(titleColor, 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString channelText= new SpannableString(" / "+liveChannelModelforsc.getName());
        ForegroundColorSpan channelColor = new ForegroundColorSpan(Color.parseColor("#80ffffff"));
        channelText.setSpan(channelColor, 0, channelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText followed by append puts both differently coloured spans into the same TextView,
        // as in "News / Channel 5".
        remainderviewholder.channelNameView.setText(titleText);
        remainderviewholder.channelNameView.append(channelText);

        // A null description falls back to a fixed placeholder; any other value is shown through
        // string concatenation.
        if (liveChannelModelforsc.getProgramme_desc() != null) {
            remainderviewholder.descView.setText(""+liveChannelModelforsc.getProgramme_desc());
        } else {
            remainderviewholder.descView.setText("No Description Provided");
        }

        // Selecting the TextViews lets them scroll their text when the layout uses marquee
        // ellipsizing.
        remainderviewholder.descView.setSelected(true);
        remainderviewholder.channelNameView.setSelected(true);

        Glide.with(context)
                .load(liveChannelModelforsc.getStream_icon())
                .into(remainderviewholder.logoView);
        // Start and end are epoch milliseconds. They are turned into strings only because
        // formatTime takes a String and parses it back to a long.
        long start_stamp =liveChannelModelforsc.getStart_time();
        long end_stamp =liveChannelModelforsc.getEnd_time();
        long present_stamp = System.currentTimeMillis();

        String timings =formatTime(String.valueOf(start_stamp)) + " - " + formatTime(String.valueOf(end_stamp));
        remainderviewholder.startTimeView.setText(timings);
        remainderviewholder.startTimeView.setSelected(true);
        // The whole range already sits in startTimeView, so the end-time view is blanked with a
        // single space.
        remainderviewholder.endTimeView.setText(" ");

        // describeDifference subtracts its second argument from its first, so when now is before
        // the target the non-zero parts come out negative, and the minus signs are stripped here.
        // Example: start 10:00, end 11:00, now 10:30 gives a difference of −1,800,000 ms, which is
        // 0 hours and −30 minutes. The text " till -30 Min " then becomes "Running till 30 Min ".
        if(UtilMethods.isTimeBetween(present_stamp, start_stamp, end_stamp)){
            String differenceText=describeDifference(present_stamp,end_stamp," till ");
            String unsignedText=differenceText.replace("-","");
            remainderviewholder.statusView.setText("Running"+unsignedText);
        }else{
            // Example for "Coming Up": now 09:30, start 10:00, end 11:00 yields " in 30 Min ".
            // "Program Ended" covers an end time already past, and "Missed" is reached only when
            // the end equals the current millisecond.
            if(end_stamp>present_stamp){
                String differenceText=describeDifference(present_stamp,start_stamp," in ");
                String unsignedText=differenceText.replace("-","");
                remainderviewholder.statusView.setText("Coming Up"+unsignedText);

            }else if(end_stamp<present_stamp){
                remainderviewholder.statusView.setText("Program Ended");

            }else{
                remainderviewholder.statusView.setText("Missed");

            }
        }
        remainderviewholder.statusView.setSelected(true);

        remainderviewholder.cloudView.setText(liveChannelModelforsc.getChannelstatus());
        remainderviewholder.cloudView.setSelected(true);

        // The listener receives the holder together with the position captured at the moment this
        // row was bound.
        remainderviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder, position);
                }
            }
        });
        // Returning true marks the long press as handled only when a listener exists. Otherwise
        // false lets the view fall back to its default handling.
        remainderviewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(holder, position);
                    return true;
                }
                return false;
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself. viewType
        // is ignored, since only one layout is used.
        View view = inflater.inflate(R.layout.cardview_remainder, parent, false);
        return new RemainderViewHolder(view);
    }


    /**
     * Looks up the card's views once per holder, so repeated binding avoids findViewById.
     * endTimeView only ever receives a space.
     */
    public class RemainderViewHolder extends RecyclerView.ViewHolder  {

        public TextView channelNameView;
        public TextView startTimeView;
        public TextView endTimeView;
        public TextView descView;
        public ImageView logoView;
        public TextView statusView;
        public TextView cloudView;

        public RemainderViewHolder(View itemView) {
            super(itemView);
            Log.e(TAG, "RecordingViewHolder: called" );
            channelNameView = itemView.findViewById(R.id.txt_channelname);
            startTimeView = itemView.findViewById(R.id.txt_starttime);
            endTimeView = itemView.findViewById(R.id.text_endtime);
            descView = itemView.findViewById(R.id.txt_des);
            logoView = itemView.findViewById(R.id.channel_logo);
            statusView = itemView.findViewById(R.id.txt_proramstatus);
            cloudView = itemView.findViewById(R.id.txt_cloudfun);
        }
    }
    /**
     * Splits startDate minus endDate into whole days, hours and minutes by repeated division and
     * remainder, then appends the non-zero parts after prefix. Seconds are dropped, so a gap under
     * a minute returns the prefix alone, such as " till ". Java division truncates toward zero, so
     * a negative difference gives negative parts, which is why callers strip "-". Any exception is
     * logged and returns an empty string.
     */
    public String describeDifference(long startDate, long endDate, String prefix) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.US);

            String different;

            Date date1 = new Date(startDate);
            sdf.format(date1);
            Date date2 = new Date(endDate);
            sdf.format(date2);

            // Calculate difference in milliseconds
            long diff = date1.getTime() - date2.getTime();

            System.out.println("startDate : " + startDate);
            System.out.println("endDate : " + endDate);
            System.out.println("different : " + diff);

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Example: a 93,900,000 ms gap gives 1 day. The 7,500,000 ms left is 2 hours, and the
            // remaining 300,000 ms is 5 minutes, so the result is prefix + "1 Day 2 Hour 5 Min ".
            long elapsedDays = diff / daysInMilli;
            diff = diff % daysInMilli;

            long elapsedHours = diff / hoursInMilli;
            diff = diff % hoursInMilli;

            long elapsedMinutes = diff / minutesInMilli;
            diff = diff % minutesInMilli;

            long elapsedSeconds = diff / secondsInMilli;

            Log.e(TAG, "printDifference: -----------------------");

            Log.e(TAG, "printDifference: elapsedDays:" + elapsedDays);
            Log.e(TAG, "printDifference: elapsedHours:" + elapsedHours);
            Log.e(TAG, "printDifference: elapsedMinutes:" + elapsedMinutes);
            Log.e(TAG, "printDifference: elapsedSeconds:" + elapsedSeconds);


            // Only a day count whose magnitude is above 1 takes "Days". Each part keeps a trailing space so the parts
            // join without extra separators.
            if (elapsedDays == 0) {
                different = "";
            } else if (Math.abs(elapsedDays) > 1) {
                different = elapsedDays + " Days ";
            } else {
                different = elapsedDays + " Day ";
            }

            if (elapsedHours == 0) {
                different = different + "";
            } else {
                different = different + elapsedHours + " Hour ";
            }

            if (elapsedMinutes == 0) {
                different = different + "";
            } else {
                different = different + elapsedMinutes + " Min ";
            }

            Log.e(TAG, "printDifference: is:" + different);

            return prefix + different;
        }catch(Exception e) {
            Log.e(TAG, "printDifference: catch:"+e.getMessage()  );
            return "";
        }
    }

    public final boolean isTimeBetween(long startime,long endtime,long curtime){
        Date startdate = null;
        Date enddate = null;
        Date currentdate = null;
        String dateStart;
        String dateStop;
        String dateCurrent;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Calendar start =null;
        Calendar end =null;
        Calendar current =null;

        try {

            dateStart = String.valueOf(startime);
            startdate = format.parse(dateStart);

            start = Calendar.getInstance();

            start.setTime(startdate);
            start.add(Calendar.DATE, 1);

            dateStop = String.valueOf(endtime);
            enddate = format.parse(dateStop);

            end = Calendar.getInstance();

            end.setTime(enddate);
            end.add(Calendar.DATE, 1);

            dateCurrent = String.valueOf(curtime);
            currentdate = format.parse(dateCurrent);

            current = Calendar.getInstance();

            current.setTime(currentdate);
            current.add(Calendar.DATE, 1);


            Date d = current.getTime();

            if (d.after(start.getTime()) && d.before(end.getTime()) ) {
                System.out.println(true);
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(TAG, "checkliesbtwnthistime: catch:"+e.getMessage()  );
        }
        return false;
    }

}
