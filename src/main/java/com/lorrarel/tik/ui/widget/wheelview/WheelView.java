/*
 * Draws rows from a NumericWheelAdapter and turns vertical drags into changes of currentItem.
 * Touch handling adds the drag to scrollOffset, turns each row crossed into a setCurrentItem call,
 * and onDraw paints rows around currentItem shifted by the leftover offset, fading them with
 * distance. setCurrentItem tells the OnWheelChangedListeners of each change, while setViewAdapter
 * may clamp currentItem without telling them. WheelListeners hear only when a drag begins and
 * ends.
 */
package com.lorrarel.tik.ui.widget.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrarel.tik.ui.widget.wheelview.adapters.NumericWheelAdapter;
import com.lorrarel.tik.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of the adapter with the current item in the
 * middle. Dragging moves the rows; on release the wheel settles on the row nearest the middle.
 * A cyclic wheel runs from the last item back to the first.
 */
public class WheelView extends View {

    /**
     * Null until setViewAdapter; getItemsCount then gives 0, so onDraw draws nothing and
     * onTouchEvent ignores touches.
     */
    private NumericWheelAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * Number of rows shown; onMeasure asks for visibleItems times itemHeight.
     */
    private int visibleItems = 5;
    private boolean cyclic = false;

    private final int itemHeight = DisplayUtils.dpToPx(36.0F);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<WheelListener> scrollingListeners = new ArrayList<>();

    /**
     * Y of the previous touch event, so each move adds only the movement since then.
     */
    private float lastY;
    /**
     * Pixels the rows are shifted from rest; after each move it lies between minus and plus half a
     * row. Positive means dragged down, towards earlier items.
     */
    private float scrollOffset;
    /**
     * Set on the first move and cleared on up or cancel, so started and finished are each sent
     * once per drag.
     */
    private boolean scrolling;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.dpToPx(18.0F));
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(1.0F));
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        // Keeps currentItem inside the new items, e.g. item 30 with 10 items becomes 9; with no
        // adapter it becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        // The measured height depends on visibleItems, so a new measure is needed.
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items wraps round on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo also gives a non-negative index for negative input: with 10 items,
            // -1 becomes 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Setting the current index again sends no onChanged and does not redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the wanted size unless the parent's spec limits it; 5 rows of 36dp ask
        // for 180dp.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        int width = resolveSize(DisplayUtils.dpToPx(80.0F), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One extra row above and below the visible ones, so a row sliding in during a drag is
        // already drawn; with 5 visible rows half is 3 and i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                // Wraps the same way as setCurrentItem, so a cyclic wheel shows the last items
                // above the first.
                index = ((index % count) + count) % count;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // Row i sits i rows from the centre, moved by the current drag offset.
            float y = centerY + i * itemHeight + scrollOffset;
            // Distance is 0 at the centre and 1 at half + 1 rows away; alpha is 255 * (1 -
            // distance) but never below 20%. With half 3, a row two rows off has distance 0.5 and
            // alpha 127.
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 1));
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            // Ascent is negative and descent positive, so subtracting half their sum puts the
            // text's vertical middle on y.
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text.toString(), centerX, baseline, textPaint);
        }
        // The two lines mark the middle row, itemHeight tall around centreY.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true on down is needed to receive the move and up events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (WheelListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Each full row dragged past the middle moves the current item by one; at the
                // ends of a non-cyclic wheel the drag stops at the first or last item.
                while (scrollOffset > itemHeight / 2f) {
                    if (!cyclic && currentItem == 0) {
                        scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
                        break;
                    }
                    // With itemHeight 36, an offset of 50 becomes 14 and the previous item becomes
                    // current; setCurrentItem tells the change listeners at each step.
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f) {
                    if (!cyclic && currentItem == getItemsCount() - 1) {
                        scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
                        break;
                    }
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No settle animation: the rows jump back to rest on the current item.
                scrollOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (WheelListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
