/*
 * Eases an animation fraction by linear interpolation between evenly spaced samples in a table
 * that subclasses supply. Inputs at or beyond either end return exactly 0 or 1, not the table's
 * end values.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {

    public final float[] mValues;

    public final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;

        // 0..1 divided into equal number of intervals
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // Calculate index - We use min with length - 2 to avoid IndexOutOfBoundsException when
        // we lerp (linearly interpolate) in the return statement
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);

        // Calculate values to account for small offsets as the lookup table has discrete values
        float quantized = position * mStepSize;
        float diff = input - quantized;
        // For a five-entry table (step 0.25) and input 0.6, position is 2, quantized 0.5, diff 0.1
        // and weight 0.4, so the result is mValues[2] plus 0.4 of the gap to mValues[3].
        float weight = diff / mStepSize;

        // Linearly interpolate between the table values
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
