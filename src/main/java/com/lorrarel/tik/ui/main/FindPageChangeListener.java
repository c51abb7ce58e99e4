/*
 * Keeps FindFragment's tabs in step with its ViewPager. When a page is selected, it looks up the
 * fragment stored under that page's tag and selects the matching tab, passing false. It then asks
 * that page to load its host list if the page is a BaseFindFragment. Scroll progress and scroll
 * state changes are ignored.
 */
package com.lorrarel.tik.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

class FindPageChangeListener implements ViewPager.OnPageChangeListener {
  private final FindFragment fragment;

  FindPageChangeListener(FindFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    Fragment page;
    // Positions 0 to 3 map in order to the tags HotFragment, NewFragment, MatchFragment and
    // NearByFragment, and to the tab with the same index.
    if (position == 0) {
      page = fragment.getFragment("HotFragment");
      fragment.selectTab(0, false);
    } else if (position == 1) {
      page = fragment.getFragment("NewFragment");
      fragment.selectTab(1, false);
    } else if (position == 2) {
      page = fragment.getFragment("MatchFragment");
      fragment.selectTab(2, false);
    } else if (position == 3) {
      page = fragment.getFragment("NearByFragment");
      fragment.selectTab(3, false);
    } else {
      // Any other position selects no tab and loads nothing.
      page = null;
    }
    // A missing or non-BaseFindFragment page skips loading.
    if (page != null && page instanceof BaseFindFragment) {
      ((BaseFindFragment) page).loadHostListIfNeeded();
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
