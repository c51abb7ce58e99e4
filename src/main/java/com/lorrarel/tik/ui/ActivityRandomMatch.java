/*
 * Runs the random-match screen. On creation it hides the matched-user panel, shows the user's card
 * or diamond balance, starts a looping frame animation and asks LogicVideoGameMgr for a game list.
 * Results come back as EventBus events: a successful command 184 carrying a CallInfo joins that
 * room and shows the matched user, command 86 either opens call recovery or pauses the session and
 * restarts matching, and payment results for order "MATCH" are tracked and refresh the balance.
 * Back presses from both the button and the system go through handleBack, which either asks for
 * confirmation or leaves the game and finishes. The card sheet fragment is created once and then
 * reused.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.call.LiveManager;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.card.ActionSheetDialog;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.dialog.WidthLimitedDialog;
import com.lorrarel.tik.ui.event.GooglePayResultEvent;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;
import com.lorrarel.tik.util.anim.AnimLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随机匹配界面
 */
public class ActivityRandomMatch extends BaseActivity {

    /**
     * View fields are package-private so ActivityRandomMatch_ViewBinding can assign them in its
     * constructor and null them in unbind.
     */
    ImageView ivMatchAnim;
    TextView tvCardNumChat;
    RelativeLayout layoutCardView;
    TextView tvDiamondNumChat;
    RelativeLayout layoutDiamondView;
    CircleImageView ivHeader;
    TextView tvNickname;
    ImageView ivCountry;
    TextView tvAge;
    ImageView btnBack;
    TextView tvBack;
    LinearLayout layoutMatchUser;
    FrameLayout cardContent;
    TextView tvTips;
    ImageView ivBgCall;

    /**
     * Set by playMatchAnim. onDestroy stops it and clears it.
     */
    AnimLoader.AnimHandle matchAnimHandle;
    /**
     * Null whenever no confirm dialog has been created since the last dismissDialog call.
     */
    WidthLimitedDialog confirmDialog;

    /**
     * Created on first use by showCardFragment and kept afterwards; hideCardFragment removes it
     * from the container but keeps the reference.
     */
    private ActionSheetDialog cardFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_match;
    }

    // 显示卡券操作的fragment
    private void showCardFragment() {
        // The current user id is read only when the fragment is first built, so later shows reuse
        // the id captured then.
        if (cardFragment == null) {
            final String uId = TIKChatApp.getInstance().getCurrentUserId();
            cardFragment = ActionSheetDialog.newInstance(uId, "5");

        }
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.cardContent, cardFragment);
        // The container's visibility is the only record that the sheet is showing;
        // hideCardFragment checks it.
        cardContent.setVisibility(View.VISIBLE);
    }

    // 显示退出确认对话框
    private void showConfirmDialog() {
        // The reference is kept so dismissDialog can dismiss and clear it on the next back press.
        confirmDialog = DialogHelper.createDialog(this, new RandomMatchDialogListener(this), getString(R.string.random_match_ending_hint),
                getString(R.string.yes_random_match_ending), getString(R.string.ok_random_match_ending), getString(R.string.cancel_random_match_ending), 0, false);
    }

    /**
     * Builds a repeating animation from the anim_auto_match frame array with a duration of 50,
     * drawn into ivMatchAnim. The handle is kept so onDestroy can stop the loop.
     */
    private void playMatchAnim() {
        AnimLoader.AnimLoaderBuilder animBuilder = AnimLoader.with(TIKChatApp.getAppContext()).builder();
        animBuilder.setDuration(50);
        animBuilder.setResource(R.array.anim_auto_match);
        animBuilder.into(ivMatchAnim);
        animBuilder.setRepeat(true);
        matchAnimHandle = animBuilder.build();
        matchAnimHandle.start();
    }

    /**
     * Starts a new round by requesting the game list and hiding any previous match. The null check
     * skips the view step when layoutMatchUser is not bound.
     */
    private void resetMatch() {
        LogicVideoGameMgr.getInstance().requestGameList();
        if (layoutMatchUser != null) {
            layoutMatchUser.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses the live session first. If a call is recorded, its status is reported with the
     * default step and a call notice is saved for the peer. requestGameBlock runs in every case,
     * with a null game id when there is no CallInfo.
     */
    final void leaveGame() {
        stopChatSession();
        String gameId = null;
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        if (callInfo != null) {
            AnchorProfile userInfo = LogicVideoGameMgr.getInstance().getCallInfo().getUserInfo();
            if (userInfo != null) {
                // Without user info the status report and call notice are skipped, but the game id
                // is still taken from callInfo.
                LogicVideoGameMgr.getInstance().requestCallStatus(userInfo.getUId(), callInfo.getGameId(), LogicVideoGameMgr.defaultStep);
                PrivateVideoChatLogic.getInstance().saveCallNotice(userInfo);
            }
            gameId = callInfo.getGameId();
        }
        LogicVideoGameMgr.getInstance().requestGameBlock(gameId);
    }

    public void onBackClicked() {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void onCardContentClicked() {
        hideCardFragment();
    }

    public void onCardViewClicked() {
        showCardFragment();
    }

    /**
     * A null or empty game id is ignored. Otherwise the mic is turned off before the room is
     * joined.
     */
    private void startChat(String gameId) {
        if (!StringUtils.isEmpty(gameId)) {
            LiveManager.getInstance().setMicEnabled(false);
            LiveManager.getInstance().joinRoom(this, gameId);
        }
    }

    /**
     * Back is ignored while canContinueCall is false, and the red back button from
     * updateBackButton marks that state. Otherwise any tracked dialog is dismissed first, so a
     * repeated press replaces the dialog instead of stacking it. When isRomChecked is true, the
     * flag is marked and the confirm dialog is shown. Otherwise the game is left and the activity
     * finishes.
     */
    private void handleBack() {
        if (!LogicVideoGameMgr.getInstance().canContinueCall()) {
            return;
        }
        dismissDialog();
        if (TIKChatApp.getInstance().isRomChecked()) {
            TIKChatApp.getInstance().markRomChecked();
            showConfirmDialog();
        } else {
            leaveGame();
            ActivityRandomMatch.this.finish();
        }
    }

    /**
     * Dismisses the dialog. The reference is dropped even when the dialog was not
     * showing.
     */
    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
    }

    private void hideMatchUser() {
        layoutMatchUser.setVisibility(View.GONE);
    }

    private void stopChatSession() {
        LiveManager.getInstance().pause();
    }

    /**
     * Gender 1 shows the card count and hides diamonds; any other gender shows diamonds. For
     * example, gender 1 with 3 cards sets tvCardNumChat to "3". A null current user leaves the
     * views as they were.
     */
    private void updateCurrencyView() {
        AnchorProfile userInfo = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (userInfo != null) {
            if (1 == userInfo.getGender()) {
                layoutCardView.setVisibility(View.VISIBLE);
                layoutDiamondView.setVisibility(View.GONE);
                tvCardNumChat.setText(userInfo.getCardCount() + "");
            } else {
                layoutDiamondView.setVisibility(View.VISIBLE);
                layoutCardView.setVisibility(View.GONE);
                tvDiamondNumChat.setText(userInfo.getDiamond() + "");
            }
        }
    }

    /**
     * Returns early when the container is not visible, so a second call after hiding does nothing.
     */
    private void hideCardFragment() {
        if (cardContent.getVisibility() != View.VISIBLE) {
            return;
        }
        FragmentUtils.removeFragment(getSupportFragmentManager(), cardFragment);
        cardContent.setVisibility(View.GONE);
    }

    // ==============================================================================================
    // Activity lifecycle
    // ==============================================================================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 10001, super runs only when the Google Pay helper exists and reports
        // that it handled the result. All other codes go straight to super.
        switch (requestCode) {
            // 支付请求码
            case 10001:
                if (LogicPaymentManager.getInstance().getGooglePayHelper() != null) {
                    if (LogicPaymentManager.getInstance().getGooglePayHelper().handleActivityResult(requestCode, resultCode, data)) {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideMatchUser();
        updateCurrencyView();
        playMatchAnim();

        // The returned flag is ignored here because resetMatch runs unconditionally on the next
        // line. onResume uses the same call to decide whether to restart matching.
        TIKChatApp.getInstance().consumePendingCall();

        resetMatch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop keeps running until it is stopped, so it is stopped here and the handle
        // dropped. The live session is paused as well.
        if (matchAnimHandle != null) {
            matchAnimHandle.stop();
        }
        matchAnimHandle = null;

        stopChatSession();
    }

    @Subscribe
    public void onRecvGooglePayResult(GooglePayResultEvent event) {
        // Only payment results with orderId "MATCH" belong to this screen; all others are ignored.
        if (!"MATCH".equals(event.orderId)) {
            return;
        }
        // May be null, in which case the name and amount are reported as null.
        Product product = LogicPaymentManager.getInstance().getSelectedPackage();
        // 1 上报支付结果
        if (event.success) {
            // On success the card sheet is closed. On failure it stays open so the user can retry.
            hideCardFragment();
            VideoGameStatsTracker.getInstance().trackCouponSuccess(TIKChatApp.getInstance().getCurrentUserId(),
                    VideoGameStatsTracker.translateScene("5"),
                    product != null ? product.getName() : null,
                    product != null ? product.getAmount() : null);
        } else {
            VideoGameStatsTracker.getInstance().trackCouponFailed(TIKChatApp.getInstance().getCurrentUserId(),
                    VideoGameStatsTracker.translateScene("5"),
                    product != null ? product.getName() : null,
                    product != null ? product.getAmount() : null);
        }
        // 2 更新货币UI
        updateCurrencyView();
    }

    @Subscribe
    public void onRecvVideoGame(LogicVideoGameMgr.VideoGameMgrEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getCommandId()) {
            case 184:
                // A result of 0 with CallInfo data joins that game's room and shows the peer with
                // the hint text. Any other outcome restores the normal back button.
                if (event.getResult() == 0 && event.getData() != null && (event.getData() instanceof CallModels.CallInfo)) {
                    CallModels.CallInfo callInfo = (CallModels.CallInfo) event.getData();
                    startChat(callInfo.getGameId());
                    AnchorProfile userInfo = callInfo.getUserInfo();
                    if (userInfo != null) {
                        bindUserInfo(userInfo, true);
                    }
                } else {
                    updateBackButton(false);
                }
                break;
            case 86:
                // Handled only while this activity is the current page. Error code "110107" opens
                // call recovery. Otherwise, unless the manager is blocking, the session is paused,
                // the dialog is dismissed, a toast shows the peer's nickname (an empty string when
                // it is unknown) and matching restarts.
                if (PageRouter.getInstance().isCurrentActivity(this)) {
                    if (event.getErrcode() != null && "110107".equals(event.getErrcode())) {
                        PageRouter.openCallChatRecovery("chat", 1);
                    } else {
                        if (!LogicVideoGameMgr.getInstance().isBlocking()) {
                            stopChatSession();
                            CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
                            String nickName = callInfo != null && !StringUtils.isEmpty(callInfo.getNickName()) ? callInfo.getNickName() : "";
                            dismissDialog();
                            ToastUtils.showShort(StringUtils.format(getString(R.string.anchor_hangup_text), nickName));
                            resetMatch();
                        }
                    }
                }
                break;
            case 183:
                event.getResult();
                break;
            case 101:
                // Refreshes the balance views from the current user.
                updateCurrencyView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Matching restarts only when consumePendingCall returns true.
        boolean needsResetMatch = TIKChatApp.getInstance().consumePendingCall();
        if (!needsResetMatch) {
            return;
        }
        resetMatch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(LogicVideoGameMgr.VgTimeEvent event) {
        Log.e("TimerEvent", "onTimerEvent type=" + event.getMaxTime() + ",time=" + event.getCurrentTime());
        // Only events with max time 2 update the back button; it turns red while canContinueCall
        // is false.
        if (event != null && event.getMaxTime() == 2) {
            updateBackButton(!LogicVideoGameMgr.getInstance().canContinueCall());
        }
    }

    /**
     * With true, the button shows the red back icon, the str_quit_err text and the ds_main colour.
     * With false, it shows the normal icon, the str_quit text and the ds_text colour.
     */
    private void updateBackButton(boolean isCalling) {
        if (isCalling) {
            btnBack.setImageResource(R.drawable.bg_icon_back_red);
            tvBack.setText(R.string.str_quit_err);

            tvBack.setTextColor(getResources().getColor(R.color.ds_main));
        } else {
            btnBack.setImageResource(R.drawable.bg_icon_back);
            tvBack.setText(R.string.str_quit);

            tvBack.setTextColor(getResources().getColor(R.color.ds_text));
        }
    }

    /**
     * Fills the matched-user panel and makes it visible. Gender 1 gets the female icon and
     * background on the age label; any other value gets the male ones. showHintText toggles the
     * tips and call background together.
     */
    private void bindUserInfo(AnchorProfile userInfo, boolean showHintText) {
        if (userInfo == null) {
            return;
        }
        layoutMatchUser.setVisibility(View.VISIBLE);
        GlideUtils.getInstance().displayImageWithDefaultPlaceholder(ivHeader, userInfo.getHeadImg());
        tvNickname.setText(userInfo.getNickName());

        int countryId = userInfo.getCountryFlagResId();

        GlideUtils.getInstance().displayView(ivCountry, null, countryId);
        tvAge.setText(userInfo.getAge() + "");
        if (userInfo.getGender() == 1) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.item_gender_female);
            // Bounds must be set here, because setCompoundDrawables draws nothing for a drawable
            // without bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAge.setCompoundDrawables(null, null, drawable, null);
            tvAge.setBackgroundResource(R.drawable.bg_female_select);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.item_gender_man);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAge.setCompoundDrawables(null, null, drawable, null);
            tvAge.setBackgroundResource(R.drawable.bg_male_select);
        }
        if (showHintText) {
            tvTips.setVisibility(View.VISIBLE);
            ivBgCall.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
            ivBgCall.setVisibility(View.GONE);
        }
    }
}
