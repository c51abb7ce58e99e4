/*
 * Specialises the record detail screen for records held by GiftRecordMgr: a record is looked up
 * there by id, its type text is its own type label, and the header uses the record_2 image and the
 * diamond description. When a record manager event with command 98 arrives on the main thread the
 * record is loaded again through loadRecord.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.GiftRecordMgr;
import com.lorrarel.tik.logic.videogame.LogicVGRecordBaseMgr;
import com.lorrarel.tik.logic.videogame.model.WalletRecord;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDiamondDetailActivityVGRecordDetailBase extends ActivityVGRecordDetailBase {
    @Override // com.lorrarel.tik.ui.ActivityVGRecordDetailBase
    protected String getTypeText(WalletRecord record) {
        return record.getTypeLabel();
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordDetailBase
    protected WalletRecord findRecord(String recordId) {
        return GiftRecordMgr.getInstance().getRecord(recordId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDiamondMgrEvent(LogicVGRecordBaseMgr.VGRecordMgrEvent event) {
        ULog.logSimple("onVideoDiamondMgrEvent");
        // Null events and every command other than 98 are ignored.
        if (event != null) {
            int commandId = event.getCommandId();
            if (commandId != 98) {
                return;
            }
            loadRecord();
        }
    }

    @Override // com.lorrarel.tik.ui.ActivityVGRecordDetailBase
    protected void initViews() {
        this.ivRecord.setImageResource(R.drawable.ic_record_2);
        this.tvRecordDesc.setText(R.string.diamond_record_desc);
    }
}
