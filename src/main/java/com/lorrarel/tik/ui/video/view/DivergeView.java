/*
 * Floating bitmap effect. startDiverge adds a Diverge with a random curve and starts a frame loop
 * if none is running. The loop invalidates about every 16 ms, which is roughly 60 frames a second.
 * onDraw moves each bitmap along its curve, fades it, and drops it once its two seconds are over.
 * The loop stops itself once the list is empty; stop and detaching from the window clear
 * everything at once.
 */
package com.lorrarel.tik.ui.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Bitmaps that float up from the bottom centre, each on its own curve, fading out at the top.
 * startDiverge adds one, with the item the provider turns into its bitmap; stop clears them.
 */
public class DivergeView extends View {

    public interface DivergeViewProvider {
        Bitmap getBitmap(Object item);
    }

    private static final long FRAME_INTERVAL = 16L;
    private static final long FLOAT_DURATION = 2000L;

    /**
     * Read and changed only from onDraw, startDiverge and stop, so all access stays on the main
     * thread and the iterator's remove is safe.
     */
    private final List<Diverge> diverges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private DivergeViewProvider provider;
    /**
     * Guards against starting a second frame loop; it is set in startDiverge and cleared when the
     * list empties or stop runs.
     */
    private boolean running = false;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            invalidate();
            // The list is only emptied by onDraw, so the loop ends one frame after the last bitmap
            // has been removed.
            if (diverges.isEmpty()) {
                running = false;
            } else {
                postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DivergeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void startDiverge(Object item) {
        if (provider == null) return;
        Bitmap bitmap = provider.getBitmap(item);
        // A null bitmap from the provider adds nothing and does not start the loop.
        if (bitmap == null) return;
        Diverge diverge = new Diverge();
        diverge.bitmap = bitmap;
        // Position comes from wall-clock time rather than from frame counts, so a dropped frame
        // skips ahead instead of slowing the float down.
        diverge.startTime = System.currentTimeMillis();
        // The control point pulls the curve left or right by up to half the view's width.
        diverge.controlX = (random.nextFloat() - 0.5F) * getWidth();
        // The end point lands within a quarter of the view's width to either side of the centre.
        diverge.endX = (random.nextFloat() - 0.5F) * getWidth() / 2;
        diverges.add(diverge);
        if (!running) {
            running = true;
            post(frameTask);
        }
    }

    public void stop() {
        running = false;
        // Cancels any frame already posted, so a stopped view does no more redraws; the invalidate
        // call erases bitmaps already on screen.
        removeCallbacks(frameTask);
        diverges.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        float startX = getWidth() / 2f;
        float startY = getHeight();
        Iterator<Diverge> it = diverges.iterator();
        while (it.hasNext()) {
            Diverge d = it.next();
            // t runs from 0 to 1 over FLOAT_DURATION; a bitmap is removed on the first frame at or
            // past 1.
            float t = (now - d.startTime) / (float) FLOAT_DURATION;
            if (t >= 1F) {
                it.remove();
                continue;
            }
            // Quadratic curve from the bottom centre to the top, through the control point.
            float u = 1F - t;
            // Example at t = 0.5, so u = 0.5: x is startX + 0.5·controlX + 0.25·endX, y is half
            // the height, and alpha is 127.
            float x = startX + 2 * u * t * d.controlX + t * t * d.endX;
            float y = startY * u;
            paint.setAlpha((int) (255 * u));
            // Draws the bitmap centred on x, with its bottom edge on y, so it rises up out of the
            // view's bottom edge.
            canvas.drawBitmap(d.bitmap, x - d.bitmap.getWidth() / 2f, y - d.bitmap.getHeight(), paint);
        }
    }

    /**
     * controlX and endX are offsets from the horizontal centre, not absolute positions, so the
     * curve follows the view's width when drawn.
     */
    private static class Diverge {
        Bitmap bitmap;
        long startTime;
        float controlX;
        float endX;
    }
}
