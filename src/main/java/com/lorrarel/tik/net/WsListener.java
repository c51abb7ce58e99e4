/*
 * Receives the manager's WebSocket events and keeps the manager's ws and wsOpening fields, and the
 * app's visible state, in step with them. A close or a failure clears the socket, sets the visible
 * state to 0, reports error 1 and calls retryWebSocket. Text and binary frames set the visible
 * state to 1 and pass the text to reciveWSMessage. An open with HTTP 101 stores the socket, zeroes
 * ChatSocketManager.reconnectInterval, calls sendWSMessage and posts message 132 to the video game
 * logic.
 */
package com.lorrarel.tik.net;

import android.os.Message;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class WsListener extends WebSocketListener {

    final WsConnectTask connectTask;

    WsListener(WsConnectTask connectTask) {

        this.connectTask = connectTask;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        // Cleared first, so any code that reads ws after this close sees no socket.
        connectTask.manager.ws = null;
        connectTask.manager.wsOpening = false;
        ULog.logSimple("wsclose code=" + code + " reason=" + reason);
        TIKChatApp.setVisibleState(0);
        connectTask.manager.reciveWSMessageError(1);

        connectTask.manager.retryWebSocket();
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        connectTask.manager.ws = null;
        connectTask.manager.wsOpening = false;
        ULog.logSimple("wsclose onFailure Exception=" + t.getMessage());
        TIKChatApp.setVisibleState(0);

        connectTask.manager.reciveWSMessageError(1);
        connectTask.manager.retryWebSocket();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        TIKChatApp.setVisibleState(1);
        if (text != null) {
            connectTask.manager.reciveWSMessage(text);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
        super.onMessage(webSocket, bytes);
        TIKChatApp.setVisibleState(1);
        String message = null;
        try {
            // If decoding throws, message stays null and the frame is dropped without a report.
            message = bytes.utf8();
        } catch (Exception e) {

        }

        if (message != null) {
            connectTask.manager.reciveWSMessage(message);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        ULog.logSimple("wsonOpen response.code()=" + response.code());
        // Cleared on every open callback, even when the code is not 101 and ws stays unset.
        connectTask.manager.wsOpening = false;
        // 101: protocol switched to WebSocket
        if (response.code() == 101) {

            connectTask.manager.ws = webSocket;

            ULog.logSimple("MSG_WEBSOCKET_CONNECTED!");
            ChatSocketManager.reconnectInterval = 0;
            ChatSocketManager.isContiguous = false;
            TIKChatApp.setVisibleState(1);


            connectTask.manager.sendWSMessage();
            ULog.logSimple("MSG_WEBSOCKET_CONNECTED!  start refresh host status!!!");
            Message message = new Message();
            message.what = 132;
            LogicVideoGameMgr.getInstance().sendToMainThread(message);
        } else {
            response.code();
        }
    }

}
