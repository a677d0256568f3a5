package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigsmoke.main.player.R;

/**
 * Dashboard button of the Teqiq theme: an icon over a label, from layout_teqiq_dashboard_text_view.
 * The child views exist after onFinishInflate, so setup works on an instance inflated from XML.
 */
public class TeqiqDashboardTextView extends RelativeLayout {

    public TextView textView;
    public ImageView imageView;

    public TeqiqDashboardTextView(Context context) {
        super(context);
    }

    public TeqiqDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeqiqDashboardTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.layout_teqiq_dashboard_text_view, this,
                false);
        textView = childView.findViewById(R.id.text_dashboard_mastermind);
        imageView = childView.findViewById(R.id.image_dashboard);
        setFocusable(true);
        addView(childView);
    }

    /** Sets the label (size in sp) and the icon (size in pixels). */
    public void setup(String text, int size, int imageResource, int imageSize) {
        textView.setText(text);
        textView.setTextSize(size);
        textView.setSelected(true);
        imageView.setImageResource(imageResource);
        imageView.getLayoutParams().height = imageSize;
        imageView.getLayoutParams().width = imageSize;
    }
}
