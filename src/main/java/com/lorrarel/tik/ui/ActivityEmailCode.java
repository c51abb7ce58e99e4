/*
 * Runs the e-mail verification-code sign-in step. start() passes the address in the extra
 * "email_for_sign", and onCreate reads it and starts LogicAuth's resend countdown. Each tick event
 * updates the tip text, and when the seconds drop below 1 the underlined resend link appears.
 * Pressing login sends the address and typed code to signInByAccountName. The auth event with
 * command 3 then either shows an error toast, sends the user to registration when no user id comes
 * back, or opens the main screen.
 */
package com.lorrarel.tik.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityEmailCode extends BaseActivity {
    /**
     * Stays null if the activity was opened without extras; both sign-in and resend pass it on as
     * it is.
     */
    private String email;

    TextView tvTips;
    Button btnLogin;
    EditText editCode;
    TextView tvResendCode;
    TextView tvEmail;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_code;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("");
        LogicAuth.getInstance().startCountdown();
        // Shows 0 seconds until the first tick event from the countdown arrives.
        tvTips.setText(getString(R.string.email_code_resend_format, 0));
        if(getIntent().getExtras()!=null)
        {
            email=getIntent().getExtras().getString("email_for_sign");
            tvEmail.setText(email);
        }
        editCode.addTextChangedListener(new EmailCodeTextWatcher(this));
    }

    public static void start(Context from,String email) {
        // The extra key must match the one onCreate reads, or the e-mail field stays empty.
        Intent i = new Intent(from, ActivityEmailCode.class);
        i.putExtra("email_for_sign", email);
        from.startActivity(i);
    }

    private void refreshTips(int tick, String text) {
        // Negative ticks are clamped so the tip never shows a negative count. At 0 or below, the
        // resend link is shown. setPaintFlags replaces the view's whole flag set with underline
        // only.
        tvTips.setText(getString(R.string.email_code_resend_format, Math.max(0, tick)));
        if (tick < 1) { // time is up
            tvResendCode.setVisibility(View.VISIBLE);
            tvResendCode.setPaintFlags( Paint.UNDERLINE_TEXT_FLAG );
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The progress dialog is dismissed only by the command 3 event in onLogicCallBack.
                showProcessDialog();
                LogicAuth.getInstance().signInByAccountName(email,editCode.getText().toString(),true,true);
                AnalyticsMgr.getInstance().logEvent(this, "Click_Email_Sign",buildDeviceParams());
                break;
            case R.id.btnBack:
               finish();
                break;
            case R.id.tv_resend:
                // Resend calls checkAccountName with "1", hides the link and restarts the
                // countdown, so the link comes back only when the new countdown runs out.
                LogicAuth.getInstance().checkAccountName(email,"1");
                tvResendCode.setVisibility(View.GONE);
                LogicAuth.getInstance().startCountdown();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogicCallBack(LogicAuth.AuthMgrEvent evt) {
        switch (evt.getCommandId()) {
            case 3:
                dismissProcessDialog();
                // A non-zero result means failure. A toast is shown only when the event carries
                // non-blank info2 text.
                if(evt.getResult() != 0) {
                    if (!StringUtils.isBlank(evt.getInfo2())) {
                        ToastUtils.showLong(evt.getInfo2());
                    }
                } else {
                    Object data = evt.getData();
                    AnchorProfile info = (AnchorProfile) data;
                    // A null profile, an empty user id or the user id "0" sends the address on to
                    // registration, with null as the second argument.
                    if(info==null || StringUtils.isEmpty(info.getUserId())||"0".equals(info.getUserId()) )
                    {
                        PageRouter.openRegisterByAccount(email,null);
                        finish();
                        return;
                    }
                    else {
                        handleLoginSuccess(info);
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onRecvTick(LogicAuth.VerCodeTickEvent evt) {
        refreshTips(evt.getSeconds(), evt.getText());
    }

    /**
     * Opens the main screen only for a profile with a user id, but finishes this activity in every
     * case.
     */
    private void handleLoginSuccess( AnchorProfile profile ) {
        if(profile!=null&&!StringUtils.isEmpty(profile.getUserId()))
        {
            PageRouter.openMainMatches();
        }
        finish();
    }

    private Map<String ,String > buildDeviceParams(){
        // The analytics event carries the app's session id under the key "device_Id".
        Map<String ,String > params=new HashMap<>();
        String sessionId= TIKChatApp.getInstance().getSessionId();
        params.put("device_Id",sessionId);
        return params;
    }
}
