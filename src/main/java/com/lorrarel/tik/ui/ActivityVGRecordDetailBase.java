/*
 * Shared base for screens that show one wallet record's details. getExtra() takes the record id
 * from the "history_id" extra and finishes the activity when it is absent. onCreate sets the
 * title, hides the right-side header controls, lets the subclass adjust views through initViews()
 * and then fills the fields in loadRecord(). Subclasses supply the lookup by id and the type
 * label, while the refresh-layout callbacks do nothing.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.WalletRecord;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.TimeUtils;

public abstract class ActivityVGRecordDetailBase extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    String historyId;
    TextView tvRemark;
    TextView tvDiamond;
    TextView tvType;
    TextView tvNum;
    TextView tvDate;
    TextView tvTitle;
    TextView tvRight;
    ImageView ivRecord;
    TextView tvRecordDesc;
    ImageButton btnRight;
    ImageButton btnBack;


    @Override
    protected void getExtra() {
        super.getExtra();
        // The intent, its extras bundle and the key are each checked in turn before the id is
        // read.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("history_id")) {

            historyId = getIntent().getExtras().getString("history_id");

        } else {
            finish();
        }
    }

    public void btnRightOnClick() {
    }

    public void onBack() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.record_detail_title);
        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);

        // initViews() runs before loadRecord(), so a subclass's view setup is in place before
        // record data is written into the views.
        initViews();

        loadRecord();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vg_record_detail_base;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    protected void loadRecord() {
        WalletRecord record = findRecord(historyId);
        // An id with no matching record leaves every field showing its layout text.
        if (record == null) {
            return;
        }

        // The start time is shown as month-day plus time of day, with no year.
        tvDate.setText(TimeUtils.formatMillisString(record.startTime,
                "MM-dd HH:mm:ss"));

        tvNum.setText(record.offset);
        tvType.setText(getTypeText(record));
        tvDiamond.setText(record.balance);
        tvRemark.setText(record.remarks);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    protected abstract WalletRecord findRecord(String id);

    protected abstract String getTypeText(WalletRecord record);

    protected abstract void initViews();
}
