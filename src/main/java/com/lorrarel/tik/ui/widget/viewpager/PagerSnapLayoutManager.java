/*
 * Lays out items as a vertical, non-reversed list and adds a PagerSnapHelper once attached to a
 * RecyclerView, so scrolling settles on one item at a time. Page events go to the listener set by
 * attachAdapter, which stays null until then: the first child attached, each child detached, and
 * the snapped item when scrolling stops. scrollVerticallyBy records the latest scroll delta in
 * drift, and the detach event reads it to tell the direction.
 */
package com.lorrarel.tik.ui.widget.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list that snaps one full page at a time, like a vertical ViewPager, and reports page
 * changes to a ViewPagerListener.
 */
public class PagerSnapLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ViewPagerListener listener;
    /**
     * Last dy passed to scrollVerticallyBy; zero or positive is reported as moving on to the next
     * page.
     */
    private int drift;

    public PagerSnapLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public void attachAdapter(ViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps this listener registered only once if the manager is attached
        // again.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (listener != null && getChildCount() == 1) {
            listener.onPageSelected(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (listener != null) {
            listener.onPageScrolled(view, drift >= 0, getPosition(view));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null && listener != null) {
                int position = getPosition(snapView);
                // The last flag is true only for the final item, e.g. position 9 of 10 items.
                listener.onPageChanged(snapView, position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
