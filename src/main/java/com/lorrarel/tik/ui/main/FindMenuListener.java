package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.widget.PopupMenu;

class FindMenuListener implements PopupMenu.Listener {
  private final FindFragment fragment;

  FindMenuListener(FindFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMenuItemSelected(PopupMenu menu, int position, int id) {
    // Menu id 2 opens page 0, id 3 opens the find menu URL, and any other id does nothing.
    if (id != 2) {
      if (id == 3) {
        PageRouter.openUrl(ServerUrls.FIND_MENU_URL);
      }
    } else {
      PageRouter.openPage(0);
    }
  }
}
