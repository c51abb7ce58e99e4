/*
 * Feeds the pager from a list of prebuilt page views and uses each view itself as its page key, so
 * pages are attached and detached but never re-created.
 */
package com.lorrarel.tik.ui.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewFlow, each an already built view, shown in the order they were added.
 */
public class FlowPagerAdapter extends PagerAdapter {

    private final List<View> pages = new ArrayList<>();

    public void addView(View page) {
        pages.add(page);
        // Called for each added page, so the pager's count stays current as pages are added one by
        // one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A view can have only one parent, and addView on an attached view throws, so the page is
        // first removed from any earlier container.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in pages for reuse.
        container.removeView((View) object);
    }
}
