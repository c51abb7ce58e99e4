/*
 * Phone sign-in screen that chooses between verification-code and password entry from the server's
 * answer. onCreate starts an ApplyStepController on layoutContainer and pre-fills the saved phone
 * number. It also derives the country code from the device locale and shows either the phone
 * layout or layoutWeixin depending on whether the channel is "google". Auth results arrive as
 * AuthMgrEvent and are switched on command id. Command 8 decides which inputs appear. Command 9
 * decides between registering and signing in by code. Commands 3 and 4 route after sign-in.
 * Verification-code tick events drive the countdown on btnOK0.
 */
package com.lorrarel.tik.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.LogicPushManager;
import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.api.ProfileResponse;
import com.lorrarel.tik.logic.api.AccountInfo;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.video.PureVideoFragment;
import com.lorrarel.tik.util.ApplyStepController;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityStart extends BaseActivity {
    View layoutWeixin;

    TextView tvCountryCode;

    EditText etUsername;

    EditText etPassword;

    EditText etVerifyCode;

    Button btnOK0;

    Button btnOK1;

    Button btnFindPassword;

    LinearLayout layoutPhone;

    View layoutVerifyCode;

    View layoutPassword;

    View line0;

    View line1;

    View layoutContainer;

    RelativeLayout replaceLayout;

    PureVideoFragment videoFragment;

    ApplyStepController layoutHelper;

    TextWatcher textWatcher = new StartPasswordWatcher(this);

    /**
     * Set by command 8: true when the response data is empty, false when it is not.
     */
    boolean hasPassword = false;

    /**
     * Latest seconds value from the verification-code tick events.
     */
    int tickSeconds = 0;

    io.reactivex.Observable<Integer> countdownSubscription;

    /**
     * Default until onCreate replaces it with the locale lookup. A "code" picked from the country
     * list replaces it again in onActivityResult.
     */
    String countryCode = "86";

    /**
     * Same routing as the splash screen, but with false as the last argument. It always finishes;
     * a null profile always leads to main matches.
     */
    private void navigateAfterLogin(AnchorProfile profile) {
        if (profile == null || StringUtils.isNullOrEmpty(profile.getUId()) || !profile.isPhoneStatusOk()) {
            PageRouter.openMainMatches();
        } else {
            PageRouter.openModifyVideoProfileFlags("mobile_num", profile.getGender() == 0, false);
        }
        finish();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutHelper = new ApplyStepController(this, layoutContainer);
        layoutHelper.start();

        etUsername.addTextChangedListener(textWatcher);
        // A missing saved number becomes an empty field instead of null text.
        etUsername.setText(AppPrefs.getPhoneNum() != null ? AppPrefs.getPhoneNum() : "");

        // Schedules ShowVideoFragmentCallback through CallbackScheduler after 10 ms.
        startCountdown();

        // Returns "" when the locale matches no entry, in which case the label shows just "+".
        countryCode = getCountryCodeFromLocale(this);
        tvCountryCode.setText("+" + countryCode);
        ULog.logSimple(" this.countryCode  + =" + countryCode);
        // The channel string is trimmed and must equal "google" exactly; any other value shows
        // layoutWeixin instead.
        if (AppUtils.getChannel().trim().equals("google")) {
            layoutWeixin.setVisibility(View.GONE);
            layoutPhone.setVisibility(View.VISIBLE);
        } else {
            layoutWeixin.setVisibility(View.VISIBLE);
            layoutPhone.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (layoutHelper != null)
            layoutHelper.release();

        if (countdownSubscription != null) {
            countdownSubscription = null;
        }
    }

    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        switch (event.getCommandId()) {
            // The progress dialog is dismissed first on both success and failure. A failure shows
            // info2 as a toast only when it is non-empty.
            case 3:
                dismissProcessDialog();
                if (event.getResult() != 0) {
                    if (!StringUtils.isEmpty(event.getInfo2()))
                        ToastUtils.showLong(event.getInfo2());
                    return;
                }

                AnchorProfile profile = (AnchorProfile) event.getData();

                // A profile with no UId, or a UId of "0", together with sign type 6 goes to
                // open-id registration. The break skips navigateAfterLogin. Any other sign type
                // falls through to navigateAfterLogin.
                if (profile == null ||
                        StringUtils.isNullOrEmpty(profile.getUId()) ||
                        "0".equals(profile.getUId())) {

                    if (AppPrefs.getSignType() == 6) {
                        PageRouter.openRegisterWithOpenId(AppPrefs.getAuthId(), AppPrefs.getSnsToken());
                        finish();
                        break;
                    }
                }

                navigateAfterLogin(profile);

                break;

            // Success passes null, so navigateAfterLogin always opens main matches here.
            case 4:
                if (event.getResult() != 0) {
                    if (!StringUtils.isEmpty(event.getInfo2()))
                        ToastUtils.showLong(event.getInfo2());
                } else {
                    navigateAfterLogin(null);
                }

                break;

            // Only failures are reported; a success for command 7 does nothing on this screen.
            case 7: {
                if (event.getResult() != 0) {
                    if (!StringUtils.isEmpty(event.getInfo2())) {
                        ToastUtils.showLong(event.getInfo2());
                    }
                }
            } break;

            case 8: {

                if (event.getResult() != 0) {
                    if (!StringUtils.isEmpty(event.getInfo2()))
                        ToastUtils.showLong(event.getInfo2());
                } else {
                    // Empty or missing data shows both the code and password inputs and requests
                    // the default phone bind. With non-empty data, country "86" shows only the
                    // code input with the agree button and also requests the bind. Other countries
                    // show only the password input with find-password and hide layoutWeixin.
                    String hasPassword = event.getData() != null ? (String) event.getTypedData() : null;
                    if (StringUtils.isEmpty(hasPassword)) {
                        this.hasPassword = true;
                        layoutVerifyCode.setVisibility(View.VISIBLE);
                        layoutPassword.setVisibility(View.VISIBLE);

                        btnFindPassword.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        btnOK1.setVisibility(View.GONE);
                        LogicAuth.getInstance().requestPhoneBindDefault(countryCode, etUsername.getText().toString());
                    } else {
                        this.hasPassword = false;
                        if ("86".equals(countryCode)) {
                            layoutVerifyCode.setVisibility(View.VISIBLE);
                            layoutPassword.setVisibility(View.GONE);

                            btnFindPassword.setVisibility(View.GONE);
                            line1.setVisibility(View.VISIBLE);
                            btnOK1.setVisibility(View.VISIBLE);
                            btnOK1.setText(R.string.start_agree);
                            LogicAuth.getInstance().requestPhoneBindDefault(countryCode, etUsername.getText().toString());
                        } else {
                            layoutVerifyCode.setVisibility(View.GONE);
                            layoutPassword.setVisibility(View.VISIBLE);

                            btnFindPassword.setVisibility(View.VISIBLE);
                            line1.setVisibility(View.GONE);
                            btnOK1.setVisibility(View.GONE);
                            layoutWeixin.setVisibility(View.GONE);
                        }
                    }
                }
            } break;

            case 9:
                if (event.getResult() != 0) {
                    if (!StringUtils.isEmpty(event.getInfo2()))
                        ToastUtils.showLong(event.getInfo2());
                } else {
                    // Responses of any type other than ProfileResponse are ignored.
                    Object obj = event.getResponse();
                    if (obj instanceof ProfileResponse) {
                        ProfileResponse response = (ProfileResponse) obj;
                        handleLoginResponse(response);
                    }
                }

                break;


        }
    }

    @Subscribe
    public void onRecvUserOprate(LogicUserOperate.UserOperateMgrEvent event) {
	}

    @Subscribe
    public void onRecvTick(LogicAuth.VerCodeTickEvent event) {
        tickSeconds = event.getSeconds();
        updateVerifyCodeButton(event.getSeconds());
    }

    private void updateVerifyCodeButton(int second) {

		// getText().toString() is never null, so this is effectively "fewer than 6 characters
		// typed". Once 6 or more are entered, ticks no longer touch the button. For example, 42
		// seconds left shows "42" on a disabled button, and 0 restores start_next.
		if (TextUtils.isEmpty(getVerifyCodeText()) || getVerifyCodeText() != null && getVerifyCodeText().length() < 6) {
			if (second > 0) {
				btnOK0.setEnabled(false);
				btnOK0.setVisibility(View.VISIBLE);
				line0.setVisibility(View.VISIBLE);
				btnOK0.setText("" + second);
			} else {
				btnOK0.setVisibility(View.VISIBLE);
				line0.setVisibility(View.VISIBLE);
				btnOK0.setText(R.string.start_next);
				btnOK0.setEnabled(true);
			}
		}
	}

	private String getVerifyCodeText() {
		return etVerifyCode.getText().toString();
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(LogicPushManager.PushManagerEvent event) {
        String message;

        // Any other info value still shows the hint dialog, with an empty message.
        switch (event.getInfo()) {
            case "hwms_forbid":
                message = getString(R.string.share_text);
                break;

            case "hwms_upload":
                message = getString(R.string.share_subject);
                break;

            default:
                message = "";
                break;
        }

        DialogFactory.showHint(this, message, new StartDialogListener(this));
    }
    private void startCountdown() {
        CallbackScheduler.runDelayed(10L, new ShowVideoFragmentCallback(this));
    }

	/**
	 * Needs both a phone number and a code. A longer code is cut to its first 6 characters (the
	 * SMS code's length), e.g. "1234567" becomes "123456". A shorter code is sent as typed.
	 */
	private void sendVerifyCode() {

		if (etUsername.getText() == null
				|| StringUtils.isEmpty(etUsername.getText().toString())) {
			return;
		}

		if (etVerifyCode.getText() == null
				|| StringUtils.isEmpty(etVerifyCode.getText().toString()))
			return;

		String verifyCode = etVerifyCode.getText().toString();
		if (verifyCode.length() >= 6) {
			verifyCode = verifyCode.substring(0, 6);
		}

		LogicAuth.getInstance().checkVerifyCode(countryCode,etUsername.getText().toString(), verifyCode);
	}


    public void btnFindPasswordOnClick() {
        PageRouter.openFindPwd();
    }

    public void btnOK0OnClick(View view) {
        ULog.log("btnOK0OnClick");
        // Does nothing when the phone field is empty; otherwise the SMS request goes out with the
        // current country code.
        if (etUsername.getText() != null && !StringUtils.isEmpty(etUsername.getText().toString())) {
            LogicAuth.getInstance().requestSmsCode(countryCode, etUsername.getText().toString());
        }
    }

    public void btnOK2OnClick() {
        // The code layout being visible selects code verification. Otherwise the phone field's
        // text (held in a variable named email) and the typed password go to password sign-in
        // behind a progress dialog.
        if (layoutVerifyCode.getVisibility() == View.VISIBLE)
            verifyCode();
        else {
            showProcessDialog();
            String email = etUsername.getText().toString();
            String password = etPassword.getText().toString();

            LogicAuth.getInstance().signInByPhonePassword(countryCode, email, password, true, true);
        }
    }

    public void layoutWeixinOnClick(View v) {
        showProcessDialog();
    }


    public void tvCountryCodeOnClick(View v) {
        PageRouter.openCountryCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the "code" extra is used; it updates countryCode and its "+" label together.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("country");
            String countryShortName = bundle.getString("short_name");
            countryCode = bundle.getString("code");
            tvCountryCode.setText("+" + countryCode);
        }
    }

    public void verifyCode() {
        sendVerifyCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void handleLoginResponse(ProfileResponse response) {
        String phoneNo = etUsername.getText().toString();
        String passWord = etPassword.getText().toString();
        AccountInfo userObj = response.getData();
        // No account, or a uId of "0", opens phone registration with the typed number and password
        // and closes this screen. Otherwise code sign-in starts, and its result returns as an
        // AuthMgrEvent.
        if (userObj == null || StringUtils.isEmpty(userObj.getuId()) || "0".equals(userObj.getuId())) {
            ULog.log("signUp!!!!!");
            PageRouter.openRegisterByPhone(countryCode,phoneNo, passWord);
            finish();
        } else {

            showProcessDialog();
            LogicAuth.getInstance().signInByPhoneCode(countryCode,phoneNo, true, true, "1");
        }
    }
    public  String getCountryCodeFromLocale( Context context){
        String ssCountryID= Locale.getDefault().getCountry();
        ULog.logSimple("ssCountryID--->>>"+ssCountryID);
        // Each entry is split on commas. Field 1 is compared case-insensitively with the locale's
        // country, and field 0 of the first match is returned. For example, an entry "86,CN" with
        // locale country "CN" gives "86".
        String[] country0pts=context.getResources().getStringArray(R.array.country_codes);
        for (int i = 0; i <country0pts.length ; i++) {
            String[] country=country0pts[i].split(",");
            if (country[1].equalsIgnoreCase(ssCountryID)){
                return country[0];
            }
        }
        return "";

    }
}
