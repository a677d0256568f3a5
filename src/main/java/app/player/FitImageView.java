/*
 * An ImageView that scales its drawable uniformly through a matrix each time its frame is set, so
 * the image covers the padded content area.
 */
package app.player;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @description 等比例拉伸InageView
 * 
 */
public class FitImageView extends ImageView {


    public FitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public FitImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    // override resize method , scale bitmap to ImageView maximum size
    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // There is nothing to scale without a drawable, but the frame result is still returned.
        if (getDrawable() == null) {
            return changed;
        }
        Matrix matrix = getImageMatrix();
        float scale; 
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();
        // Compares aspect ratios without division. A drawable wider than the view is scaled to the
        // view height, and any other drawable to the width, so the other side overflows past the
        // right or bottom edge. Example: a 100x100 content area with a 200x100 drawable gives
        // scale 100/100 = 1, leaving a 200x100 image.
        if(drawableWidth * viewHeight > drawableHeight * viewWidth)
        {
            scale = (float) viewHeight / (float) drawableHeight;
        }
        else
        {
            scale = (float) viewWidth / (float) drawableWidth;
        }
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        return changed;
    }
}
