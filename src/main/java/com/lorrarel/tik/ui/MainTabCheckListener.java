/*
 * Maps the checked bottom-tab radio button to a tab index for ActivityMain: ranking 0, live 1,
 * message 2, my 3.
 */
package com.lorrarel.tik.ui;

import android.widget.RadioGroup;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.VirtualCallMgr;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
  final ActivityMain mainActivity;

  MainTabCheckListener(ActivityMain main) {
    this.mainActivity = main;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int index) {
    switch (index) {
      case R.id.rb_live:
        mainActivity.selectTab(1);
        // When setup is incomplete, live and ranking also call VirtualCallMgr.checkAndStart. Live
        // does this after switching the tab, ranking before.
        if (LogicVGUserInfoMgr.getInstance().isSetupIncomplete()) {
          VirtualCallMgr.getInstance().checkAndStart();
        }
        break;
      case R.id.rb_message:
        mainActivity.selectTab(2);
        break;
      case R.id.rb_my:
        mainActivity.selectTab(3);
        break;
      case R.id.rb_ranking:
        if (LogicVGUserInfoMgr.getInstance().isSetupIncomplete()) {
          VirtualCallMgr.getInstance().checkAndStart();
        }
        mainActivity.selectTab(0);
        break;
      // Ids other than the four tabs are ignored.
      default:
        break;
    }
  }
}
