/*
 * Collects a new account's avatar, nickname, age and gender, then signs the account up and signs
 * it in. Tapping the avatar opens a photo picker; the picked file is cropped square, a later
 * result with code 6709 uploads the crop, and the returned link becomes avatarUrl in
 * onFileUploadEvent. updateOkButtonState derives nickname and ageGroup from the text fields,
 * buttonOKOnClick validates them, and submitRegistration picks a sign-up call by loginType. On
 * sign-up success onAuthMgrEvent signs in the same way and chooses the next page, so the Intent
 * fields read in onCreate steer both steps.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.LogicFileUpload;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ApplyStepController;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.lorrarel.tik.util.PhotoPickerHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityRegister extends BaseActivity {

    RelativeLayout replaceLayout;

    TextView tvTitle;

    CheckBox checkBoxWoman;

    CheckBox checkBoxMan;

    Button buttonOK;

    CCCircleImageView ivUserHeader;

    EditText etNickName;

    EditText etAge;

    View layoutContainer;

    View llRule;

    TextView tvUpLoadTip;

    /**
     * Compared against "1", "7", "8" and "3" when choosing sign-up and sign-in calls; any other
     * value, null included, falls to the token-based calls.
     */
    String loginType;
    String countryCode;
    String phoneNumber;
    String password;
    String openId;
    String accessToken;
    String accountName;
    String authId;

    TextWatcher textWatcher = new RegisterTextWatcher(this);

    ApplyStepController pageHelper;
    /**
     * nickname and ageGroup are written only by updateOkButtonState, and avatarUrl only by
     * onFileUploadEvent.
     */
    String nickname;
    String avatarUrl;
    String ageGroup;

    /**
     * Stays null until a gender box is clicked, which blocks submission in buttonOKOnClick.
     */
    String gender = null;
    /**
     * Path of the cropped file last sent for upload; onFileUploadEvent matches upload results
     * against it.
     */
    String uploadPath;
    String[] photoPaths = new String[2];

    String extraAuthInfo;

    public void tvRuleOnClick() {
        PageRouter.openWeb(ServerUrls.registerRuleUrl);
    }

    /**
     * A positive resource ID sets that text, while zero or a negative value clears the tip; the
     * null check covers a tip view that isn't bound.
     */
    private void showUploadTip(int tipResId) {
        if (tvUpLoadTip != null) {
            if (tipResId > 0)
                tvUpLoadTip.setText(tipResId);
            else
                tvUpLoadTip.setText("");
        }
    }

    /**
     * Opens the main matches page and closes this screen; nothing here signs out.
     */
    private void logoutAndFinish() {
        PageRouter.openMainMatches();
        finish();
    }

    /**
     * Only the "1" branch uses the countryCode and phoneNumber parameters; the other branches read
     * accountName, accessToken, authId, openId or extraAuthInfo from fields. buttonOKOnClick calls
     * this after validation, so an override changes what the confirm button submits.
     */
    protected void submitRegistration(String countryCode, String phoneNumber, String nickname, String password,
            String avatarUrl, String gender, String ageGroup) {
        if ("1".equals(loginType)) {
            LogicAuth.getInstance().signUpByPhone(countryCode, phoneNumber, nickname, password, avatarUrl, gender, ageGroup);
        } else if ("7".equals(loginType)) {
            LogicAuth.getInstance().signUpByAccountName(accountName, password, nickname, avatarUrl, gender, ageGroup);
        } else if ("8".equals(loginType)) {
            LogicAuth.getInstance().signUpByAccessToken(accountName, accessToken, nickname, avatarUrl, gender, ageGroup, false);
        } else if ("3".equals(loginType)) {
            LogicAuth.getInstance().signUpByAuthId(authId, accessToken, nickname, avatarUrl, gender, ageGroup, false);
        } else {
            LogicAuth.getInstance().signUpByAuthToken(nickname, avatarUrl, gender, ageGroup, openId, accessToken, extraAuthInfo);
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: uploaded avatar,
     * nickname, gender, then age. The age parsed here decides pass or fail: "17" or "abc" (parsed
     * as -1) shows the age toast, "25" passes, and 120 is rejected. The ageGroup sent is the value
     * updateOkButtonState computed last, not one derived from this parse.
     */
    public void buttonOKOnClick() {
        String age = etAge.getText().toString();
        int iAge = -1;
        try {
            iAge = Integer.valueOf(age);
        } catch (Exception e) {
        }

        // Both the local crop path and the uploaded avatarUrl, filled in by onFileUploadEvent,
        // must be present.
        if (StringUtils.isEmpty(uploadPath) || StringUtils.isEmpty(avatarUrl)) {
            ToastUtils.showShortRes(R.string.gms_headurl_not_upload);
            return;
        }
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showShortRes(R.string.gms_nickname_not_set);
            return;
        }
        if (StringUtils.isEmpty(gender)) {
            ToastUtils.showShortRes(R.string.gms_gender_not_set);
            return;
        }
        if (iAge >= 18 && iAge < 120) {
            submitRegistration(countryCode, phoneNumber, nickname, password, avatarUrl, gender, ageGroup);
        } else {
            ToastUtils.showShortRes(R.string.gms_agegroup_not_set);
            return;
        }
    }

    public void checkBoxManOnClick() {
        checkBoxMan.setChecked(true);
        checkBoxWoman.setChecked(false);
        gender = "1";// 性别 1 男 0 女
    }

    public void checkBoxWomanManOnClick() {
        checkBoxMan.setChecked(false);
        checkBoxWoman.setChecked(true);
        gender = "0";// 性别 1 男 0 女
    }

    private String pendingAction;
    private String cropOutputPath;

    /**
     * Records which control asked for the photo so onActivityResult knows what to do with the
     * picked file.
     */
    public void ivUserHeaderOnClick() {
        pendingAction = "ivUserHeaderOnClick";
        PhotoPickerHelper.pickPhoto(this, false, false, false);
    }

    /**
     * The 233 branch reads the picked photo list and starts a crop into cropOutputPath; the 6709
     * branch uploads whatever cropOutputPath holds, so it depends on the 233 branch having run in
     * this instance.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 233: {
                // Picks are ignored without a pendingAction; only ivUserHeaderOnClick sets it and
                // nothing clears it, so later picks reuse it. Only the first selected path is
                // used.
                if (resultCode == RESULT_OK && data != null && pendingAction != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (ListUtils.isEmpty(photos) || StringUtils.isEmpty(photos.get(0))) {
                        break;
                    }
                    String action = pendingAction;

                    switch (action) {
                        case "ivUserHeaderOnClick": {
                            // The timestamp gives each crop a new file name, so a late upload
                            // result for an earlier crop no longer matches uploadPath.
                            cropOutputPath = FileStore.getFilePath(21, "temp" + System.currentTimeMillis());

                            Uri newSrcUri = Uri.parse("file://" + photos.get(0));
                            Uri newDstUri = Uri.parse("file://" + cropOutputPath);
                            Crop crop = Crop.of(newSrcUri, newDstUri);
                            crop.asSquare(); // 1比1
                            crop.start(this);
                        }
                        break;
                    }
                }
            }
            break;
            case 6709: {
                if (resultCode == RESULT_OK) {
                    // uploadPath takes the crop target so onFileUploadEvent can recognise this
                    // file's result; the preview shows the local file until the remote link
                    // arrives.
                    uploadPath = cropOutputPath;
                    LogicFileUpload.getInstance().uploadFile((byte) 1, uploadPath);
                    GlideUtils.getInstance().displayLocalFile(ivUserHeader, uploadPath);
                    showUploadTip(R.string.file_upload_ing);
                    ToastUtils.showShortRes(R.string.file_upload_ing);
                }
            }
            break;
        }
    }

    /**
     * Reacts only to command 4. A non-zero result shows info2 as a long toast when it's present
     * and keeps the screen open; a zero result signs in with the call matching loginType, then
     * picks the next page.
     */
    @Subscribe
    public void onAuthMgrEvent(LogicAuth.AuthMgrEvent event) {
        if (event.getCommandId() == 4) {
            if (event.getResult() != 0) {
                if (!StringUtils.isEmpty(event.getInfo2())) {
                    ToastUtils.showLong(event.getInfo2());
                }
            } else {
                if ("1".equals(loginType)) {
                    LogicAuth.getInstance().signInByPhoneCode(countryCode, phoneNumber, true, true, "1");
                } else if ("7".equals(loginType)) {
                    LogicAuth.getInstance().signInByAccountName(accountName, password, false, false);
                } else if ("8".equals(loginType)) {
                    LogicAuth.getInstance().signInByAccessToken(accountName, accessToken, true, true);
                } else if ("3".equals(loginType)) {
                    LogicAuth.getInstance().signInByAuthId(authId, accessToken, true, true);
                } else {
                    LogicAuth.getInstance().signInByAuthToken(openId, accessToken, true, true);
                }
                // loginType "6" signed up and signs in through the token branch, and only it
                // checks the returned AnchorProfile; when the phone status is OK, the
                // profile-flags page opens with the mobile_num key and the gender flag, skipping
                // the pages below.
                if (event.getData() != null && "6".equals(loginType)) {
                    AnchorProfile anchorProfile = (AnchorProfile) event.getData();
                    if (anchorProfile != null && anchorProfile.isPhoneStatusOk()) {
                        PageRouter.openModifyVideoProfileFlags("mobile_num", gender.equals("0"), false);
                        finish();
                        return;
                    }
                }
                // Otherwise gender "0" goes to host login and any other value to the main matches
                // page.
                if (gender.equals("0")) {
                    PageRouter.openAuthHostLogin();
                    finish();
                } else {
                    logoutAndFinish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageHelper = new ApplyStepController(this, layoutContainer);
        pageHelper.start();

        // Nothing in this class disables the button; updateOkButtonState and command 92 only
        // enable it.
        buttonOK.setEnabled(true);

        // With no extras, bundle is null and the first getString throws, so the catch leaves every
        // field null, loginType included; the "7" default applies only when extras exist but lack
        // the key.
        Bundle bundle = getIntent().getExtras();
        try {
            this.loginType = bundle.getString("loginType", "7");
            this.countryCode = bundle.getString("countryCode");
            this.phoneNumber = bundle.getString("phoneNumber");
            this.password = bundle.getString("password");
            this.openId = bundle.getString("openId");
            this.accessToken = bundle.getString("accessToken");
            this.accountName = bundle.getString("accountName");
            this.authId = bundle.getString("authId");
        } catch (Exception ex) {
        }

        // 手机登录
        if ("1".equals(loginType)) {
            // For loginType "1" the screen closes unless countryCode, phoneNumber and password all
            // arrived, since the phone sign-up and sign-in calls use them.
            if (StringUtils.isEmpty(this.countryCode) || StringUtils.isEmpty(this.phoneNumber) || StringUtils.isEmpty(this.password)) {
                finish();
                return;
            }
        }

        checkBoxWoman.setOnCheckedChangeListener(new RegisterCheckedListener(this));
        etNickName.addTextChangedListener(textWatcher);
        etAge.addTextChangedListener(textWatcher);

        tvTitle.setVisibility(View.GONE);
        llRule.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageHelper != null) {
            pageHelper.release();
        }
        // Listeners come off both fields before the watcher is nulled; the null check keeps a
        // repeated call from touching them again.
        if (textWatcher != null) {
            etNickName.removeTextChangedListener(textWatcher);
            etAge.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
        // the share helper exists on the Google channel only
        if (LogicShareMgr.getInstance().getDelegate() != null)
            LogicShareMgr.getInstance().getDelegate().release();
    }

    /**
     * Success needs both info and link to be non-empty; the success tip and toast show for any
     * such event, but avatarUrl changes only when info equals the current uploadPath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadEvent(LogicFileUpload.FileUploadEvent event) {
        if (event != null && !StringUtils.isEmpty(event.getInfo()) && !StringUtils.isEmpty(event.getLink())) {
            ULog.logSimple("onFileUploadEvent getProgress:" + event.getResultCode());
            showUploadTip(R.string.file_upload_succ);
            ToastUtils.showShortRes(R.string.file_upload_succ);
            if (event.getInfo().equals(uploadPath)) {
                avatarUrl = event.getLink();
                GlideUtils.getInstance().displayImage(ivUserHeader, avatarUrl);
                updateOkButtonState();
            }
        } else {
            ToastUtils.showShortRes(R.string.file_upload_failed);
            showUploadTip(R.string.default_error_str);
        }
    }

    /**
     * Command 92 enables the button only when it carries data, command 93 closes the screen, and
     * other commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        if (event != null && event.getCommandId() >= 0) {
            switch (event.getCommandId()) {
                case 92: {
                    if (event.getData() == null) {
                        return;
                    }
                    buttonOK.setEnabled(true);
                }
                break;
                case 93: {
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Normalizes the nickname and computes ageGroup. Any early return leaves the button as it was,
     * and this method never disables it. Non-numeric age text passes -1 to formatYearsAgo.
     */
    public void updateOkButtonState() {
        String userName = etNickName.getText().toString();
        if (!StringUtils.isEmpty(userName)) {
            this.nickname = StringUtils.normalize(userName);
        } else {
            this.nickname = null;
        }
        // A name that normalizes to an empty string also stops here, leaving nickname as whatever
        // normalize returned.
        if (StringUtils.isEmpty(this.nickname)) {
            return;
        }

        String age = etAge.getText().toString();

        if (StringUtils.isEmpty(age)) {
            return;
        }

        int iAge = -1;
        try {
            iAge = Integer.valueOf(age);
        } catch (Exception e) {
        }

        // Type "1" also needs the phone fields and a cropped upload path; other types need only
        // nickname and age text.
        if ("1".equals(loginType)) {
            if (StringUtils.isEmpty(this.countryCode) || StringUtils.isEmpty(this.phoneNumber) || StringUtils.isEmpty(this.password)
                    || StringUtils.isEmpty(this.uploadPath)) {
                return;
            }
        }

        // ageGroup is refreshed only after every check above passes, so the previous value remains
        // when one fails.
        this.ageGroup = TimeUtils.formatYearsAgo(iAge);

        buttonOK.setEnabled(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
