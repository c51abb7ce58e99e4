/*
 * Runs the video-game screen, which has three parts: a select view that pages through masters, a
 * calling overlay shown while a call is placed, and an in-call chat view with small games, gifts
 * and ratings. The string videoState is the screen's mode, and updateChangeState turns it into
 * visibility changes. Whether the select view counts as scanning depends on both videoState and
 * viewMode, as isScanning computes them. Shared state such as the current user, the host user,
 * call info and the pager's master lives in manager singletons (LogicVideoGameMgr, LogicVGMainMgr
 * and the others). Requests go out to those managers, and their results come back as EventBus
 * events to the @Subscribe handlers, which change the state or refresh panels.
 */
package com.lorrarel.tik.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.LogicFileUpload;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.LogicVersionUpdate;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.request.GiftMessage;
import com.lorrarel.tik.logic.request.TruthItem;
import com.lorrarel.tik.logic.videogame.LogicVGAppraiseMgr;
import com.lorrarel.tik.logic.videogame.LogicVGGiftMgr;
import com.lorrarel.tik.logic.videogame.LogicVGMainMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.logic.videogame.VideoGameReporter;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.CommentInfo;
import com.lorrarel.tik.logic.videogame.model.GenderCategory;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.logic.videogame.model.Tag;
import com.lorrarel.tik.ui.KeepAlive.KeepAliveMgr;
import com.lorrarel.tik.ui.adapter.VideoGameGridAdapter;
import com.lorrarel.tik.ui.adapter.GameListAdapter;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.gift.GiftPageFragment;
import com.lorrarel.tik.ui.video.McCalledView;
import com.lorrarel.tik.ui.video.McGameTipView;
import com.lorrarel.tik.ui.video.McPermissionTipView;
import com.lorrarel.tik.ui.video.McPermissionsView;
import com.lorrarel.tik.ui.video.McRemindTipView;
import com.lorrarel.tik.ui.video.VideoGameFragment;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.DotAnimalTextView;
import com.lorrarel.tik.ui.widget.GiftAnimLayout;
import com.lorrarel.tik.ui.widget.PopupMenu;
import com.lorrarel.tik.ui.widget.PopupMenuItem;
import com.lorrarel.tik.ui.widget.RingView;
import com.lorrarel.tik.ui.widget.ScrollBottomScrollView;
import com.lorrarel.tik.ui.widget.SlidMenu;
import com.lorrarel.tik.ui.widget.TouziResultView;
import com.lorrarel.tik.ui.widget.TouziViewOperate;
import com.lorrarel.tik.ui.widget.viewpager.CCViewPager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.KeyboardUtils;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.RandomUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.lorrarel.tik.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoGameActivity extends VideoChatViewActivity {

    /**
     * setForeground sets this flag to false in onCreate and to true in onDestroy. Because it is
     * static, it is shared by all instances of the activity.
     */
    private static boolean isForeground = true;
    public static final String defaultHostUrl = ServerUrls.httpApiBaseUrl;
    /**
     * Path of the last file given to uploadRecording. onFileUploadEvent compares each event's info
     * with it, so only the URL of that upload is passed to submitUploadedFile.
     */
    String pendingUploadInfo;
    /**
     * Gift id of the previous gift message. With giftCount it builds the combo count shown by
     * giftMessageAnimView. resetChatState clears both.
     */
    String lastGiftId;
    /**
     * Created by the first showGiftDialog and reused afterwards. Its target user id is reset on
     * each show, and updateVideoViews removes it from the container.
     */
    private GiftPageFragment giftDialog;
    /**
     * Built once by showGuide and restarted on later calls. hideGuide ends it and onDestroy
     * cancels it, because it repeats without end.
     */
    private ObjectAnimator guideAnimator;
    /**
     * Stays null until initViewPager runs, which is why refreshViewPager returns early while it is
     * null.
     */
    MasterPagerAdapter masterPagerAdapter;
    TextView callingCountdownText;
    TextView callingNickText;
    DotAnimalTextView callingTimerView;
    CCCircleImageView callingHeadImage;
    ImageView bottomHeader0;
    ImageView bottomHeader1;
    Button btnDamaoxian;
    Button btnJudgeMaster;
    ImageButton btnMsg;
    Button btnZhenxinhua;
    McCalledView calledView;
    CCCircleImageView civHeader0;
    CCCircleImageView civHeader1;
    LinearLayout commentContent;
    McGameTipView gameTipView;
    SimpleDraweeView giftAnimView;
    FrameLayout giftContent;
    RelativeLayout giftLayout;
    GiftAnimLayout giftMessageAnimView;
    TagFlowLayout hostPraiseDissLayout;
    TagFlowLayout hostRecvTagLayout;
    TagFlowLayout hostTagLayout;
    ImageButton ibBeatutiy;
    ImageButton ibCardAdd;
    ImageButton ibCloseChat;
    ImageButton ibCloseJudge;
    ImageButton ibCloseReceiveJudge;
    ImageButton ibCloseUserJudge;
    ImageButton ibSwitchCameraChat;
    ImageButton ibTime;
    ImageButton ibTimeAdd;
    ImageButton ibUserAdd;
    View itemCallingHeader;
    ImageView iv;
    ImageView ivAnim;
    ImageView ivBg;
    ImageView ivBgJudgeMasterHeader;
    ImageView ivBottomLeft;
    ImageView ivBottomRight;
    ImageView ivCalling;
    ImageView ivCard;
    ImageView ivDelayLoading;
    ImageView ivDust;
    ImageView ivExpress;
    ImageButton ivGameSeting;
    ImageView ivGameStartImg;
    ImageView ivGender;
    ImageView ivGuide;
    CCCircleImageView ivHeader;
    Button ivJudgeBad;
    Button ivJudgeGood;
    ImageView ivJudgeResultPic;
    CCCircleImageView ivJudgeUserHead;
    TextView ivJudgeUserNick;
    ImageView ivLeft;
    ImageView ivLookAgain;
    ImageView ivMuteVideo;
    ImageView ivMuteVoice;
    ImageView ivNav;
    ImageView ivNextXz;
    ImageView ivPlayGameChat;
    ImageView ivReceiveJudge;
    ImageView ivReportChat;
    ImageView ivResult;
    ImageButton ivRight;
    ImageButton ivRightChat;
    ImageView ivRoomCardChat;
    ImageButton ivSearch;
    ImageView ivSettingChat;
    ImageView ivStone;
    Button ivTouziOpen;
    CCCircleImageView ivUserHeadJudge;
    CCCircleImageView ivUserHeader;
    ImageView ivUserJudge;
    RingView ivUserRingView;
    RelativeLayout layoutAgent;
    RelativeLayout layoutAnim;
    RelativeLayout layoutApplyCode;
    LinearLayout layoutBoast;
    LinearLayout layoutBottomChat;
    LinearLayout layoutBottonsChat;
    LinearLayout layoutBragResult;
    LinearLayout layoutButtons;
    View layoutCalling;
    RelativeLayout layoutCardView;
    LinearLayout layoutDice;
    View layoutFilter;
    RelativeLayout layoutFollow;
    LinearLayout layoutGameChoice;
    RelativeLayout layoutGameQuestion;
    RelativeLayout layoutGameResult;
    RelativeLayout layoutGaming;
    RelativeLayout layoutHeader;
    RelativeLayout layoutJudge;
    View layoutJudgeMaster;
    RelativeLayout layoutMaster;
    RelativeLayout layoutMasterCard;
    RelativeLayout layoutMasterDiamond;
    RelativeLayout layoutMasterFind;
    RelativeLayout layoutMasterLevel;
    RelativeLayout layoutMasterTask;
    LinearLayout layoutMorra;
    RelativeLayout layoutOtherSeting;
    RelativeLayout layoutQuestion;
    RelativeLayout layoutQuestionFrom;
    RelativeLayout layoutQuestions;
    View layoutReceiveJudgeMaster;
    RelativeLayout layoutTouzihe;
    View layoutUserComment;
    LinearLayout layoutUserInfo;
    View layoutVideoGameChat;
    View layoutVideoGameSelect;
    RelativeLayout layoutZD;
    FrameLayout localVideoViewContainer;
    ScrollBottomScrollView markScrollview;
    McPermissionTipView mptBackgtound;
    McPermissionsView mpvPerms;
    View msgRedDot;
    RadioGroup praiseDissGroup;
    RadioButton radioDiss;
    RadioButton radioPraise;
    RatingBar ratingbarJudge;
    RatingBar ratingbarReceiveJudge;
    RatingBar ratingbarUserJudge;
    TextView recvJudgeTime;
    FrameLayout remoteVideoViewContainer;
    RelativeLayout rlFollow;
    RelativeLayout rlGameStart;
    RelativeLayout rlGuide;
    RelativeLayout rlJudgeFollow;
    RelativeLayout rlLayoutTime;
    RelativeLayout rlLayoutTimeBg;
    LinearLayout rlLayoutUserView;
    RelativeLayout rlRingView;
    RecyclerView rvChat;
    RecyclerView rvQuestions;
    SlidMenu slidmenu;
    TextView time;
    ProgressBar timeView2;
    TouziViewOperate touziOperateView;
    TouziResultView touziResultView;
    TouziResultView touziResultView0;
    TouziResultView touziResultView1;
    ImageView touzihe;
    ImageView touzihe0;
    ImageView touzihe1;
    McRemindTipView tvAddTimeTips;
    TextView tvAgent;
    TextView tvAnim;
    TextView tvApplyCode;
    TextView tvBottomSwitch;
    TextView tvBttomText;
    TextView tvButtonText;
    TextView tvCardNumChat;
    TextView tvCommentCount;
    TextView tvCommnet;
    TextView tvConnectTip;
    TextView tvDelayTip;
    TextView tvDesc;
    TextView tvDescChat;
    TextView tvDiamondNumChat;
    TextView tvErrorInfo;
    TextView tvFollow;
    TextView tvGameStartTitle;
    TextView tvGuide;
    TextView tvHostLevel;
    TextView tvHostTagTitle;
    TextView tvID;
    TextView tvIdLabel;
    TextView tvJudge;
    TextView tvJudgeFollow;
    TextView tvLevelCalling;
    TextView tvLiveMasterStatus;
    TextView tvMasterLevel;
    TextView tvNickName;
    TextView tvOnLineStatus;
    TextView tvProfileCard;
    TextView tvProfileDiamond;
    TextView tvQuestionFrom;
    TextView tvQuestionsTitle;
    TextView tvSelectUserName;
    TextView tvTimeChat;
    TextView tvTitleJudge;
    TextView tvTitleReceiveJudge;
    TextView tvUserCard;
    TextView tvZD;
    CircleImageView userHead;
    TextView userNick;
    View vGameChat;
    View vHostTagLine;
    View vRedDot;
    CCViewPager viewpager;
    ImageView voiceHeadBg;
    /**
     * Taken from the "user_id" extra and used once by showSelectView, which clears it. onCallEnd,
     * command 86, the timer reaching zero and nextXiaozhu also clear it.
     */
    String targetUserId;
    VideoGameGridAdapter chatAdapter;
    /**
     * One of "init", "scan", "call", "chat" or "inOrder". updateChangeState writes it, and
     * isScanning and getPlayTextureView read it.
     */
    String videoState = "init";
    /**
     * While true, toggleSideMenu ignores taps on the nav and header buttons. Commands 84 and 107
     * clear it when they carry a non-zero result.
     */
    private boolean isCalling = false;
    /**
     * Request code checked in onActivityResult. The other code handled there is the literal 233,
     * used for the photo picker result.
     */
    private final int REQUEST_RECORD_AUDIO = 10002;
    private PopupMenu chatRightPopup = null;
    private long lastActionTime = 0L;
    /**
     * When true, the next onResume only clears the flag and skips all refresh requests and the
     * state re-apply.
     */
    boolean skipNextResume = false;
    boolean isWaitingCall = false;
    /**
     * Type used to choose the tag category in refreshHostTags. showJudgeMaster resets it to 1 and
     * checks the praise radio button to match.
     */
    int judgeType = 1;
    /**
     * Pager position last selected, and the position the pager last came to rest on (see
     * VideoGamePageChangeListener).
     */
    int currentPage = 0;
    int lastIdlePage = 0;
    /**
     * Both tag lists are emptied each time showJudgeMaster opens the judge panel, so choices from
     * an earlier call do not carry over.
     */
    ArrayList<Tag> praiseTagList = new ArrayList<>();
    ArrayList<Tag> judgeTagList = new ArrayList<>();
    /**
     * Combo counter for the gift animation. It starts at 1 because the first gift of a run is
     * shown as "1".
     */
    int giftCount = 1;
    /**
     * Rebuilt at the end of each refreshUserInfo, because its single item depends on isScanning at
     * that moment.
     */
    private PopupMenu filterPopup = null;
    /**
     * Mode 1 is the default. Mode 0 makes isScanning true whenever videoState is "scan". setState
     * changes it and re-applies the current videoState.
     */
    private int viewMode = 1;
    /**
     * Set by showGuide and hideGuide. setGuideVisible can show rlGuide only while this is true.
     */
    private boolean guideVisible = true;
    int retryCount = 0;
    int judgeRating = 0;
    /**
     * -1 means no base count has been recorded yet. startDelayLoading resets it, and the first
     * updateCountdown after that stores the current count as the base.
     */
    private int delayBaseTime = -1;

    /**
     * Opens the slide menu and shows layoutFilter, whose tap closes the menu again through
     * onClickLayoutFilter. Because true is passed, setGuideVisible hides the guide. The message
     * red dot is refreshed so the menu opens with the current unread state.
     */
    private void closeSideMenu(){
        slidmenu.open();
        layoutFilter.setVisibility(View.VISIBLE);
        setGuideVisible(true);
        refreshMsgRedDot();
    }

    /**
     * Shows the calling overlay for the master the pager holds at the moment, which is
     * LogicVGMainMgr's current master.
     */
    private void refreshCalling(){
        showHostInfo(getFirstTextureView());
    }

    /**
     * Reached from updateTimer when the chat timer hits zero on the user side. The cancel request
     * and the page route run only when both call info and a host are known, but the bottom button
     * is refreshed either way.
     */
    private void endGameSession(){
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        AnchorProfile master = LogicVideoGameMgr.getInstance().getHostUser();

        if(callInfo != null && master != null) {

            LogicVideoGameMgr.getInstance().requestCallCancel(master.getUId(),callInfo.getGameId());
            PageRouter.openPageById(this, "wanjia_Stoped");
        }
        refreshBottomButton();
    }

    /**
     * Fills the side-menu profile from the current user and returns with nothing changed while
     * there is none. setMasterLayoutVisibility decides which menu rows a verified or unverified
     * user sees.
     */
    private void refreshMasterProfile(){
        AnchorProfile master = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (master == null) {
            return;
        }
        setMasterLayoutVisibility(master.isIdentityVerified());
        tvProfileCard.setText(KeyboardUtils.formatNumber(master.getCardCount()));
        tvProfileDiamond.setText(KeyboardUtils.formatNumber(master.getDiamond()));
        tvMasterLevel.setText("LV." + master.getLvNum());
        GlideUtils.getInstance().displayImageWithDefaultPlaceholder(ivHeader, master.getHeadImg());
        tvID.setText(master.getUId());
        tvNickName.setText(master.getNickName());
        master.getGender();
        tvLiveMasterStatus.setText(master.getAuthStateText());
        tvLiveMasterStatus.setBackgroundResource(master.getAuthStateIconRes());
        tvApplyCode.setText(master.getBindStatusLabelRes());
        tvApplyCode.setBackgroundResource(master.getBindStatusIconRes());

        refreshMsgRedDot();
    }

    /**
     * Picks one of three header layouts. A verified user in mode 1 gets the nav_2 icon, their
     * header and red dot, and the diamond count; add, settings and search are hidden and the info
     * row is clickable. A verified user in mode 0 gets the plain nav icon, no header, and the card
     * count with those buttons shown. An unverified user gets the header and red dot plus the card
     * count. With no user, the unverified branch runs with empty counts and the default avatar.
     */
    private void refreshUserInfo(){

        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();

        boolean isVerified;
        String ic = "";
        String headUrl = null;
        String diamond = "";
        String nickName = null;
        if(user == null){
            isVerified = false;
        }else{
            isVerified = user.isIdentityVerified();
            diamond = "" + user.getDiamond();
            ic = "" + user.getCardCount();
            headUrl = user.getHeadImg();
            nickName = user.getNickName();
        }

        if (isVerified) {
            if (viewMode == 1){
                ivNav.setImageResource(R.drawable.ic_nav_2);
                ivUserHeader.setVisibility(View.VISIBLE);
                vRedDot.setVisibility(VideoGameNoticeMgr.getInstance().hasUnread() ?
                        View.VISIBLE : View.GONE);
                tvSelectUserName.setVisibility(View.GONE);
                // setCompoundDrawables draws a drawable only after its bounds are set, so each
                // drawable here is given its minimum size first.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUserCard.setCompoundDrawables(drawable, null, null,  null);
                tvUserCard.setText(diamond);

                ibUserAdd.setVisibility(View.GONE);
                ivGameSeting.setVisibility(View.GONE);
                ivSearch.setVisibility(View.GONE);
                refreshGameSetting();
                layoutUserInfo.setOnClickListener(new VideoGameClickListener(this));
            }else{
                ivNav.setImageResource(R.drawable.ic_nav);
                ivUserHeader.setVisibility(View.GONE);
                vRedDot.setVisibility(View.GONE);
                tvSelectUserName.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUserCard.setCompoundDrawables(drawable, null, null,  null);
                tvUserCard.setText(ic);

                ibUserAdd.setVisibility(View.VISIBLE);
                ivGameSeting.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                refreshGameSetting();
                layoutUserInfo.setOnClickListener(null);
            }
        } else {
            ivNav.setImageResource(R.drawable.ic_nav_2);
            ivUserHeader.setVisibility(View.VISIBLE);
            vRedDot.setVisibility(VideoGameNoticeMgr.getInstance().hasUnread() ?
                    View.VISIBLE : View.GONE);
            tvSelectUserName.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUserCard.setCompoundDrawables(drawable, null, null,  null);
            tvUserCard.setText(ic);

            ibUserAdd.setVisibility(View.VISIBLE);
            ivGameSeting.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
            refreshGameSetting();
            layoutUserInfo.setOnClickListener(null);
        }
        GlideUtils.getInstance().displayView(ivUserHeader, headUrl, R.drawable.ic_avatar);

        if (nickName == null){
            nickName = "";
        }
        tvSelectUserName.setText(nickName);
        // Runs last, because the popup's item depends on isScanning, which reads the verification
        // and viewMode applied above.
        initFilterPopup();
    }

    /**
     * Does nothing while scanning, since refreshDesc writes the same status, button and text views
     * for the pager's master then. A live state of 1 shows the offline text and the waiting label;
     * any other value shows online and start.
     */
    private void refreshOnlineStatus(){
        if (isScanning()) {
            return;
        }
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        if (user.getLiveState() == 1) {
            tvOnLineStatus.setText(ResourceUtils.getStringById(R.string.status_offline));
            ivBottomRight.setImageResource(R.drawable.ic_bottom_right_4);
            tvBttomText.setText(ResourceUtils.getStringById(R.string.video_game_bottom_waiting));
        } else {
            tvOnLineStatus.setText(ResourceUtils.getStringById(R.string.status_online));
            ivBottomRight.setImageResource(R.drawable.ic_bottom_right_3);
            tvBttomText.setText(ResourceUtils.getStringById(R.string.video_game_bottom_start));
        }
    }

    private void refreshMsgRedDot(){
        boolean isUnread = VideoGameNoticeMgr.getInstance().hasUnread();
        msgRedDot.setVisibility(isUnread ? View.VISIBLE : View.GONE);
    }

    /**
     * Offers more time priced by the host's getPrice. The dialog and its listener receive the same
     * host object.
     */
    private void showTimeAddDialog(){
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        if (user != null) {
            DialogFactory.showFormattedHint(this, "1", user.getPrice(), new VideoGameTimeAddDialogListener(this, user));
        }
    }

    /**
     * Sends requestFollowGift with a fixed "1" for the current game, and only when both the host
     * and the call info are known.
     */
    final void sendAcceptGame(){
        AnchorProfile master = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();

        if(master != null && callInfo != null){
            LogicVideoGameMgr.getInstance().requestFollowGift(callInfo.getGameId(),
                    master.getUId(), "1");
        }
    }

    /**
     * Reads host, user and call info before resetCallingUi leaves the room and hides the game
     * panels. The side that isCurrentUser reports true for sends requestStartGame and routes
     * "Host_Exit"; the other side cancels the call. Both paths end in the "scan" state, and so
     * does the case where any of the three values is missing.
     */
    final void exitGame() {

        resetChatState();
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        resetCallingUi();
        if (host != null && user != null && callInfo != null) {
            if (LogicVideoGameMgr.getInstance().isCurrentUser()) {
                LogicVideoGameMgr.getInstance().requestStartGame(host.getUId(), callInfo.getGameId());
                PageRouter.openPageById(this, "Host_Exit");
            } else {
                LogicVideoGameMgr.getInstance().requestCallCancel(host.getUId(), callInfo.getGameId());
                PageRouter.openPageById(this, "wanjia_Stoped");
            }

            updateChangeState("scan");
        } else {

            updateChangeState("scan");
        }
    }

    /**
     * True only in the "scan" state, and then when the user is missing or unverified, or when
     * viewMode is 0. Examples: "scan" with a verified user in mode 1 gives false; "scan" in mode 0
     * gives true; "chat" gives false whatever the user or mode.
     */
    final boolean isScanning(){

        boolean ret = false;

        if (videoState.equals("scan")) {

            AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
            if (user == null || !user.isIdentityVerified()) {
                ret = true;
            }
            if (viewMode == 0) {

                ret = true;
            }
        }
        return ret;
    }

    /**
     * Setting giftCount back to 1 and clearing lastGiftId means the next gift starts a new combo.
     * updateVideoViews also closes the gift panel if it is open.
     */
    private void resetChatState() {
        giftCount = 1;
        lastGiftId = null;
        updateVideoViews();
        giftMessageAnimView.setVisibility(View.GONE);
    }

    /**
     * Taps are ignored while isCalling is set. In mode 1 this opens or closes the menu; in mode 0
     * it switches to mode 1 through setState, which re-applies the view state.
     */
    private void toggleSideMenu() {
        if (isCalling) {
            return;
        }
        if (viewMode == 1) {
            if (slidmenu.isOpen()) {
                closeMenu();
            } else {
                closeSideMenu();
            }
        } else {
            setState(1);
        }
    }

    /**
     * View for the "call" state: the select layout and the menu are closed, the command-1 event is
     * posted, and the incoming-call view is shown with its accept listener.
     */
    private void showVideoGameSelect(){
        layoutVideoGameSelect.setVisibility(View.GONE);
        if (slidmenu.isOpen()) {
            slidmenu.close();
        }
        postVideoEvent();
        showCalledView();
    }

    /**
     * The host side (isCurrentUser) shows its diamond balance with no top-up or time-add buttons.
     * The other side shows its card count, the add buttons and the room-card button, and asks for
     * the host's appraise items, which refreshHostTags later reads when the judge panel opens.
     */
    private void showChatView(){
        layoutVideoGameSelect.setVisibility(View.GONE);
        layoutVideoGameChat.setVisibility(View.VISIBLE);
        postVideoEvent();

        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (LogicVideoGameMgr.getInstance().isCurrentUser()) {

            ivRoomCardChat.setVisibility(View.GONE);
            tvTimeChat.setVisibility(View.VISIBLE);
            ibTimeAdd.setVisibility(View.GONE);
            ivCard.setImageResource(R.drawable.ic_card_2);
            if (user != null) {
                tvCardNumChat.setText(KeyboardUtils.formatNumber(user.getDiamond()));
            }
            ibCardAdd.setVisibility(View.GONE);
        } else {

            ivRoomCardChat.setVisibility(View.VISIBLE);
            tvTimeChat.setVisibility(View.VISIBLE);
            ibTimeAdd.setVisibility(View.VISIBLE);
            ivCard.setImageResource(R.drawable.ic_card);
            if (user != null) {
                tvCardNumChat.setText(KeyboardUtils.formatNumber(user.getCardCount()));
            }
            ibCardAdd.setVisibility(View.VISIBLE);

            AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
            if (host != null) {
                LogicVGAppraiseMgr.getInstance().requestAppraiseItems(host.getUId());
            }
        }

        gameTipView.hide();
        setCallingVisible(false);

        // Returns before joining a room when there is no call info, with the chat layout already
        // showing.
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if(callInfo == null){
            return;
        }

        String gameId = callInfo.getGameId();
        String channelKey = callInfo.getChannelKey();
        // Turns the camera on and shows the local preview before setRoomInfo joins the channel,
        // using the game id and channel key from the call info.
        cameraEnabled = true;
        voiceHeadBg.setVisibility(View.GONE);
        localVideoViewContainer.setVisibility(View.VISIBLE);
        setRoomInfo(gameId, channelKey);
    }

    /**
     * Handles the "inOrder" state. It requests type info 1 only when the current user's live state
     * is not already 1, then forces mode 1 and goes to "scan", which brings up the select view.
     */
    private void enterScanMode(){
        if(LogicVideoGameMgr.getInstance().getCurrentUser().getLiveState() != 1){
            LogicVideoGameMgr.getInstance().requestTypeInfo(1);
        }

        viewMode = 1;
        updateChangeState("scan");
    }

    /**
     * Handles the "init" state. It makes sure a current user exists and asks for the card price,
     * then moves "init" or a null state to "scan". It touches no views, so the select view only
     * appears on the next updateChangeState.
     */
    private void startScanning(){
        LogicVideoGameMgr.getInstance().ensureCurrentUser();

        LogicVideoGameMgr.getInstance().requestCardPrice();

        if (videoState == null || videoState.equals("init")) {
            videoState = "scan";
        }
    }

    /**
     * targetUserId is used once: it routes the page, asks for that user's topic info and is then
     * cleared, so later resumes do not repeat the request. While the calling overlay is up, the
     * pager and header are left untouched and only the guide is adjusted.
     */
    private void showSelectView(){
        layoutVideoGameChat.setVisibility(View.GONE);
        layoutVideoGameSelect.setVisibility(View.VISIBLE);

        if (!StringUtils.isBlank(targetUserId)) {
            PageRouter.openPageById(this, "Choose_host");
            LogicVideoGameMgr.getInstance().requestTopicInfo(targetUserId);
            targetUserId = null;
        }
        if (layoutCalling.getVisibility() != View.VISIBLE) {

            refreshViewPager();
            refreshUserInfo();
        } else {
            setGuideVisible(true);
        }

    }

    private void hideCalledView(){
        calledView.hide();
    }

    private void hideGameStart() {
        rlGameStart.setVisibility(View.GONE);
    }

    /**
     * Each view is null-checked before use, so this can run even when only part of the layout is
     * present. The add-time tip slides out and the start panel and stone view are hidden along
     * with the game panels.
     */
    private void hideGameLayouts() {
        if (layoutJudge != null) {
            layoutJudge.setVisibility(View.GONE);
        }
        if (layoutZD != null) {
            layoutZD.setVisibility(View.GONE);
        }
        if (layoutQuestions != null) {
            layoutQuestions.setVisibility(View.GONE);
        }
        if (layoutQuestionFrom != null) {
            layoutQuestionFrom.setVisibility(View.GONE);
        }
        if (layoutGameQuestion != null) {
            layoutGameQuestion.setVisibility(View.GONE);
        }
        if (layoutGameQuestion != null) {
            layoutGameQuestion.setVisibility(View.GONE);
        }
        if (layoutGameResult != null) {
            layoutGameResult.setVisibility(View.GONE);
        }
        if (layoutBragResult != null) {
            layoutBragResult.setVisibility(View.GONE);
        }
        if (ivTouziOpen != null) {
            ivTouziOpen.setVisibility(View.GONE);
        }
        if (touziOperateView != null) {
            touziOperateView.setVisibility(View.GONE);
        }
        if (rvChat != null) {
            rvChat.setVisibility(View.GONE);
        }
        if (layoutGaming != null) {
            layoutGaming.setVisibility(View.GONE);
        }
        if (layoutTouzihe != null) {
            layoutTouzihe.setVisibility(View.GONE);
        }
        if (tvAddTimeTips != null) {
            tvAddTimeTips.slideOut();
        }
        if (gameTipView != null) {
            gameTipView.hide();
        }
        hideGameStart();
        if (ivStone != null) {
            ivStone.setVisibility(View.GONE);
        }
    }

    /**
     * end() moves the bobbing animation to its end value and stops it, so rlGuide is left at the
     * lower end of its path until showGuide starts it again.
     */
    private void hideGuide() {
        guideVisible = false;
        rlGuide.setVisibility(View.GONE);
        if (guideAnimator != null) {
            guideAnimator.end();
        }
    }

    /**
     * Hides layoutFilter together with the menu. Passing false lets setGuideVisible bring the
     * guide back when guideVisible is set and the screen is scanning.
     */
    private void closeMenu() {
        slidmenu.close();
        layoutFilter.setVisibility(View.GONE);
        setGuideVisible(false);
    }

    /**
     * The calling views sit inside itemCallingHeader. refreshCallingView, showHostInfo and
     * updateTimer use them directly, so this lookup has to run before any of those.
     */
    private void bindCallingHeader() {
        callingHeadImage = itemCallingHeader.findViewById(R.id.callingHeadImage);
        callingNickText = itemCallingHeader.findViewById(R.id.callingNickText);
        callingTimerView = itemCallingHeader.findViewById(R.id.callingTimerView);
        callingCountdownText = itemCallingHeader.findViewById(R.id.callingCountdownText);
    }

    /**
     * Sets up the pager, the chat list with its adapter, the calling header views and both popups.
     * It also puts a touch listener on the slide menu. onCreate calls it before handleExtras
     * applies the intent, since the state views use these parts.
     */
    private void initViews() {
        layoutVideoGameSelect.setVisibility(View.VISIBLE);
        initViewPager();
        tvDesc.setCompoundDrawablePadding(DisplayUtils.dpToPx(2.0F));
        layoutVideoGameChat.setVisibility(View.GONE);

        rvChat.setLayoutManager(new CustomLinearLayoutManager(this, 1, false));
        chatAdapter = new VideoGameGridAdapter(this);
        rvChat.setAdapter(chatAdapter);

        bindCallingHeader();

        initChatPopup();
        setTimeTipListener();

        slidmenu.setSlidMenuOnInterceptTouchEvent(new VideoGameTouchListener(this));
    }

    /**
     * Offers item 0 (tips) when not scanning and item 1 (report) when scanning. Clicks go to
     * VideoGameFilterMenuListener. The width is 120dp, converted to pixels.
     */
    private void initFilterPopup() {
        filterPopup = null;
        filterPopup = new PopupMenu(this, 1);
        filterPopup.setFocusable(true);
        if(!isScanning()){
            PopupMenuItem tipItem = createTipItem(0, R.string.menu_tips, R.drawable.ic_menu_tips);
            filterPopup.addItem(tipItem, R.layout.item_popup_menu);

        }else{
            PopupMenuItem tipItem = createTipItem(1, R.string.menu_report, R.drawable.ic_menu_share);
            filterPopup.addItem(tipItem, R.layout.item_popup_menu);
        }

        filterPopup.setFocusable(false);
        filterPopup.setOutsideTouchable(false);
        filterPopup.setWidth(DisplayUtils.dpToPx(120.0F));
        filterPopup.setBackgroundResource(R.drawable.bg_filter_popup);
        setFilterListener();
    }

    final void notifyOnUiWrapper(String msg) {
        notifyOnUi(msg);
    }

    /**
     * Holds a single report item (id 1). Unlike the filter popup, it is built once in initViews.
     */
    private void initChatPopup() {
        chatRightPopup = null;
        chatRightPopup = new PopupMenu(this, 1);
        PopupMenuItem defaultItem = createTipItem(1, R.string.menu_report, R.drawable.ic_menu_share);
        chatRightPopup.addItem(defaultItem, R.layout.item_popup_menu);

        chatRightPopup.setFocusable(false);
        chatRightPopup.setOutsideTouchable(false);
        chatRightPopup.setWidth(DisplayUtils.dpToPx(120.0F));
        chatRightPopup.setBackgroundResource(R.drawable.bg_filter_popup);

        setChatListener();
    }

    private void setPendingNotice(String countDown) {
        calledView.setMessage(countDown);
    }

    /**
     * The adapter has five slots and starts on slot 1 with no animation. With an offscreen limit
     * of 1, the pages on either side of the current one stay built. Which master each slot shows
     * is decided by LogicVGMainMgr.getMasterAt relative to the current item.
     */
    private void initViewPager() {

        masterPagerAdapter = new MasterPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(masterPagerAdapter);
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(1, false);
        viewpager.addOnPageChangeListener(new VideoGamePageChangeListener(this));
    }

    // Applies the view state for "init", "scan", "call", "chat" or "inOrder".
    private void updateChangeState(String newType) {
        Log.e("VideoGameActivity", "updateChangeState newType=" + newType + ", type=" + videoState);
        boolean same = false;
        if (!StringUtils.isNullOrEmpty(newType)) {
            same = newType.equals(videoState);
            videoState = newType;
        }

        switch (videoState) {
            case "init":
                startScanning();
                break;
            case "scan":
                showSelectView();
                break;
            case "call":
                showVideoGameSelect();
                break;
            case "chat":
                if(!same){
                    resetTimerColor();
                    tvAddTimeTips.slideOut();
                }
                showChatView();
                break;
            case "inOrder":
                enterScanMode();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the pulse animation, restores the highlight color of the chat timer text and hides the
     * countdown progress bar started by updateTimer at 11.
     */
    private void resetTimerColor(){
        AnimUtils.getInstance().cancelAnimations();
        tvTimeChat.setTextColor(ResourceUtils.getColorById(R.color.text_highlight));
        timeView2.setVisibility(View.GONE);
    }

    /**
     * A null or empty path is ignored. Otherwise the path is stored as pendingUploadInfo so
     * onFileUploadEvent can match the result, the upload starts as type 3, and a progress task is
     * scheduled 500 ms later.
     */
    private void uploadRecording(String recPath) {
        if (recPath == null || recPath.length() == 0) {
            return;
        }
        pendingUploadInfo = recPath;
        LogicFileUpload.getInstance().uploadFile((byte) 3, pendingUploadInfo);

        CallbackScheduler.runDelayed(500L, new VideoGameUploadProgressTask(this));
    }

    /**
     * Leaves the room first, then hides every game panel and the gift panel, hides the in-chat
     * buttons and the calling overlay, and shows the select layout again. Both exitGame and
     * onCallEnd use it before moving to "scan".
     */
    private void resetCallingUi() {
        leaveRoom();
        hideGameLayouts();
        resetChatState();
        ibCloseChat.setVisibility(View.GONE);
        ibSwitchCameraChat.setVisibility(View.GONE);
        ibBeatutiy.setVisibility(View.GONE);
        setCallingVisible(false);
        layoutVideoGameSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Posts command 1 with no payload. sendPayloadEvent posts command 2 with a payload on the same
     * EventBus.
     */
    void postVideoEvent(){

        VgEventMessage vgEventMessage = new VgEventMessage();
        vgEventMessage.setCommandId(1);
        EventBus.getDefault().post(vgEventMessage);
    }

    /**
     * Reads the master at the pager's current item. A followed master gets the start button and
     * guide, with settings and search made invisible. Otherwise the button shows the record_type_0
     * label and tvDesc shows the selected master's price and unit with no icon. Nothing happens
     * while there is no current user.
     */
    private void refreshBottomButton() {
        if (LogicVideoGameMgr.getInstance().getCurrentUser() == null) {
            return;
        }
        AnchorProfile master = masterPagerAdapter.getMaster(viewpager.getCurrentItem());
        if (master != null && master.isFollowed()) {
            ivBottomRight.setVisibility(View.VISIBLE);
            ivBottomRight.setImageResource(R.drawable.ic_bottom_right_3);
            tvBttomText.setText(ResourceUtils.getStringById(R.string.video_game_bottom_start));
            ivBottomRight.setTag("normal");
            setCallingVisible(false);
            ivGameSeting.setVisibility(View.INVISIBLE);
            ivSearch.setVisibility(View.INVISIBLE);
            setGuideVisible(true);
        } else {
            ivBottomRight.setVisibility(View.VISIBLE);
            ivBottomRight.setImageResource(R.drawable.ic_bottom_right);
            tvBttomText.setText(ResourceUtils.getStringById(R.string.record_type_0));
            ivBottomRight.setTag("normal");
            setCallingVisible(false);
            setGuideVisible(false);
            tvDesc.setCompoundDrawables(null, null, null, null);
            AnchorProfile selected = LogicVideoGameMgr.getInstance().getSelectedMaster();
            if (selected != null) {
                tvDesc.setText(new StringBuilder().append(selected.getPrice()).append(selected.getPriceUnit()));
            }
            tvDesc.setCompoundDrawablePadding(DisplayUtils.dpToPx(3.0F));
        }
    }

    /**
     * Uses the host user when the pager holds no master. The nickname shown is the master's, but
     * the head image is the current user's own; showHostInfo replaces that image right after when
     * it triggers this through setCallingVisible.
     */
    private void refreshCallingView() {
        AnchorProfile master = getFirstTextureView();
        if (master == null) {
            master = LogicVideoGameMgr.getInstance().getHostUser();
        }
        AnchorProfile self = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (master != null) {
            callingNickText.setText(master.getNickName());
            GlideUtils.getInstance().displayImageWithOptions(callingHeadImage, self.getHeadImg());
            callingTimerView.setTextValue(ResourceUtils.getStringById(R.string.calling_label));
            tvBottomSwitch.setVisibility(View.GONE);
            tvErrorInfo.setVisibility(View.GONE);
            ivExpress.setVisibility(View.GONE);
            rlFollow.setVisibility(View.GONE);
            tvLevelCalling.setText(StringUtils.format(getResources().getString(R.string.calling_level_format),
                    new Object[]{master != null ? master.getPrice() : "10"}));
        }
    }

    private void setFilterListener() {
        if (filterPopup != null) {
            filterPopup.setOnItemClickListener(new VideoGameFilterMenuListener(this));
        }
    }

    private void setChatListener() {
        if (chatRightPopup != null) {
            chatRightPopup.setOnItemClickListener(new VideoGameShareMenuListener(this));
        }
    }

    private void setTimeTipListener(){
        tvAddTimeTips.setListener(new VideoGameRemindListener(this));
    }

    /**
     * An interest value of 0 maps to the seting_3 icon, 1 to seting_2 and 2 to the base icon. Any
     * other value leaves the icon as it was.
     */
    private void refreshGameSetting() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (user != null) {
            int interestValue = user.getInterestValue();
            switch (interestValue) {
                case 0:
                    ivGameSeting.setImageResource(R.drawable.ic_game_seting_3);
                    break;
                case 1:
                    ivGameSeting.setImageResource(R.drawable.ic_game_seting_2);
                    break;
                case 2:
                    ivGameSeting.setImageResource(R.drawable.ic_game_seting);
                    break;
            }
        }
    }

    /**
     * Swaps the call button for the loading spinner and tip. The cast to Animatable expects the
     * spinner's drawable to be animated. The base time is reset so updateCountdown measures the
     * wait from the next tick.
     */
    private void startDelayLoading() {

        ivCalling.setVisibility(View.INVISIBLE);
        tvButtonText.setVisibility(View.INVISIBLE);
        ivDelayLoading.setVisibility(View.VISIBLE);
        tvDelayTip.setVisibility(View.VISIBLE);

        ((Animatable) ivDelayLoading.getDrawable()).start();

        delayBaseTime = -1;
    }

    /**
     * Shows the host and call notice in the incoming-call view. GameHostAcceptedCallback receives
     * the user's answer.
     */
    private void showCalledView(){
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        LogicVideoGameMgr.CallNotice callNotice = LogicVideoGameMgr.getInstance().getNoticeInfo();
        calledView.showGame(user, callNotice);
        calledView.setListener(new GameHostAcceptedCallback(this));
    }

    /**
     * The same fragment is reused across shows. setUserId moves it to the current host each time
     * before it replaces whatever is in the view_video_game_activity container.
     */
    private void showGiftDialog() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        if (giftDialog == null) {
            giftDialog = GiftPageFragment.newInstance(user == null ? null : user.getUId());
        }

        giftDialog.setUserId(user != null ? user.getUId() : null);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.view_video_game_activity, giftDialog);
        giftLayout.setVisibility(View.VISIBLE);
        giftContent.setVisibility(View.VISIBLE);
    }

    /**
     * The animation runs from 5dp above rlGuide's translation at creation to 5dp below it, for
     * example -5dp to +5dp from 0, taking one second each way and reversing without end. It is
     * created once, so later calls restart the same path instead of measuring from a shifted
     * position.
     */
    private void showGuide() {
        guideVisible = true;
        rlGuide.setVisibility(View.VISIBLE);
        if (guideAnimator == null) {
            final float pathY0 = rlGuide.getTranslationY() - DisplayUtils.dpToPx(5.0F);
            final float pathY1 = DisplayUtils.dpToPx(10.0F) + pathY0;

            guideAnimator = ObjectAnimator.ofFloat(rlGuide, "TranslationY", pathY0, pathY1);
            guideAnimator.setDuration(1000L);
            guideAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            guideAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            guideAnimator.start();
        } else {
            guideAnimator.start();
        }
    }

    /**
     * The page is routed and the panel made visible before the null-host check, so with no host
     * the panel appears empty. Host tags come from the host; when the host has none and is also
     * the pager's master, the master's tags are used. Praise is preselected, the rating starts at
     * 5 and the follow badge matches the current relation.
     */
    private void showJudgeMaster() {
        praiseTagList.clear();
        judgeTagList.clear();
        PageRouter.openPageById(this, "Open_Judge_Maser");
        layoutJudgeMaster.setVisibility(View.VISIBLE);
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        AnchorProfile master = this.getFirstTextureView();
        Tag[] newTags =null;
        if(host != null){
            newTags = host.getNewTags();
        }
        if(host != null && master != null && host.getUId() != null &&
                master.getUId()!=null && host.getUId().equals(master.getUId()) &&
                (newTags == null || newTags.length<=0)) {
            newTags = master.getNewTags();
        }

        if(host == null){
            return;
        }

        if (!StringUtils.isNullOrEmpty(host.getHeadImg())) {
            GlideUtils.getInstance().displayImageWithOptions(ivBgJudgeMasterHeader, host.getHeadImg());
        }

        if(newTags != null && newTags.length>0){
            hostTagLayout.setVisibility(View.VISIBLE);
            tvHostTagTitle.setVisibility(View.VISIBLE);
            vHostTagLine.setVisibility(View.VISIBLE);
            ArrayList<Tag> list = new ArrayList<>(Arrays.asList(newTags));
            hostTagLayout.setAdapter(new JudgeTagAdapter<>(list, hostTagLayout));

            hostTagLayout.setOnSelectListener(new TagSelectionListener(this, list));
        }else{
            tvHostTagTitle.setVisibility(View.GONE);
            vHostTagLine.setVisibility(View.GONE);
            hostTagLayout.setVisibility(View.GONE);
        }

        judgeType = 1;
        radioPraise.setChecked(true);
        refreshHostTags(judgeType);

        praiseDissGroup.setOnCheckedChangeListener(new GameModeChangeListener(this));

        ratingbarJudge.setRating(5.0F);
        btnJudgeMaster.setOnClickListener(new JudgeSubmitClickListener(this));

        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        String nickname;
        String headUrl;

        if(user != null && user.getUId() != null){
            boolean hasFollow = LogicRelationMgr.getInstance().isLiked(user.getUId());
            nickname = user.getNickName();
            headUrl = user.getHeadImg();
            if (hasFollow) {
                tvJudgeFollow.setText(ResourceUtils.getStringById(R.string.followed_label));
                tvJudgeFollow.setTextColor(ResourceUtils.getColorById(R.color.diamond_color));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_7);
                drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvJudgeFollow.setCompoundDrawables(drawable, null, null, null);
                rlJudgeFollow.setBackgroundResource(R.drawable.bg_judge_follow_2);
            } else {
                tvJudgeFollow.setText(ResourceUtils.getStringById(R.string.follow_label_2));
                tvJudgeFollow.setTextColor(ResourceUtils.getColorById(R.color.text_selected));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_6);
                drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvJudgeFollow.setCompoundDrawables(drawable, null, null, null);
                rlJudgeFollow.setBackgroundResource(R.drawable.bg_judge_follow);
            }
        } else {
            nickname = "";
            headUrl = null;
        }

        if (nickname == null){
            nickname = "";
        }
        ivJudgeUserNick.setText(nickname);
        GlideUtils.getInstance().displayView(ivJudgeUserHead, headUrl, R.drawable.ic_avatar);

    }

    /**
     * Returns LogicVGMainMgr's current master, which this class treats as the master the pager
     * shows.
     */
    public AnchorProfile getFirstTextureView() {
        return LogicVGMainMgr.getInstance().getCurrentMaster();
    }

    /**
     * True while the calling overlay is visible.
     */
    public boolean getPreviewTextureView() {
        return this.layoutCalling.getVisibility() == View.VISIBLE;
    }

    /**
     * True only when the incoming-call view is not showing, the state is not "chat" and the
     * calling overlay is hidden. onResume and onRecvHttp use it to decide whether a refresh is
     * allowed.
     */
    public boolean getPlayTextureView() {
        return !calledView.isShowing()
                && !videoState.equals("chat")
                && !getPreviewTextureView();
    }

    /**
     * Opens the comment panel for the current user, or, while scanning, for the pager's master.
     * When scanning with no master, no panel is opened.
     */
    public void getSecondTextureView() {
        AnchorProfile host = LogicVideoGameMgr.getInstance().getCurrentUser();
        AnchorProfile master = this.getFirstTextureView();
        boolean isScanning = isScanning();
        if (isScanning) {
            if (master != null) {
                host = master;
            } else {
                host = null;
            }
        }
        if (host != null) {
            showUserComment(host);
        }
    }

    /**
     * Offers two choices, take photo and choose from album, through VideoGameShareDialogListener.
     */
    public void clearPreviewState() {
        int[] items = {R.string.take_photo, R.string.choose_from_album};
        DialogHelper.showItemsDialog(this, new VideoGameShareDialogListener(this, this), items, 0);
    }

    /**
     * Works only while the gift panel is visible. Since showGiftDialog makes the panel visible
     * only after creating giftDialog, the fragment exists when it is removed here.
     */
    public void updateVideoViews() {

        if (giftLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        FragmentUtils.removeFragment(getSupportFragmentManager(), giftDialog);
        giftLayout.setVisibility(View.GONE);
        giftContent.setVisibility(View.GONE);
    }

    /**
     * While scanning, the pager scrolls over all masters and the guide is hidden. Otherwise it is
     * locked to followed masters and the guide is shown. setFollowOnly triggers
     * notifyDataSetChanged, so the pages are rebuilt before the current master's description is
     * refreshed.
     */
    public void refreshViewPager() {
        if (masterPagerAdapter == null) {
            return;
        }

        boolean isScanning = isScanning();
        if (isScanning) {
            viewpager.setNoScroll(false);
            masterPagerAdapter.setFollowOnly(false);

            setGuideVisible(false);
        } else {
            viewpager.setNoScroll(true);
            masterPagerAdapter.setFollowOnly(true);

            setGuideVisible(true);
        }
        this.refreshCurrentMaster();
    }

    /**
     * Moves LogicVGMainMgr to the next master and hides the scroll guide, since the user has now
     * moved on. loadPrevMaster does the same in the other direction.
     */
    public void loadNextMaster() {
        LogicVGMainMgr.getInstance().moveNext();

        hideGuide();
    }

    public void loadPrevMaster() {
        LogicVGMainMgr.getInstance().movePrev();

        hideGuide();
    }

    public void refreshCurrentMaster() {
        AnchorProfile current = this.masterPagerAdapter.getMaster(viewpager.getCurrentItem());
        this.refreshDesc(current);
    }

    /**
     * Only the non-host side shows a card count in the chat bar, so the host side is left
     * unchanged.
     */
    public void updateCardNum() {

        if (!LogicVideoGameMgr.getInstance().isCurrentUser()) {
            AnchorProfile master = LogicVideoGameMgr.getInstance().getCurrentUser();
            if (master != null) {
                tvCardNumChat.setText("" + master.getCardCount());
            }
        }
    }

    /**
     * The menu handlers below close the slide menu before routing. The account screens are opened
     * with 2, 1 and 0 by the card/diamond, level and profile handlers.
     */
    public void goToMasterCard() {
        closeMenu();
    }

    public void goToMasterDiamond(){
        closeMenu();
        PageRouter.openDiamondAccount(2);
    }

    /**
     * Shows the guide, closes the menu, reloads the master list and switches to mode 0. That makes
     * isScanning true in "scan", so the pager scrolls freely.
     */
    public void goToMasterFind() {

        showGuide();
        closeMenu();
        loadMasterList(false);
        setState(0);
    }

    public void goToMasterLevel(){
        closeMenu();
        PageRouter.openDiamondAccount(1);
    }

    public void goToMasterProfile(){
        closeMenu();
        PageRouter.openDiamondAccount(0);
    }

    public void goToOtherSeting() {
        closeMenu();
        PageRouter.openPage("other_setting");
    }

    public void goToQuestion() {
        closeMenu();
    }

    public void gotoApplyCode(){
        closeMenu();
        PageRouter.openPage("video_ex_code");
    }

    public void gotoMyFriend(){
        closeMenu();
        PageRouter.openCallHistory(2);
    }

    /**
     * Does nothing, not even closing the menu, while the current user has no uid.
     */
    public void gotoMyProfile(){
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        if(user != null && !StringUtils.isBlank(user.getUId())) {
            closeMenu();
            PageRouter.openProfileEdit();
            PageRouter.openProfile("0");
        }
    }

    public void gotoVideoMessage(){
        closeMenu();
        PageRouter.openVideoMessages(String.valueOf(ChatSocketManager.LISTTYPE_NOTICE_SYSTEM));
    }

    /**
     * An empty type of 0 opens the default web URL and any other value opens the alternative one.
     * Nothing opens without a current user.
     */
    public void gotoWebview(){
        closeMenu();
        AnchorProfile host = LogicVideoGameMgr.getInstance().getCurrentUser();
        if(host != null){
            PageRouter.openWebWithNavigation(host.getEmptyType() == 0 ? ServerUrls.WEB_URL_DEFAULT : ServerUrls.WEB_URL_ALT, false);
        }
    }

    /**
     * Only the host side (isCurrentUser) opens the diamond account from the card view.
     */
    public void ibCardViewOnClick() {
        if(LogicVideoGameMgr.getInstance().isCurrentUser()) {
            PageRouter.openDiamondAccount(2);
        }
    }

    public void ibCloseReceiveJudgeOnClick() {
        PageRouter.openPageById(this, "Close_Maser_Receive_Judge");
        layoutReceiveJudgeMaster.setVisibility(View.GONE);
    }

    /**
     * The dialog starts on the user's current interest value. A command 83 event later refreshes
     * the icon and reloads the list.
     */
    public void ivGameSetingOnClick() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (user != null) {
            DialogFactory.showOptionDialog(this, user.getInterestValue(), new VideoGameOptionDialogListener(this));
        }
    }

    /**
     * The three game buttons start small games of type 0, 4 and 5. handleGameNotice later shows
     * their panels under those game types.
     */
    public void layoutBoastOnClick() {
        startSmallGame(0);
    }

    public void layoutDiceOnClick() {
        startSmallGame(4);
    }

    /**
     * A user who has not passed authentication is sent to host authentication. Any other user
     * returns to mode 1 with the guide flag shown, even when no user is loaded.
     */
    public void layoutMasterOnClick() {
        closeMenu();
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (user != null && !user.isAuthPassed()) {
            PageRouter.openAuthHost();
        } else {
            setGuideVisible(true);
            setState(1);
        }
    }

    public void layoutMorraOnClick() {
        startSmallGame(5);
    }

    void nextXiaozhu() {
        targetUserId = null;
    }

    /**
     * Both results go through uploadRecording. Code 233 takes only the first non-blank path from
     * "SELECTED_PHOTOS", and an empty list is ignored.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        if (reqCode == REQUEST_RECORD_AUDIO) {
            if (resCode == RESULT_OK) {
                String recPath = data.getStringExtra("recPath");
                uploadRecording(recPath);
            }
        } else if (reqCode == 233) {
            if (resCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                ArrayList<String> arrayList = data.getStringArrayListExtra("SELECTED_PHOTOS");

                if (!ListUtils.isEmpty(arrayList) && !StringUtils.isBlank(arrayList.get(0))) {
                    String path = arrayList.get(0);
                    uploadRecording(path);
                }
            }
        }
    }

    /**
     * Back does nothing during a call. Otherwise it calls goHome instead of the default back
     * action.
     */
    @Override
    public void onBackPressed() {
        if (LogicVideoGameMgr.getInstance().isInCall()) {
            return;
        }
        TIKChatApp.goHome();
    }

    /**
     * Requests game type 2 for the current game; handleGameNotice fills its question list from
     * getAdventureList. The choice panel is hidden only when the request can be sent.
     */
    public void onClickBtnDamaoxian() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();

        if(callInfo != null && user != null){
            LogicVideoGameMgr.getInstance().
                    requestGameType(callInfo.getGameId(), user.getUId(), 2);
            layoutZD.setVisibility(View.GONE);
        }
    }

    /**
     * Requests game type 1, whose questions handleGameNotice takes from getTruthList.
     */
    public void onClickBtnZhenxinhua() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if(callInfo != null && user != null){
            LogicVideoGameMgr.getInstance().
                    requestGameType(callInfo.getGameId(), user.getUId(), 1);
            layoutZD.setVisibility(View.GONE);
        }
    }

    public void onClickGiftOutSide() {
        updateVideoViews();
    }

    /**
     * During a call, the host and user sides get different confirm texts, and
     * VideoGameDialogListener acts on the answer. Outside a call, exitGame runs directly.
     */
    public void onClickIbCloseChat() {

        if (LogicVideoGameMgr.getInstance().isInCall()) {
            final String content = LogicVideoGameMgr.getInstance().isCurrentUser() ? getResources().getString(R.string.end_call_confirm_host) : getResources().getString(R.string.end_call_confirm_user);
            DialogHelper.showDialog(this, new VideoGameDialogListener(this), R.string.dialog_title_tip, content, R.string.ok_label, R.string.cancel_label, 0);
        } else {
            exitGame();
        }
    }

    public void onClickIbSwitchCameraChat() {
        onSwitchCameraClicked(ibSwitchCameraChat);
    }

    public void onClickIbTimeAdd() {
        showTimeAddDialog();
    }

    /**
     * While scanning, the pager's master becomes the host, the call is joined and the calling
     * overlay is shown; with no master, the list is reloaded instead. When not scanning, this
     * toggles the user's own live state: 0 requests 1, and any other value requests 0.
     */
    void onClickIvBottomRight() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        AnchorProfile next = this.getFirstTextureView();
        boolean isScanning = isScanning();
        if (isScanning) {
            if (next != null) {
                // the one called is the call's host (priced on the page when the call fails)
                LogicVideoGameMgr.getInstance().setHostUser(next);
                LogicVideoGameMgr.getInstance().joinCall(next.getUId());
                PageRouter.openPageById(this, "Call_host");

                refreshCalling();
            } else {
                loadMasterList(false);
            }
        } else {
            LogicVideoGameMgr.getInstance().requestTypeInfo(user.getLiveState() == 0 ? 1 : 0);
        }
    }

    /**
     * Cancels the call to the pager's master when call info exists. The overlay is hidden and the
     * bottom button restored either way.
     */
    public void onClickIvCalling() {
        AnchorProfile master = this.getFirstTextureView();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if(callInfo != null && master != null){

            LogicVideoGameMgr.getInstance().requestCallCancel(master.getUId(), callInfo.getGameId());
            PageRouter.openPageById(this, "wanjia_Stoped");
        }
        setCallingVisible(false);
        refreshBottomButton();
    }

    /**
     * The start panel's picture starts the local part of the game: type 4 shows the dice result
     * and type 5 plays the stone game. Other types only hide the panel.
     */
    public void onClickIvGameStartImg() {
        hideGameStart();
        GiftMessage gameData = LogicVideoGameMgr.getInstance().getVgData();
        if (gameData != null) {
            if (gameData.getgT() == 4) {
                showTouziResult(gameData);
            } else if (gameData.getgT() == 5) {
                showStoneGame(gameData);
            }
        }
    }

    /**
     * Reports the video rating and hides the judge layout; the good handler below sends true.
     */
    public void onClickIvJudgeBad() {
        LogicVideoGameMgr.getInstance().reportVideoState(false);
        layoutJudge.setVisibility(View.GONE);
    }

    public void onClickIvJudgeGood() {
        LogicVideoGameMgr.getInstance().reportVideoState(true);
        layoutJudge.setVisibility(View.GONE);
    }

    public void onClickIvLeft() {
        exitGame();
    }

    public void onClickIvNav() {
        toggleSideMenu();
    }

    /**
     * While a small game is playing, a notice is shown and the choice panel stays closed. Opening
     * the panel also hides the camera and close buttons if they are visible.
     */
    public void onClickIvPlayGameChat() {
        GiftMessage vgData = LogicVideoGameMgr.getInstance().getVgData();
        if (vgData != null && vgData.isbSmallGamePlaying()) {
            notifyOnUi(ResourceUtils.getStringById(R.string.network_error));
            return;
        }

        layoutGameChoice.setVisibility(View.VISIBLE);
        if (ibSwitchCameraChat.getVisibility() != View.GONE) {
            ibSwitchCameraChat.setVisibility(View.GONE);
            ibCloseChat.setVisibility(View.GONE);
        }
    }

    public void onClickIvRight() {
        filterPopup.show(ivRight);
    }

    public void onClickIvRightChat() {
        if (chatRightPopup != null) {
            chatRightPopup.show(ivRightChat);
        }
    }

    public void onClickIvRoomCardChat() {
        layoutGameChoice.setVisibility(View.GONE);
        ibCloseChat.setVisibility(View.GONE);
        ibSwitchCameraChat.setVisibility(View.GONE);
        showGiftDialog();
    }

    public void onClickIvSearch() {
        PageRouter.openPage("video_search");
    }

    /**
     * Toggles the camera-switch and close buttons together, and closes the game choice panel if it
     * is open.
     */
    public void onClickIvSettingChat() {
        if (ibSwitchCameraChat.getVisibility() != View.VISIBLE) {
            ibCloseChat.setVisibility(View.VISIBLE);
            ibSwitchCameraChat.setVisibility(View.VISIBLE);
        } else {
            ibCloseChat.setVisibility(View.GONE);
            ibSwitchCameraChat.setVisibility(View.GONE);
        }
        if (layoutGameChoice.getVisibility() != View.GONE) {
            layoutGameChoice.setVisibility(View.GONE);
        }
    }

    public void onClickIvTouziOpen() {
        LogicVideoGameMgr.getInstance().reportGameStop();
    }

    public void onClickIvUserHeader() {
        toggleSideMenu();
    }

    /**
     * A tap on the dim overlay closes the menu only when it is open.
     */
    void onClickLayoutFilter(){
        if (slidmenu.isOpen()){
            closeMenu();
        }
    }

    public void onClickLocalVideoViewContainer() {
        stopPublishIfActive();
    }

    /**
     * Toggles the follow relation for the pager's master. The badge text and icon are not changed
     * here; onRelationMgrEvent updates them when command 135 arrives.
     */
    public void onClickRlFollow() {
        AnchorProfile master = this.getFirstTextureView();
        if (master == null || master.getUId() == null) {
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.uid = master.getUId();
        userInfo.headerUrl = master.getHeadImg();
        userInfo.nickName = master.getNickName();

        boolean hasFollow = LogicRelationMgr.getInstance().isLiked(master.getUId());
        if (hasFollow) {
            LogicRelationMgr.getInstance().removeRelation(master.getUId());
        } else {

            LogicRelationMgr.getInstance().addRelation(userInfo);
        }
    }

    /**
     * Same toggle as onClickRlFollow, but for the host shown in the judge panel.
     */
    public void onClickRlJudgeFollow() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        if (user == null || user.getUId() == null) {
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.uid = user.getUId();
        userInfo.headerUrl = user.getHeadImg();
        userInfo.nickName = user.getNickName();

        boolean hasFollow = LogicRelationMgr.getInstance().isLiked(user.getUId());
        if (hasFollow) {
            LogicRelationMgr.getInstance().removeRelation(user.getUId());
        } else {

            LogicRelationMgr.getInstance().addRelation(userInfo);
        }
    }

    /**
     * Used after a call error: it moves to the next master, closes the overlay and returns to
     * "scan". The "scan" tag is set on the bottom button last.
     */
    public void onClickTvBottomSwitch() {
        loadNextMaster();
        setCallingVisible(false);
        updateChangeState("scan");
        ivBottomRight.setTag("scan");
    }

    /**
     * A tap on the game area closes the choice panel and the camera/close buttons if they are
     * visible.
     */
    public void onClickVGameChat() {
        if (layoutGameChoice.getVisibility() != View.GONE) {
            layoutGameChoice.setVisibility(View.GONE);
        }
        if (ibSwitchCameraChat.getVisibility() != View.GONE) {
            ibSwitchCameraChat.setVisibility(View.GONE);
            ibCloseChat.setVisibility(View.GONE);
        }
    }

    public void onClickivReportChat() {
        AnchorProfile master = LogicVideoGameMgr.getInstance().getHostUser();
        if (master == null) {
            return;
        }
        VideoGameReporter.getInstance().reportProfile(master.getUId());
    }

    public void onClikIbUserAdd() {
        LogicVideoGameMgr.getInstance().getCurrentUser();
    }

    /**
     * The keep-screen-on flag is cleared and then added again with the other window flags, so the
     * screen stays on and can show over the lock screen and turn the display on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ULog.logSimple("VideoGameActivity onCreate start.");

        setForeground(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // With no argument the stored "init" state runs startScanning, which touches no views and
        // moves the state to "scan". It is therefore done before initViews. handleExtras then
        // re-applies the state with the views in place.
        updateChangeState(null);
        initViews();
        // The page's arguments (type, uid, user_id) apply on a first start as on a later one.
        handleExtras(getIntent().getExtras());

        // Loads the list that handleGameNotice shows for game type 2.
        LogicVideoGameMgr.getInstance().requestAdventureList();

        KeepAliveMgr.getInstance().setup();

        LogicVideoGameMgr.getInstance().postPendingNotice();
        ULog.logSimple("VideoGameActivity onCreate end.");
    }

    /**
     * The guide animation repeats without end, so it is cancelled before the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (guideAnimator != null) {
            guideAnimator.cancel();
        }
        super.onDestroy();
        setForeground(true);
    }

    /**
     * Any event that has both info and a URL closes the progress dialog. Only the upload whose
     * info equals pendingUploadInfo is submitted, so other uploads that finish are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadEvent(LogicFileUpload.FileUploadEvent event) {
        if (event != null && !StringUtils.isBlank(event.getInfo()) && !StringUtils.isBlank(event.getUrl())) {
            ULog.logSimple("onFileUploadEvent getProgress:" + event.getProgress());
            dismissProcessDialog();
            if (event.getInfo().equals(pendingUploadInfo)) {
                LogicVideoGameMgr.getInstance().submitUploadedFile(event.getUrl());
            }
        }
    }

    /**
     * Command 1 with a caller enters "call"; 3 starts the call; 11 plays a gift; 16 opens the
     * received rating; 18 refreshes the host while in "scan"; 19 enters "chat". Unknown commands
     * go to handleGameNotice. Only 2 (call end) and 10014 break out to the host-side diamond
     * refresh at the end.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameNoticeEvent(LogicVideoGameMgr.GameNoticeEvent event) {
        ULog.logSimple("onGameNoticeEvent");
        super.onGameNoticeEvent(event);
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        int commandId = event.getCommandId();
        switch (commandId) {
            case 1:
                if (event.getData() != null && event.getNotice() != null) {
                    AnchorProfile caller = (AnchorProfile) event.getDataAs();
                    if (caller != null && !StringUtils.isBlank(caller.getUId())) {
                        updateChangeState("call");
                    }
                }
                return;
            case 2:
                if (event.getData() == null || event.getNotice() == null) {
                    return;
                }
                hideCalledView();
                onCallEnd((AnchorProfile) event.getDataAs(), event.getNotice());
                if (user != null) {
                    user.isIdentityVerified();
                }
                break;
            case 3:
                if (event.getData() != null && event.getNotice() != null) {
                    onCallStart((AnchorProfile) event.getDataAs(), event.getNotice());
                }
                return;
            case 11: {
                if (event.getData() == null) {
                    return;
                }
                GiftMessage giftMessage = (GiftMessage) event.getData();
                if (giftMessage != null && !StringUtils.isBlank(giftMessage.giftId)) {
                    // Consecutive gifts of the same kind increase the combo count.
                    if (StringUtils.isBlank(lastGiftId)) {
                        giftCount = 1;
                    } else if (lastGiftId.equals(giftMessage.giftId)) {
                        giftCount++;
                    } else {
                        giftCount = 1;
                    }
                    lastGiftId = giftMessage.giftId;
                    // The sender's head is the user's own when the gift's fid matches the current
                    // user id, and the host's otherwise.
                    String senderHead = giftMessage.fid.equals(TIKChatApp.getInstance().getCurrentUserId())
                            ? LogicVideoGameMgr.getInstance().getCurrentUser().getHeadImg()
                            : LogicVideoGameMgr.getInstance().getHostUser().getHeadImg();
                    giftMessageAnimView.setVisibility(View.VISIBLE);
                    giftMessageAnimView.showGift(senderHead, giftMessage.imageUrl, "" + giftCount, 0);
                    playGiftAnimation(giftMessage.giftId);
                }
                return;
            }
            // Only a GameRating payload opens the received-rating panel. Any other payload is
            // ignored.
            case 16:
                if (event.getData() != null && event.getData() instanceof LogicVideoGameMgr.GameRating) {
                    showReceivedJudge((LogicVideoGameMgr.GameRating) event.getData());
                }
                return;
            case 10014:
                break;
            case 18:
                if (videoState != null && videoState.equals("scan")) {
                    AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
                    refreshDesc(host);
                    showHostInfo(host);
                }
                return;
            case 19:
                updateChangeState("chat");
                return;
            default:
                handleGameNotice(event);
                return;
        }
        // Reached only through a break in the switch. The host side shows its refreshed diamond
        // count after a call ends.
        if (LogicVideoGameMgr.getInstance().isCurrentUser() && user != null) {
            tvCardNumChat.setText("" + user.getDiamond());
        }
    }

    /**
     * Command 145 from the gift manager refreshes the card count on the non-host side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMgrEvent(LogicVGGiftMgr.GiftMgrEvent event) {
        if (event != null && event.getCommandId() == 145) {
            updateCardNum();
        }
    }

    /**
     * Extras from a new intent go through the same handling as in onCreate, so a relaunch can
     * change the state, the target user or the selected master.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleExtras(intent.getExtras());
    }

    /**
     * processResponse runs for every event. The pager is rebuilt only when the screen is scanning
     * and no call UI is up, so an update does not replace pages behind a call.
     */
    @Subscribe
    public void onRecvHttp(LogicVGMainMgr.MainMgrEvent event) {
        LogicVGMainMgr.getInstance().processResponse();
        if (isScanning() && getPlayTextureView()) {
            refreshViewPager();
        }
    }

    /**
     * The host user is checked first and the pager's master second. The badge changes only when
     * the event is about that person and the panel holding the badge is visible: rlFollow on the
     * calling overlay and the judge badge in the judge panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationMgrEvent(LogicRelationMgr.RelationMgrEvent event) {
        if (event.getCommandId() != 135) {
            return;
        }
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        if (host == null) {
            host = getFirstTextureView();
        }
        if (host != null && host.getUId() != null && event != null) {
            String targetUid = event.targetUid;
            if (targetUid != null && targetUid.equals(host.getUId())) {
                boolean followed = event.followed;
                if (rlFollow.getVisibility() == View.VISIBLE) {
                    if (followed) {
                        tvFollow.setText(ResourceUtils.getStringById(R.string.followed_label));
                        tvFollow.setTextColor(ResourceUtils.getColorById(R.color.diamond_color));
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_5);
                        drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvFollow.setCompoundDrawables(drawable, null, null, null);
                        rlFollow.setBackgroundResource(R.drawable.bg_judge_follow_2);
                    } else {
                        tvFollow.setText(ResourceUtils.getStringById(R.string.follow_label_2));
                        tvFollow.setTextColor(ResourceUtils.getColorById(R.color.text_selected));
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_4);
                        drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvFollow.setCompoundDrawables(drawable, null, null, null);
                        rlFollow.setBackgroundResource(R.drawable.bg_judge_follow);
                    }
                }
                if (layoutJudgeMaster.getVisibility() == View.VISIBLE) {
                    if (followed) {
                        tvJudgeFollow.setText(ResourceUtils.getStringById(R.string.followed_label));
                        tvJudgeFollow.setTextColor(ResourceUtils.getColorById(R.color.diamond_color));
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_7);
                        drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvJudgeFollow.setCompoundDrawables(drawable, null, null, null);
                        rlJudgeFollow.setBackgroundResource(R.drawable.bg_judge_follow_2);
                    } else {
                        tvJudgeFollow.setText(ResourceUtils.getStringById(R.string.follow_label_2));
                        tvJudgeFollow.setTextColor(ResourceUtils.getColorById(R.color.text_selected));
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_6);
                        drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvJudgeFollow.setCompoundDrawables(drawable, null, null, null);
                        rlJudgeFollow.setBackgroundResource(R.drawable.bg_judge_follow);
                    }
                }
            }
        }
    }

    /**
     * skipNextResume lets a single resume pass with no refresh at all. Otherwise it checks the
     * version, refreshes self info and rank, asks for host status only when no call UI is up,
     * re-applies the state, matches the guide to isScanning and reloads gifts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ULog.logSimple("VideoGameActivity onResume start.");
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        ULog.logSimple("VideoGameActivity onResume 1.");

        LogicVersionUpdate.getInstance().checkVersion();

        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();

        LogicVideoGameMgr.getInstance().requestRankInfo();

        if(getPlayTextureView()) {
            LogicVideoGameMgr.getInstance().requestHostStatus();
        }

        updateChangeState(videoState);

        if (!isScanning()) {
            hideGuide();
        } else {
            showGuide();
        }

        LogicVGGiftMgr.getInstance().loadGifts();
        ULog.logSimple("VideoGameActivity onResume end.");
    }

    /**
     * Command 31 with result 0 sends the user to login and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOperateEvent(LogicAuth.AuthMgrEvent event) {
        if (event.getCommandId() == 31 && event.getResult() == 0) {
            PageRouter.openLogin();
            finish();
        }
    }

    /**
     * Command 20 refreshes both the header and the side-menu profile from the updated user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        if (event != null && event.getCommandId() >= 0 && event.getCommandId() == 20) {
            refreshUserInfo();
            refreshMasterProfile();
        }
    }

    /**
     * Command 150 with result 0 fills the comment list for the uid it carries. showUserComment
     * triggers it when no comments are cached.
     */
    @Subscribe
    public void onVGAppraiseMgrEvent(LogicVGAppraiseMgr.VGAppraiseMgrEvent event) {
        if (event.getCommandId() == 150 && event.getResult() == 0) {
            showComments(event.uid);
        }
    }

    /**
     * Shows the update dialog for the checked version. VersionUpdateDialogListener keeps the event
     * so it can act on the user's choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionUpdateChecked(LogicVersionUpdate.VersionUpdaterEvent event) {
        DialogFactory.showVersionUpdate(this, event, new VersionUpdateDialogListener(this, event));
    }

    /**
     * Fragment action type 1 opens the comment panel and type 2 opens the photo source dialog.
     */
    @Subscribe
    public void onVideoGameFragmentEvent(VideoGameFragment.ActionEvent event) {
        if (event != null) {
            int type = event.getType();
            if (type == 1) {
                getSecondTextureView();
            } else if (type == 2) {
                clearPreviewState();
            }
        }
    }

    /**
     * Events with a null value or a negative command are dropped. 81 reloads masters, 83 reloads
     * settings and the list, and 105 refreshes the profile. 84 and 107 clear the waiting flag, and
     * also isCalling on failure. 85 reports a call request. 86 ends the call. 95 answers an accept
     * with "chat" on success or "scan" on failure. 130 with result 0 switches to mode 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple(new StringBuilder().append("onVideoGameMgrEvent event.getCommandId()=")
                .append(event != null ? (Object) Integer.valueOf(event.getCommandId()) : "unknown").toString());
        if (event == null || event.getCommandId() < 0) {
            return;
        }
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        int commandId = event.getCommandId();
        switch (commandId) {
            case 81:
                LogicVGMainMgr.getInstance().refreshMasters();
                updateChangeState(videoState);
                break;
            case 89:
                if (user != null) {
                    tvCardNumChat.setText("" + user.getCardCount());
                }
                break;
            case 101:
                if (!LogicVideoGameMgr.getInstance().isCurrentUser() && user != null) {
                    tvCardNumChat.setText("" + user.getCardCount());
                    if (!user.isIdentityVerified()) {
                        tvUserCard.setText("" + user.getCardCount());
                    }
                }
                break;
            case 110:
                if (event.getResult() == 0) {
                    AnchorProfile self = LogicVideoGameMgr.getInstance().getCurrentUser();
                    if (self != null) {
                        tvDesc.setText(new StringBuilder().append(self.getPrice()).append(self.getPriceUnit()));
                    }
                }
                break;
            // A result of 0 with a known user refreshes the online status, which
            // refreshOnlineStatus skips while scanning.
            case 94:
                if (event.getResult() == 0 && user != null) {
                    refreshOnlineStatus();
                }
                break;
            case 95:
                hideCalledView();
                if (event.getResult() == 0) {
                    updateChangeState("chat");
                } else {
                    updateChangeState("scan");
                }
                break;
            case 129:
                if (event.getResult() == 0) {
                    if (layoutReceiveJudgeMaster.getVisibility() == View.VISIBLE) {
                        event.getData();
                    }
                    if (layoutUserComment.getVisibility() == View.VISIBLE) {
                        event.getData();
                    }
                }
                break;
            case 130:
                if (event.getResult() == 0) {
                    setState(0);
                }
                break;
            case 83:
                refreshGameSetting();
                loadMasterList(false);
                break;
            case 84:
                if (event.getResult() != 0) {
                    isCalling = false;
                }
                isWaitingCall = false;
                refreshDesc(LogicVideoGameMgr.getInstance().getSelectedMaster());
                break;
            // On failure the bottom button is reset and tagged "scan". On success the call's
            // notice text replaces the price. Any error subtitle is shown as a toast in both
            // cases.
            case 85:
                if (event.getResult() != 0) {
                    ivBottomRight.setTag("scan");
                    refreshBottomButton();
                } else if (event.getData() != null) {
                    CallModels.CallInfo callInfo = (CallModels.CallInfo) event.getData();
                    tvDesc.setText(callInfo.getNotice());
                }
                if (event.getError() != null) {
                    ToastUtils.showShort(event.getError().getSubTitle());
                }
                break;
            // With an error while the calling overlay is up, the room is left and the error is
            // shown on the overlay. The break skips the reset, so the user stays there and can
            // switch masters. Without an error the UI is reset, the judge panel opens if needJudge
            // is true, and the state returns to "scan".
            case 86:
                targetUserId = null;
                if (user != null) {
                    if (event.getError() != null && layoutCalling.getVisibility() == View.VISIBLE) {
                        leaveRoom();
                        hideGameLayouts();
                        showCallingTitle(event.getError());
                        break;
                    }
                    resetCallingUi();
                    if (LogicVideoGameMgr.getInstance().needJudge()) {
                        showJudgeMaster();
                    }
                    updateChangeState("scan");
                }
                break;
            case 105:
                refreshMasterProfile();
                break;
            case 106:
                if (event.getResult() == 0) {
                    LogicVideoGameMgr.getInstance().getCurrentUser();
                }
                break;
            // Makes the selected master the current one, re-applies the state, then joins that
            // master's call and shows the overlay. It is the same path as a tap on the bottom
            // button, but driven by the selection.
            case 107: {
                if (event.getResult() != 0) {
                    isCalling = false;
                }
                isWaitingCall = false;
                AnchorProfile selected = LogicVideoGameMgr.getInstance().getSelectedMaster();
                if (selected != null) {
                    LogicVGMainMgr.getInstance().setCurrentMaster(selected);
                    updateChangeState(videoState);
                    LogicVideoGameMgr.getInstance().joinCall(selected.getUId());
                    PageRouter.openPageById(this, "Call_host");
                    refreshCalling();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Negative maximum times are ignored. A maximum of 2 marks the calling countdown, which
     * updates the overlay, the incoming-call message and the delay-loading swap, then returns. Any
     * other value drives the in-chat timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTimer(LogicVideoGameMgr.VgTimeEvent event) {
        if (event == null) {
            return;
        }
        if (event.getMaxTime() < 0) {
            return;
        }
        AnchorProfile currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        final int count = event.getCurrentTime();
        final String countDownStr = TimeUtils.formatDuration(count);
        if(event.getMaxTime() == 2){

            callingCountdownText.setText(countDownStr);
            callingTimerView.startDots();
            setPendingNotice(countDownStr);
            updateCountdown(count);
            return;
        }
        boolean isUser = LogicVideoGameMgr.getInstance().isCurrentUser();
        if (!isUser) {
            tvCardNumChat.setText("" + currentUser.getCardCount());

            // The tip shows only on the tick where the count equals 29. Counts from 30 up slide it
            // out. On the host side showHint is used instead of showTip.
            if(count < 30) {
                if (count == 29) {
                    tvAddTimeTips.showTip();
                }

            }else{
                tvAddTimeTips.slideOut();
            }

            // At 11 the progress bar appears at 10 and pulses. From 10 down it tracks the count,
            // and the text alternates color on even and odd seconds; for example 10 is highlight,
            // 9 is selected and 8 is highlight. Counts of 12 and up reset the color.
            if (count == 11) {
                AnimUtils.getInstance().playPulse(timeView2, tvTimeChat);
                timeView2.setVisibility(View.VISIBLE);
                timeView2.setProgress(10);

            } else if (count <= 10) {
                timeView2.setProgress(count);

                if(count%2 == 0) {
                    tvTimeChat.setTextColor(ResourceUtils.getColorById(R.color.text_highlight));
                }else{
                    tvTimeChat.setTextColor(ResourceUtils.getColorById(R.color.text_selected));
                }
            } else if(count == 0) {
                resetTimerColor();
            } else {
                resetTimerColor();
            }
        }else{

            if(count < 30) {
                if (count == 29) {
                    tvAddTimeTips.showHint();
                }

            }else{
                tvAddTimeTips.slideOut();
            }
        }
        tvTimeChat.setText(countDownStr);

        // At zero the target user is cleared on both sides, but only the non-host side ends the
        // session through endGameSession.
        if(count == 0){
            targetUserId = null;
            if (!LogicVideoGameMgr.getInstance().isCurrentUser()) {
                endGameSession();
            }
        }
    }

    /**
     * Hides the connection tip that logDisconnect shows.
     */
    @Override
    protected void resetState() {
        super.resetState();

        tvConnectTip.setVisibility(View.GONE);
    }

    /**
     * Uses the first appraise category whose gender matches the host's and whose type equals the
     * argument; for example type 1 with a host gender of 0 needs a category with gender 0 and type
     * 1. With no match, the tag layout and its listener stay as they were. A match with no tags
     * hides the layout but still sets the listener.
     */
    void refreshHostTags(int type) {
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        if (host == null) {
            return;
        }
        GenderCategory[] items = LogicVGAppraiseMgr.getInstance().getItems(host.getUId());
        int gender = host.getGender();
        GenderCategory matched = null;
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                GenderCategory item = items[i];

                if (item.gender == gender && item.type == type) {
                    matched = item;
                    break;
                }
            }
        }

        if (matched != null) {
            Tag[] tags = matched.tags;
            if (tags != null && tags.length > 0) {
                hostPraiseDissLayout.setVisibility(View.VISIBLE);
                hostPraiseDissLayout.setAdapter(new HostTagAdapter<>(
                        new ArrayList<>(Arrays.asList(matched.tags))));
            } else {
                hostPraiseDissLayout.setVisibility(View.GONE);
            }
            hostPraiseDissLayout.setOnSelectListener(new VideoGameTagSelectListener(this, matched));
        }
    }

    /**
     * Does nothing when the mode does not change. Otherwise it re-applies the current videoState,
     * so isScanning and the views follow the new mode.
     */
    private void setState(int newViewMode) {
        if (viewMode != newViewMode) {
            viewMode = newViewMode;
            updateChangeState(videoState);
        }
    }

    private static void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    /**
     * The list is cleared before the blank-id check, so a blank id leaves it empty. Scores are
     * halved for the five-star bar; for example "8" shows 4 stars. A blank score leaves the bar at
     * its layout default.
     */
    private void showComments(String userId) {
        commentContent.removeAllViews();
        if (StringUtils.isBlank(userId)) {
            return;
        }
        ArrayList<CommentInfo> comments = LogicVGAppraiseMgr.getInstance()
                .getComments(userId);

        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                CommentInfo information = comments.get(i);
                View view = getLayoutInflater().inflate(R.layout.item_video_game_comment, null);
                CircleImageView portrait = view.findViewById(R.id.userHead);
                TextView title = view.findViewById(R.id.title);
                TextView tv = view.findViewById(R.id.tv);
                TextView textView2 = view.findViewById(R.id.textView2);
                RatingBar judgeItemLevelbg = view.findViewById(R.id.judgeItemLevelbg);
                GlideUtils.getInstance().displayImageWithOptions(portrait, information.headImg);
                title.setText(information.nickName);
                tv.setText(information.keys);
                textView2.setText(information.createTime);
                if (!StringUtils.isBlank(information.score)) {
                    judgeItemLevelbg.setRating(Float.parseFloat(information.score) / 2.0F);
                }
                commentContent.addView(view);
            }
        }
    }

    /**
     * Looks up the gift in the loaded list. If its animation is downloaded and the file exists,
     * the view is sized to the full screen and given a Fresco controller with autoplay off, with
     * GameGiftImageListener attached. If it is not downloaded, a download starts and nothing plays
     * this time. An unknown gift id does nothing.
     */
    private void playGiftAnimation(String giftId) {
        if (StringUtils.isBlank(giftId)) {
            return;
        }
        GiftItem gift = null;
        List<GiftItem> list = LogicVGGiftMgr.getInstance().getGiftList();
        if (list != null) {
            Iterator<GiftItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                GiftItem item = iterator.next();
                if (item.giftId.equals(giftId)) {
                    gift = item;
                    break;
                }
            }
        }
        if (gift != null) {
            if (LogicVGGiftMgr.getInstance().isDownloaded(gift.animationUrl)) {
                String path = LogicVGGiftMgr.getInstance().getLocalPath(gift.animationUrl);
                if (new File(path).exists()) {
                    giftAnimView.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(this),
                            DisplayUtils.getScreenHeight(this)));
                    giftAnimView.setVisibility(View.VISIBLE);
                    GameGiftImageListener listener = new GameGiftImageListener(this, gift);
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.fromFile(new File(path))).setControllerListener(listener).setAutoPlayAnimations(false)
                            .build();
                    giftAnimView.setController(controller);
                }
            } else {
                LogicVGGiftMgr.getInstance().downloadGift(giftId);
            }
        }
    }

    /**
     * Posts command 2 carrying the payload on the same EventBus as postVideoEvent.
     */
    final void sendPayloadEvent(String payload) {
        VgEventMessage vgEventMessage = new VgEventMessage();
        vgEventMessage.setPayload(payload);
        vgEventMessage.setCommandId(2);
        EventBus.getDefault().post(vgEventMessage);
    }

    /**
     * Verified users see every master row except questions. Unverified users lose find, level,
     * diamond and task. On the channel AppUtils.isGoogleChannel reports, the agent row is hidden
     * in both cases.
     */
    private void setMasterLayoutVisibility(boolean isVerified){
        if(isVerified){
            layoutMasterFind.setVisibility(View.VISIBLE);
            layoutMaster.setVisibility(View.VISIBLE);
            layoutMasterLevel.setVisibility(View.VISIBLE);
            layoutMasterCard.setVisibility(View.VISIBLE);
            layoutMasterDiamond.setVisibility(View.VISIBLE);
            layoutMasterTask.setVisibility(View.VISIBLE);
            layoutApplyCode.setVisibility(View.VISIBLE);
            layoutAgent.setVisibility(View.VISIBLE);
            layoutQuestion.setVisibility(View.GONE);
            layoutOtherSeting.setVisibility(View.VISIBLE);
        } else {
            layoutMasterFind.setVisibility(View.GONE);
            layoutMaster.setVisibility(View.VISIBLE);
            layoutMasterLevel.setVisibility(View.GONE);
            layoutMasterCard.setVisibility(View.VISIBLE);
            layoutMasterDiamond.setVisibility(View.GONE);
            layoutMasterTask.setVisibility(View.GONE);
            layoutApplyCode.setVisibility(View.VISIBLE);
            layoutAgent.setVisibility(View.VISIBLE);
            layoutQuestion.setVisibility(View.GONE);
            layoutOtherSeting.setVisibility(View.VISIBLE);
        }
        if (AppUtils.isGoogleChannel()) {
            layoutAgent.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is the calling flag from setCallingVisible. True hides the scan controls with
     * INVISIBLE, so their space in the layout is kept for the overlay. The red dot follows the
     * unread state whatever the flag.
     */
    private void setChatViewVisibility(boolean isVerified) {
        tvDesc.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);

        tvOnLineStatus.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        rlLayoutUserView.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        ivUserHeader.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        vRedDot.setVisibility(VideoGameNoticeMgr.getInstance().hasUnread() ?
                View.VISIBLE : View.GONE);
        rlLayoutUserView.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        ivRight.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        if (tvDesc != null) {
            tvDesc.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        }
        ivBottomRight.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        tvBttomText.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
        viewpager.setVisibility(isVerified ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only game types 4 and 5 are sent again. handleGameNotice calls this when action 10 reports
     * that no questions are left.
     */
    private void handleGameAction(int type){
        if(type == 4 || type == 5){
            sendGameChoice(type);
        }
    }

    /**
     * A resource id of 0 or less gives an item with no icon.
     */
    private PopupMenuItem createTipItem(int i, int val, int resId) {
        PopupMenuItem tipItem = new PopupMenuItem(i, getString(val), null);
        if (resId > 0) {
            tipItem.setIcon(getResources().getDrawable(resId));
        }
        return tipItem;
    }

    /**
     * setCallingVisible(true) runs refreshCallingView, which sets the head image to the user's
     * own. The image set here comes after it and replaces it with the host's, or the default
     * avatar when the host has no image.
     */
    private void showHostInfo(AnchorProfile host) {
        postVideoEvent();
        setCallingVisible(true);
        setGuideVisible(true);
        tvDesc.setText("");
        if (host != null && !StringUtils.isBlank(host.getHeadImg())) {
            GlideUtils.getInstance().displayImageWithOptions(callingHeadImage, host.getHeadImg());
        } else {
            callingHeadImage.setImageResource(R.drawable.ic_avatar);
        }
    }

    /**
     * rlGuide appears only when guideVisible is set, the argument is false, the menu is closed and
     * the screen is scanning; any other case hides it. For example closeMenu while scanning can
     * show it, but refreshViewPager passing true while not scanning hides it.
     */
    private void setGuideVisible(boolean visible){
        if (guideVisible && !visible && !slidmenu.isOpen() && isScanning()) {
            rlGuide.setVisibility(View.VISIBLE);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    /**
     * "type" overrides the view state. "user_id" is kept for showSelectView to use once. Without
     * it, "uid" is the master chosen: the pager's current master until the user moves on, and the
     * view switches to mode 0. The state is re-applied in every case.
     */
    private void handleExtras(Bundle bundle) {
        if (bundle != null && bundle.containsKey("type")) {
            videoState = bundle.getString("type");
        }
        if (bundle != null && bundle.containsKey("user_id")) {
            targetUserId = bundle.getString("user_id");
        } else if (bundle != null && bundle.containsKey("uid")) {
            String uid = bundle.getString("uid");
            LogicVideoGameMgr.getInstance().setPendingUid(uid);
            // The selected master becomes current before selectMaster tries the uid, so the pager
            // shows it even when the uid is not found and the mode stays unchanged.
            LogicVGMainMgr.getInstance().setCurrentMaster(LogicVideoGameMgr.getInstance().getSelectedMaster());
            if (LogicVGMainMgr.getInstance().selectMaster(uid)) {
                setState(0);
            }
        }
        updateChangeState(videoState);
    }

    /**
     * Both sides reset the calling UI and return to "scan". The host side then shows the result
     * dialog, and the user side opens the judge panel, which reads the host still kept by
     * LogicVideoGameMgr. Self info is refreshed at the end so balances match the call's charges.
     */
    public void onCallEnd(AnchorProfile host, LogicVideoGameMgr.CallNotice callNotice) {
        targetUserId = null;
        resetChatState();
        if (LogicVideoGameMgr.getInstance().isCurrentUser()) {
            layoutVideoGameChat.setVisibility(View.GONE);
            layoutQuestions.setVisibility(View.GONE);
            layoutQuestionFrom.setVisibility(View.GONE);
            layoutZD.setVisibility(View.GONE);
            layoutJudge.setVisibility(View.GONE);
            resetCallingUi();
            updateChangeState("scan");
            DialogFactory.showVideoGameResult(this, callNotice, null);
        } else {
            layoutVideoGameChat.setVisibility(View.GONE);
            ivBottomRight.setTag("scan");
            resetCallingUi();
            updateChangeState("scan");
            showJudgeMaster();
        }
        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
    }

    /**
     * Does nothing before layoutCalling exists. The header is refreshed only when the overlay is
     * shown, but startDelayLoading runs both when showing and hiding, so each show begins with the
     * spinner.
     */
    private void setCallingVisible(boolean flag) {
        if (layoutCalling != null) {
            layoutCalling.setVisibility(flag ? View.VISIBLE : View.GONE);

            if (flag) {
                refreshCallingView();
            }
            tvButtonText.setVisibility(View.VISIBLE);
            tvLevelCalling.setVisibility(View.VISIBLE);
            startDelayLoading();

            ivGameSeting.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
            ivSearch.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
            setChatViewVisibility(flag);
        }
    }

    // Swaps the loading animation for the call button once the configured wait has passed.
    private void updateCountdown(int count) {

        // Example: the first tick after startDelayLoading has count 60 and getWaitTime2 is 5. As
        // the count falls, the button returns at 54, since 60 - 54 = 6 > 5. The visibility check
        // stops later ticks from repeating the swap.
        if (delayBaseTime == -1) {
            delayBaseTime = count;
        }

        int c = LogicVideoGameMgr.getInstance().getWaitTime2();
        if (delayBaseTime - count > c && ivDelayLoading.getVisibility() != View.GONE) {
            ivCalling.setVisibility(View.VISIBLE);
            tvButtonText.setVisibility(View.VISIBLE);
            ivDelayLoading.setVisibility(View.GONE);
            tvDelayTip.setVisibility(View.GONE);
            ((Animatable) ivDelayLoading.getDrawable()).stop();
        }
    }

    private void loadMasterList(Boolean useScanState) {
        LogicVGMainMgr.getInstance().requestMasterList();
    }

    /**
     * The panel opens and the page is routed before the user check. The date shown is the day the
     * panel is displayed, formatted yyyy.MM.dd. The score is halved for the five-star bar, so 10
     * shows 5 stars.
     */
    private void showReceivedJudge(LogicVideoGameMgr.GameRating gameRating) {
        if (gameRating == null) {
            return;
        }

        LogicVideoGameMgr.getInstance().getCurrentUser();
        PageRouter.openPageById(this, "Open_Maser_Receive_Judge");
        layoutReceiveJudgeMaster.setVisibility(View.VISIBLE);
        if (LogicVideoGameMgr.getInstance().getCurrentUser() == null) {
            return;
        }
        userNick.setText(gameRating.getNickName());
        Date date = new Date();
        SimpleDateFormat year = TimeUtils.newDateFormat("yyyy.MM.dd");

        recvJudgeTime.setText(year.format(date));
        if (!StringUtils.isBlank(gameRating.getAvatarUrl())) {
            GlideUtils.getInstance().displayImageWithOptions(ivReceiveJudge, gameRating.getAvatarUrl());
            GlideUtils.getInstance().displayImageWithOptions(userHead, gameRating.getAvatarUrl());
        }
        if (!ArrayUtils.isEmptyArray(gameRating.getTags())) {
            ArrayList list = new ArrayList<>(Arrays.asList(gameRating.getTags()));
            hostRecvTagLayout.setAdapter(new RecvTagAdapter<>(list, hostRecvTagLayout));
            hostRecvTagLayout.setVisibility(View.VISIBLE);
        } else {
            hostRecvTagLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(gameRating.getKeys())) {
            tvCommnet.setText(gameRating.getKeys());
            tvCommnet.setVisibility(View.VISIBLE);
        }else {
            tvCommnet.setVisibility(View.GONE);
        }
        ratingbarReceiveJudge.setRating(gameRating.getScore() / 2);
    }

    /**
     * Closes the choice panel, then requests the game type for the current call when both the host
     * and the call info are known.
     */
    private void sendGameChoice(int type){
        layoutGameChoice.setVisibility(View.GONE);
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if(user != null && callInfo != null){
            LogicVideoGameMgr.getInstance().requestGameType(callInfo.getGameId(), user.getUId(), type);
        }
    }

    /**
     * The choice panel closes even when there is no call. A request made while a small game is
     * still playing is refused with a notice and sends nothing.
     */
    private void startSmallGame(int type) {
        layoutGameChoice.setVisibility(View.GONE);
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();

        if(user != null && callInfo != null){

            GiftMessage vgData = LogicVideoGameMgr.getInstance().getVgData();
            if(vgData != null && vgData.isbSmallGamePlaying()){
                notifyOnUi(ResourceUtils.getStringById(R.string.network_error));
                return;
            }
            PageRouter.openPageById(this, "Start_Small Game");
            LogicVideoGameMgr.getInstance().requestGameType(callInfo.getGameId(), user.getUId(), type);
        }
    }

    /**
     * With no master, the screen shows the busy state: the user's own head as background, the end
     * label and a hidden price. A followed master gets the tip panels, the live-state text and a
     * price with an icon that opens VideoGamePriceClick. An unfollowed master gets the record
     * label and a plain price.
     */
    private void refreshDesc(AnchorProfile user) {

        AnchorProfile self = LogicVideoGameMgr.getInstance().getCurrentUser();
        String selfHeadImg = null;
        if (self != null) {
            selfHeadImg = self.getHeadImg();
        }
        if (user == null) {

            GlideUtils.getInstance().displayView(ivBg, selfHeadImg, R.drawable.ic_apply_master_success_display_view);

            ivBottomRight.setImageResource(R.drawable.ic_bottom_right_2);
            tvBttomText.setText(ResourceUtils.getStringById(R.string.video_game_bottom_end));
            tvDesc.setVisibility(View.INVISIBLE);

            mptBackgtound.hide();
            mpvPerms.hide();

            tvOnLineStatus.setVisibility(View.VISIBLE);
            tvOnLineStatus.setText(ResourceUtils.getStringById(R.string.status_busy));

            return;
        }
        boolean isFollowed = user.isFollowed();
        String price = user.getPrice();

        String priceUnit = user.getPriceUnit();

        GlideUtils.getInstance().displayView(ivBg, selfHeadImg, R.drawable.ic_apply_master_success_display_view);

        tvOnLineStatus.setVisibility(View.INVISIBLE);
        mptBackgtound.hide();
        mpvPerms.hide();

        if (isFollowed) {

            tvOnLineStatus.setVisibility(View.VISIBLE);
            mptBackgtound.setContent(ResourceUtils.getStringById(R.string.video_game_background_tip)
                    , ResourceUtils.getStringById(R.string.video_game_tip), 2);
            mptBackgtound.refresh();
            mpvPerms.scheduleRefresh();

            if (user.getLiveState() == 1) {
                tvOnLineStatus.setText(ResourceUtils.getStringById(R.string.status_offline));
                ivBottomRight.setImageResource(R.drawable.ic_bottom_right_4);
                tvBttomText.setText(ResourceUtils.getStringById(R.string.video_game_bottom_waiting));
            } else {
                tvOnLineStatus.setText(ResourceUtils.getStringById(R.string.status_online));
                ivBottomRight.setImageResource(R.drawable.ic_bottom_right_3);
                tvBttomText.setText(ResourceUtils.getStringById(R.string.video_game_bottom_start));
            }
        } else {
            ivBottomRight.setImageResource(R.drawable.ic_bottom_right);
            tvBttomText.setText(ResourceUtils.getStringById(R.string.record_type_0));
        }

        ivBottomRight.setVisibility(View.VISIBLE);
        tvBttomText.setVisibility(View.VISIBLE);

        if (StringUtils.isNullOrEmpty(price)) {
            price = "";
        }
        if (StringUtils.isNullOrEmpty(priceUnit)) {
            priceUnit = "";
        }
        // A missing price or unit becomes empty text; for example price "10" with no unit shows
        // "10".
        tvDesc.setText(price + priceUnit);

        if (isFollowed) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_3);
            drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDesc.setCompoundDrawables(null, null, drawable, null);
            tvDesc.setOnClickListener(new VideoGamePriceClick(this));
        } else {
            tvDesc.setCompoundDrawables(null, null, null, null);
            tvDesc.setOnClickListener(null);
        }
        tvDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Centers the dice box; at game start it is aligned left. It shows only this player's dice,
     * then plays the rotate-and-hide animation, and VideoGameRefreshListener is called when it
     * ends.
     */
    private void showTouziResult(GiftMessage gameData) {
        if (gameData == null) {
            return;
        }
        touziOperateView.setVisibility(View.GONE);
        layoutTouzihe.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) (layoutTouzihe.getLayoutParams())).removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ((RelativeLayout.LayoutParams) (layoutTouzihe.getLayoutParams())).addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutGaming.setVisibility(View.VISIBLE);
        ivTouziOpen.setVisibility(View.GONE);
        touziResultView.showResult(gameData.getMyGameData(), null, false);

        AnimUtils.getInstance().playRotateHideWithCallback(this, touzihe, ivDust, touziResultView, new VideoGameRefreshListener(this));

    }

    /**
     * Shows the connection tip on top of the superclass's disconnect handling. resetState hides it
     * again.
     */
    @Override
    protected void logDisconnect(int code, String roomID) {
        super.logDisconnect(code, roomID);
        tvConnectTip.setVisibility(View.VISIBLE);
    }

    /**
     * The page is routed and the panel shown before the null-host check. Cached comments are shown
     * at once. Otherwise a refresh is requested, and command 150 fills the list through
     * showComments. A blank appraise count shows "0", and the scroll listener receives the host
     * for loading more when the list reaches the bottom.
     */
    private void showUserComment(AnchorProfile host) {
        commentContent.removeAllViews();

        PageRouter.openPageById(this, "Open_Judge_Maser_List");
        layoutUserComment.setVisibility(View.VISIBLE);
        if (host == null) {
            return;
        }
        tvHostLevel.setText(getString(R.string.host_level_prefix) + host.getLvNum());
        tvCommentCount.setText(StringUtils.format(getResources().getString(R.string.comment_count_format),
                new Object[]{StringUtils.isBlank(host.getAppraiseCnt()) ? "0" : host.getAppraiseCnt()}));
        if (!StringUtils.isBlank(host.getHeadImg())) {
            GlideUtils.getInstance().displayImageWithOptions(ivUserJudge, host.getHeadImg());
            GlideUtils.getInstance().displayImageWithOptions(ivUserHeadJudge, host.getHeadImg());
        }
        ratingbarUserJudge.setRating(host.getScoreRounded());
        ivUserRingView.setDatas(host.getTagTitles());
        ibCloseUserJudge.setOnClickListener(new CloseJudgeListClick(this));

        ArrayList<CommentInfo> comments = LogicVGAppraiseMgr.getInstance()
                .getComments(host.getUId());

        if (comments != null && comments.size() != 0) {
            showComments(host.getUId());
        } else {
            LogicVGAppraiseMgr.getInstance().refreshComments(host.getUId());
        }
        markScrollview.setOnScrollBottomListener(new ScrollBottomAppraiseListener(this, host));
    }

    /**
     * A call that was not accepted returns to the select view. An accepted call enters "chat" only
     * when a current user exists; otherwise it only asks for the user to be loaded and leaves the
     * state as it is.
     */
    public void onCallStart(AnchorProfile host, LogicVideoGameMgr.CallNotice callNotice) {
        mainActivityToFont();
        if (!callNotice.isAccepted()) {
            layoutVideoGameChat.setVisibility(View.GONE);
            layoutVideoGameSelect.setVisibility(View.VISIBLE);
            refreshBottomButton();
        } else {
            LogicVideoGameMgr.getInstance().getHostUser();
            if (LogicVideoGameMgr.getInstance().getCurrentUser() == null) {
                LogicVideoGameMgr.getInstance().ensureCurrentUser();
            } else {
                updateChangeState("chat");
            }
        }
    }

    /**
     * Runs in two passes: first a switch on the action type shared by all games, then a branch on
     * the game type. Both passes can change views for the same event. Negative game types are
     * ignored.
     */
    public void handleGameNotice(LogicVideoGameMgr.GameNoticeEvent event) {
        int gameType = event.getGameType();
        int actionType = event.getActionType();
        GiftMessage giftMessage = (GiftMessage) event.getDataAs();
        if (gameType < 0) {
            return;
        }
        LogicVideoGameMgr.getInstance().getCurrentUser();
        int stepCount = 0;
        switch (actionType) {
            case 3:
                ULog.logSimple("E_TruthGameActionType_ChooseGame");
                layoutGameQuestion.setVisibility(View.VISIBLE);
                ivResult.setVisibility(View.GONE);
                layoutGameResult.setVisibility(View.GONE);
                layoutGaming.setVisibility(View.GONE);
                rvChat.setVisibility(View.GONE);
                // When this player did not win the choice, layoutZD is shown; onClickBtnZhenxinhua
                // and onClickBtnDamaoxian hide it again.
                if (!giftMessage.isWin()) {
                    layoutZD.setVisibility(View.VISIBLE);
                    gameTipView.hide();
                }
                break;
            case 5:
                ULog.logSimple("E_TruthGameActionType_Result");
                layoutGaming.setVisibility(View.GONE);
                layoutGameResult.setVisibility(View.VISIBLE);
                // The result panel hides itself after 3 s. The win or lose picture fades in over
                // the same 3 s with its own end callback.
                CallbackScheduler.runDelayed(3000L, new VideoGameChatHideCallback(this));
                if (giftMessage.isWin) {
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageResource(R.drawable.ic_result_2);
                    YoYo.with(Techniques.FadeIn).duration(3000L).interpolate(new AccelerateInterpolator())
                            .onEnd(new VideoGameGiftAnimationEnd(this)).playOn(ivResult);
                } else {
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageResource(R.drawable.ic_result);
                    YoYo.with(Techniques.FadeIn).duration(3000L).interpolate(new AccelerateInterpolator())
                            .onEnd(new GameResultHideCallback(this)).playOn(ivResult);
                }
                break;
            case 6:
                AnimUtils.getInstance().showTextDialog(ivAnim, tvAnim, layoutAnim);
                break;
            case 8:
                ULog.logSimple("E_TruthGameActionType_ShowRank");
                layoutQuestions.setVisibility(View.GONE);
                layoutQuestionFrom.setVisibility(View.GONE);
                layoutZD.setVisibility(View.GONE);
                if (giftMessage.isWin()) {
                    layoutJudge.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                layoutQuestions.setVisibility(View.GONE);
                layoutQuestionFrom.setVisibility(View.GONE);
                layoutZD.setVisibility(View.GONE);
                layoutGameResult.setVisibility(View.GONE);
                layoutJudge.setVisibility(View.GONE);
                // Rank 1 gets the _2 result picture and any other rank gets the plain one, before
                // the picture fades out with the question layout.
                ivJudgeResultPic.setImageResource(giftMessage.rank == 1 ? R.drawable.ic_judge_result_pic_2 : R.drawable.ic_judge_result_pic);
                AnimUtils.getInstance().playFadeScaleOut(ivJudgeResultPic, layoutGameQuestion);
                break;
            case 10:
                ToastUtils.showShortRes(R.string.video_game_no_questions);
                handleGameAction(gameType);
                break;
            default:
                break;
        }

        // Game type 0 start: the dice box is aligned left (showTouziResult centers it) and the
        // chat list is shown. Only the side isCallIncoming reports gets the operate controls; the
        // other side sees the waiting tip.
        if (gameType == 0) {
            if (actionType == 0) {
                ULog.logSimple("E_TruthGameActionType_Start");
                layoutJudgeMaster.setVisibility(View.GONE);
                ivResult.setVisibility(View.GONE);
                layoutGameResult.setVisibility(View.GONE);
                layoutVideoGameSelect.setVisibility(View.GONE);
                layoutGaming.setVisibility(View.VISIBLE);
                layoutTouzihe.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) (layoutTouzihe.getLayoutParams())).removeRule(RelativeLayout.CENTER_HORIZONTAL);
                ((RelativeLayout.LayoutParams) (layoutTouzihe.getLayoutParams())).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rvChat.setVisibility(View.VISIBLE);
                AnimUtils.getInstance().playRotateHide(this, touzihe, ivDust, touziResultView);
                touziResultView.showResult(giftMessage.getMyGameData(), null, false);
                touziOperateView.setVisibility(View.GONE);
                ivTouziOpen.setVisibility(View.GONE);
                if (LogicVideoGameMgr.getInstance().isCallIncoming()) {
                    touziOperateView.setSource(LogicVideoGameMgr.getInstance().getStageAndRound());
                    touziOperateView.setVisibility(View.VISIBLE);
                    touziOperateView.setJiaoDianOnClick(new GameDiceRollClick(this));
                    gameTipView.hide();
                } else {
                    gameTipView.showTip(ResourceUtils.getStringById(R.string.video_game_tip_waiting));
                }
            } else if (actionType == 1) {
                ULog.logSimple("E_TruthGameActionType_Guess");
                layoutJudgeMaster.setVisibility(View.GONE);
                // In the last step the game is stopped and nothing else of this notice is applied.
                if (LogicVideoGameMgr.getInstance().isInLastStep()) {
                    LogicVideoGameMgr.getInstance().reportGameStop();
                    return;
                }
                // The guess controls appear only when the notice comes from the other player, so
                // this player answers the other player's guess.
                if (!StringUtils.isBlank(giftMessage.getSenderId()) && !giftMessage.getSenderId().equals(TIKChatApp.getInstance().getCurrentUserId())) {
                    touziOperateView.setVisibility(View.VISIBLE);
                    gameTipView.hide();
                    ivTouziOpen.setVisibility(View.VISIBLE);
                    touziOperateView.setSource(LogicVideoGameMgr.getInstance().getStageAndRound());
                    touziOperateView.setJiaoDianOnClick(new GameDiceConfirmClick(this));
                }
                // Switches the list to mode 0 and scrolls to the step count. If reading the steps
                // throws, the count stays 0 and the list scrolls to the top.
                VideoGameGridAdapter chatAdapter = this.chatAdapter;
                if (chatAdapter != null) {
                    chatAdapter.setMode(0);
                    this.chatAdapter.notifyDataSetChanged();
                    try {
                        stepCount = LogicVideoGameMgr.getInstance().getCallSteps().size();
                    } catch (Exception ex) {
                    }
                    rvChat.smoothScrollToPosition(stepCount);
                }
            } else if (actionType == 2) {
                ULog.logSimple("E_TruthGameActionType_Open");
                gameTipView.hide();
                layoutJudgeMaster.setVisibility(View.GONE);
                layoutGaming.setVisibility(View.GONE);
                layoutGameResult.setVisibility(View.VISIBLE);
                layoutBragResult.setVisibility(View.VISIBLE);
                AnchorProfile me = LogicVideoGameMgr.getInstance().getCurrentUser();
                AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
                GlideUtils.getInstance().displayImageWithOptions(civHeader0, me.getHeadImg());
                GlideUtils.getInstance().displayImageWithOptions(civHeader1, host.getHeadImg());
                // Both result views get the same count and point pair. Each shows its own player's
                // dice.
                int[] params = {giftMessage.getgCount(), giftMessage.getcPoint()};
                touziResultView0.showResult(giftMessage.getMyGameData(), params, LogicVideoGameMgr.getInstance().isInGame());
                touziResultView1.showResult(giftMessage.getOtherGameData(), params, LogicVideoGameMgr.getInstance().isInGame());
                AnimUtils.getInstance().slideUpIcons(this, touzihe0, touzihe1);
            }
        } else if (gameType == 1 || gameType == 2) {
            layoutJudgeMaster.setVisibility(View.GONE);
            layoutGameResult.setVisibility(View.GONE);
            layoutBragResult.setVisibility(View.GONE);
            if (actionType == 0) {
                ULog.logSimple("E_TruthGameActionType_Start");
                layoutJudgeMaster.setVisibility(View.GONE);
                layoutZD.setVisibility(View.GONE);
                layoutGameQuestion.setVisibility(View.VISIBLE);
                if (giftMessage.isWin()) {
                    layoutQuestions.setVisibility(View.VISIBLE);
                    gameTipView.hide();
                    rvQuestions.setLayoutManager(new CustomLinearLayoutManager(this, 1, false));
                    if (gameType == 1) {
                        TruthItem[] truthList = LogicVideoGameMgr.getInstance().getTruthList();
                        rvQuestions.setAdapter(new GameListAdapter(this, truthList, layoutQuestions));
                        tvQuestionsTitle.setText(R.string.video_game_answers_title);
                    } else if (gameType == 2) {
                        TruthItem[] gameList = LogicVideoGameMgr.getInstance().getAdventureList();
                        rvQuestions.setAdapter(new GameListAdapter(this, gameList, layoutQuestions));
                        tvQuestionsTitle.setText(R.string.video_game_questions_title);
                    }
                } else {
                    gameTipView.showTip(ResourceUtils.getStringById(R.string.video_game_tip_your_turn));
                }
            } else if (actionType == 4) {
                ULog.logSimple("E_TruthGameActionType_ChooseQuestion");
                layoutQuestions.setVisibility(View.GONE);
                layoutZD.setVisibility(View.GONE);
                layoutQuestionFrom.setVisibility(View.VISIBLE);
                // Shows the title of the question picked by the other player and closes the list
                // and the choice panel.
                TruthItem truthItem = LogicVideoGameMgr.getInstance().getMatchInfo();
                tvQuestionFrom.setText(truthItem.getTitle());
                gameTipView.hide();
            }
        } else if (gameType == 4) {
            layoutJudgeMaster.setVisibility(View.GONE);
            gameTipView.hide();
            if (actionType == 0) {
                ULog.logSimple("\u6bd4\u5927\u5c0f");
                if (giftMessage != null && !giftMessage.isSelfStart()) {
                    showGameStart(R.string.video_game_start_host, R.drawable.ic_game_start);
                } else {
                    showGameStart(R.string.video_game_start_user, R.drawable.ic_game_start);
                }
                rvChat.setVisibility(View.VISIBLE);
                VideoGameGridAdapter chatAdapter = this.chatAdapter;
                if (chatAdapter != null) {
                    chatAdapter.setMode(4);
                    this.chatAdapter.notifyDataSetChanged();
                    try {
                        stepCount = LogicVideoGameMgr.getInstance().getCallSteps().size();
                    } catch (Exception ex) {
                    }
                    rvChat.smoothScrollToPosition(stepCount);
                }
            }
        } else if (gameType == 5) {
            layoutJudgeMaster.setVisibility(View.GONE);
            gameTipView.hide();
            if (actionType == 0) {
                // the start panel, whose picture starts the hand (onClickIvGameStartImg), as for dice
                if (giftMessage != null && !giftMessage.isSelfStart()) {
                    showGameStart(R.string.video_game_start_host, R.drawable.ic_game_start);
                } else {
                    showGameStart(R.string.video_game_start_user, R.drawable.ic_game_start);
                }
                ULog.logSimple("\u731c\u62f3\u5f00\u59cb \u5f00\u59cb\u968f\u673a");
                rvChat.setVisibility(View.VISIBLE);
                VideoGameGridAdapter chatAdapter = this.chatAdapter;
                if (chatAdapter != null) {
                    chatAdapter.setMode(5);
                    this.chatAdapter.notifyDataSetChanged();
                    try {
                        stepCount = LogicVideoGameMgr.getInstance().getCallSteps().size();
                    } catch (Exception ex) {
                    }
                    rvChat.smoothScrollToPosition(stepCount);
                }
            } else if (actionType == 5) {
                ULog.logSimple("\u731c\u62f3\u7ed3\u679c\u663e\u793a");
            }
        }
    }

    /**
     * Returns at once without an error. Otherwise the overlay swaps its level text and call button
     * for the error title, subtitle, icon and switch button, and shows a follow badge for the
     * pager's master when it has a uid.
     */
    private void showCallingTitle(CallModels.CallErrorData callError) {
        if (callError == null) {
            return;
        }
        callingTimerView.setText(callError.getTitle());
        tvLevelCalling.setVisibility(View.INVISIBLE);
        tvBottomSwitch.setVisibility(View.VISIBLE);
        tvErrorInfo.setVisibility(View.VISIBLE);
        tvErrorInfo.setText(callError.getSubTitle());
        ivExpress.setVisibility(View.VISIBLE);
        ivExpress.setImageResource(callError.getExpressResId());
        tvButtonText.setVisibility(View.INVISIBLE);
        ivCalling.setVisibility(View.INVISIBLE);
        AnchorProfile master = getFirstTextureView();
        if (master != null && master.getUId() != null) {
            rlFollow.setVisibility(View.VISIBLE);
            if (LogicRelationMgr.getInstance().isLiked(master.getUId())) {
                tvFollow.setText(ResourceUtils.getStringById(R.string.followed_label));
                tvFollow.setTextColor(ResourceUtils.getColorById(R.color.diamond_color));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_5);
                drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFollow.setCompoundDrawables(drawable, null, null, null);
                rlFollow.setBackgroundResource(R.drawable.bg_judge_follow_2);
            } else {
                tvFollow.setText(ResourceUtils.getStringById(R.string.follow_label_2));
                tvFollow.setTextColor(ResourceUtils.getColorById(R.color.text_selected));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_game_drawable_4);
                drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFollow.setCompoundDrawables(drawable, null, null, null);
                rlFollow.setBackgroundResource(R.drawable.bg_judge_follow);
            }
        }
    }

    /**
     * The dice views are hidden and the stone animation plays on ivStone. VideoGameRefreshTask
     * receives the stone type drawn above when it runs.
     */
    private void showStoneGame(GiftMessage gameData) {
        layoutGaming.setVisibility(View.VISIBLE);
        touziOperateView.setVisibility(View.GONE);
        layoutTouzihe.setVisibility(View.GONE);
        // Map the random draw 0/1/2 to the stone type 1/2/3.
        int stoneType = 2;
        int random = RandomUtils.randomInRange(0, 2);
        switch (random) {
            case 0:
                stoneType = 1;
                break;
            case 1:
                break;
            case 2:
                stoneType = 3;
                break;
            default:
                stoneType = 1;
                break;
        }
        AnimUtils.getInstance().playStoneAnimation(this, ivStone, -1, new VideoGameRefreshTask(this, stoneType));
    }

    /**
     * Shows the start panel with the given title and picture. onClickIvGameStartImg hides it again
     * when the picture is tapped.
     */
    private void showGameStart(int val, int resId) {
        rlGameStart.setVisibility(View.VISIBLE);
        ivGameStartImg.setImageResource(resId);
        tvGameStartTitle.setText(ResourceUtils.getStringById(val));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_game;
    }

    public void onClickIbBeatutiy() {
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Has five slots, and each slot asks LogicVGMainMgr for the master relative to the pager's
     * current item. In follow-only mode only followed masters are picked.
     */
    public class MasterPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        private boolean followOnly = false;

        public MasterPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void setFollowOnly(boolean followOnly) {
            this.followOnly = followOnly;
            notifyDataSetChanged();
        }

        /**
         * A fragment that was built earlier may hold the master of an older position, so the page
         * that becomes primary is given its master again.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (object != null && object instanceof VideoGameFragment) {
                ((VideoGameFragment) object).setUser(getItemMaster(position));
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return VideoGameFragment.newInstance(getItemMaster(position));
        }

        /**
         * Passes the outer pager's current item, so the same position can map to a different
         * master after the pager moves.
         */
        public AnchorProfile getItemMaster(int position) {
            int currentItem = VideoGameActivity.this.viewpager.getCurrentItem();
            return LogicVGMainMgr.getInstance().getMasterAt(position, currentItem, followOnly);
        }

        public AnchorProfile getMaster(int position) {
            return getItemMaster(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return 5;
        }

        /**
         * Returns PagerAdapter's POSITION_NONE, so each notifyDataSetChanged, for example from
         * setFollowOnly, rebuilds every page with a fresh master.
         */
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }

    /**
     * Shows each tag's title. It is used for the praise/diss layout, but inflates against
     * hostTagLayout for the layout params and does not attach the view.
     */
    class HostTagAdapter<VgTag> extends TagAdapter<Tag> {
        public HostTagAdapter(List<Tag> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Tag s) {
            TextView tv = (TextView) VideoGameActivity.this.getLayoutInflater().inflate(R.layout.item_host_tag,
                    VideoGameActivity.this.hostTagLayout, false);
            tv.setText(s.title);

            return tv;
        }
    }

    /**
     * Shows each received tag through its toString.
     */
    class RecvTagAdapter<T> extends TagAdapter<T> {
        public RecvTagAdapter(List<T> datas, TagFlowLayout tagFlowLayout) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, T s) {
            TextView tv = (TextView) VideoGameActivity.this.getLayoutInflater().inflate(R.layout.item_recv_tag,
                    parent, false);
            tv.setText(s.toString());

            return tv;
        }
    }

    /**
     * Shows each host tag's title inside the judge panel's tag layout.
     */
    class JudgeTagAdapter<VgTag> extends TagAdapter<Tag> {
        public JudgeTagAdapter(List<Tag> datas, TagFlowLayout tagFlowLayout) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Tag s) {
            TextView tv = (TextView) VideoGameActivity.this.getLayoutInflater().inflate(R.layout.item_judge_tag,
                    parent, false);
            tv.setText(s.title);

            return tv;
        }
    }

    /**
     * Message posted on the default EventBus: command 1 with no payload comes from postVideoEvent,
     * and command 2 with a payload comes from sendPayloadEvent.
     */
    public static class VgEventMessage {

        private int commandId;
        private String payload;

        public int getCommandId() {
            return commandId;
        }

        public String getPayload() {
            return payload;
        }

        public void setCommandId(int commandId) {
            this.commandId = commandId;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }
}
