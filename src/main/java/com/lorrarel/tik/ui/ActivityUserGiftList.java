/*
 * Shows the gifts a user has received in a three-column grid. The user id comes from the "uid"
 * extra. onCreate sets up the grid and asks LogicVGRecvGiftListMgr for that user's list. When a
 * matching event reaches onRecvGiftList, the handler reads the cached list from the same manager
 * and hands it to the adapter.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGRecvGiftListMgr;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.ui.adapter.RecvGiftAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomGridLayoutManager;
import com.lorrarel.tik.ui.widget.LinearSpaceGridItemDecoration;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class ActivityUserGiftList extends BaseActivity {
    ImageButton btnBack;
    TextView titleText;
    TextView rightTextButton;
    ImageButton btnRight;
    View titleLine;
    RecyclerView giftList;

    /**
     * Without a "uid" extra this stays null, and no event can match it, because only a non-empty
     * uid is compared and it never equals null.
     */
    private String userId;

    private RecvGiftAdapter giftAdapter;

    @Override
    protected void getExtra() {
        super.getExtra();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("uid")) {
                userId = extras.getString("uid");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_gift_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.btnBack.setImageResource(R.drawable.navbar_ico_back);
        this.titleText.setText(R.string.profile_user_gift_list);

        giftAdapter = new RecvGiftAdapter();
        // The grid layout manager is created with 3 columns per row.
        this.giftList.setLayoutManager(new CustomGridLayoutManager(this, 3));
        this.giftList.addItemDecoration(new LinearSpaceGridItemDecoration(this));
        this.giftList.setAdapter(giftAdapter);
        LogicVGRecvGiftListMgr.getInstance().requestGiftList(userId);
    }

    @Subscribe
    public void onRecvGiftList(LogicVGRecvGiftListMgr.VGRecvListMgrEvent event) {
        // Only events with command id 151 whose non-empty uid equals userId refresh the adapter;
        // events for other users are ignored.
        if (event.getCommandId() == 151) {
            if (!StringUtils.isEmpty(event.uid)) {
                if (event.uid.equals(userId)) {
                    ArrayList<GiftItem> list = LogicVGRecvGiftListMgr.getInstance().getGiftList(userId);
                    giftAdapter.setGifts(list);
                }
            }
        }
    }

    /**
     * Click handler for the back button, wired up by the view binding.
     */
    public void onViewClicked() {
        finish();
    }
}
