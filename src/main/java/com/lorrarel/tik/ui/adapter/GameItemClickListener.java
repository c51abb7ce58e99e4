/*
 * Handles a tap on a game row: it reads the tapped TruthItem from the adapter's array, sends its
 * id and title to LogicVideoGameMgr.updateFollowState, and hides the adapter's empty view.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.request.TruthItem;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.util.ArrayUtils;

class GameItemClickListener implements View.OnClickListener {

    final GameListAdapter.GameItemHolder holder;
    final GameListAdapter adapter;

    GameItemClickListener(GameListAdapter.GameItemHolder holder, GameListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The position is read at click time, so moved rows still map to the right item; a holder
        // that is no longer bound reports -1 and is ignored.
        int pos = holder.getAdapterPosition();
        if (pos < 0 || ArrayUtils.isEmptyArray(adapter.items)
                || pos >= adapter.items.length) {
            return;
        }
        TruthItem item = adapter.items[pos];
        if (item == null) {
            return;
        }

        LogicVideoGameMgr.getInstance().updateFollowState(item.getId(), item.getTitle());
        adapter.emptyView.setVisibility(View.GONE);
    }
}
