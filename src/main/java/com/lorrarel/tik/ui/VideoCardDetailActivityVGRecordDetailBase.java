/*
 * Card record detail screen built on ActivityVGRecordDetailBase. Records are looked up by key in
 * CallRecordMgr, type text comes from the record itself, and the header shows the card record icon
 * and description. A VGRecordMgrEvent with command 145, delivered on the main thread, makes the
 * base class reload the record.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.CallRecordMgr;
import com.lorrarel.tik.logic.videogame.LogicVGRecordBaseMgr;
import com.lorrarel.tik.logic.videogame.model.WalletRecord;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCardDetailActivityVGRecordDetailBase extends ActivityVGRecordDetailBase{
    @Override
    protected String getTypeText(WalletRecord record) {
        return record.getTypeText();
    }

    @Override
    protected WalletRecord findRecord(String vals) {
        return CallRecordMgr.getInstance().getRecord(vals);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCardMgrEvent(LogicVGRecordBaseMgr.VGRecordMgrEvent event) {
        ULog.logSimple("onVideoCardMgrEvent");
        if (event == null) {
            return;
        }
        // Only command 145 reloads. Every other command id, including 144, which the list screen
        // uses, is ignored.
        switch (event.getCommandId()) {
            case 145:
                loadRecord();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        ivRecord.setImageResource(R.drawable.ic_record);
        tvRecordDesc.setText(R.string.card_record_desc);
    }
}
