/*
 * Edits EPG display preferences: which channels the guide lists, two on/off options for a preview
 * player and the old layout, and how many upcoming and past days to show. onCreateView inflates
 * the layout and binds the rows and day pickers in bindViews, then updateSelection copies the
 * stored flags onto the rows' selected state. The channel filter is held as two complementary
 * flags, and every click writes both. Each day picker opens a dropdown PopupWindow listing a fixed
 * range of numbers; picking one updates the label and saves the value. Each popup is kept in a
 * field, so reopening a picker first dismisses the previous popup.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;

import app.common.Analytics2;

import adapters.NumberPopupAdapter;

public class GeneralSetting_EPGFragment extends Fragment implements View.OnClickListener {
    public static final String MEDIA_TYPE = "media_type";
    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;
    public boolean enabled;


    public LinearLayout showAllChannelsLayout, showChannelsWithEpgLayout, showEpgPreviewPlayerLayout, showEpgOldLayout;
    public GeneralSetting_EPGFragment() {

    }

    public GeneralSetting_EPGFragment newInstance() {
        GeneralSetting_EPGFragment fragment = new GeneralSetting_EPGFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires a SettingGeneralActivity host; the activity later serves as the context for the
        // popups' inflater, layout manager and adapters.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general_epg, container, false);
        bindViews(view);
        updateSelection();

        Analytics2.getInstance().logEvent("FRAGMENT ","GEN SET EPG");

        return view;
    }

    private void updateSelection() {
        // Only the EPG-only flag is read here, and the all-channels row is shown as its opposite.
        // This matches onClick, which keeps the two flags complementary.
        if (MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly()) {
            showChannelsWithEpgLayout.setSelected(true);
            showAllChannelsLayout.setSelected(false);
        } else {
            showAllChannelsLayout.setSelected(true);
            showChannelsWithEpgLayout.setSelected(false);
        }

        if (MyApplication.getInstance().getPrefManager().isShowEpgPreviewPlayer()) {
            showEpgPreviewPlayerLayout.setSelected(true);
        } else {
            showEpgPreviewPlayerLayout.setSelected(false);
        }

        if (MyApplication.getInstance().getPrefManager().isShowEpgOldLayout()) {
            showEpgOldLayout.setSelected(true);
        } else {
            showEpgOldLayout.setSelected(false);
        }


    }

    private void bindViews(View view) {
        showAllChannelsLayout = view.findViewById(R.id.ll_show_all_channels);
        showChannelsWithEpgLayout = view.findViewById(R.id.ll_show_channels_only_with_epg);
        showEpgPreviewPlayerLayout = view.findViewById(R.id.ll_show_epg_preview_player);
        showEpgOldLayout = view.findViewById(R.id.ll_show_epg_old_layout);
        showChannelsWithEpgLayout.setOnClickListener(this);
        showEpgPreviewPlayerLayout.setOnClickListener(this);
        showEpgOldLayout.setOnClickListener(this);
        showAllChannelsLayout.setOnClickListener(this);

        // These views are declared further down with the popup state, and they must be bound
        // before their labels are filled at the end of this method.
        txtEpgDisplayDay = view.findViewById(R.id.txtEpgDisplayDay);
        txtEpgDisplayPastDay = view.findViewById(R.id.txtEpgDisplayPastDay);
        rlCurrentDays = view.findViewById(R.id.rlCurrentDays);
        rlPastDays = view.findViewById(R.id.rlPastDays);

        // The option list is rebuilt on each click and stored in the field before the popup opens,
        // so the popup's listener indexes the same list it displays.
        rlCurrentDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDaysOptions = buildCurrentDaysOptions();
                showCurrentDaysPopup(currentDaysOptions, txtEpgDisplayDay);
            }
        });

        rlPastDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pastDaysOptions = buildPastDaysOptions();
                showPastDaysPopup(pastDaysOptions, txtEpgDisplayPastDay);
            }
        });

        // String concatenation turns the stored number into text; passing an int to setText would
        // select the overload that looks up a string resource id.
        txtEpgDisplayDay.setText(""+MyApplication.getInstance().getPrefManager().getEpgDisplayDays());
        txtEpgDisplayPastDay.setText(""+MyApplication.getInstance().getPrefManager().getEpgDisplayPastDays());
    }

    @Override
    public void onClick(View v) {

        Analytics2.getInstance().trackClick(v,this);

        switch (v.getId()) {
            // Clicking either channel-filter row flips the pair rather than acting like a radio
            // button: if the clicked row already matches the stored state, selection moves to the
            // other row. Both flags are written in every branch, so they stay opposites. Example:
            // EPG-only is stored true and the user clicks that row, so showAllChannels becomes
            // true, EPG-only becomes false and the all-channels row is selected.
            case R.id.ll_show_channels_only_with_epg:
                if (MyApplication.getInstance().getPrefManager()
                        .isShowChannelsWithEpgOnly()) {
                    showChannelsWithEpgLayout.setSelected(false);
                    showAllChannelsLayout.setSelected(true);

                    MyApplication.getInstance().getPrefManager().setShowAllChannels(true);
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(false);

                } else {

                    MyApplication.getInstance().getPrefManager().setShowAllChannels(false);
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(true);

                    showChannelsWithEpgLayout.setSelected(true);
                    showAllChannelsLayout.setSelected(false);
                }
                break;

            // Mirror of the case above, keyed on the all-channels flag instead.
            case R.id.ll_show_all_channels:
                if (MyApplication.getInstance().getPrefManager()
                        .isShowAllChannels()) {

                    showChannelsWithEpgLayout.setSelected(true);
                    showAllChannelsLayout.setSelected(false);

                    MyApplication.getInstance().getPrefManager().setShowAllChannels(false);
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(true);

                } else {

                    MyApplication.getInstance().getPrefManager().setShowAllChannels(true);
                    MyApplication.getInstance().getPrefManager().setShowChannelsWithEpgOnly(false);

                    showChannelsWithEpgLayout.setSelected(false);
                    showAllChannelsLayout.setSelected(true);
                }
                break;

            // The preview player and old layout rows are independent on/off toggles: the stored
            // flag is inverted and the row follows it.
            case R.id.ll_show_epg_preview_player:
                if (MyApplication.getInstance().getPrefManager()
                        .isShowEpgPreviewPlayer()) {
                    showEpgPreviewPlayerLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setShowEpgPreviewPlayer(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowEpgPreviewPlayer(true);
                    showEpgPreviewPlayerLayout.setSelected(true);

                }
                break;

            case R.id.ll_show_epg_old_layout:
                if (MyApplication.getInstance().getPrefManager()
                        .isShowEpgOldLayout()) {
                    showEpgOldLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setShowEpgOldLayout(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setShowEpgOldLayout(true);
                    showEpgOldLayout.setSelected(true);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Views and state for the two day pickers. They are bound in bindViews, and the option lists
     * are replaced on every picker click.
     */
    public TextView txtEpgDisplayDay, txtEpgDisplayPastDay;
    public View rlCurrentDays, rlPastDays;
    public ArrayList<Integer> currentDaysOptions = new ArrayList<>();
    public ArrayList<Integer> pastDaysOptions = new ArrayList<>();
    /**
     * Each field holds the latest popup of its kind, so a later open can dismiss it first and the
     * item listener can close it.
     */
    public PopupWindow currentDaysPopup, pastDaysPopup;

    /**
     * Builds a fresh popup on each call: the old one is dismissed, layout_popup is inflated with a
     * vertical RecyclerView of the options, and the window takes the anchor's width and its
     * content's height. The final true makes the popup focusable. selected_text_view only serves
     * as the anchor and width source, because the chosen value is written to txtEpgDisplayDay
     * directly.
     */
    public final void showCurrentDaysPopup(final ArrayList<Integer> options, final View selected_text_view) {
        if (currentDaysPopup != null) currentDaysPopup.dismiss();

        final LayoutInflater layoutInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View popupView = layoutInflater.inflate(R.layout.layout_popup, null);


        RecyclerView popuRecycler = popupView.findViewById(R.id.recycler_popup);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);

        popuRecycler.setLayoutManager(mLayoutManager);

        currentDaysPopup = new PopupWindow(popupView, selected_text_view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);

        popuRecycler.setAdapter(new NumberPopupAdapter(activity, options, new NumberPopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(NumberPopupAdapter.PopupViewHolder holder, int position) {
                // The position indexes the list passed in. Example: with the 1 to 7 list, position
                // 3 gives 4, so the label shows 4 and 4 is saved as the upcoming-days setting.
                Integer days = options.get(position);
                txtEpgDisplayDay.setText(""+days);
                MyApplication.getInstance().getPrefManager().setEpgDisplayDays(days);
                currentDaysPopup.dismiss();
            }
        }));


        // The popup opens directly below the anchor, with no offset.
        if (currentDaysPopup != null)
            currentDaysPopup.showAsDropDown(selected_text_view, 0, 0);

    }

    /**
     * Upcoming days offered run from 1 to 7, so the smallest choice is one day.
     */
    public final ArrayList<Integer> buildCurrentDaysOptions() {

        ArrayList<Integer> daysOptions = new ArrayList<>();
        daysOptions.add(1);
        daysOptions.add(2);
        daysOptions.add(3);
        daysOptions.add(4);
        daysOptions.add(5);
        daysOptions.add(6);
        daysOptions.add(7);
        return daysOptions;
    }

    /**
     * Built the same way as showCurrentDaysPopup, but the choice goes to txtEpgDisplayPastDay and
     * the past-days preference.
     */
    public final void showPastDaysPopup(final ArrayList<Integer> options, final View selected_text_view) {
        if (pastDaysPopup != null) pastDaysPopup.dismiss();

        final LayoutInflater layoutInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View popupView = layoutInflater.inflate(R.layout.layout_popup, null);


        RecyclerView popuRecycler = popupView.findViewById(R.id.recycler_popup);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);

        popuRecycler.setLayoutManager(mLayoutManager);

        pastDaysPopup = new PopupWindow(popupView, selected_text_view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popuRecycler.setAdapter(new NumberPopupAdapter(activity, options, new NumberPopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(NumberPopupAdapter.PopupViewHolder holder, int position) {
                // Example: in the 0 to 6 list, position 0 gives 0, which saves zero past days.
                Integer days = options.get(position);
                txtEpgDisplayPastDay.setText(""+days);
                MyApplication.getInstance().getPrefManager().setEpgDisplayPastDays(days);
                pastDaysPopup.dismiss();
            }
        }));


        if (pastDaysPopup != null)
            pastDaysPopup.showAsDropDown(selected_text_view, 0, 0);
    }

    /**
     * Past days offered run from 0 to 6, so unlike the upcoming list, zero is a valid choice.
     */
    public final ArrayList<Integer> buildPastDaysOptions() {
        ArrayList<Integer> daysOptions = new ArrayList<>();
        daysOptions.add(0);
        daysOptions.add(1);
        daysOptions.add(2);
        daysOptions.add(3);
        daysOptions.add(4);
        daysOptions.add(5);
        daysOptions.add(6);
        return daysOptions;
    }



}
