/*
 * Shows a settings screen with a back button, a share button and a version text, hosted by a
 * SettingsFragmentActivity. onCreate captures the host and the two string arguments from
 * newInstance, and onCreateView inflates the layout and wires both buttons to onClick. When a
 * REQUEST_SHARE result comes back OK, the share button switches to a "Shared" state and a toast is
 * shown.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

public class SettingsShareScreenFragment extends  Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsShareScreenFr";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String argParam1;
    public String argParam2;

    public SettingsFragmentActivity activity;

    public TextView backButton, shareButton, versionText;
    /**
     * Request code checked in onActivityResult. Results with any other code are passed to the
     * superclass.
     */
    public final int REQUEST_SHARE = 1103;


    /**
     * Both values go into the argument bundle and are read back in onCreate under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static SettingsShareScreenFragment newInstance(String param1, String param2) {
        SettingsShareScreenFragment fragment = new SettingsShareScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.tv_btn_back);
        shareButton = view.findViewById(R.id.tv_btn_share_screen);
        versionText = view.findViewById(R.id.text_current_version);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void init() {

    }


    public SettingsShareScreenFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

          // A REQUEST_SHARE result that is not RESULT_OK takes no action and is not passed to the
          // superclass.
          if(requestCode == REQUEST_SHARE){
             if(resultCode == Activity.RESULT_OK){

                  try{
                      // If restyling the button throws, the catch shows the generic unknown-error
                      // toast instead of the success toast.
                      shareButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_btnconnected));
                      shareButton.setText("Shared");
                      Toast.makeText(activity, "Shared Successfully", Toast.LENGTH_SHORT).show();
                  }catch(Exception e){
                      Toast.makeText(activity, activity.getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
                  }
             }

         }else{
              super.onActivityResult(requestCode, resultCode, data);
          }
    }



    @Override
    public void onClick(View view) {

        // Only the back button's id has a case. A click from any other view, the share button
        // included, does nothing here.
        switch (view.getId()) {

            case R.id.tv_btn_back:
                closeScreen();

                break;

        }

    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    public final void closeScreen() {
        activity.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a SettingsFragmentActivity.
        activity = (SettingsFragmentActivity) getActivity();

        if (getArguments() != null) {

            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_share_screen, container, false);
        bindViews(view);
        init();
        return view;
    }
}
