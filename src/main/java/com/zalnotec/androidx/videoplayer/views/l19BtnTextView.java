/*
 * Compound button that, once inflated from XML, adds a child layout holding a text view and an
 * image view and exposes both, with text size switching between 17 and 22 sp.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigsmoke.main.player.R;

/**
 * 带文字和图片的按钮布局
 */

public class l19BtnTextView extends RelativeLayout {

    public AppCompatTextView textView;
    public ImageView imageView;
    public Context context;

    public l19BtnTextView(Context context) {
        super(context);
        this.context = context;
    }

    public l19BtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public l19BtnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false, so the layout's own root is returned and then added as a child by
        // addView below.
        View v = inflater.inflate(R.layout.layout_splash_sub_btn_l19, this, false);
        textView = v.findViewById(R.id.text_dashboard_mastermind);
        imageView = v.findViewById(R.id.image_dashboard);
        addView(v);
    }


    public void setText(String text) {
        textView.setText(text);
        // Resets the size to 17 sp on every call, undoing any earlier enlargeText, so enlargeText
        // must come after the last setText.
        textView.setTextSize(17.0f);
        textView.setSelected(true);
    }

    public void enlargeText() {
        textView.setTextSize(22.0f);
    }

}
