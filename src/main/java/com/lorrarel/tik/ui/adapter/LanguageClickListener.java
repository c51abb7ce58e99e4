/*
 * Handles a tap on a language row; tapping the row that is already checked does nothing. Otherwise
 * it stores the index and, when the codes array reaches that index, the matching code in AppPrefs.
 * It then moves the adapter's selection and redraws the list. Finally it broadcasts
 * "event_refresh_language" locally, resets LogicVGAppraiseMgr and applies the language to the
 * application.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.videogame.LogicVGAppraiseMgr;
import com.lorrarel.tik.util.AppInitUtils;
import com.lorrarel.tik.util.AppPrefs;

class LanguageClickListener implements View.OnClickListener {
   final LanguageAdapter adapter;
   final LanguageAdapter.ViewHolder holder;
   final int position;

   LanguageClickListener(LanguageAdapter adapter, LanguageAdapter.ViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      if (this.holder.cbSelect.isChecked()) {
         return;
      }

      AppPrefs.setLanguage(this.position);
      // If codes is shorter than names, the stored index changes while the stored code stays as it
      // was.
      if (this.adapter.languageCodes != null && this.adapter.languageCodes.length > this.position) {
         AppPrefs.setLanguageCode(this.adapter.languageCodes[this.position]);
      }

      this.holder.cbSelect.setChecked(true);
      this.adapter.selectedIndex = this.position;
      this.adapter.notifyDataSetChanged();
      Intent intent = new Intent("event_refresh_language");
      LocalBroadcastManager.getInstance(this.adapter.context).sendBroadcast(intent);
      LogicVGAppraiseMgr.getInstance().reset();
      AppInitUtils.applyLanguage(TIKChatApp.getInstance());
   }
}
