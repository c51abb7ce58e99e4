/*
 * Resolves string page ids into screen launches and other system actions. Helper methods build a
 * PageJump with a page_id and a string argument map, then pass it to navigate. navigate handles a
 * few ids itself: back, dialing, store and system share. Other ids are looked up in a lazily built
 * table of activity class plus flag, their arguments are copied into Intent extras, and the target
 * is started from the activity last given to the singleton through setActivity. A separate stack
 * of weak activity references lets callers finish or drop tracked screens. getPageTitle maps
 * activity classes to analytics titles used by the page-statistics helpers.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.FileDownloadManager;
import com.lorrarel.tik.logic.LogoutHelper;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.logic.api.PageJump;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.message.Packet;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.share.ShareProvider;
import com.lorrarel.tik.logic.videogame.model.ChatSession;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class PageRouter
{
    /**
     * Class-to-title table, filled on the first getPageTitle call that finds it empty.
     */
    static HashMap<Class<?>, String> pageTitles = new HashMap<Class<?>, String>();
    /**
     * Page id to target table; stays null until initPageConfigs runs, which navigate does before
     * every lookup.
     */
    private static HashMap<String, PageConfig> pageConfigs = null;
    /**
     * Reverse of pageConfigs, keyed by class. Several ids share a class (ActivityMain sits under
     * truthGame, waitCall, main_matchs and tab), so only one id per class survives, whichever
     * HashMap iteration puts last.
     */
    private static HashMap<Class<?>, String> pageIdsByClass = null;
    /**
     * Context for every launch in navigate. Ordinary page launches return silently while this is
     * null, so setActivity must have been called first.
     */
    private Activity currentActivity;
    /**
     * Lazily created by getInstance.
     */
    private static PageRouter instance;
    /**
     * Weak references so the stack does not keep destroyed activities reachable; null until the
     * first pushActivity.
     */
    private static Stack<WeakReference<Activity>> activityStack;

    /**
     * Obtain the instance through getInstance; every other member here is static.
     */
    private PageRouter()
    {

    }

    /**
     * Launch target for one page id. In navigate, clearTop=true only adds
     * FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance forward rather than
     * clearing anything.
     */
    private static class PageConfig
    {
        public Class<?> pageClass;
        public boolean clearTop = false;

        public PageConfig(Class<?> pageClass, boolean clearTop)
        {
            this.pageClass = pageClass;
            this.clearTop = clearTop;
        }
    }

    private static void ignoreClass(Class<?> cls)
    {
    }

    /**
     * Builds both maps once; the null check makes every later call a no-op, so navigate can call
     * it unconditionally.
     */
    private static void initPageConfigs()
    {
        if (pageConfigs == null)
        {
            pageConfigs = new HashMap<String, PageConfig>();
            // Keys here are the only ids navigate can launch as activities besides its
            // special-cased ids; any other id makes navigate return without starting anything.
            pageConfigs.put("video_game_result", new PageConfig(VideoGameResultActivity.class, false));
            pageConfigs.put("truthGame", new PageConfig(ActivityMain.class, true));
            // waitCall shares ActivityMain with truthGame, but navigate overwrites its arguments
            // with a fixed pair before launching.
            pageConfigs.put("waitCall", new PageConfig(ActivityMain.class, true));
            pageConfigs.put("truth_game_calling", new PageConfig(ActivityGameCalling.class, true));
            pageConfigs.put("register", new PageConfig(ActivityRegister.class, false));
            pageConfigs.put("card_buy", new PageConfig(VideoCardPayActivity.class, false));    //喵喵卡购买
            pageConfigs.put("diamond_account", new PageConfig(VideoWithdrawActivity.class, false));    //提现页面
            pageConfigs.put("diamond_transaction", new PageConfig(VideoDiamondListActivityVGRecordListBase.class, false));    //钻石列表
            pageConfigs.put("card_transaction", new PageConfig(VideoCardRecordListActivityVGRecordListBase.class, false));    //喵喵卡列表
            pageConfigs.put("diamond_detail", new PageConfig(VideoDiamondDetailActivityVGRecordDetailBase.class, false));    //钻石交易详情页
            pageConfigs.put("card_detail", new PageConfig(VideoCardDetailActivityVGRecordDetailBase.class, false));    //喵喵卡交易详情页
            pageConfigs.put("call_history", new PageConfig(ActivityCallHistory.class, false));
            pageConfigs.put("my_diamond", new PageConfig(ActivityMyDiamond.class, true));
            pageConfigs.put("profile_edit", new PageConfig(VideoUserProfileActivity.class, true));    //个人资料
            pageConfigs.put("modify_video_profile", new PageConfig(VideoUserProfileModifyActivity.class, true));    //修改个人资料
            pageConfigs.put("video_profile_level", new PageConfig(VideoUserProfileLevelActivity.class, true));    //级别信息
            pageConfigs.put("auth_host", new PageConfig(ActivityApplyMaster.class, true));    //小主认证
            pageConfigs.put("auth_approved", new PageConfig(ActivityApplyMasterSuccess.class, true));
            pageConfigs.put("web", new PageConfig(ActivityWeb.class, true));    //Web页面
            pageConfigs.put("other_setting", new PageConfig(VideoOtherSettingActivity.class, true));        //其他设置
            pageConfigs.put("video_message", new PageConfig(VideoMessageActivity.class, true));    //视频消息
            pageConfigs.put("video_search", new PageConfig(VideoSearchActivity.class, true));    //视频搜索
            pageConfigs.put("account_login", new PageConfig(ActivityLogin.class, true));
            // Navigating to login or google_login also clears user settings first and finishes the
            // current activity after the launch.
            pageConfigs.put("login", new PageConfig(ActivityStart.class, true));
            pageConfigs.put("google_login", new PageConfig(ActivityGoogle.class, true));
            pageConfigs.put("signup", new PageConfig(ActivitySignUp.class, true));
            pageConfigs.put("country_code", new PageConfig(ActivityCCode.class, true));
            pageConfigs.put("search_contacts", new PageConfig(ActivitySearchMyContacts.class, true));
            pageConfigs.put("report", new PageConfig(ActivityReport.class, true));
            pageConfigs.put("about", new PageConfig(AboutActivity.class, true));
            pageConfigs.put("language", new PageConfig(ActivityLanguage.class, true));
            pageConfigs.put("media_recorder", new PageConfig(ActivityMediaRecorder.class, false));
            pageConfigs.put("video_ex_code", new PageConfig(VideoExChangeCodeActivity.class, true));
            pageConfigs.put("search_local_friend", new PageConfig(ActivitySearchLocalFriend.class, true));
            pageConfigs.put("bind_paypal", new PageConfig(ActivityBindPaypal.class, true));
            pageConfigs.put("personal_tag", new PageConfig(ActivityPersonalTag.class, true));
            pageConfigs.put("gift_recv", new PageConfig(ActivityUserGiftList.class, true));
            pageConfigs.put("vip_buy", new PageConfig(ActivityVIPCenter.class, true));
            pageConfigs.put("profile", new PageConfig(VideoUserProfileActivity.class, true));
            pageConfigs.put("main_matchs", new PageConfig(ActivityMain.class, true));
            pageConfigs.put("album", new PageConfig(VideoListActivity.class, true));//跳转到上传私密视频界面
            pageConfigs.put("call_chat", new PageConfig(VideoGameActivity.class, true));//呼叫中心
            pageConfigs.put("short_video", new PageConfig(VideoPlayerActivity.class, true));
            pageConfigs.put("new_profile", new PageConfig(ActivityUserProfile.class, true));
            pageConfigs.put("video_comment", new PageConfig(VideoCommentActivity.class, true));
            pageConfigs.put("shot_video_preview", new PageConfig(ActivityShotVideo.class, true));
            pageConfigs.put("chat", new PageConfig(ActivityChat.class, true));
            pageConfigs.put("media_preview", new PageConfig(ActivityUMediaPreview.class, true));
            pageConfigs.put("set_userinfo", new PageConfig(ActivityRegisterPerfectInfo.class, true));
            pageConfigs.put("feed_video", new PageConfig(ActivityVGFeedVideo.class, true));
            pageConfigs.put("daily_earning", new PageConfig(ActivityDailyEarn.class, true));
            pageConfigs.put("chat_privateVideoDetail", new PageConfig(ActivityChatPrivateVideo.class, true));
            pageConfigs.put("video_set_cover", new PageConfig(VideoCoverActivity.class, true));
            pageConfigs.put("my_follower", new PageConfig(ActivityMyFollows.class, true));
            pageConfigs.put("my_friend", new PageConfig(ActivityMyFriend.class, true));
            pageConfigs.put("random_match", new PageConfig(ActivityRandomMatch.class, true));
            pageConfigs.put("block_list", new PageConfig(ActivityBlockList.class,true));
            // tab is the one id whose flags navigate replaces with FLAG_ACTIVITY_CLEAR_TOP.
            pageConfigs.put("tab", new PageConfig(ActivityMain.class, true));
            pageConfigs.put("find_pwd", new PageConfig(ActivityFindPwd.class, true));
            pageConfigs.put("find_pwd_by_email", new PageConfig(ActivitySendEmailCode.class, true));
            pageConfigs.put("find_friend", new PageConfig(ActivitySearchMyContacts.class, true));

            // Built from the finished forward table so each registered class gets some id; with
            // duplicate classes the last id put wins.
            pageIdsByClass = new HashMap<Class<?>, String>();
            for (String id : pageConfigs.keySet())
            {
                PageConfig page = pageConfigs.get(id);
                pageIdsByClass.put(page.pageClass, id);
            }
        }
    }

    /**
     * Serializes the whole message with Gson into the "msg" extra for the private-video detail
     * page; a null message starts nothing.
     */
    public static void openPrivateVideoDetail(UMessage message) {
        if (message != null)
        {
            PageJump p = new PageJump();
            p.page_id = "chat_privateVideoDetail";
            Gson gson = new Gson();
            String json = gson.toJson(message, UMessage.class) ;
            HashMap<String, String> arguments = new HashMap<String, String>();
            arguments.put("msg", json);
            p.arguments = arguments;
            PageRouter.navigate(p);
        }
    }

    /**
     * The int is stringified for the Bundle, e.g. 3 becomes "3" under "index".
     */
    public static void openFeedVideo(int videoIds) {
        PageJump p = new PageJump();
        p.page_id = "feed_video";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("index", ""+videoIds);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * Short-video launch with kind "1" and no message; type becomes the group_type extra only when
     * non-empty.
     */
    public static void openShortVideo(String uid,String id,String type)
    {
        openShortVideoFull(uid,id,"1",type,null);
    }

    /**
     * An empty user id is normalized to "" so the extra is always present; scene is passed through
     * unchanged.
     */
    public static void openVipBuy(String forUserId,String scene)
    {
        PageJump p = new PageJump();
        p.page_id = "vip_buy";
        HashMap<String, String> arguments = new HashMap<String, String>();
        if (com.lorrarel.tik.util.StringUtils.isEmpty(forUserId))
        {
            forUserId = "";
        }
        arguments.put("forUserId", forUserId);
        arguments.put("sceneType", scene);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * No arguments, so navigate attaches no extras and uses startActivity.
     */
    public static void openCardTransactions()
    {
        PageJump p = new PageJump();
        p.page_id = "card_transaction";
        PageRouter.navigate(p);
    }

    /**
     * Both ids are passed through unchecked; a null becomes a null string extra.
     */
    public static void openVideoComments(String uid,String vid)
    {
        PageJump p = new PageJump();
        p.page_id = "video_comment";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("vid",vid);
        arguments.put("uid", uid);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 跳转到每日收入界面
     */
    public static void openDailyEarning() {
        PageJump p = new PageJump();
        p.page_id = "daily_earning";
        PageRouter.navigate(p);
    }

    /**
     * 跳转到视频消息界面
     * @param type 类别
     */
    public static void openVideoMessages(String type) {
        PageJump p = new PageJump();
        p.page_id = "video_message";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("type", type);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 跳转到查找朋友界面
     */
    public static void openFindFriend() {
        PageJump p = new PageJump();
        p.page_id = "find_friend";
        PageRouter.navigate(p);
    }

    /**
     * 打开礼物列表
     */
    public static void openGiftReceived(String uid)
    {
        PageJump p = new PageJump();
        p.page_id = "gift_recv";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("uid", uid);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 跳转到新版首页个人中心
     */
    public static void openNewProfile(String uid)
    {
        PageJump p = new PageJump();
        p.page_id = "new_profile";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("uid", uid);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * Album launch with type "1" and no request code, so it opens with startActivity and without
     * the isPrivateVideo flag.
     */
    public static void openUserAlbum(String uid)
    {
        PageRouter.openAlbumWithOptions(uid,"1",null);
    }

    /**
     * 跳转到Tab界面
     */
    public static void openTab()
    {
        PageJump p = new PageJump();
        p.page_id = "tab";
        PageRouter.navigate(p);
    }

    /**
     * main_matchs resolves to ActivityMain and gets the reorder-to-front flag.
     */
    public static void openMainMatches() {
        PageJump p = new PageJump();
        p.page_id = "main_matchs";
        PageRouter.navigate(p);
    }

    public static void openMyFollowers()
    {
        PageJump p = new PageJump();
        p.page_id = "my_follower";
        PageRouter.navigate(p);
    }

    /**
     * No arguments; the target page receives an empty intent.
     */
    public static void openSetUserInfo() {//修改个人信息
        PageJump p = new PageJump();
        p.page_id = "set_userinfo";
        PageRouter.navigate(p);
    }

    public static void openRandomMatch()//随机匹配
    {
        PageJump p = new PageJump();
        p.page_id = "random_match";
        PageRouter.navigate(p);
    }

    public static void openSearchLocalFriends() {
        PageJump p = new PageJump();
        p.page_id = "search_local_friend";
        PageRouter.navigate(p);
    }

    public static void openPersonalTag()
    {
        PageJump p = new PageJump();
        p.page_id = "personal_tag";
        PageRouter.navigate(p);
    }

    public static void openVideoSetCover()
    {
        PageJump p = new PageJump();
        p.page_id = "video_set_cover";
        PageRouter.navigate(p);
    }

    /**
     * Both the channel check and the call-availability check pick google_login; only when neither
     * holds does the plain login page open. Either id makes navigate clear user settings and
     * finish the caller.
     */
    public static void openLogin() {
        PageJump p = new PageJump();
        if(AppUtils.isGoogleChannel()) {//如果是GOOGLE渠道，则跳转到google一键登录
            p.page_id = "google_login";
        }else{
            if (TIKChatApp.getInstance().isCallAvailable())
            {
                p.page_id = "google_login";
            }else{//否则跳转到一般登录页面
                p.page_id = "login";
            }
        }
        PageRouter.navigate(p);
    }

    /**
     * 跳转到小主认证
     */
    public static void openAuthHost()
    {
        PageJump p = new PageJump();
        p.page_id = "auth_host";
        PageRouter.navigate(p);
    }

    /**
     * Same page as openAuthHost, with isLogin "1" added so the target can tell the login flow
     * apart.
     */
    public static void openAuthHostLogin()
    {
        PageJump p = new PageJump();
        p.page_id = "auth_host";
        HashMap<String,String> map = new HashMap<>();
        map.put("isLogin","1");
        p.arguments = map;
        PageRouter.navigate(p);
    }

    /**
     * 跳转到个人资料
     */
    public static void openProfileEdit()
    {
        PageJump pj = new PageJump();
        pj.page_id = "profile_edit";
        PageRouter.navigate(pj);
    }

    /**
     * Asks ActivityManager for at most one running task and compares that top activity's package
     * with this app's package; an empty task list yields false.
     */
    public static boolean isAppInForeground() {
        Context context = TIKChatApp.getInstance().getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (!runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            if (topActivity.getPackageName().equals(TIKChatApp.getAppContext().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束所有activity
     */
    public static void finishAllActivities() {
        // Pops every entry, finishing activities still alive and dropping references already
        // cleared; the stack ends empty but is left allocated for later pushes.
        while (activityStack != null && activityStack.size() > 0) {//确保所有activity都不在栈中
            WeakReference<Activity> ac = activityStack.pop();
            if (ac != null && ac.get() != null)
            {
                ac.get().finish();
            }
        }
    }

    /**
     * 跳转到提现页面
     */
    public static void openDiamondAccount(int index)
    {
        // The int goes under "index" as a string, e.g. 1 becomes "1".
        PageJump p = new PageJump();
        p.page_id = "diamond_account";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("index", ""+index);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openLanguage() {
        PageJump p = new PageJump();
        p.page_id = "language";
        PageRouter.navigate(p);
    }

    /**
     * 跳转到购买喵喵卡页面
     */
    public static void openCardBuy(String forUserId,String sceneId) {
        // Same normalization as openVipBuy: an empty user id becomes "" while the scene id is
        // passed unchanged.
        PageJump p = new PageJump();
        p.page_id = "card_buy";
        HashMap<String, String> arguments = new HashMap<String, String>();

        if (com.lorrarel.tik.util.StringUtils.isEmpty(forUserId))
        {
            forUserId = "";
        }
        arguments.put("forUserId", forUserId);
        arguments.put("sceneType", sceneId);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 相册
     * @param uid
     * @param privateDefault 请求码
     */
    public static void openAlbumForResult(String uid,String privateDefault)
    {
        // privateDefault becomes the request code, so a non-empty value makes the album start for
        // result and marks it private.
        PageRouter.openAlbumWithOptions(uid,"1",privateDefault);
    }

    public static void openProfile(String uid)
    {
        PageJump p = new PageJump();
        p.page_id = "profile";
        HashMap<String, String> arguments = new HashMap<String, String>();
        // Concatenating with "" turns a null uid into the string "null" rather than a null extra.
        arguments.put("uid", ""+uid);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * Plain web page; unlike openWebWithNavigation it sets no navigation flag.
     */
    public static void openWeb(String url) {
        PageJump p = new PageJump();
        p.page_id = "web";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("url", url);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openModifyVideoProfile(String type) {
        PageJump p = new PageJump();
        p.page_id = "modify_video_profile";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("type", type);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 跳转到相册列表
     * @param uid 用户id
     * @param albumType 相册类型
     * @param request_code 请求码
     */
    public static void openAlbumWithOptions(String uid, String albumType,String request_code)
    {
        // Shared builder for the album page; the public album helpers above pass albumType "1".
        PageJump p = new PageJump();
        p.page_id = "album";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("uid", uid);
        arguments.put("albumType", albumType);
        // A non-empty request code adds isPrivateVideo=1 to the extras. navigate then removes
        // request_code from the extras and uses it for startActivityForResult.
        if (!com.lorrarel.tik.util.StringUtils.isNullOrEmpty(request_code)) {
            arguments.put("request_code", request_code);
            arguments.put("isPrivateVideo","1");
        }
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openShortVideoWithMsg(String uid, String msg) {
        // Index "0", kind "1" and no group type; msg is added only when non-empty.
        PageRouter.openShortVideoFull(uid, "0", "1", null, msg);
    }

    public static void openFindPwdByEmail() {
        PageJump p = new PageJump();
        p.page_id = "find_pwd_by_email";
        PageRouter.navigate(p);
    }

    public static void openFindPwd() {
        PageJump p = new PageJump();
        p.page_id = "find_pwd";
        PageRouter.navigate(p);
    }

    /**
     * Null credentials are left out of the map rather than stored as null; loginType "6" marks
     * this registration path.
     */
    public static void openRegisterWithOpenId(String openId, String accessToken) {
        PageJump p = new PageJump();
        p.page_id = "register";
        HashMap<String, String> arguments = new HashMap<String, String>();
        if (openId != null) {
            arguments.put("openId", openId);
        }
        if (accessToken != null) {
            arguments.put("accessToken", accessToken);
        }

        arguments.put("loginType","6");
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * history_id identifies the record the card detail page shows.
     */
    public static void openCardDetail(String historyId) {
        PageJump p = new PageJump();
        p.page_id = "card_detail";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("history_id", historyId);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openDiamondDetail(String historyId) {
        PageJump p = new PageJump();
        p.page_id = "diamond_detail";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("history_id", historyId);
        p.arguments = arguments;

        PageRouter.navigate(p);
    }

    public static void openDiamondTransactions() {
        PageJump p = new PageJump();
        p.page_id = "diamond_transaction";
        PageRouter.navigate(p);
    }

    /**
     * 预览图片和视频消息
     */
    public static void openMediaPreview(int currentIndex, List<UMessage> msgList) {
        // Keeps only messages of type 2 or 4 that carry media. j counts every message, including
        // skipped ones, so currentIndex indexes msgList and is translated into the filtered list.
        // Example: types [1,2,4,2] with currentIndex 2 gives kept items at j=1,2,3, and j=2 is the
        // second kept item, so selectIndex=1. If currentIndex points at a skipped message,
        // selectIndex stays 0.
        int selectIndex = 0;
        List<Packet.Media> list = null;
        if (msgList != null && msgList.size() > 0) {
            list = new ArrayList<Packet.Media>();
            int j = 0;
            for (UMessage msg : msgList) {
                if (msg.getMsgType() == 2 || msg.getMsgType() == 4) {
                    UMessage.Media media = msg.getMedia();
                    if (media != null) {
                        Packet.Media m = Packet.Media.createFromUMedia(media);
                        list.add(m);
                        if (currentIndex == j) {
                            selectIndex = list.size() - 1;
                        }
                    }
                }
                j++;
            }
        }

        PageJump pj = new PageJump();
        pj.page_id = "media_preview";
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("m_index", "" + selectIndex);
        Gson gson = new Gson();
        // For a null or empty msgList the list is still null here, and Gson writes it as the
        // string "null".
        String jsonStr = gson.toJson(list);
        arguments.put("m_list", jsonStr);
        pj.arguments = arguments;
        PageRouter.navigate(pj);
    }

    /**
     * Opens the media preview on mediaList, starting at index.
     */
    public static void openShowPrivateVideo(ArrayList<Packet.Media> mediaList, int index) {
        // Unlike openMediaPreview, the index and list are passed through unchanged, with no
        // filtering or index translation.
        PageJump pj = new PageJump();
        pj.page_id = "media_preview";
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("m_index", "" + index);
        arguments.put("m_list", new Gson().toJson(mediaList));
        pj.arguments = arguments;
        PageRouter.navigate(pj);
    }

    /**
     * 打开私聊页面
     */
    public static void openChat(String uid) {
        // Opens chat by uid; openChatWithGameUser opens the same page with a serialized session
        // under "user" instead.
        PageJump pj = new PageJump();
        pj.page_id = "chat";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("uid", uid);
        pj.arguments = arguments;
        PageRouter.navigate(pj);
    }

    /**
     * 黑名单列表
     */
    public static void openBlockList()
    {
        PageJump p = new PageJump();
        p.page_id = "block_list";
        PageRouter.navigate(p);
    }

    /**
     * 国家编号
     */
    public static void openCountryCode()
    {
        // The fixed request code 10001 makes navigate use startActivityForResult, so the result
        // returns to the current activity's onActivityResult with that code.
        PageJump p = new PageJump();
        p.page_id = "country_code";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("request_code","10001");
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openScanCallChat(String uid) {
        // Scan call with fromType 0.
        PageRouter.openScanCallChatFrom(uid,0);
    }

    /**
     * 以scan类型打开呼叫中心
     */
    public static void openScanCallChatFrom(String uid,int fromType) {
        // type is always "scan"; fromType is stringified into callFromType.
        PageJump pj = new PageJump();
        pj.page_id = "call_chat";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("type", "scan");
        arguments.put("uid", uid);
        arguments.put("callFromType",""+fromType);
        pj.arguments = arguments;
        PageRouter.navigate(pj);
    }

    /**
     * Must be set before navigate is used; every launch and finish in navigate goes through this
     * activity.
     */
    public void setActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void openAbout() {
        PageJump p = new PageJump();
        p.page_id = "about";
        PageRouter.navigate(p);
    }

    /**
     * Call page with only a type; there is no user id, from type or recovery value.
     */
    public static void openCallChatByType(String type) {
        PageJump p = new PageJump();
        p.page_id = "call_chat";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("type", type);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 打开与用户的聊天界面
     */
    public static void openChatWithGameUser(ChatSession suser)
    {
        // A null session leaves userInfo null, which is then stored as a null "user" extra.
        Gson gson = new Gson();
        String userInfo = null;
        if (suser != null) {
            userInfo = gson.toJson(suser, ChatSession.class);
        }
        PageJump p = new PageJump();
        p.page_id = "chat";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("user", userInfo);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 打开到指定视频聊天界面
     */
    public static void openCallChatByUser(String type,String user_id) {
        // Call type defaults to 0.
        PageRouter.openCallChatForUser(type,user_id,0);
    }

    /**
     * 上报页面统计
     */
    public static void openPageByClass(Context context, Class<?> cls) {
        // Reports a page start to analytics under the class's title; classes without a title are
        // not reported. openPageClass reports the matching end through the same lookup.
        String title = PageRouter.getPageTitle(cls, context);
        if (!com.lorrarel.tik.util.StringUtils.isNullOrEmpty(title))
        {
            AnalyticsMgr.getInstance().onPageStart(context,title);
        }
    }

    public static void openShortVideoGroup(String uid,String id,boolean likeOnly,String type) {
        // Same as openShortVideo but with kind "2".
        openShortVideoFull(uid,id,"2",type,null);
    }

    public static void openShortVideoFull(String uid, String id, String kind, String type, String msg)
    {
        // kind is stored under "type" and the type parameter under "group_type"; empty type and
        // msg are omitted rather than stored as empty strings.
        PageJump p = new PageJump();
        p.page_id = "short_video";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("uid", uid);
        arguments.put("index", id);
        arguments.put("type", kind);
        if (!com.lorrarel.tik.util.StringUtils.isEmpty(type))
        {
            arguments.put("group_type", type);
        }
        if (!com.lorrarel.tik.util.StringUtils.isEmpty(msg))
        {
            arguments.put("msg",msg);
        }
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * Creates the stack on first use; the same activity pushed twice gets two entries.
     */
    public static void pushActivity(Activity activity)
    {
        if (activityStack == null) {
            activityStack = new Stack<WeakReference<Activity>>();
        }
        activityStack.push(new WeakReference<Activity>(activity));
    }

    /**
     * Lazily creates the single router on the first call.
     */
    public static PageRouter getInstance() {
        if (instance == null)
        {
            instance = new PageRouter();
        }
        return instance;
    }

    public static void openCallHistory(int type)
    {
        PageJump p = new PageJump();
        p.page_id = "call_history";
        HashMap<String, String> arguments = new HashMap<>();
        // The type parameter is sent under the "index" key.
        arguments.put("index", "" + type);

        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openRegisterByPhone(String code, String num, String pwd)
    {
        PageJump p = new PageJump();
        p.page_id = "register";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("countryCode", code);
        arguments.put("phoneNumber", num);
        arguments.put("password", pwd);
        arguments.put("loginType","1");

        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openRegisterByAccount(String name,String pwd)
    {
        PageJump p = new PageJump();
        p.page_id = "register";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("accountName", name);
        arguments.put("password", pwd);
        arguments.put("loginType","7");

        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openCallChatRecovery(String type,int recovery)
    {
        PageJump p = new PageJump();
        p.page_id = "call_chat";
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("type", type);
        // The recovery int is stringified, e.g. 1 becomes "1".
        arguments.put("recovery",""+recovery);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * Same call page as openScanCallChatFrom, but keyed by "user_id" with the caller-chosen type.
     */
    public static void openCallChatForUser(String type, String user_id,int callType) {
        PageJump p = new PageJump();
        p.page_id = "call_chat";
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("type", type);
        arguments.put("user_id", user_id);
        arguments.put("callFromType",""+callType);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openWebWithNavigation(String url,boolean canBack) {
        PageJump p = new PageJump();
        p.page_id = "web";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("url", url);
        // canBack=true sends "1", false sends "0".
        arguments.put("navigation", canBack?"1":"0");
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    public static void openModifyVideoProfileFlags(String type,boolean hide,boolean login) {
        PageJump p = new PageJump();
        p.page_id = "modify_video_profile";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("type", type);
        // login maps to "1" or "2" (not "0"), while hide maps to "1" or "0" under isFemale.
        arguments.put("isLogin", login?"1":"2");
        arguments.put("isFemale", hide?"1":"0");
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * All four values are passed through unchecked; nulls become null extras.
     */
    public static void openReport(String uid, String from, String type, String message)
    {
        PageJump p = new PageJump();
        p.page_id = "report";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("user_id", uid);
        arguments.put("from", from);
        arguments.put("type", type);
        arguments.put("content", message);
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * 上报页面统计
     */
    public static void openPageClass(Context context, Class<?> cls) {
        // Reports the page end to analytics; the title must match the one used for the start
        // report for the two to pair up.
        String title = PageRouter.getPageTitle(cls, context);
        if (!com.lorrarel.tik.util.StringUtils.isNullOrEmpty(title))
        {
            AnalyticsMgr.getInstance().onPageEnd(context,title);
        }
    }

    /**
     * 上报页面统计
     */
    public static void openPageById(Context context,String pageId) {
        // Sends the page id itself as an analytics event name; null or empty ids are skipped.
        if (!com.lorrarel.tik.util.StringUtils.isNullOrEmpty(pageId))
        {
            AnalyticsMgr.getInstance().onEvent(context,pageId);
        }
    }

    public static void openPage(String id)
    {
        // Any exception raised while navigating to an arbitrary id is logged under tag "APP" and
        // swallowed, so callers get no failure signal.
        try {
            PageJump pj = new PageJump();
            pj.page_id = id;
            PageRouter.navigate(pj);
        } catch (Exception ex) {
            Log.e("APP", ex.getMessage());
        }
    }

    /**
     * requestCode always routes through startActivityForResult; min_time is fixed at "5000", and
     * video_type is "1" for video and "2" for voice.
     */
    public static void openMediaRecorder(int requestCode,boolean videoOrVoice) {
        PageJump p = new PageJump();
        p.page_id = "media_recorder";
        HashMap<String, String> arguments = new HashMap<String, String>();
        arguments.put("request_code", "" + requestCode);
        arguments.put("min_time","5000");
        arguments.put("video_type",videoOrVoice?"1":"2");
        p.arguments = arguments;
        PageRouter.navigate(p);
    }

    /**
     * Returns whatever setActivity last stored, possibly null.
     */
    public Activity getActivity()
    {
        return currentActivity;
    }

    public boolean isCurrentActivity(Activity activity) {
        // Identity comparison; false whenever either side is null.
        return (currentActivity != null && activity != null && currentActivity == activity);
    }

    /**
     * Reads link, title, desc, sourcetype and img from the jump's arguments, so arguments must be
     * non-null. With an image path, the image is downloaded first and the share is handed to
     * ShareCompleteCallback. Otherwise the bundled share icon is used. Without a link, the two
     * ShareProvider platform keys get a link share and any other source gets a text share. With a
     * link, those two keys get an image share to the platform and anything else uses the generic
     * image share.
     */
    public static void shareContent(PageJump sharePage, Context context) {
        String url = sharePage.arguments.get("link");//链接
        String title = sharePage.arguments.get("title");
        String content = sharePage.arguments.get("desc");
        String from = sharePage.arguments.get("sourcetype");
        String imgPath = sharePage.arguments.get("img");
        if (!com.lorrarel.tik.util.StringUtils.isNullOrEmpty(imgPath)) {
            FileDownloadManager.getInstance().startDownload(imgPath, 23, new ShareCompleteCallback(url,from,context,title,content));
        }
        else
        {
            BitmapDrawable drawable = (BitmapDrawable) com.lorrarel.tik.util.ResourceUtils.getDrawableById(R.drawable.app_share_icon);
            if (com.lorrarel.tik.util.StringUtils.isNullOrEmpty(url))
            {
                if (from != null && (from.equals(ShareProvider.facebookShareKey) || from.equals(ShareProvider.twitterShareKey)))
                {
                    LogicShareMgr.getInstance().getHelper().shareLinkToPlatform(context, title, content, url, imgPath, from);
                }
                else
                {
                    LogicShareMgr.getInstance().canShare(context, content, true);
                }
            }
            else
            {
                if (from != null && (from.equals(ShareProvider.facebookShareKey) || from.equals(ShareProvider.twitterShareKey)))
                {
                    LogicShareMgr.getInstance().getHelper().shareImageToPlatform(context, title, content, url, imgPath, drawable.getBitmap(), from);
                }
                else
                {
                    LogicShareMgr.getInstance().shareImage(context, drawable.getBitmap(), title, content, url, true, imgPath, R.drawable.app_share_icon);
                }
            }
        }
    }

    /**
     * Entry point for every page helper. A null jump does nothing. Special ids are checked first,
     * and each returns before the table lookup. Registered ids then get their arguments turned
     * into extras and are launched from the current activity. For result when request_code is
     * present; tab, login and google_login also finish the launching activity.
     */
    public static void navigate(PageJump pj) {
        if (pj == null) {
            return;
        }
        // Ensures pageConfigs exists before any branch below reads it.
        initPageConfigs();
        // back only finishes the current activity; no new screen is started.
        if ("back".equals(pj.page_id))
        {
            PageRouter.getInstance().getActivity().finish();
            return;
        }
        // Opens the dialer with a tel: URI built from the "call" argument. Without that argument,
        // local falls through to the table lookup, finds no entry and returns.
        if ("local".equals(pj.page_id)
                && (pj.arguments != null && pj.arguments.get("call") != null))
        {
            Uri number = Uri.parse("tel:" + pj.arguments.get("call"));
            Intent dial = new Intent(Intent.ACTION_DIAL, number);
            PageRouter.getInstance().getActivity().startActivity(dial);
            return;
        }
        // Opens the store details page for and_package; a missing argument or an exception from
        // starting the intent ends quietly.
        if ("appstore".equals(pj.page_id)) {
            if (pj.arguments != null && pj.arguments.get("and_package") != null)
            {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + pj.arguments.get("and_package")));
                    PageRouter.getInstance().getActivity().startActivity(intent);
                }catch (Exception ignore){}
            }
            return;
        }
        if ("system_share".equals(pj.page_id))
        {
            // Sends the "content" argument as plain text through the system chooser flow; failures
            // are only printed.
            if (pj.arguments != null) {//文本
                if (pj.arguments.get("content") != null) {
                    try {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_SEND);
                        it.putExtra(Intent.EXTRA_TEXT, pj.arguments.get("content"));
                        it.setType("text/plain");
                        PageRouter.getInstance().getActivity().startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }

        if ("system_share_video".equals(pj.page_id))
        {
            if (pj.arguments != null)
            {
                if (pj.arguments.get("content") != null)
                {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        // content is treated as a local file path and shared as a file URI with a
                        // video MIME type.
                        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pj
                                .arguments.get("content"))));
                        i.setType("video/*");

                        PageRouter.getInstance().getActivity().startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }

        // Settings are cleared before the login page launches, so the cleared state is already in
        // place when the page starts.
        if ("login".equals(pj.page_id) || "google_login".equals(pj.page_id)) {
            LogoutHelper.clearUserSettings();
        }

        if ("waitCall".equals(pj.page_id))
        {
            // Replaces any caller-supplied arguments entirely with these two fixed values.
            pj.arguments = new HashMap<>();
            pj.arguments.put("waite","1");
            pj.arguments.put("type","inOrder");
        }

        Bundle bundle = new Bundle();
        // An id with no table entry ends navigation here with no error.
        PageConfig page = pageConfigs.get(pj.page_id);
        if (page == null) {
            return;
        }
        if (PageRouter.getInstance().getActivity() == null)
        {
            return;
        }
        Intent intent = new Intent();
        // Reorder-to-front reuses an existing instance of the target if one is in the task.
        if (page.clearTop) {
            ignoreClass(page.pageClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        if ("tab".equals(pj.page_id)) {
            // setFlags replaces the reorder flag added above (tab is marked clearTop), leaving
            // only CLEAR_TOP.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        String request_code = null;
        if (pj.arguments != null) {
            if (pj.arguments.size() > 0) {
                // intent_action becomes the intent's action and request_code is held back for the
                // launch call; every other key becomes a string extra.
                for (String key : pj.arguments.keySet()) {
                    if (key.equals("intent_action"))
                    {
                        intent.setAction(pj.arguments.get(key));
                    }
                    else if (key.equals("request_code"))
                    {
                        request_code = pj.arguments.get(key);
                    }
                    else
                    {
                        bundle.putString(key, pj.arguments.get(key));
                    }
                }
            }
        }
        // Extras are attached only when at least one ordinary key was copied.
        if (!bundle.isEmpty())
        {
            intent.putExtras(bundle);
        }
        // The explicit class is set after any custom action, so the intent always resolves to the
        // registered activity.
        intent.setClass(PageRouter.getInstance().getActivity(), page.pageClass);
        if (request_code == null)
        {
            PageRouter.getInstance().getActivity().startActivity(intent);
        }
        else
        {
            // The request code string is parsed into the int result code that comes back in
            // onActivityResult.
            PageRouter.getInstance().getActivity().startActivityForResult(intent, com.lorrarel.tik.util.NetworkUtils.parseInt(request_code));
        }
        // Finishing after the launch removes the caller from the back stack for these entry pages.
        if ("tab".equals(pj.page_id) || "login".equals(pj.page_id)
                || "google_login".equals(pj.page_id)) {
            PageRouter.getInstance().getActivity().finish();
        }
    }

    /**
     * Drops, without finishing them, every live entry whose activity class name matches. The i--
     * rechecks the index that shifted down after a removal. Entries whose referent was already
     * cleared stay in the stack.
     */
    public static void removeActivityFromStack(Class acClass) {//将activity从stack中删除
        if (activityStack != null && activityStack.size() > 0) {
            for (int i = 0; i < activityStack.size(); i++) {
                WeakReference<Activity> ac = activityStack.get(i);
                if (ac != null && ac.get() != null && ac.get().getClass().getName().equals(acClass.getName())) {
                    activityStack.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 获取各个界面 title
     */
    public static String getPageTitle(Class<?> cls, Context context) {
        // Fills the table once, the first time it is found empty. VideoPlayerActivity is put
        // twice, so the later title is the one kept.
        if (pageTitles.size() == 0)
        {
            pageTitles.put(VideoGameActivity.class, "首页");
            pageTitles.put(ActivityCallHistory.class, "呼叫历史");
            pageTitles.put(ActivityReport.class, "举报");
            pageTitles.put(VideoUserProfileActivity.class, "个人资料");//修改个人资料
            pageTitles.put(VideoUserProfileLevelActivity.class, "等级信息");//级别信息
            pageTitles.put(ActivityLanguage.class, "语言设置");
            pageTitles.put(VideoExChangeCodeActivity.class, "邀请码兑换");
            pageTitles.put(VideoCardPayActivity.class, "喵喵卡列表");    //喵喵卡购列表页面
            pageTitles.put(VideoWithdrawActivity.class, "提现页面");    //提现页面
            pageTitles.put(VideoDiamondListActivityVGRecordListBase.class, "钻石明细");    //钻石列表
            pageTitles.put(ActivityBindPaypal.class, "Paypal提现");
            pageTitles.put(ActivityMediaRecorder.class, "视频录制");
            pageTitles.put(ActivityApplyMaster.class, "小主认证");
            pageTitles.put(ActivitySplash.class, "启动页");
            pageTitles.put(ActivityStart.class, "登录注册");
            pageTitles.put(ActivityCCode.class, "选择国家");
            pageTitles.put(ActivityWeb.class, "网页浏览");
            pageTitles.put(ActivityGoogle.class, "google登录注册");
            pageTitles.put(VideoDiamondDetailActivityVGRecordDetailBase.class, "钻石详情");    //钻石详情
            pageTitles.put(VideoCardDetailActivityVGRecordDetailBase.class, "喵喵卡详情");    //喵喵卡详情
            pageTitles.put(VideoCardRecordListActivityVGRecordListBase.class, "账单");
            pageTitles.put(ActivityPersonalTag.class, "小主设置标签");
            pageTitles.put(ActivityVIPCenter.class, "VIP中心");
            pageTitles.put(ActivityUserGiftList.class, "收到礼物列表");
            pageTitles.put(VideoListActivity.class, "上传私密视频");//上传私密视频界面
            pageTitles.put(ActivityMain.class, "喵聊小主列表");
            pageTitles.put(VideoPlayerActivity.class, "私密视频预览");
            pageTitles.put(ActivityRegisterPerfectInfo.class, "完善用户资料");
            pageTitles.put(ActivityChat.class, "私聊");
            pageTitles.put(VideoPlayerActivity.class, "短视频浏览");
            pageTitles.put(ActivityUserProfile.class, "视频主页");
            pageTitles.put(VideoCommentActivity.class, "评论列表");
            pageTitles.put(ActivityUMediaPreview.class, "图片视频浏览器");

        }

        // Classes not in the table, other than the profile modify page, yield null. Callers then
        // skip the analytics call.
        if (pageTitles.containsKey(cls) || VideoUserProfileModifyActivity.class.equals(cls)) {
            // For the profile-modify page the title depends on the activity's modifyType, so
            // context must be that activity instance for the cast to hold. A modifyType other than
            // the three handled falls through to the table, which has no entry for this class, and
            // yields null.
            if (cls.equals(VideoUserProfileModifyActivity.class)) {//修改个人资料
                VideoUserProfileModifyActivity activity = (VideoUserProfileModifyActivity) context;
                if (activity.modifyType.equals("nickname")) {
                    return "修改昵称";
                } else if (activity.modifyType.equals("age")) {
                    return "修改年龄";
                } else if (activity.modifyType.equals("mobile_num")) {
                    return "修改手机号";
                }
            }

            return pageTitles.get(cls);
        }
        return null;
    }
}
