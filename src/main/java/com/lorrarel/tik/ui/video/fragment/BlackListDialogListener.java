/*
 * Dialog callback that blocks the stored user through LogicBlackMgr only when button 0 is pressed;
 * other buttons and item selections do nothing.
 */
package com.lorrarel.tik.ui.video.fragment;

import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.ui.dialog.DialogCallback;

class BlackListDialogListener implements DialogCallback {
   final VideoActionPresenter presenter;
   final String userId;

   BlackListDialogListener(VideoActionPresenter presenter, String userId) {
      this.presenter = presenter;
      this.userId = userId;
   }

   @Override
   public void onButtonResult(int button, int tag) {
      if (button == 0) {
         LogicBlackMgr.getInstance().block(this.userId);
      }

   }

   @Override
   public void onItemResult(int button, int tag, int item) {
   }
}
