/*
 * Sizes each child from the selected layout type so a fixed number of tiles share the view's area
 * in two bands, then places children left to right and wraps them to a new line when they overflow
 * the width. onMeasure writes a width and height into each child's LayoutParams from getLineSpan
 * (row counts) or, for type 4, getColumnSpan (column counts), measures the child, and derives its
 * own height from the wrapped rows. onLayout walks the children in the same order with the same
 * wrap test to place them. setCurrentLayoutType starts a new measure and layout pass, and every
 * constructor loads the spacing from dimension resources.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bigsmoke.main.player.R;

public class FlowLayout extends ViewGroup {
    /**
     * Type codes compared with layoutType: type 4 takes the column path and any other value the
     * row path.
     */
    public static int LAYOUT_TYPE_1 = 1;
    public static int LAYOUT_TYPE_2 = 2;
    public static int LAYOUT_TYPE_3 = 3;
    public static int LAYOUT_TYPE_4 = 4;
    public static int LAYOUT_TYPE_5 = 5;
    public static int LAYOUT_TYPE_6 = 6;
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * Starts at 0, which matches no type, so both spans are 0 and each child falls into the
     * second-row branch, where only its height is set (full height minus twice the top padding and
     * spacing).
     */
    public int layoutType;
    public int totalChild;

    public FlowLayout(Context context) {
        super(context);
        initSpacing();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSpacing();
    }

    //Set Type
    public void setCurrentLayoutType(int currentLayoutType) {
        layoutType = currentLayoutType;
        // requestLayout reruns onMeasure so the LayoutParams are recomputed for the new type;
        // invalidate redraws.
        requestLayout();
        invalidate();
    }

    public void setTotalChild(int totalChild) {
        this.totalChild = totalChild;
    }

    public final void initSpacing() {
        // Pixel sizes taken from dimension resources, so the spacing scales with density.
        horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.flowlayout_horizontal_padding);
        verticalSpacing = getResources().getDimensionPixelSize(R.dimen.flowlayout_vertical_padding);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // GONE children take no space; visible ones are placed in the same order onMeasure sized
        // them.
        int childLeft = this.getPaddingLeft();
        int childTop = this.getPaddingTop();
        int lineHeight = 0;
        if (layoutType == LAYOUT_TYPE_4) {
            int oneChildrenWidth = 0;
            int col_width = right - left;
            for (int j = 0; j < getChildCount(); j++) {
                final View child = this.getChildAt(j);
                if (child.getVisibility() != View.GONE) {
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    lineHeight = Math.max(childHeight, lineHeight);//Current row
                    oneChildrenWidth = Math.max(childWidth, oneChildrenWidth);
                    //Calculate which child view has exceeded the width of the container
                    if (childLeft + childWidth + this.getPaddingRight() > col_width) {
                        // On a wrap the next child starts after the widest child seen so far plus
                        // spacing, and drops by only half the tallest height, so it stacks beside
                        // the first column.
                        childLeft = this.getPaddingLeft() + horizontalSpacing + oneChildrenWidth;
                        childTop += verticalSpacing + lineHeight / 2;
                        lineHeight = childHeight;
                    }
                    child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                    childLeft += childWidth + horizontalSpacing;
                }
            }
        } else {
            int col_width = right - left;
            for (int j = 0; j < getChildCount(); j++) {
                final View child = this.getChildAt(j);
                if (child.getVisibility() != View.GONE) {
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    lineHeight = Math.max(childHeight, lineHeight);//Current child box height and row height comparison
                    //Calculate which child view has exceeded the width of the container
                    if (childLeft + childWidth + this.getPaddingRight() > col_width) {
                        childLeft = this.getPaddingLeft();
                        // Plain flow: a wrap returns to the left padding and drops by the row's
                        // tallest child plus the vertical spacing.
                        childTop += verticalSpacing + lineHeight;
                        lineHeight = childHeight;
                    }
                    child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                    childLeft += childWidth + horizontalSpacing;
                }
            }
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int maxHeight = 0;

        // resolveSize gives the spec size under EXACTLY, at most 100 under AT_MOST and 100 when
        // unspecified, so the tile sizes below fit the area only when the parent fixes both
        // dimensions.
        final int width = View.resolveSize(100, widthMeasureSpec);

        if (layoutType == LAYOUT_TYPE_4) {
            int childLeft = this.getPaddingLeft();
            int childTop = this.getPaddingTop();
            int childLineHeight = 0;
            int oneChildrenWidth = 0;
            int firstColumnWidth = 0;
            int height = View.resolveSize(100, heightMeasureSpec);

            // Type 4 has one item in the first column and two stacked in the second.
            int line1_span = getColumnSpan(1, getChildCount());
            int line2_span = getColumnSpan(2, getChildCount());
            Log.d("flow1233_count_line1", line1_span + " - " + line2_span);
            for (int j = 0; j < getChildCount(); j++) {
                final View child = this.getChildAt(j);
                if (child.getVisibility() != View.GONE) {
                    if (j < line1_span) {
                        if (line1_span == 1) {
                            // The first column takes 2/3.5 of the width: with width 1000, no
                            // padding and spacing 10, firstColumnWidth is 571 and the child is 561
                            // wide; the second column's children get 1000-571-10 = 419.
                            child.getLayoutParams().width = (int) ((width * 2 / 3.5) - getPaddingLeft() - this.getPaddingRight() - horizontalSpacing);
                            // The top padding counts twice and the bottom padding is not read; one
                            // item fills the column's height, two items each take half.
                            child.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            firstColumnWidth = (int) (width * 2 / 3.5);
                        } else {
                            child.getLayoutParams().width = (int) ((width * 2 / 3.5) - getPaddingLeft() - this.getPaddingRight() - horizontalSpacing);
                            child.getLayoutParams().height = height / 2 - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            firstColumnWidth = (int) (width * 2 / 3.5);
                        }
                    } else {
                        if (line2_span == 1) {
                            child.getLayoutParams().width = width - firstColumnWidth - getPaddingLeft() - this.getPaddingRight() - horizontalSpacing;
                            child.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                        } else {
                            child.getLayoutParams().width = width - firstColumnWidth - getPaddingLeft() - this.getPaddingRight() - horizontalSpacing;
                            child.getLayoutParams().height = height / 2 - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                        }

                    }

                    // A non-negative LayoutParams size yields an EXACTLY spec of that size, so the
                    // child takes the computed tile size; a result of -1 or -2 would be read as
                    // MATCH_PARENT or WRAP_CONTENT.
                    child.measure(FlowLayout.getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                            FlowLayout.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));

                    //General child measurement width and height
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    Log.d("flow1233_childHeight", childWidth + " - " + childHeight);
                    Log.d("flow1233_childHeight_tota11l", String.valueOf(childLeft + childWidth + this.getPaddingRight()));
                    childLineHeight = Math.max(childHeight, childLineHeight);
                    oneChildrenWidth = Math.max(childWidth, oneChildrenWidth);

                    // Mirrors the wrap test in onLayout so the measured height covers the same
                    // rows.
                    if (childLeft + childWidth + this.getPaddingRight() > width) {
                        childLeft = this.getPaddingLeft() + oneChildrenWidth;
                        childTop += verticalSpacing + childLineHeight / 2;
                        childLineHeight = childHeight;
                    }

                    childLeft += childWidth + horizontalSpacing;
                }
            }
            // Height is the last row's bottom plus the bottom padding, resolved against the spec;
            // an exact parent height overrides it.
            setMeasuredDimension(width, View.resolveSize(childTop + childLineHeight + this.getPaddingBottom(), heightMeasureSpec));
        } else {
            int childLeft = this.getPaddingLeft();
            int childTop = this.getPaddingTop();
            int childLineHeight = 0;
            int height = View.resolveSize(100, heightMeasureSpec);
            // Item counts for the first and second rows of the current type.
            int line1_span = getLineSpan(1, getChildCount());
            int line2_span = getLineSpan(2, getChildCount());
            Log.d("flow1233_count_line1", line1_span + " - " + line2_span);
            for (int j = 0; j < getChildCount(); j++) {
                final View child = this.getChildAt(j);
                if (child.getVisibility() != View.GONE) {
                    if (j < line1_span) {
                        if (line1_span == 1) {
                            // A lone first-row item spans the full width and takes 2/3.5 of the
                            // height; type 3 with height 700, no padding and spacing 10 gives 380
                            // and maxHeight 400, leaving 700-400-20 = 280 for each second-row
                            // child.
                            child.getLayoutParams().width = width - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                            child.getLayoutParams().height = (int) ((height * 2 / 3.5) - this.getPaddingTop() * 2 - this.verticalSpacing * 2);
                            maxHeight = (int) (height * 2 / 3.5);
                        } else {
                            // Several first-row items split the width evenly: type 1 with width
                            // 1000 and spacing 10 gives two items 490 wide.
                            child.getLayoutParams().width = width / line1_span - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                            // With no second row (type 1) the first-row items fill the full
                            // height.
                            if (line2_span == 0) {
                                child.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                                maxHeight = height;
                            } else {
                                child.getLayoutParams().height = height / 2 - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                                maxHeight = height / 2;
                            }
                        }
                    } else {
                        // Every index at or past line1_span lands here, including any children
                        // beyond the two rows' counts, which also get second-row sizes.
                        if (line2_span == 0) {
                            child.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                        } else {
                            if (line2_span == 1) {
                                child.getLayoutParams().width = width - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                                // maxHeight comes from the first-row branch; if no visible child
                                // went through it, it stays 0 and the second row takes the full
                                // height.
                                child.getLayoutParams().height = height - maxHeight - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            } else {
                                child.getLayoutParams().width = width / line2_span - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                                child.getLayoutParams().height = height - maxHeight - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            }
                        }

                    }
                    child.measure(FlowLayout.getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                            FlowLayout.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
                    //General child measurement width and height
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    Log.d("flow1233_childHeight", childWidth + " - " + childHeight);
                    Log.d("flow1233_childHeight_tota11l", String.valueOf(childLeft + childWidth + this.getPaddingRight()));
                    childLineHeight = Math.max(childHeight, childLineHeight);
                    //Calculate which child view has exceeded the width of the container
                    if (childLeft + childWidth + this.getPaddingRight() > width) {
                        childLeft = this.getPaddingLeft();
                        childTop += verticalSpacing + childLineHeight;
                        childLineHeight = childHeight;
                    }
                    childLeft += childWidth + horizontalSpacing;
                }
            }
            setMeasuredDimension(width, View.resolveSize(childTop + childLineHeight + this.getPaddingBottom(), heightMeasureSpec));
        }
    }

    /**
     * Counts per type for row 1 and row 2: type 1 is 2 and 0, type 2 is 2 and 2, type 3 is 1 and
     * 3, type 5 is 1 and 2, type 6 is 3 and 3; type 4 and unknown types give 0 and 0. Any
     * line_number other than 1 reads row 2.
     */
    public final int getLineSpan(int line_number, int childCount) {
        int total_item_line1 = 0;
        int total_item_line2 = 0;
        if (layoutType == LAYOUT_TYPE_1) {
            total_item_line1 = 2;
        } else if (layoutType == LAYOUT_TYPE_2) {
            total_item_line1 = 2;
            total_item_line2 = 2;
        } else if (layoutType == LAYOUT_TYPE_3) {
            total_item_line1 = 1;
            total_item_line2 = 3;
        } else if (layoutType == LAYOUT_TYPE_5) {
            total_item_line1 = 1;
            total_item_line2 = 2;
        } else if (layoutType == LAYOUT_TYPE_6) {
            total_item_line1 = 3;
            total_item_line2 = 3;
        }
        if (line_number == 1) {
            return total_item_line1;
        } else {
            return total_item_line2;
        }
    }

    /**
     * Only type 4 has columns, with 1 item in the first and 2 in the second; every other type
     * gives 0, and any column_number other than 1 reads the second column.
     */
    public final int getColumnSpan(int column_number, int childCount) {
        int total_item_col1 = 0;
        int total_item_col2 = 0;

        if (layoutType == LAYOUT_TYPE_4) {
            total_item_col1 = 1;
            total_item_col2 = 2;
        }

        if (column_number == 1) {
            return total_item_col1;
        } else {
            return total_item_col2;
        }
    }
}
