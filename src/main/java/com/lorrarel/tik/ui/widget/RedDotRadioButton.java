/*
 * Draws its markers over the normal radio button in onDraw, after super, so they sit on top.
 * setBadge and setShowSmallDot only store state and invalidate. The badge wins when both are on,
 * and its text is drawn only when it is not null.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lorrarel.tik.util.DisplayUtils;

/**
 * Radio button (a bottom tab) that can show a red badge with a count, or a small red dot, at its
 * top right.
 */
public class RedDotRadioButton extends AppCompatRadioButton {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean showBadge = false;
    private String badgeText;
    private boolean showSmallDot = false;

    public RedDotRadioButton(Context context) {
        super(context);
        init();
    }

    public RedDotRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedDotRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dotPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.dpToPx(10.0F));
    }

    public void setBadge(boolean show, String text) {
        this.showBadge = show;
        this.badgeText = text;
        invalidate();
    }

    public void setShowSmallDot(boolean show) {
        this.showSmallDot = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Markers are centred 14 dp right of the horizontal middle, with their tops at the top
        // padding edge.
        float centerX = getWidth() / 2f + DisplayUtils.dpToPx(14.0F);
        if (showBadge) {
            // The badge circle has an 8 dp radius, twice that of the 4 dp small dot.
            float radius = DisplayUtils.dpToPx(8.0F);
            float cy = getPaddingTop() + radius;
            canvas.drawCircle(centerX, cy, radius, dotPaint);
            if (badgeText != null) {
                // Centres the text vertically on the circle. Ascent is negative, so ascent -9 and
                // descent 3 put the baseline 3 px below cy.
                float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(badgeText, centerX, baseline, textPaint);
            }
        } else if (showSmallDot) {
            float radius = DisplayUtils.dpToPx(4.0F);
            canvas.drawCircle(centerX, getPaddingTop() + radius, radius, dotPaint);
        }
    }
}
