/*
 * Runs the six-box verification-code step of a multi-step flow for sign-up or password reset. The
 * continue button also serves as the send and resend button. With every box empty it asks
 * LogicAuth to send a code, and tick events then show the seconds left. With a code typed it asks
 * LogicAuth to check it. Results arrive on the EventBus: a successful check posts a
 * StepChangeEvent carrying this fragment's step, and the back button posts a BackEvent carrying
 * it.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.ui.ActivitySignUp;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.BackEvent;
import com.lorrarel.tik.ui.event.StepChangeEvent;
import com.lorrarel.tik.util.StringUtils;

public class VerifyCodeFragment extends BaseFragment {

    EditText etCode1;
    EditText etCode2;
    EditText etCode3;
    EditText etCode4;
    EditText etCode5;
    EditText etCode6;
    TextView tvErrorInfo;
    Button btnContinue;
    TextView tips;
    RelativeLayout lodingView;

    ImageButton btnBack;

    /**
     * Selects the flow: "signup" or "find_pwd". Any other value keeps the default send reason and
     * empty user name and password.
     */
    private String action;
    /**
     * Copied into every BackEvent and StepChangeEvent this fragment posts.
     */
    private int step;
    private String account;
    private String phone;
    /**
     * Holds the seconds from the latest tick event, and is 0 before any tick arrives.
     */
    int countdown = 0;

    /**
     * Joins the six boxes in order, and empty boxes add nothing. For example, digits typed only in
     * boxes 1 and 3 give a two-character code.
     */
    private String getVerifyCode() {
        return etCode1.getText().toString() + etCode2.getText().toString() + etCode3.getText().toString() + etCode4.getText().toString() + etCode5.getText().toString() + etCode6.getText().toString();
    }

    /**
     * Dispatches on the clicked view's id and ignores views other than the back and continue
     * buttons.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:                 //back
                BackEvent backEvent = new BackEvent();
                backEvent.position = step;
                EventBus.getDefault().post(backEvent);
                break;
            case R.id.btnContinue:             //下一步
                // Disabled at once so a second tap cannot start another request. Within this class
                // only updateContinueButton enables it again.
                btnContinue.setEnabled(false);
                // With no code typed, a code is asked for the number (command 7, whose count-down
                // ticks drive the button) with a reason chosen from action. Otherwise the typed
                // code is checked (command 9).
                if (TextUtils.isEmpty(getVerifyCode())) {
                    String authType = LogicAuth.REASON_ZERO;
                    if ("signup".equals(action)) {
                        AnalyticsMgr.getInstance().logEvent(getActivity(), "注册验证码提交确认");
                        // Sign-up keeps the default reason and adds an analytics event. Password
                        // reset switches to the other reason.
                        authType = LogicAuth.REASON_ZERO;

                    } else if ("find_pwd".equals(action)) {
                        authType = LogicAuth.REASON_ONE;
                    }
                    tvErrorInfo.setText("");
                    // Stays visible until onLogicCallBack hides it, which happens on every
                    // AuthMgrEvent whatever its command.
                    lodingView.setVisibility(View.VISIBLE);
                    LogicAuth.getInstance().requestPhoneNumBind(account, phone, authType);
                } else {
                    String userName = "";
                    String userPwd = "";
                    if ("signup".equals(action)) {
                        // In the sign-up flow the host activity must be ActivitySignUp, or this
                        // cast throws ClassCastException.
                        userName = ((ActivitySignUp) getActivity()).getUserName();
                        userPwd = ((ActivitySignUp) getActivity()).getUserPwd();
                    } else if ("find_pwd".equals(action)) {
                        userName = "";
                        userPwd = "";
                    }
                    tvErrorInfo.setText("");
                    lodingView.setVisibility(View.VISIBLE);
                    // Any non-empty code reaches this request, including one shorter than six
                    // characters.
                    LogicAuth.getInstance().requestPhoneVerify(account, userName, getVerifyCode());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before the field accesses below, which would otherwise find
        // null views.
        View root = inflater.inflate(R.layout.fragment_verify_code, container, false);
        ButterKnife.bind(this, root);
        lodingView.setVisibility(View.GONE);
        // Focus starts in the first box.
        etCode1.requestFocus();
        bindCodeListeners();


        // StringUtils.format puts the phone field into the sent-code message. That field holds the
        // value passed to initArgs as account, the same value initArgs shows.
        tips.setText(StringUtils.format(getResources().getString(R.string.verify_code_sent_format), new Object[]{phone}));


        return root;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onRecvTick(LogicAuth.VerCodeTickEvent event) {
        // The button text comes straight from the event, and countdown only keeps a copy.
        countdown = event.getSeconds();
        updateContinueButton(event.getSeconds());
    }


    /**
     * Sets the button from the typed code and the seconds left. Example with three characters
     * typed: 30 gives the resend label plus " 30" and a disabled button, while 0 gives the bare
     * resend label and an enabled button. With six or more characters it shows the next label and
     * is enabled whatever the count.
     */
    final void updateContinueButton(int sendCodeInterval) {
        String content = "";
        //当验证码输入达到6位时，“下一步”可点击

        if (TextUtils.isEmpty(getVerifyCode()) || (getVerifyCode() != null && getVerifyCode().length() < 6)) {
            if (sendCodeInterval > 0) {
                content = getResources().getString(R.string.resend_code_label) + " " + sendCodeInterval;
                btnContinue.setEnabled(false);

            } else {
                content = getResources().getString(R.string.resend_code_label);
                btnContinue.setEnabled(true);
            }

            btnContinue.setText(content);

        } else {
            content = getResources().getString(R.string.btn_next_label);
            btnContinue.setText(content);
            btnContinue.setEnabled(true);
        }


    }


    /**
     * Puts text watchers on boxes 1 to 5 and key listeners on boxes 2 to 6. Box 6 has no text
     * watcher and box 1 has no key listener. This runs once per created view, after binding.
     */
    private void bindCodeListeners() {
        etCode1.addTextChangedListener(new VerifyCodeWatcher1(this));
        etCode2.addTextChangedListener(new VerifyCodeWatcher2(this));
        etCode3.addTextChangedListener(new VerifyCodeWatcher3(this));
        etCode4.addTextChangedListener(new VerifyCodeWatcher4(this));
        etCode5.addTextChangedListener(new VerifyCodeWatcher5(this));
        etCode6.setOnKeyListener(new VerifyCodeKeyListener6(this));
        etCode5.setOnKeyListener(new VerifyCodeKeyListener5(this));
        etCode4.setOnKeyListener(new VerifyCodeKeyListener4(this));
        etCode3.setOnKeyListener(new VerifyCodeKeyListener3(this));
        etCode2.setOnKeyListener(new VerifyCodeKeyListener2(this));

    }

    /**
     * May run before the view exists, and tips is null then. onCreateView sets the same text later
     * from the stored field.
     */
    public void initArgs(String action, int step, String phone, String account) {
        this.action = action;
        this.step = step;
        this.phone = account;
        this.account = phone;

        TextView tips = this.tips;
        if (tips != null) {
            tips.setText(StringUtils.format(getResources().getString(R.string.verify_code_sent_format), new Object[]{account}));
        }
    }

    /**
     * Builds the fragment and sets its arguments directly on the instance through initArgs.
     */
    public static VerifyCodeFragment newInstance(String action, int step, String phone, String account) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.initArgs(action, step, phone, account);
        return fragment;
    }

    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        // Hides the loading view for every auth event, including commands this fragment does not
        // act on.
        lodingView.setVisibility(View.GONE);
        switch (event.getCommandId()) {
            // Result 0 moves the flow on. Any other result shows event.info and makes the error
            // text visible.
            case 9:
                if (event.getResult() == 0) {
                    StepChangeEvent stepChangeEvent = new StepChangeEvent();
                    stepChangeEvent.step = this.step;
                    // Announces on the EventBus that the step held in step is finished.
                    EventBus.getDefault().post(stepChangeEvent);
                    tvErrorInfo.setText("");
                } else {
                    tvErrorInfo.setText(event.info);
                    tvErrorInfo.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
