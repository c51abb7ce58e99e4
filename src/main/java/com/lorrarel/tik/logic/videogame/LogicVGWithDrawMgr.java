/*
 * Fetches and holds a list of PaidCall records for a recent date range. requestWithDrawList sends
 * a QueryTimeRangeRequest through HttpRequestManager and sets requesting so that repeat calls are
 * ignored. The reply is forwarded by onAsynThread with sendToMainThread. onMainThread unpacks it
 * for dispatchResult, which stores the list, clears the flag and posts a VGWithDrawEvent, while
 * getWithDrawList only reads the stored list.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.request.QueryTimeRangeRequest;
import com.lorrarel.tik.logic.request.GameItemListResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.PaidCall;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.DateFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LogicVGWithDrawMgr extends AsyncMessageHandler {
    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built object
     * to other threads.
     */
    private static volatile LogicVGWithDrawMgr instance;
    private boolean requesting = false;
    private List<PaidCall> withDrawList = null;

    private LogicVGWithDrawMgr() {
    }

    private void dispatchResult(int commandId, int result, Object request, Object response) {
        VGWithDrawEvent event = new VGWithDrawEvent();
        switch (commandId) {
            case 171: {
                // Only a reply with command id 171 clears the flag, and until one arrives
                // requestWithDrawList does nothing.
                requesting = false;
                if (result == 0) {
                    if (response != null) {
                        GameItemListResponse listResponse = (GameItemListResponse) response;
                        if (listResponse.getData() != null) {
                            // A failed reply, or one without data, keeps the previously stored
                            // list, so getWithDrawList may return an older list or null.
                            withDrawList = listResponse.getData();
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
        event.setCommandId(commandId);
        event.setResult(result);
        EventBus.getDefault().post(event);
    }

    public static LogicVGWithDrawMgr getInstance() {
        if (instance == null) {
            synchronized (LogicVGWithDrawMgr.class) {
                if (instance == null) {
                    instance = new LogicVGWithDrawMgr();
                }
            }
        }
        return instance;
    }

    public void requestWithdrawRecords() {
        requestWithDrawList();
    }

    public void requestWithDrawList() {
        if (requesting) {
            return;
        }
        QueryTimeRangeRequest request = new QueryTimeRangeRequest();
        request.setEndTime(DateFormatter.today());
        // The range runs from DateFormatter.formatDaysAgo(3) up to DateFormatter.today().
        request.setStartTime(DateFormatter.formatDaysAgo(3));
        HttpRequestManager.getInstance().request(request, this);
        requesting = true;
    }

    public List<PaidCall> getWithDrawList() {
        return withDrawList;
    }

    @Override
    public void onAsynThread(Message msg) {
        this.sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        Object req = null;
        Object resp = null;
        // Without a data bundle, the message is reported as a failure with a null request and
        // response. peekData avoids creating the empty bundle that getData would.
        int result = 1;
        int commandId = msg.what;
        if (msg.peekData() != null) {
            req = msg.getData().getSerializable("req");
            resp = msg.getData().getSerializable("resp");
            result = msg.getData().getInt("result");
        }
        dispatchResult(commandId, result, req, resp);
    }

    public static class VGWithDrawEvent extends EventBase {

    }
}
