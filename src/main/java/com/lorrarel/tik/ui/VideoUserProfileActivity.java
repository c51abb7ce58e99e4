/*
 * Shows the current video-game user's profile (avatar, id, nickname, gender, age, phone,
 * signature) and starts edits for it. refreshUserInfo reads the user from LogicVideoGameMgr and
 * fills the views. It runs at create when a user is cached, on each resume, and when certain
 * EventBus events arrive. Text fields open a modify page or a dialog. The avatar goes through
 * pick, square crop, local display and upload, and then updateAvatar. uploadedPath is what links a
 * finished crop to its matching upload event.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.LogicFileUpload;
import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.PhotoPickerHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoUserProfileActivity extends BaseActivity {
    /**
     * These view fields are assigned by VideoUserProfileActivity_ViewBinding and set back to null
     * in its unbind.
     */
    CCCircleImageView ivHeader;
    TextView tvID;
    TextView tvNickName;
    TextView tvGender;
    TextView tvAge;
    TextView tvMobileNumber;
    TextView tvSignature;
    TextView tvTitle;
    TextView tvRight;
    ImageButton btnRight;
    ImageButton btnBack;
    RelativeLayout personalTagLayout;
    RelativeLayout rlVideo;
    RelativeLayout rlPersonalPage;

    /**
     * Cached user that guards the avatar, video and personal-page clicks and the onResume refresh.
     * It is set in onCreate and replaced on command id 81; while it is null those clicks do
     * nothing.
     */
    AnchorProfile currentUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_game_user_profile;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both right-side controls are hidden here, so the btnRight logout hint can't be tapped on
        // this screen unless something shows the button again.
        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        tvTitle.setText(R.string.video_game_user_profile_title);
        btnRight.setImageResource(R.drawable.btn_logout_selector);

        // Without a cached user nothing is drawn yet; the views are filled only after a later
        // event, such as command id 81, sets currentUser and refreshes.
        currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (currentUser != null) {
            refreshUserInfo();
        } else {
            LogicVideoGameMgr.getInstance().ensureCurrentUser();
        }
        // Sent in both branches; an answering UserOperateMgrEvent with command id 40 or 12
        // triggers refreshUserInfo in onRecvUserOprate.
        LogicUserOperate.getInstance().requestUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rank info is requested on every resume, not only at creation. The refresh reads the
        // manager again, so values changed on a modify page opened from here show on return.
        LogicVideoGameMgr.getInstance().requestRankInfo();
        if (currentUser != null) {
            refreshUserInfo();
        }
    }

    /**
     * Reads the profile from the manager rather than from currentUser, so it shows the manager's
     * latest data even if the cached field is older. With no user it returns without touching any
     * view.
     */
    private void refreshUserInfo() {
        AnchorProfile userProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (userProfile == null) {
            return;
        }
        GlideUtils.getInstance().displayImageWithDefaultPlaceholder(ivHeader, userProfile.getHeadImg());
        tvID.setText(userProfile.getUId());
        tvNickName.setText(userProfile.getNickName());
        tvGender.setText(userProfile.getGenderText());
        // A blank signature is replaced by empty text, so the previous value does not stay on
        // screen.
        if (!StringUtils.isBlank(userProfile.getSignature())) {
            tvSignature.setText(userProfile.getSignature());
        }else {
            tvSignature.setText("");
        }
        // Concatenating with an empty string turns the value into text, e.g. age 25 becomes "25".
        // This avoids setText(int), which would treat an int as a resource id.
        tvAge.setText(userProfile.getAge() + "");
        tvMobileNumber.setText(userProfile.getPhoneNumber());
        // All three rows are hidden on every refresh, so their click handlers can't be reached by
        // tapping while this holds.
        personalTagLayout.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);
        rlPersonalPage.setVisibility(View.GONE);

    }

    /**
     * Both page openers pass the cached user's id and do nothing while currentUser is null.
     */
    public void onRlVideoClick(){
        if (currentUser != null) {
            PageRouter.openNewProfile(currentUser.getUId());
        }
    }

    public void onRlPersonalPageClick(){
        if (currentUser != null) {
            PageRouter.openProfile(currentUser.getUId());
        }
    }

    public void layoutPersonalTagOnClick() {
        PageRouter.openPersonalTag();
    }

    public void layoutSignatureOnClick() {
        // The dialog gets the manager's current user directly, not the cached field. Input comes
        // back through UserProfileInputListener.
        DialogFactory.showVideoGameSignature(this, LogicVideoGameMgr.getInstance().getCurrentUser(), new UserProfileInputListener(this));
    }

    public void layoutHeaderOnClick() {
        if (currentUser != null) {
            // Needs a cached user. The request-code 233 branch of onActivityResult reads back a
            // list of selected photo paths.
            PhotoPickerHelper.pickPhoto(this, false, false, false);
        }
    }

    /**
     * Path of the last successfully cropped avatar. onFileUploadEvent acts only on an upload whose
     * info equals this path, so other uploads are ignored here.
     */
    String uploadedPath;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        // Null events and negative command ids are skipped. Only id 81 is acted on: it re-reads
        // currentUser and then refreshes.
        if (event != null && event.getCommandId() >= 0) {
            if (event.getCommandId() == 81) {
                currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
                refreshUserInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOperateEvent(LogicAuth.AuthMgrEvent event) {
        // Command id 31 with result 0 opens login and closes this screen; any other result leaves
        // it open.
        if (event.getCommandId() == 31) {
            if (event.getResult() == 0) {
                PageRouter.openLogin();
                finish();
            }
        }
    }

    /**
     * No threadMode is given, so EventBus uses its default and calls this on the posting thread.
     * Ids 40 and 12 both refresh; anything else, or null, is ignored.
     */
    @Subscribe
    public void onRecvUserOprate(LogicUserOperate.UserOperateMgrEvent event) {
        if (event == null) {
            return;
        }

        if (event.getCommandId() == 40) {
            refreshUserInfo();
        } else if (event.getCommandId() == 12) {
            refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadEvent(LogicFileUpload.FileUploadEvent event) {
        // Ignored unless both info and link are non-empty. info is compared with uploadedPath, and
        // link is the value passed to updateAvatar.
        if (event != null && !StringUtils.isEmpty(event.getInfo()) && !StringUtils.isEmpty(event.getLink())) {
            ULog.logSimple("onFileUploadEvent" + " getProgress:" + event.getResultCode());
            if (event.getInfo().equals(uploadedPath)) {
                LogicVGUserInfoMgr.getInstance().updateAvatar(event.getLink());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // Only command id 20 refreshes; null events and negative ids are skipped.
        if (event != null && event.getCommandId() >= 0) {
            if (event.getCommandId() == 20) {
                refreshUserInfo();
            }
        }
    }

    public void layoutAgeOnClick() {
        // Each modify page is chosen by a field key string: "age", "nickname" or "mobile_num".
        PageRouter.openModifyVideoProfile("age");
    }

    public void layoutNickNameOnClick() {
        PageRouter.openModifyVideoProfile("nickname");
    }

    public void layoutMobileNumberOnClick() {
        PageRouter.openModifyVideoProfile("mobile_num");
    }

    public void btnRightOnClick() {
        // Shows a hint dialog whose answer goes to UserProfileDialogListener. This screen closes
        // only when an AuthMgrEvent with command id 31 and result 0 arrives.
        DialogFactory.showCommonHint(this, new UserProfileDialogListener(this));
    }

    public void onBack() {
        this.finish();
    }

    /**
     * Crop destination. It is set just before Crop starts and read when the crop result returns,
     * and it lives only in this activity instance.
     */
    private String tempPhotoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 233:
                // Only the first selected path is used. A cancel, null data or an empty list does
                // nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (!ListUtils.isEmpty(result)) {
                        String originalUrl = result.get(0);
                        // 選到图片
                        if (!StringUtils.isEmpty(originalUrl)) {
                            // 进行切图
                            tempPhotoPath = FileStore.getFilePath(21, "temp" + System.currentTimeMillis());
                            Uri source = Uri.parse("file://" + originalUrl);
                            Uri dest = Uri.parse("file://" + tempPhotoPath);
                            Crop corpAvatar = Crop.of(source, dest);
                            corpAvatar.asSquare();
                            corpAvatar.start(this);
                        }
                    }
                }
                break;
            case Crop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // uploadedPath is set before uploadFile so the upload's event can be matched.
                    // The avatar shows the local cropped file at once, before any upload result.
                    uploadedPath = tempPhotoPath;
                    // 更换往服务器发消息 更换本地图片显示
                    GlideUtils.getInstance().displayImageWithOptions(ivHeader, "file://" + tempPhotoPath);
                    LogicFileUpload.getInstance().uploadFile((byte) 1, tempPhotoPath);
                }
                break;
            default:
                break;
        }
    }
}
