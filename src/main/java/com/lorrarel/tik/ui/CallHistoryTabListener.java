/*
 * Keeps ActivityCallHistory's tabIndex and right-button icon in step with the checked radio
 * button, then shows the fragment for that index.
 */
package com.lorrarel.tik.ui;

import android.widget.RadioGroup;
import com.lorrarel.tik.R;

class CallHistoryTabListener implements RadioGroup.OnCheckedChangeListener {
  final ActivityCallHistory history;

  CallHistoryTabListener(ActivityCallHistory history) {
    this.history = history;
  }

  @Override
  public void onCheckedChanged(RadioGroup r1, int r2) {
    // For example, radioFriend gives index 2 with ic_right_3; the other three tabs use ic_right_4.
    switch(r2) {
      case R.id.radioFriend: {
        this.history.tabIndex = 2;
        this.history.btnRight.setImageResource(R.drawable.ic_right_3);
        break;
      }
      case R.id.radioInHistory: {
        this.history.tabIndex = 1;
        this.history.btnRight.setImageResource(R.drawable.ic_right_4);
        break;
      }
      case R.id.radioOutHistory: {
        this.history.tabIndex = 0;
        this.history.btnRight.setImageResource(R.drawable.ic_right_4);
        break;
      }
      case R.id.radioMatch: {
        this.history.tabIndex = 3;
        this.history.btnRight.setImageResource(R.drawable.ic_right_4);
        break;
      }
      // An unknown id leaves tabIndex and the icon unchanged, but showFragment below still runs
      // with the old index.
      default:
        break;
    }

    this.history.showFragment(this.history.tabIndex);
  }
}
