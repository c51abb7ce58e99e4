/*
 * Clips only the image drawing to a circle centred in the view. The one reused path is rebuilt on
 * every draw, so the circle follows any change of size.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round avatar: the image is drawn clipped to the largest circle that fits the view.
 */
public class CCCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CCCircleImageView(Context context) {
        super(context);
    }

    public CCCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 100 x 80 view gets radius 40 at centre (50, 40), so the extra width at both sides of
        // the wider axis is cut off.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore confine the clip to the image drawn by super.onDraw, so later drawing
        // on the same canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
