/*
 * Hosts the four main tabs, swapping fragments in two containers as the radio group changes, and
 * drives startup work through event-bus callbacks. onCreate restores any saved fragments, selects
 * currentTab, wires the tab listener, then starts notices, the message badge, the photo-list
 * filter, the game list and a delayed callback. User-info events lead to loadMainData, which
 * either runs the version, permission, first-call and banner requests or shows the login dialog.
 * The permission chain moves from the permission dialog to the apply-master dialog. Fragments this
 * activity adds or restores are kept in the fragments list, which showFragment walks to hide every
 * one but the selected tab.
 */
package com.lorrarel.tik.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.LogicVersionUpdate;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.LogicVGBannerMgr;
import com.lorrarel.tik.logic.videogame.LogicVGFirstCallUserMgr;
import com.lorrarel.tik.logic.videogame.LogicVGMainMgr;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.VirtualCallMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.WaitingUser;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.dialog.GenderAgeDialog;
import com.lorrarel.tik.ui.dialog.PermissionDialog;
import com.lorrarel.tik.ui.event.MainDialogEvent;
import com.lorrarel.tik.ui.main.FindFragment;
import com.lorrarel.tik.ui.main.MeFragment;
import com.lorrarel.tik.ui.main.MessageBoradFragment;
import com.lorrarel.tik.ui.main.VGPhotoListFragment;
import com.lorrarel.tik.ui.widget.RedDotRadioButton;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.permission.PermissionHelper;
import com.lorrarel.tik.util.permission.PermissionHelper.PermissionType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMain extends BaseActivity {

    /**
     * Set by registerUpdateReceiver and cleared in onDestroy after unregistering, so a null value
     * means nothing is registered.
     */
    private UpdateNumReceiver receiver = null;
    /**
     * Created once on first need and reused; showLoginDialog and the command-20 path in
     * onMyUserInfo both work on this instance.
     */
    private GenderAgeDialog loginDialog;
    /**
     * Non-null while a permission prompt from showPermissionDialog exists; showApplyMasterDialog
     * does nothing while it is set.
     */
    private PermissionDialog permissionDialog;
    /**
     * Tab fragments are created lazily by selectTab, or restored from saved state in onCreate
     * before the first selectTab so existing instances are reused rather than built again.
     */
    FindFragment findFragment;
    VGPhotoListFragment videoMatchFragment;
    MeFragment meFragment;
    MessageBoradFragment messageFragment;

    /**
     * Every fragment added to or restored into this activity; showFragment uses it to hide the
     * fragments that are not selected.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so its value is shared by every instance and outlives a recreated activity;
     * checkVideoGamePermissions uses it to choose between a runtime request and the dialog path.
     */
    static boolean permissionsChecked = false;

    /**
     * Index of the selected tab, 0 to 3 for the known tabs; selectTab stores it even for an
     * unknown index.
     */
    private int currentTab = 0;

    RedDotRadioButton rbMessage;

    FrameLayout container;

    FrameLayout clipCcontainer;

    RadioGroup radioGroup;

    RelativeLayout rlBottom;

    /**
     * Replaced on each showApplyMasterDialog call, with any showing one dismissed first, so this
     * field never leaves two such dialogs on screen.
     */
    private PermissionDialog applyMasterDialog = null;

    public int getCurrentTab() {
        return currentTab;
    }

    private static boolean active = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs on the main thread, which showing a dialog needs; the callback gets this activity and
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionUpdateChecked(LogicVersionUpdate.VersionUpdaterEvent event) {
        DialogFactory.showVersionUpdate(
                this,
                event,
                new MainVersionUpdateDialogCallback(this, event)
        );
    }

    @Subscribe
    public void onFirstCall(LogicVGFirstCallUserMgr.FirstCallUserEvent event) {
        // Only events with command id 168 are handled, and only the first waiting user in the
        // manager's list is passed on; a null or empty list ends here.
        if (event.getCommandId() != 168) {
            return;
        }
        WaitingUser[] items = LogicVGFirstCallUserMgr.getInstance().getFirstCallItems();
        if (items == null || items.length <= 0) {
            return;
        }

        WaitingUser user = items[0];
        handleFirstCall(user);
    }

    private void handleFirstCall(WaitingUser user) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each non-null tab fragment is stored under a fixed key; the keys, including the leading
        // space in the video-match key, must match the ones onCreate reads back, or that fragment
        // reference is lost on restore.
        if (videoMatchFragment != null) {
            getSupportFragmentManager().putFragment(outState, " VideoMatchFragment", videoMatchFragment);
        }

        if (findFragment != null) {
            getSupportFragmentManager().putFragment(outState, "FindFragment", findFragment);
        }

        if (messageFragment != null) {
            getSupportFragmentManager().putFragment(outState, "MessageTabFragment", messageFragment);
        }

        if (meFragment != null) {
            getSupportFragmentManager().putFragment(outState, "MeFragment", meFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onShowCheckApplyMasterDialog(MainDialogEvent event) {
        checkMasterState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the payment request code, super sees the result only when the pay helper exists and
        // reports it handled the result; any other request code goes straight to super.
        if (requestCode == LogicPaymentManager.requestCode) {
            if (LogicPaymentManager.getInstance().getGooglePayHelper() != null && LogicPaymentManager.getInstance().getGooglePayHelper().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActive(false);

        com.lorrarel.tik.ui.KeepAlive.KeepAliveMgr.getInstance().setup();
        // Registers the badge receiver; onDestroy unregisters it.
        registerUpdateReceiver();

        // Restore must come before selectTab so that selectTab finds the restored fragments
        // non-null and does not build and add new ones on top of them.
        if (savedInstanceState != null) {
            findFragment = (FindFragment) getSupportFragmentManager().getFragment(savedInstanceState, "FindFragment");
            videoMatchFragment = (VGPhotoListFragment) getSupportFragmentManager().getFragment(savedInstanceState, " VideoMatchFragment");
            messageFragment = (MessageBoradFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MessageTabFragment");
            meFragment = (MeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MeFragment");

            // Restored fragments already report isAdded, so addFragmentIfNeeded skips them;
            // tracking them here is how they reach the fragments list and get hidden by
            // showFragment.
            trackFragment(videoMatchFragment);
            trackFragment(findFragment);
            trackFragment(messageFragment);
            trackFragment(meFragment);
        }

        // Needs the bound view fields (clip container, bottom bar, radio group, message button) to
        // be set by this point.
        selectTab(currentTab);
        setupTabListener();

        LogicVideoGameMgr.getInstance().postPendingNotice();
        LogicVideoGameMgr.getInstance().flushPendingMessage();

        refreshMessageBadge();

        LogicVGPhotoListMgr.getInstance().refreshFilter("0");
        LogicVGMainMgr.getInstance().requestGameList();

        // The scheduled callback runs after 1000 ms with a reference to this activity.
        CallbackScheduler.runDelayed(1000L, new MainVideoGameCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes own user info on every resume, and starts the virtual-call check only while
        // isSetupIncomplete returns true.
        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();

        if (LogicVGUserInfoMgr.getInstance().isSetupIncomplete()) {
            VirtualCallMgr.getInstance().checkAndStart();
        }
    }

    /**
     * Registered on the application context, so the unregister in onDestroy must use the
     * application context as well.
     */
    public void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.minus.receiver.action.update_num");
        receiver = new UpdateNumReceiver();
        getApplicationContext().registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * super is not called, so the default finish does not happen; TIKChatApp.goHome runs instead.
     */
    @Override
    public void onBackPressed() {
        TIKChatApp.goHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setActive(true);
        // The null check and reset stop a second unregister of the same receiver, which Android
        // rejects with IllegalArgumentException.
        if (receiver != null) {
            getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void setupTabListener() {
        // Tab changes from the radio group go through MainTabCheckListener, built with this
        // activity.
        radioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    private void refreshMessageBadge() {
        // A positive unread total shows its number on the message tab, e.g. 5 becomes the badge
        // text "5"; zero or a negative total hides both the badge and the small dot.
        int count = ChatFriendMgr.getInstance().getUnreadTotal();
        if (count > 0) {
            rbMessage.setBadge(true, "" + count);
        } else {
            rbMessage.setBadge(false, null);
            rbMessage.setShowSmallDot(false);
        }
    }

    protected void checkMasterState() {
        AnchorProfile user = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (user != null && user.getGender() == 0 && user.getAuthState() != 1 && user.getAuthState() != 2
                && currentTab != 0) {
        }
    }

    /**
     * When isSetupIncomplete returns true, runs the version check, the permission chain, the
     * first-call request and, only if no banners are held for 0, a banner request; otherwise the
     * login dialog is shown.
     */
    private void loadMainData() {

        if (LogicVGUserInfoMgr.getInstance().isSetupIncomplete()) {
            checkVersionUpdate();
            checkVideoGamePermissions();
            LogicVGFirstCallUserMgr.getInstance().requestFirstCallUsers();

            if (LogicVGBannerMgr.getInstance().getBanners(0) == null) {
                LogicVGBannerMgr.getInstance().requestBanners(0);
            }

        } else {
            showLoginDialog();
        }
    }

    /**
     * No-op while the dialog is already showing, so repeated events do not stack dialogs.
     */
    private void showLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }

        if (loginDialog == null) {
            loginDialog = new GenderAgeDialog.GenderAgeDialogBuilder(this).create();
        }
        loginDialog.show();
    }

    final void showPermissionDialog() {
        // 1: first permission missing, 2: second permission missing, 3: both missing
        int type = 0;

        // Camera adds 1 and audio adds 2, so e.g. camera granted and audio denied gives 2 and
        // picks start_record_permit.
        boolean granted1 = PermissionHelper.isGranted(this, PermissionType.CAMERA);
        boolean granted2 = PermissionHelper.isGranted(this, PermissionType.AUDIO);
        if (!granted1) {
            type += 1;
        }

        if (!granted2) {
            type += 2;
        }

        String message = null;
        switch (type) {
            case 3:
                message = getResources().getString(R.string.record_video_permit);
                break;
            case 2:
                message = getResources().getString(R.string.start_record_permit);

                break;
            case 1:
                message = getResources().getString(R.string.start_call_permit);

                break;
            case 0:
            default:

                break;
        }

        // The previous permission dialog is dismissed and the field cleared before deciding, so
        // showApplyMasterDialog below sees null when nothing is missing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        permissionDialog = null;

        // Only whether a message was picked matters here: any missing permission opens the
        // permission request dialog, while type 0 falls through to the apply-master dialog.
        if (message != null) {
            permissionDialog = DialogFactory.showPermissionRequest(this, new MainVersionDialogCallback(this));
        } else {
            showApplyMasterDialog();
        }
    }

    private void showApplyMasterDialog() {
        if (permissionDialog != null) {
            // the permission dialog takes precedence
            return;
        }

        if (applyMasterDialog != null && applyMasterDialog.isShowing()) {
            applyMasterDialog.dismiss();
        }
        applyMasterDialog = null;

        // The icon dialog is shown only when PermissionHelper.isAllGranted reports false;
        // otherwise the field stays null.
        if (!PermissionHelper.isAllGranted()) {
            applyMasterDialog = DialogFactory.showPermissionRequestWithIcon(this, new MainDialogCallback(this));
        }
    }

    private void checkVersionUpdate() {
        LogicVersionUpdate.getInstance().checkUpdate();
    }

    @Subscribe
    public void onMyUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // Command 81 is acted on only when its uid equals the current user id, so a null or
        // foreign uid is ignored. Command 20 with result 0 closes the login dialog and reloads
        // main data; other results do nothing.
        if (event.getCommandId() == 81) {
            String uid = event.uid;
            if (uid == null || !uid.equals(TIKChatApp.getInstance().getCurrentUserId()))
                return;

            checkMasterState();

            loadMainData();
        } else if (event.getCommandId() == 20) {
            if (event.getResult() == 0) {
                if (loginDialog != null) {
                    loginDialog.dismiss();
                }
                loadMainData();
            }
        }
    }

    /**
     * Ignores null so restored fragments that were absent from the bundle are skipped.
     */
    private void trackFragment(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
        }
    }

    private void showFragment(Fragment fragment) {
        // Each other tracked fragment gets its own hide transaction; commitAllowingStateLoss lets
        // this run even after state has been saved, at the cost of the change not being in that
        // saved state.
        for (Fragment f : fragments) {
            if (f != fragment) {
                f.setUserVisibleHint(false);
                androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(f);
                ft.commitAllowingStateLoss();
            }
        }
        androidx.fragment.app.FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.show(fragment);
        ft2.commitAllowingStateLoss();
        fragment.setUserVisibleHint(true);
    }

    public static boolean isActive() {
        return active;
    }

    private static void setActive(boolean active) {
        ActivityMain.active = active;
    }

    /**
     * Inner, non-static receiver so it can call refreshMessageBadge on this activity; it refreshes
     * only for the update_num action and ignores intents with no action.
     */
    class UpdateNumReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            if (action.equals("com.minus.receiver.action.update_num")) {
                refreshMessageBadge();
            }
        }

    }

    private void checkVideoGamePermissions() {
        // A user who exists but is not identity-verified ends the chain here; a null user goes on.
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();

        if (user != null && !user.isIdentityVerified()) {
            return;
        }

        // Until permissionsChecked is set, asks for camera and audio at runtime and leaves the
        // follow-up to MainPermissionCallback; after that, goes straight to showPermissionDialog.
        if (!permissionsChecked) {

            PermissionHelper permissionHelper = PermissionHelper.with(this);

            permissionHelper.permission(PermissionType.CAMERA);

            permissionHelper.permission(PermissionType.AUDIO);

            permissionHelper.request(
                    new MainPermissionCallback(this)
            );

        } else {
            showPermissionDialog();
        }
    }

    void selectTab(int position) {
        currentTab = position;
        BaseFragment selected = null;

        // Every tab starts from the standard layout, with the clip container gone and the bottom
        // bar shown; tab 0 overrides both.
        clipCcontainer.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);

        switch (position) {
            case 0:
                if (videoMatchFragment == null) {
                    videoMatchFragment = new VGPhotoListFragment();
                }

                selected = videoMatchFragment;

                // Tab 0 uses the clip container and makes the bottom bar INVISIBLE, which keeps
                // its layout space, unlike GONE.
                clipCcontainer.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.INVISIBLE);

                break;
            case 1:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                }
                selected = findFragment;

                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageBoradFragment();
                }

                selected = messageFragment;

                break;

            case 3:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                selected = meFragment;

                // Selecting tab 3 also requests the vg list each time.
                LogicVideoGameMgr.getInstance().requestVgList();

                break;

            // An unknown index leaves selected null, so switchFragment does nothing, though
            // currentTab and the visibility changes above still apply.
            default:
                break;

        }

        switchFragment(selected);
    }

    private void switchFragment(Fragment fragment) {
        if (fragment != null) {
            addFragmentIfNeeded(fragment);
            showFragment(fragment);
        }

    }

    /**
     * VGPhotoListFragment goes into clip_container and every other fragment into container;
     * nothing is added or tracked when isAdded already reports true. An exception is printed and
     * swallowed, and if it is thrown before the list update the fragment is not tracked.
     */
    private void addFragmentIfNeeded(Fragment fragment) {
        try {
            if (!fragment.isAdded()) {
                if (fragment instanceof VGPhotoListFragment) {
                    androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.clip_container, fragment);
                    ft.commitAllowingStateLoss();
                } else {
                    androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.container, fragment);
                    ft.commitAllowingStateLoss();
                }

                fragments.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
