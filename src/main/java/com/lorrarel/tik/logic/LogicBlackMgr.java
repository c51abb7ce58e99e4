/*
 * Keeps the user's block list in memory and in a file cache, and posts a BlackMgrEvent on EventBus
 * for every message it handles. loadList reads the cache on the background thread and, back on the
 * main thread, either adopts the cached list or fetches it from the server when no cache file
 * exists. Server replies arrive on the main thread with req, resp and result in the message data:
 * a list reply refills the list, a block reply refetches it, and an unblock reply removes the user
 * locally. Each change is copied and written to the cache on the background thread.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.GiftListRequest;
import com.lorrarel.tik.logic.api.GiftListResponse;
import com.lorrarel.tik.logic.api.TopicTypeRequest;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.JsonUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

public class LogicBlackMgr extends AsyncMessageHandler {

    private static final LogicBlackMgr instance = new LogicBlackMgr();

    public static LogicBlackMgr getInstance() {
        return instance;
    }

    private String cacheKey = "blocklist";
    /**
     * Touched only on the main thread; getBlockList hands out this live object, which a cache load
     * may replace with a new one.
     */
    private ArrayList<AnchorProfile> blockList = new ArrayList<>();

    private LogicBlackMgr() {
    }

    /**
     * 请求黑名单
     */
    public void requestBlockList() {
        // The reply is handled under command 193 in handleEvent, which refills blockList and saves
        // it.
        GiftListRequest request = new GiftListRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * @return 黑名单列表
     */
    public ArrayList<AnchorProfile> getBlockList() {
        return blockList;
    }

    /**
     * 加载列表
     */
    public void loadList() {
        Message message = Message.obtain();
        // Code 1024 is read from the cache on the background thread and then handled on the main
        // thread under the same code.
        message.what = 1024;
        sendToAsynThread(message);
    }

    /**
     * 屏蔽用户
     */
    public void block(String blackUid) {
        if (StringUtils.isEmpty(blackUid) || "0".equals(blackUid)) {
            return;
        }
        TopicTypeRequest request = new TopicTypeRequest();
        request.setTid(blackUid);
        // handleEvent treats type "0" as a block and any other value, such as the "1" sent by
        // unblock, as an unblock.
        request.setTypeId("0");
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * 解除屏蔽
     */
    public void unblock(String blackUid) {
        if (StringUtils.isEmpty(blackUid) || "0".equals(blackUid)) {
            return;
        }
        TopicTypeRequest request = new TopicTypeRequest();
        request.setTid(blackUid);
        request.setTypeId("1");
        HttpRequestManager.getInstance().request(request, this);
    }

    @Override
    public void onAsynThread(Message message) {
        // Every message, including unknown codes, is forwarded to the main thread after this
        // switch, so a cache write also ends in an event.
        switch (message.what) {
            case 1024:
                ArrayList<AnchorProfile> list = null;
                Bundle bundle = new Bundle();
                // A cache file that exists but is empty or unparsable still sets needGetData to
                // false, so no list is loaded and no fetch is made.
                if (FileStore.fileExists(8, cacheKey)) {
                    String blockList = FileObjectStore.readStringFromPath(FileStore.getFilePath(8, cacheKey));
                    if (!StringUtils.isEmpty(blockList)) {
                        list = JsonUtils.fromJsonArrayList(blockList, new BlackListTypeToken(this).getType());
                    }
                    bundle.putBoolean("needGetData", false);
                } else {
                    bundle.putBoolean("needGetData", true);
                }
                if (list != null) {
                    bundle.putSerializable("list", list);
                }
                message.setData(bundle);
                break;
            case 1025:
                ArrayList<AnchorProfile> blackList = (ArrayList<AnchorProfile>) message.obj;
                FileObjectStore.saveObject(8, cacheKey, blackList);
                break;
            default:
        }
        sendToMainThread(message);
    }

    @Override
    public void onMainThread(Message message) {
        // Message.getData() creates an empty Bundle when none was set, so for the cache messages
        // result reads as 0, the getInt default, not 1.
        int result = 1;
        Serializable req = null;
        Serializable resp = null;
        if (message.getData() != null) {
            req = message.getData().getSerializable("req");
            resp = message.getData().getSerializable("resp");
            result = message.getData().getInt("result");
        }
        handleEvent(message.what, result, req, resp, message.getData());
    }

    private void handleEvent(int commandID, int errnum, Object req, Object resp, Bundle extra) {
        BlackMgrEvent event = new BlackMgrEvent();
        // 请求未成功处理时结果保持为1
        int result = 1;
        switch (commandID) {
            case 193:
                if (0 == errnum && null != req && null != resp) {
                    GiftListRequest request = (GiftListRequest) req;
                    GiftListResponse response = (GiftListResponse) resp;
                    if (response != null) {
                        if (blockList == null) {
                            blockList = new ArrayList<>();
                        }
                        // Contents are replaced in place rather than the reference swapped, so a
                        // list already returned by getBlockList sees the new data. A reply with no
                        // data leaves the list empty, and that empty list is still saved.
                        blockList.clear();
                        if (response.getData() != null) {
                            for (int i = 0; i < response.getData().length; i++) {
                                blockList.add(response.getData()[i]);
                            }
                        }
                    }
                    saveBlockList(blockList);
                    result = errnum;
                }
                break;
            case 194:
                if (0 == errnum && null != req && null != resp) {
                    TopicTypeRequest request = (TopicTypeRequest) req;
                    // A block refetches the whole list because the newly blocked profile is not
                    // known locally; an unblock removes the first profile with the same uid and
                    // saves only when one was found.
                    if ("0".equals(request.getTypeId())) {
                        requestBlockList();
                        LogicRelationMgr.getInstance().putBlocked(request.getTid(), true);
                    } else {
                        LogicRelationMgr.getInstance().putBlocked(request.getTid(), false);
                        if (null != blockList && blockList.size() > 0) {
                            String uId = request.getTid();
                            ArrayList<AnchorProfile> removeProfiles = new ArrayList<>();
                            for (AnchorProfile profile : blockList) {
                                if (uId.equals(profile.getUId())) {
                                    removeProfiles.add(profile);
                                    break;
                                }
                            }
                            if (removeProfiles.size() > 0) {
                                blockList.removeAll(removeProfiles);
                                saveBlockList(blockList);
                            }
                        }
                    }
                    result = errnum;
                }
                break;

            case 1024://收到异步线程读取的缓存列表
                if (null != extra) {
                    boolean needGetData = extra.getBoolean("needGetData");
                    if (needGetData) {
                        requestBlockList();
                    } else {
                        if (extra.containsKey("list")) {
                            // When the cache held a list, the field now points at that
                            // deserialized list instead of the earlier object.
                            blockList = (ArrayList<AnchorProfile>) extra.getSerializable("list");
                        }
                    }
                }
                result = errnum;
                break;
            default:
                result = errnum;
        }

        event.setResult(result);
        event.setCommandId(commandID);

        EventBus.getDefault().post(event);
    }

    /**
     * A null list is never queued, so nothing is written for it. An empty list is written, so the
     * cache does not keep the last unblocked user.
     */
    public void saveBlockList(ArrayList<AnchorProfile> list) {
        if (null == list) {
            return;
        }
        Message message = Message.obtain();
        message.what = 1025;
        // The copy keeps the background write apart from later main-thread changes to blockList.
        message.obj = new ArrayList<>(list);
        sendToAsynThread(message);
    }

    /**
     * Carries only the command id and result; listeners read the data through getBlockList.
     */
    public static class BlackMgrEvent extends EventBase {
    }
}
