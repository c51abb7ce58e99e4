/*
 * Lets the signed-in user change one profile field, chosen by the "type" intent extra as nickname,
 * age or mobile number, and reacts to the results that the logic managers post on the event bus.
 * onCreate reads the extras and then either fills the form from the current profile through
 * showModifyField or asks for a profile refresh, whose success event calls showModifyField later.
 * The save button validates the input and hands it to the user-info or auth manager. The activity
 * closes, and may route onward, only when the matching success event arrives. countryCode is
 * shared by the verify-code and bind requests, and a result from the country code page can replace
 * it.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.lorrarel.tik.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoUserProfileModifyActivity extends BaseActivity {
    // /////////////////////////////////////////
    // Override BaseActivity Function
    // /////////////////////////////////////////
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_user_profile_modify;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    // /////////////////////////////////////////
    // Bind View from xml
    // /////////////////////////////////////////
    LinearLayout layoutOldMobileNumber;
    TextView tvMobileNumber;
    TextView tvCountryCode;
    EditText etModifyMobileNumber;
    EditText etModifyMobileNumberVerifyCode;
    View layoutModifyAge;
    EditText etModifyAge;
    View layoutModifyNickName;
    EditText etModifyNickName;
    /**
     * Typed as TextView but acts as the save or confirm button; showModifyField sets its label for
     * each field.
     */
    TextView buttonNext;

    Button btnVerifyCode;

    TextView tvTitle;
    ImageButton btnRight;
    TextView tvRight;
    ImageButton btnBack;
    View layoutModifyMobileNumber;

    // /////////////////////////////////////////
    // Member Variable
    // /////////////////////////////////////////
    public String modifyType; // 修改字段类型：nickname/age/mobile_num
    /**
     * Both phone requests use this value. It starts as "86", showModifyField replaces it with the
     * profile's code, and onActivityResult replaces it with the picked code.
     */
    private String countryCode = "86";
    /**
     * Once a country code result sets this, later showModifyField calls no longer put the
     * profile's code back.
     */
    private boolean countryCodeChosen;

    /**
     * Set from the "isLogin" extra: "1" sets this flag, "2" sets isLoginTypeTwo, and any other
     * value leaves both false. These flags decide which page opens after a successful save.
     */
    private boolean isLoginTypeOne;
    private boolean isLoginTypeTwo;

    /**
     * True only when the "isFemale" extra equals "1"; it is read only on the type-two branch of
     * the auth success handler.
     */
    private boolean isFemale;

    // /////////////////////////////////////////
    // Private Function
    // /////////////////////////////////////////

    // 更新验证码
    private void updateVerifyCodeButton(int ticks) {
        // A positive tick count, e.g. 42, disables the button and shows "42"; zero or less
        // re-enables it with the send label.
        if (ticks > 0) {
            btnVerifyCode.setEnabled(false);
            btnVerifyCode.setTextColor(ResourceUtils.getColorById(R.color.text_normal));
            btnVerifyCode.setBackgroundResource(R.drawable.bg_verify_code_2);
            btnVerifyCode.setText(ticks + "");
        } else {
            btnVerifyCode.setEnabled(true);
            btnVerifyCode.setTextColor(ResourceUtils.getColorById(R.color.text_selected));
            btnVerifyCode.setBackgroundResource(R.drawable.bg_verify_code);
            btnVerifyCode.setText(R.string.send_code_label);
        }
    }


    private void notifyProfileChanged() {
        // Opens the main matches page; each caller finishes this activity right after.
        PageRouter.openMainMatches();
    }

    /**
     * Does nothing while the profile or modifyType is missing, so it can run again once a refresh
     * event arrives. Each call puts the profile's values back over whatever the user typed. An
     * unknown type matches no case and leaves the sections' visibility untouched.
     */
    private void showModifyField() {
        AnchorProfile userProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (userProfile != null && this.modifyType != null) {
            // countryCode takes the profile's value unless a code was chosen on the country code page.
            if (!countryCodeChosen) {
                countryCode = userProfile.getCountryCode();
            }
            switch (this.modifyType) {
                case "nickname":
                    this.tvTitle.setText(R.string.modify_title_email);
                    this.layoutModifyNickName.setVisibility(View.VISIBLE);
                    this.etModifyNickName.setText(userProfile.getNickName());
                    this.buttonNext.setText(R.string.btn_save_label);
                    break;
                case "age":
                    this.tvTitle.setText(R.string.modify_title_signature);
                    this.layoutModifyAge.setVisibility(View.VISIBLE);
                    this.etModifyAge.setText(userProfile.getAge() + "");
                    this.buttonNext.setText(R.string.btn_save_label);
                    break;
                case "mobile_num":
                    // In either login flow the old-number row is hidden and the button confirms;
                    // otherwise the current number is shown above the new-number input.
                    if (isLoginTypeTwo || isLoginTypeOne) {
                        this.tvTitle.setText(R.string.modify_title_name);
                        this.layoutOldMobileNumber.setVisibility(View.GONE);
                        this.buttonNext.setText(R.string.btn_confirm_label);
                    } else {
                        this.tvTitle.setText(R.string.modify_title_phone);
                        this.layoutOldMobileNumber.setVisibility(View.VISIBLE);
                        this.tvMobileNumber.setText(userProfile.getMobileNumber());
                        this.buttonNext.setText(R.string.btn_save_label);
                    }
                    this.layoutModifyMobileNumber.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    // /////////////////////////////////////////
    // 点击事件
    // /////////////////////////////////////////
    public void btnVerifyCodeOnClick() {
        String sNewMobileNumber = this.etModifyMobileNumber.getText().toString();
        // An empty number sends nothing. Otherwise the code request uses whichever countryCode is
        // current, so a country picked earlier is used.
        if (StringUtils.isEmpty(sNewMobileNumber)) {
            return;
        }

        LogicAuth.getInstance().requestPhoneNumBind(this.countryCode,
                sNewMobileNumber,
                LogicAuth.VERIFY_TYPE_BIND);
    }

    public void buttonNextOnClick() {
        ULog.logSimple("buttonNext");
        // Without a type there is no field to save.
        if (this.modifyType == null) {
            return;
        }
        // May be null; only the age branch needs it, and that branch checks it.
        AnchorProfile userProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        switch (this.modifyType) {
            case "nickname":
                String nickName = this.etModifyNickName.getText().toString();
                // Only non-empty text is sanitized, and the length rule runs on the sanitized
                // result: "A" fails, "Ab" passes, and a 16-character name fails.
                if (!StringUtils.isEmpty(nickName)) {
                    nickName = StringUtils.sanitize(nickName);
                }
                if (StringUtils.isEmpty(nickName) || nickName.length() < 2 || nickName.length() > 15) {
                    ToastUtils.showShortRes(R.string.profile_save_failed);
                    break;
                }

                //修改字段相关的逻辑
                LogicVGUserInfoMgr.getInstance().updateNickName(nickName);
                break;
            case "age":
                // Saving the age needs the user id, so nothing happens without a profile.
                if (userProfile == null) {
                    return;
                }
                String ageStr = this.etModifyAge.getText().toString();
                int age = 0;
                try {
                    age = Integer.parseInt(ageStr);
                } catch (Exception e) {
                    // non-numeric input leaves age at 0 and fails the range check
                }
                // Accepts 18 through 120 inclusive: "25" passes and "17" fails. Text such as
                // "abc", or a number too large for an int, fails to parse, so age stays 0 and also
                // fails.
                if (age < 18 || age > 120) {
                    ToastUtils.showShortRes(R.string.profile_saved);
                    break;
                }
                //修改字段相关的逻辑
                String mBirthday = TimeUtils.formatYearsAgo(age);
                LogicVGUserInfoMgr.getInstance().updateBirthday(mBirthday, userProfile.getUId());
                break;
            case "mobile_num":
                // The number and code are passed as typed, together with the current countryCode.
                String mobile_number = this.etModifyMobileNumber.getText().toString();
                String verify_code = this.etModifyMobileNumberVerifyCode.getText().toString();
                // binds the new number to the signed-in user with the code sent to it
                LogicAuth.getInstance().requestPhoneBind(mobile_number, countryCode, verify_code);
                break;
        }
    }

    public void tvCountryCodeOnClick(View v) {
        // The country code page opens only when the trimmed app channel is "google"; on any other
        // channel the tap does nothing and countryCode keeps the profile's value.
        boolean openProject = AppUtils.getChannel().trim().equals("google");

        if (openProject) {
            PageRouter.openCountryCode();
        }
    }

    public void onBack() {
        finish();
    }

    // /////////////////////////////////////////
    // Override Activity Function
    // /////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound by then.
        super.onCreate(savedInstanceState);

        this.tvRight.setVisibility(View.VISIBLE);
        this.btnRight.setVisibility(View.GONE);
        this.tvRight.setText(R.string.btn_skip_label);
        this.tvRight.setTextColor(getResources().getColor(R.color.text_selected));

        // Without a "type" extra there is nothing to edit, so the screen closes at once.
        if (this.getIntent() == null || this.getIntent().getExtras() == null || !this.getIntent().getExtras().containsKey("type")) {
            this.finish();
            return;
        }

        Bundle bundle = this.getIntent().getExtras();
        this.modifyType = bundle.getString("type");

        if (bundle.containsKey("isLogin")) {
            if ((bundle.getString("isLogin")).equals("1"))
                isLoginTypeOne = true;

            else if ((bundle.getString("isLogin")).equals("2"))
                isLoginTypeTwo = true;
        }

        if (bundle.containsKey("isFemale")) {
            isFemale = (bundle.getString("isFemale")).equals("1");
        }


        // A "type" extra that is present but empty also closes the screen.
        if (StringUtils.isEmpty(this.modifyType)) {
            this.finish();
            return;
        }
        AnchorProfile profile = LogicVideoGameMgr.getInstance().getCurrentUser();
        // With a profile already loaded, the form is filled now. Otherwise a refresh is requested,
        // and showModifyField runs later when command 81 or 94 reports result 0.
        if (profile != null) {
            showModifyField();
        } else {
            LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
        }


    }

    // /////////////////////////////////////////
    // Intent Handle
    // /////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results are read, so a cancelled pick leaves countryCode as it was.
        if (resultCode == RESULT_OK) {
            Bundle bundle;
            switch (requestCode) {
                // Request code 10001 carries the chosen country. Only its "code" extra is kept,
                // shown as "+" plus the code (e.g. "+44"), and the chosen flag is set.
                case 10001:
                    bundle = data.getExtras();
                    bundle.getString("country");
                    bundle.getString("short_name");
                    countryCode = bundle.getString("code");
                    countryCodeChosen = true;
                    this.tvCountryCode.setText("+" + countryCode);
                    break;
            }
        }
    }

    // /////////////////////////////////////////
    // EventBus Handle
    // /////////////////////////////////////////
    @Subscribe
    public void onRecvTick(LogicAuth.VerCodeTickEvent event) {
        updateVerifyCodeButton(event.getSeconds());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthMgrEvent(LogicAuth.AuthMgrEvent event) {
        // Null events and negative command ids are ignored.
        if (event == null || event.getCommandId() < 0) {
            return;
        }

        switch (event.getCommandId()) {
            // On command 9 with result 0, type two opens the host login page when isFemale is set
            // and main matches otherwise, and type one opens main matches. With neither flag the
            // screen just closes. Any other result keeps the screen open.
            case 9:
                if (event.getResult() == 0) {
                    if (isLoginTypeTwo) {
                        if (isFemale) {
                            PageRouter.openAuthHostLogin();
                        } else {
                            notifyProfileChanged();
                        }
                    } else if (isLoginTypeOne) {
                        notifyProfileChanged();
                    }
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        ULog.logSimple("onUserProfileMgrEvent");
        if (event == null || event.getCommandId() < 0) {
            return;
        }

        switch (event.getCommandId()) {
            // Result 0 for command 81 reruns showModifyField, which fills the form if the profile
            // is now present.
            case 81:
                if (event.getResult() == 0) {
                    showModifyField();
                }
                break;
            // Result 0 for command 20 closes the screen, first opening main matches only for login
            // type two.
            case 20:
                if (event.getResult() == 0) {
                    if (isLoginTypeTwo) {
                        notifyProfileChanged();
                    }
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        if (event == null || event.getCommandId() < 0) {
            return;
        }
        switch (event.getCommandId()) {
            // Result 0 for command 94 also reruns showModifyField.
            case 94:
                if (event.getResult() == 0) {
                    showModifyField();
                }
                break;
        }
    }
}
