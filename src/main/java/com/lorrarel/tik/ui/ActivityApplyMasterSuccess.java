/*
 * Runs the host application page, which shows one of three panels based on the current user's auth
 * state from LogicVideoGameMgr: a first step with a video slot, a second step with name, ID,
 * contact and two ID-card images, or an approved panel. Picked or recorded files come back through
 * onActivityResult, are shown locally and handed to LogicFileUpload. Upload results arrive as
 * EventBus events on the main thread and are written into applyInfo, matched by the local path
 * that started each upload. Submitting sends applyInfo through LogicVideoGameMgr, and manager
 * events redraw the page, load a saved application, or leave the page on command 93. The Google
 * channel check decides whether the second step and the image requirement apply.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicFileUpload;
import com.lorrarel.tik.logic.request.ApplyMasterInfo;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.video.MediaResource;
import com.lorrarel.tik.ui.video.PureVideoFragment;
import com.lorrarel.tik.util.ApplyStepController;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;
import com.lorrarel.tik.util.PhotoPickerHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityApplyMasterSuccess extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_master_success;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Set in onCreate when the launching intent carries an "isLogin" extra, whatever its value.
     * When true, skipping and command 93 also call PageRouter.finishAllActivities.
     */
    private boolean fromLogin = false;

    ImageButton ibBottom;

    TextView tvStep0Desc;

    ScrollView scrollView;

    ImageView ivIdCard1;

    ImageView ivIdCard0;

    EditText etFullname;

    EditText etIdCard;

    EditText etWeixin;

    ImageView ivBgHeader;

    TextView tvTitle;

    TextView tvStep;

    View layoutStep0;

    View layoutStep1;

    Button buttonFirst;

    Button buttonOK;

    LinearLayout llGooglePoxy;

    // 审核已通过
    RelativeLayout rlApproved;

    /**
     * Created on the first showStep1 over layoutStep1, reused on later calls and released in
     * onDestroy. It stays null if step two is never shown.
     */
    ApplyStepController stepController;

    // 记住当前的申请信息
    ApplyMasterInfo applyInfo;

    /**
     * Snapshot of the current user taken in onCreate and on command 81. refreshVideoGameUi reads
     * the manager afresh instead of this field.
     */
    AnchorProfile videoGame;

    /**
     * Sets the pending action before the dialog opens, so a later picker result with request code
     * 233 is handled as the application video.
     */
    public void ibBottomOnClick() {
        pendingClickAction = "ibBottomOnClick";
        int[] res = {R.string.take_photo, R.string.choose_from_album};
        DialogHelper.showItemsDialog(this, new ApplySuccessDialogListener(this, this), res, 0);
    }

    /**
     * Name of the control that last opened a picker. onActivityResult switches on it to route the
     * chosen file, and a null value makes it ignore the result. It is not cleared after use, so a
     * repeated result goes to the same target.
     */
    private String pendingClickAction;

    /**
     * Both ID-card taps open the same picker with identical flags; only the recorded action tells
     * their results apart.
     */
    public void ivIdCard0OnClick() {
        pendingClickAction = "ivIdCard0OnClick";
        PhotoPickerHelper.pickPhoto(this, false, false, false);
    }

    public void ivIdCard1OnClick() {
        pendingClickAction = "ivIdCard1OnClick";
        PhotoPickerHelper.pickPhoto(this, false, false, false);
    }

    // 底部按钮
    public void buttonFirstOnClick() {
        // Proceeds only once a video URL is stored, which happens after a video upload event or a
        // loaded application (command 92). Before that the tap does nothing.
        if (applyInfo != null && applyInfo.getVideoUrl() != null) {
            if (AppUtils.isGoogleChannel()) {
                // 提交视频
                LogicVideoGameMgr.getInstance().requestSubmitData(applyInfo);
                // The page routes to Apply_host right after the request, without waiting for the
                // submission result.
                PageRouter.openPageById(this, "Apply_host");
            } else {
                // 填写信息
                showStep1();
            }
        }
    }

    public void buttonOKOnClick() {
        // isSec is true outside the Google channel, where both ID-card image URLs must also be
        // present before submitting.
        boolean isSec = !AppUtils.isGoogleChannel();
        if (applyInfo != null && !StringUtils.isEmpty(applyInfo.getVideoUrl())) {
            if (isSec) {
                // 两个图片是否都有
                if (StringUtils.isEmpty(applyInfo.getImage0()) || StringUtils.isEmpty(applyInfo.getImage1())) {
                    ToastUtils.showLongRes(R.string.apply_master_submitted);
                    return;
                }
            }
            // Form text is copied into applyInfo only here, just before submitting, so edits are
            // not stored anywhere until this tap.
            applyInfo.setUserName(etFullname.getText().toString());
            applyInfo.setIdentifyId(etIdCard.getText().toString());
            applyInfo.setQwId(etWeixin.getText().toString());
            // 提交
            LogicVideoGameMgr.getInstance().requestSubmitData(applyInfo);
            PageRouter.openPageById(this, "Apply_host");
        }
    }

    /**
     * Both rule links open the same applyRuleUrl.
     */
    public void tvRuleOnClick() {
        PageRouter.openWeb(ServerUrls.applyRuleUrl);
    }


    public void tvGoogleRuleOnClick() {
        PageRouter.openWeb(ServerUrls.applyRuleUrl);
    }

    // 点击需求咨询
    public void layoutHelpOnClick() {
        PageRouter.openWeb(ServerUrls.applyHelpUrl);
    }

    // 稍后 返回
    public void layoutSkipOnClick() {
        // When the page was reached from login, every activity is closed through the router;
        // finish() runs in both cases.
        if (fromLogin) {
            finishLoginFlow();
        }
        finish();
    }

    /**
     * disabled locks the video slot. On the Google channel it also locks buttonFirst and sets its
     * label to btn_submit_label when locked or btn_done_label when open. On other channels
     * buttonFirst stays enabled with btn_next_label and the Google-only block is hidden.
     */
    private void updateStep0Ui(boolean disabled) {
        layoutStep0.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        rlApproved.setVisibility(View.GONE);

        if (AppUtils.isGoogleChannel()) {
            tvStep.setVisibility(View.VISIBLE);
            llGooglePoxy.setVisibility(View.VISIBLE);
            if (disabled) {
                ibBottom.setEnabled(false);
                buttonFirst.setEnabled(false);
                buttonFirst.setText(ResourceUtils.getStringById(R.string.btn_submit_label));
            } else {
                ibBottom.setEnabled(true);
                buttonFirst.setEnabled(true);
                buttonFirst.setText(ResourceUtils.getStringById(R.string.btn_done_label));
            }

        } else {
            if (disabled) {
                ibBottom.setEnabled(false);
            } else {
                ibBottom.setEnabled(true);
            }
            buttonFirst.setEnabled(true);
            tvStep.setVisibility(View.VISIBLE);
            llGooglePoxy.setVisibility(View.GONE);
            buttonFirst.setText(ResourceUtils.getStringById(R.string.btn_next_label));
        }
    }

    /**
     * Switches to the form: sets the step-two caption, hides the step-zero and approved panels,
     * shows the scroll view, then fills the fields if an application is stored.
     */
    private void showStep1() {
        tvStep.setText(R.string.apply_master_step_two);
        layoutStep0.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        rlApproved.setVisibility(View.GONE);
        if (stepController == null) {
            stepController = new ApplyStepController(this, layoutStep1);
        }
        stepController.show();

        // 填充信息
        fillApplyInfo();
    }

    private void finishLoginFlow() {
        // 完成
        PageRouter.finishAllActivities();
    }

    // 填充信息
    private void fillApplyInfo() {
        // With no stored application the fields keep their content. Images load only for non-empty
        // URLs, so a missing image leaves its view unchanged.
        if (applyInfo == null) {
            return;
        }
        etFullname.setText(applyInfo.getUserName());
        etIdCard.setText(applyInfo.getIdentifyId());
        etWeixin.setText(applyInfo.getQwId());
        if (!StringUtils.isEmpty(applyInfo.getImage0())) {
            GlideUtils.getInstance().displayImageWithOptions(ivIdCard0, applyInfo.getImage0());
        }
        if (!StringUtils.isEmpty(applyInfo.getImage1())) {
            GlideUtils.getInstance().displayImageWithOptions(ivIdCard1, applyInfo.getImage1());
        }
    }

    /**
     * A null user shows an enabled first step. Auth state 2 locks the form and 1 shows only the
     * approved panel. Any other value re-enables the inputs and buttonOK without changing which
     * panel is visible.
     */
    private void refreshVideoGameUi() {
        AnchorProfile anchor = LogicVideoGameMgr.getInstance().getCurrentUser();

        // 展示title
        tvTitle.setVisibility(View.VISIBLE);
        if (anchor == null) {
            updateStep0Ui(false);
            return;
        }

        // 展示名字
        tvTitle.setText(StringUtils.format(getString(R.string.apply_master_title_format), anchor.getNickName()));

        // 装载头像
        String imgUrl = null;
        // An empty head image is passed as null, leaving displayView with only its drawable
        // resource.
        if (!StringUtils.isEmpty(anchor.getHeadImg())) {
            imgUrl = anchor.getHeadImg();
        }
        GlideUtils.getInstance().displayView(ivBgHeader, imgUrl, R.drawable.ic_apply_master_success_display_view);

        if (anchor.getAuthState() == 2) {
            // 审核中
            if (!AppUtils.isGoogleChannel()) {
                showStep1();
            } else {
                updateStep0Ui(true);
            }
            // This runs after showStep1 has written the step-two caption, so in both channels it
            // overrides that caption with step one.
            tvStep.setText(R.string.apply_master_step_one);
            // 禁用
            etFullname.setEnabled(false);
            etIdCard.setEnabled(false);
            etWeixin.setEnabled(false);
            ivIdCard0.setEnabled(false);
            ivIdCard1.setEnabled(false);
            buttonOK.setEnabled(false);
            buttonOK.setText(ResourceUtils.getStringById(R.string.btn_submit_label));
        } else if (anchor.getAuthState() == 1) {
            // 审核已通过
            layoutStep0.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            rlApproved.setVisibility(View.VISIBLE);
            tvStep.setVisibility(View.GONE);
            // Title and step caption are hidden too, leaving only the approved panel.
            tvTitle.setVisibility(View.GONE);
        } else {
            etFullname.setEnabled(true);
            etIdCard.setEnabled(true);
            etWeixin.setEnabled(true);
            ivIdCard0.setEnabled(true);
            ivIdCard1.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOK.setText(ResourceUtils.getStringById(R.string.btn_done_label));
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromLogin = extras.containsKey("isLogin");
        }

        // 默认头像
        ivBgHeader.setVisibility(View.VISIBLE);
        // The form starts hidden; refreshVideoGameUi and showStep1 decide what becomes visible.
        scrollView.setVisibility(View.GONE);

        // 获取排行信息
        LogicVideoGameMgr.getInstance().requestRankInfo();

        // 获取用户信息
        videoGame = LogicVideoGameMgr.getInstance().getCurrentUser();

        // With a cached user the page draws at once. Otherwise it only asks the manager for one,
        // and refreshVideoGameUi runs later on command 81 or 105.
        if (videoGame != null) {
            // UI
            refreshVideoGameUi();
        } else {
            // 如果用户信息为空 则调用接口请求一次
            LogicVideoGameMgr.getInstance().ensureCurrentUser();
        }

        // cancelGame runs on every creation, whether or not a user was cached.
        LogicVideoGameMgr.getInstance().cancelGame();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Null when step two was never shown.
        if (stepController != null) {
            stepController.release();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 233 only the first entry of SELECTED_PHOTOS is used. An empty list or an
        // empty first path returns without touching any state.
        if (requestCode == 233) {
            // 选择图片或视频
            if (resultCode == RESULT_OK && data != null && pendingClickAction != null) {
                String picPath = null;
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (!ListUtils.isEmpty(photos)) {
                    if (!StringUtils.isEmpty(photos.get(0))) {
                        picPath = photos.get(0);
                    }
                }
                if (picPath == null || picPath.length() == 0) {
                    return;
                }

                switch (pendingClickAction) {
                    case "ibBottomOnClick":
                        // The path is kept in videoPath because onFileUploadEvent matches the
                        // upload result against it. Any previous preview fragment is removed
                        // before the new one replaces the contents of layoutVideo.
                        videoPath = picPath;
                        if (!StringUtils.isEmpty(videoPath)) {
                            MediaResource mediaResource = new MediaResource();
                            mediaResource.setMediaUrl(videoPath);
                            if (videoFragment != null) {
                                FragmentUtils.removeFragment(getSupportFragmentManager(), videoFragment);
                            }
                            videoFragment = PureVideoFragment.newInstance(mediaResource);
                            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.layoutVideo, videoFragment);

                            // 隐藏提示
                            if (ivBgHeader.getVisibility() == View.VISIBLE) {
                                YoYo.with(Techniques.FadeOut).duration(2000).playOn(ivBgHeader);
                            }
                        }

                        // 然后调用上传
                        LogicFileUpload.getInstance().uploadFile((byte) 3, videoPath);
                        // The progress dialog stays up until onFileUploadEvent receives an event
                        // carrying a local path. Videos upload with type 3 and both ID cards with
                        // type 1.
                        showProcessDialog();
                        break;
                    case "ivIdCard0OnClick":
                        // 展示图片
                        GlideUtils.getInstance().displayLocalFile(ivIdCard0, picPath);
                        // Stored so the upload event can be matched back to this card; it is
                        // cleared once that event arrives.
                        idCard0Path = picPath;

                        // 然后调用上传
                        LogicFileUpload.getInstance().uploadFile((byte) 1, idCard0Path);
                        showProcessDialog();
                        break;
                    case "ivIdCard1OnClick":
                        // 展示图片
                        GlideUtils.getInstance().displayLocalFile(ivIdCard1, picPath);
                        idCard1Path = picPath;

                        // 然后调用上传
                        LogicFileUpload.getInstance().uploadFile((byte) 1, idCard1Path);
                        showProcessDialog();
                        break;
                }

            }
        } else if (requestCode == recordRequestCode) {
            // 录制视频
            if (resultCode == RESULT_OK) {
                // For a recording, recPath is required and picPath only supplies the thumbnail
                // loaded into ibBottom. The rest mirrors the picked-video branch.
                String recPath = data.getStringExtra("recPath");
                String picPath = data.getStringExtra("picPath");
                if (recPath == null || recPath.length() == 0) {
                    return;
                }
                videoPath = recPath;
                Glide.with(this).load(picPath).into(ibBottom);
                if (!StringUtils.isEmpty(videoPath)) {
                    MediaResource mediaResource = new MediaResource();
                    mediaResource.setMediaUrl(videoPath);
                    if (videoFragment != null) {
                        FragmentUtils.removeFragment(getSupportFragmentManager(), videoFragment);
                    }
                    videoFragment = PureVideoFragment.newInstance(mediaResource);
                    FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.layoutVideo, videoFragment);

                    // 隐藏提示
                    if (ivBgHeader.getVisibility() == View.VISIBLE) {
                        YoYo.with(Techniques.FadeOut).duration(2000).playOn(ivBgHeader);
                    }
                }

                // 然后调用上传
                LogicFileUpload.getInstance().uploadFile((byte) 3, videoPath);
                showProcessDialog();
            }
        }
    }

    /**
     * Request code compared in onActivityResult to recognise the recording result.
     */
    private final int recordRequestCode = 10002;

    // 处理文件上传相关事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadEvent(LogicFileUpload.FileUploadEvent event) {
        // Events without a local path return before the progress dialog is dismissed; one without
        // a link only dismisses it.
        if (event == null || StringUtils.isEmpty(event.getInfo())) {
            return;
        }
        if (StringUtils.isEmpty(event.getLink())) {
            dismissProcessDialog();
            return;
        }
        ULog.logSimple("onFileUploadEvent getProgress:" + event.getResultCode());
        dismissProcessDialog();
        // Paths are checked in order: video, card 0, card 1. An event whose path matches none of
        // them only dismisses the dialog.
        if (event.getInfo().equals(videoPath)) {
            // 上传视频回调
            if (applyInfo == null) {
                applyInfo = new ApplyMasterInfo();
            }
            applyInfo.setVideoUrl(event.getLink());
        } else if (event.getInfo().equals(idCard0Path)) {
            // 上传图片回调
            imageUrls[0] = event.getLink();
            if (applyInfo == null) {
                applyInfo = new ApplyMasterInfo();
            }
            // Example: card 0 returns link L0 while applyInfo already holds image1 U1, so the
            // array becomes [L0, U1] and is set whole. Card 1 mirrors this with the slots swapped.
            imageUrls[1] = applyInfo.getImage1();
            applyInfo.setImgArray(imageUrls);
            // After this, a repeated event for the same file no longer reaches this branch.
            idCard0Path = null;
        } else if (event.getInfo().equals(idCard1Path)) {
            // 上传图片回调
            imageUrls[1] = event.getLink();
            if (applyInfo == null) {
                applyInfo = new ApplyMasterInfo();
            }
            imageUrls[0] = applyInfo.getImage0();
            applyInfo.setImgArray(imageUrls);
            idCard1Path = null;
        }
    }

    /**
     * Local paths of the files last sent for upload, used as keys to recognise their upload
     * events.
     */
    String videoPath, idCard0Path, idCard1Path;
    /**
     * Slot 0 holds the URL for ivIdCard0 and slot 1 the URL for ivIdCard1. The same array instance
     * is passed to setImgArray each time.
     */
    String[] imageUrls = new String[2];

    /**
     * The current preview. It is replaced, not reused, whenever a video is chosen, recorded or
     * loaded.
     */
    private PureVideoFragment videoFragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        // Negative command ids are dropped here, and ids not listed below pass through the switch
        // with no effect.
        if (event == null || event.getCommandId() < 0) {
            return;
        }
        switch (event.getCommandId()) {
            // Command 81 also refreshes the videoGame snapshot; 105 only redraws.
            case 81:
                // 记录主播信息
                videoGame = LogicVideoGameMgr.getInstance().getCurrentUser();
                // UI
                refreshVideoGameUi();
                break;
            case 105:
                refreshVideoGameUi();
                break;
            case 92:
                // 申请信息，展示视频
                if (event.getData() == null) {
                    return;
                }
                // The loaded application replaces applyInfo entirely, including any URLs from
                // uploads made earlier on this page.
                applyInfo = (ApplyMasterInfo) event.getDataAs();
                fillApplyInfo();
                // 展示视频相关
                if (!StringUtils.isEmpty(applyInfo.getVideoUrl())) {
                    MediaResource mediaResource = new MediaResource();
                    mediaResource.setMediaUrl(applyInfo.getVideoUrl());
                    mediaResource.setImageUrl(applyInfo.getVideoThumb());
                    if (videoFragment != null) {
                        FragmentUtils.removeFragment(getSupportFragmentManager(), videoFragment);
                    }
                    videoFragment = PureVideoFragment.newInstance(mediaResource);
                    FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.layoutVideo, videoFragment);

                    // 隐藏提示
                    if (ivBgHeader.getVisibility() == View.VISIBLE) {
                        YoYo.with(Techniques.FadeOut).duration(3000).playOn(ivBgHeader);
                    }
                }
                break;
            case 93:
                // A zero result shows the failure toast, but the page still routes to the main
                // screen and finishes either way.
                if (fromLogin) {
                    finishLoginFlow();
                }
                if (event.getResult() == 0) {
                    ToastUtils.showShortRes(R.string.apply_master_submit_failed);
                }

                // 回到首页
                PageRouter.openMainMatches();
                finish();
                break;
        }
    } // end onVideoGameMgrEvent

}
