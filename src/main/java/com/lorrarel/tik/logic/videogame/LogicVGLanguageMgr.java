/*
 * Looks up an OS language per suid over HTTP and caches it for synchronous reads. requestLanguage
 * sends an OsLanguageRequest with this handler as callback. Each reply passes from the worker
 * thread to the main thread. There, a successful reply for command 177 stores the language under
 * the request's suid, and a LanguageEvent with the result and command id is posted on the default
 * EventBus. Callers read the cache with getLanguage once the event arrives, and release drops it.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.OsLanguageRequest;
import com.lorrarel.tik.logic.api.OsLanguageResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class LogicVGLanguageMgr extends AsyncMessageHandler {

    public static class LanguageEvent extends EventBase {
    }

    private static volatile LogicVGLanguageMgr vgLanguageMgrInstance;

    /**
     * Created on the first successful reply; it is null before then and after release, and
     * getLanguage returns null in both cases.
     */
    private HashMap<String, String> suidLanguages;

    private ArrayList<Integer> commandIds = new ArrayList<>();

    private LogicVGLanguageMgr() {
    }

    /**
     * Double-checked locking over the volatile field; the command id list is reset only by a call
     * that found the instance null.
     */
    public static LogicVGLanguageMgr getInstance() {
        if (vgLanguageMgrInstance == null) {
            synchronized (LogicVGLanguageMgr.class) {
                if (vgLanguageMgrInstance == null) {
                    vgLanguageMgrInstance = new LogicVGLanguageMgr();
                }

                if (vgLanguageMgrInstance.commandIds == null) {
                    vgLanguageMgrInstance.commandIds = new ArrayList<>();
                } else {
                    vgLanguageMgrInstance.commandIds.clear();
                }
                // Command id of the language lookup request
                vgLanguageMgrInstance.commandIds.add(177);
            }
        }

        return vgLanguageMgrInstance;
    }

    public String getLanguage(String suid) {
        if (StringUtils.isEmpty(suid)) {
            return null;
        }

        return suidLanguages != null ? suidLanguages.get(suid) : null;
    }


    /**
     * Returns at once with no event for an empty suid; otherwise the result arrives later through
     * onMainThread.
     */
    public void requestLanguage(String suid) {
        if (StringUtils.isEmpty(suid)) {
            return;
        }

        OsLanguageRequest osRequest = new OsLanguageRequest();
        osRequest.setSuid(suid);

        HttpRequestManager.getInstance().request(osRequest, this);
    }


    @Override
    public void onAsynThread(Message msg) {
        // Every message is forwarded unfiltered, so postResult sees any command id.
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        int commandId = msg.what;
        // Stays 1, meaning failure, when the message carries no bundle; with a bundle lacking
        // "result", Bundle.getInt yields 0.
        int result = 1;
        Serializable response = null;
        Serializable request = null;

        Bundle bundle = msg.getData();
        if (bundle != null) {

            request = msg.getData().getSerializable("req");
            response = msg.getData().getSerializable("resp");
            result = msg.getData().getInt("result");
        }

        postResult(commandId, result, request, response);
    }


    private void postResult(int commandId, int result, Object req, Object resp) {

        EventBase resultObject = new LanguageEvent();
        // Only 177 is decoded; any other id is posted with its result untouched.
        if (commandId == 177) {
            if (result == 0 && req != null && resp != null) {
                OsLanguageRequest osRequest = (OsLanguageRequest) req;
                OsLanguageResponse osResponse = (OsLanguageResponse) resp;

                if (osRequest != null && osResponse != null) {
                    if(suidLanguages == null) {
                        suidLanguages = new HashMap<>();
                    }
                    suidLanguages.put(osRequest.getSuid(), osResponse.getOsLanguage());
                }
            } else {
                // A 177 reply missing its request or response is reported as failure even if the
                // server result was 0.
                result = 1;
            }
        }

        resultObject.setResult(result);
        resultObject.setCommandId(commandId);
        EventBus.getDefault().post(resultObject);
    }

    /**
     * A later successful reply creates the map again, so release only empties what is cached now.
     */
    public void release() {
        if (suidLanguages != null) {
            suidLanguages.clear();
        }
        suidLanguages = null;
    }
}
