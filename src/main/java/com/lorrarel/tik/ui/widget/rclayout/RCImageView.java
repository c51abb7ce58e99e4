/*
 * Clips the image view's drawing to a rounded rectangle the size of the whole view. Each onDraw
 * rebuilds the path from the current width, height and corner radius, then runs the normal image
 * drawing inside that clip.
 */
package com.lorrarel.tik.ui.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorrarel.tik.util.DisplayUtils;

/**
 * ImageView drawn with rounded corners.
 */
public class RCImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Corner radius in pixels, used as both the x and y radius of every corner.
     */
    private float cornerRadius = DisplayUtils.dpToPx(6.0F);

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The save and restore pair limits the clip to the image drawing; without restore the
        // rounded clip would stay on the canvas for anything drawn later.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
