/*
 * Gives grid cells offsets that add up to the same space at every gap and edge. The span count is
 * read from the RecyclerView's layout manager on each call, and any other layout manager counts as
 * one column.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.util.DisplayUtils;

/**
 * Even gaps in a grid: every cell gets the same space on all sides, edges included.
 */
public class LinearSpaceGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearSpaceGridItemDecoration(Context context) {
        this.space = DisplayUtils.dpToPx(5.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // A negative adapter position (RecyclerView.NO_POSITION) gets no offsets at all.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // The left and right shares add up to space at each gap. With space 15 and 3 columns, the
        // columns get left/right 15/5, 10/10 and 5/15, so every inner gap is 5 + 10 = 15 (integer
        // division).
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
