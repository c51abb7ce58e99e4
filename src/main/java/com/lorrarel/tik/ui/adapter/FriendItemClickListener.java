/*
 * In a selection mode (any mode that is neither "normal" nor empty), a tap toggles the friend in
 * the adapter's shared selected list, mirrors that in the checkbox and posts the list on EventBus.
 * In normal mode it opens the scan-call chat with the friend's uid. Taps are ignored while the
 * row's slide state is not 0.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

class FriendItemClickListener implements View.OnClickListener {
   final FriendListAdapter adapter;
   final FriendListAdapter.ItemViewHolder holder;
   final UserInfo info;

   FriendItemClickListener(FriendListAdapter adapter, FriendListAdapter.ItemViewHolder holder, UserInfo info) {
      this.adapter = adapter;
      this.holder = holder;
      this.info = info;
   }

   @Override
   public void onClick(View view) {
      if (this.holder.slidLayout.getSlideState() != 0) {
         return;
      }

      if (!"normal".equals(this.adapter.mode) && !StringUtils.isNullOrEmpty(this.adapter.mode)) {
         if (this.adapter.selected.contains(this.info)) {
            this.holder.checkBox.setChecked(false);
            this.adapter.selected.remove(this.info);
         } else {
            this.holder.checkBox.setChecked(true);
            // The contains check keeps the selected list free of duplicates.
            if (!this.adapter.selected.contains(this.info)) {
               this.adapter.selected.add(this.info);
            }
         }

         // The same list object is posted after each toggle, so subscribers see the whole current
         // selection, even when it is empty.
         EventBus.getDefault().post(this.adapter.selected);
      } else {
         PageRouter.openScanCallChat(this.info.uid);
      }

   }
}
