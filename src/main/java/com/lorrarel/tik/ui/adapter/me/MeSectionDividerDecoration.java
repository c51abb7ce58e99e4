/*
 * Draws an 8 dp band under each list row whose item reports isSelected, finding the item through
 * the adapter by child position. getItemOffsets first reserves the band's height below each such
 * row. onDraw then paints a rectangle in the divider colour into that space, spanning the list's
 * width inside its left and right padding. Both passes apply the same selection test; if they
 * differed, the band would overlap the next row or leave an empty gap.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;

public class MeSectionDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private MeAdapter provider;
    private Paint dividerPaint;

    public MeSectionDividerDecoration(MeAdapter provider) {
        this.provider = provider;
        // Converted once to pixels, for example 24 px at density 3, and used for both the reserved
        // offset and the painted height so they stay equal.
        dividerHeight = DisplayUtils.dpToPx(8.0F);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ResourceUtils.getColorById(R.color.divider_color));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置每个列表项的偏移量，被选中的项在底部留出分割线的高度。
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // All offsets are reset to zero, whatever the base class set, so rows that are not
        // selected get no extra space.
        rect.left = 0;
        rect.top = 0;
        rect.right = 0;
        rect.bottom = 0;
        // 获取当前子元素对应的item
        int pos = recyclerView.getChildAdapterPosition(view);
        // With no adapter, no row gets an offset and onDraw draws nothing either.
        if (provider != null) {
            MeListItem item = provider.getItem(pos);
            if (item != null && item.isSelected()) rect.bottom = dividerHeight;
        }
    }

    /**
     * 在被选中的列表项底部绘制分割线。
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);

        // 获取recyclerView的间距
        int left = recyclerView.getPaddingLeft();
        // The right edge excludes right padding, so the band lines up with the children's content
        // area rather than the full view width.
        int right = recyclerView.getMeasuredWidth() - recyclerView.getPaddingRight();

        // 获取子列表项的总数
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);

            // 获取当前列表项对应的item
            int pos = recyclerView.getChildAdapterPosition(child);
            // Children are checked one by one with the same lookup as getItemOffsets, so a band is
            // drawn only where space was reserved.
            if (provider != null) {
                MeListItem item = provider.getItem(pos);
                if (item != null && item.isSelected()) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // The band begins below the child's bottom margin; a child ending at 300 px
                    // with no margin and a 24 px divider fills 300 to 324.
                    int top = child.getBottom() + layoutParams.bottomMargin;
                    int bottom = top + dividerHeight;
                    if (dividerPaint != null) {
                        // 在child的底部画分割线
                        canvas.drawRect(left, top, right, bottom, dividerPaint);
                    }
                }
            }
        }
    }
}
