/*
 * Item decoration for the Find grid that gives each single-span cell a 4 dp top and left gap, adds
 * a right gap in the last column, and adds a bottom gap on one row derived from the hot-row count.
 * Full-width section titles get no offsets at all. It asks FindAdapter for span sizes and the
 * hot-row count on each layout pass.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.util.DisplayUtils;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * The chained initializers give all four gaps the same 4 dp value.
     */
    private int topSpacing = DisplayUtils.dpToPx(4.0f);
    private int leftSpacing = this.topSpacing;
    private int rightSpacing = this.leftSpacing;
    private int bottomSpacing = this.rightSpacing;
    private FindAdapter adapter;
    private int spanCount;

    public SpacingDecoration(FindAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Clearing first means title rows and any cell left out below get zero offsets.
        outRect.top = 0;
        outRect.left = 0;
        outRect.bottom = 0;
        outRect.right = 0;
        int position = parent.getChildAdapterPosition(view);
        if (this.adapter != null && this.adapter.getSpanSize(position) == 1) {
            outRect.top = this.topSpacing;
            outRect.left = this.leftSpacing;
            // Example with spanCount 2: positions 1, 3 and 5 get the right gap, so the outer edges
            // and the middle each get one 4 dp gap.
            if (position % this.spanCount == this.spanCount - 1) {
                outRect.right = this.rightSpacing;
            } else {
                outRect.right = 0;
            }
            // Bottom spacing only for items in the row ceil(hotRowCount / spanCount)
            int hotRowCount = this.adapter.getHotRowCount();
            // Example with hotRowCount 5 and spanCount 2: row is 2 + 1 = 3; position 4 gives (5 /
            // 2) + 1 = 3 and position 5 gives 6 / 2 = 3, so both get the bottom gap. Positions
            // here include title rows.
            int row = (hotRowCount / this.spanCount) + (hotRowCount % this.spanCount != 0 ? 1 : 0);
            int positionRow = ((position + 1) / this.spanCount) + ((position + 1) % this.spanCount != 0 ? 1 : 0);
            if (positionRow == row) {
                outRect.bottom = this.bottomSpacing;
            }
        }
    }
}
