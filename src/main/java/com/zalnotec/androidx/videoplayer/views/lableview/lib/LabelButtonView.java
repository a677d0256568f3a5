/*
 * Button that paints a label over its normal content and keeps all label state in a
 * LabelViewHelper built from the same attributes and default style. Getters read values straight
 * from the helper, and setters hand over this view with the new value. onDraw lets the button draw
 * itself first and then asks the helper to paint the label within the measured size.
 */
package com.zalnotec.androidx.videoplayer.views.lableview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import labelview.LabelViewHelper;

/**
 * 对Button的进一步修饰，显示标签信息
 *
 */

public class LabelButtonView extends Button {
    /**
     * Set in the three-argument constructor, which both shorter constructors chain to, so every
     * constructor path creates it before any getter, setter or draw.
     */
    public LabelViewHelper labelDelegate;

    public LabelButtonView(Context context) {
        this(context, null);
    }

    public LabelButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelDelegate = new LabelViewHelper(context, attrs, defStyleAttr);
    }

    /**
     * Getters take no view and only read back the helper's current values, including those taken
     * from XML attributes.
     */
    public int getLabelBackgroundColor() {
        return labelDelegate.getLabelBackgroundColor();
    }

    public int getLabelDistance() {
        return labelDelegate.getLabelDistance();
    }

    public int getLabelHeight() {
        return labelDelegate.getLabelHeight();
    }

    public int getLabelOrientation() {
        return labelDelegate.getLabelOrientation();
    }

    public String getLabelText() {
        return labelDelegate.getLabelText();
    }

    public int getLabelTextColor() {
        return labelDelegate.getLabelTextColor();
    }

    public int getLabelTextSize() {
        return labelDelegate.getLabelTextSize();
    }

    public int getLabelTextStyle() {
        return labelDelegate.getLabelTextStyle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing the label after super.onDraw keeps it above the button's background and text,
        // and the measured width and height give the area the label is placed in.
        super.onDraw(canvas);
        labelDelegate.drawLabel(canvas, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Each setter passes this view along with the value, and the stored label state lives only in
     * the helper, not in this class.
     */
    public void setLabelBackgroundColor(int backgroundColor) {
        labelDelegate.setLabelBackgroundColor(this, backgroundColor);
    }

    public void setLabelDistance(int distance) {
        labelDelegate.setLabelDistance(this, distance);
    }

    public void setLabelHeight(int height) {
        labelDelegate.setLabelHeight(this, height);
    }

    public void setLabelOrientation(int orientation) {
        labelDelegate.setLabelOrientation(this, orientation);
    }

    public void setLabelText(String text) {
        labelDelegate.setLabelText(this, text);
    }

    public void setLabelTextColor(int textColor) {
        labelDelegate.setLabelTextColor(this, textColor);
    }

    public void setLabelTextSize(int textSize) {
        labelDelegate.setLabelTextSize(this, textSize);
    }

    public void setLabelTextStyle(int textStyle) {
        labelDelegate.setLabelTextStyle(this, textStyle);
    }

    public void setLabelVisual(boolean visual) {
        labelDelegate.setLabelVisual(this, visual);
    }

    public boolean isLabelVisual() {
        return labelDelegate.isLabelVisual();
    }
}
