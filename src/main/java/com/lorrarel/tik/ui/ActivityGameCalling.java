/*
 * Incoming-call screen for a video-game session: it wakes and shows over the lock screen, fills
 * the UI from LogicVideoGameMgr's host user and call notice, and reacts to EventBus events.
 * onCreate finishes at once, before any layout is set, when there is no host user. When the
 * current user is not loaded yet, it asks the manager to load it and waits for command 81 to
 * refresh the views. Timer ticks, the command 95 result and game notice 2 drive the display and
 * the exit. Back presses are swallowed, so the screen closes only through those events.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityGameCalling extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_calling;
    }

    ImageView ivCover;
    TextView tvUserName;
    ImageView ivAvatar;
    ImageView ivAcceptAlt;
    TextView tvCallTitle;
    TextView tvInfoFirst;
    TextView tvInfoSecond;
    ImageView ivAccept;
    RippleBackground rippleView;
    TextView tvLevel;
    View placeholderView;

    TextView tvTimer;


    /**
     * Re-read from the manager in bindGameInfo and onClick, so it follows the manager's current
     * host user rather than a copy taken once.
     */
    AnchorProfile game;
    AnchorProfile peerGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep-screen-on, show-when-locked and turn-screen-on together let the call appear on a
        // locked, sleeping device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        game = LogicVideoGameMgr.getInstance().getHostUser();
        // Returning before setContentView means no views are looked up and no listener is set when
        // finishing early.
        if (null == game){
            finish();
            return;
        }
        setContentView(getLayoutId());

        ivCover = findViewById(R.id.ivCover);
        ivAcceptAlt = findViewById(R.id.ivAcceptAlt);
        tvCallTitle = findViewById(R.id.tvCallTitle);
        tvInfoFirst = findViewById(R.id.tvInfoFirst);
        tvInfoSecond = findViewById(R.id.tvInfoSecond);
        tvUserName = findViewById(R.id.tvUserName);
        tvLevel = findViewById(R.id.tvLevel);
        ivAvatar = findViewById(R.id.ivAvatar);
        placeholderView = findViewById(R.id.placeholderView);
        ivAccept = findViewById(R.id.ivAccept);
        rippleView = findViewById(R.id.rippleView);
        tvTimer = findViewById(R.id.tvTimer);
        ivAccept.setOnClickListener(this);

        // If the current user is missing, ensureCurrentUser is expected to be answered by a
        // command 81 event, which then calls refreshData.
        if(null == LogicVideoGameMgr.getInstance().getCurrentUser()){
            LogicVideoGameMgr.getInstance().ensureCurrentUser();
        }else{
            peerGame =  LogicVideoGameMgr.getInstance().getCurrentUser();
            refreshData();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTimer(LogicVideoGameMgr.VgTimeEvent vgTimeEvent){
        if(null == vgTimeEvent)return;
        int timer = vgTimeEvent.getTimerType();
        if(timer<0)return;
        String timerString = TimeUtils.formatDuration(vgTimeEvent.getTime());
        if(2 == timer){
            tvTimer.setText(timerString);
        }

    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent eventData){
        ULog.logSimple("onVideoGameMgrEvent");
        if(null == eventData || eventData.getCommandId()<0)return;
        int result = eventData.getResult();
        int commandId = eventData.getCommandId();
        switch (commandId){
            case 95 : {

                ULog.logSimple("result:"+result);
                if(0 == result){
                    PageRouter.openCallChatByType("chat");
                    finish();
                }

                else finish();

            }
                break;
            case 81 :
                peerGame = LogicVideoGameMgr.getInstance().getCurrentUser();
                refreshData();
                break;
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameNoticeEvent(LogicVideoGameMgr.GameNoticeEvent eventData){
        if (null == eventData) return;
        if(2==eventData.getCommandId()){
            finish();

        }
    }

    private void refreshData() {
        bindGameInfo();
    }

    /**
     * Returns without touching the views if the host user has gone; an empty head-image URL falls
     * back to the default avatar.
     */
    private void bindGameInfo(){
        game = LogicVideoGameMgr.getInstance().getHostUser();
        if (game == null) return;

        if (!StringUtils.isEmpty(game.getHeadImg())) {

            GlideUtils.getInstance().displayImageWithOptions(ivAvatar,game.getHeadImg());
        } else {
            ivAvatar.setImageResource(R.drawable.ic_avatar);
        }

        rippleView.startRippleAnimation();
        tvUserName.setText(game.getNickName());
        // The level is prefixed with "lv", e.g. lvNum 5 shows "lv5".
        tvLevel.setText("lv" + game.getLvNum());
        tvCallTitle.setText(getString(R.string.calling_title_format, game.getNickName()));
        LogicVideoGameMgr.CallNotice callNotice = LogicVideoGameMgr.getInstance().getNoticeInfo();
        // Without a call notice the two info lines keep whatever text they already had.
        if (null != callNotice) {
            tvInfoFirst.setText(callNotice.getReceptNotice());
            tvInfoSecond.setText(callNotice.getNotice());
        }
    }

    @Override
    public void onClick(View view) {
        if (null == view || view.getId() == 0) return;
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if (null == callInfo) return;
        game = LogicVideoGameMgr.getInstance().getHostUser();
        switch (view.getId()) {
            case 2:
            {
                finish();
            }
            break;
            case R.id.ivAcceptAlt:
            // Accept opens the "Host_Accepted" page first and then asks the manager to end the
            // game with the host's uid, the call's game id and "0"; a missing host user skips
            // both.
            case R.id.ivAccept: {

                if (game == null) return;
                PageRouter.openPageById(this, "Host_Accepted");
                LogicVideoGameMgr.getInstance().requestEndGame(game.getUId(), callInfo.getGameId(), "0");
            }
            break;
            default:
                break;
        }
    }
}
