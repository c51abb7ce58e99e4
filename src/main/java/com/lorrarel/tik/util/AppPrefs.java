package com.lorrarel.tik.util;

import android.content.SharedPreferences;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.api.ShowGeoSetting;
import com.lorrarel.tik.logic.videogame.ZegoSignKeys;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

import java.util.Date;
import java.util.List;

public class AppPrefs {

  /**
   * Name of the SharedPreferences file; every key in this class lives in it.
   */
  private static String prefsFileName = "HZConfig";
  /**
   * Opened on demand by ensurePrefs; null until the first read or write.
   */
  private static SharedPreferences prefs;

  public static String getPhoneNum() {
    return readString("phoneNum", "");
  }

  public static String getRefreshToken() {
    return readString("refreshToken", "");
  }

  /**
   * Per-user key, e.g. user id 1001 gives "sendMsgCount1001"; it reads 0 until
   * incrementSendMsgCount first runs for that user.
   */
  public static int getSendMsgCount() {
    return readInt("sendMsgCount" + TIKChatApp.getInstance().getCurrentUserId(), 0);
  }

  public static ShowGeoSetting getSettings() {
    String v = readString("settings", null);
    // The stored text is parsed with Gson, so the toString() text that setSettings stores must be
    // JSON that maps onto ShowGeoSetting; nothing stored yields null.
    return StringUtils.isEmpty(v) ? null : JsonUtils.fromJson2(v, ShowGeoSetting.class);
  }

  public static String getSnsToken() {
    return readString("snsToken", "");
  }

  public static String getUid() {
    String uid;
    // Reads "uid" as a string first. SharedPreferences throws ClassCastException when the key
    // holds another type, so the catch rereads it as a long and turns it into text. Both paths
    // give "0" when nothing is stored.
    try {
      uid = readString("uid", "0");
    } catch (Exception e) {
      uid = readLong("uid", 0) + "";
    }
    return uid;
  }

  public static int getDebugLog() {
    return readInt("debug_log", 0);
  }

  /**
   * The three viretal_call_* keys end with the current user id, so each user's first timestamp,
   * count and latest timestamp are stored separately; all default to 0.
   */
  public static long getViretalCallFirstTimestamp() {
    return readLong("viretal_call_first_timestamp_" + TIKChatApp.getInstance().getCurrentUserId(), 0);
  }

  public static int getViretalCallTime() {
    return readInt("viretal_call_time_" + TIKChatApp.getInstance().getCurrentUserId(), 0);
  }

  public static long getViretalCallTimestamp() {
    return readLong("viretal_call_timestamp_" + TIKChatApp.getInstance().getCurrentUserId(), 0);
  }

  public static boolean isCalled() {
    // True only when markCalled has stored "1" for the current user; an absent key reads as "" and
    // gives false.
    return "1".equals(readString("called" + TIKChatApp.getInstance().getCurrentUserId(), ""));
  }

  public static boolean isGoogleChannel() {
    return AppUtils.isGoogleChannel();
  }

  public static boolean needsVersionCheck() {
    String lastCheckVersion = AppPrefs.readString("last_check_version", null);
    // True when no date is stored or the stored yyyy-MM-dd differs from today's, so after
    // updateLastCheckVersion the check stays off until the local date changes.
    return StringUtils.isNullOrEmpty(lastCheckVersion) || !lastCheckVersion.equals(getToday());
  }

  public static String getJsession() {
    return readString("jsession", null);
  }

  public static String getCookiesToken() {
    return readString("cookiestoken", null);
  }

  public static void markCalled() {
    String key = "called" + TIKChatApp.getInstance().getCurrentUserId();
    writeString(key, "1");
  }

  public static void hideMatchExitDialog() {
    writeInt("match_exit_dialog_hide", 1);
  }

  public static void updateLastCheckVersion() {
    writeString("last_check_version", getToday());
  }

  /**
   * Formats the current time as yyyy-MM-dd in the device's default time zone via
   * TimeUtils.newDateFormat, unlike DateFormatter.today, which uses GMT.
   */
  private static String getToday() {
    return TimeUtils.newDateFormat("yyyy-MM-dd")
        .format(new Date(System.currentTimeMillis()));
  }

  private static void ensurePrefs() {
    if (prefs == null) {
      // Mode 0 is Context.MODE_PRIVATE; the application context is used so the handle does not
      // depend on any Activity.
      prefs = TIKChatApp.getInstance().getSharedPreferences(prefsFileName, 0);
    }
  }

  public static void setAuthId(String authId) {
    writeString("authId", authId);
  }

  public static String getAccessToken() {
    return readString("accessToken", "");
  }

  public static String getUsername() {
    return readString("username", "");
  }

  public static void setCookiesToken(String token) {
    writeString("cookiestoken", token);
  }

  public static void setAccessToken(String accessToken) {
    writeString("accessToken", accessToken);
  }

  public static void setUsername(String username) {
    writeString("username", username);
  }

  public static byte[] getAppKeyBytes() {
    String appKey = AppPrefs.readString("AppKey", "");
    // A blank stored key gives null without parsing. A key that ZegoSignKeys.parseSignKey rejects
    // with NumberFormatException also gives null, so callers must handle null in both cases.
    if (StringUtils.isBlank(appKey)) return null;
    try {
      return ZegoSignKeys.parseSignKey(appKey);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public static void setCountryCode(String cc) {
    writeString("countryCode", cc);
  }

  public static String getCountryCode() {
    return readString("countryCode", "86");
  }

  public static String getDeviceId() {
    return readString("deviceId", "");
  }

  public static String getDynamicLinkInvite() {
    return readString("dynamic_link_invite", "");
  }

  /**
   * The country the server reported for this device; "" until one is stored.
   */
  public static String getGcfCountry() {
    return readString("gcf_country", "");
  }

  public static void setLanguageCode(String code) {
    writeString("languageCode", code);
  }

  public static void setLatitude(String lat) {
    writeString("latitude", lat);
  }

  public static void setLocation(String location) {
    // A null location is ignored, so it cannot erase a stored location.
    if (location != null) {
      writeString("location", location);
    }
  }

  public static String getLanguageCode() {
    String code =  readString("languageCode", "en");
    // Maps "in", the Indonesian code that older Java Locale APIs report, to the ISO 639-1 "id";
    // every other code and the "en" default pass through unchanged.
    if (code.equals("in")) {
      code = "id";
    }
    return code;
  }

  public static void setPassword(String password) {
    writeString("password", password);
  }

  public static void setPhoneNum(String phoneNum) {
    writeString("phoneNum", phoneNum);
  }

  public static String getLatitude() {
    return readString("latitude", "");
  }

  public static void setSnsToken(String token) {
    writeString("snsToken", token);
  }

  public static List<AnchorProfile> getLoginUserHistory() {
    String v = readString("loginUserHistory", null);
    // Parses the JSON list with the generic type from VideoGameListToken; an empty or absent entry
    // gives null rather than an empty list.
    return StringUtils.isEmpty(v) ? null : JsonUtils.fromJsonList(v, new VideoGameListToken().getType());
  }

  public static AnchorProfile getLastLoginUser() {
    List<AnchorProfile> list = getLoginUserHistory();
    // Returns the element at index 0, or null when the history is absent or empty.
    return ListUtils.isEmpty(list) ? null : list.get(0);
  }

  public static String getLongitude() {
    return AppPrefs.readString("longitude", "");
  }

  public static String getMLocation() {
    return readString("m_location", "");
  }

  public static int getMatchExitDialogHide() {
    return readInt("match_exit_dialog_hide", 0);
  }

  public static String getPassword() {
    return readString("password", "");
  }

  public static void setLanguage(int language) {
    writeInt("language", language);
  }

  public static void clearAutoLogin() {
    // Stores an empty string rather than removing the key, so a reader with a default value sees
    // "" instead of its default.
    writeString("AUTOLOGIN","");
  }

  /**
   * Shared shape of every writer: open the file if needed, stage one value in an editor and
   * commit() it synchronously; the boolean that commit() returns is not checked.
   */
  private static void writeInt(String key, int value) {
    ensurePrefs();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(key, value);
    editor.commit();
  }

  public static void setJsession(String jsession) {
    writeString("jsession", jsession);
  }

  public static long getDownloadId() {
    // Read-and-clear: the stored id is returned and the key is reset to 0, so a second call
    // without a new setDownloadId returns 0.
    long downloadId = readLong("download_id", 0);
    setDownloadId(0L);
    return downloadId;
  }

  public static String  getAndroidId() {
    return readString("androidId", "");
  }

  public static long getAppleId() {
    return readLong("appleId", 0);
  }

  public static String getAuthId() {
    return readString("authId", "");
  }

  public static void setDeviceId(String deviceId) {
    writeString("deviceId", deviceId);
  }

  public static void setDynamicLinkInvite(String inviteKey) {
    // Empty invite keys are ignored, so this setter can overwrite a stored invite but never clear
    // it.
    if (StringUtils.isEmpty(inviteKey)) {
      return;
    }
    writeString("dynamic_link_invite", inviteKey);
  }

  public static void setFbAdAppLinkTargetUrl(String targetUrl) {
    // Blank URLs are ignored, keeping any previously stored target URL.
    if (StringUtils.isBlank(targetUrl)) return;
    writeString("fb_ad_applink_target_url", targetUrl);
  }

  public static boolean isFbAdAppLinkReport() {
    return readBoolean("fb_ad_applink_report", false);
  }

  public static String  getFbAdAppLinkTargetUrl() {
    return  readString("fb_ad_applink_target_url", null);
  }
  public static long getFbAdAppLinkCreateTime() {
    return  readLong("fb_ad_applink_createtime", 0);
  }

  public static boolean isLastNetOk() {
    // Defaults to true, so before any status has been stored the last network state counts as OK.
    return  readBoolean("last_net_status", true);
  }

  public static int getSignType() {
    // -1 marks that no sign type has been stored yet.
    return readInt("signType", -1);
  }

  public static void setRefreshToken(String refreshToken) {
    writeString("refreshToken", refreshToken);
  }

  public static String getLocation() {
    return readString("location", "");
  }

  /*
  * Adds the given user to the login history; the task runs on the calling thread
  * */
  public static void addLoginUserHistory(AnchorProfile user) {
    Thread thread = new Thread(new HistoryUpdateTask(user));
    thread.run();
  }

  public static void setSignType(int type) {
    writeInt("signType", type);
  }

  public static void setUserStatus(int userStatus) {
    writeInt("userStatus", userStatus);
  }

  public static void setLongitude(String longitude) {
    writeString("longitude", longitude);
  }

  public static void setLastNetStatus(boolean netStatus) {
    writeBoolean("last_net_status", netStatus);
  }

  public static void setViretalCallTimestamp(long timestamp) {
    writeLong("viretal_call_timestamp_" + TIKChatApp.getInstance().getCurrentUserId(), timestamp);
  }

  public static void setViretalCallTime(int time) {
    writeInt("viretal_call_time_" + TIKChatApp.getInstance().getCurrentUserId(), time);
  }

  public static void setAndroidId(String androidId) {
    writeString("androidId", androidId);
  }

  public static void setSettings(ShowGeoSetting settings) {
    // A null settings object is ignored; otherwise its toString() text is stored for getSettings
    // to parse.
    if (settings == null) return;
    writeString("settings", settings.toString());
  }

  private static void writeBoolean(String key, boolean value) {
    ensurePrefs();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  public static void setDownloadId(long downloadId) {
    writeLong("download_id", downloadId);
  }

  /**
   * Public pass-through that lets callers write any string key into the same file.
   */
  public static void putString(String key, String value) {
    writeString(key, value);
  }

  private static void writeString(String key, String value) {
    ensurePrefs();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    editor.commit();
  }

  public static void setUid(String uid) {
    writeString("uid", uid);
  }

  private static boolean readBoolean(String key, boolean defValue) {
    ensurePrefs();
    return prefs.getBoolean(key, defValue);
  }

  /**
   * Public, unlike the other readers, so callers can read any int key, such as those written by
   * setIntForUser.
   */
  public static int readInt(String key, int defValue) {
    ensurePrefs();
    return prefs.getInt(key, defValue);
  }

  private static String readString(String key, String defValue) {
    ensurePrefs();
    return prefs.getString(key, defValue);
  }

  public static void setDebugLog(int value) {
    // Negative values are dropped, keeping the previous setting; 0 and above are stored.
    if (value < 0) return;
    writeInt("debug_log", value);
  }

  private static long readLong(String key, long defValue) {
    ensurePrefs();
    return prefs.getLong(key, defValue);
  }

  private static void writeLong(String key, long value) {
    ensurePrefs();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  public static void setMLocation(String mLocation) {
    writeString("m_location", mLocation);
  }

  public static void setViretalCallFirstTimestamp(long timestamp) {
    writeLong("viretal_call_first_timestamp_" + TIKChatApp.getInstance().getCurrentUserId(), timestamp);
  }

  private static void writeFloat(String key, float value) {
    ensurePrefs();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat(key, value);
    editor.commit();
  }

  public static void setIntForUser(String key, int value) {
    // Appends the current user id to the key, e.g. "k" for user 42 becomes "k42"; readIntForUser
    // sees the value only while the same user is current.
    writeInt(key + TIKChatApp.getInstance().getCurrentUserId(), value);
  }

  public static void setFbAdAppLinkCreateTime(long createTime) {
    writeLong("fb_ad_applink_createtime", createTime);
  }

  public static int readIntForUser(String key) {
    // Reads the per-user key built the same way as setIntForUser, defaulting to 0.
    return readInt(key + TIKChatApp.getInstance().getCurrentUserId(), 0);
  }

  public static void incrementSendMsgCount() {
    // Reads the per-user count and writes it back plus one, e.g. 4 is stored as 5, under the key
    // getSendMsgCount reads.
    int count = getSendMsgCount() + 1;
    writeInt("sendMsgCount" + TIKChatApp.getInstance().getCurrentUserId(), count);
  }

  public static void setDiamondDollar(float diamond) {
    writeFloat("diamond_doller", diamond);
  }

  public static void setFbAdAppLinkReport(boolean value) {
    writeBoolean("fb_ad_applink_report", value);
  }

}
