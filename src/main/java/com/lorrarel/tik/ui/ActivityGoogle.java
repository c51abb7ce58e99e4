/*
 * Sign-in screen offering Google, Facebook and email routes. The social buttons check the region
 * and tap count and the terms checkbox, then call LogicShareMgr.authorize; the result returns as a
 * ShareResultEvent in onSocialLogin, which stores the credentials and calls a LogicAuth sign-in.
 * LogicAuth replies arrive as AuthMgrEvent in onLogicCallBack, which either goes to the main
 * matches page or falls back to account creation or registration, using the stored credentials as
 * state shared between the two callbacks. onViewClicked switches the start, login and sign-up
 * panels, and verification-code countdown ticks relabel whichever code button is visible.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.social.SocialPlatform;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.LogicPushManager;
import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.logic.api.ProfileResponse;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.share.ShareProvider;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.video.PureVideoFragment;
import com.lorrarel.tik.ui.widget.AgreementText;
import com.lorrarel.tik.util.ApplyStepController;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityGoogle extends BaseActivity {

    LinearLayout startButtonsLayout;
    /**
     * Read by updateLoginButton to enable and highlight tvLoginGc or disable and dim it.
     */
    boolean loginEnabled = false;
    /**
     * Set on a successful command 8 reply: true when the returned string is null or empty.
     */
    boolean verifyEmpty = false;
    RelativeLayout rlEmailLogin;
    TextView tvSigninEmail;
    View rlSigninEmail;
    ViewGroup loginLayout;

    TextView tvTermsAndPrivacy;
    RelativeLayout replaceLayout;

    EditText etLoginEmail;
    EditText etLoginPassword;
    LinearLayout signupLayout;
    EditText etEmail;
    EditText etPassword;
    EditText etRepeatPassword;

    TextView tvErrorInfo;
    TextView tvLoginGc;
    TextView tvLogupGc;

    TextView btnForgetPasswrod;
    TextView btnLogin;
    TextView btnLoginBack;

    TextView btnSignupBack;
    TextView btnSignUp;
    Button btnGotoLogin;
    Button btnGotoSignUp;
    TextView tvAppName;
    ImageView icon;
    View layoutContainer;

    PureVideoFragment videoFragment;

    CheckBox cbTermsAndPrivacy;

    /**
     * Incremented by onClickicon; every sign-in entry point refuses while AppUtils.isInChina()
     * holds and this count is below 100.
     */
    private int iconClickCount = 0;

    boolean signupFlag;
    private boolean loginFlag;
    boolean signupEnabled;

    /**
     * Started in onCreate and released in onDestroy.
     */
    ApplyStepController authHelper;
    /**
     * Set only from a successful Google result with a non-blank email and token, and cleared
     * before each new Google authorize, so commands 3 and 4 never act on a previous attempt's
     * pair.
     */
    private String googleEmail;
    private String googleToken;
    /**
     * The Facebook counterpart of the Google pair, set in onSocialLogin and cleared in
     * onFacebookLogin.
     */
    private String facebookExtend;
    private String facebookId;
    /**
     * Overwritten by every social result, even one rejected for blank credentials; used when
     * command 3 creates an account.
     */
    private String nickName;
    private String pictureUrl;
    /**
     * Captured from the sign-up or login form and passed to PageRouter.openRegisterByAccount in
     * several auth branches.
     */
    String pendingEmail;
    String pendingPassword;

    /**
     * Returns true and starts a fade-out when the email-login panel is visible, so the first back
     * press closes that panel instead of the activity.
     */
    private boolean hideEmailLoginIfVisible() {
        if (rlEmailLogin.getVisibility() == View.VISIBLE) {
            Animation animHide = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            animHide.setAnimationListener(new GoogleLoginAnimationListener(this));
            rlEmailLogin.startAnimation(animHide);
            return true;
        }
        return false;
    }

    /**
     * Runs VideoFragmentLoader through CallbackScheduler after a 10 ms delay; no countdown starts
     * here.
     */
    private void startVerifyCountdown() {
        CallbackScheduler.runDelayed(10L, new VideoFragmentLoader(this));
    }

    /**
     * Resets the sign-up and login flags and empties all five inputs; only the login-back path
     * calls it.
     */
    private void clearInputs() {
        signupEnabled = false;
        signupFlag = false;
        loginFlag = false;
        etEmail.setText("");
        etPassword.setText("");
        etRepeatPassword.setText("");
        etLoginEmail.setText("");
        etLoginPassword.setText("");
    }

    /**
     * Enabled means clickable with the highlight colour; disabled means the normal colour.
     */
    final void updateLoginButton() {
        if (loginEnabled) {
            tvLoginGc.setEnabled(true);
            tvLoginGc.setTextColor(getResources().getColor(R.color.text_highlight));
            return;
        }
        tvLoginGc.setEnabled(false);
        tvLoginGc.setTextColor(getResources().getColor(R.color.text_normal));
    }

    final void updateSignupButton() {
        if (signupEnabled) {
            tvLogupGc.setEnabled(true);
            tvLogupGc.setTextColor(getResources().getColor(R.color.text_highlight));
            return;
        }
        tvLogupGc.setEnabled(false);
        tvLogupGc.setTextColor(getResources().getColor(R.color.text_normal));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * When Play services is not SUCCESS, it shows Google's resolution dialog with request code 0,
     * but onCreate carries on regardless.
     */
    private void checkPlayServices() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, status, 0).show();
        }
    }

    /**
     * A one-entry map from "device_Id" to the app session id, attached to every analytics event on
     * this screen.
     */
    private Map<String, String> buildDeviceParams() {
        Map<String, String> map = new HashMap<>();
        String identifier = TIKChatApp.getInstance().getSessionId();
        map.put("device_Id", identifier);

        return map;
    }

    /**
     * A blank or malformed trimmed email returns silently. Type "1" marks a login check, and only
     * this path starts the LogicAuth countdown, whose ticks come back through onRecvTick.
     */
    private void sendLoginCode() {
        String account = etLoginEmail.getText().toString().trim();
        if (StringUtils.isEmpty(account) || !StringUtils.isEmail(account)) return;
        String type = "1";
        LogicAuth.getInstance().checkAccountName(account, type);
        LogicAuth.getInstance().startCountdown();
    }

    private void sendSignupCode() {
        String account = etEmail.getText().toString().trim();
        if (StringUtils.isEmpty(account) || !StringUtils.isEmail(account)) return;
        // Type "0" marks a sign-up check; no countdown is started here.
        String type = "0";
        LogicAuth.getInstance().checkAccountName(account, type);
    }

    @Override
    public void onBackPressed() {
        if (!hideEmailLoginIfVisible()) {
            super.onBackPressed();
        }
    }

    public void onClickicon() {
        iconClickCount++;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: etLoginEmail, etEmail, etPassword, etRepeatPassword, rlSigninEmail and
        // tvTermsAndPrivacy are used below, so they must be non-null once super.onCreate returns.
        super.onCreate(savedInstanceState);
        checkPlayServices();
        authHelper = new ApplyStepController(this, layoutContainer);
        authHelper.start();
        startVerifyCountdown();
        etLoginEmail.addTextChangedListener(new GoogleLoginEmailWatcher(this));

        etEmail.addTextChangedListener(new GoogleEmailWatcher(this));
        etPassword.addTextChangedListener(new PasswordWatcher(this));
        etRepeatPassword.addTextChangedListener(new RepeatPasswordWatcher(this));
        rlSigninEmail.setVisibility(View.VISIBLE);
        // Passes the full terms sentence, the two link phrases and the highlight colour, so the
        // phrases can be styled within the sentence.
        AgreementText.linkifyText(tvTermsAndPrivacy, getString(R.string.terms_privacy_sentence), getString(R.string.terms_link_text), getString(R.string.privacy_link_text), ResourceUtils.getColorById(R.color.text_highlight));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authHelper != null) {
            authHelper.release();
        }
    }


    public void onFacebookLogin() {

        // Both this gate and the terms check show a toast and return before any state changes.
        if (AppUtils.isInChina() && iconClickCount < 100) {
            ToastUtils.showShortRes(R.string.email_login_failed);
            return;
        }
        if (!cbTermsAndPrivacy.isChecked()) {
            ToastUtils.showShortRes(R.string.login_failed);
            return;
        }
        // Clearing the old pair stops a failed or cancelled attempt from reusing the previous
        // Facebook credentials. The progress dialog opened next is dismissed in onSocialLogin or
        // on command 3.
        facebookId = null;
        facebookExtend = null;
        showProcessDialogNoMsg();
        LogicShareMgr.getInstance().authorize(this, SocialPlatform.FACEBOOK);
        AnalyticsMgr.getInstance().logEvent(this, "Click_Facebook_Button", buildDeviceParams());
    }

    public void onGooleLogin() {
        if (AppUtils.isInChina() && iconClickCount < 100) {
            ToastUtils.showShortRes(R.string.email_login_failed);
            return;
        }
        if (!cbTermsAndPrivacy.isChecked()) {
            ToastUtils.showShortRes(R.string.login_failed);
            return;
        }
        // Same reset as the Facebook path, for the Google pair.
        googleEmail = null;
        googleToken = null;
        showProcessDialogNoMsg();
        LogicShareMgr.getInstance().authorize(this, SocialPlatform.GOOGLE);
        AnalyticsMgr.getInstance().logEvent(this, "Click_Google_Button", buildDeviceParams());

    }

    @Subscribe
    public void onLogicCallBack(final LogicAuth.AuthMgrEvent authEvent) {
        switch (authEvent.getCommandId()) {
            case 140:
                // On success the data is read as a Boolean: false means the account is free, so
                // the sign-up panel hides and registration opens; true shows a toast.
                if (authEvent.getResult() == 0) {
                    boolean isExist = (Boolean) authEvent.getData();
                    if (!isExist) {
                        signupLayout.setVisibility(View.GONE);
                        PageRouter.openRegisterByAccount(pendingEmail, pendingPassword);
                        break;
                    } else {
                        ToastUtils.showLong(getString(R.string.google_login_failed));
                        break;
                    }
                }
                break;
            case 141:
                // A failure shows info2 only when it is non-empty; success opens registration with
                // the pending credentials.
                if (authEvent.getResult() != 0) {
                    if (!StringUtils.isEmpty(authEvent.getInfo2())) {
                        ToastUtils.showLong(authEvent.getInfo2());
                        break;
                    }
                } else {
                    PageRouter.openRegisterByAccount(pendingEmail, pendingPassword);
                    break;
                }
                break;
            case 142:
                // Only failures act here, by showing a non-empty info2.
                if (authEvent.getResult() != 0) {
                    if (!StringUtils.isEmpty(authEvent.getInfo2())) {
                        ToastUtils.showLong(authEvent.getInfo2());
                        break;
                    }
                } else {
                    break;
                }
                break;
            case 3:
                // The dialog is dismissed on any command 3 reply. A profile whose uid is empty or
                // "0" has no account yet, so a new one is created from the Google triple first,
                // else the Facebook triple, else registration opens; any other uid goes straight
                // to the main page.
                dismissProcessDialog();
                if (authEvent.getResult() == 0) {
                    AnchorProfile myProfile = (AnchorProfile) authEvent.getData();
                    if (myProfile != null) {
                        String userId = myProfile.getUId();
                        if (StringUtils.isEmpty(userId) || "0".equals(userId)) {
                            if (!StringUtils.isBlank(googleEmail) && !StringUtils.isBlank(googleToken) && !StringUtils.isBlank(nickName)) {
                                // formatYearsAgo(0) gives today's date.
                                String before = TimeUtils.formatYearsAgo(0);
                                LogicAuth.getInstance().loginWithPhoneCode(googleEmail, googleToken, nickName, pictureUrl, before);
                                break;
                            } else if (!StringUtils.isBlank(facebookExtend) && !StringUtils.isBlank(facebookId) && !StringUtils.isBlank(nickName)) {
                                String before2 = TimeUtils.formatYearsAgo(0);
                                LogicAuth.getInstance().loginWithAuthCode(facebookExtend, facebookId, nickName, pictureUrl, before2);
                                break;
                            } else {
                                PageRouter.openRegisterByAccount(pendingEmail, pendingPassword);
                                break;
                            }
                        } else {
                            finishAfterGameJoin(myProfile);
                            break;
                        }
                    }
                }
                break;
            case 4:
                if (authEvent.getResult() == 0) {
                    // On success it signs in again with whichever stored pair is complete, Google
                    // first, and then leaves at once without waiting for that reply.
                    if (!StringUtils.isBlank(googleEmail) && !StringUtils.isBlank(googleToken)) {
                        LogicAuth.getInstance().signInByAccessToken(googleEmail, googleToken, true, true);
                    } else if (!StringUtils.isBlank(facebookExtend) && !StringUtils.isBlank(facebookId)) {
                        LogicAuth.getInstance().signInByAuthId(facebookExtend, facebookId, true, true);
                    }
                    finishAfterGameJoin(null);
                    break;
                }
                break;
            case 8:
                if (authEvent.getResult() != 0) {
                    if (!StringUtils.isEmpty(authEvent.getInfo2())) {
                        ToastUtils.showLong(authEvent.getInfo2());
                        break;
                    }
                } else {
                    // getTypedData is read only when getData is non-null, so null data counts as
                    // empty.
                    String info = authEvent.getData() != null ? (String) authEvent.getTypedData() : null;
                    verifyEmpty = StringUtils.isEmpty(info);
                    break;
                }
                break;
            case 9:
                // Failure shows a non-empty info2; success only checks whether the response is a
                // ProfileResponse.
                if (authEvent.getResult() != 0) {
                    if (!StringUtils.isEmpty(authEvent.getInfo2())) {
                        ToastUtils.showLong(authEvent.getInfo2());
                        break;
                    }
                } else {
                    boolean authLogin = authEvent.getResponse() instanceof ProfileResponse;
                    break;
                }
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(LogicPushManager.PushManagerEvent msg) {
        String data;
        // "hwms_forbid" and "hwms_upload" pick their strings; any other info still shows the hint
        // dialog, with empty text.
        switch (msg.getInfo()) {
            case "hwms_forbid":
                data = getString(R.string.share_text);
                break;
            case "hwms_upload":
                data = getString(R.string.share_subject);
                break;
            default:
                data = "";
                break;
        }
        DialogFactory.showHint(this, data, new GoogleDialogListener(this));
    }

    @Subscribe
    public void onRecvTick(LogicAuth.VerCodeTickEvent event) {
        updateVerifyCountdown(event.getSeconds(), event.getLabel());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onSigninEmail() {

        // Same region and terms checks as the social buttons, then the email-code screen opens.
        if (AppUtils.isInChina() && iconClickCount < 100) {
            ToastUtils.showShortRes(R.string.email_login_failed);
            return;
        }
        if (!cbTermsAndPrivacy.isChecked()) {
            ToastUtils.showShortRes(R.string.login_failed);
            return;
        }

        Intent mintent = new Intent(this, ActivitySendEmailCode.class);
        startActivity(mintent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocialLogin(ShareProvider.ShareResultEvent eventResult) {
        // Only result code 0 is processed; failures and missing extras fall through to dismissing
        // the dialog.
        if (eventResult != null && eventResult.getResultCode() == 0) {
            switch (eventResult.getPlatform()) {
                case GOOGLE:
                    if (eventResult.getExtras() != null) {
                        String email = (String) eventResult.getExtras().get("email");
                        String token = (String) eventResult.getExtras().get("token");
                        nickName = (String) eventResult.getExtras().get("nick_name");
                        pictureUrl = (String) eventResult.getExtras().get("picture");
                        // Nickname and picture are stored before this check, so a rejected result
                        // still replaces them.
                        if (StringUtils.isBlank(email) || StringUtils.isBlank(token)) break;
                        googleEmail = email;
                        googleToken = token;
                        LogicAuth.getInstance().signInByAccessToken(email, token, true, true);
                        // Returning skips the dismiss below, so the dialog stays up until command
                        // 3 dismisses it.
                        return;
                    }
                    break;
                case FACEBOOK:
                    if (eventResult.getExtras() != null) {
                        String number = (String) eventResult.getExtras().get("param_val");
                        String field = (String) eventResult.getExtras().get("param_val_extend");
                        nickName = (String) eventResult.getExtras().get("nick_name");
                        pictureUrl = (String) eventResult.getExtras().get("picture");
                        if (StringUtils.isBlank(number) || StringUtils.isBlank(field)) break;
                        facebookExtend = field;
                        facebookId = number;
                        LogicAuth.getInstance().signInByAuthId(field, number, true, true);
                        // Unlike the Google path this breaks, so the dialog is dismissed right
                        // after the sign-in request is sent.
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        dismissProcessDialog();
    }

    public void onViewClicked(View view) {
        // Each panel button shows one of the start, login or sign-up layouts and hides the other
        // two.
        switch (view.getId()) {
            case R.id.btnGotoLogin:
                signupLayout.setVisibility(View.GONE);
                startButtonsLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnGotoSignUp:
                signupLayout.setVisibility(View.VISIBLE);
                startButtonsLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.GONE);
                break;
            case R.id.tvLoginGc:
                sendLoginCode();
                break;

            case R.id.tvLogupGc:
                sendSignupCode();
                break;
            case R.id.btnForgetPasswrod:
                PageRouter.openFindPwdByEmail();
                break;
            case R.id.btnSignUp:
                pendingEmail = etEmail.getText().toString();
                // The repeated password becomes the sign-up password; it is sent with type "0" to
                // requestEmailVerify.
                pendingPassword = etRepeatPassword.getText().toString();

                // Only an empty email is rejected here, so "  " passes, whereas the login path
                // also rejects blank input.
                if (StringUtils.isEmpty(pendingEmail)) {
                    ToastUtils.showLong(getString(R.string.email_invalid));
                    return;
                }

                if (StringUtils.isEmpty(pendingPassword)) {
                    ToastUtils.showLong(getString(R.string.google_login_cancelled));
                    return;
                }

                LogicAuth.getInstance().requestEmailVerify(pendingEmail,pendingPassword,"0");
                break;
            case R.id.btnLogin_2:
                pendingEmail = etLoginEmail.getText().toString();
                pendingPassword = etLoginPassword.getText().toString();

                if (StringUtils.isEmpty(pendingEmail) || StringUtils.isBlank(pendingEmail)) {
                    ToastUtils.showLong(getString(R.string.email_invalid));
                    return;
                }

                if (StringUtils.isEmpty(pendingPassword)) {
                    ToastUtils.showLong(getString(R.string.google_login_cancelled));
                    return;
                }
                // The progress dialog is dismissed when the command 3 reply arrives.
                showProcessDialog();
                LogicAuth.getInstance().signInByAccountName(pendingEmail, pendingPassword, true, true);
                AnalyticsMgr.getInstance().logEvent(this, "Click_Email_Sign", buildDeviceParams());
                break;
            case R.id.btnLoginBack:
                signupLayout.setVisibility(View.GONE);
                startButtonsLayout.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);
                // Leaving login also clears every input and flag, stops the countdown and restores
                // the code button label.
                clearInputs();
                LogicAuth.getInstance().stopCountdown();
                tvLoginGc.setText(R.string.google_login_label);
                tvErrorInfo.setText("");
                break;
            case R.id.btnSignupBack:
                // Leaving sign-up stops the countdown and restores its label, but leaves the
                // inputs as they are.
                signupLayout.setVisibility(View.GONE);
                startButtonsLayout.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);

                tvErrorInfo.setText("");
                LogicAuth.getInstance().stopCountdown();
                tvLogupGc.setText(R.string.google_login_label);
                break;
            default:
                break;
        }

    }


    /**
     * The profile argument is not used; command 4 passes null.
     */
    private void finishAfterGameJoin(AnchorProfile myProfile) {
        PageRouter.openMainMatches();
        finish();
    }

    /**
     * 验证码逻辑
     *
     * @param seconds 秒数
     */
    private void updateVerifyCountdown(int seconds, final String label) {
        // The sign-up code button wins when the sign-up panel is visible, otherwise the login one
        // when the email panel is; if neither is visible the tick is dropped.
        TextView textView = null;
        if (signupLayout != null && signupLayout.getVisibility() == View.VISIBLE) {
            textView = tvLogupGc;
        } else if (rlEmailLogin != null && rlEmailLogin.getVisibility() == View.VISIBLE) {
            textView = tvLoginGc;
        }

        if (textView != null) {
            // Any positive count disables the button and shows the number, e.g. 45 shows "45";
            // zero or below restores the label and re-enables it in the highlight colour.
            if (seconds > 0) {
                textView.setEnabled(false);
                textView.setVisibility(View.VISIBLE);
                textView.setText(seconds + "");
                textView.setTextColor(getResources().getColor(R.color.text_normal));
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.google_login_label);
                textView.setEnabled(true);
                textView.setTextColor(getResources().getColor(R.color.text_highlight));
            }

        }
    }

    @Subscribe
    public void onRecvUserOprate(LogicUserOperate.UserOperateMgrEvent message) {
    }
}
