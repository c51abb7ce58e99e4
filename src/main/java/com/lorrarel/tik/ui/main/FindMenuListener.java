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
    // Menu id 2 shows page 0 (the hot tab), id 3 opens the find menu URL, and any other id does
    // nothing.
    if (id != 2) {
      if (id == 3) {
        PageRouter.openWeb(ServerUrls.FIND_MENU_URL);
      }
    } else {
      fragment.onClickHot();
    }
  }
}
