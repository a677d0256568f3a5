package app.helper;

import android.view.View;

/**
 * Grows a view to the given scale while it has focus and shrinks it back when focus leaves, the
 * way the TV screens show which item the D-pad is on.
 */
public class FocusScaleListener implements View.OnFocusChangeListener {
    private static final long DURATION_MS = 150;
    private final View view;
    private final float scale;

    public FocusScaleListener(View view, float scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float target = hasFocus ? scale : 1.0f;
        view.animate().scaleX(target).scaleY(target).setDuration(DURATION_MS).start();
    }

    /** Sets the horizontal scale of a list card at once (the focused card grows, the one left shrinks back). */
    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    /** Sets the vertical scale of a list card at once. */
    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
