package com.lorrarel.tik.ui.widget.viewpager;

import android.view.View;

/**
 * Page events of a PagerSnapLayoutManager.
 */
public interface ViewPagerListener {

    /**
     * The first page is laid out.
     */
    void onPageSelected(View view);

    /**
     * A page left the screen; isNext is true when the list moved on to the next page.
     */
    void onPageScrolled(View view, boolean isNext, int position);

    /**
     * The list came to rest on the page at index; isNext is true when that page is the last one.
     */
    void onPageChanged(View view, int index, boolean isNext);
}
