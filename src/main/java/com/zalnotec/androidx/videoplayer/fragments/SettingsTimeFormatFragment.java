/*
 * Lets the user pick the clock time format and the time zone, saved through the application's pref
 * manager. The two format labels come from string resources, and tapping one stores that label
 * text as the time format. The zone list is built from every TimeZone ID at construction, before
 * any lifecycle call, so initViews can already show the saved zone's label. A popup pick only
 * updates selectedTimeZone and the label; the change button saves it, posts a RefreshEvent on the
 * default EventBus and closes the activity. The reset buttons restore the 24-hour label or the
 * device zone and post a RefreshEvent as well.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.SpinnerModel;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import adapters.DeviceTypeAdapter;
import adapters.GmtSpinnerAdapter;
import adapters.PopupAdapter;

import app.callback.BackgroundAdapter;
import app.common.RequestNames;
import org.greenrobot.eventbus.EventBus;
import app.events.RefreshEvent;

public class SettingsTimeFormatFragment extends Fragment implements View.OnClickListener {
    public static final String REQUEST_TAG_KEY = "req_tag";
    public RecyclerView formatRecycler;
    public DeviceTypeAdapter formatAdapter;
    public ArrayList<String> formatNames;
    public WDigitalClock digitalClock;
    public TextView resetButton;
    public TextView backButton;
    public TextView resetTimezoneButton;
    public TextView changeTimezoneButton;
    public LinearLayout formatListLayout;
    public TextView noFormatText;
    public Context context;
    /**
     * selectedTimeZone starts as RequestNames.defaultName, and that value is what gets saved if
     * the change button is pressed before any popup pick.
     */
    public String requestTag,selectedTimeZone=RequestNames.defaultName;
    public ArrayAdapter<String> listAdapter;
    public Spinner timeZoneSpinner;
    public TextView timeZoneNameText;
    public GmtSpinnerAdapter timeZoneAdapter;
    /**
     * Runs at construction, so each zone's offset reflects daylight saving in effect at that
     * moment, not when the popup opens.
     */
    public ArrayList<SpinnerModel> timeZones = buildTimeZones(TimeZone.getAvailableIDs());
    public PopupWindow popupWindow;
    public View timeZoneView;
    public static BackgroundAdapter sharedInstance;
    public static final String TAG = "SettingsTimeFormatFra";

    public static SettingsTimeFormatFragment newInstance(String requestTag) {
        SettingsTimeFormatFragment fragment = new SettingsTimeFormatFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the host activity; setupFormatList, showPopup and the toasts depend on it, so it
        // is null until onCreate.
        this.context=getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_time_format, container, false);
        initViews(view);
        digitalClock = new WDigitalClock(getContext());
        setupFormatList();
        return view;
    }

    private void initViews(View v) {
        formatRecycler = v.findViewById(R.id.recycler_sf);
        resetButton = v.findViewById(R.id.tv_btn_reset);
        timeZoneNameText = v.findViewById(R.id.txtTimeZoneName);
        backButton = v.findViewById(R.id.tv_btn_back);
        changeTimezoneButton = v.findViewById(R.id.tv_changetimezone);
        resetTimezoneButton = v.findViewById(R.id.tv_resettimezone);
        formatListLayout = v.findViewById(R.id.ll_list_format);
        noFormatText = v.findViewById(R.id.tv_no_format);
        timeZoneSpinner = v.findViewById(R.id.mytimezonespinner);
        timeZoneView = v.findViewById(R.id.rlTimeZone);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        changeTimezoneButton.setOnClickListener(this);
        resetTimezoneButton.setOnClickListener(this);
        timeZoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeZones != null)
                    showPopup(timeZones, timeZoneView);
            }
        });
        // Only a saved zone whose ID exactly matches one in the list updates the label; otherwise
        // the text keeps its layout value.
        updateTimeZoneName();

    }

    private void setupFormatList() {
        formatNames = new ArrayList<>();
        // List position decides meaning: 0 is the 24-hour label and 1 the 12-hour label, and
        // onItemClick stores formatNames.get(position) directly.
        formatNames.add(context.getString(R.string.setting_24_hour));
        formatNames.add(context.getString(R.string.setting_12_hour));
        formatListLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);
        formatAdapter = new DeviceTypeAdapter(context, formatNames, new DeviceTypeAdapter.ItemListener() {
            @Override
            public void onItemClick(DeviceTypeAdapter.ViewHolder holder, int position) {
                MyApplication.getInstance().getPrefManager().setTimeFormat(formatNames.get(position));
                digitalClock= new WDigitalClock(getContext());
            }

            @Override
            public void onItemFocusChanged(DeviceTypeAdapter.ViewHolder holder, int position, boolean hasFocus) {
            }
        });
        formatRecycler.setLayoutManager(new LinearLayoutManager(context));
        formatRecycler.setAdapter(formatAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_back:
                requireActivity().finish();
                break;

            case R.id.tv_btn_reset:
                // The reset stores the 24-hour label, tells EventBus subscribers to redraw, and
                // rebinds the list rows so they reflect the new value.
                MyApplication.getInstance().getPrefManager().setTimeFormat(context.getString(R.string.setting_24_hour));
                EventBus.getDefault().post(new RefreshEvent());
                formatAdapter.notifyDataSetChanged();
                break;


            case R.id.tv_changetimezone:
                Log.e(TAG, "onClick: timezones:"+selectedTimeZone );
                // This is the only place a popup choice reaches preferences; picking in the popup
                // alone leaves the saved zone as it was.
                MyApplication.getInstance().getPrefManager().setTimeZone(selectedTimeZone);
                Toast.makeText(context,"Timezone Changed Successfully", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new RefreshEvent());
                requireActivity().finish();

                break;

            case R.id.tv_resettimezone:
                // Time.getCurrentTimezone gives the device's default zone ID, which replaces the
                // saved one; unlike the change case, the screen stays open and the label is
                // refreshed in place.
                Time today = new Time(Time.getCurrentTimezone());
                today.setToNow();
                MyApplication.getInstance().getPrefManager().setTimeZone(today.timezone);
                EventBus.getDefault().post(new RefreshEvent());
                Toast.makeText(context,"Timezone Reset Successfully", Toast.LENGTH_SHORT).show();
                    updateTimeZoneName();
                break;

        }
    }

    public final void showPopup(final ArrayList<SpinnerModel> list, final View selectedTextView) {
        // Closes any earlier popup, so repeated taps on the row do not stack windows.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView listView = popupView.findViewById(R.id.recycler_popup);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The width matches the anchor view. Passing true makes the popup
        // focusable, so it takes key input and closes on an outside touch.
        popupWindow = new PopupWindow(popupView, selectedTextView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setAdapter(new PopupAdapter(context, list, new PopupAdapter.OnPopupItemClickListener() {

            @Override
            public void onPopupItemClick(PopupAdapter.PopupViewHolder holder, int position) {
                // The popup closes first, then the label and selectedTimeZone take the picked
                // entry; nothing is saved yet.
                popupWindow.dismiss();
                SpinnerModel spinnerModel = list.get(position);
                timeZoneNameText.setText(spinnerModel.getGmtName() + "-" + spinnerModel.getGmttime());
                selectedTimeZone=spinnerModel.getGmtName();
            }

        }));
            // Scrolls to the saved zone; the loop checks every entry and reads the preference on
            // each pass, but IDs from getAvailableIDs are distinct, so at most one matches.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGmtName().equals(MyApplication.getInstance().getPrefManager().getTimeZone())) {
                    listView.scrollToPosition(i);
                }
            }

        // Reached only after popupWindow was just assigned above, so the window is shown anchored
        // just below the row.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(selectedTextView, 0, 0);
        }

    }

    // Pairs each time zone ID with its current GMT offset text
    public final ArrayList<SpinnerModel> buildTimeZones(String[] availableTimeZones) {
        ArrayList<SpinnerModel> allTimeZone = new ArrayList();
        for (int i = 0; i < availableTimeZones.length; i++) {

            // Each ID comes from getAvailableIDs, so getTimeZone resolves it to that zone.
            TimeZone timeZone = TimeZone.getTimeZone(availableTimeZones[i]);
            timeZone.getDisplayName();

            // getOffset takes an instant in milliseconds and returns the full UTC offset in
            // milliseconds, daylight saving included.
            int offset = timeZone.getOffset(Calendar.getInstance(timeZone).getTimeInMillis());
            // Math.abs is needed because Java division and remainder keep the sign. For an offset
            // of -12600000: -12600000/3600000 = -3, which gives 3; -12600000/60000 = -210, and
            // -210 % 60 = -30, which gives 30; the result is "03:30".
            String time = String.format("%02d:%02d", new Object[]{Integer.valueOf(Math.abs(offset / 3600000)), Integer.valueOf(Math.abs((offset / 60000) % 60))});
            // The sign is added back from the raw offset, so -12600000 becomes " GMT-03:30"; the
            // leading space shows in labels such as "Asia/Kolkata- GMT+05:30".
            time = " GMT" + (offset >= 0 ? "+" : "-") + time;
            SpinnerModel model = new SpinnerModel();
            model.setGmtName(timeZone.getID());
            model.setGmttime(time);
            allTimeZone.add(model);
        }
        return allTimeZone;
    }

    /**
     * Binds timeZones to the spinner and preselects the saved zone's index. The layout listener
     * paints the selected row's text white on each layout pass, and choosing an item updates
     * selectedTimeZone without saving it.
     */
    public final void setupSpinner() {
        timeZoneAdapter = new GmtSpinnerAdapter(context, R.layout.spinner_rows, timeZones);
        timeZoneSpinner.setAdapter(timeZoneAdapter);
        for (int i = 0; i < timeZones.size(); i++) {
            if (timeZones.get(i).getGmtName().equals(MyApplication.getInstance().getPrefManager().getTimeZone())) {
                timeZoneSpinner.setSelection(i);
            }
        }

        timeZoneSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TextView) timeZoneSpinner.getSelectedView()).setTextColor(Color.WHITE);
            }
        });
        timeZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SpinnerModel timeZone = timeZones.get(i);
                selectedTimeZone=timeZone.getGmtName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Shows the saved zone as ID, dash and offset text; the preference must hold an exact Java
     * zone ID to match.
     */
    public final void updateTimeZoneName() {
        if (timeZones != null && !timeZones.isEmpty()) {
            for (int i = 0; i < timeZones.size(); i++) {
                if (timeZones.get(i).getGmtName().equals(MyApplication.getInstance().getPrefManager().getTimeZone())) {
                    timeZoneNameText.setText(timeZones.get(i).getGmtName() + "-" + timeZones.get(i).getGmttime());
                }
            }
        }
    }

}
