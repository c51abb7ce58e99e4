/*
 * Loads the gift catalogue, sends gifts, and queues gift resources with GiftDownloadManager.
 * Requests go through HttpRequestManager. onAsynThread handles the internal negative command ids
 * by calling GiftDownloadManager on that thread and forwards everything else to onMainThread.
 * There, command 144 refills giftList and hands the items back to the async side as -1012, and 145
 * updates the card count. Each main-thread message posts a GiftMgrEvent. Gift resources live under
 * FileStore.getFilePath(5, gid).
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.api.FeedRequest;
import com.lorrarel.tik.logic.api.FeedResponse;
import com.lorrarel.tik.logic.api.GiftRequest;
import com.lorrarel.tik.logic.api.GiftSendRequest;
import com.lorrarel.tik.logic.api.GiftSendResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
* GiftMgr have two jobs:
 * 1、load gift info
 * --http request
 * --event dispatch
 * 2、hand gifts to GiftDownloadManager
 * --load gift list -> notify GiftDownloadManager
 * --sendGift -> notify GiftDownloadManager
 */
public class LogicVGGiftMgr extends AsyncMessageHandler {
    /**
     * Refilled by each successful 144 reply; dispatchGiftEvent looks gifts up here by giftId.
     */
    private List<GiftItem> giftList = new ArrayList<>();
    private boolean loading = false;
    private static LogicVGGiftMgr INSTANCE = new LogicVGGiftMgr();


    private LogicVGGiftMgr() {

   }

    public static LogicVGGiftMgr getInstance(){
        return INSTANCE;
    }

    public static class GiftMgrEvent extends EventBase {

    }

    /**
     * The current user is the sender and tid goes into setGid. The gift's resources are queued at
     * once, without waiting for the send reply.
     */
    public void sendGift(String tid, String vgid, String toId, String count) {
        GiftSendRequest req = new GiftSendRequest();
        req.setGid(tid);
        req.setGiftId(vgid);

        String sendid = TIKChatApp.getInstance().getCurrentUserId();
        req.setSendId(sendid);

        req.setReceiveId(toId);
        req.setNum(count);

        HttpRequestManager.getInstance().request(req, this);
        dispatchGiftEvent(vgid);
    }

    /**
     * Same fields as sendGift with a count of "1", but through GiftRequest and without queuing
     * resources.
     */
    public void sendSingleGift(String tid, String vgid, String toId) {
        GiftRequest req = new GiftRequest();
        req.setGid(tid);
        req.setGiftId(vgid);

        String sendid = TIKChatApp.getInstance().getCurrentUserId();
        req.setSendId(sendid);

        req.setReceiveId(toId);
        req.setNum("1");

        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Only one catalogue request at a time; the 144 reply clears loading whatever its result.
     */
    public void loadGifts() {
        if(loading) {
            return;
        }

        loading = true;
        FeedRequest req = new FeedRequest();
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Returns the live list, which the next catalogue reply clears and refills.
     */
    public List<GiftItem> getGifts() {
        return giftList;
    }

    public List<GiftItem> getGiftList() {
        return getGifts();
    }

    public void requestGifts() {
        loadGifts();
    }

    /**
     * Asks the user toId for one gift giftId in game gameId (sendSingleGift).
     */
    public void askForGift(String gameId, String giftId, String toId) {
        sendSingleGift(gameId, giftId, toId);
    }

    public void downloadGift(String giftId) {
        dispatchGiftEvent(giftId);
    }

    public boolean isDownloaded(String gid) {
        return hasResources(gid);
    }

    public String getLocalPath(String gid) {
        return getAnimatePath(gid);
    }

    /**
     * Queues only gifts found in the loaded list; a blank id or an empty list does nothing. The
     * match goes to the async thread as -1011.
     */
    public void dispatchGiftEvent(String gid){
        if(StringUtils.isBlank(gid)){
            return;
        }

        if(ListUtils.isEmpty(giftList)){
            return;
        }

        for(GiftItem item : giftList){
            if(gid.equals(item.giftId)){
                Message gMsg = new Message();
                Bundle data = new Bundle();
                gMsg.setData(data);
                gMsg.what = -1011;
                data.putSerializable("gift", item);
                sendToAsynThread(gMsg);
                break;
            }
        }
    }

    /**
     * The animation file inside the gift's directory, for example the base path followed by the
     * separator and "animate.webp".
     */
    public String getAnimatePath(String gid){
        return FileStore.getFilePath(5, gid) + File.separator + "animate.webp";
    }

    public String getBgmPath(String gid){
        return FileStore.getFilePath(5, gid) + File.separator + "bgm.mp3";
    }

    /**
     * True as soon as the gift's directory exists.
     */
    public boolean hasResources(String gid){
        String basePath = FileStore.getFilePath(5, gid);
        File file = new File(basePath + File.separator);
        return file.exists();
    }

    @Override
    public void onAsynThread(Message msg) {
        if (msg == null) {
            return;
        }

        Bundle data = msg.getData();
        switch (msg.what) {
            // -1013 and -1010 both report a finished download by the "id" string.
            case -1013:
            case -1010:
                if(data == null){
                    break;
                }

                String gid = data.getString("id");
                GiftDownloadManager.getInstance().onDownloadFinished(gid);
                break;
            case -1012:
                if(data == null){
                    break;
                }

                GiftItem[] items = (GiftItem[])data.getSerializable("data");
                GiftDownloadManager.getInstance().enqueueAll(items);
                break;
            case -1011:
                if(data == null){
                    break;
                }

                GiftItem item = (GiftItem)data.getSerializable("gift");
                GiftDownloadManager.getInstance().enqueue(item);
                break;
            // Server replies and any other ids go to onMainThread.
            default:
                sendToMainThread(msg);
                break;
        }
    }

    @Override
    public void onMainThread(Message msg) {
        if (msg == null) {
            return;
        }

        GiftMgrEvent event = new GiftMgrEvent();
        Bundle data = null;
        if(msg != null){
            data = msg.getData();
        }

        // With no bundle, the reply counts as failed (1).
        int result = 1;
        int cmd = msg.what;
        if(data != null){
            result = data.getInt("result");
        }

        switch (cmd){
            // Catalogue reply: on success the list is cleared before the null check, so a reply
            // with no data leaves it empty.
            case 144:
                loading = false;

                if(result != 0 || data == null){
                    break;
                }

                FeedResponse feedResp = (FeedResponse)data.getSerializable("resp");
                if(giftList == null){
                    giftList = new ArrayList<>();
                }
                giftList.clear();

                if(feedResp.getData() == null){
                    break;
                }

                for(GiftItem item : feedResp.getData()){
                    giftList.add(item);
                }

                Message gMsg = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", feedResp.getData());
                // The incoming message is reused to carry the gift array to the async thread as
                // -1012, which enqueues every item.
                msg.what = -1012;
                msg.setData(bundle);
                sendToAsynThread(msg);
                break;
            case 145:
                if(data == null){
                    break;
                }

                GiftSendResponse giftResponse = (GiftSendResponse)data.getSerializable("resp");
                if(giftResponse == null){
                    break;
                }

                // The error code is copied even when result is non-zero.
                event.setErrcode(giftResponse.getErrcode());

                if(result == 0){
                    // do-while(false) lets break skip the update when the response has no card
                    // count.
                    do
                    {
                        AnchorProfile anchor = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
                        AnchorProfile currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
                        String countS = giftResponse.getCardCount();
                        if(StringUtils.isBlank(countS)){
                            break;
                        }

                        // A non-numeric count throws NumberFormatException here. The parsed count
                        // goes into both the user info profile and the game's current user.
                        int count = Integer.parseInt(countS);
                        if(anchor != null){
                            anchor.setCardCount(count);
                        }

                        if(currentUser != null){
                            currentUser.setCardCount(count);
                        }
                    } while (false);
                }

                break;
        }

        event.setResult(result);
        event.setCommandId(cmd);
        EventBus.getDefault().post(event);
    }


}
