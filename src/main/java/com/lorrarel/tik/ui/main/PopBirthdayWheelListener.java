/*
 * Rebuilds the birthday text whenever a wheel it listens to stops. It refreshes the day list for
 * the chosen year and month, then writes the date into the fragment's field as an eight-digit
 * year-month-day string.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.ui.widget.wheelview.WheelListener;
import com.lorrarel.tik.ui.widget.wheelview.WheelView;

class PopBirthdayWheelListener implements WheelListener {
  final PopBirthdayFragment fragment;

  PopBirthdayWheelListener(PopBirthdayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollingStarted(WheelView wheel) {

  }

  @Override
  public void onScrollingFinished(WheelView wheel) {
    // Wheel indices start at zero: year index 0 is 1950, and month index 0 is month 1.
    int n_year = 1950 + fragment.year.getCurrentItem();
    int n_month = fragment.month.getCurrentItem() + 1;

    // The day wheel is read only after this call, so the day used below is the index the wheel
    // holds once populateDays returns.
    fragment.populateDays(n_year, n_month);

    String month = "";
    String day = "";
    // Month and day are padded to two digits. For example, year index 40, month index 2 and day
    // index 14 give "19900315".
    if ((fragment.month.getCurrentItem() + 1) < 10) {
      month = "0" + (fragment.month.getCurrentItem() + 1);
    } else {
      month = (fragment.month.getCurrentItem() + 1) + "";
    }
    if ((fragment.day.getCurrentItem() + 1) < 10) {
      day = "0" + (fragment.day.getCurrentItem() + 1);
    } else {
      day = (fragment.day.getCurrentItem() + 1) + "";
    }

    String birthday = "" + (1950 + fragment.year.getCurrentItem()) + "" + month + "" + day + "";

    fragment.etBirthday.setText(birthday);
  }
}
