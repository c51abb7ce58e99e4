/*
 * Sends the state of a live stream to the server: reportStreamStatus logs the values, builds a
 * LiveRoomRequest with room id, status code, type and stream name plus camera and microphone
 * permission flags, and hands it to HttpRequestManager with this singleton as the handler. Both
 * handler callbacks are empty, so nothing here acts on what comes back.
 */
package com.lorrarel.tik.logic;

import android.os.Message;
import android.util.Log;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.LiveRoomRequest;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.permission.PermissionHelper;

/**
 * 直播推流服务状态监听
 *
 */
public class LiveServiceMonitor extends AsyncMessageHandler {
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    private static LiveServiceMonitor INSTANCE = new LiveServiceMonitor();

    public static LiveServiceMonitor getInstance() {
        return INSTANCE;
    }

    private LiveServiceMonitor() {
    }

    /**
     * 上报推流状态
     *
     * @param gid    房间id
     * @param code   状态码
     * @param type   类型
     * @param stream 流名称
     */
    public void reportStreamStatus(String gid, int code, int type, String stream) {
        Log.e("LogicLiveServiceMonitor", "roomid=" + gid + ",code=" + code + ",type=" + type + ",streamName=" + stream);
        LiveRoomRequest request = new LiveRoomRequest();
        request.setGid(gid);
        request.setStatus(code);
        request.setType(type);
        request.setStream(stream);
        boolean isCameraAllow, isMicroAllow;
        // Both checks run before either flag is set, so if either throws, neither camera nor
        // microphone is set on the request, and it is still sent.
        try {
            isCameraAllow = PermissionHelper.hasPermission(PageRouter.getInstance().getActivity(),
                    PermissionHelper.PermissionType.CAMERA);

            isMicroAllow = PermissionHelper.hasPermission(PageRouter.getInstance().getActivity(),
                    PermissionHelper.PermissionType.AUDIO);
            // Each flag is 1 when the permission is granted and 0 otherwise.
            request.setCamera(isCameraAllow ? 1 : 0);
            request.setMicrophone(isMicroAllow ? 1 : 0);
        } catch (Exception e) {
        }
        HttpRequestManager.getInstance().request(request, this);
    }

    @Override
    public void onAsynThread(Message msg) {

    }

    @Override
    public void onMainThread(Message msg) {
        
    }


}
