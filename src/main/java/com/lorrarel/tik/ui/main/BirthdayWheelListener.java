/*
 * When a birthday wheel stops scrolling, turns the year, month and day wheel positions into a
 * date. It asks the fragment to rebuild its days for that year and month, then writes the date as
 * yyyyMMdd into the birthday field. Finally it enables the continue button. Starting a scroll does
 * nothing.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.ui.widget.wheelview.WheelListener;
import com.lorrarel.tik.ui.widget.wheelview.WheelView;

class BirthdayWheelListener implements WheelListener {
  private final FragmentBirthday fragment;

  BirthdayWheelListener(FragmentBirthday fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollingFinished(WheelView wheel) {
    // Year wheel index 0 stands for 1950, so index 40 gives 1990.
    int year = fragment.year.getCurrentItem() + 1950;
    // Month index is zero-based, so index 2 gives month 3.
    int month = fragment.month.getCurrentItem() + 1;
    // The day index is read only after refreshDays returns, so the text uses the position the day
    // wheel holds at that point; indices 40, 2, 4 give "19900305".
    fragment.refreshDays(year, month);
    // Birthday as yyyyMMdd, month and day padded to two digits.
    String birthday = new StringBuilder().append(fragment.year.getCurrentItem() + 1950).append("")
        .append(fragment.month.getCurrentItem() + 1 < 10
            ? (Object) ("0" + (fragment.month.getCurrentItem() + 1))
            : (Object) Integer.valueOf(fragment.month.getCurrentItem() + 1)).append("")
        .append(fragment.day.getCurrentItem() + 1 < 10
            ? (Object) ("0" + (fragment.day.getCurrentItem() + 1))
            : (Object) Integer.valueOf(fragment.day.getCurrentItem() + 1)).toString();
    fragment.etBirthday.setText(birthday);
    // Any finished scroll enables the button, whichever wheel moved.
    fragment.btnContinue.setEnabled(true);
  }

  @Override
  public void onScrollingStarted(WheelView wheel) {
  }
}
