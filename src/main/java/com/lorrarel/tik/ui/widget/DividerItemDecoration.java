/*
 * Reserves and paints a solid divider after every RecyclerView item. getItemOffsets leaves
 * dividerSize pixels free after each child, and onDraw, which runs before the children are drawn,
 * fills exactly that gap for the children currently attached. Both methods test orientation the
 * same way, so any value other than VERTICAL is treated as horizontal.
 */
package com.lorrarel.tik.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain colour divider between rows. orientation is LinearLayoutManager's: VERTICAL (1) puts a
 * line of dividerSize pixels under each row, HORIZONTAL (0) a column of it right of each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    private final int dividerSize;

    public DividerItemDecoration(int color, int orientation, int dividerSize) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap goes below every item, the last one included.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts just past the child's bottom margin, which is where the offset from
                // getItemOffsets begins.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the parent's width inside its left and right padding, not just the child's
                // width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
