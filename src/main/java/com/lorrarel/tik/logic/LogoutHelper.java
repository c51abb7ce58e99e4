/*
 * Tears down the signed-in session. logoutAll runs a fixed order: cancel notifications, stop
 * keep-alive, clear identity and UI state, release the logic managers and databases, then clear
 * share sessions. clearUserSettings and releaseManagers are also public and can be called on their
 * own.
 */
package com.lorrarel.tik.logic;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.translate.LogicTranslateMgr;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.CallRecordMgr;
import com.lorrarel.tik.logic.videogame.GiftRecordMgr;
import com.lorrarel.tik.logic.videogame.LogicVGFirstCallUserMgr;
import com.lorrarel.tik.logic.videogame.LogicVGHistoryMgr;
import com.lorrarel.tik.logic.videogame.LogicVGLanguageMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.PendingEventQueue;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.ui.KeepAlive.KeepAliveMgr;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.AppPrefs;

public class LogoutHelper {
    public static void clearUserSettings() {
        TIKChatApp.getInstance().setDeviceId("");
        TIKChatApp.getInstance().setDeviceImei("");
        // The user id is reset to "0", not to an empty string.
        TIKChatApp.getInstance().setCurrentUserId("0");
        AppPrefs.clearAutoLogin();
        // In logoutAll, all activities are finished before the managers are released.
        PageRouter.finishAllActivities();
        // Both app states go back to 0.
        TIKChatApp.setRunningState(0);
        TIKChatApp.setVisibleState(0);
    }

    public static void logoutAll() {
        LogicPushManager.getInstance().cancelNotifications();
        KeepAliveMgr.getInstance().teardown();
        clearUserSettings();
        releaseManagers();
        LogicShareMgr.getInstance().clearSessions();
    }

    public static void releaseManagers() {
        // ChatSocketManager.release runs here and again after the databases close, so it must
        // tolerate a second call.
        ChatSocketManager.getInstance().release();
        CallRecordMgr.getInstance().release();
        GiftRecordMgr.getInstance().release();
        LogicRelationMgr.getInstance().release();
        LogicVGHistoryMgr.getInstance().release();
        // This manager clears its current user instead of being released.
        LogicVGUserInfoMgr.getInstance().clearCurrentUser();
        PrivateVideoChatLogic.getInstance().release();
        ChatFriendMgr.getInstance().reset();
        VideoGameNoticeMgr.getInstance().release();
        LogicVGFirstCallUserMgr.getInstance().release();
        // Databases close after the managers above are released, and before the HTTP manager,
        // event queue, language manager, translation socket test and auth are shut down.
        SqliteTableHelper.closeAllDatabases();
        ChatSocketManager.getInstance().release();
        HttpRequestManager.getInstance().release();
        PendingEventQueue.getInstance().clearQueue();
        LogicVGLanguageMgr.getInstance().release();
        LogicTranslateMgr.getInstance().stopSocketTest();
        LogicAuth.getInstance().release();
    }
}
