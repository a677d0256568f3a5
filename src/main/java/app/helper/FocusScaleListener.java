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

    /** Scales a view's width to the given factor (1.0 is its own size), as the focused card grows. */
    public static void setScaleX(View view, float scale) {
        if (view != null) {
            view.animate().scaleX(scale).setDuration(DURATION_MS).start();
        }
    }

    /** Scales a view's height to the given factor (1.0 is its own size). */
    public static void setScaleY(View view, float scale) {
        if (view != null) {
            view.animate().scaleY(scale).setDuration(DURATION_MS).start();
        }
    }
}
