/*
 * Spaces neighbouring ViewPager2 pages apart by shifting each page in proportion to its scroll
 * position, along the pager's orientation and mirrored for right-to-left layouts.
 */
package app.pager;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.Px;

import androidx.core.util.Preconditions;

public final class MarginPageTransformer implements ViewPager2.PageTransformer {

    public final int margin;

    public MarginPageTransformer(@Px int margin) {
        Preconditions.checkArgumentNonnegative(margin, "Margin must be non-negative");
        this.margin = margin;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager2 viewPager = getViewPager(page);
        // Example: with a margin of 16 px, position 1 gives 16 and position -1 gives -16, so
        // adjacent pages sit 16 px further apart while the current page at 0 stays put.
        float offset = margin * position;
        // 0: horizontal orientation
        if (viewPager.getOrientation() == 0) {
            page.setTranslationX(viewPager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset);
        } else {
            page.setTranslationY(offset);
        }
    }

    /**
     * Works only when the page's parent is a RecyclerView whose own parent is a ViewPager2, and
     * throws otherwise.
     */
    public final ViewPager2 getViewPager(@NonNull View page) {
        ViewParent parent = page.getParent();
        ViewParent parentParent = parent.getParent();

        if (parent instanceof RecyclerView && parentParent instanceof ViewPager2) {
            return (ViewPager2) parentParent;
        } else {
            throw new IllegalStateException(
                    "Expected the page view to be managed by a ViewPager2 instance.");
        }
    }
}
