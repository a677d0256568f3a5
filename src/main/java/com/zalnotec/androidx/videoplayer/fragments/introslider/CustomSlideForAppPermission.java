/*
 * Shows an intro slide with two choices, accept or later, and reports the tap to the listener
 * given at construction. Either tap records in the app preferences that the permission question
 * was asked. It then marks the tapped row selected, clears the other row and calls the matching
 * listener method. The slide requests no permission itself; what follows a choice is up to the
 * listener.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import app.annotations.Nullable;

public class CustomSlideForAppPermission extends SlideFragment {

    public ParallaxLinearLayout parallaxLayout;

    public OnPermissionChoiceListener listener;

    public interface OnPermissionChoiceListener {
        void onAccept();
        void onLater();
    }

    /**
     * The listener is stored only through this constructor, so a slide built any other way has a
     * null listener, which both click handlers check for.
     */
    public CustomSlideForAppPermission(OnPermissionChoiceListener dialogPermission) {
        listener = dialogPermission;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_forpermission, container, false);
        parallaxLayout = view.findViewById(R.id.layout);
        LinearLayout llYes = view.findViewById(R.id.ll_yes);
        LinearLayout llLater = view.findViewById(R.id.ll_lator);

        // Focus starts on the accept row, so a confirm press from a remote or keyboard without
        // moving focus picks accept.
        llYes.requestFocus();

        llLater.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setPermissionAsked(true);
            llLater.setSelected(true);
            llYes.setSelected(false);

            if (listener != null) {
                listener.onLater();
            }
        });

        llYes.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setPermissionAsked(true);
            llLater.setSelected(false);
            llYes.setSelected(true);

            if (listener != null) {
                listener.onAccept();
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
