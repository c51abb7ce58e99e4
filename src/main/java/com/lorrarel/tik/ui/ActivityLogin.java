/*
 * Signs a user in with an account name and password. onCreate prefills the name from the last
 * stored login user and attaches touch, keyboard and text listeners. A tap on Continue shows a
 * loading overlay and starts a password sign-in, and the auth event handler hides the overlay and
 * either opens the tab screen or shows the error text. Back, from the button or the hardware key,
 * opens the login page and finishes this one.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.KeyboardLayout;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.StringUtils;

public class ActivityLogin extends BaseActivity {

    ImageButton btnBack;
    EditText etUsername;
    EditText etPwd;
    TextView passwordStatus;
    TextView tvErrorInfo;
    Button btnContinue;
    TextView tvForgotPwd;

    RelativeLayout lodingView;
    ScrollView scrollView;
    KeyboardLayout keyboardLayout;

    AnchorProfile currentUser;
    EditText focusedInput;

    /**
     * Dispatches by view id; the binder routes the back, password status, continue and forgot
     * password clicks here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                PageRouter.openLogin();
                finish();
                break;
            case R.id.tvForgotPwd:
                PageRouter.openFindPwd();
                break;
            case R.id.btnContinue:
                // sign in with the account name and password; the answer is command 3
                lodingView.setVisibility(View.VISIBLE);
                // The typed text is sent as entered, with no trimming or empty check here; the
                // overlay stays visible until an auth event arrives.
                LogicAuth.getInstance().signInByPassword(etUsername.getText().toString(),
                        etPwd.getText().toString(), true, true);
                break;
            case R.id.passwordStatus:
                // toggle between plain and masked password
                if (passwordVisibility == 0) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    passwordVisibility = 1;
                    passwordStatus.setText(R.string.password_hidden);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    passwordVisibility = 0;
                    passwordStatus.setText(R.string.password_shown);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 0 means masked and 1 plain text; onClick flips it together with the transformation method
     * and the label.
     */
    private int passwordVisibility = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        lodingView.setVisibility(View.GONE);
        // focusedInput starts at the username field, and each listener below receives this
        // activity so it can reach the activity's fields.
        focusedInput = etUsername;
        btnContinue.setEnabled(false);
        currentUser = AppPrefs.getLastLoginUser();
        // The name is filled in only when a last user exists and its nick name is non-empty;
        // otherwise the field keeps what the layout gave it.
        if (currentUser != null && !StringUtils.isEmpty(currentUser.getNickName())) {
            etUsername.setText(currentUser.getNickName());
        }
        etUsername.setOnTouchListener(new LoginUsernameTouch(this));
        etPwd.setOnTouchListener(new LoginPasswordTouch(this));
        keyboardLayout.setOnkbdStateListener(new LoginKeyboardListener(this));
        etUsername.addTextChangedListener(new LoginTextWatcher(this));
        etPwd.addTextChangedListener(new LoginPasswordTextWatcher(this));


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            btnBack.performClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        // The overlay is hidden for any auth event, even one with another command id, but only
        // command 3 with result 0 leaves this screen; a nonzero result puts the event's second
        // info string in the error text.
        lodingView.setVisibility(View.GONE);
        if (event.getCommandId() == 3) {
            if (event.getResult() == 0) {
                TIKChatApp.getInstance().stopBackgroundTasks();
                PageRouter.openTab();
                finish();
            } else {
                tvErrorInfo.setText(event.getInfo2());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
