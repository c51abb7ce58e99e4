package com.lorrarel.tik.ui;

import android.widget.RadioGroup;

/**
 * Maps each checked radio id to a tab index and right-button icon, then shows that tab's fragment.
 */
class CallHistoryTabListener implements RadioGroup.OnCheckedChangeListener {
  final ActivityCallHistory history;

  CallHistoryTabListener(ActivityCallHistory history) {
    this.history = history;
  }

  @Override
  public void onCheckedChanged(RadioGroup r1, int r2) {
    switch(r2) {
      case 2131297153: {
        this.history.tabIndex = 2;
        this.history.btnRight.setImageResource(2131231723);
        break;
      }
      // Tab index 2 gets a different icon from tabs 0, 1 and 3.
      case 2131297155: {
        this.history.tabIndex = 1;
        this.history.btnRight.setImageResource(2131231724);
        break;
      }
      case 2131297156: {
        this.history.tabIndex = 0;
        this.history.btnRight.setImageResource(2131231724);
        break;
      }
      case 2131297157: {
        this.history.tabIndex = 3;
        this.history.btnRight.setImageResource(2131231724);
        break;
      }
      default:
        break;
    }

    // An unknown id leaves tabIndex unchanged, so the current fragment is shown again.
    this.history.showFragment(this.history.tabIndex);
  }
}
