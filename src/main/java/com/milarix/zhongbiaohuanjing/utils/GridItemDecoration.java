/*
 * Draws grid divider lines for a RecyclerView, built through the Builder from dimension and color
 * resources. getItemOffsets reserves space only on the right edge and bottom edge of each item.
 * onDraw paints into exactly that space, and both methods use the same last-column and last-row
 * tests, so the offsets and the lines stay aligned. Rows and columns are derived from the adapter
 * position and the span count alone, so each item is counted as taking one span.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：列与列之间画竖线，行与行之间画横线；showLastLine 为 true 时最后一行下方也画横线。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels of the horizontal lines between rows, used as the bottom offset.
     */
    private final int horizontalSpan;
    /**
     * Thickness in pixels of the vertical lines between columns, used as the right offset.
     */
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than a grid counts as one column, so every item is the last
        // column and no vertical lines are drawn.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 spans, positions 2, 5 and 8 are in the last column.
        return position % spanCount == spanCount - 1;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // (itemCount - 1) / spanCount * spanCount is the first position of the last row. With 7
        // items and 3 spans that is 6, so only position 6 counts. With 6 items it is 3, so
        // positions 3 to 5 count.
        return position >= (itemCount - 1) / spanCount * spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as those being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int right = isLastColumn(position, spanCount) ? 0 : verticalSpan;
        // The bottom gap is dropped only for the last row, and only when showLastLine is false.
        int bottom = isLastRow(position, spanCount, state.getItemCount()) && !showLastLine ? 0 : horizontalSpan;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean lastColumn = isLastColumn(position, spanCount);
            if (!lastColumn) {
                // The vertical bar reaches down by horizontalSpan as well, filling the corner
                // where it meets the horizontal line below.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + verticalSpan,
                        child.getBottom() + horizontalSpan, paint);
            }
            if (!isLastRow(position, spanCount, itemCount) || showLastLine) {
                // In columns other than the last, the horizontal line extends right by
                // verticalSpan so that it covers the intersection too.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (lastColumn ? 0 : verticalSpan),
                        child.getBottom() + horizontalSpan, paint);
            }
        }
    }

    /**
     * Unset values stay 0. That means no gap for an unset span and a transparent color (0) when no
     * color resource is given.
     */
    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /** 横线粗细（行与行之间） */
        public Builder setHorizontalSpan(@DimenRes int dimenRes) {
            // getDimensionPixelSize rounds the dimension to whole pixels.
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 竖线粗细（列与列之间） */
        public Builder setVerticalSpan(@DimenRes int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
