/*
 * Stand-in for the corner-label library's helper that LabelButtonView delegates to (the library is
 * not served by Maven Central). Own code, written from LabelButtonView's calls: it keeps the label's
 * text, colours, sizes, corner and visibility, and draws the label as a band across one corner of
 * the host view with the text along it. The layouts set none of the library's attributes, so the
 * label starts from the defaults below.
 */
package labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class LabelViewHelper {

    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int LEFT_BOTTOM = 3;
    public static final int RIGHT_BOTTOM = 4;

    private int distance;
    private int height;
    private String text = "";
    private int backgroundColor = Color.parseColor("#D32F2F");
    private int textSize;
    private int textStyle = Typeface.NORMAL;
    private int textColor = Color.WHITE;
    private boolean visual = true;
    private int orientation = RIGHT_TOP;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bandPath = new Path();

    public LabelViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        float density = context.getResources().getDisplayMetrics().density;
        distance = Math.round(20 * density);
        height = Math.round(20 * density);
        textSize = Math.round(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws the band and its text over a view of the given size; nothing while hidden or without text. */
    public void drawLabel(Canvas canvas, int width, int viewHeight) {
        if (!visual || text == null || text.isEmpty()) {
            return;
        }
        boolean right = orientation == RIGHT_TOP || orientation == RIGHT_BOTTOM;
        boolean bottom = orientation == LEFT_BOTTOM || orientation == RIGHT_BOTTOM;
        float near = distance;
        float far = distance + height;

        // the band in the left-top corner, mirrored into the chosen one
        bandPath.reset();
        bandPath.moveTo(x(0, right, width), y(near, bottom, viewHeight));
        bandPath.lineTo(x(near, right, width), y(0, bottom, viewHeight));
        bandPath.lineTo(x(far, right, width), y(0, bottom, viewHeight));
        bandPath.lineTo(x(0, right, width), y(far, bottom, viewHeight));
        bandPath.close();
        bandPaint.setColor(backgroundColor);
        canvas.drawPath(bandPath, bandPaint);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.defaultFromStyle(textStyle));
        float middle = (near + far) / 4f;
        float cx = x(middle, right, width);
        float cy = y(middle, bottom, viewHeight);
        canvas.save();
        canvas.rotate(right == bottom ? -45 : 45, cx, cy);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        canvas.restore();
    }

    private static float x(float value, boolean mirrored, int width) {
        return mirrored ? width - value : value;
    }

    private static float y(float value, boolean mirrored, int viewHeight) {
        return mirrored ? viewHeight - value : value;
    }

    public int getLabelBackgroundColor() {
        return backgroundColor;
    }

    public int getLabelDistance() {
        return distance;
    }

    public int getLabelHeight() {
        return height;
    }

    public int getLabelOrientation() {
        return orientation;
    }

    public String getLabelText() {
        return text;
    }

    public int getLabelTextColor() {
        return textColor;
    }

    public int getLabelTextSize() {
        return textSize;
    }

    public int getLabelTextStyle() {
        return textStyle;
    }

    public boolean isLabelVisual() {
        return visual;
    }

    public void setLabelBackgroundColor(View view, int backgroundColor) {
        this.backgroundColor = backgroundColor;
        view.invalidate();
    }

    public void setLabelDistance(View view, int distance) {
        this.distance = distance;
        view.invalidate();
    }

    public void setLabelHeight(View view, int height) {
        this.height = height;
        view.invalidate();
    }

    public void setLabelOrientation(View view, int orientation) {
        this.orientation = orientation;
        view.invalidate();
    }

    public void setLabelText(View view, String text) {
        this.text = text;
        view.invalidate();
    }

    public void setLabelTextColor(View view, int textColor) {
        this.textColor = textColor;
        view.invalidate();
    }

    public void setLabelTextSize(View view, int textSize) {
        this.textSize = textSize;
        view.invalidate();
    }

    public void setLabelTextStyle(View view, int textStyle) {
        this.textStyle = textStyle;
        view.invalidate();
    }

    public void setLabelVisual(View view, boolean visual) {
        this.visual = visual;
        view.invalidate();
    }
}
