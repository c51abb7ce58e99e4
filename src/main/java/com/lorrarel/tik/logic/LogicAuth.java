/*
 * Runs account sign-in, sign-up, phone and email verification, logout, and device and session
 * reporting through one shared singleton. A request method checks and sets its own pending flag,
 * builds a request object and passes it to HttpRequestManager with this handler as receiver. Each
 * reply comes back as a Message whose what value is the command id. It goes from onAsynThread to
 * onMainThread, which clears the matching flag, updates app state and stored preferences, and
 * posts an AuthMgrEvent on EventBus. Successful sign-ins and sign-ups save the credentials and
 * sign type that tryAutoSignIn later replays. A 60-second verification-code countdown runs on a
 * main-looper handler that several replies start or stop.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.logic.api.AuthToken;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.api.BindStatusResponse;
import com.lorrarel.tik.logic.api.BlockUserRequest;
import com.lorrarel.tik.logic.api.BlockUserResponse;
import com.lorrarel.tik.logic.api.ChangePasswordRequest;
import com.lorrarel.tik.logic.api.CheckCodeRequest;
import com.lorrarel.tik.logic.api.CommonAckResponse;
import com.lorrarel.tik.logic.api.ConfigRequest;
import com.lorrarel.tik.logic.api.ConfigResponse;
import com.lorrarel.tik.logic.api.DeviceInfoRequest;
import com.lorrarel.tik.logic.api.DeviceInfoResponse;
import com.lorrarel.tik.logic.api.FeedbackRequest;
import com.lorrarel.tik.logic.api.FeedbackResponse;
import com.lorrarel.tik.logic.api.GeoPosition;
import com.lorrarel.tik.logic.api.GeolocationRequest;
import com.lorrarel.tik.logic.api.LocationReportRequest;
import com.lorrarel.tik.logic.api.GeolocationResponse;
import com.lorrarel.tik.logic.api.LoginRequest;
import com.lorrarel.tik.logic.api.SignInRequest;
import com.lorrarel.tik.logic.api.SignUpRequest;
import com.lorrarel.tik.logic.api.LoginResponse;
import com.lorrarel.tik.logic.api.NameCheckResponse;
import com.lorrarel.tik.logic.api.PayloadResponse;
import com.lorrarel.tik.logic.api.PhoneLoginRequest;
import com.lorrarel.tik.logic.api.PhoneLoginResponse;
import com.lorrarel.tik.logic.api.ProfileResponse;
import com.lorrarel.tik.logic.api.PushRegisterRequest;
import com.lorrarel.tik.logic.api.PushRegisterResponse;
import com.lorrarel.tik.logic.api.ReportStatusResponse;
import com.lorrarel.tik.logic.api.SendVerifyCodeRequest;
import com.lorrarel.tik.logic.api.SmsCodeResponse;
import com.lorrarel.tik.logic.api.AccountInfo;
import com.lorrarel.tik.logic.api.UserQueryRequest;
import com.lorrarel.tik.logic.api.ChangePhoneRequest;
import com.lorrarel.tik.logic.api.ChangePhoneResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.location.LocationDispatcher;
import com.lorrarel.tik.logic.location.LocationFetcher;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.translate.LogicTranslateMgr;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.HallMessageMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.service.BackgroundService;
import com.lorrarel.tik.service.NotificationHandler;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AsyncMessageHandler supplies the worker-thread and main-thread callbacks and sendToMainThread,
 * which link them.
 */
public class LogicAuth extends AsyncMessageHandler {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares the same pending flags and countdown state.
	 */
	private static LogicAuth instance = new LogicAuth();
	/**
	 * The flags below stop a repeat request while one of its kind is outstanding. A sending method
	 * sets one, and the onMainThread branch for its reply clears it. This one is cleared by
	 * command 6.
	 */
	private boolean pendingStatusQuery = false;
	private boolean pendingPasswordChange = false;
	private boolean signInPending = false;
	private boolean thirdPartyLoginPending = false;
	private boolean deviceStatusPending = false;
	private boolean verifyCodePending = false;
	private boolean smsPending = false;
	private boolean phoneBindPending = false;
	private boolean emailPending = false;
	private boolean usernameCheckPending = false;
	private boolean reportPending = false;
	private boolean logoutPending = false;
	private boolean queryPending = false;
	private boolean nameCheckPending = false;
	private boolean accountCheckPending = false;
	private boolean bindStatusPending = false;
	/**
	 * uploadHeadImage sets this to a head image URL. Both fields go back to null once an upload
	 * event whose info equals pendingUploadInfo arrives.
	 */
	String pendingHeadImgUrl = null;
	String pendingUploadInfo = null;
	/**
	 * Reason codes sent with verification and bind requests. In the command 9 reply, reason "1"
	 * posts an extra event and any other reason stops the countdown.
	 */
	public static String REASON_ZERO = "0";
	public static String REASON_ONE = "1";
	public static String REASON_TWO = "2";
	public static String REASON_THREE = "3";
	/**
	 * Reason of a verification code sent to bind a new phone number.
	 */
	public static String VERIFY_TYPE_BIND = REASON_TWO;

	private LogicAuth() {
	}

	public static LogicAuth getInstance() {
		return instance;
	}

	/**
	 * Sign type "6" sign-in with a social auth id and token. The flags are encoded inversely:
	 * manual true sends "1", but autotype true sends "0". For example, tryAutoSignIn's (false,
	 * false) sends manual "0" and auto type "1". The saved device id goes out as the refresh
	 * token.
	 */
	public void signInByAuthToken(String auth_id, String access_token,
			boolean manual, boolean autotype) {
		if (signInPending)
			return;

		signInPending = true;
		SignInRequest req = new SignInRequest();
		req.setManual(manual ? "1" : "0");
		req.setAutoType(autotype ? "0" : "1");
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		req.setAuthId(auth_id);
		req.setAccessToken(access_token);
		req.setSignType("6");
		HttpRequestManager.getInstance().request(req, this);
	}

	// signs in again with the stored credentials of the last sign-in type
	public boolean tryAutoSignIn() {
		// Sign-in is skipped while the websocket is marked as actively closed. A successful
		// sign-in reply clears that mark.
		if (HttpRequestManager.isActiveWsClose())
			return false;

		String token = TIKChatApp.getInstance().getSavedDeviceId();
		String userId = TIKChatApp.getInstance().getCurrentUserId();

		// A missing token or user id, or the placeholder id "0", means there is no earlier sign-in
		// to replay.
		if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)
				|| "0".equalsIgnoreCase(userId))
			return false;

		// Example: stored sign type 2 sends a phone-and-password sign-in, with the stored country
		// code in the code field. Type 1 sends a code sign-in with sign type "1". Types 3, 5, 6, 7
		// and 8 map to the calls below. Any other type sends nothing.
		int signInType = AppPrefs.getSignType();
		if (signInType == 1)
			signInByPhoneCode(AppPrefs.getCountryCode(),
					AppPrefs.getPhoneNum(), false, false, "1");
		if (signInType == 2)
			signInByPhonePassword(AppPrefs.getCountryCode(),
					AppPrefs.getPhoneNum(), AppPrefs.getPassword(), false,
					false);
		else if (signInType == 6)
			signInByAuthToken(AppPrefs.getAuthId(), AppPrefs.getSnsToken(), false,
					false);
		else if (signInType == 5)
			signInByPassword(AppPrefs.getUsername(), AppPrefs.getPassword(),
					false, false);
		else if (signInType == 7)
			signInByAccountName(AppPrefs.getUsername(), AppPrefs.getPassword(),
					false, false);
		else if (signInType == 8)
			signInByAccessToken(AppPrefs.getUsername(),
					AppPrefs.getAccessToken(), false, false);
		else if (signInType == 3)
			signInByAuthId(AppPrefs.getAuthId(), AppPrefs.getAccessToken(),
					false, false);
		// True whenever a sign-in is in flight, including one started before this call. False when
		// nothing is pending and the stored type matched no branch.
		return signInPending;
	}

	/**
	 * Sign type "3". On success, the reply marks phone status 1 on the returned data, and
	 * tryAutoSignIn can replay it from the stored auth id and access token.
	 */
	public void signInByAuthId(String auth_id, String access_token,
			boolean manual, boolean autotype) {
		if (signInPending)
			return;

		signInPending = true;
		SignInRequest req = new SignInRequest();
		req.setSignType("3");
		req.setAccessToken(access_token);
		req.setAuthId(auth_id);
		req.setManual(manual ? "1" : "0");
		req.setAutoType(autotype ? "0" : "1");
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Sign type "8" with an account name and access token. It uses the same flag encoding and
	 * refresh token as the other sign-in methods.
	 */
	public void signInByAccessToken(String account_name, String access_token,
			boolean manual, boolean autotype) {
		if (signInPending)
			return;

		signInPending = true;
		SignInRequest req = new SignInRequest();
		req.setSignType("8");
		req.setAccountName(account_name);
		req.setAccessToken(access_token);
		req.setManual(manual ? "1" : "0");
		req.setAutoType(autotype ? "0" : "1");
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Fetches device info as command 27's sibling, command 28. Its reply stores the session id
	 * that reportSession later sends as the device id.
	 */
	public void requestDeviceStatus() {
		// device id already stored: report success without a round trip
		if (!TIKChatApp.getInstance().isAppForeground()
				&& !StringUtils.isEmpty(AppPrefs.getDeviceId())) {
			// This synthetic event uses result 0 and command 28, the same pair onMainThread posts
			// for a successful device-info reply, so listeners cannot tell the two apart. No
			// pending flag is touched on this path.
			AuthMgrEvent event = new AuthMgrEvent();
			event.setResult(0);
			event.setCommandId(28);
			EventBus.getDefault().post(event);
			return;
		}

		if (deviceStatusPending)
			return;

		deviceStatusPending = true;
		DeviceInfoRequest req = new DeviceInfoRequest();
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Sign type "7" sign-in with account name and password. On success both are saved so
	 * tryAutoSignIn can resend them.
	 */
	public void signInByAccountName(String account_name, String password,
			boolean manual, boolean autotype) {
		if (signInPending)
			return;

		signInPending = true;
		SignInRequest req = new SignInRequest();
		req.setSignType("7");
		req.setAccountName(account_name);
		req.setPassword(password);
		req.setManual(manual ? "1" : "0");
		req.setAutoType(autotype ? "0" : "1");
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Sign type "5" builds the same request as type 7 except for the sign type field.
	 */
	public void signInByPassword(String account_name, String password,
			boolean manual, boolean autotype) {
		if (signInPending)
			return;

		signInPending = true;
		SignInRequest req = new SignInRequest();
		req.setSignType("5");
		req.setAccountName(account_name);
		req.setPassword(password);
		req.setManual(manual ? "1" : "0");
		req.setAutoType(autotype ? "0" : "1");
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * On success, code is saved as the country code. sign is parsed with Integer.valueOf, so it
	 * must be numeric text such as "1".
	 */
	public void signInByPhoneCode(String code, String phoneNum, boolean manual,
			boolean autotype, String sign) {
		if (signInPending)
			return;

		signInPending = true;
		SignInRequest req = new SignInRequest();
		req.setCode(code);
		req.setManual(manual ? "1" : "0");
		req.setAutoType(autotype ? "0" : "1");
		req.setPhoneNumber(phoneNum);
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		req.setSignType(sign);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Sign type "2". On success, the phone number, password and code (the country code) are saved
	 * for tryAutoSignIn.
	 */
	public void signInByPhonePassword(String code, String phoneNum,
			String password, boolean manual, boolean autotype) {
		if (signInPending)
			return;

		signInPending = true;
		SignInRequest req = new SignInRequest();
		req.setCode(code);
		req.setManual(manual ? "1" : "0");
		req.setAutoType(autotype ? "0" : "1");
		req.setPhoneNumber(phoneNum);
		req.setPassword(password);
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		req.setSignType("2");
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Sends a ConfigRequest whose reply is command 31. Only a success reply carrying both request
	 * and response sets running state 0 and calls LogoutHelper.logoutAll.
	 */
	public void requestLogout() {
		if (logoutPending)
			return;

		logoutPending = true;
		ConfigRequest req = new ConfigRequest();
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * The reply is command 5. The event's info is copied from the response only when the result
	 * code is 1.
	 */
	public void changePassword(String newPasswd, String oldPasswd, String userId) {
		if (pendingPasswordChange)
			return;

		pendingPasswordChange = true;
		ChangePasswordRequest req = new ChangePasswordRequest();
		req.setNewPassword(newPasswd);
		req.setOldPassword(oldPasswd);
		req.setUsername(userId);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * No pending flag, so every call sends a GeolocationRequest. Its command 195 reply stores the
	 * country and forwards the location fields to requestLocation.
	 */
	public void requestSession() {
		GeolocationRequest req = new GeolocationRequest();
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Empty names are ignored. The reply is command 142, where a failure or a missing response
	 * stops the verification countdown.
	 */
	public void checkAccountName(String account_name, String reason) {
		if (!accountCheckPending && !StringUtils.isEmpty(account_name)) {
			accountCheckPending = true;
			BlockUserRequest req = new BlockUserRequest();
			req.setAccountName(account_name);
			req.setReason(reason);
			HttpRequestManager.getInstance().request(req, this);
		}
	}

	/**
	 * Shares verifyCodePending with requestPhoneVerify, so only one of the two can be outstanding.
	 * Both replies arrive as command 9, where reason "2" stops the countdown on success.
	 */
	public void requestPhoneBind(String phone_num, String country_code,
			String verify_code) {
		if (!StringUtils.isNullOrEmpty(phone_num) && !verifyCodePending) {
			verifyCodePending = true;
			LoginRequest req = new LoginRequest();
			req.setCountryCode(country_code);
			req.setPhoneNumber(phone_num);
			req.setVerifyCode(verify_code);
			req.setReason(REASON_TWO);
			HttpRequestManager.getInstance().request(req, this);
		}
	}

	/**
	 * The reason "0" variant of requestPhoneNumBind.
	 */
	public void requestPhoneBindDefault(String code, String phone_num) {
		requestPhoneNumBind(code, phone_num, REASON_ZERO);
	}

	/**
	 * Phone check with reason "0". On a command 9 success, the phone number and country code are
	 * copied to the current user and preferences, and the countdown stops.
	 */
	public void requestPhoneVerify(String country_code, String phone_num,
			String code) {
		if (verifyCodePending)
			return;

		verifyCodePending = true;
		LoginRequest req = new LoginRequest();
		req.setCountryCode(country_code);
		req.setPhoneNumber(phone_num);
		req.setVerifyCode(code);
		req.setReason("0");
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Registration with reason "1" through the same LoginRequest. Its flag is shared with
	 * resetPassword and cleared by both command 9 and command 41. A success posts an extra event
	 * with command id 5.
	 */
	public void requestRegister(String countryCode, String phone_num,
			String code, String pwd) {
		if (queryPending)
			return;

		queryPending = true;
		LoginRequest req = new LoginRequest();
		req.setCountryCode(countryCode);
		req.setPhoneNumber(phone_num);
		req.setVerifyCode(code);
		req.setPassword(pwd);
		req.setReason("1");
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Cleared by command 11, whose branch posts only the result code.
	 */
	public void requestUsernameCheck(String account_name) {
		if (usernameCheckPending)
			return;

		usernameCheckPending = true;
		UserQueryRequest req = new UserQueryRequest();
		req.setUsername(account_name);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * The reply is command 8. Its event data is the response's uid whenever a response is present.
	 */
	public void requestSmsCode(String countryCode, String phoneNumber) {
		if (smsPending)
			return;

		smsPending = true;
		SendVerifyCodeRequest req = new SendVerifyCodeRequest();
		req.setCountryCode(countryCode);
		req.setPhoneNumber(phoneNumber);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Builds a push registration from the stored session id, saved device id, user id, stored
	 * coordinates, and push token and channel. The reply is command 27.
	 */
	public void reportSession() {
		if (reportPending)
			return;

		reportPending = true;
		String deviceId = TIKChatApp.getInstance().getSessionId();
		String token = TIKChatApp.getInstance().getSavedDeviceId();
		String userId = TIKChatApp.getInstance().getCurrentUserId();
		String latitude = AppPrefs.getLatitude();
		String longitude = AppPrefs.getLongitude();
		GeoPosition pos = new GeoPosition();
		pos.setLatitude(latitude);
		pos.setLongitude(longitude);
		// The location text is attached only when it is non-empty; the coordinates are always set,
		// even if empty.
		if (!StringUtils.isNullOrEmpty(AppPrefs.getLocation()))
			pos.setLocation(AppPrefs.getLocation());
		String tag = LogicPushManager.getInstance().getToken();
		String channel = LogicPushManager.getInstance().getPushChannel();

		PushRegisterRequest req = new PushRegisterRequest();
		req.setDeviceId(deviceId);
		req.setRefreshToken(token);
		req.setUid(userId);
		req.setPosition(pos);
		req.setPushId(tag);
		req.setPushType(channel);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * The command 7 reply, on success, stores the returned uid and tokens and starts the 60-second
	 * countdown. On failure, it puts the server message, or "" when there is no response, into the
	 * event.
	 */
	public void requestPhoneNumBind(String code, String phone_num,
			String reason) {
		if (phoneBindPending)
			return;

		phoneBindPending = true;
		CheckCodeRequest req = new CheckCodeRequest();
		req.setCode(code);
		req.setPhoneNumber(phone_num);
		req.setReason(reason);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Sign-up with auth type "3", written into both the "auth_type" header and the body.
	 * showCountry becomes the quick flag "1" or "0". A signup click is tracked only when the
	 * request was actually sent.
	 */
	public void loginThirdPartyWithAuth(String auth_id,
			String authorization_code, String name, String head_img_url,
			String sex, String birth, boolean showCountry) {
		if (thirdPartyLoginPending)
			return;

		thirdPartyLoginPending = true;
		SignUpRequest req = new SignUpRequest();
		req.getHeaders().put("auth_type", "3");
		req.setAuthType("3");
		req.setHeadImg(head_img_url);
		req.setNickname(name);
		req.setGender(sex);
		req.setBirthday(birth);
		req.setAccessToken(authorization_code);
		req.setAuthId(auth_id);
		req.setIsQuick(showCountry ? "1" : "0");
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);

		VideoGameStatsTracker.getInstance().trackSignupClick(auth_id);
	}

	/**
	 * Sign-up with auth type "8". On success, the command 4 branch saves sign type 8, so
	 * tryAutoSignIn replays it through signInByAccessToken.
	 */
	public void quickRegisterByAccount(String account_name, String token,
			String nickname, String head_url, String sex, String age, boolean isQuick) {
		if (thirdPartyLoginPending)
			return;

		thirdPartyLoginPending = true;
		SignUpRequest req = new SignUpRequest();
		req.getHeaders().put("auth_type", "8");
		req.setAuthType("8");
		req.setHeadImg(head_url);
		req.setNickname(nickname);
		req.setGender(sex);
		req.setBirthday(age);
		req.setAccessToken(token);
		req.setAccountName(account_name);
		req.setIsQuick(isQuick ? "1"  : "0");
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);

		VideoGameStatsTracker.getInstance().trackSignupClick(account_name);
	}

	/**
	 * Quick account sign-up with gender "2", then starts the head image download. The download
	 * starts even when the sign-up returned early because another was pending.
	 */
	public void loginWithPhoneCode(String account_name, String token,
			String nickname, String head_url, String birthday) {
		quickRegisterByAccount(account_name, token, nickname,
				head_url, "2", birthday, true);
		uploadHeadImage(head_url);
	}

	/**
	 * Auth type "3" sign-up with gender "2" and the quick flag, followed by the head image
	 * download.
	 */
	public void loginWithAuthCode(String auth_id, String authorization_code,
			String nickname, String head_url, String birthday) {
		loginThirdPartyWithAuth(auth_id, authorization_code, nickname,
				head_url, "2", birthday, true);
		uploadHeadImage(head_url);
	}

	/**
	 * Sign-up with auth type "6", using openid as the auth id. Example: after a success reply,
	 * sign type 6, auth id openid and SNS token accessToken are saved, and tryAutoSignIn then
	 * calls signInByAuthToken with those two. No signup click is tracked here.
	 */
	public void loginWithUnion(String nickname, String headUrl, String sex, String birthday, String openid, String accessToken, String unionid) {
		if (thirdPartyLoginPending)
			return;

		thirdPartyLoginPending = true;
		SignUpRequest req = new SignUpRequest();
		req.getHeaders().put("auth_type", "6");
		req.setAuthType("6");
		req.setHeadImg(headUrl);
		req.setNickname(nickname);
		req.setGender(sex);
		req.setBirthday(birthday);
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		req.setAccessToken(accessToken);
		req.setAuthId(openid);
		req.setUnionId(unionid);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Sign-up with auth type "7" using an account name and password.
	 */
	public void registerByAccountName(String account_name, String password,
			String nickname, String headImgUrl, String sex, String birthday) {
		if (thirdPartyLoginPending)
			return;

		thirdPartyLoginPending = true;
		SignUpRequest req = new SignUpRequest();
		req.getHeaders().put("auth_type", "7");
		req.setAuthType("7");
		req.setHeadImg(headImgUrl);
		req.setNickname(nickname);
		req.setGender(sex);
		req.setBirthday(birthday);
		req.setPassword(password);
		req.setAccountName(account_name);
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);

		VideoGameStatsTracker.getInstance().trackSignupClick(account_name);
	}

	/**
	 * Phone sign-up with auth type "1" and a country code. Like loginWithUnion, it tracks no
	 * signup click.
	 */
	public void registerByPhone(String countryCode, String phoneNum,
			String nickname, String passwd, String headImgUrl, String sex,
			String birthday) {
		if (thirdPartyLoginPending)
			return;

		thirdPartyLoginPending = true;
		SignUpRequest req = new SignUpRequest();
		req.getHeaders().put("auth_type", "1");
		req.setAuthType("1");
		req.setCountryCode(countryCode);
		req.setHeadImg(headImgUrl);
		req.setNickname(nickname);
		req.setPassword(passwd);
		req.setPhoneNumber(phoneNum);
		req.setGender(sex);
		req.setBirthday(birthday);
		req.setRefreshToken(TIKChatApp.getInstance().getSavedDeviceId());
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * No pending flag. The command 195 branch calls this with the fields of the geolocation reply.
	 */
	public void requestLocation(String city, String cityLatLong, String country, String region,
			String userIP) {
		LocationReportRequest req = new LocationReportRequest();
		req.setCity(city);
		req.setCityLatLong(cityLatLong);
		req.setCountry(country);
		req.setRegion(region);
		req.setUserIP(userIP);
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * The signUpBy methods below only delegate, so they share thirdPartyLoginPending and the reply
	 * handling of their targets.
	 */
	public void signUpByPhone(String countryCode, String phoneNum, String nickname, String passwd,
			String headImgUrl, String sex, String birthday) {
		registerByPhone(countryCode, phoneNum, nickname, passwd, headImgUrl, sex, birthday);
	}

	public void signUpByAccountName(String account_name, String password, String nickname,
			String headImgUrl, String sex, String birthday) {
		registerByAccountName(account_name, password, nickname, headImgUrl, sex, birthday);
	}

	public void signUpByAccessToken(String account_name, String token, String nickname,
			String head_url, String sex, String age, boolean isQuick) {
		quickRegisterByAccount(account_name, token, nickname, head_url, sex, age, isQuick);
	}

	public void signUpByAuthId(String auth_id, String authorization_code, String name,
			String head_img_url, String sex, String birth, boolean showCountry) {
		loginThirdPartyWithAuth(auth_id, authorization_code, name, head_img_url, sex, birth, showCountry);
	}

	public void signUpByAuthToken(String nickname, String headUrl, String sex, String birthday,
			String openid, String accessToken, String unionid) {
		loginWithUnion(nickname, headUrl, sex, birthday, openid, accessToken, unionid);
	}

	/**
	 * Alias of requestPhoneVerify, with the same flag and the same command 9 reply.
	 */
	public void checkVerifyCode(String country_code, String phone_num, String code) {
		requestPhoneVerify(country_code, phone_num, code);
	}

	/**
	 * Asks for the code that resets the password of a phone account.
	 */
	public void sendValidCode(String code, String phone_num, String reason) {
		requestPhoneNumBind(code, phone_num, reason);
	}

	/** A new password for the account of this phone number, proven by the code sent to it (command 41). */
	public void resetPassword(String countryCode, String phone_num, String code, String pwd) {
		// Shares queryPending with requestRegister, so a registration in flight blocks a reset and
		// the reverse.
		if (queryPending)
			return;

		queryPending = true;
		PhoneLoginRequest req = new PhoneLoginRequest();
		req.setCountryCode(countryCode);
		req.setPhoneNumber(phone_num);
		req.setVerifyCode(code);
		req.setPassword(pwd);
		// The reply is command 41, which only clears the flag. The posted event carries the result
		// code.
		HttpRequestManager.getInstance().request(req, this);
	}

	/**
	 * Alias of requestVerifyCode.
	 */
	public void requestEmailVerify(String email, String verifyCode, String reason) {
		requestVerifyCode(email, verifyCode, reason);
	}

	/**
	 * Behaves exactly like requestDeviceStatus, including its early event when the app is in the
	 * background with a stored device id.
	 */
	public void requestRefreshConfig() {
		requestDeviceStatus();
	}

	public void requestVerifyCode(String email, String verifyCode, String reason) {
		// Both the email and the code must be non-empty. The reply is command 141, where a failure
		// copies the server message into the event.
		if (!emailVerifyPending && !StringUtils.isEmpty(email)
				&& !StringUtils.isEmpty(verifyCode)) {
			emailVerifyPending = true;
			FeedbackRequest req = new FeedbackRequest();
			req.setEmail(email);
			req.setPinCode(verifyCode);
			req.setReason(reason);
			HttpRequestManager.getInstance().request(req, this);
		}
	}

	/**
	 * Does nothing before the first startCountdown. It sends message 0 to the handler, then drops
	 * any queued message 1, the kind startCountdown sends.
	 */
	public void stopCountdown() {
		Handler handler = countdownHandler;
		if (handler != null) {
			handler.sendEmptyMessage(0);
			countdownHandler.removeMessages(1);
		}

	}

	/**
	 * Seconds left in the countdown. Each startCountdown resets it to countdownTotal.
	 */
	int countdownSeconds;

	/**
	 * Created lazily on the main looper and reused by later countdowns.
	 */
	Handler countdownHandler;

	/**
	 * Event type carrying the seconds left and a label. getText simply returns the label.
	 */
	public static class VerCodeTickEvent extends EventBase {
		private int seconds;
		private String label;

		public int getSeconds() {
			return seconds;
		}

		public String getText() {
			return getLabel();
		}

		public String getLabel() {
			return label;
		}

		public void setSeconds(int seconds) {
			this.seconds = seconds;
		}

	}

	/**
	 * Length of one countdown in seconds.
	 */
	private final int countdownTotal = 60;
	boolean countdownActive = false;
	/**
	 * Guards requestVerifyCode and is cleared by command 141.
	 */
	private boolean emailVerifyPending = false;

	/**
	 * Calling this while a countdown runs resets the seconds to 60 and sends another message 1
	 * without removing queued ones.
	 */
	public void startCountdown() {
		if (countdownHandler == null) {
			countdownHandler = new VerCodeTickHandler(this, Looper.getMainLooper());
		}
		countdownActive = true;
		countdownSeconds = countdownTotal;
		countdownHandler.sendEmptyMessage(1);
	}

	/**
	 * Passes each listed command id to the main thread unchanged. An id not listed is not
	 * forwarded by this method.
	 */
	@Override
	public void onAsynThread(Message msg) {
		if (msg.what == 6)
			sendToMainThread(msg);
		else if (msg.what == 5)
			sendToMainThread(msg);
		else if (msg.what == 41)
			sendToMainThread(msg);
		else if (msg.what == 3)
			sendToMainThread(msg);
		else if (msg.what == 4)
			sendToMainThread(msg);
		else if (msg.what == 28)
			sendToMainThread(msg);
		else if (msg.what == 9)
			sendToMainThread(msg);
		else if (msg.what == 7)
			sendToMainThread(msg);
		else if (msg.what == 10)
			sendToMainThread(msg);
		else if (msg.what == 11)
			sendToMainThread(msg);
		else if (msg.what == 27)
			sendToMainThread(msg);
		else if (msg.what == 31)
			sendToMainThread(msg);
		else if (msg.what == 8)
			sendToMainThread(msg);
		else if (msg.what == 41)
			sendToMainThread(msg);
		else if (msg.what == 140)
			sendToMainThread(msg);
		else if (msg.what == 142)
			sendToMainThread(msg);
		else if (msg.what == 143)
			sendToMainThread(msg);
		else if (msg.what == 141)
			sendToMainThread(msg);
		else if (msg.what == 195)
			sendToMainThread(msg);
	}

	/**
	 * Runs on the main thread. Events without info or link are ignored. Because pendingUploadInfo
	 * starts as null, an event can match only after that field has been set.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFileUploadEvent(LogicFileUpload.FileUploadEvent event) {
		if (event != null && !StringUtils.isEmpty(event.getInfo()) && !StringUtils.isEmpty(event.getLink())) {
			ULog.logSimple("onFileUploadEvent getProgress:" + event.getResultCode());
			if (event.getInfo().equals(pendingUploadInfo)) {
				LogicVGUserInfoMgr.getInstance().updateAvatar(event.getLink());
				pendingHeadImgUrl = pendingUploadInfo = null;
			}
		}
	}

	/**
	 * Builds one AuthMgrEvent per message and posts it at the end for every command id, including
	 * ids with no branch, carrying the result code and msg.what as its command id.
	 */
	@Override
	public void onMainThread(Message msg) {
		AuthMgrEvent event = new AuthMgrEvent();
		Bundle bd = msg != null ? msg.getData() : null;
		// without a data bundle the result counts as 1
		int resultCode = bd == null ? 1 : bd.getInt("result");
		if (msg.what == 6) {
			// Command 6 only clears its flag, and the posted event carries the result code.
			pendingStatusQuery = false;
			ChangePhoneRequest req = (ChangePhoneRequest) bd
					.getSerializable("req");
			ChangePhoneResponse resp = (ChangePhoneResponse) bd
					.getSerializable("resp");
		} else if (msg.what == 5) {
			pendingPasswordChange = false;
			ChangePasswordRequest req = (ChangePasswordRequest) bd
					.getSerializable("req");
			BaseResponse resp = (CommonAckResponse) bd.getSerializable("resp");
			// The info is copied only when the result code is 1.
			if (resp != null && resultCode == 1)
				event.info = resp.getInfo();
		} else if (msg.what == 41) {
			queryPending = false;
			PhoneLoginRequest req = (PhoneLoginRequest) bd
					.getSerializable("req");
			PhoneLoginResponse resp = (PhoneLoginResponse) bd
					.getSerializable("resp");
		} else if (msg.what == 8) {
			// Command 8 is the SMS code reply. Its flag is cleared before the bundle is checked.
			smsPending = false;
			if (bd != null) {
				SendVerifyCodeRequest req = (SendVerifyCodeRequest) bd
						.getSerializable("req");
				SmsCodeResponse resp = (SmsCodeResponse) bd
						.getSerializable("resp");
				if (resp != null)
					event.setData(resp.getuId());
			}
		} else if (msg.what == 11) {
			usernameCheckPending = false;
		} else if (msg.what == 140) {
			nameCheckPending = false;
			if (bd != null) {
				NameCheckResponse resp = (NameCheckResponse) bd
						.getSerializable("resp");

				// The data is set to a Boolean only when the result is 0; otherwise it stays null.
				if (resultCode == 0)
					event.setData(resp.isNameUsed());
			}
		} else if (msg.what == 3) {
			// Command 3 is the sign-in reply. The flag is cleared first, so a new sign-in may
			// start whatever the outcome.
			signInPending = false;
			SignInRequest req = (SignInRequest) bd.getSerializable("req");
			LoginResponse resp = (LoginResponse) bd.getSerializable("resp");
			ULog.logSimple("signin resp ret= " + resultCode);
			if (bd != null && req != null && resp != null) {
				// On success, the app is marked running, the switch values, tag and tokens are
				// stored, and the returned user becomes current. On failure, the server message is
				// copied into the event.
				if (resultCode == 0) {
					TIKChatApp.setRunningState(1);
					TIKChatApp.getInstance().setLoginToken(resp.getMatchSwitch());
					TIKChatApp.getInstance().setRefreshToken(resp.getNearbySwitch());
					TIKChatApp.getInstance().setUserTag(resp.getNearbyCostId());
					AuthToken authToken = resp.getAuthorization();
					if (authToken != null) {
						TIKChatApp.getInstance().setDeviceImei(authToken.getAccessToken());
						TIKChatApp.getInstance().setDeviceId(authToken.getRefreshToken());
					}
					if (resp.getData() != null) {
						LogicTranslateMgr.getInstance().setTargetLanguage(resp.getData().getTwKey());
						TIKChatApp.getInstance().setCurrentUserId(resp.getData().getUId());
						LogicVideoGameMgr.getInstance().applyCurrentUser(resp.getData());
						if (!StringUtils.isBlank(resp.getData().getUId()) && !"0".equals(resp.getData().getUId())) {
							AnalyticsMgr.getInstance().setUserId(resp.getData().getUId());
						}

						if (resp.getData().getUsdRatio() > 0) {
							AppPrefs.setDiamondDollar(resp.getData().getUsdRatio());
						}
					}
					// Once the user is known, this stops the countdown, sends a heartbeat, starts
					// location updates, reopens the websocket, and loads the user, friend, payment
					// and block data.
					stopCountdown();
					BackgroundService.sendHeartbeat();
					LocationDispatcher.getInstance().startLocationUpdates();
					HttpRequestManager.setActiveWsClose(false);
					ChatSocketManager.connectWebsocket();
					LogicVGUserInfoMgr.getInstance().requestSelfFirstInfo();
					LogicFileUpload.getInstance().sendStartMessage();
					LogicVideoGameMgr.getInstance().release();
					PrivateVideoChatLogic.getInstance();
					ChatFriendMgr.getInstance().getFriendList();
					HallMessageMgr.getInstance();
					LogicVideoGameMgr.getInstance().getMyVgInfo();
					LogicPaymentManager.getInstance().startPendingScan();
					LogicPaymentManager.getInstance().requestCheckIn();
					LogicBlackMgr.getInstance().loadList();
					// Credentials from the request are saved so tryAutoSignIn can replay them. The
					// code field holds the country code.
					if (req != null) {
						if (!StringUtils.isEmpty(req.getPhoneNumber()))
							AppPrefs.setPhoneNum(req.getPhoneNumber());
						if (req.getPassword() != null && req.getPassword().length() > 0)
							AppPrefs.setPassword(req.getPassword());
						if (req.getAccountName() != null && req.getAccountName().length() > 0)
							AppPrefs.setUsername(req.getAccountName());
						if (req.getCode() != null)
							AppPrefs.setCountryCode(req.getCode());
						if (req.getSignType() != null) {
							// Integer.valueOf needs numeric text, for example "7" becomes 7. Types
							// 5, 7, 8 and 3 mark phone status 1 on the response data before it is
							// put into the event.
							int signInType = Integer.valueOf(req.getSignType());
							AppPrefs.setSignType(signInType);
							if ((signInType == 5
									|| signInType == 7
									|| signInType == 8
									|| signInType == 3)
									&& resp.getData() != null) {
								resp.getData().setPhoneStatus(1);
							}
						}
						if (req.getAuthId() != null)
							AppPrefs.setAuthId(req.getAuthId());
						if (req.getAccessToken() != null)
							AppPrefs.setSnsToken(req.getAccessToken());
					}

					if (resp != null && resp.getData() != null)
						event.setData(resp.getData());
				} else
					event.setInfo2(resp.getInfo());
			}

		} else if (msg.what == 4) {
			// Command 4 is the sign-up reply. It handles every auth type sent through
			// SignUpRequest.
			thirdPartyLoginPending = false;
			if (bd != null) {
				SignUpRequest req = (SignUpRequest) bd
						.getSerializable("req");
				PayloadResponse resp = (PayloadResponse) bd
						.getSerializable("resp");
				if (resultCode == 0) {
					if (resp != null) {
						if (resp.getData() != null) {
							TIKChatApp.getInstance().setCurrentUserId(resp.getData().getUId());
							if (!StringUtils.isBlank(resp.getData().getUId())
									&& !"0".equals(resp.getData().getUId())) {
								AnalyticsMgr.getInstance().setUserId(resp.getData().getUId());
							}
							VideoGameStatsTracker.getInstance().trackSignupSuccess(
									resp.getData().getUId(), req.getAuthType());
							if (resp.getData().getUsdRatio() > 0) {
								AppPrefs.setDiamondDollar(resp.getData().getUsdRatio());
							}
						}

						AuthToken authToken = resp.getAuthorization();
						TIKChatApp.getInstance().setDeviceImei(authToken.getAccessToken());
						TIKChatApp.getInstance().setDeviceId(authToken.getRefreshToken());
						// request our userinfo
						LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
					}

					if (resp != null && resp.getData() != null)
						event.setData(resp.getData());

					// Saves the auth type as the sign type (for example "8" becomes 8), along with
					// the auth id and token, so tryAutoSignIn replays a sign-up as a sign-in.
					if (req.getAuthType() != null)
						AppPrefs.setSignType(Integer.valueOf(req.getAuthType()));
					if (req.getAuthId() != null)
						AppPrefs.setAuthId(req.getAuthId());
					if (req.getAccessToken() != null)
						AppPrefs.setSnsToken(req.getAccessToken());

					stopCountdown();
				}
			}
		} else if (msg.what == 28) {
			// Command 28 is the device-info reply. Session and channel values are stored only on
			// success.
			deviceStatusPending = false;
			DeviceInfoRequest req = (DeviceInfoRequest) bd
					.getSerializable("req");
			DeviceInfoResponse resp = (DeviceInfoResponse) bd
					.getSerializable("resp");
			if (bd != null && resp != null && resultCode == 0) {
				TIKChatApp.getInstance().setCallFlag(resp.isVerifyChannel());
				// This session id is what reportSession later sends as its device id.
				TIKChatApp.getInstance().setSessionId(resp.getDeviceId());
				TIKChatApp.getInstance().setChannelId(resp.getUserStatus());
				// The analytics event is sent only for a non-blank device id.
				if (!StringUtils.isBlank(resp.getDeviceId())) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("device_Id", resp.getDeviceId());
					AnalyticsMgr.getInstance().trackEvent(TIKChatApp.getInstance(),
							"Collect_Device", map);
				}
			}

		} else if (msg.what == 7) {
			// Command 7 is the phone-and-code reply that either starts the countdown or reports
			// the error.
			phoneBindPending = false;
			CheckCodeRequest req = (CheckCodeRequest) bd
					.getSerializable("req");
			ReportStatusResponse resp = (ReportStatusResponse) bd
					.getSerializable("resp");
			if (bd != null) {
				if (resultCode == 0) {
					if (resp != null && resp.getAuthorization() != null) {
						AuthToken authToken = resp.getAuthorization();
						TIKChatApp.getInstance().setCurrentUserId(authToken.getUid());
						TIKChatApp.getInstance().setDeviceImei(authToken.getAccessToken());
						TIKChatApp.getInstance().setDeviceId(authToken.getRefreshToken());
					}
					// The countdown starts only on success, after the uid and tokens have been
					// stored.
					startCountdown();
				} else if (req != null) {
					event.setInfo2(resp != null ? resp.getInfo() : "");
				}
			}
		} else if (msg.what == 9) {
			// Command 9 serves all three LoginRequest senders, so both flags that guard them are
			// cleared.
			verifyCodePending = false;
			queryPending = false;
			LoginRequest req = (LoginRequest) bd.getSerializable("req");
			ProfileResponse resp = (ProfileResponse) bd
					.getSerializable("resp");
			if (bd != null && req != null && resp != null) {
				event.setInfo2(resp.getInfo());
				event.setResponse(resp);
			}

			// The uid and tokens are stored whatever the result code is.
			if (resp != null && resp.getData() != null) {
				AccountInfo info = resp.getData();
				TIKChatApp.getInstance().setCurrentUserId(info.getuId());
			}

			if (resp != null && resp.getAuthorization() != null) {
				AuthToken authToken = resp.getAuthorization();
				TIKChatApp.getInstance().setDeviceImei(authToken.getAccessToken());
				TIKChatApp.getInstance().setDeviceId(authToken.getRefreshToken());
			}

			if (resultCode == 0) {
				if (AppUtils.isGoogleChannel()) {
					LocationFetcher.requestLocation();
				}
				AnchorProfile anchor = LogicVideoGameMgr
						.getInstance().getCurrentUser();
				if (req != null && !StringUtils.isEmpty(req.getPhoneNumber())) {
					if (anchor != null) {
						anchor.setPhoneNum(req.getPhoneNumber());
					}
					AppPrefs.setPhoneNum(req.getPhoneNumber());
				}

				if (req != null && req.getCountryCode() != null) {
					if (anchor != null)
						anchor.setCountryCode(req.getCountryCode());
					AppPrefs.setCountryCode(req.getCountryCode());
				}

				// Reason "1" posts an extra event with command id 5 and this result. Any other
				// non-null reason stops the countdown instead.
				if (req != null && req.getReason() != null) {
					if (req.getReason().equalsIgnoreCase("1")) {
						AuthMgrEvent authMgrEvent = new AuthMgrEvent();
						authMgrEvent.setResult(resultCode);
						authMgrEvent.setCommandId(5);
						EventBus.getDefault().post(authMgrEvent);
					} else
						stopCountdown();
				}
			}
			// The data is the request's reason, so listeners can tell registration, check and bind
			// apart. It is null when the bundle had no request.
			event.setData(req != null ? req.getReason() : null);
		} else if (msg.what == 27) {
			// Command 27 is the push registration reply.
			reportPending = false;
			try {
				PushRegisterRequest req = (PushRegisterRequest) bd
						.getSerializable("req");
				PushRegisterResponse resp = (PushRegisterResponse) bd
						.getSerializable("resp");
				if (resultCode == 0 && resp != null) {
					TIKChatApp.getInstance().setLoginToken(resp.getMatchSwitch());
					// The interval arrives in seconds and is converted to milliseconds, for
					// example 30 becomes 30000. A value of 0 leaves the current interval
					// unchanged.
					if (resp.getInterval() != 0)
						NotificationHandler.setIntervalMillis(resp.getInterval() * 1000);
				}
			} catch (Exception ex) {
			}
		} else if (msg.what == 31) {
			// Command 31 is the logout reply.
			logoutPending = false;
			ConfigRequest req = (ConfigRequest) bd
					.getSerializable("req");
			ConfigResponse resp = (ConfigResponse) bd
					.getSerializable("resp");
			if (bd != null && req != null && resp != null) {
				if (resultCode == 0) {
					TIKChatApp.setRunningState(0);
					LogoutHelper.logoutAll();
				}
			}
		} else if (msg.what == 142) {
			// Command 142: a failure with a response puts the message in the event and stops the
			// countdown. A missing response also stops it. A success leaves it running.
			accountCheckPending = false;
			BlockUserResponse resp = (BlockUserResponse) bd
					.getSerializable("resp");
			if (resp != null) {
				if (resultCode != 0) {
					event.setInfo2(resp.getInfo());
					stopCountdown();
				}
			} else
				stopCountdown();

		} else if (msg.what == 143) {
			// Command 143 copies the server message into the event only on failure.
			bindStatusPending = false;
			BindStatusResponse resp = (BindStatusResponse) bd
					.getSerializable("resp");
			if (resp != null && resultCode != 0) {
				event.setInfo2(resp.getInfo());
			}
		} else if (msg.what == 141) {
			// Command 141 clears the email flag and copies the server message on failure.
			emailVerifyPending = false;
			FeedbackResponse resp = (FeedbackResponse) bd
					.getSerializable("resp");
			if (resp != null && resultCode != 0) {
				event.setInfo2(resp.getInfo());
			}
		} else if (msg.what == 195) {
			// Command 195: a non-empty country is stored, and all location fields, even empty
			// ones, are reported through requestLocation.
			GeolocationResponse resp = (GeolocationResponse) bd
					.getSerializable("resp");
			if (resp != null) {

				if (!StringUtils.isEmpty(resp.getCountry()))
					AppPrefs.setMLocation(resp.getCountry());
				requestLocation(resp.getCity(), resp.getCityLatLong(),
						resp.getCountry(), resp.getRegion(), resp.getUserIP());
			}
		}
		// The result code is 1 when the message had no bundle.
		event.setResult(resultCode);
		event.setCommandId(msg.what);
		EventBus.getDefault().post(event);
	}

	/**
	 * An empty URL does nothing. Otherwise the URL is kept in pendingHeadImgUrl and downloaded
	 * through FileDownloadManager with an AuthUploadCallback bound to this instance.
	 */
	private void uploadHeadImage(String url) {
		if (!StringUtils.isEmpty(url)) {
			pendingHeadImgUrl = url;
			FileDownloadManager.getInstance().startDownload(url, 0,
						new AuthUploadCallback(LogicAuth.this));
		}
	}

	/**
	 * The event posted for each reply. info is filled through setInfo2 or assigned directly, and
	 * response is set only by command 9.
	 */
	public static class AuthMgrEvent extends EventBase {
		public void setInfo2(String info) {
			this.info = info;
		}

		@SuppressWarnings("unchecked")
		public <T> T getTypedData() {
			return (T) data;
		}

		public String info;

		public String getInfo2() {
			return info;
		}

		public BaseResponse getResponse() {
			return response;
		}

		public void setResponse(BaseResponse response) {
			this.response = response;
		}

		public BaseResponse response;
		private Object data;

		public Object getData() {
			return data;
		}

		public void setData(Object data) {
			this.data = data;
		}

	}

	/**
	 * Clears only the sign-in and sign-up flags, so the next such call is sent. Every other
	 * pending flag keeps its value.
	 */
	public void release() {
		signInPending = thirdPartyLoginPending = false;
	}

}
