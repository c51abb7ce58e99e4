/*
 * Shows one step of a password flow, configured by newInstance with a step position and a "from"
 * mode. In signup mode only the first field is used, validated by OldPasswordTextWatcher. In
 * find_pwd mode a second field is shown as well, and PasswordMatchTextWatcher checks the two
 * fields against each other. Back and continue are reported through BackEvent and StepChangeEvent
 * posted on the default EventBus. Two toggles switch each field between masked and plain text.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.ui.ActivitySignUp;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.BackEvent;
import com.lorrarel.tik.ui.event.StepChangeEvent;
import com.lorrarel.tik.ui.widget.KeyboardLayout;

public class SetPasswordFragment extends BaseFragment {

    /**
     * Views below are filled by SetPasswordFragment_ViewBinding and nulled by its unbind. They are
     * package-private so the binding and the watcher and listener classes can reach them.
     */
    ImageButton btnBack;

    TextView tvErrorInfo;

    Button btnContinue;

    TextView loginText;

    TextView tvTitleOldPwd;

    EditText etOldPwd;

    TextView passwordOldStatus;
    RelativeLayout rlOldPwd;

    TextView tvTitleNewPwd;

    EditText etNewPwd;

    TextView passwordNewStatus;
    RelativeLayout rlNewPwd;

    RelativeLayout lodingView;

    //标记密码是否显示
    private int oldPwdShown = 0;
    /**
     * Like oldPwdShown, 0 means the field is masked and 1 means plain text. onClick flips both.
     */
    private int newPwdShown = 0;
    //添加标记来实现键盘的隐藏与显示功能
    EditText focusedEditText;

    ScrollView scrollView;
    KeyboardLayout keyboardLayout;

    private Unbinder unbinder;

    @Override
    protected boolean usesEventBus() {
        // Posting on EventBus needs no subscription, so onClick can still post BackEvent and
        // StepChangeEvent.
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                BackEvent event = new BackEvent();
                // The event carries the step position passed to newInstance.
                event.position = getArguments().getInt("position");
                EventBus.getDefault().post(event);

                break;
            case R.id.btnContinue:
                hideSoftKeyboard();
                StepChangeEvent stepChangeEvent = new StepChangeEvent();
                stepChangeEvent.step = getArguments().getInt("position");
                // In signup mode the first field's text is handed to the hosting ActivitySignUp
                // before the step change is posted, and the cast throws under any other host. In
                // find_pwd mode nothing is stored and only the step event goes out.
                if ("signup".equals(getArguments().getString("from"))) {

                    AnalyticsMgr.getInstance().logEvent(getActivity(),"注册密码设置确认");
                    ((ActivitySignUp) getActivity()).setPassword(etOldPwd.getText().toString());
                } else if ("find_pwd".equals(getArguments().getString("from"))) {

                }
                EventBus.getDefault().post(stepChangeEvent);
                break;
            case R.id.passwordOldStatus:
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it. The label switches to offer the opposite
                // action.
                if (oldPwdShown == 0) {
                    //选择状态 显示明文--设置为可见的密码
                    etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldPwdShown = 1;
                    passwordOldStatus.setText(R.string.password_hidden);
                } else {
                    etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldPwdShown = 0;
                    passwordOldStatus.setText(R.string.password_shown);
                }
                break;
            case R.id.passwordNewStatus:
                if (newPwdShown == 0) {
                    //选择状态 显示明文--设置为可见的密码
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPwdShown = 1;
                    passwordNewStatus.setText(R.string.password_hidden);
                } else {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPwdShown = 0;
                    passwordNewStatus.setText(R.string.password_shown);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_set_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);


        // Bind must run first, because every view field is null before it; the binding throws if a
        // required id is missing from fragment_set_password.
        lodingView.setVisibility(View.GONE);

        tvTitleOldPwd.setText(R.string.set_password_old_title);
        btnContinue.setEnabled(false);
        etOldPwd.requestFocus();
        // The first-field watcher is added in every mode, while the second-field watcher is added
        // only in find_pwd.
        etOldPwd.addTextChangedListener(new OldPasswordTextWatcher(this));

        if ("find_pwd".equals(getArguments().getString("from"))) {
            loginText.setText(R.string.set_password_login);
            tvTitleNewPwd.setText(R.string.set_password_new_title);
            // The new-password row is made visible only here. Other modes keep whatever visibility
            // the layout gives it.
            rlNewPwd.setVisibility(View.VISIBLE);
            etNewPwd.addTextChangedListener(new PasswordMatchTextWatcher(this));
        }
        //以下代码用来控制ScrollView的滑动以保证软键盘的弹出与隐藏
        focusedEditText = etOldPwd;
        etOldPwd.setOnTouchListener(new OldPasswordTouchListener(this));
        etNewPwd.setOnTouchListener(new SetPasswordTouchListener(this));
        // 键盘隐藏事件
        keyboardLayout.setOnkbdStateListener(new SetPasswordKeyboardListener(this));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, since the binding throws on a
        // second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Stores the step under "position" and the mode under "from". Both are read by onCreateView,
     * onClick and the watchers, so creating the fragment without this method leaves getArguments()
     * null.
     */
    public static SetPasswordFragment newInstance(String from, int step) {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", step);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }


}
