/*
 * Base for the app's activities. During onCreate it wires each page into the swipe-back helper,
 * PageRouter, EventBus and a local language broadcast, and onDestroy undoes the subscriptions,
 * router entry and dialogs. Subclasses supply the layout through getLayoutId and tune behavior
 * through overridable hooks such as registerEventBus, isSetFullScreen and getExtra. EventBus
 * handlers react to game notices, gift messages, user-info refreshes and share progress. Game
 * notices go through gotoCallChat, which either shows the judge dialog or schedules one of the
 * package's callback classes a second later. A static counter shared by all instances tracks
 * started pages and switches KeepAliveMgr when the app enters or leaves the foreground.
 */
package com.lorrarel.tik.ui.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.DebugLogger;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.share.ShareProvider;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.PendingEventQueue;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.ActivityChat;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.KeepAlive.KeepAliveMgr;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.VideoCommentActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.ui.dialog.VideoGameReceviedJudgeDialog;
import com.lorrarel.tik.ui.video.view.GiftAnimView;
import com.lorrarel.tik.ui.widget.TipPopupManager;
import com.lorrarel.tik.util.AppInitUtils;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.RomUtils;
import com.lorrarel.tik.util.StatusBarUtils;
import com.lorrarel.tik.util.permission.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

@SuppressWarnings("unused")
/*
Base Page Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    /**
     * Counts the BaseActivity instances currently between onStart and onStop, across all pages;
     * only its transitions between 0 and 1 trigger anything (see onStart and onStop).
     */
    private static int actForegroundNumber = 0;
    /** The last game notice acted on; every live page receives the same event object. */
    private static LogicVideoGameMgr.GameNoticeEvent handledGameNotice;
    /**
     * Public CompositeDisposable for Rx subscriptions tied to this page.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    boolean isScrollToEnded;
    protected BGASwipeBackHelper mSwipeBackHelper;
    /**
     * The current loading or info dialog. It is set by showProcessDialog or showProcessDialogNoMsg
     * and nulled only after a dismiss that succeeds.
     */
    private Dialog processDialog;
    /**
     * The judge dialog shown for game command 16, kept so that a newer notice or onDestroy can
     * dismiss it.
     */
    private VideoGameReceviedJudgeDialog receviedJudgeDialog = null;
    /**
     * The manager and receiver are both held so onDestroy unregisters the same receiver from the
     * same manager.
     */
    private LocalBroadcastManager localBroadcastManager;
    private LanguageChangeReceiver receiver;

    /**
     * Acts on one game notice by command id, and does nothing while the router's current page is
     * VideoGameActivity. Id 16 replaces any judge dialog with a new one. Ids 3 and 19 schedule
     * ChatStartCallback, and 18 schedules SendCallCallback, each after 1000 ms. Id 1 logs and
     * calls gotoVideoGame. Any other id is ignored.
     */
    private void gotoCallChat(LogicVideoGameMgr.GameNoticeEvent event) {
        if (PageRouter.getInstance().getActivity() != null &&
                PageRouter.getInstance().getActivity() instanceof VideoGameActivity) {
            return;
        }

        switch (event.getCommandId()) {
            case 16:
                // A destroyed activity has no window to host the dialog. The old dialog is hidden
                // first, so at most one judge dialog is referenced at a time.
                if (!isDestroyed()) {
                    hideReceviedJudgeDialog();
                    receviedJudgeDialog = DialogFactory.showVideoGameJudge(this, LogicVideoGameMgr.getInstance().getGameRating(),
                            LogicVideoGameMgr.getInstance().getCurrentUser());
                }
                return;
            case 3:
            case 19:
                CallbackScheduler.runDelayed(1000L, new ChatStartCallback(this));
                break;
            case 18:
                CallbackScheduler.runDelayed(1000L, new SendCallCallback(this));
                break;
            case 1:
                DebugLogger.getInstance().log("BaseActivity--gotoCallChat--Constants.VG_GAME_CALL");
                gotoVideoGame();
                break;
        }
    }

    /**
     * Dismisses the dialog only if it is showing, but always drops the reference.
     */
    private void hideReceviedJudgeDialog() {
        if (receviedJudgeDialog != null && receviedJudgeDialog.isShowing()) {
            receviedJudgeDialog.dismiss();
        }
        receviedJudgeDialog = null;
    }

    /**
     * The helper is built with this activity as both host and Delegate, so isSupportSwipeBack and
     * the onSwipeBackLayout overrides below are its callbacks. Only left-edge drags are tracked,
     * and the shadow's alpha follows the slide.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // swipe-back settings
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bg_swipe_back_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    private void test() {
        GiftAnimView.show(this,
                "http://cdn.example/get/avatar/nouser/2018/09/17/11/96e479b4-dd90-4240-ac3d-9e8c79d9730f.jpeg",
                "送了一个礼物",
                "http://cdn.example/tmp/app/gift/gift_666.png");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context becomes this activity's base context, so every resource lookup made
        // by the page goes through it.
        super.attachBaseContext(AppInitUtils.wrapContext(newBase));
    }

    /**
     * Does nothing when no dialog is showing. Any exception from dismiss is swallowed, and in that
     * case the field keeps its value.
     */
    public void dismissProcessDialog() {
        try {
            if (this.processDialog != null && this.processDialog.isShowing()) {
                this.processDialog.dismiss();
                this.processDialog = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Below API 19 nothing changes, and on API 19 and 20 the status bar is made translucent. On
     * API 21 and above, the translucent flags are cleared, the layout extends under the status
     * bar, the window draws system bar backgrounds, and the status bar color is set to
     * transparent, with both the flag and the setter looked up by reflection. Any failure is only
     * printed.
     */
    public void fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Window window = getWindow();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.class.getField("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS").getInt(null));
                    // transparent status bar, set via reflection
                    Method method = Window.class.getDeclaredMethod("setStatusBarColor", int.class);
                    method.invoke(window, Color.TRANSPARENT);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Throwable e1) {
                }
            }
        }
    }

    /**
     * MOVE_TASK_WITH_HOME also puts the home screen behind this task. After 1000 ms,
     * MainActivityCallback starts ActivityMain and opens the call chat.
     */
    protected void gotoVideoGame() {
        RomUtils.isOppo();

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);

        CallbackScheduler.runDelayed(1000L, new MainActivityCallback(this));
    }

    /**
     * Hides the keyboard only while the input method is active, using the token of the view's
     * application window.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Called from MainActivityCallback after gotoVideoGame. The NEW_TASK and RESET_TASK_IF_NEEDED
     * flags decide which task ActivityMain lands in.
     */
    protected void mainActivityToFont() {
        Intent intent = new Intent(this, ActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LogicShareMgr sees each result before super, and PermissionHelper sees it after.
        LogicShareMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        PermissionHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // With a helper, super.onBackPressed is never called. When isSliding() returns true, the
        // press ends without backward().
        if (mSwipeBackHelper != null) {
            if (mSwipeBackHelper.isSliding()) {
                return;
            }

            mSwipeBackHelper.backward();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 滑动退出必须在 super.onCreate(savedInstanceState) 之前调用
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);

        // onDestroy removes this router entry by class.
        PageRouter.pushActivity(this);
        // getLayoutId returns -1 unless a subclass supplies a layout. ButterKnife needs the
        // inflated views, so it must follow setContentView.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Paired with the guarded unregister(this) in onDestroy. registerEventBus must return the same
        // value both times.
        if (this.registerEventBus()) {
            EventBus.getDefault().register(this);
        }

        // Runs after the views are bound and EventBus is registered, and before the action bar is
        // hidden.
        this.getExtra();
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception ignored) {
        }
        // LanguageChangeReceiver answers this broadcast by calling changeAppLanguage and then
        // recreating the page.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new LanguageChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("event_refresh_language");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        // Full-screen is on by default; a subclass returns false from isSetFullScreen to keep the
        // default window flags.
        if (isSetFullScreen()) {
            fullScreen();
        }
    }

    @Override
    protected void onDestroy() {
        // isRegistered(this) is checked first, so unregister() is only reached for a subscribed instance.
        if (this.registerEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses the tip popup's current message when a popup is showing with an id other than
        // -1.
        if (TipPopupManager.getInstance().isShowing() && TipPopupManager.getInstance().getCurrentId() != -1) {
            TipPopupManager.getInstance().dismissMessage(TipPopupManager.getInstance().getCurrentId());
        }

        PageRouter.removeActivityFromStack(getClass());
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
        GiftAnimView.stopAnimation();
        this.dismissProcessDialog();
        hideReceviedJudgeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameNoticeEvent(LogicVideoGameMgr.GameNoticeEvent event) {
        ULog.logSimple("onGameNoticeEvent");
        // Null events and negative command ids are dropped. Every live page receives the notice,
        // but it is acted on once: by the router's current activity, or, when that activity does
        // not subscribe, by the first page to receive it.
        Object current = PageRouter.getInstance().getActivity();
        // For example, pages A (current and subscribed) and B receive the same notice. B fails
        // this == current because currentSubscribes is true, while A passes and records the
        // notice. If the current page does not subscribe, the first page to receive the notice
        // records it, and every later one fails event != handledGameNotice.
        boolean currentSubscribes = current != null && EventBus.getDefault().isRegistered(current);
        if (event != null && event.getCommandId() >= 0 && event != handledGameNotice
                && (this == current || !currentSubscribes)) {
            handledGameNotice = event;
            gotoCallChat(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(PendingEventQueue.EventMessage event) {
        // Only the page PageRouter reports as current plays the gift animation, so stacked
        // subscribers do not each show it. The app must also be running and the item non-null.
        if (this == PageRouter.getInstance().getActivity()) {
            if (TIKChatApp.isRunning() && event != null && event.getItem() != null) {
                GiftAnimView.show(this, event.getItem().getAvatarUrl(), event.getItem().getTitle(), event.getItem().getIconUrl());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageRouter.openPageClass(this, getClass());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrefectVGUserInfoEvent(LogicVGUserInfoMgr.VGUserInfoRefreshEvent event) {
        // This handler has no current-page check: each subscribed page calls openSetUserInfo while
        // TIKChatApp reports running.
        if (TIKChatApp.isRunning()) {
            PageRouter.openSetUserInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The gift and game-notice handlers compare against this value, so it must be set on every
        // resume.
        PageRouter.getInstance().setActivity(this);
        ULog.logSimple("onResume: " + this.getClass().getName());
        PageRouter.openPageByClass(this, getClass());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStartEvent(ShareProvider.ShareCommandEvent event) {
        if (event != null) {
            showProcessDialogNoMsg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStartEvent(ShareProvider.PlatformResultEvent event) {
        if (event != null) {
            dismissProcessDialog();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // For example, A starts (0 to 1, keep-alive stopped). B starts before A stops (2), then A
        // stops (1), with no change. When B stops (0), keep-alive starts. Each increment pairs
        // with the decrement in onStop.
        actForegroundNumber++;
        if (1 == actForegroundNumber) {
            // 切换到了前台
            KeepAliveMgr.getInstance().stopKeepAlive();
        }

        // Every start reapplies the icon style except in VideoCommentActivity and ActivityChat;
        // subclasses may override setStatusBarIconStyle instead.
        if (!(this instanceof VideoCommentActivity) &&
                !(this instanceof ActivityChat)) {
            setStatusBarIconStyle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        actForegroundNumber--;
        if (0 == actForegroundNumber) {
            // 切换到了后台
            KeepAliveMgr.getInstance().startKeepAlive(false);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @SuppressWarnings("deprecation")
    protected void setStatusBarIconStyle() {
        StatusBarUtils.setLightIcons(this, true);
    }

    /**
     * The view is made focusable and focused first, because showSoftInput targets the focused
     * view.
     */
    public void showKeyboard(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * Both show methods overwrite processDialog, the dialog that dismissProcessDialog closes.
     */
    public void showProcessDialog() {
        this.processDialog = DialogHelper.showInfoDialog(this);
    }

    public void showProcessDialogNoMsg() {
        this.processDialog = DialogHelper.showLoadingDialog(this);
    }

    /**
     * LanguageChangeReceiver calls this just before recreate; it is empty by default.
     */
    public void changeAppLanguage() {
    }

    protected void getExtra() {
    }

    protected int getLayoutId() {
        return -1;
    }

    protected boolean isSetFullScreen() {
        return true;
    }

    public void refreshListView() {
    }

    /**
     * Returning false keeps the page off EventBus. onGameNoticeEvent then lets the first receiving
     * page act on a notice even when this page is current.
     */
    protected boolean registerEventBus() {
        return true;
    }

    public void scrolling() {
    }

    /**
     * An inner class, so it can call changeAppLanguage and recreate on its enclosing page; each
     * page registers its own instance in onCreate.
     */
    class LanguageChangeReceiver extends BroadcastReceiver {
        LanguageChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("event_refresh_language")) {
                BaseActivity.this.changeAppLanguage();
                BaseActivity.this.recreate();
            }

        }
    }

}
