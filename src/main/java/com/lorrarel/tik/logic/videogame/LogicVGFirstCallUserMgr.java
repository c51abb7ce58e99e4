/*
 * Fetches the first-call waiting-user list, but only when the current user's gender is 1 and
 * AppPrefs.isCalled() is false. requestFirstCallUsers sends an ItemListRequest and sets requested.
 * The 168 reply, routed through onAsynThread to onMainThread and dispatchResult, clears that flag,
 * stores the array on success and posts a FirstCallUserEvent. getFirstCallItems uses the same gate
 * as the request, so it returns null while a request is pending, and also once isCalled turns
 * true. release clears the flag and the cache.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.request.ItemListRequest;
import com.lorrarel.tik.logic.request.ArrayDataResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.WaitingUser;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class LogicVGFirstCallUserMgr extends AsyncMessageHandler {
    private boolean requested = false;
    private WaitingUser[] firstCallItems;
    private static volatile LogicVGFirstCallUserMgr instance;

    private LogicVGFirstCallUserMgr(){

    }

    /**
     * A failed reply leaves the previously stored items in place; the flag is cleared either way
     * so a new request can be sent.
     */
    private void dispatchResult(int cmd, int result, Object reqBean, Object respBean){
        EventBase event = new FirstCallUserEvent();
        switch (cmd){
            case 168:
                requested = false;
                if(result != 0 || reqBean == null || respBean == null){
                    result = 1;
                    break;
                }

                firstCallItems = ((ArrayDataResponse)respBean).getData();
                break;
        }

        event.setResult(result);
        event.setCommandId(cmd);
        EventBus.getDefault().post(event);
    }

    /**
     * Skips when there is no user, the gender is not 1, the called flag is set, or a request is
     * still pending.
     */
    private boolean shouldSkipRequest(){
        AnchorProfile user = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if(user == null || user.getGender() != 1){
            return true;
        }

        if (AppPrefs.isCalled()) {
            return true;
        }

        boolean requesting = isRequested();
        return requesting;
    }

    public static LogicVGFirstCallUserMgr getInstance(){
        if(instance == null){
            synchronized (LogicVGFirstCallUserMgr.class){
                if(instance == null){
                    instance = new LogicVGFirstCallUserMgr();
                }
            }
        }

        return instance;
    }

    public void requestFirstCallUsers(){
        if(shouldSkipRequest()){
            return;
        }

        ItemListRequest req = new ItemListRequest();
        requested = true;
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Returns null during a pending request even if items from an earlier reply are cached.
     */
    public WaitingUser[] getFirstCallItems(){
        if(shouldSkipRequest()){
            return null;
        }

        return firstCallItems;
    }

    public boolean isRequested() {
        return requested;
    }

    @Override
    public void onAsynThread(Message msg) {
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        int cmd = msg.what;
        Bundle data = msg.getData();
        // With no bundle, the reply counts as failed (1).
        int result = 1;
        Object reqBean = null;
        Object respBean = null;
        if(data != null){
            reqBean = msg.getData().getSerializable("req");
            respBean = msg.getData().getSerializable("resp");
            result = msg.getData().getInt("result");
        }

        dispatchResult(cmd, result, reqBean, respBean);
    }

    /**
     * Clears both the pending flag and the cached items, so the next request is not blocked.
     */
    public void release(){
        requested = false;
        firstCallItems = null;
    }

    public static class FirstCallUserEvent extends EventBase{
    }
}
