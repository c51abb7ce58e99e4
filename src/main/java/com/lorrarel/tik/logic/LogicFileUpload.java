/*
 * Uploads files to the server as form requests and reports each result as a FileUploadEvent on
 * EventBus. Replies come back as code 113 messages, which pass the background thread's filter and
 * are handled on the main thread, where the link, the local file path and any attached UMessage
 * are copied into the event. A successful avatar upload also updates the current user's avatar
 * when a user id is set.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.api.UploadFileRequest;
import com.lorrarel.tik.logic.api.UploadFileResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

public class LogicFileUpload extends AsyncMessageHandler
{

    private static LogicFileUpload instance = new LogicFileUpload();

    public static LogicFileUpload getInstance()
    {
        return instance;
    }

    private boolean isInitialized = false;

    /**
     * Codes that onAsynThread forwards to the main thread; the constructor leaves 113 as the only
     * one.
     */
    private ArrayList<Integer> commandIds = new ArrayList<Integer>();
    private LogicFileUpload()
    {
        if(commandIds == null)
        {
            commandIds = new ArrayList<Integer>();
        }
        else
        {
            commandIds.clear();
        }
        commandIds.add(113);
    }

    /**
     * 发送启动消息
     */
    public void sendStartMessage()
    {

        Message postMessage = new Message();
        // 60 is not in commandIds, so onAsynThread does not forward this message and no event is
        // posted.
        postMessage.what = 60;
        sendToAsynThread(postMessage);
    }


    @Override
    public void onAsynThread(Message message)
    {
        if(commandIds.contains(message.what)) {
            sendToMainThread(message);
        }
    }

    @Override
    public void onMainThread(Message message)
    {
        Bundle bundle = null;
        if(message != null) {
            bundle = message.getData();
        }
        FileUploadEvent event = new FileUploadEvent();
        // Stays 1 only when there is no data Bundle; Message.getData() creates an empty one whose
        // missing result reads as 0, and the success branch then runs with req and resp null,
        // which its null checks allow.
        int errNum = 1;
        int commandID = message.what;

        if(bundle != null)
        {
            errNum = bundle.getInt("result");
        }
        switch(commandID) {
            case 113:
                if (0 == errNum) {
                    UploadFileRequest req = (UploadFileRequest) bundle.get("req");
                    UploadFileResponse resp = (UploadFileResponse) bundle.get("resp");
                    if (resp != null && resp.getLink() != null) {
                        event.setLink(resp.getLink());
                        // The avatar is updated only for uploads flagged by uploadHeadImage and
                        // only when the current user id is neither empty nor "0".
                        if(req != null && req.isHeadImage() && !"".equals(TIKChatApp.getInstance().getCurrentUserId()) && !"0".equals(TIKChatApp.getInstance().getCurrentUserId())) {
                            LogicVGUserInfoMgr.getInstance().updateAvatar(resp.getLink());
                        }
                    }
                    // The local path and the UMessage attached by uploadFileWithMsg are echoed
                    // back so a listener can tell which upload finished.
                    if (req != null && req.getParams() != null) {
                        File file = (File) req.getParams().get("file");
                        if (file != null) {
                            event.setInfo(file.getPath());
                        }
                        event.setMsg(req.getMsg());
                    }

                }
                break;
            default:

        }

        event.setResult(errNum);
        // resultCode is private to the nested event class but the outer class may write it; it
        // always equals the result set just above.
        event.resultCode = errNum;
        event.setCommandId(message.what);

        EventBus.getDefault().post(event);
    }

    public void uploadFile(byte fromType, String path)
    {
        // An empty path is dropped with no request and no event; the file's existence is not
        // checked before the request is built.
        if(StringUtils.isEmpty(path))
        {
            return;
        }
        UploadFileRequest req = new UploadFileRequest();
        req.setFormat(fromType);
        req.addParams("file", new File(path));
        HttpRequestManager.getInstance().formRequest(req,this);
    }

    public void uploadHeadImage(byte fromType, String path)
    {
        if(StringUtils.isEmpty(path))
        {
            return;
        }
        UploadFileRequest req = new UploadFileRequest();
        req.setFormat(fromType);
        req.setHeadImage(true);

        req.addParams("file", new File(path));
        HttpRequestManager.getInstance().formRequest(req,this);
    }

    public void uploadFileWithMsg(byte fromType, String path, UMessage msg2)
    {
        if(StringUtils.isEmpty(path))
        {
            return;
        }
        UploadFileRequest req = new UploadFileRequest();
        req.setFormat(fromType);
        req.setMsg(msg2);
        req.addParams("file", new File(path));
        HttpRequestManager.getInstance().formRequest(req,this);
    }

    /**
     * getUrl and getLink return the same value, which stays null unless the upload succeeded with
     * a link in the response.
     */
    public static class FileUploadEvent extends EventBase
    {
        private int resultCode;
        private String link;
        private UMessage msg;

        public void setLink(String link)
        {
            this.link = link;
        }

        public int getResultCode()
        {
            return resultCode;
        }

        public String getUrl()
        {
            return getLink();
        }

        /**
         * 100 once the file is uploaded (a link is known), else 0.
         */
        public int getProgress()
        {
            return link != null ? 100 : 0;
        }

        public String getLink()
        {
            return link;
        }

        public UMessage getMsg()
        {
            return msg;
        }

        public void setMsg(UMessage msg)
        {
            this.msg = msg;
        }
    }
}
