/*
 * Drives one screen through three states kept in videoState: "scan" shows a five-page pager of
 * hosts taken from LogicVGMainMgr, "call" shows the calling layout after joinCall, and "chat"
 * shows the video chat after acceptCall. endChat returns to "scan" and closes the screen unless
 * asked to stay. Call actions read the host and call info held by the LogicVideoGameMgr singleton,
 * and most of them send nothing while either is missing. A countdown handler made in onCreate and
 * cleared in onDestroy runs the timers. The gift, card and VIP panels are fragments made on first
 * use and then reused.
 */
package com.lorrarel.tik.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.request.GiftMessage;
import com.lorrarel.tik.logic.videogame.LogicVGGiftMgr;
import com.lorrarel.tik.logic.videogame.LogicVGMainMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VideoGameReporter;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.ui.adapter.VideoGameGridAdapter;
import com.lorrarel.tik.ui.adapter.VideoTextChatMessageAdapter;
import com.lorrarel.tik.ui.card.ActionSheetDialog;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.gift.GiftPageFragment;
import com.lorrarel.tik.ui.video.McAutoRemindTipView;
import com.lorrarel.tik.ui.video.McCalledView;
import com.lorrarel.tik.ui.video.McGameTipView;
import com.lorrarel.tik.ui.video.McNewPermissonView;
import com.lorrarel.tik.ui.video.McPermissionTipView;
import com.lorrarel.tik.ui.video.McPermissionsView;
import com.lorrarel.tik.ui.video.McRemindTipView;
import com.lorrarel.tik.ui.video.UserProfileFragment;
import com.lorrarel.tik.ui.video.purchase.VipPurchaseFragment;
import com.lorrarel.tik.ui.video.view.GiftNewAnimButton;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.GiftAnimLayout;
import com.lorrarel.tik.ui.widget.PopupMenu;
import com.lorrarel.tik.ui.widget.RingView;
import com.lorrarel.tik.ui.widget.ScrollBottomScrollView;
import com.lorrarel.tik.ui.widget.TouziResultView;
import com.lorrarel.tik.ui.widget.TouziViewOperate;
import com.lorrarel.tik.ui.widget.viewpager.CCViewPager;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.skyfishjy.library.RippleBackground;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Call chat screen: the scan pager of hosts, the outgoing call, the video chat with its small
 * games, gift requests and text messages, and the judge panels after a call. Views are bound by
 * ActivityCallChat_ViewBinding; each click forwards to the matching onClick method here.
 */
public class ActivityCallChat extends VideoChatViewActivity {

    /**
     * Posted on the EventBus for the host profile page inside the pager. Type 1 pauses its video,
     * 2 plays the url in data, 3 hides its panels and 4 reloads the profile.
     */
    public static class CallEvent {
        /**
         * Both fields are set once in the constructor and only read afterwards, so a posted event
         * cannot change while subscribers read it.
         */
        private final int type;
        private final String data;

        public CallEvent(int type, String data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public String getData() {
            return data;
        }
    }

    /**
     * onCreate uses rvChat, recyclerViewTextMsg, tvAddTimeAutoTips and viewpager right after
     * super.onCreate, so the binding must have filled these fields by then.
     */
    ImageView ivBg;
    View layoutVideoGameChat;
    View layoutVideoGameSelect;
    View layoutCalling;
    View layoutReceiveJudgeMaster;
    View layoutJudgeMaster;
    View layoutUserComment;
    McCalledView calledView;
    TextView tvHostLevel;
    FrameLayout remoteVideoViewContainer;
    FrameLayout fakeVideoView;
    FrameLayout localVideoViewContainer;
    ImageView voiceHeadBg;
    ImageView ivBlurBg;
    View vGameChat;
    RelativeLayout layoutCardView;
    ImageView ivCard;
    RollingTextView tvCardNumChat;
    ImageButton ibCardAdd;
    RelativeLayout layoutDiamondAnimView;
    TextView tvDiamondAdd;
    RelativeLayout rlLayoutTime;
    ProgressBar timeView2;
    RelativeLayout rlLayoutTimeBg;
    ImageButton ibTime;
    TextView tvTimeChat;
    ImageButton ibTimeAdd;
    McRemindTipView tvAddTimeTips;
    McAutoRemindTipView tvAddTimeAutoTips;
    ImageButton ivRightChat;
    RecyclerView rvChat;
    RecyclerView recyclerViewTextMsg;
    RelativeLayout layoutGaming;
    RelativeLayout layoutTouzihe;
    TouziResultView touziResultView;
    ImageView touzihe;
    ImageView ivDust;
    Button ivTouziOpen;
    ImageView ivLookAgain;
    TouziViewOperate touziOperateView;
    ImageView ivStone;
    RelativeLayout layoutGameResult;
    LinearLayout layoutBragResult;
    TouziResultView touziResultView0;
    ImageView touzihe0;
    ImageView bottomHeader0;
    CCCircleImageView civHeader0;
    TouziResultView touziResultView1;
    ImageView touzihe1;
    ImageView bottomHeader1;
    CCCircleImageView civHeader1;
    ImageView ivResult;
    RelativeLayout layoutGameQuestion;
    RelativeLayout layoutZD;
    TextView tvZD;
    Button btnZhenxinhua;
    Button btnDamaoxian;
    RelativeLayout layoutQuestions;
    TextView tvQuestionsTitle;
    RecyclerView rvQuestions;
    RelativeLayout layoutQuestionFrom;
    ImageView iv;
    TextView tvQuestionFrom;
    TextView time;
    RelativeLayout layoutJudge;
    TextView tvJudge;
    Button ivJudgeGood;
    Button ivJudgeBad;
    ImageView ivJudgeResultPic;
    TextView tvDescChat;
    LinearLayout layoutBottonsChat;
    ImageView ivMuteVideo;
    ImageView ivMuteVoice;
    LinearLayout layoutGameChoice;
    LinearLayout layoutBoast;
    LinearLayout layoutMorra;
    LinearLayout layoutDice;
    LinearLayout layoutBottomChat;
    ImageView ivPlayGameChat;
    ImageView ivTextChat;
    GiftNewAnimButton ivRoomCardChat;
    ImageView btnAskGift;
    ImageView btn_buy_subscribe_vip;
    ImageButton ibBeatutiy;
    ImageButton ibSwitchCameraChat;
    ImageView ibBlur;
    ImageButton ibCloseChat;
    ImageView ivReportChat;
    ImageView ivSettingChat;
    RelativeLayout layoutAnim;
    ImageView ivAnim;
    TextView tvAnim;
    TextView tvConnectTip;
    McGameTipView gameTipView;
    RelativeLayout rlGameStart;
    TextView tvGameStartTitle;
    ImageView ivGameStartImg;
    FrameLayout giftContent;
    FrameLayout cardContent;
    FrameLayout vip_content;
    SimpleDraweeView giftAnimView;
    RelativeLayout giftLayout;
    TextView tvChooseGiftTips;
    GiftAnimLayout giftMessageAnimView;
    RelativeLayout ll_ask_gift_send_layout;
    ImageView iv_ask_gift_image;
    TextView btn_send;
    McNewPermissonView mnpvView;
    LinearLayout llSetting;
    RelativeLayout rlFollow;
    TextView tvFollow;
    RelativeLayout rlMatch;
    RippleBackground rbMatch;
    ImageView ivMatchExit;
    ImageView ivMatchQuit;
    ImageView ivSwitchCamera;
    View layoutFilter;
    CCViewPager viewpager;
    ImageView ivLeft;
    ImageButton ivRight;
    LinearLayout layoutButtons;
    ImageView ivBottomLeft;
    ImageView ivBottomRight;
    TextView tvBttomText;
    TextView tvOnLineStatus;
    TextView tvDesc;
    RelativeLayout rlGuide;
    ImageView ivGuide;
    TextView tvGuide;
    ImageView ivNextXz;
    McPermissionTipView mptBackgtound;
    McPermissionsView mpvPerms;
    View itemCallingHeader;
    ImageView ivCalling;
    TextView tvButtonText;
    TextView tvLevelCalling;
    ImageView ivDelayLoading;
    TextView tvDelayTip;
    TextView tvBottomSwitch;
    TextView tvErrorInfo;
    ImageView ivExpress;
    RelativeLayout rlChat;
    LinearLayout recommend_host_layout;
    LinearLayout recommend_host_list;
    ImageView ivReceiveJudge;
    ImageButton ibCloseReceiveJudge;
    TextView tvTitleReceiveJudge;
    RatingBar ratingbarReceiveJudge;
    CircleImageView userHead;
    TextView userNick;
    TextView tvCommnet;
    TextView recvJudgeTime;
    TagFlowLayout hostRecvTagLayout;
    ImageView ivBgJudgeMasterHeader;
    ImageButton ibCloseJudge;
    TextView tvTitleJudge;
    RatingBar ratingbarJudge;
    TextView tvHostTagTitle;
    View vHostTagLine;
    TagFlowLayout hostTagLayout;
    TagFlowLayout hostPraiseDissLayout;
    RadioGroup praiseDissGroup;
    RadioButton radioPraise;
    RadioButton radioDiss;
    Button btnJudgeMaster;
    RelativeLayout rlJudgeFollow;
    TextView tvJudgeFollow;
    CCCircleImageView ivJudgeUserHead;
    TextView ivJudgeUserNick;
    ImageView ivUserJudge;
    ScrollBottomScrollView markScrollview;
    RelativeLayout rlRingView;
    CCCircleImageView ivUserHeadJudge;
    RingView ivUserRingView;
    TextView tvCommentCount;
    RatingBar ratingbarUserJudge;
    LinearLayout commentContent;
    ImageButton ibCloseUserJudge;

    /**
     * Game steps of the running call, shown in rvChat.
     */
    VideoGameGridAdapter chatAdapter;
    /**
     * Text messages of the running call, shown in recyclerViewTextMsg through textLayoutManager.
     */
    VideoTextChatMessageAdapter textMsgAdapter;
    LinearLayoutManager textLayoutManager;
    /**
     * Pages of the scan pager. The first and last pages are wrap-around copies (see
     * CallChatPageListener).
     */
    PagerAdapter pagerAdapter;
    /**
     * Page last selected in the pager, and the page the pager last came to rest on.
     */
    int retryCount = 0;
    int pendingCount = 0;
    /**
     * Seconds left on the gift request and on the ring; CallChatCountdownHandler counts both down.
     */
    int giftTimer = 0;
    int ringTimeout = 0;
    /**
     * Gift the host asked for; sent by onClickAskGiftSend, dropped when giftTimer runs out.
     */
    GiftItem pendingGift;
    /**
     * File of the last picked picture; CallChatRefreshCallback shows it through updateResourcePic.
     */
    String pendingFilePath;
    /**
     * Set when the picker is opened from the share dialog, so the next onResume does no refresh.
     */
    boolean resumeSkipped = false;
    /**
     * When set, typed text is sent through translation (see CallChatSendClick).
     */
    boolean translateOn = false;
    /**
     * Rebuilt on every showTextChatPopup call, so it refers only to the most recently opened
     * popup.
     */
    PopupWindow textChatPopup;
    /**
     * Result dialog shown after a call; CallChatDialogCallback closes it.
     */
    Dialog resultDialog;
    /**
     * One of "scan", "call" or "chat".
     */
    String videoState = "scan";
    /**
     * Made in onCreate on that thread's looper and emptied in onDestroy, so no countdown message
     * is handled after the screen is gone.
     */
    Handler countdownHandler;
    /**
     * Opened from both right-hand buttons, always anchored on ivRightChat, and its item taps go to
     * CallChatRightMenuListener.
     */
    private PopupMenu chatRightPopup;
    /**
     * giftDialog gets the current uid on every show, while cardDialog and vipFragment keep the uid
     * current when they were first made.
     */
    private GiftPageFragment giftDialog;
    private ActionSheetDialog cardDialog;
    private VipPurchaseFragment vipFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Looper.myLooper here is the main thread's looper, so countdown steps run where views may
        // be changed.
        countdownHandler = new CallChatCountdownHandler(this, Looper.myLooper());
        rvChat.setLayoutManager(new CustomLinearLayoutManager(this, 1, false));
        chatAdapter = new VideoGameGridAdapter(this);
        rvChat.setAdapter(chatAdapter);
        textLayoutManager = new LinearLayoutManager(this);
        recyclerViewTextMsg.setLayoutManager(textLayoutManager);
        textMsgAdapter = new VideoTextChatMessageAdapter();
        recyclerViewTextMsg.setAdapter(textMsgAdapter);
        tvAddTimeAutoTips.setOnRemindListener(new AutoRemindTipListener(this));
        chatRightPopup = new PopupMenu(this, 1);
        chatRightPopup.setOnItemClickListener(new CallChatRightMenuListener(this));
        pagerAdapter = new HostPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Page 1 is the first real host, because page 0 is the wrap-around copy, and both page
        // markers start there to match the item set below.
        retryCount = 1;
        pendingCount = 1;
        viewpager.setCurrentItem(1, false);
        // The listener is added after the jump to page 1, so that first move never reaches
        // CallChatPageListener.
        viewpager.addOnPageChangeListener(new CallChatPageListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One resume is swallowed after the picture picker was opened from the share dialog.
        if (resumeSkipped) {
            resumeSkipped = false;
            return;
        }
        // Every other resume reloads the gift list, including the first resume after onCreate.
        LogicVGGiftMgr.getInstance().loadGifts();
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            // Drops any pending countdown ticks before the activity goes away.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public boolean isScanState() {
        // The constant is the receiver, so a null videoState counts as not scanning and not as an
        // error.
        return "scan".equals(videoState);
    }

    /**
     * While scanning, the host shown in the pager; otherwise the host of the running call.
     */
    AnchorProfile getCurrentHost() {
        // Either manager may return null here, and every caller shown checks for it before use.
        if (isScanState()) {
            return LogicVGMainMgr.getInstance().getSelectedGame();
        }
        return LogicVideoGameMgr.getInstance().getHostUser();
    }

    String getCurrentUid() {
        AnchorProfile host = getCurrentHost();
        // Null when no host is known, and the card and VIP panels are then made with a null uid.
        return host != null ? host.getUId() : null;
    }

    /**
     * Takes the incoming call: the call is joined with this user's stream (named as joinRoom names
     * it, user id and room id joined by "-"), and the chat view is shown.
     */
    void acceptCall() {
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        // Both the host and the call info must already be held by the game manager; with either
        // missing nothing is requested and the view stays in its current state.
        if (host == null || callInfo == null) {
            return;
        }
        // For a current user id of 42 and a game id of 7, the stream name sent is "42-7".
        LogicVideoGameMgr.getInstance().requestRemoteStreamCall(host.getUId(), callInfo.getGameId(),
                TIKChatApp.getInstance().getCurrentUserId() + "-" + callInfo.getGameId());
        // The room is joined once the camera and microphone permissions are answered.
        setRoomInfo(callInfo.getGameId(), host.getNickName());
        // From here isScanState is false, so getCurrentHost and getCurrentUid read the call's host
        // and not the pager's.
        videoState = "chat";
        layoutCalling.setVisibility(View.GONE);
        layoutVideoGameChat.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the running call. With stay false the screen closes as well.
     */
    void endChat(boolean stay) {
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        // Only the cancel request needs both values; endCall, leaveRoom and the reset to "scan"
        // run anyway, so the screen always leaves chat state.
        if (host != null && callInfo != null) {
            LogicVideoGameMgr.getInstance().requestCallCancel(host.getUId(), callInfo.getGameId());
        }
        LogicVideoGameMgr.getInstance().endCall();
        leaveRoom();
        videoState = "scan";
        layoutVideoGameChat.setVisibility(View.GONE);
        // With stay true the activity remains on the scan pager so another host can be picked.
        if (!stay) {
            finish();
        }
    }

    void exitCurrentCall() {
        // Every caller gets the closing path; onClickIvLeft, onClickMatchExit and an idle close
        // button all end here.
        endChat(false);
    }

    void dismissResultDialog() {
        // The dialog is dismissed only while it shows, and the field is cleared in both cases so a
        // later call does nothing.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        resultDialog = null;
    }

    void finishIfNoHost() {
        // Closes the screen only when the game manager holds no host; with a host present nothing
        // changes.
        if (LogicVideoGameMgr.getInstance().getHostUser() == null) {
            finish();
        }
    }

    void updateResourcePic(String path) {
        GlideUtils.getInstance().displayView(ivBg, path, R.drawable.ic_apply_master_success_display_view);
    }

    /**
     * Asks for more call time with the current call; nothing is sent without call info.
     */
    void requestAddTime(AnchorProfile profile, CallModels.CallInfo callInfo) {
        // profile is read without a null check, so callers must pass a host whenever call info
        // exists.
        if (callInfo != null) {
            LogicVideoGameMgr.getInstance().requestFollowGift(callInfo.getGameId(), profile.getUId(), "1");
        }
    }

    void showCardPanel() {
        // Made once with the uid of the host current at that moment, then placed again into
        // card_content on later opens.
        if (cardDialog == null) {
            cardDialog = ActionSheetDialog.newInstance(getCurrentUid(), "2");
        }
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.card_content, cardDialog);
        cardContent.setVisibility(View.VISIBLE);
    }

    void showConfirmDialog(String uid) {
        // The confirm choice goes to CallChatBlackDialogListener along with the uid it should act
        // on.
        DialogHelper.showTwoButtonDialog(this, new CallChatBlackDialogListener(this, uid),
                getString(R.string.block_user_confirm), getString(R.string.ok), getString(R.string.cancel), 0);
    }

    void previousPage() {
        LogicVGMainMgr.getInstance().previous();
    }

    /**
     * Both page moves change only the main manager's position; refreshCurrentPage has to follow
     * before the pages show it, as onClickTvBottomSwitch does.
     */
    void nextPage() {
        LogicVGMainMgr.getInstance().next();
    }

    /**
     * Rebinds every page after the pager moved, so each shows the host now at its position.
     */
    void refreshCurrentPage() {
        if (pagerAdapter != null) {
            // This rebuilds the pages only because HostPagerAdapter reports POSITION_NONE for
            // every fragment.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void showGiftDialog() {
        String uid = getCurrentUid();
        // The fragment is made once, but setUserId runs on every show so it always targets the
        // host current now.
        if (giftDialog == null) {
            giftDialog = GiftPageFragment.newInstance(uid);
        }
        giftDialog.setUserId(uid);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.gift_content, giftDialog);
        // giftLayout and giftContent go up and down together, and hideGiftDialog also clears the
        // choose-gift tip that onClickAskGift shows.
        giftLayout.setVisibility(View.VISIBLE);
        giftContent.setVisibility(View.VISIBLE);
    }

    private void hideGiftDialog() {
        FragmentUtils.removeFragment(getSupportFragmentManager(), giftDialog);
        giftLayout.setVisibility(View.GONE);
        giftContent.setVisibility(View.GONE);
        tvChooseGiftTips.setVisibility(View.GONE);
    }

    private void startSmallGame(int type) {
        // The game menu closes first, even when the checks below stop the request.
        layoutGameChoice.setVisibility(View.GONE);
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if (user != null && callInfo != null) {
            GiftMessage vgData = LogicVideoGameMgr.getInstance().getVgData();
            // Refuses to start while another small game is running.
            if (vgData != null && vgData.isbSmallGamePlaying()) {
                notifyOnUi(ResourceUtils.getStringById(R.string.network_error));
                return;
            }
            PageRouter.openPageById(this, "Start_Small Game");
            // layoutBoastOnClick, layoutDiceOnClick and layoutMorraOnClick pass 0, 4 and 5 here;
            // onClickBtnZhenxinhua and onClickBtnDamaoxian send 1 and 2 directly.
            LogicVideoGameMgr.getInstance().requestGameType(callInfo.getGameId(), user.getUId(), type);
        }
    }

    private void toggleFollow(AnchorProfile user) {
        // With no uid there is nothing to follow or unfollow, so the tap is ignored.
        if (user == null || user.getUId() == null) {
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.uid = user.getUId();
        userInfo.headerUrl = user.getHeadImg();
        userInfo.nickName = user.getNickName();
        // Each tap flips the relation: a liked host is removed, and any other host is added from
        // the uid, head image and nickname copied above.
        if (LogicRelationMgr.getInstance().isLiked(user.getUId())) {
            LogicRelationMgr.getInstance().removeRelation(user.getUId());
        } else {
            LogicRelationMgr.getInstance().addRelation(userInfo);
        }
    }

    private void showTextChatPopup() {
        // Inflated without a parent because the PopupWindow below becomes its container.
        View content = getLayoutInflater().inflate(R.layout.popup_text_chat, null);
        EditText input = content.findViewById(R.id.et_text_chat);
        ImageView voiceIcon = content.findViewById(R.id.iv_translate_voice);
        content.findViewById(R.id.btn_text_send).setOnClickListener(new CallChatSendClick(this, input));
        voiceIcon.setOnClickListener(new CallChatVoiceToggleClick(this, voiceIcon));
        // Full width and wrap-content height; focusable true lets the EditText take typing while
        // the popup is up.
        textChatPopup = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        textChatPopup.setOnDismissListener(new CallChatDismissListener(this, input));
        // Placed at the bottom of rlChat's window before the keyboard is requested for the input.
        textChatPopup.showAtLocation(rlChat, android.view.Gravity.BOTTOM, 0, 0);
        showKeyboard(input);
    }

    public void ibCardViewOnClick() {
        // While isCurrentUser holds, the diamond account page opens in place of the card panel.
        if (LogicVideoGameMgr.getInstance().isCurrentUser()) {
            PageRouter.openDiamondAccount(2);
        } else {
            showCardPanel();
        }
    }

    public void ibCloseReceiveJudgeOnClick() {
        PageRouter.openPageById(this, "Close_Maser_Receive_Judge");
        layoutReceiveJudgeMaster.setVisibility(View.GONE);
    }

    public void layoutBoastOnClick() {
        startSmallGame(0);
    }

    public void layoutDiceOnClick() {
        startSmallGame(4);
    }

    public void layoutMorraOnClick() {
        startSmallGame(5);
    }

    void nextXiaozhu() {
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        // Runs a CallChatEndClick for the call's host directly, passing ivNextXz as the clicked
        // view; without a host nothing happens.
        if (host != null) {
            new CallChatEndClick(this, host).onClick(ivNextXz);
        }
    }

    public void onClickAskGift() {
        // The tip appears together with the gift panel, and hideGiftDialog clears it again.
        tvChooseGiftTips.setVisibility(View.VISIBLE);
        showGiftDialog();
    }

    public void onClickAskGiftSend() {
        AnchorProfile host = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        // A gift goes out only if one was requested and a call is running, but the countdown
        // message below is sent in every case.
        if (pendingGift != null && host != null && callInfo != null) {
            LogicVGGiftMgr.getInstance().sendGift(callInfo.getGameId(), pendingGift.giftId, host.getUId(), "1");
        }
        // Message 1 hides the request and stops its countdown.
        countdownHandler.sendEmptyMessage(1);
    }

    public void onClickBlur() {
        // The blur layer's own visibility holds the state: each tap inverts it and marks ibBlur
        // selected while the blur shows.
        boolean blurred = ivBlurBg.getVisibility() == View.VISIBLE;
        ivBlurBg.setVisibility(blurred ? View.GONE : View.VISIBLE);
        ibBlur.setSelected(!blurred);
    }

    public void onClickBtnDamaoxian() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if (callInfo != null && user != null) {
            LogicVideoGameMgr.getInstance().requestGameType(callInfo.getGameId(), user.getUId(), 2);
            layoutZD.setVisibility(View.GONE);
        }
    }

    public void onClickBtnZhenxinhua() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        // The panel hides only after a request is sent, so without a call the choice stays on
        // screen.
        if (callInfo != null && user != null) {
            LogicVideoGameMgr.getInstance().requestGameType(callInfo.getGameId(), user.getUId(), 1);
            layoutZD.setVisibility(View.GONE);
        }
    }

    public void onClickBuySubscribeVip() {
        if (vipFragment == null) {
            // Made once with the uid current at first open, like the card panel, then placed again
            // into vip_content on later opens.
            vipFragment = VipPurchaseFragment.newInstance(getCurrentUid(), "2");
        }
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.vip_content, vipFragment);
        vip_content.setVisibility(View.VISIBLE);
    }

    public void onClickCardOutSide() {
        // A tap outside while the card panel is hidden is ignored, so removeFragment is never run
        // for a panel that is not up.
        if (cardContent.getVisibility() != View.VISIBLE) {
            return;
        }
        FragmentUtils.removeFragment(getSupportFragmentManager(), cardDialog);
        cardContent.setVisibility(View.GONE);
    }

    public void onClickGiftOutSide() {
        hideGiftDialog();
    }

    public void onClickIbBeatutiy() {
    }

    public void onClickIbCloseChat() {
        // During a call, closing needs confirmation with a message that depends on the role;
        // otherwise the screen is left at once.
        if (LogicVideoGameMgr.getInstance().isInCall()) {
            final String content = LogicVideoGameMgr.getInstance().isCurrentUser() ? getResources().getString(R.string.end_call_confirm_host) : getResources().getString(R.string.end_call_confirm_user);
            DialogHelper.showDialog(this, new ChatCallDialogListener(this), R.string.dialog_title_tip, content, R.string.ok_label, R.string.cancel_label, 0);
        } else {
            exitCurrentCall();
        }
    }

    public void onClickIbSwitchCameraChat() {
        onSwitchCameraClicked(ibSwitchCameraChat);
    }

    public void onClickIbTimeAdd() {
        AnchorProfile user = LogicVideoGameMgr.getInstance().getHostUser();
        if (user != null) {
            // Shows a hint with the host's price, and ChatDialogListener handles the answer for
            // this host; with no host nothing opens.
            DialogFactory.showFormattedHint(this, "1", user.getPrice(), new ChatDialogListener(this, user));
        }
    }

    void onClickIvBottomRight() {
        AnchorProfile host = getCurrentHost();
        // Works only while scanning, so a second tap during a call or chat starts nothing.
        if (host != null && isScanState()) {
            LogicVideoGameMgr.getInstance().joinCall(host.getUId());
            PageRouter.openPageById(this, "Call_host");
            // The calling layout stays over the pager until acceptCall moves to "chat" or
            // onClickIvCalling returns to "scan".
            videoState = "call";
            layoutCalling.setVisibility(View.VISIBLE);
        }
    }

    public void onClickIvCalling() {
        AnchorProfile master = getCurrentHost();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        // The cancel is sent only with both values known, but the screen returns to scan state
        // regardless.
        if (callInfo != null && master != null) {
            LogicVideoGameMgr.getInstance().requestCallCancel(master.getUId(), callInfo.getGameId());
            PageRouter.openPageById(this, "wanjia_Stoped");
        }
        videoState = "scan";
        layoutCalling.setVisibility(View.GONE);
    }

    public void onClickIvGameStartImg() {
        rlGameStart.setVisibility(View.GONE);
    }

    public void onClickIvJudgeBad() {
        // The good and bad buttons differ only in the flag passed, and the judge panel closes in
        // both cases.
        LogicVideoGameMgr.getInstance().reportVideoState(false);
        layoutJudge.setVisibility(View.GONE);
    }

    public void onClickIvJudgeGood() {
        LogicVideoGameMgr.getInstance().reportVideoState(true);
        layoutJudge.setVisibility(View.GONE);
    }

    public void onClickIvLeft() {
        exitCurrentCall();
    }

    public void onClickIvPlayGameChat() {
        GiftMessage vgData = LogicVideoGameMgr.getInstance().getVgData();
        // A running small game blocks the game list from opening.
        if (vgData != null && vgData.isbSmallGamePlaying()) {
            notifyOnUi(ResourceUtils.getStringById(R.string.network_error));
            return;
        }
        layoutGameChoice.setVisibility(View.VISIBLE);
        // The camera switch and close buttons are hidden as a pair, and the switch button's
        // visibility stands for both.
        if (ibSwitchCameraChat.getVisibility() != View.GONE) {
            ibSwitchCameraChat.setVisibility(View.GONE);
            ibCloseChat.setVisibility(View.GONE);
        }
    }

    public void onClickIvRight() {
        // The scan page's right button opens the same menu as the chat's, still anchored on
        // ivRightChat.
        onClickIvRightChat();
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

    public void onClickIvSettingChat() {
        // ibSwitchCameraChat's visibility decides the toggle and ibCloseChat copies it, so the two
        // always change together.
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

    void onClickLayoutFilter() {
        layoutFilter.setVisibility(View.GONE);
    }

    public void onClickLocalVideoViewContainer() {
        stopPublishIfActive();
    }

    public void onClickMatchExit() {
        exitCurrentCall();
    }

    /**
     * Leaving a match asks first; CallChatEndDialogCallback blocks the match and exits on yes.
     */
    public void onClickMatchQuit() {
        DialogFactory.showHint(this, getString(R.string.random_match_ending_hint), new CallChatEndDialogCallback(this));
    }

    public void onClickRlChat() {
        // Tapping the chat area first closes any open game menu so it does not sit over the text
        // popup.
        if (layoutGameChoice.getVisibility() != View.GONE) {
            layoutGameChoice.setVisibility(View.GONE);
        }
        showTextChatPopup();
    }

    public void onClickRlFollow() {
        // While scanning this follows the host shown in the pager, and during a call the call's
        // host; the judge panel below always uses the call's host.
        toggleFollow(getCurrentHost());
    }

    public void onClickRlJudgeFollow() {
        toggleFollow(LogicVideoGameMgr.getInstance().getHostUser());
    }

    public void onClickTextChat() {
        showTextChatPopup();
    }

    public void onClickTvBottomSwitch() {
        nextPage();
        refreshCurrentPage();
    }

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
        AnchorProfile master = getCurrentHost();
        if (master != null) {
            // Nothing is reported when no host is known.
            VideoGameReporter.getInstance().reportProfile(master.getUId());
        }
    }

    /**
     * Scan pager pages: five host profiles looked up relative to the page the pager rests on, so
     * the first and last page can stand for the hosts before and after (see CallChatPageListener).
     * Every page is rebuilt on notifyDataSetChanged.
     */
    class HostPagerAdapter extends FragmentStatePagerAdapter {
        HostPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from its own position and the page the pager rests on at the
            // time, so the same position gives a different host after the pager or manager moves.
            return UserProfileFragment.newInstance(LogicVGMainMgr.getInstance().peekGame(position, viewpager.getCurrentItem(), false));
        }

        @Override
        public int getCount() {
            // Fixed at five whatever the number of hosts, so the pager only ever has pages 0 to 4.
            return 5;
        }

        @Override
        public int getItemPosition(Object object) {
            // Answering POSITION_NONE for every fragment makes notifyDataSetChanged drop and
            // rebuild all pages, not only the changed one.
            return POSITION_NONE;
        }
    }
}
