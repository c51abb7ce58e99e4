/*
 * Main-thread Handler that turns translation replies into outcomes: what 1 carries text and
 * translate_text, while what -1 and 0 carry only text. Replies for the socket-test marker with
 * what -1 or 1 only update the manager's socketTestPassed. Every other message becomes a
 * TranslateEvent on the default EventBus.
 */
package com.lorrarel.tik.logic.translate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;

class TranslateHandler extends Handler {
    final LogicTranslateMgr manager;
    TranslateHandler(LogicTranslateMgr manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        Bundle data = message.getData();
        int what = message.what;
        String translatedText = null;
        String text;
        if (what == -1) {
            text = data.getString("text");
            // A failed socket test is only recorded, not posted as an event
            if ("socket_time_test".equals(text)) {
                this.manager.socketTestPassed = false;
                return;
            }
        } else if (what == 0) {
            // A what 0 reply has no marker check, so even the test text is posted as an event
            // here.
            text = data.getString("text");
        } else if (what == 1) {
            text = data.getString("text");
            translatedText = data.getString("translate_text");
            if ("socket_time_test".equals(text)) {
                this.manager.socketTestPassed = true;
                return;
            }
        } else {
            // An unknown what value still posts an event, with both texts null.
            text = null;
        }
        LogicTranslateMgr.TranslateEvent translateEvent = new LogicTranslateMgr.TranslateEvent();
        translateEvent.originalText = text;
        translateEvent.translatedText = translatedText;
        EventBus.getDefault().post(translateEvent);
    }
}
