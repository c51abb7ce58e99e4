/*
 * Draws each non-null label of the array from setDatas centred on a circle, the first at the top
 * and the rest clockwise at equal angles. onDraw works out every position again from the current
 * view size on each pass, so nothing is cached between draws.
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
 * Writes a list of labels round a circle, evenly spaced, starting at the top.
 */
public class RingView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] datas;

    public RingView(Context context) {
        super(context);
        init();
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.dpToPx(12.0F));
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (datas == null || datas.length == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulls the radius in by one text size from the smaller half-side so labels near the rim
        // stay inside the view.
        float radius = Math.min(cx, cy) - textPaint.getTextSize();
        for (int i = 0; i < datas.length; i++) {
            // A null entry is skipped but keeps its angle slot, so the other labels do not close
            // up.
            if (datas[i] == null) {
                continue;
            }
            // Slot i of n sits at 2πi/n, turned back a quarter turn so index 0 is at the top;
            // canvas y grows downward, so rising angles run clockwise, e.g. n = 4 puts index 1 at
            // the right and index 2 at the bottom.
            double angle = 2 * Math.PI * i / datas.length - Math.PI / 2;
            float x = cx + (float) (radius * Math.cos(angle));
            // ascent is negative, so taking away half of descent plus ascent moves the baseline
            // down until the glyphs are centred on the point rather than resting on it.
            float y = cy + (float) (radius * Math.sin(angle)) - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(datas[i], x, y, textPaint);
        }
    }
}
