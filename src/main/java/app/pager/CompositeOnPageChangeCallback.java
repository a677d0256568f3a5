/*
 * Fans each ViewPager2 page-change event out to every registered callback, in the order they were
 * added. All three dispatch methods walk the same list with an iterator, so callbacks must be
 * added or removed outside dispatch; a change made from inside a callback surfaces as an
 * IllegalStateException.
 */
package app.pager;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.Px;

public final class CompositeOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    @NonNull
    public final List<ViewPager2.OnPageChangeCallback> callbacks;

    /**
     * initialCapacity only presizes the ArrayList; the list still grows past it.
     */
    public CompositeOnPageChangeCallback(int initialCapacity) {
        callbacks = new ArrayList<>(initialCapacity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            // The ArrayList iterator reports a structural change made mid-loop by a callback, and
            // that exception is rethrown as the cause.
            throwCallbackException(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               @Px int positionOffsetPixels) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            throwCallbackException(e);
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            throwCallbackException(e);
        }
    }

    /**
     * There is no duplicate check: a callback added twice receives each event twice, and
     * removeCallback then drops only the first occurrence.
     */
    public void addCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public final void throwCallbackException(ConcurrentModificationException e) {
        throw new IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported",
                e);
    }

    public void removeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }
}
