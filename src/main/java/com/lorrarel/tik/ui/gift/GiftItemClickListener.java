/*
 * Handles a tap on one gift cell. It turns the page index and the cell position into an index into
 * the gift manager's current list, then sends or requests that gift for the fragment's target
 * user. In room mode it sends at once, passing "0" where the call path passes the game id.
 * Otherwise it needs the current call info: with askGift set it asks for the gift and posts an
 * AskGiftEvent, and without it, it sends the gift. An empty list, an index past the end or missing
 * call info ends the tap silently.
 */
package com.lorrarel.tik.ui.gift;

import android.view.View;
import android.widget.AdapterView;

import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVGGiftMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.ui.event.AskGiftEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼物页点击相应
 */
class GiftItemClickListener implements AdapterView.OnItemClickListener {
    final GiftPageFragment fragment;
    /**
     * Page index of the grid this listener is attached to, not a cell position.
     */
    final int position;

    GiftItemClickListener(GiftPageFragment giftPageFragment, int i) {
        fragment = giftPageFragment;
        position = i;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        //获取位置
        int giftIndex = fragment.toGiftIndex(position, i);
        //从VGgiftMgr中获取当前可用的礼品
        List<GiftItem> providedGifts = LogicVGGiftMgr.getInstance().getGifts();
        // The list is read fresh from the manager on each tap rather than from the fragment's
        // copy.
        if (providedGifts != null && providedGifts.size() > 0) {
            // Guards against cells whose global index lies past the end of the manager's list.
            if (giftIndex < providedGifts.size()) {
                //取出点击的礼物
                GiftItem selectedGift = providedGifts.get(giftIndex);
                // Room mode bypasses call info entirely, so it works with no active call.
                if (fragment.roomGift) {
                    LogicVGGiftMgr.getInstance().sendGift("0", selectedGift.giftId, fragment.userId, "1");
                } else {
                    //获取对象信息
                    CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
                    // Outside room mode a tap without call info does nothing, since both the
                    // request and the send need the game id.
                    if (callInfo != null) {
                        if (fragment.askGift) {
                            // 请求礼物
                            LogicVGGiftMgr.getInstance().askForGift(callInfo.getGameId(), selectedGift.giftId, fragment.userId);
                            // 发出请求礼物事件
                            EventBus.getDefault().post(new AskGiftEvent());
                        } else {
                            // 赠送礼物
                            LogicVGGiftMgr.getInstance().sendGift(callInfo.getGameId(), selectedGift.giftId, fragment.userId, "1");
                        }
                    }
                }
            }
        }
    }
}
