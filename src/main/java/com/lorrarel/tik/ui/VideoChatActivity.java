/*
 * Video chat screen that inflates activity_video_chat and acts as the LiveView host. It hands
 * three FrameLayouts to the call logic as the local, remote and preview video containers, and it
 * receives game notices from the bus on the main thread. Its view fields are declared for the
 * layout's timers, game panels, chat lists, follow and judge areas, and animations, but none are
 * assigned in the code shown.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.call.LiveView;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.video.McAutoRemindTipView;
import com.lorrarel.tik.ui.video.McGameTipView;
import com.lorrarel.tik.ui.video.McNewPermissonView;
import com.lorrarel.tik.ui.video.view.GiftNewAnimButton;
import com.lorrarel.tik.ui.widget.TouziResultView;
import com.lorrarel.tik.ui.widget.TouziViewOperate;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChatActivity extends BaseActivity implements LiveView {
    FrameLayout remoteVideoContainer;
    FrameLayout localVideoContainer;
    FrameLayout fakeVideoContainer;
    ImageView iv;
    TextView time;
    RelativeLayout rlTimer;
    RelativeLayout rlLayoutTimeBg;
    ProgressBar pbTime;
    LinearLayout layoutGameChoice;
    RelativeLayout layoutJudge;
    TextView tvConnectTip;
    TextView tvTimeChat;
    RelativeLayout layoutQuestions, layoutQuestionFrom;
    RelativeLayout layoutGameQuestion, rlMatch;
    TextView tvQuestionsTitle;
    TextView tvMatchTimer;
    RecyclerView rvQuestions;
    TextView tvQuestionFrom;
    ImageView ivMatchExit;

    ImageView ivPlayGameChat, ivReportChat, ivTextChat, ivAskGift, ivSettingChat;

    RecyclerView rvChatMsg;
    RecyclerView rvGameMsg;

    LinearLayout layoutBottomChat;

    GiftNewAnimButton ivRoomCardChat;

    ImageView ivFollow;
    RelativeLayout rlFollow;
    TextView tvFollow, tvJudge;
    RelativeLayout layoutZD;
    TextView tvZD;
    ImageView ibBlur;
    ImageView ivBlurBg;

    ImageView ivAnim, ivJudgeResultPic, ivDust, ivStone, ivResult;
    RelativeLayout layoutAnim;
    TextView tvAnim;
    TextView tvCardNum;
    TextView tvDiamondNum;
    McAutoRemindTipView tvAddTimeAutoTips;

    McGameTipView gameTipView;

    RelativeLayout rlGaming;
    RelativeLayout rlGameStart;
    RelativeLayout rlCard;
    RelativeLayout rlTouzihe;
    ImageView touzihe;
    TouziResultView touziResultView;
    TextView tvGameStartTitle;
    ImageView ivGameStartImg;

    LinearLayout layoutBoast;
    LinearLayout layoutDice;
    LinearLayout layoutMorra;

    View vFullClickView;


    TouziViewOperate touziOperateView;

    McNewPermissonView persTipView;


    private int state = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameNoticeEvent(LogicVideoGameMgr.GameNoticeEvent event) {
        super.onGameNoticeEvent(event);
        LogicVideoGameMgr.getInstance().getCurrentUser();
    }

    /**
     * The local video role is served by the container named fakeVideoContainer.
     */
    @Override
    public FrameLayout getLocalContainer() {
        return fakeVideoContainer;
    }

    /**
     * The remote video role is served by the container named localVideoContainer, so remote video
     * is drawn there.
     */
    @Override
    public FrameLayout getRemoteContainer() {
        return localVideoContainer;
    }

    /**
     * Preview goes into the container named remoteVideoContainer. Check all three getters together
     * before renaming or moving these containers.
     */
    @Override
    public FrameLayout getPreviewContainer() {
        return remoteVideoContainer;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void clearViews() {

    }
}
