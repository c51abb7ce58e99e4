/*
 * Builds every server address the app uses as public static strings, once, at class load. These
 * are API endpoints under the API host's /app/ path, web pages under /h5/, the WebSocket address,
 * the translation endpoint and a few fixed external addresses. The scheme and host fields are read
 * from system properties first; the private helpers at the end join them with a path by plain
 * concatenation. Strings holding % conversions are patterns for String.format, and those ending in
 * / or = expect a value appended. Nothing recomputes these strings later, so a changed property
 * takes effect only when the class loads again.
 */
package com.lorrarel.tik.log;

/**
 * The scheme fields come from System.getProperty, so they are not compile-time constants. A URL
 * field placed above them would call a helper that reads null, producing a string that starts with
 * "null".
 */
public class ServerUrls {

    /**
     * The schemes and hosts can be pointed elsewhere (for example at the stand-in server on this
     * machine) through the system properties tik.api.scheme, tik.api.host, tik.ws.scheme and
     * tik.ws.host, and the translation service's host through tik.translate.host. The schemes are
     * read first, as every URL below is built from them.
     */
    private static final String HTTPS_SCHEME = System.getProperty("tik.api.scheme", "https://");
    /**
     * api_host is not final, but every URL below copies its value during initialization. Assigning
     * it later would leave all derived URLs on the old host.
     */
    private static String api_host = System.getProperty("tik.api.host", "api.sample-app.example");
    private static final String WS_SCHEME = System.getProperty("tik.ws.scheme", "wss://");
    /**
     * The WebSocket host is set apart from the API host, so pointing the app at another server
     * takes both tik.api.host and tik.ws.host.
     */
    private static String api_ws_host = System.getProperty("tik.ws.host", "ws.sample-app.example");
    /**
     * Read only for translateUrl, which is built without the /app/ segment that the API helper
     * inserts.
     */
    private static String translate_host = System.getProperty("tik.translate.host", "translate.sample-app.example");

    /**
     * The share-page addresses and the media base below are literal strings, untouched by any
     * system property. This one keeps http even when tik.api.scheme changes.
     */
    public static String SHARE_FEED_HTTP_URL = "http://share.sample-app.example/share/feed/index.html";
    public static String SHARE_FEED_HTTPS_URL = "https://share.sample-app.example/share/feed/index.html";

    /**
     * Ends with a slash, so a path appended directly becomes the media address.
     */
    public static String s3ClipBaseUrl = "https://media.sample-app.example/";

    /**
     * Scheme, host and a trailing slash, without the /app/ segment that httpsApiBuildUrl inserts.
     * Paths joined to it land at the host's root rather than under /app/.
     */
    public static String httpApiBaseUrl = HTTPS_SCHEME + api_host + "/";

    /**
     * The translation service (LogicTranslateMgr): a POST of {q, source, target, format} in JSON,
     * answered with {translatedText}.
     */
    public static String translateUrl = HTTPS_SCHEME + translate_host + "/translate";

    /**
     * Built from the same path as uploadEndpointUrl, so the two fields hold equal strings.
     */
    public static String uploadUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/upload");
    /**
     * buildUrl takes only a host and appends the fixed /app/upload. Unlike uploadUrl, this address
     * has no v/1.0.3/t/3 segment.
     */
    public static String legacyUploadUrl = buildUrl(api_host);

    //WebSocket连接地址
    public static String wsUidUrlFormat = webSocketBuildUrl(api_ws_host,"/app.do?uid=%s");

    public static String pincodeApplyUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/pincode/apply");
    public static String pincodeAuthUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/pincode/auth");
    public static String checkRegisterUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/phone/check_register");

    //认证地址
    public static String signinUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/signin");
    /**
     * The v/1.0.3/t/3 prefix is written out in each path literal rather than taken from a shared
     * field. Changing the API version therefore means editing every line.
     */
    public static String signupUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/signup");
    /**
     * Holds the same string as changePassAltUrl further down, since both use the path
     * v/1.0.3/t/3/auth/change-pass.
     */
    public static String changePassUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/auth/change-pass");
    public static String changeCellPhoneUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/auth/change-cell-phone");

    //校验地址
    public static String verifyPhoneNumberUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/verify/phone-number");
    public static String verifyUsernameUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/verify/username");

    //用户相关地址
    public static String userSettingsUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/settings");
    public static String userBlockingUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/blocking");
    public static String userFollowingUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/following");

    /**
     * This format and the two after it take one value through String.format, placed between users/
     * and the last segment. Called with no argument, String.format throws
     * MissingFormatArgumentException.
     */
    public static String blockedListUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/users/%s/blocked-list");
    public static String followeesUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/users/%s/followees");
    public static String followersUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/users/%s/followers");
    public static String userProfileUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/profile");
    /**
     * Built from the same path as userProfileUrl, so the two fields hold equal strings.
     */
    public static String userProfileBackupUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/profile");
    public static String userUpdateUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/update");
    public static String userAvatarUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/avatar");
    public static String userAliasUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/alias");
    public static String userBirthdayUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/birthday");
    public static String checkUsernameUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/check_username");

    //搜索相关地址
    public static String searchUsersUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/search/users");

    //推荐相关地址
    public static String recommendUsersUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/recommend/users");

    //手机联系人
    public static String mobileContactsUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/mobile/contacts");

    public static String heartbeatUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/heartbeat");
    public static String syncUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/sync");
    public static String syncRelationUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/sync/relation");

    public static String clippingStatusUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/clipping/status");

    public static String signoutUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/auth/signout");

    public static String shareReportUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/social/share/report");
    public static String shareContentUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/social/share/content");
    public static String retrievePassUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/auth/retrieve-pass");

    public static String cognitoTokenUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/cognito/gettoken");
    /**
     * Fixed path. reportUrlFormat below fills the version and client segments itself, so it can
     * address a version other than 1.0.3 and 3.
     */
    public static String reportUserUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/report/user");
    /**
     * The arguments are the version name, the client type and the reported user id, all %s.
     */
    public static String reportUrlFormat = httpsApiBuildUrl(api_host,"v/%s/t/%s/report/user/%s");

    //新接口v2接口
    public static String facebookContactsUrl = httpsApiBuildUrl(api_host,"api/v2/facebook/contacts");


    //checkVersion
    public static String checkVersionUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/checkVersion");

    public static String todoUrl = httpsApiBuildUrl(api_host,"todo");

    /**
     * String.format needs two arguments here: any value for %s, and an integer type such as
     * Integer or Long for the page, or it throws IllegalFormatConversionException. Values 42 and 2
     * give a path ending comment/42?page=2.
     */
    public static String userCommentUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/comment/%s?page=%d");;
    public static String emailPincodeApplyUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/pincode/email/apply");;
    public static String emailPincodeAuthUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/pincode/email/auth");;
    public static String changePassAltUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/auth/change-pass");;
    /**
     * Ends with ?userId=, so the id is appended by concatenation rather than String.format.
     * newUserProfileUrl below works the same way with tid=.
     */
    public static String userProfileByIdUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/profile?userId=");;
    public static String newUserProfileUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/newprofile?tid=");;
    public static String checkCallUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/check_call");;
    /**
     * %d accepts only integer types; the value 7 gives a path ending call/history/7.
     */
    public static String callHistoryUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/call/history/%d");;
    public static String giftHistoryUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/gift/history");;
    public static String videoHistoryUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/video/history");;
    //心数历史
    public static String diamondMatchHistoryUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/match/diamondhistory");
    public static String viewerConfigUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/config");;
    /**
     * The single %d takes an integer type; formatting with 1 gives a path ending match?type=1.
     */
    public static String viewerMatchUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/match?type=%d");;
    /**
     * The two %d conversions are filled in order, type first and then page; for example, 1 and 3
     * give type=1&page=3.
     */
    public static String viewerMatchsUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/matchs?type=%d&page=%d");;
    public static String viewerCallUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/call");;
    public static String viewerCloseUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/close");;
    public static String playGameUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/playgame");;
    public static String viewerAddTimeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/addtime");;
    public static String viewerGratuityUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/gratuity");;
    public static String viewerAppraiseUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/appraise");
    public static String buyRoomCardUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/buy/roomcard");;
    public static String gameAuthFormUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/authform");;
    public static String gameAuthInfoUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/authinfo");;
    public static String orderStateUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/orderstate/%d");;
    public static String anchorCallUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/anchor/call");;
    public static String anchorQuitUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/anchor/quit");;
    public static String anchorDiamondHistoryUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/anchor/diamondhistory");;
    /**
     * %s accepts any value and renders it with its string form, unlike the %d patterns above,
     * which reject non-integers.
     */
    public static String diamondHistoryUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/diamond/history/%s");;
    public static String rechargeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/recharge");;
    public static String gameUtoCardUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/utocard");;
    public static String gameUserCardUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/user/card");;
    public static String paymentCallbackUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/payment/retcallback");;
    public static String pricePackageUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/payment/price_package");;
    public static String vipPackagesUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/payment/vip/packages");
    public static String autoVipPricePackageUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/payment/autovip/price_package");
    public static String paymentChannelUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/payment/channel");;
    public static String createOrderUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/payment/order/create");;
    public static String gameQuestionUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/question");;
    public static String anchorUserStateUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/anchor/userstate");;
    public static String changeCoverUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/changecover");
    //跳转到主播
    public static String jumpToAnchorUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/jumptoanchor?tid=%s");

    //主播信息接口
    public static String presenterUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/presenter/%d?anchor_type=%d");;
    public static String hostUpdatePriceUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/host/updateprice");;
    public static String anchorLevelUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/anchor/level");;
    public static String lvConfigUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/lvconfig");;

    //上传端点
    public static String uploadEndpointUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/upload");

    //删除历史记录接口地址
    public static String callHistoryDeleteUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/call/historyDelete/%d");
    //我的心数
    public static String userDiamondUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/diamond");
    //提现
    public static String withdrawDiamondUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/withdraw/diamond");
    //任务
    public static String taskConfigUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/task/config");
    public static String taskRewardUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/task/reward");
    //邀请
    public static String userInviteCodeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/invitecode");
    public static String exchangeInviteCodeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/exchange/invitecode");
    public static String uaasCashBindUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/uaas/cashbind");
   // 举报
    public static String reportConfigUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/reportConfig");
    //代理提现
    public static String withdrawAgencyUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/withdraw/agency");
    //搜索用户
    public static String userSearchUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/search/%s");

    //是否接电话
    public static String userCallStatusUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3//user/callstatus");

    //心跳接口
    public static String zegoHeartbeatUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/zego/heartbeat");

    //关注/取消关注
    public static String relationUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/relation/%s/%s");
    //校验是否关注
    public static String relationCheckUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/relation/check/%s");
    //关注批量检查URL的构造
    public static String relationBatchesUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/relation/batches/0");
    //关注列表同步
    public static String relationListUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/relation/list");

    //获取礼物配置列表
    public static String getGiftsUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/getGifts");
    //发送礼物
    public static String sendGiftUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/gift/send");
    //请求礼物
    public static String askGiftUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/gift/ask");
    //礼物列表
    public static String allGiftListUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/gift/allgiftlist/");

    //我的卡片url
    public static String userCardHistoryUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/card/history");
    /**
     * Shares its path with userCardHistoryUrl and only adds one trailing segment, filled through
     * %s.
     */
    public static String userCardHistoryUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/card/history/%s");

    //获取推荐标签
    public static String tagListUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/tag/list");
    //提交自定义标签
    public static String tagSubmitCustomUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/tag/submit/custom");
    //获取主播视频评价的标签列表
    public static String tagAppraiseListUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/tag/apprise/list/%s");
    //获取主播视频评价的评语列表
    public static String appraiseHostUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/appraise/host/%s");

    //评论
    public static String userCommentByIdUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3//user/comment/%s");
    //相册列表
    public static String albumListUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/list/%s/%s");
    //相册保存
    public static String albumSaveUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/save/%s");
    //相册删除
    public static String albumDeleteUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/delete/%s");
    //相册购买
    public static String albumBuyUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/buy");
    //设置封面
    public static String albumSetCoverUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/setcover");

    public static String albumMoreMatchsUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/more/matchs");

    //短视频评论列表
    public static String videoCommentListUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/video/comment/list/");
    //保存短视频评论
    public static String videoCommentSaveUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/video/comment/save");
    //短视频点赞
    public static String videoLikeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/video/like");
    //短视频统计
    public static String videoStatisticsUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/video/statistics");
    //短视频删除
    public static String videoDeleteUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/video/delete");
    //短视频异常标记
    public static String videoDislikeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/video/dislike");

    //获得个人心数
    public static String profileCoinUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/profile/coin/");

    //获得活动列表
    public static String activityListUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/activity/list");

    //callback
    public static String callbackShareUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/callback/share");
    /**
     * Ends with a slash, like profileCoinUrl, videoCommentListUrl and allGiftListUrl, so a segment
     * appended directly becomes the last path element.
     */
    public static String albumSingleUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/single/");
    public static String callHistoryStatisUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/call/history/statis");
    public static String withdrawHistoryUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/withdraw/history");
    public static String viewerExchangeMatchsUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/exchange/matchs");
    public static String gameBlacklistUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/getblacklist");
    public static String gameBlackHandleUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/blackhandle");
    public static String femaleHostPopUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/yunying/femalehostpop");
    public static String pushCallbackUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/push/callback");

    public static String userOsLanguageUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/oslanguage/%s");
    //相册列表
    public static String albumGroupListUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/album/grouplist/%1$s/%2$s?tid=%3$s&page=%4$d&size=%5$d");

    public static String fakeGameAddTimeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/fakegame/addtime");
    public static String fakeGameOverTimeUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/fakegame/overtime");
    /**
     * 价格开关
     */
    public static String priceSwitchUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/price/switch");

    public static String gameHeartbeatUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/game/heartbeat");

    /**
     * 快速匹配相关
     */
    public static final String matchQuitUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/match/quit");
    /**
     * These match URLs and the fields after them are final and cannot be reassigned. Most earlier
     * fields are public and non-final, so any class can replace them at run time.
     */
    public static final String matchCallUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/match/call");
    public static final String matchCloseUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/match/close");
    public static final String matchHeartbeatUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/matchheartbeat");


    public static final String assetInfoUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/assetinfo");
    public static final String dailyCheckinUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/daily/checkin");
    public static final String firebaseLogUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/firebase/log");

    public static final String viewerFakeCallUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/fakecall");
    public static final String viewerFakeCallMessageUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/fakecall/message");

    public static final String userStatisInfoUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/user/statisinfo");

    /**
     * Positional specifiers put the first argument in page and the second in type, so formatting
     * with 2 and 5 ends in page=2&type=5. fromType=3 is fixed in the string.
     */
    public static final String viewerSameCityUrlFormat = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/videogame/viewer/samecity?fromType=3&page=%1$s&type=%2$s");

    public static final String geoCallbackUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/geo/callback");

    public static final String facebookAdLogUrl = httpsApiBuildUrl(api_host,"v/1.0.3/t/3/facebook/adlog");


    /**
     * 不属于后台api接口的地址
     */
    //微信登陆获取accesstoken的接口
    public static String weixinAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
    //微信登陆获取用户信息的接口
    public static String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Web pages opened in the app's WebView, served from the API host under /h5/.
     */
    public static String privacyUrl = webPageBuildUrl(api_host, "privacy.html");
    public static String agreementUrl = webPageBuildUrl(api_host, "agreement.html");
    public static String registerRuleUrl = webPageBuildUrl(api_host, "register_rule.html");
    public static String applyRuleUrl = webPageBuildUrl(api_host, "apply_rule.html");
    public static String applyHelpUrl = webPageBuildUrl(api_host, "apply_help.html");
    public static String withdrawHelpUrl = webPageBuildUrl(api_host, "withdraw_help.html");
    public static String callMenuUrl = webPageBuildUrl(api_host, "call_menu.html");
    public static String menuPageUrl = webPageBuildUrl(api_host, "menu.html");
    public static String FIND_MENU_URL = webPageBuildUrl(api_host, "find_menu.html");
    /**
     * The host's page: the default one, or the alternative one for a host whose empty type is not 0.
     */
    public static String WEB_URL_DEFAULT = webPageBuildUrl(api_host, "host_default.html");
    public static String WEB_URL_ALT = webPageBuildUrl(api_host, "host_alt.html");

    public static String placeholderUrl1 = "";
    public static String placeholderUrl2 = "";
    public static String placeholderUrl3 = "";
    public static String placeholderUrl4 = "";
    public static String placeholderUrl5 = "";
    public static String placeholderUrl6 = "";
    public static String placeholderUrl7 = "";
    public static String placeholderUrl8 = "";
    public static String placeholderUrl9 = "";

    /**
     * Joins the scheme, the host and the fixed /app/upload; its only caller is legacyUploadUrl.
     */
    private static String buildUrl(final String host){
        return HTTPS_SCHEME + host + "/app/upload";
    }
    /**
     * Inserts /app/ between host and API and adds no other separator. An API argument starting
     * with a slash would therefore give a double slash; host h and API x/y yield the scheme
     * followed by h/app/x/y.
     */
    private static String httpsApiBuildUrl(final String host,final String API){
        return HTTPS_SCHEME + host + "/app/" + API;
    }
    /**
     * Joins pieces the same way as httpsApiBuildUrl, but under /h5/, for pages rather than API
     * calls.
     */
    private static String webPageBuildUrl(final String host,final String page){
        return HTTPS_SCHEME + host + "/h5/" + page;
    }
    /**
     * Adds nothing between host and API, so the API argument must begin with a slash, as
     * /app.do?uid=%s does. It uses WS_SCHEME, not HTTPS_SCHEME.
     */
    private static String webSocketBuildUrl(final String host,final String API){
        return WS_SCHEME + host + API;
    }
}
