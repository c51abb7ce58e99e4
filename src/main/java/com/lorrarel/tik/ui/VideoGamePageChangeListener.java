package com.lorrarel.tik.ui;

import androidx.viewpager.widget.ViewPager;

class VideoGamePageChangeListener implements ViewPager.OnPageChangeListener {
    final VideoGameActivity activity;

    VideoGamePageChangeListener(VideoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Work happens only once a scroll settles.
        if(state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        // The first and last pages are padding pages: jump back into the loop
        if(this.activity.currentPage == 0) {
            // Page 0 switches back and jumps to getCount() - 2 without animation; page getCount() - 1 switches
            // forward and jumps to 1.
            this.activity.loadPrevMaster();
            this.activity.viewpager.setCurrentItem(this.activity.masterPagerAdapter.getCount() - 2, false);
        } else if(this.activity.currentPage == this.activity.masterPagerAdapter.getCount() - 1) {
            this.activity.loadNextMaster();
            this.activity.viewpager.setCurrentItem(1, false);
        } else if(this.activity.currentPage != this.activity.lastIdlePage) {
            if(this.activity.currentPage > this.activity.lastIdlePage) {
                this.activity.loadNextMaster();
            } else {
                this.activity.loadPrevMaster();
            }
        }
        // Recorded on every settle, so the next comparison starts from here.
        this.activity.lastIdlePage = this.activity.currentPage;
        this.activity.refreshCurrentMaster();
    }

    @Override
    public void onPageSelected(int position) {
        // onPageSwitched fires only on a real change, and before currentPage updates, so it still
        // sees the old page.
        if(this.activity.currentPage != position) {
            this.activity.postVideoEvent();
        }

        this.activity.currentPage = position;
    }
}
