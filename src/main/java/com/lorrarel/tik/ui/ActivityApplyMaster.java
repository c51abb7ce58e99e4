/*
 * Runs an application flow where the user uploads a video and, outside the Google channel, front
 * and back ID-card photos plus a name, an ID number and a further contact id, then submits them.
 * onActivityResult receives picked or recorded files and starts LogicFileUpload uploads.
 * onFileUploadEvent matches each returned link to the stored local path and writes it into
 * applyInfo. Events from LogicVideoGameMgr supply the current user, saved application data and the
 * submit result. refreshApplyState uses these to show an approved view, a locked form under
 * review, or an editable form. pendingClickTag remembers which control opened the picker so the
 * result reaches the right field.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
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
import com.lorrarel.tik.util.PhotoPickerHelper;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityApplyMaster extends BaseActivity {
    Button buttonFirst;
    Button buttonOK;
    EditText etFullname;
    EditText etIdCard;
    EditText etWeixin;
    /**
     * Local path of the back ID-card photo awaiting upload. It is cleared once its link arrives,
     * so a later event with the same info no longer matches.
     */
    String idCardBackPath;
    /**
     * Local path of the front ID-card photo awaiting upload. It is cleared the same way as
     * idCardBackPath.
     */
    String idCardFrontPath;
    RoundedImageView ibBottom;
    ImageView ivBgHeader;
    ImageView ivIdCard0;
    ImageView ivIdCard1;
    LinearLayout llGooglePoxy;
    View layoutStep0;
    View layoutStep1;
    RelativeLayout rlApproved;
    ScrollView scrollView;
    ApplyStepController stepHelper;
    /**
     * Uploaded front (index 0) and back (index 1) ID-card links, handed to applyInfo.setImgArray
     * after each ID upload. Both slots start as null.
     */
    String[] imgArray;
    TextView tvStep;
    TextView tvStep0Desc;
    TextView tvTitle;
    /**
     * Local path of the last picked or recorded video. onFileUploadEvent compares event info
     * against it to recognise the video upload.
     */
    String videoPath;
    /**
     * Application data. It comes from command 92 or is created on the first upload link; both
     * submit handlers return early while it is null.
     */
    ApplyMasterInfo applyInfo;
    /**
     * Set from the presence of an "isLogin" extra. When true, skipping and a submit result also
     * call dismissAndReset.
     */
    private boolean isLoggedIn;
    /**
     * Names the control that started the current pick; picker results are ignored while it is
     * null.
     */
    private String pendingClickTag;
    private final int recordRequestCode;
    private PureVideoFragment videoFragment;
    AnchorProfile videoGameInfo;

    public ActivityApplyMaster() {
        isLoggedIn = false;
        recordRequestCode = 10002;
        imgArray = new String[2];
    }

    /**
     * Always shows the first-step layout. On the Google channel, b=true disables ibBottom and
     * buttonFirst and gives the button the submit label, while false enables both with the OK
     * label. On other channels b only toggles ibBottom; buttonFirst stays enabled with the next
     * label.
     */
    private void setLoadingState(final boolean b) {
        layoutStep0.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        rlApproved.setVisibility(View.GONE);
        if (AppUtils.isGoogleChannel()) {
            tvStep.setVisibility(View.VISIBLE);
            llGooglePoxy.setVisibility(View.VISIBLE);
            if (b) {
                ibBottom.setEnabled(false);
                buttonFirst.setEnabled(false);
                buttonFirst.setText(ResourceUtils.getStringById(R.string.btn_submit_label));
            }
            else {
                ibBottom.setEnabled(true);
                buttonFirst.setEnabled(true);
                buttonFirst.setText(ResourceUtils.getStringById(R.string.ok_label));
            }
        }
        else {
            if (b) {
                ibBottom.setEnabled(false);
            }
            else {
                ibBottom.setEnabled(true);
            }
            buttonFirst.setEnabled(true);
            tvStep.setVisibility(View.VISIBLE);
            llGooglePoxy.setVisibility(View.GONE);
            buttonFirst.setText(ResourceUtils.getStringById(R.string.btn_next_label));
        }
    }

    /**
     * Switches to the second-step form inside scrollView. The ApplyStepController is created only
     * on the first call and reused afterwards, and the fields are then refilled from applyInfo.
     */
    private void showInfoForm() {
        tvTitle.setText(R.string.apply_master_title);
        // 17 is Gravity.CENTER, that is CENTER_HORIZONTAL (1) | CENTER_VERTICAL (16).
        tvTitle.setGravity(17);
        tvStep.setText(R.string.apply_master_step_two);
        layoutStep0.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        rlApproved.setVisibility(View.GONE);
        if (stepHelper == null) {
            stepHelper = new ApplyStepController(this, this.layoutStep1);
        }
        stepHelper.show();
        fillApplyInfo();
    }

    private void dismissAndReset() {
        PageRouter.openMainMatches();
    }

    /**
     * Copies saved values into the form; each ID image is loaded only when its link is non-empty.
     */
    private void fillApplyInfo() {
        if (this.applyInfo == null) {
            return;
        }
        etFullname.setText(applyInfo.getUserName());
        etIdCard.setText(this.applyInfo.getIdentifyId());
        etWeixin.setText(this.applyInfo.getQwId());
        if (!StringUtils.isEmpty(applyInfo.getImage0())) {
            GlideUtils.getInstance().displayImageWithOptions(this.ivIdCard0, this.applyInfo.getImage0());
        }
        if (!StringUtils.isEmpty(applyInfo.getImage1())) {
            GlideUtils.getInstance().displayImageWithOptions(ivIdCard1, applyInfo.getImage1());
        }
    }

    /**
     * Reads the current user from LogicVideoGameMgr each time instead of using videoGameInfo. With
     * no user, the first step is shown unlocked. Auth state 2 shows the form, or the locked first
     * step on Google, with every input and buttonOK disabled. State 1 hides the form and plays the
     * profile's vcr video if one is set. Any other state shows an editable form.
     */
    private void refreshApplyState() {
        final AnchorProfile s1 = LogicVideoGameMgr.getInstance().getCurrentUser();
        tvTitle.setVisibility(View.GONE);
        if (s1 == null) {
            setLoadingState(false);
        }
        else {
            tvTitle.setText(StringUtils.format(getString(R.string.apply_master_title_format), new Object[]{s1.getNickName()}));
            if (!StringUtils.isEmpty(s1.getHeadImg())) {
                s1.getHeadImg();
            }
            // 2: under review, 1: approved
            if (s1.getAuthState() == 2) {
                if (!AppUtils.isGoogleChannel()) {
                    showInfoForm();
                }
                else {
                    setLoadingState(true);
                }
                // Set after showInfoForm, so the step-two text it writes is replaced with step one
                // while under review.
                tvStep.setText(R.string.apply_master_step_one);
                etFullname.setEnabled(false);
                etIdCard.setEnabled(false);
                etWeixin.setEnabled(false);
                ivIdCard0.setEnabled(false);
                ivIdCard1.setEnabled(false);
                buttonOK.setEnabled(false);
                buttonOK.setText(ResourceUtils.getStringById(R.string.btn_submit_label));
            }
            else if (s1.getAuthState() == 1) {
                layoutStep0.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                rlApproved.setVisibility(View.VISIBLE);
                tvStep.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(s1.getVcrUrl())) {
                    final MediaResource mediaResource = new MediaResource();
                    mediaResource.setMediaUrl(s1.getVcrUrl());
                    // Removes any earlier player fragment before putting a new one in the
                    // container, so each refresh leaves one player.
                    if (videoFragment != null) {
                        FragmentUtils.removeFragment(getSupportFragmentManager(), videoFragment);
                    }
                    videoFragment = PureVideoFragment.newInstance(mediaResource);
                    FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.apply_fragment, videoFragment);
                }
            }
            else {
                if (!AppUtils.isGoogleChannel()) {
                    showInfoForm();
                }
                else {
                    setLoadingState(false);
                }
                etFullname.setEnabled(true);
                etIdCard.setEnabled(true);
                etWeixin.setEnabled(true);
                ivIdCard0.setEnabled(true);
                ivIdCard1.setEnabled(true);
                buttonOK.setEnabled(true);
                buttonOK.setText(ResourceUtils.getStringById(R.string.ok_label));
            }
        }
    }

    /**
     * Requires that a video link has already arrived in applyInfo. On the Google channel no ID
     * step exists, so this submits and opens the next page directly; on other channels it advances
     * to the form.
     */
    public void buttonFirstOnClick() {
        if (applyInfo == null) {
            return;
        }
        if (applyInfo.getVideoUrl() == null) {
            return;
        }
        if (AppUtils.isGoogleChannel()) {
            LogicVideoGameMgr.getInstance().requestSubmitData(applyInfo);
            PageRouter.openPageById(this, "Apply_host");
        }
        else {
            showInfoForm();
        }
    }

    public void buttonOKOnClick() {
        // ID-card photos are required only outside the Google channel.
        final boolean needIdCard = !AppUtils.isGoogleChannel();
        final ApplyMasterInfo applyInfo = this.applyInfo;
        if (applyInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(applyInfo.getVideoUrl())) {
            return;
        }
        // Both image links must be set. If either is missing, a toast is shown and the method
        // returns before the text fields are copied.
        if (needIdCard && (StringUtils.isEmpty(this.applyInfo.getImage0()) || StringUtils.isEmpty(this.applyInfo.getImage1()))) {
            ToastUtils.showLongRes(R.string.apply_master_submitted);
            return;
        }
        // Text fields are read only here, so edits reach applyInfo only on submit.
        this.applyInfo.setUserName(etFullname.getText().toString());
        this.applyInfo.setIdentifyId(etIdCard.getText().toString());
        this.applyInfo.setQwId(etWeixin.getText().toString());
        LogicVideoGameMgr.getInstance().requestSubmitData(this.applyInfo);
        // Navigation happens right after the request; the outcome arrives later as command 92 or
        // 93 in onVideoGameMgrEvent.
        PageRouter.openPageById(this, "Apply_host");
    }

    public void ibBottomOnClick() {
        // Set before the dialog opens, so a later picker result is routed to the video branch.
        this.pendingClickTag = "ibBottomOnClick";
        final int[] items = { R.string.take_photo, R.string.choose_from_album };
        DialogHelper.showItemsDialog(this, new ApplyMasterDialogListener(this, this), items, 0);
    }

    public void ivIdCard0OnClick() {
        // The tag tells onActivityResult which side the picked photo belongs to; the back-side
        // handler below sets its own tag the same way.
        this.pendingClickTag =  "ivIdCard0OnClick";
        PhotoPickerHelper.pickPhoto(this, false, false, false);
    }

    public void ivIdCard1OnClick() {
        this.pendingClickTag =  "ivIdCard1OnClick";
        PhotoPickerHelper.pickPhoto(this, false, false, false);
    }

    public void layoutHelpOnClick() {
        PageRouter.openWeb(ServerUrls.applyHelpUrl);
    }

    public void layoutSkipOnClick() {
        // Only when launched with isLogin does this open the main matches page before the screen
        // finishes.
        if (isLoggedIn) {
            this.dismissAndReset();
        }
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // 233: photo picker result, recordRequestCode: recorded video result
        if (requestCode != 233) {
            // Results for request 234 fall through and are ignored.
            if ( requestCode != 234) {
                if (requestCode == recordRequestCode && resultCode == Activity.RESULT_OK) {
                    // recPath is required. picPath is loaded into ibBottom as its image.
                    final String stringExtra = intent.getStringExtra("recPath");
                    final String stringExtra2 = intent.getStringExtra("picPath");
                    if (stringExtra == null || stringExtra.length() == 0) {
                        return;
                    }
                    videoPath = stringExtra;
                    Glide.with(this).load(stringExtra2).into(this.ibBottom);
                    if (!StringUtils.isEmpty(this.videoPath)) {
                        new MediaResource().setMediaUrl(this.videoPath);
                    }
                    // The path is uploaded with type code 3, the same code used for the picker
                    // video in case 0; ID photos use 1.
                    LogicFileUpload.getInstance().uploadFile((byte)3, this.videoPath);
                    // The dialog stays up until onFileUploadEvent receives an event with non-empty
                    // info.
                    showProcessDialog();
                }
            }
        }
        else {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (intent == null) {
                return;
            }
            if (this.pendingClickTag == null) {
                return;
            }
            // Only the first selected path is used; an empty list or an empty first path drops the
            // result.
            final ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            if (!ListUtils.isEmpty(stringArrayListExtra)) {
                if (StringUtils.isEmpty(stringArrayListExtra.get(0))) {
                    return;
                }
                String pendingClickTag = this.pendingClickTag;
                // The branch is chosen by hashCode and then equals. A different string with a
                // matching hash leaves i at -1, and the default case discards the result.
                int i = -1;
                switch (pendingClickTag.hashCode()) {
                    case -439560795:
                        if (pendingClickTag.equals("ibBottomOnClick")) {
                            i = 0;
                            break;
                        }
                        break;
                    case -1716024368:
                        if (pendingClickTag.equals("ivIdCard1OnClick")) {
                            i = 2;
                            break;
                        }
                        break;
                    case 836132593:
                        if (pendingClickTag.equals("ivIdCard0OnClick")) {
                            i = 1;
                            break;
                        }
                        break;
                }
                switch (i) {
                    default:
                        return;
                    case 2:
                        GlideUtils.getInstance().displayLocalFile(ivIdCard1, stringArrayListExtra.get(0));
                        // The path is stored before uploading, so onFileUploadEvent can match the
                        // event info to this side.
                        this.idCardBackPath = stringArrayListExtra.get(0);
                        LogicFileUpload.getInstance().uploadFile((byte)1, this.idCardBackPath);
                        showProcessDialog();
                        return;
                    case 1:
                        GlideUtils.getInstance().displayLocalFile(ivIdCard0, stringArrayListExtra.get(0));
                        this.idCardFrontPath = stringArrayListExtra.get(0);
                        LogicFileUpload.getInstance().uploadFile((byte)1, this.idCardFrontPath);
                        showProcessDialog();
                        return;
                    case 0:
                        // A path chosen from the picker becomes videoPath and is uploaded under
                        // the video code, just like a recorded file.
                        this.videoPath = stringArrayListExtra.get(0);
                        if (!StringUtils.isEmpty(this.videoPath)) {
                            new MediaResource().setMediaUrl(this.videoPath);
                            Glide.with(this).load(videoPath).into(this.ibBottom);
                        }
                        LogicFileUpload.getInstance().uploadFile((byte)3, this.videoPath);
                        this.showProcessDialog();
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle extras = getIntent().getExtras();
        if (extras != null ) {
            // Only the presence of the key counts, not its value.
            isLoggedIn = extras.containsKey("isLogin");
        }
        ivBgHeader.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        LogicVideoGameMgr.getInstance().requestRankInfo();
        videoGameInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
        // If the user is already known the screen is drawn now; otherwise drawing waits for a
        // later 81 or 105 event.
        if (this.videoGameInfo != null) {
            refreshApplyState();
        }
        else {
            LogicVideoGameMgr.getInstance().ensureCurrentUser();
        }
        LogicVideoGameMgr.getInstance().cancelGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stepHelper exists only if showInfoForm ran.
        if (stepHelper != null) {
            stepHelper.release();
        }
    }

    /**
     * Runs on the main thread because it touches views. Events with no info (the local path) are
     * ignored, one with no link only closes the progress dialog, and info decides which field
     * receives the link.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadEvent(final LogicFileUpload.FileUploadEvent fileUploadEvent) {
        if (fileUploadEvent == null) {
            return;
        }
        if (StringUtils.isEmpty(fileUploadEvent.getInfo())) {
            return;
        }
        if (StringUtils.isEmpty(fileUploadEvent.getLink())) {
            this.dismissProcessDialog();
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("onFileUploadEvent getProgress:");
        sb.append(fileUploadEvent.getResultCode());
        ULog.logSimple(sb.toString());
        this.dismissProcessDialog();
        // Event info carries the local path. It is compared with the video path first, then the
        // front, then the back ID path.
        if (fileUploadEvent.getInfo().equals(this.videoPath)) {
            if (this.applyInfo == null) {
                this.applyInfo = new ApplyMasterInfo();
            }
            this.applyInfo.setVideoUrl(fileUploadEvent.getLink());
            Glide.with(this).load(videoPath).into(ibBottom);
        }
        else if (fileUploadEvent.getInfo().equals(this.idCardFrontPath)) {
            this.imgArray[0] = fileUploadEvent.getLink();
            if (this.applyInfo == null) {
                this.applyInfo = new ApplyMasterInfo();
            }
            // The other slot is filled from applyInfo's saved image, so a side uploaded earlier is
            // kept when setImgArray runs.
            if (StringUtils.isEmpty(this.imgArray[1])) {
                this.imgArray[1] = this.applyInfo.getImage1();
            }
            this.applyInfo.setImgArray(this.imgArray);
            // Clearing the path stops a later event with the same info from matching this branch
            // again.
            this.idCardFrontPath = null;
        }
        else if (fileUploadEvent.getInfo().equals(this.idCardBackPath)) {
            this.imgArray[1] = fileUploadEvent.getLink();
            if (this.applyInfo == null) {
                this.applyInfo = new ApplyMasterInfo();
            }
            if (StringUtils.isEmpty(this.imgArray[0])) {
                this.imgArray[0] = this.applyInfo.getImage0();
            }
            this.applyInfo.setImgArray(this.imgArray);
            this.idCardBackPath = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(final LogicVideoGameMgr.VideoGameMgrEvent videoGameMgrEvent) {
        ULog.logSimple("onVideoGameMgrEvent");
        if (videoGameMgrEvent == null) {
            return;
        }
        // Negative command ids are ignored.
        if (videoGameMgrEvent.getCommandId() < 0) {
            return;
        }
        switch (videoGameMgrEvent.getCommandId()) {
            // Submit result: a result of 0 shows the failure toast. In every case the screen opens
            // the personal page and closes.
            case 93:
                if (isLoggedIn) {
                    dismissAndReset();
                }
                if (videoGameMgrEvent.getResult() == 0) {
                    ToastUtils.showShortRes(R.string.apply_master_submit_failed);
                }
                PageRouter.openPersonalTag();
                finish();
                break;
            case 81:
                // Refreshes the cached user before redrawing.
                this.videoGameInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
                this.refreshApplyState();
                break;
            case 105:
                this.refreshApplyState();
                break;
            case 92:
                if (videoGameMgrEvent.getData() == null) {
                    return;
                }
                // Assumes the data is an ApplyMasterInfo; any other type throws ClassCastException
                // here.
                this.applyInfo = (ApplyMasterInfo)videoGameMgrEvent.getDataAs();
                this.fillApplyInfo();
                this.refreshApplyState();
                if (!StringUtils.isEmpty(this.applyInfo.getVideoUrl())) {
                    final MediaResource mediaResource = new MediaResource();
                    mediaResource.setMediaUrl(this.applyInfo.getVideoUrl());
                    mediaResource.setImageUrl(this.applyInfo.getVideoThumb());
                    // The video URL is loaded into ibBottom as its image.
                    Glide.with(this).load(this.applyInfo.getVideoUrl()).into(this.ibBottom);
                }
                break;
        }
    }

    /**
     * Both rule links open applyRuleUrl.
     */
    public void tvGoogleRuleOnClick() {
        PageRouter.openWeb(ServerUrls.applyRuleUrl);
    }

    public void tvRuleOnClick() {
        PageRouter.openWeb(ServerUrls.applyRuleUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_master;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
