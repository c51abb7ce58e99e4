/*
 * Shows the block list in a vertical RecyclerView and calls LogicBlackMgr.requestBlockList when
 * the screen is created. The adapter is built without data here, and the screen redraws it when a
 * LogicBlackMgr.BlackMgrEvent arrives. The back button, bound in ActivityBlockList_ViewBinding,
 * closes the screen.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.ui.adapter.BlackListAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class ActivityBlockList extends BaseActivity {
    ImageButton btnBack;
    TextView titleText;
    RecyclerView recyclerView;

    BlackListAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blocklist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText(R.string.blocklist_title);
        adapter = new BlackListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        LogicBlackMgr.getInstance().requestBlockList();
    }

    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void onRecvBlackInfo(LogicBlackMgr.BlackMgrEvent event) {
        if (event.getCommandId() == 193) {
            adapter.notifyDataSetChanged();
        } else if (event.getCommandId() == 194) {
            adapter.notifyDataSetChanged();
        }
    }
}
