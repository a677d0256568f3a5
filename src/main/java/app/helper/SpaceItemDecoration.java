/*
 * Gives every RecyclerView item the same pixel gap on all four sides. Neighbouring items each add
 * their own offset, so the gap between two items is twice the spacing, while the list edges get it
 * once.
 */
package app.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpaceItemDecoration(int itemOffset) {
        this.spacing = itemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set replaces whatever offsets the superclass call wrote.
        outRect.set(spacing, spacing, spacing, spacing);
    }

    /**
     * getDimensionPixelSize converts the resource for the current screen density to whole pixels
     * before it is used as the spacing.
     */
    public SpaceItemDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }
}
