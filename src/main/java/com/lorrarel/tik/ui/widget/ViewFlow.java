/*
 * Keeps a CircleFlowIndicator in step with the pager: setAdapter passes it the page count, and the
 * current position reaches it on each page selection, on setAdapter and on setSelection. The
 * indicator is optional, and each update is skipped while it is null.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Horizontally swiped pages with a CircleFlowIndicator that follows the current page.
 */
public class ViewFlow extends ViewPager {

    private CircleFlowIndicator flowIndicator;

    public ViewFlow(Context context) {
        super(context);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (flowIndicator != null) {
                    flowIndicator.setCurrent(position);
                }
            }
        });
    }

    /**
     * Only stores it; the count reaches it in setAdapter, so setting it before the adapter is what
     * gives it the right count.
     */
    public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
        this.flowIndicator = flowIndicator;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (flowIndicator != null) {
            // A null adapter shows as zero pages.
            flowIndicator.setCount(adapter == null ? 0 : adapter.getCount());
            flowIndicator.setCurrent(getCurrentItem());
        }
    }

    public void setSelection(int position) {
        // false jumps to the page without the slide animation.
        setCurrentItem(position, false);
        if (flowIndicator != null) {
            flowIndicator.setCurrent(position);
        }
    }
}
