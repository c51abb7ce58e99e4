/*
 * Singleton that sends profile reports. reportProfile builds a ReportRequest with mode 28, puts
 * the current user in both the user id and the reporter, wraps oid in a ReportProfile and passes
 * the request to HttpRequestManager with this handler. Both handler callbacks are empty, so
 * nothing is done with the reply.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.request.ReportProfile;
import com.lorrarel.tik.logic.request.ReportRequest;
import com.lorrarel.tik.net.HttpRequestManager;

public class VideoGameReporter extends AsyncMessageHandler {
    private static VideoGameReporter _instance = null;

    public static VideoGameReporter getInstance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (VideoGameReporter.class) {
            if (_instance == null) {
                _instance = new VideoGameReporter();
            }
        }
        return _instance;
    }

    private VideoGameReporter() {
    }

    public void reportProfile(String oid) {
        ReportRequest request = new ReportRequest();
        request.setMode(28);
        // The current user id is turned into a string by concatenating it with "".
        request.setUserID(TIKChatApp.getInstance().getCurrentUserId() + "");
        request.setReporter(TIKChatApp.getInstance().getCurrentUserId() + "");
        ReportProfile data = new ReportProfile();
        data.oid = oid;
        request.setProfile(data);
        HttpRequestManager.getInstance().request(request, this);
    }

    @Override
    public void onAsynThread(Message msgInAsyn) {
    }

    @Override
    public void onMainThread(Message msgInMain) {
    }
}
