/*
 * A focusable RelativeLayout that inflates a text-and-image child layout once its own XML
 * inflation ends and adds it as a child. setDashboardContent then fills in the text, text size,
 * image and square image size. textView and imageView are only assigned in onFinishInflate, so
 * setDashboardContent has to come after the view has been inflated from XML.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigsmoke.main.player.R;

public class MastermindDashboardTextView extends RelativeLayout {

    public TextView textView;
    public ImageView imageView;
    public Context context;

    public MastermindDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MastermindDashboardTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MastermindDashboardTextView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is false, so the child is added by hand below once its views are found.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.layout_master_mind_dashboard_text_view, this,
                false);

        textView = childView.findViewById(R.id.text_dashboard_mastermind);
        imageView = childView.findViewById(R.id.image_dashboard);
        setFocusable(true);
        addView(childView);
    }

    public void setDashboardContent(String text, int size, int image_resource, int image_size) {
        textView.setText(text);
        // The int size goes to TextView.setTextSize, which reads it as scaled pixels.
        textView.setTextSize(size);
        // Selection is what lets a TextView set to marquee ellipsizing scroll.
        textView.setSelected(true);

        imageView.setImageResource(image_resource);
        // image_size is in pixels and edits the existing params in place, taking effect on the
        // next layout pass.
        imageView.getLayoutParams().height = image_size;
        imageView.getLayoutParams().width = image_size;

    }
}
