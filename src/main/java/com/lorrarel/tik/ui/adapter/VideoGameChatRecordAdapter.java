/*
 * Record list adapter that fills the base adapter's three hooks. Records come from the
 * GiftRecordMgr singleton, a record's title is its type hint, and a message opens the diamond
 * detail page.
 */
package com.lorrarel.tik.ui.adapter;

import com.lorrarel.tik.logic.videogame.GiftRecordMgr;
import com.lorrarel.tik.logic.videogame.model.RecordItem;
import com.lorrarel.tik.ui.PageRouter;

import java.util.List;

public class VideoGameChatRecordAdapter extends VGRecordListBaseAdapter {

    @Override
    protected void showMessage(String message) {
        PageRouter.openDiamondDetail(message);
    }

    @Override
    protected List<RecordItem> loadRecords() {
        // The list comes straight from GiftRecordMgr.getRecords.
        return GiftRecordMgr.getInstance().getRecords();
    }

    @Override
    protected String getRecordTitle(RecordItem recordItem) {
        // The title uses getTypeHint, where VideoGameRecordAdapter uses getTypeLabel.
        return recordItem.getTypeHint();
    }
}
