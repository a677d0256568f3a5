/*
 * Builds the closing intro slide. It inflates its layout, loads a raw animation resource into the
 * Lottie view and sets the shared app background, then reports the same colors and policy answer
 * as the other intro slides.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

import app.annotations.Nullable;

public class CustomSlideForFiniashall extends SlideFragment {
    public static final String TAG = "CustomSlideForFiniash";
    public ParallaxLinearLayout parallaxLayout;
    public OnFinishListener listener;
    /**
     * Public so code holding the slide can reach the animation view; it stays null until
     * onCreateView has run.
     */
    public LottieAnimationView animationView;
    public CustomSlideForFiniashall(OnFinishListener adapterInterface) {
        this.listener = adapterInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_foralldone, container, false);
        parallaxLayout=view.findViewById(R.id.layout);
        animationView=view.findViewById(R.id.animationView);

        // setAnimation only loads the raw resource into the view; no playback is started here, so
        // that rests on the view's own settings or a later playAnimation call.
        animationView.setAnimation(R.raw.alldone);

        parallaxLayout.setBackgroundResource(R.drawable.app_bg);
        return view;
    }

    public interface OnFinishListener {
        void onFinished();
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
