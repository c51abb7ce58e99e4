/*
 * Keeps per-user profiles, rich-man flags and the current user's pending recharge state. It sends
 * profile, detail, recharge-status, user-status and number requests through HttpRequestManager
 * with this object as the handler. Replies are forwarded by onAsynThread with sendToMainThread,
 * and onMainThread switches on the command id to update userInfoCache, richManFlags or
 * pendingStatus and to push changes into LogicVideoGameMgr. It then posts a VGUserInfoMgrEvent for
 * every message with data. A successful detail reply for the current user also starts follow-up
 * requests, and getters return null or a default until a reply has arrived.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.api.RichManInfo;
import com.lorrarel.tik.logic.api.SocoNumRequest;
import com.lorrarel.tik.logic.api.SocoNumResponse;
import com.lorrarel.tik.logic.api.ProfileUpdateRequest;
import com.lorrarel.tik.logic.api.ProfileUpdateResponse;
import com.lorrarel.tik.logic.api.UserStatusRequest;
import com.lorrarel.tik.logic.api.UserStatusResponse;
import com.lorrarel.tik.logic.request.ActionInfo;
import com.lorrarel.tik.logic.request.RechargeStatusResponse;
import com.lorrarel.tik.logic.request.RechargeStatusRequest;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.RechargeStatus;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息管理。
 */
public class LogicVGUserInfoMgr extends AsyncMessageHandler {
    private static LogicVGUserInfoMgr instance = new LogicVGUserInfoMgr();
    /**
     * Set locally by markRechargeVip or markRechargeCard, and replaced whole when a
     * recharge-status reply carries data.
     */
    private RechargeStatus pendingStatus;
    /**
     * Profiles keyed by user id, created lazily and held to at most maxCacheSize entries. The
     * current user's entry is never picked for eviction.
     */
    private HashMap<String, AnchorProfile> userInfoCache;
    /**
     * Created lazily from user-status replies, and entries are only ever added or overwritten in
     * this class.
     */
    private HashMap<String, Integer> richManFlags;
    private final int maxCacheSize = 30;

    private LogicVGUserInfoMgr() {
    }

    public static LogicVGUserInfoMgr getInstance() {
        return instance;
    }

    /**
     * Drops the current user's cached profile, so getCurrentUserInfo returns null until the next
     * detail reply, and clears the copy held by LogicVideoGameMgr.
     */
    public void clearCurrentUser(){
        if (userInfoCache!=null){
            userInfoCache.remove(TIKChatApp.getInstance().getCurrentUserId());
        }
        LogicVideoGameMgr.getInstance().clearCurrentUser();
    }

    public AnchorProfile getCurrentUserInfo(){
        return getUserInfo(TIKChatApp.getInstance().getCurrentUserId());
    }

    public void refreshSelfInfo() {
        requestUserInfo(TIKChatApp.getInstance().getCurrentUserId(), false);
    }

    public AnchorProfile getUserInfo(String uid) {
        if (StringUtils.isEmpty(uid)) {
            return null;
        }
        if (userInfoCache != null && userInfoCache.containsKey(uid)) {
            return userInfoCache.get(uid);
        }
        return null;
    }

    public void refreshUserInfo(String uid) {
        requestUserInfo(uid, false);
    }

    /**
     * True when either the VIP flag or the card flag is set, whether it came from the mark methods
     * or from the last recharge-status reply.
     */
    public boolean isPendingState(){
        if (pendingStatus==null){
            return false;
        }
        return pendingStatus.isRechargeCard() || pendingStatus.isRechareVip();
    }

    public boolean isSetupIncomplete() {
        AnchorProfile current = getCurrentUserInfo();
        if (current == null) {
            return true;
        } else if (current.getAge() != 0) {
            return true;
        }
        return false;
    }

    public void markRechargeVip() {
        if (pendingStatus == null) {
            pendingStatus = new RechargeStatus();
        }
        pendingStatus.setRechareVip(1);
    }

    public void markRechargeCard() {
        if (pendingStatus == null) {
            pendingStatus = new RechargeStatus();
        }
        pendingStatus.setIsRechargeCard(1);
    }

    @Override
    public void onAsynThread(Message msg) {
        this.sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        if (msg != null && msg.getData() != null) {
            VGUserInfoMgrEvent event = new VGUserInfoMgrEvent();
            Bundle data = msg.getData();
            // Bundle.getInt yields 0 when the key is absent, and 0 counts as success in every case
            // below.
            int result = data.getInt("result");
            event.setCommandId(msg.what);
            switch (msg.what) {
                case 20: {
                    ProfileUpdateRequest req = (ProfileUpdateRequest) data.getSerializable("req");
                    ProfileUpdateResponse resp = (ProfileUpdateResponse) data.getSerializable("resp");
                    // Applies the request's fields, not the response's, to the cached current
                    // profile. Avatar, nickname and birthday are copied only when non-empty.
                    // Signature is copied whenever it is non-null, so an empty string clears it.
                    // Gender is copied only when it is "1" or "0", so "2" leaves the cached value
                    // unchanged. Nothing happens if the current user has no cached profile.
                    if (result == 0) {
                        AnchorProfile self = getCurrentUserInfo();
                        if (self != null) {
                            if (req.getAvatar() != null && req.getAvatar().length() > 0) {
                                self.setHeadImg(req.getAvatar());
                            }
                            if (req.getNickName() != null && req.getNickName().length() > 0) {
                                self.setNickName(req.getNickName());
                            }
                            if (req.getBirthday() != null && req.getBirthday().length() > 0) {
                                self.setBirthday(req.getBirthday());
                            }
                            if (req.getSignature() != null) {
                                self.setSignature(req.getSignature());
                            }
                            if (req.getGender() != null && ("1".equals(req.getGender()) || "0".equals(req.getGender()))) {
                                self.setGender(Integer.parseInt(req.getGender()));
                            }
                            LogicVideoGameMgr.getInstance().updateCurrentUser(self);

                        }
                    }
                    break;
                }
                case 81: {
                    ActionInfo.UserDetailRequest req = (ActionInfo.UserDetailRequest) data.getSerializable("req");
                    ActionInfo.UserDetailResponse response = (ActionInfo.UserDetailResponse) data.getSerializable("resp");
                    // A missing request or response turns the reply into a failure, so the event
                    // reports result 1 and the cache is left alone.
                    if (req == null || response == null) {
                        result = 1;
                    }
                    if (result == 0) {
                        event.uid = req.getUid();
                        if (userInfoCache == null) {
                            userInfoCache = new HashMap<>();
                        }
                        // Removing the uid first lets a refresh of an already cached user replace
                        // its entry without evicting anyone else.
                        userInfoCache.remove(req.getUid());
                        // Cache is full: drop one entry other than the current user.
                        if (userInfoCache.size() == maxCacheSize) {
                            for (Map.Entry<String, AnchorProfile> entry : userInfoCache.entrySet()) {
                                if (!entry.getKey().equals(TIKChatApp.getInstance().getCurrentUserId())) {
                                    // The break right after the removal stops the for-each before
                                    // its iterator moves over the changed map. Keys are unique, so
                                    // a full map of 30 always holds another user to remove.
                                    userInfoCache.remove(entry.getKey());
                                    break;
                                }
                            }
                        }
                        userInfoCache.put(req.getUid(), response.getData());
                        // For the current user, the fresh profile is added to login history and
                        // given the stored phone number and country code when both exist. It is
                        // then pushed to LogicVideoGameMgr before first-call users and the card
                        // price are requested.
                        if (req.getUid().equals(TIKChatApp.getInstance().getCurrentUserId())) {
                            AnchorProfile current = response.getData();
                            AppPrefs.addLoginUserHistory(current);
                            if (!(AppPrefs.getPhoneNum() == null || AppPrefs.getCountryCode() == null)) {
                                current.setPhoneNum(AppPrefs.getPhoneNum());
                                current.setCountryCode(AppPrefs.getCountryCode());
                            }
                            LogicVideoGameMgr.getInstance().updateCurrentUser(current);
                            LogicVGFirstCallUserMgr.getInstance().requestFirstCallUsers();
                            LogicVideoGameMgr.getInstance().requestCardPrice();
                            // Only requestSelfFirstInfo sets the first flag, so only that path
                            // chains into refreshCurrentFlag and a recharge-status request.
                            if (req.isFirst() && current != null) {
                                refreshCurrentFlag();
                            }
                        }
                    }
                    break;
                }
                case 191: {
                    RechargeStatus detail = null;
                    RechargeStatusRequest req = (RechargeStatusRequest) data.getSerializable("req");
                    RechargeStatusResponse response = (RechargeStatusResponse) data.getSerializable("resp");
                    // On failure or an empty response, detail stays null, and pendingStatus and
                    // the profile's recharge flags keep their old values.
                    if (result == 0) {
                        if (response != null) {
                            detail = response.getData();
                            LogicVideoGameMgr.getInstance().updateStageInfo(detail);
                            if (detail != null) {
                                pendingStatus = detail;
                                AnchorProfile user = getCurrentUserInfo();
                                if (user != null) {
                                    user.setRechargeVip(detail.isRechareVip());
                                    user.setRechargeCard(detail.isRechargeCard());
                                }
                            }
                        }
                    }
                    // Runs even when the request failed, so a virtual-call request always reaches
                    // VirtualCallMgr, possibly with null.
                    if (req != null && req.isVirtualCall()) {
                        VirtualCallMgr.getInstance().setCallback(detail);
                    }
                    break;
                }
                case 187: {
                    if (result == 0) {
                        UserStatusRequest req = (UserStatusRequest) data.getSerializable("req");
                        UserStatusResponse response = (UserStatusResponse) data.getSerializable("resp");
                        if (response != null) {
                            if (!ArrayUtils.isEmptyArray(response.getData())) {
                                if (richManFlags == null) {
                                    richManFlags = new HashMap<>();
                                }
                                // Each entry in the reply overwrites the stored flag for its user
                                // id, and users absent from the reply keep their earlier flag.
                                for (RichManInfo info : response.getData()) {
                                    richManFlags.put(info.userId, info.getRichManFlag());
                                }
                            }
                        }
                    }
                    break;
                }
                case 163: {
                    if (result == 0) {
                        SocoNumRequest req = (SocoNumRequest) data.getSerializable("req");
                        SocoNumResponse response = (SocoNumResponse) data.getSerializable("resp");
                        AnchorProfile dest = null;
                        if (req != null) {
                            event.uid = req.getUid();
                            // Looks in the profile cache first and then in the host list, so the
                            // number can land on a host profile that is not cached here.
                            dest = getUserInfoOrHost(event.uid);
                        }

                        if (response != null) {
                            event.socoNum = response.getSocoNum();
                            if (dest != null) {
                                dest.setSocoNum(event.socoNum);
                            }
                            AnchorProfile current = LogicVideoGameMgr.getInstance().getCurrentUser();
                            if (current!=null){
                                current.setSocoNum(event.socoNum);
                            }
                        }
                    }
                    break;
                }
                case 20001: {
                    // Posts a separate refresh event and then falls into default, so the common
                    // VGUserInfoMgrEvent below is posted as well.
                    VGUserInfoRefreshEvent freshEvent = new VGUserInfoRefreshEvent();
                    EventBus.getDefault().post(freshEvent);
                }
                default:
                    break;
            }
            event.setResult(result);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Returns the cached profile, or LogicVGHostListMgr's host lookup when uid is not cached, and
     * null if neither has it.
     */
    public AnchorProfile getUserInfoOrHost(String uid) {
        AnchorProfile result = getUserInfo(uid);
        if (result == null) {
            result = LogicVGHostListMgr.getInstance().findHost(uid);
        }
        return result;
    }

    /**
     * Returns 3 when no flag is stored for uid, including before any user-status reply has created
     * richManFlags.
     */
    public int getRichManFlag(String uid) {
        if (richManFlags != null) {
            if (richManFlags.containsKey(uid) && richManFlags.get(uid) != null){
                return richManFlags.get(uid);
            }
        }
        return 3;
    }

    /**
     * The flag travels in the request and comes back with the reply, where case 191 uses it to
     * decide whether VirtualCallMgr gets the result.
     */
    public void requestVirtualCall(boolean isFirst) {
        RechargeStatusRequest request = new RechargeStatusRequest();
        request.setVirtualCall(isFirst);
        HttpRequestManager.getInstance().request(request, this);
    }

    private void requestUserInfo(String uid, boolean isFirst) {
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        ActionInfo.UserDetailRequest request = new ActionInfo.UserDetailRequest();
        request.setUid(uid);
        request.setFirst(isFirst);
        // Tells the request whether uid is the logged-in user. An empty uid sends nothing at all.
        request.setMe(TIKChatApp.getInstance().isCurrentUser(uid));
        HttpRequestManager.getInstance().request(request, this);
    }


    /**
     * Sends a recharge-status request with the virtual-call flag off, so its reply only updates
     * pendingStatus and the current profile's recharge flags.
     */
    public void refreshCurrentFlag() {
        requestVirtualCall(false);
    }

    public void updateAvatar(String url) {
        ProfileUpdateRequest req = new ProfileUpdateRequest();
        req.setAvatar(url);
        HttpRequestManager.getInstance().request(req, this);
    }

    public void updateNickName(String nickName) {
        ProfileUpdateRequest req = new ProfileUpdateRequest();
        req.setNickName(nickName);
        HttpRequestManager.getInstance().request(req, this);
    }

    public void requestSelfFirstInfo(){
        requestUserInfo(TIKChatApp.getInstance().getCurrentUserId(), true);
    }

    public void updateSignature(String signature) {
        ProfileUpdateRequest req = new ProfileUpdateRequest();
        // A blank signature is sent as an empty string, which case 20 then copies into the cached
        // profile, clearing it.
        req.setSignature(StringUtils.isBlank(signature)?"":signature);
        HttpRequestManager.getInstance().request(req, this);
    }

    public AnchorProfile getSelfInfo() {
        return getCurrentUserInfo();
    }

    /**
     * Changes the birthday of user uid, which is always the current user.
     */
    public void modifyBirthday(String birthday, String uid) {
        updateBirthday(birthday, null);
    }

    /**
     * Only the birthday goes into the request. On success, case 20 copies it to the cached current
     * profile when it is non-empty.
     */
    public void updateBirthday(String birthday, String constellation) {
        ProfileUpdateRequest req = new ProfileUpdateRequest();
        req.setBirthday(birthday);
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Null or empty arguments are skipped when case 20 applies the update, so callers can pass
     * only the fields that changed.
     */
    public void updateProfile(String nickName, String avatar, String gender, String birthday) {
        ProfileUpdateRequest req = new ProfileUpdateRequest();
        req.setBirthday(birthday);
        req.setAvatar(avatar);
        req.setGender(gender);
        req.setNickName(nickName);
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Nothing is sent unless the current user exists and is identity-verified. Otherwise
     * richManFlags is not refreshed, and getRichManFlag keeps returning stored or default values.
     */
    public void requestUsersInfo(String[] uids) {
        AnchorProfile current = LogicVideoGameMgr.getInstance().getCurrentUser();
        boolean isVerified = false;
        if (current!=null){
            isVerified = current.isIdentityVerified();
        }
        if (isVerified){
            UserStatusRequest req = new UserStatusRequest();
            req.setUids(uids);
            HttpRequestManager.getInstance().request(req, this);
        }
    }

    /**
     * Uses the same remove-then-evict rule as the detail reply, so re-inserting a cached profile
     * does not evict another user.
     */
    public void cacheUserInfo(AnchorProfile info){
        if (info==null){
            return;
        }
        if (userInfoCache==null){
            userInfoCache = new HashMap<>();
        }
        userInfoCache.remove(info.getUId());
        if (userInfoCache.size() == maxCacheSize) {
            for (Map.Entry<String, AnchorProfile> entry : userInfoCache.entrySet()) {
                if (!entry.getKey().equals(TIKChatApp.getInstance().getCurrentUserId())) {
                    userInfoCache.remove(entry.getKey());
                    break;
                }
            }
        }
        userInfoCache.put(info.getUId(), info);
    }

    public static class VGUserInfoRefreshEvent{}

    /**
     * uid is filled for detail and number replies, and socoNum only for number replies. Other
     * commands leave both null.
     */
    public static class VGUserInfoMgrEvent extends EventBase{
        public String uid;
        public String socoNum;
    }
}
