/*
 * Runs a two-step phone binding flow in the ButtonTabFragment shell, with tabIndex as the step: 0
 * shows the number row and 1 shows the six-box code row. The second button validates the number,
 * then sends requestPhoneBind on step 0 or requestVerifyCode on step 1, both with countryCode, and
 * shows the loading view. Unlike going Back, moving to step 1 waits for onLogicCallBack to report
 * success for command id 7. Success for command id 9 posts the closing PopEditEvent.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.event.PopEditEvent;
import com.lorrarel.tik.util.KeyboardUtils;
import com.lorrarel.tik.util.StringUtils;

public class PopUpdatePhoneFragment extends ButtonTabFragment {
    TextView tvTitlePhoneNumber;
    TextView ccCode;
    EditText etPhoneNumber;
    RelativeLayout rlPhone;
    TextView tvTitlePhoneCode;
    EditText etCode1;
    EditText etCode2;
    EditText etCode3;
    EditText etCode4;
    EditText etCode5;
    EditText etCode6;
    RelativeLayout rlPhoneCode;
    RelativeLayout contentView;
    TextView tvErrorInfo;
    RelativeLayout lodingView;

    /**
     * Sent with both requests; setCountryCode changes it.
     */
    private String countryCode = "86";

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    /**
     * Same build order as the password flow: inflate into layoutFirst, bind, hide loading, show
     * step 0, then wire the code boxes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View customView = inflater.inflate(R.layout.fragment_pop_update_phone, null);
        layoutFirst.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);
        lodingView.setVisibility(View.GONE);

        tabIndex = 0;
        refreshStepView();
        setupCodeInputs();
        return view;
    }

    /**
     * 为验证码输入框设置文本监听和按键监听
     */
    private void setupCodeInputs() {
        // Text watchers go on boxes 1 to 5 and key listeners on boxes 2 to 6, and each helper
        // class is constructed with this fragment.
        etCode1.addTextChangedListener(new Code1Watcher(this));
        etCode2.addTextChangedListener(new Code2Watcher(this));
        etCode3.addTextChangedListener(new Code3Watcher(this));
        etCode4.addTextChangedListener(new Code4Watcher(this));
        etCode5.addTextChangedListener(new Code5Watcher(this));

        etCode6.setOnKeyListener(new Code6BackspaceListener(this));
        etCode5.setOnKeyListener(new Code5BackspaceListener(this));
        etCode4.setOnKeyListener(new Code4BackspaceListener(this));
        etCode3.setOnKeyListener(new PopUpdatePhoneKeyListener(this));
        etCode2.setOnKeyListener(new PhoneCodeKeyListener(this));
    }

    /**
     * 从 6 个验证码输入框中拼出完整验证码字符串
     */
    private String getVerificationCode() {
        // Joins the boxes in order with no length check, so an empty box just shortens the result:
        // boxes 1, 2, empty, 4, 5, 6 give "12456".
        return etCode1.getText().toString()
                + etCode2.getText().toString()
                + etCode3.getText().toString()
                + etCode4.getText().toString()
                + etCode5.getText().toString()
                + etCode6.getText().toString();
    }

    /**
     * Cancel on step 0 posts a PopEditEvent with only the type set; Back on step 1 returns to the
     * number row at once, without a request.
     */
    @Override
    protected void onFirstTabClick(View view) {
        tvErrorInfo.setText("");
        KeyboardUtils.hideKeyboard(etPhoneNumber, getActivity());

        if (tabIndex == 0) {
            PopEditEvent event = new PopEditEvent();
            event.type = getArguments().getInt(ButtonTabFragment.FRAGMENT_TYPE_KEY);
            EventBus.getDefault().post(event);
        } else {
            tabIndex--;
            rlPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_in));
            rlPhoneCode.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_out));
            refreshStepView();
        }
    }

    /**
     * The number is checked on both steps because the code request sends it again.
     */
    @Override
    protected void onSecondTabClick(View view) {
        KeyboardUtils.hideKeyboard(etPhoneNumber, getActivity());
        String phoneNumber = etPhoneNumber.getText().toString();

        if (StringUtils.isEmpty(phoneNumber)) {
            tvErrorInfo.setText(getResources().getString(R.string.phone_invalid));
            return;
        }

        // matches needs the whole text to be 7 to 20 digits: "1234567" passes, while "123456" and
        // "12-34567" fail.
        if (!phoneNumber.matches("[0-9]{7,20}+")) {
            tvErrorInfo.setText(getResources().getString(R.string.phone_invalid));
            return;
        }

        tvErrorInfo.setText("");

        // On step 0 tabIndex is not changed here; onLogicCallBack advances it once the bind
        // request succeeds.
        if (tabIndex == 0) {
            lodingView.setVisibility(View.VISIBLE);
            LogicAuth.getInstance().requestPhoneBind(countryCode, phoneNumber, LogicAuth.REASON_TWO);
        } else {
            String code = getVerificationCode();
            lodingView.setVisibility(View.VISIBLE);
            LogicAuth.getInstance().requestVerifyCode(countryCode, phoneNumber, code);
        }
    }

    /**
     * Only the country-code label is bound to this handler, and it opens the country list through
     * PageRouter.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cc_code:
                PageRouter.openCountryCode();
                break;
        }
    }

    /** The country picked in the country list that ccCode opens (the host hands the choice on). */
    public void setCountryCode(String code) {
        // The label shows the code with a plus sign, so "44" becomes "+44".
        countryCode = code;
        ccCode.setText("+" + code);
    }

    protected void refreshStepView() {
        if (tabIndex == 0) {
            rlPhone.setVisibility(View.VISIBLE);
            rlPhoneCode.setVisibility(View.GONE);
            btnFirst.setText(R.string.cancel_label);
            btnSecond.setText(R.string.btn_confirm_label);
        } else {
            rlPhone.setVisibility(View.GONE);
            rlPhoneCode.setVisibility(View.VISIBLE);
            btnFirst.setText(R.string.btn_back_label);
            btnSecond.setText(R.string.btn_skip_label);
        }
    }

    /**
     * Every AuthMgrEvent hides the loading view, but only ids 7 and 9 are handled, and any
     * non-zero result puts the event's info text in the error view and makes it visible.
     */
    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        lodingView.setVisibility(View.GONE);
        if (event.getCommandId() == 7) {
            if (event.getResult() == 0) {
                // Advances after a successful bind request, animating the number row out and the
                // code row in.
                tabIndex++;
                rlPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_out));
                rlPhoneCode.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_in));
                refreshStepView();
            } else {
                tvErrorInfo.setText(event.info);
                tvErrorInfo.setVisibility(View.VISIBLE);
            }
        } else if (event.getCommandId() == 9) {
            if (event.getResult() == 0) {
                PopEditEvent callback = new PopEditEvent();
                callback.type = getArguments().getInt(ButtonTabFragment.FRAGMENT_TYPE_KEY);
                EventBus.getDefault().post(callback);
            } else {
                tvErrorInfo.setText(event.info);
                tvErrorInfo.setVisibility(View.VISIBLE);
            }
        }
    }
}
