/*
 * Runs a two-step password change inside the ButtonTabFragment shell, with tabIndex as the step: 0
 * shows the old-password row and 1 shows the new-password row, and refreshStepView matches the
 * rows, button labels and focus to it. The second button checks the input and moves forward, then
 * on step 1 shows the loading view and calls LogicAuth.changePassword. The outcome comes back over
 * EventBus to onLogicCallBack, which is why usesEventBus returns true. A success, like Cancel on
 * step 0, posts a PopEditEvent that carries this fragment's type from its arguments.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.event.PopEditEvent;
import com.lorrarel.tik.util.KeyboardUtils;

public class PopUpdatePasswordFragment extends ButtonTabFragment {
    TextView tvTitleOldPwd;
    EditText etOldPwd;
    TextView passwordOldStatus;
    RelativeLayout rlOldPwd;
    TextView tvTitleNewPwd;
    EditText etNewPwd;
    TextView passwordNewStatus;
    RelativeLayout rlNewPwd;
    RelativeLayout contentView;
    TextView tvErrorInfo;
    TextView tvForgotPwd;
    RelativeLayout lodingView;

    /**
     * Show/hide toggles for the two fields: 0 means the next tap on the status label reveals the
     * text, and 1 means the next tap masks it again.
     */
    private int oldPwdVisible = 0;
    private int newPwdVisible = 0;

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base view supplies layoutFirst and the two buttons, and the inflated layout is added
        // to layoutFirst before binding so the required lookups can find its views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View customView = inflater.inflate(R.layout.fragment_pop_update_password, null);
        layoutFirst.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);
        // Loading stays hidden until a request is sent, and step 0 is set before refreshStepView
        // so the old-password row shows first.
        lodingView.setVisibility(View.GONE);
        tabIndex = 0;
        refreshStepView();

        etOldPwd.addTextChangedListener(new OldPasswordWatcher(this));
        etNewPwd.addTextChangedListener(new NewPasswordWatcher(this));

        return view;
    }

    /**
     * First button: on step 0 it is Cancel and closes the flow by posting a PopEditEvent with only
     * the type set; on step 1 it is Back, decrementing tabIndex and animating the old row in and
     * the new row out.
     */
    @Override
    protected void onFirstTabClick(View view) {
        tvErrorInfo.setText("");
        KeyboardUtils.hideKeyboard(etNewPwd, getActivity());

        if (tabIndex ==0) {
            PopEditEvent event = new PopEditEvent();
            event.type = getArguments().getInt(ButtonTabFragment.FRAGMENT_TYPE_KEY);
            EventBus.getDefault().post(event);
        } else {
            tabIndex--;
            rlOldPwd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_in));
            rlNewPwd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_out));
            refreshStepView();
        }
    }

    /**
     * Second button. The old password must be non-empty and at least 8 characters on both steps
     * because it is re-read each time, so "abc1234" (7 chars) only shows password_invalid. On step
     * 0 a valid entry just advances to step 1. On step 1 the new password gets the same
     * 8-character check before the request.
     */
    @Override
    protected void onSecondTabClick(View view) {
        String pwd = etOldPwd.getText().toString();
        if (! (TextUtils.isEmpty(pwd) || (pwd.length() < 8))) {
            tvErrorInfo.setText("");
            KeyboardUtils.hideKeyboard(etNewPwd, getActivity());
            if (tabIndex == 0) {
                ++tabIndex;
                rlOldPwd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_down_out));
                rlNewPwd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pnf_default_up_in));
                refreshStepView();
            } else {
                String newPwd = etNewPwd.getText().toString();
                if ((TextUtils.isEmpty(newPwd) || (newPwd.length() < 8))) {
                    tvErrorInfo.setText(getResources().getString(R.string.password_invalid));
                } else {
                    tvErrorInfo.setText("");
                    // With no current user profile nothing is sent and loading stays hidden.
                    // Otherwise the loading view is shown, and the new password, the old password
                    // and the profile's nickname are passed in that order.
                    AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
                    if (profile != null) {
                        String oldPwd = etOldPwd.getText().toString();
                        String newPwd1= etNewPwd.getText().toString();
                        lodingView.setVisibility(View.VISIBLE);
                        LogicAuth.getInstance().changePassword(newPwd1, oldPwd, profile.getNickName());
                    }
                }
            }
        } else {
            tvErrorInfo.setText(getResources().getString(R.string.password_invalid));
        }
    }

    /**
     * Click handler wired by the view binding. Each status label flips its field between plain and
     * masked text and swaps its own label. The forgot-password link posts a PopEditEvent that,
     * unlike Cancel, also sets value.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_old_status:
                if (oldPwdVisible == 0) {
                    etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldPwdVisible = 1;
                    passwordOldStatus.setText(R.string.password_hidden);
                } else {
                    etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldPwdVisible = 0;
                    passwordOldStatus.setText(R.string.password_shown);
                }
                break;
            case R.id.password_new_status:
                if (newPwdVisible == 0) {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPwdVisible = 1;
                    passwordNewStatus.setText(R.string.password_hidden);
                } else {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPwdVisible = 0;
                    passwordNewStatus.setText(R.string.password_shown);
                }
                break;
            case R.id.tv_forgot_pwd:
                PopEditEvent event = new PopEditEvent();
                event.type = getArguments().getInt(ButtonTabFragment.FRAGMENT_TYPE_KEY);
                event.value = PopEditEvent.TYPE_SIGNATURE;
                EventBus.getDefault().post(event);
                break;
        }
    }

    protected void refreshStepView() {
        if (tabIndex == 0) {
            rlOldPwd.setVisibility(View.VISIBLE);
            rlNewPwd.setVisibility(View.GONE);
            btnFirst.setText(R.string.cancel_label);
            btnSecond.setText(R.string.btn_confirm_label);

            etOldPwd.requestFocus();
        } else {
            rlOldPwd.setVisibility(View.GONE);
            rlNewPwd.setVisibility(View.VISIBLE);
            btnFirst.setText(R.string.btn_back_label);
            btnSecond.setText(R.string.btn_skip_label);

            etNewPwd.requestFocus();
        }
    }

    /**
     * Every AuthMgrEvent hides the loading view, but only command id 5 is acted on: result 0 posts
     * the closing PopEditEvent, and any other result puts the event's info text in the error view
     * and makes it visible.
     */
    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        lodingView.setVisibility(View.GONE);
        if (event.getCommandId() == 5) {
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

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
