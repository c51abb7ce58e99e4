/*
 * Keeps the ActivityCallChat pager endless. onPageSelected stores the chosen position in
 * retryCount. When scrolling settles, that position is compared with pendingCount, the last
 * settled position, to step the activity to its next or previous page. The activity then refreshes
 * the current page, and pendingCount is updated.
 */
package com.lorrarel.tik.ui;

import androidx.viewpager.widget.ViewPager;

class CallChatPageListener implements ViewPager.OnPageChangeListener {
  final ActivityCallChat chat;

  CallChatPageListener(ActivityCallChat chat) {
    this.chat = chat;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    switch (state) {
      case ViewPager.SCROLL_STATE_IDLE:
        // With 5 pages, landing on 0 steps back and jumps without animation to 3, and landing on 4
        // steps forward and jumps to 1.
        if (chat.retryCount == 0) {
          chat.previousPage();
          chat.viewpager.setCurrentItem(chat.pagerAdapter.getCount() - 2, false);
        } else if (chat.retryCount == (chat.pagerAdapter.getCount() - 1)) {
          chat.nextPage();
          chat.viewpager.setCurrentItem(1, false);
        } else if (chat.retryCount == chat.pendingCount) {
        } else if (chat.retryCount > chat.pendingCount) {
          chat.nextPage();
        } else {
          chat.previousPage();
        }
        chat.refreshCurrentPage();
        chat.pendingCount = chat.retryCount;
        break;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    chat.retryCount = position;
  }
}
