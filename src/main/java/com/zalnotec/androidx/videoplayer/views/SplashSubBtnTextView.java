/*
 * A focusable RelativeLayout used as a button: it inflates its child layout once its own XML
 * inflation ends and adds it as a child. It plays a scale-in animation on the whole view when
 * focus arrives and a scale-out one when focus leaves. setDashboardContent fills the text, text
 * size, image and square image size, and the fields are only set after inflation, so it must come
 * after that.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigsmoke.main.player.R;

public class SplashSubBtnTextView extends RelativeLayout {

    public AppCompatTextView textView;
    public ImageView imageView;
    public Context context;

    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SplashSubBtnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SplashSubBtnTextView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is false, so the child is added by hand after its views are found.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.layout_splash_sub_btn, this,
                false);

        textView = childView.findViewById(R.id.text_dashboard_mastermind);
        imageView = childView.findViewById(R.id.image_dashboard);


        setFocusable(true);
        // The listener is on this layout, so v is the whole composite button and all of it scales.
        setOnFocusChangeListener((v, hasFocus) -> applyFocusAnimation(v, hasFocus));
        addView(childView);
    }

    public void setDashboardContent(String text, int size, int image_resource, int image_size) {
        textView.setText(text);
        // size is read as scaled pixels; selecting the text lets a marquee-ellipsized TextView
        // scroll.
        textView.setTextSize(size);
        textView.setSelected(true);

        imageView.setImageResource(image_resource);
        // image_size is in pixels and edits the existing params in place, applied on the next
        // layout pass.
        imageView.getLayoutParams().height = image_size;
        imageView.getLayoutParams().width = image_size;

    }

    public final void applyFocusAnimation(View view, boolean hasFocus) {
        if (hasFocus) {
            // Clearing first stops a running scale so a quick focus change starts the new one from
            // the view's base state.
            view.clearAnimation();
            Animation slide = AnimationUtils.loadAnimation(context, R.anim.scale_in1_tv);
            view.startAnimation(slide);
            // Fill-after keeps the final scale so the focused button stays enlarged instead of
            // snapping back.
            slide.setFillAfter(true);
        } else {
            view.clearAnimation();
            Animation slide = AnimationUtils.loadAnimation(context, R.anim.scale_out1_tv);
            view.startAnimation(slide);
            slide.setFillAfter(true);
        }

    }
}
