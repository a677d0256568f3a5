/*
 * Lets the user pick a TV or mobile layout during the intro and stores the result as the app's TV
 * mode. On each view creation a default is written: the last tap made on this slide if there was
 * one, otherwise whether the device is detected as a TV. The instruction text is then filled with
 * the chosen layout's name. A tap overrides the default, remembers the choice in chosenTvMode,
 * marks the device type as chosen and notifies the listener.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import java.util.Locale;

import app.annotations.Nullable;

import app.helper.CommonMethods;

public class CustomSlideForDevicetype extends SlideFragment {

    public ParallaxLinearLayout parallaxLayout;
    public OnDeviceTypeSelectedListener listener;
    /**
     * Null until the user taps a row; because it lives on the fragment rather than on the view, a
     * rebuilt view reuses the tapped choice instead of detecting the device again.
     */
    private Boolean chosenTvMode = null;

    public interface OnDeviceTypeSelectedListener {
        void onSelected();
    }

    public CustomSlideForDevicetype(OnDeviceTypeSelectedListener adapterInterface) {
        this.listener = adapterInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_fordeviceselect, container, false);
        parallaxLayout=view.findViewById(R.id.layout);
        TextView textIns = view.findViewById(R.id.text_ins);

        LinearLayout llMobile = view.findViewById(R.id.ll_mobile);
        LinearLayout llTv = view.findViewById(R.id.ll_tv);

        // The TV row gets focus and selection first; the branch below then sets the final selected
        // state of both rows.
        llTv.requestFocus();
        llTv.setSelected(true);
        String selectedLayout;
        // This default is written on view creation unless the user already tapped a choice here,
        // and it does not set deviceTypeChosen. Only an explicit tap sets that flag.
        if (chosenTvMode != null ? chosenTvMode : CommonMethods.isTvDevice(getContext())){
            MyApplication.getInstance().getPrefManager().setTvMode(true);
            llMobile.setSelected(false);
            llTv.setSelected(true);
            selectedLayout=getContext().getString(R.string.setting_tv_layout);
        }else {
            MyApplication.getInstance().getPrefManager().setTvMode(false);
            // A layout source is recorded only on the mobile path, both in this default and in the
            // mobile tap handler.
            MyApplication.getInstance().getPrefManager().setLayoutSource("CustomSlideForDevicetype");
            llTv.setSelected(false);
            llMobile.setSelected(true);
            selectedLayout=getContext().getString(R.string.setting_mobile_layout);
        }
        textIns.setText(String.format(Locale.US,getContext().getString(R.string.str_device_type_dialog),selectedLayout));
        llMobile.setOnClickListener(v -> {
            chosenTvMode = false;
            MyApplication.getInstance().getPrefManager().setDeviceTypeChosen(true);
            MyApplication.getInstance().getPrefManager().setTvMode(false);
            MyApplication.getInstance().getPrefManager().setLayoutSource("CustomSlideForDevicetype");
            llMobile.setSelected(true);
            llTv.setSelected(false);
            listener.onSelected();
        });

        llTv.setOnClickListener(v -> {
            chosenTvMode = true;
            MyApplication.getInstance().getPrefManager().setDeviceTypeChosen(true);
            MyApplication.getInstance().getPrefManager().setTvMode(true);
            llMobile.setSelected(false);
            llTv.setSelected(true);
            listener.onSelected();

        });
        parallaxLayout.setBackgroundResource(R.drawable.app_bg);
        return view;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.selected_color;
    }

    @Override
    public boolean isPolicyRespected() {
        return true;
    }

    @Override
    public int getButtonsColor() {
        return R.color.selected_color;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if(event.getAction()==KeyEvent.ACTION_DOWN){

        }
        return false;
    }
}
