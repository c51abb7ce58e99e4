/*
 * Caches received-gift lists per user id and reports their totals. requestGiftList sends a
 * GetUserInfoRequest through HttpRequestManager with this object as the handler. The reply message
 * is passed on unchanged by onAsynThread via sendToMainThread. onMainThread stores the returned
 * items in giftCache and posts a VGRecvListMgrEvent on the default EventBus. Readers should call
 * getGiftList or getGiftCount after that event, because both only read the cache and never start a
 * request.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.GetUserInfoRequest;
import com.lorrarel.tik.logic.api.VideoGameListResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LogicVGRecvGiftListMgr extends AsyncMessageHandler {
    /**
     * Created eagerly, and the private constructor keeps every caller on this one instance and its
     * cache.
     */
    private static LogicVGRecvGiftListMgr instance = new LogicVGRecvGiftListMgr();
    /**
     * Keyed by user id, created on the first successful reply, and held to at most maxCacheSize
     * entries.
     */
    private HashMap<String, ArrayList<GiftItem>> giftCache;
    private final int maxCacheSize = 30;

    private LogicVGRecvGiftListMgr() {
    }

    public static LogicVGRecvGiftListMgr getInstance() {
        return instance;
    }

    public ArrayList<GiftItem> getGiftList(String uid){
        if (StringUtils.isEmpty(uid)) {
            return null;
        }
        if (giftCache!=null && giftCache.containsKey(uid)){
            return giftCache.get(uid);
        }
        return null;
    }

    /**
     * Sums getSumValue over the cached items, so two items with sum values 3 and 5 give 8. An
     * empty or missing uid, or a uid not cached yet, gives 0.
     */
    public int getGiftCount(String uid){
        int count = 0;
        ArrayList<GiftItem> list = getGiftList(uid);
        if (list!=null){
            for(GiftItem item: list){
                count += item.getSumValue();
            }
        }
        return count;
    }

    public void requestGiftList(String uid) {
        if (StringUtils.isEmpty(uid)) {
            return;
        }

        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setUid(uid);
        HttpRequestManager.getInstance().request(request, this);
    }
    @Override
    public void onAsynThread(Message msg) {
        this.sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        if (msg != null && msg.getData() != null) {
            VGRecvListMgrEvent event = new VGRecvListMgrEvent();
            Bundle data = msg.getData();
            // Bundle.getInt returns 0 when the key is missing, and 0 counts as success below. A
            // null request or response is therefore forced to 1 so the event reports a failure.
            int result = data.getInt("result");
            event.setCommandId(msg.what);
            if (msg.what == 151) {
                GetUserInfoRequest req = (GetUserInfoRequest) data.getSerializable("req");
                VideoGameListResponse response = (VideoGameListResponse) data.getSerializable("resp");
                if (req == null || response == null) {
                    result = 1;
                }
                if (result == 0) {
                    event.uid = req.getUid();
                    if (giftCache == null) {
                        giftCache = new HashMap<>();
                    }
                    // Removing the uid first means refreshing a user who is already cached never
                    // evicts anyone. If the new data is empty, the user ends up with no entry and
                    // getGiftList returns null.
                    giftCache.remove(req.getUid());
                    // Cache is full: drop the first entry to make room.
                    if (giftCache.size() == maxCacheSize) {
                        // HashMap iteration order is not insertion order, so the removed entry is
                        // whichever key the iterator yields first. The map is changed only after
                        // the iterator is no longer used.
                        Iterator<Map.Entry<String, ArrayList<GiftItem>>> iter = giftCache.entrySet().iterator();
                        if (iter.hasNext()) {
                            Map.Entry<String, ArrayList<GiftItem>> entry = iter.next();
                            giftCache.remove(entry.getKey());
                        }
                    }
                    if (!ArrayUtils.isEmptyArray(response.getData())){
                        giftCache.put(req.getUid(), ArrayUtils.toArrayList(response.getData()));
                    }

                }
            }
            // Posted for every message that carries data, including other command ids and
            // failures, so subscribers check the command id, result and uid.
            event.setResult(result);
            EventBus.getDefault().post(event);
        }
    }

    public static class VGRecvListMgrEvent extends EventBase{
        public String uid;
    }

}
