/*
 * Eagerly created singleton that turns app events into AnalyticsMgr events with string parameter
 * maps. The events cover sign-up, calls, coupon and VIP purchases and small games. Purchase events
 * use logEventWithLabel, with the scene as the label and a map from buildPointParams or
 * buildVipParams. The VIP success path also asks LogicPaymentManager for a check-in and refreshes
 * the user's own info before logging. Methods without a Context log against the TIKChatApp
 * instance.
 */
package com.lorrarel.tik.logic.videogame;

import android.content.Context;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class VideoGameStatsTracker {
    private static final VideoGameStatsTracker instance = new VideoGameStatsTracker();

    private VideoGameStatsTracker() {
    }

    public static VideoGameStatsTracker getInstance() {
        return instance;
    }

    public void trackSignupClick(String accountName) {
        Map<String, String> params = new HashMap<>();
        params.put("AccountName", accountName);
        // Uses the cached device id, so this call does not query the device.
        params.put("device_Id", DeviceInfo.getCachedDeviceId());
        AnalyticsMgr.getInstance().logEvent(TIKChatApp.getInstance(), "Click_Signup", params);
    }

    public void trackSignupSuccess(String userId, String signType) {
        // The invite source stored in AppPrefs is set on AnalyticsMgr before the event is logged.
        AnalyticsMgr.getInstance().setInviteSource(AppPrefs.getDynamicLinkInvite());
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("sign_type", signType);
        params.put("device_Id", DeviceInfo.getCachedDeviceId());
        AnalyticsMgr.getInstance().logEvent(TIKChatApp.getInstance(), "Signup_Success", params);
    }

    public void trackCallHost(Context context, String hostId) {
        Map<String, String> params = new HashMap<>();
        params.put("Host", hostId);
        // The current user id goes under "wanjia" and the called host under "Host".
        params.put("wanjia", TIKChatApp.getInstance().getCurrentUserId());
        AnalyticsMgr.getInstance().logEvent(context, "Call_host", params);
    }

    public void trackWanjiaStopped(Context context, String hostId, String callId) {
        Map<String, String> params = new HashMap<>();
        params.put("Host", hostId);
        params.put("wanjia", TIKChatApp.getInstance().getCurrentUserId());
        params.put("gameId", callId);
        AnalyticsMgr.getInstance().logEvent(context, "wanjia_Stoped", params);
    }

    public void trackHostExit(Context context, String wanjiaId, String callId) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", callId);
        // Only the call id and the passed wanjia id are logged, with no "Host" key.
        params.put("wanjia", wanjiaId);
        AnalyticsMgr.getInstance().logEvent(context, "Host_Exit", params);
    }

    public void trackHostAccepted(Context context, String wanjiaId, String callId) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", callId);
        params.put("wanjia", wanjiaId);
        // Here the current user is logged as "Host" and the other side comes from the argument.
        params.put("Host", TIKChatApp.getInstance().getCurrentUserId());
        AnalyticsMgr.getInstance().logEvent(context, "Host_Accepted", params);
    }

    public void trackCoupon(String buyerId, String peerId, String couponCount, String scene) {
        // The arguments map in order onto buildPointParams(viewerId, scene, point): buyerId goes
        // to "chakanzhe_ID", peerId to "Scene" and couponCount to "Point_Number", while "Buyer_ID"
        // is always the current user.
        AnalyticsMgr.getInstance().logEventWithLabel(TIKChatApp.getInstance(), "Buy_Coupons", scene, buildPointParams(buyerId, peerId, couponCount));
    }

    public void trackCouponSuccess(String buyerId, String peerId, String couponCount, String scene) {
        AnalyticsMgr.getInstance().logEventWithLabel(TIKChatApp.getInstance(), "Buy_Coupons_Success", scene, buildPointParams(buyerId, peerId, couponCount));
    }

    public void trackCouponFailed(String buyerId, String peerId, String couponCount, String scene) {
        AnalyticsMgr.getInstance().logEventWithLabel(TIKChatApp.getInstance(), "Buy_Coupons_Failed", scene, buildPointParams(buyerId, peerId, couponCount));
    }

    public void trackBuyVip(String buyerId, String peerId, String month, String scene) {
        // As with coupons, buyerId goes to "chakanzhe_ID", peerId to "Scene" and month to "Month".
        AnalyticsMgr.getInstance().logEventWithLabel(TIKChatApp.getInstance(), "BuyVIP", scene, buildVipParams(buyerId, peerId, month));
    }

    public void trackBuyVipSuccess(String buyerId, String peerId, String month, String scene) {
        // Besides logging, this requests a payment check-in and refreshes the user's own info, and
        // trackPaySuccess leads here too.
        LogicPaymentManager.getInstance().requestCheckIn();
        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
        AnalyticsMgr.getInstance().logEventWithLabel(TIKChatApp.getInstance(), "BuyVIP_Success", scene, buildVipParams(buyerId, peerId, month));
    }

    public void trackPaySuccess(String buyerId, String peerId, String month, String scene) {
        // Same as trackBuyVipSuccess, with its side effects.
        trackBuyVipSuccess(buyerId, peerId, month, scene);
    }

    public void trackPayFailure(String buyerId, String peerId, String month, String scene) {
        // Same as trackBuyVipFailed, which only logs.
        trackBuyVipFailed(buyerId, peerId, month, scene);
    }

    public void trackBuyVipFailed(String buyerId, String peerId, String month, String scene) {
        AnalyticsMgr.getInstance().logEventWithLabel(TIKChatApp.getInstance(), "BuyVIP_Failed", scene, buildVipParams(buyerId, peerId, month));
    }

    public void trackStartSmallGame(Context context, int gameType) {
        Map<String, String> params = new HashMap<>();
        params.put("game_Type", gameType + "");
        // The game type is sent as its decimal string under an event name that contains a space.
        AnalyticsMgr.getInstance().logEvent(context, "Start_Small Game", params);
    }

    public static String translateScene(String scene) {
        // Maps "0" to "6" to fixed names and returns any other value unchanged. Example: "4" gives
        // "Chat", "9" gives "9" and null gives null.
        return "0".equals(scene) ? "Call" : "1".equals(scene) ? "Send_Gift" : "2".equals(scene) ? "Private_Video" : "3".equals(scene) ? "Me_Acitviy" : "4".equals(scene) ? "Chat" : "5".equals(scene) ? "Match" : "6".equals(scene) ? "Nearby" : scene;
    }

    public Map<String, String> buildPointParams(String viewerId, String scene, String point) {
        Map<String, String> params = new HashMap<>();
        // "Buyer_ID" is always the current user, whatever the arguments say.
        params.put("Buyer_ID", TIKChatApp.getInstance().getCurrentUserId());
        params.put("chakanzhe_ID", viewerId);
        params.put("Scene", scene);
        params.put("Point_Number", point);
        return params;
    }

    public Map<String, String> buildVipParams(String viewerId, String scene, String month) {
        Map<String, String> params = new HashMap<>();
        params.put("Buyer_ID", TIKChatApp.getInstance().getCurrentUserId());
        params.put("chakanzhe_ID", viewerId);
        params.put("Scene", scene);
        params.put("Month", month);
        return params;
    }
}
