/*
 * Shows an intro slide asking whether the app should start on boot, writes the answer to the app
 * preferences and forwards it to the listener. A yes tap stores true and a no tap stores false.
 * Each tap also moves the selected state to the tapped row before calling onYes or onNo. The
 * preference is written before the listener runs, so the listener already sees the new value.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import app.annotations.Nullable;

public class CustomSlideForBootoption extends SlideFragment {

    public ParallaxLinearLayout parallaxLayout;

    public OnBootChoiceListener listener;

    public interface OnBootChoiceListener {
        void onYes();
        void onNo();
    }

    public CustomSlideForBootoption(OnBootChoiceListener dialogBootOnStartup) {
        listener = dialogBootOnStartup;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_forbootdialog, container, false);
        parallaxLayout = view.findViewById(R.id.layout);
        TextView btnYes = view.findViewById(R.id.btn_yes);
        TextView btnNo=view.findViewById(R.id.btn_no);
        LinearLayout llYes = view.findViewById(R.id.ll_yes);
        LinearLayout llNo = view.findViewById(R.id.ll_no);

        // Focus starts on the yes row, but nothing is written until a row is tapped, so leaving
        // the slide without a tap keeps whatever boot setting was stored before.
        llYes.requestFocus();

        // Both handlers check for a null listener, so the preference is still saved when no
        // listener was passed in.
        llNo.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setBootOnStartup(false);
            llNo.setSelected(true);
            llYes.setSelected(false);

            if (listener != null) {
                listener.onNo();
            }
        });

        llYes.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setBootOnStartup(true);
            llNo.setSelected(false);
            llYes.setSelected(true);

            if (listener != null) {
                listener.onYes();
            }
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
}
