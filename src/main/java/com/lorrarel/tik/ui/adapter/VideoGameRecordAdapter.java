/*
 * Record list adapter that fills the base adapter's three hooks. Records come from the
 * CallRecordMgr singleton, a record's title is its type label, and a message opens the card detail
 * page.
 */
package com.lorrarel.tik.ui.adapter;

import com.lorrarel.tik.logic.videogame.CallRecordMgr;
import com.lorrarel.tik.logic.videogame.model.RecordItem;
import com.lorrarel.tik.ui.PageRouter;

import java.util.List;

public class VideoGameRecordAdapter extends VGRecordListBaseAdapter {

    @Override
    protected void showMessage(String message) {
        PageRouter.openCardDetail(message);
    }

    @Override
    protected List<RecordItem> loadRecords() {
        // The list comes straight from CallRecordMgr.getRecords.
        return CallRecordMgr.getInstance().getRecords();
    }

    @Override
    protected String getRecordTitle(RecordItem recordItem) {
        // The title uses getTypeLabel, where VideoGameChatRecordAdapter uses getTypeHint.
        return recordItem.getTypeLabel();
    }
}
