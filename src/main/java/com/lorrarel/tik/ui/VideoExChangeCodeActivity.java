/*
 * Shows the user's invite-code state and lets them enter another code, copy their own or share an
 * invite. The state comes from LogicVideoGameMgr.getMyVgInfo: refreshInviteCode runs on every
 * resume and after manager events, locking the entry field and the OK button once a code is
 * recorded. Submitting sends the typed code through requestInvite, and the manager's reply arrives
 * as an event that triggers another refresh.
 */
package com.lorrarel.tik.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.api.PageJump;
import com.lorrarel.tik.logic.request.InviteCodes.InviteInfo;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoExChangeCodeActivity extends BaseActivity {
    ImageButton btnBack;
    TextView titleText;
    View titleLine;
    TextView tvMobileNumber;
    TextView tvCodeTitle;
    TextView tvCode;
    ImageView ivCopy;
    EditText etCode;
    Button btnOk;
    ImageView ivShare;
    TextView tvRight;
    ImageButton btnRight;

    /**
     * With a code already set it is shown and both controls are disabled, so a code can be entered
     * only once; with no code both are enabled. When the manager has no info yet nothing changes
     * and the controls keep their layout state.
     */
    private void refreshInviteCode() {
        InviteInfo info = LogicVideoGameMgr.getInstance().getMyVgInfo();
        if (info != null) {
            if (info.getInviteCode() != null && info.getInviteCode().length() > 0) {
                this.etCode.setText("" + info.getInviteCode());
                this.etCode.setEnabled(false);
                this.btnOk.setEnabled(false);
                return;
            }
            this.etCode.setEnabled(true);
            this.btnOk.setEnabled(true);
        }
    }

    @Override // com.lorrarel.tik.ui.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_video_ex_change_code;
    }

    @Override // com.lorrarel.tik.ui.base.BaseActivity
    protected boolean registerEventBus() {
        return true;
    }

    @Override // com.lorrarel.tik.ui.base.BaseActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.titleText.setText(R.string.exchange_code_title);
        this.tvRight.setVisibility(View.GONE);
        this.btnRight.setVisibility(View.GONE);
    }

    @Override // com.lorrarel.tik.ui.base.BaseActivity
    protected void onResume() {
        super.onResume();
        refreshInviteCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        ULog.logSimple("onUserProfileMgrEvent");
        if (event != null && event.getCommandId() >= 0) {
            int commandId = event.getCommandId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        if (event != null && event.getCommandId() >= 0) {
            int commandId = event.getCommandId();
            if (commandId != 120) {
                if (commandId == 121 && event.getResult() == 0) {
                    refreshInviteCode();
                    return;
                }
                return;
            }
            refreshInviteCode();
        }
    }

    public void onViewClicked(View view) {
        // Read once per click; the copy and share branches need it and do nothing while it is
        // null.
        InviteInfo info = LogicVideoGameMgr.getInstance().getMyVgInfo();
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.btn_ok:
                String code = this.etCode.getText().toString();
                // An empty code sends nothing; the controls change only once the manager's event
                // arrives.
                if (code != null && code.length() > 0) {
                    LogicVideoGameMgr.getInstance().requestInvite(code);
                    return;
                }
                return;
            case R.id.iv_copy:
                if (info != null) {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(info.getMyCode() + "");
                    ToastUtils.showShortRes(R.string.exchange_code_empty);
                    return;
                }
                return;
            case R.id.iv_share:
                if (info != null) {
                    String desc = getResources().getString(R.string.exchange_code_desc);
                    // The format string takes the user's own code and the card count, in that order.
                    String desc2 = StringUtils.format(desc, info.getMyCode(), Integer.valueOf(info.getCardCount()));
                    // The share page gets a link built by appending the current user id, plus the
                    // same formatted text as both title and description, and
                    // PageRouter.shareContent presents it.
                    PageJump pageJump = new PageJump();
                    pageJump.arguments = new HashMap();
                    pageJump.arguments.put("link", "http://mp.app.example/share/invite/index.html?ucode" + TIKChatApp.getInstance().getCurrentUserId());
                    pageJump.arguments.put("title", desc2);
                    pageJump.arguments.put("desc", desc2);
                    PageRouter.shareContent(pageJump, this);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
