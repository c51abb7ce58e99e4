/*
 * Walks the user through a three-step password reset in one popup, with the base class's tabIndex
 * selecting the step: 0 is the phone number, 1 the six-box code and 2 the new password. The second
 * tab validates the phone at every step. At step 0 it asks LogicAuth for a code and advances only
 * when an auth event with command 7 succeeds; it moves from step 1 to 2 locally; at step 2 it
 * sends the reset with the phone, the joined code and the new password. Success of command 41
 * posts a PopEditEvent tagged with the type argument, and a failure of either command shows the
 * event's info. The first tab cancels at step 0 and otherwise steps back.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.event.PopEditEvent;
import com.lorrarel.tik.util.KeyboardUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PopForgetPasswordFragment extends ButtonTabFragment {

    // 手机号和国家码输入部分
    TextView tvTitlePhoneNumber;
    TextView ccCode;
    EditText etPhoneNumber;
    RelativeLayout rlPhone;

    // 验证码输入部分
    TextView tvTitlePhoneCode;
    EditText etCode1;
    EditText etCode2;
    EditText etCode3;
    EditText etCode4;
    EditText etCode5;
    EditText etCode6;
    RelativeLayout rlPhoneCode;

    // 密码输入部分
    TextView tvTitleNewPwd;
    EditText etNewPwd;
    TextView passwordNewStatus;
    RelativeLayout rlNewPwd;

    RelativeLayout contentView;

    // 底栏
    TextView tvErrorInfo;
    RelativeLayout lodingView;

    /**
     * Sent without a plus sign with both auth requests; setCountryCode replaces it together with
     * the ccCode label.
     */
    private String countryCode = "86";
    /**
     * 0 while the new password is masked and 1 while it is shown; toggled by a click on
     * password_new_status.
     */
    private int passwordVisible = 0;

    @Override
    protected void onFirstTabClick(View v) {
        tvErrorInfo.setText("");
        KeyboardUtils.hideSoftInput(etNewPwd, getActivity());
        // Backing up decrements tabIndex before animateStepIn and updateStepView, because both
        // read the new value. Going from step 2 to 1 shows the code boxes again with their
        // contents kept.
        if (tabIndex == 0) {
            // 取消该操作
            PopEditEvent event = new PopEditEvent();
            event.type = getArguments().getInt(FRAGMENT_TYPE_KEY);
            EventBus.getDefault().post(event);
        } else {
            // 上移或下移动画
            tabIndex--;
            animateStepIn();
            updateStepView();
        }
    }

    @Override
    protected void onSecondTabClick(View v) {
        KeyboardUtils.hideSoftInput(etNewPwd, getActivity());

        String phoneNumber = etPhoneNumber.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            tvErrorInfo.setText(getResources().getString(R.string.pnf_phone_empty_err));
            return;
        } else if (!phoneNumber.matches("[0-9]{7,20}+")) {
            tvErrorInfo.setText(getResources().getString(R.string.pnf_phone_empty_err));
            return;
        }
        tvErrorInfo.setText("");

        if (tabIndex == 0 || tabIndex == 1) {

            if (tabIndex == 0) {

                // Step 0 only requests the code. tabIndex advances in onLogicCallBack when command
                // 7 succeeds, so a failed send stays on the phone step; the loading view is not
                // shown for this request.
                LogicAuth.getInstance().sendValidCode(countryCode, phoneNumber, LogicAuth.REASON_ONE);

            } else if (tabIndex == 1) {
                // The entered code is not checked here. It is only sent with the reset at step 2,
                // so a wrong code surfaces as a command 41 failure.
                tabIndex++;
                // 上移或下移动画
                animateStepOut();
                updateStepView();
            }

        } else {

            // 判断输入新密码
            String newPwd = etNewPwd.getText().toString();
            if (StringUtils.isEmpty(newPwd)) {
                tvErrorInfo.setText(getResources().getString(R.string.pnf_phone_empty_err));
                return;
            }
            // Passwords need at least 8 characters: "abc12345" passes, while "abc1234" shows the
            // format error.
            if (TextUtils.isEmpty(newPwd) || newPwd.length() < 8) {
                tvErrorInfo.setText(getResources().getString(R.string.format_registration));
                return;
            }
            tvErrorInfo.setText("");

            lodingView.setVisibility(View.VISIBLE);
            // getCode joins whatever the six boxes hold, so an incomplete code is sent as a
            // shorter string.
            LogicAuth.getInstance().resetPassword(countryCode, phoneNumber, getCode(), newPwd);

        }
    }

    /**
     * Handles clicks on cc_code and password_new_status; any other id falls through the switch and
     * does nothing.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cc_code: {
                PageRouter.openCountryCode();
                break;
            }

            case R.id.password_new_status: {

                // HideReturnsTransformationMethod shows the text as typed, while
                // PasswordTransformationMethod masks it. The label switches along with each state.
                if (passwordVisible == 0) {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = 1;
                    passwordNewStatus.setText(R.string.pnf_pwd_title);
                } else {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = 0;
                    passwordNewStatus.setText(R.string.verification_visitor11);
                }
                break;
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.pop_forget_pwd_fragment, null);
        layoutFirst.addView(root, -1, -1);
        ButterKnife.bind(this, rootView);

        lodingView.setVisibility(View.GONE);

        // 第一步电话号码
        tabIndex = 0;
        // The step is reset to 0 on each view creation before the panels are laid out, so a
        // recreated view starts again at the phone step.
        updateStepView();
        bindCodeInputs();

        return rootView;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        // Any auth event hides the loading view, but only commands 7 and 41 change state.
        lodingView.setVisibility(View.GONE);
        if (event.getCommandId() == 7) {
            if (event.getResult() == 0) {
                // Incremented before animateStepOut, whose branches expect the new index; after
                // the code is sent, that index is 1.
                tabIndex++;
                // 上移或下移动画
                animateStepOut();
                updateStepView();
            } else {
                tvErrorInfo.setText(event.info);
                tvErrorInfo.setVisibility(View.VISIBLE);
            }
        } else if (event.getCommandId() == 41) {
            if (event.getResult() == 0) {
                // 取消该操作
                PopEditEvent ev = new PopEditEvent();
                ev.type = getArguments().getInt(FRAGMENT_TYPE_KEY);
                EventBus.getDefault().post(ev);
            } else {
                tvErrorInfo.setText(event.info);
                tvErrorInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows exactly one of the three panels, relabels both tabs and focuses that panel's first
     * input. Any index other than 0 or 1 is treated as the password step.
     */
    protected void updateStepView() {
        switch (tabIndex) {
            case 0: {
                rlPhone.setVisibility(View.VISIBLE);
                rlPhoneCode.setVisibility(View.GONE);
                rlNewPwd.setVisibility(View.GONE);
                btnFirst.setText(R.string.close_button_title);
                btnSecond.setText(R.string.pnf_phone_down);
                etPhoneNumber.requestFocus();
                break;
            }
            case 1: {
                rlPhone.setVisibility(View.GONE);
                rlPhoneCode.setVisibility(View.VISIBLE);
                rlNewPwd.setVisibility(View.GONE);
                btnFirst.setText(R.string.cancel_button_title);
                btnSecond.setText(R.string.pnf_phone_down);
                etCode1.requestFocus();
                break;
            }
            default: {
                rlPhone.setVisibility(View.GONE);
                rlPhoneCode.setVisibility(View.GONE);
                rlNewPwd.setVisibility(View.VISIBLE);
                btnFirst.setText(R.string.cancel_button_title);
                btnSecond.setText(R.string.pnf_phone_try);
                etNewPwd.requestFocus();
                break;
            }
        }
    }

    /**
     * Called after tabIndex has been decremented: the panel for the new step slides up in, and the
     * panel left behind slides down out. Index 2 never reaches here.
     */
    private void animateStepIn() {
        if (tabIndex == 0) {
            rlPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_in));
            rlPhoneCode.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_out));
        } else if (tabIndex == 1) {
            rlPhoneCode.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_in));
            rlNewPwd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_out));
        }
    }

    /**
     * Forward counterpart of animateStepIn, called after tabIndex has been incremented to 1 or 2.
     */
    private void animateStepOut() {
        if (tabIndex == 1) {
            rlPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_out));
            rlPhoneCode.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_in));
        } else if (tabIndex == 2) {
            rlPhoneCode.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_out));
            rlNewPwd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_in));
        }
    }

    // 验证码输入框的监听
    private void bindCodeInputs() {
        // Text watchers go on boxes 1 to 5, and key listeners go on boxes 6 down to 2; each is
        // built with this fragment.
        etCode1.addTextChangedListener(new Code1TextWatcher(this));
        etCode2.addTextChangedListener(new Code2TextWatcher(this));
        etCode3.addTextChangedListener(new Code3TextWatcher(this));
        etCode4.addTextChangedListener(new Code4TextWatcher(this));
        etCode5.addTextChangedListener(new Code5TextWatcher(this));
        etCode6.setOnKeyListener(new ForgetCode6KeyListener(this));
        etCode5.setOnKeyListener(new ForgetCode5KeyListener(this));
        etCode4.setOnKeyListener(new ForgetCode4KeyListener(this));
        etCode3.setOnKeyListener(new ForgetCode3KeyListener(this));
        etCode2.setOnKeyListener(new ForgetCode2KeyListener(this));
    }

    /** The country picked in the country list that ccCode opens (the host hands the choice on). */
    public void setCountryCode(String code) {
        // The stored code has no plus sign and only the label adds one, so "86" shows as "+86".
        countryCode = code;
        ccCode.setText("+" + code);
    }

    /**
     * Concatenates boxes 1 to 6 in order; boxes holding "1", "2", "", "4", "5", "6" give "12456".
     */
    private String getCode() {
        return etCode1.getText().toString()
                + etCode2.getText().toString()
                + etCode3.getText().toString()
                + etCode4.getText().toString()
                + etCode5.getText().toString()
                + etCode6.getText().toString();
    }

}
