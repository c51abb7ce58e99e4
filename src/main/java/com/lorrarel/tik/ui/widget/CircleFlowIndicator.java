/*
 * Draws a centred row of count circles, filling the one at index current with opaque white and the
 * rest with half-transparent white. Radius and gap are converted from dp to pixels when set.
 * Changes to count, radius or gap re-measure and redraw, while setCurrent only redraws because the
 * width does not change. setCount and setCurrent are package-private, so only code in this package
 * can drive the dots.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorrarel.tik.util.DisplayUtils;

/**
 * One dot per ViewFlow page, the current page's dot filled. Radius and gap are in dp.
 */
public class CircleFlowIndicator extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius = DisplayUtils.dpToPx(4.0F);
    private float separation = DisplayUtils.dpToPx(4.0F);
    private int count = 0;
    private int current = 0;

    public CircleFlowIndicator(Context context) {
        super(context);
        init();
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        activePaint.setColor(Color.WHITE);
        activePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x80FFFFFF);
        inactivePaint.setStyle(Paint.Style.FILL);
    }

    public void setRadius(float radiusDp) {
        this.radius = DisplayUtils.dpToPx(radiusDp);
        requestLayout();
        invalidate();
    }

    public void setSelfSeparation(float separationDp) {
        this.separation = DisplayUtils.dpToPx(separationDp);
        requestLayout();
        invalidate();
    }

    void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width is count diameters plus count - 1 gaps. For example, 3 dots of 12 px radius
        // with a 12 px gap give 72 + 24 = 96 px, plus padding. With count 0, only the padding
        // remains.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * separation) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * 2 * radius + Math.max(0, count - 1) * separation;
        // Starts at the first dot's centre so the row sits in the middle of the full width;
        // padding is not taken into account when drawing.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A current value outside 0..count-1 matches no index, so every dot is drawn unfilled.
            canvas.drawCircle(x, y, radius, i == current ? activePaint : inactivePaint);
            x += 2 * radius + separation;
        }
    }
}
