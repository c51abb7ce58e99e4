/*
 * Runs phone sign-up as a series of step fragments that share the R.id.contentPanel container, one
 * visible at a time. A StepChangeEvent moves forward, and a BackEvent or the back key moves back.
 * Both paths go through showStep, which records currentStep and creates each fragment lazily the
 * first time its step is shown. The public setters collect the phone number, password, birthday,
 * nickname and country code. When a Continue event arrives from the final step, those values go to
 * LogicAuth.registerByPhone. A command-4 success result then opens the find-friend page and closes
 * the activity.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.BackEvent;
import com.lorrarel.tik.ui.event.StepChangeEvent;
import com.lorrarel.tik.ui.main.FragmentBirthday;
import com.lorrarel.tik.ui.main.NickNameFragment;
import com.lorrarel.tik.ui.main.SetPasswordFragment;
import com.lorrarel.tik.ui.main.UserNameFragment;
import com.lorrarel.tik.ui.main.VerifyCodeFragment;

import org.greenrobot.eventbus.Subscribe;

public class ActivitySignUp extends BaseActivity {
    private String phoneNumber;
    private String password;
    private String nickName;
    private String birthday;
    private String verifyCode;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private UserNameFragment userNameFragment;
    private NickNameFragment nickNameFragment;
    private SetPasswordFragment setPasswordFragment;
    private FragmentBirthday birthdayFragment;
    private VerifyCodeFragment verifyCodeFragment;

    /**
     * Step numbers double as the position each fragment is created with. A Continue event carries
     * its sender's step, so the next screen is that step plus one. STEP_DONE has no screen of its
     * own: showStep maps it to the same code fragment as STEP_VERIFY_CODE.
     */
    private final int STEP_USERNAME = 0;
    private final int STEP_PASSWORD = 1;
    private final int STEP_BIRTHDAY = 2;
    private final int STEP_NICKNAME = 3;
    private final int STEP_VERIFY_CODE = 4;
    private final int STEP_DONE = 5;

    /**
     * The step last passed to showStep. Both back handlers count down from it, not from the
     * event's position.
     */
    private int currentStep = STEP_USERNAME;


    /**
     * Hiding runs as its own committed transaction before the add or show transaction. Username,
     * password and code fragments are added to the back stack when first created; birthday and
     * nickname fragments are not.
     */
    private void showStep(int step) {

        currentStep = step;
        hideAllFragments();

        // Replaces the transaction field that hideAllFragments has already committed, so each call
        // commits exactly two transactions.
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (step) {
            case STEP_USERNAME:      {
                if (userNameFragment == null) {
                    userNameFragment = UserNameFragment.newInstance(0);
                    fragmentTransaction.add(R.id.contentPanel, userNameFragment);
                    fragmentTransaction.addToBackStack(null);
                }
                else {
                    fragmentTransaction.show(userNameFragment);
                }
                break;
            }
            case STEP_PASSWORD:      {
                if (setPasswordFragment == null) {
                    setPasswordFragment = SetPasswordFragment.newInstance("signup", 1);
                    fragmentTransaction.add(R.id.contentPanel, setPasswordFragment);
                    fragmentTransaction.addToBackStack(null);
                }
                else {
                    fragmentTransaction.show(setPasswordFragment);
                }
                break;
            }
            case STEP_BIRTHDAY:
            {
                if (birthdayFragment == null) {
                    birthdayFragment = FragmentBirthday.newInstance(2);
                    fragmentTransaction.add(R.id.contentPanel, birthdayFragment);
                }
                else {
                    fragmentTransaction.show(birthdayFragment);
                }
                break;
            }
            case STEP_NICKNAME:
            {
                if (nickNameFragment == null) {
                    nickNameFragment = NickNameFragment.newInstance(3);
                    fragmentTransaction.add(R.id.contentPanel, nickNameFragment);
                }
                else {
                    fragmentTransaction.show(nickNameFragment);
                }
                break;
            }
            // the nickname step moves on to the code step
            case STEP_VERIFY_CODE:
            // The code fragment is built with position 5, so its Continue posts STEP_DONE and
            // triggers registration instead of another showStep.
            case STEP_DONE: {
                if (verifyCodeFragment == null) {
                    verifyCodeFragment = VerifyCodeFragment.newInstance("signup", 5, countryCode, phoneNumber);
                    fragmentTransaction.add(R.id.contentPanel, verifyCodeFragment);
                    fragmentTransaction.addToBackStack(null);
                } else {
                    // Passes the current countryCode and phoneNumber again, so a number re-entered
                    // after going back is used instead of the one captured when the fragment was
                    // first built.
                    verifyCodeFragment.initArgs("signup", 5, countryCode, phoneNumber);
                    fragmentTransaction.show(verifyCodeFragment);
                }
                break;
            }
            default:
                break;
        }

        fragmentTransaction.commit();
    }

    /**
     * Skips fragments still null because their step has never been shown. This leaves only the
     * target for showStep to reveal.
     */
    private void hideAllFragments() {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (nickNameFragment != null) {
            fragmentTransaction.hide(nickNameFragment);
        }
        if (userNameFragment != null) {
            fragmentTransaction.hide(userNameFragment);
        }
        if (setPasswordFragment != null) {
            fragmentTransaction.hide(setPasswordFragment);
        }
        if (verifyCodeFragment != null) {
            fragmentTransaction.hide(verifyCodeFragment);
        }
        if (birthdayFragment != null) {
            fragmentTransaction.hide(birthdayFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Stays "86" until setCountryCode or the country picker result changes it. The code fragment
     * and registerByPhone both read it.
     */
    private String countryCode = "86";
    public void setVerifyCode(String code) {
        verifyCode = code;

    }

    public void setCountryCode(String code) {
        countryCode = code;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10001 is answered with extras. Only the "code" extra is applied, through
        // setCountryCode.
        if (resultCode == RESULT_OK && requestCode==10001) {
            Bundle bundle=data.getExtras();
            String countyName=bundle.getString("country");
            String countryShortName = bundle.getString("short_name");
            String countyCode=bundle.getString("code");
            setCountryCode(countyCode);
        }
    }

    @Subscribe
    public void onBackClick(BackEvent event) {
        // Any step above STEP_USERNAME goes back one. For example, from birthday (currentStep 2)
        // showStep(1) reveals the password fragment again.
        int position = event.position;
        switch (position) {
            case STEP_USERNAME:
                PageRouter.openLogin();
                finish();
                break;
            case STEP_BIRTHDAY:
            case STEP_PASSWORD:
            case STEP_NICKNAME:
            case STEP_VERIFY_CODE:
            case STEP_DONE:
                // from the step shown: the code step, shown as step 4, posts 5 (its Continue's step)
                showStep(--currentStep);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Same rules as onBackClick. showStep stores the decremented value back into currentStep.
        switch (currentStep) {
            case STEP_USERNAME:
                PageRouter.openLogin();
                finish();
                break;
            case STEP_BIRTHDAY:
            case STEP_PASSWORD:
            case STEP_NICKNAME:
            case STEP_VERIFY_CODE:
            case STEP_DONE:
                showStep(--currentStep);
                break;
        }
    }

    @Subscribe
    public void onContinueClick(StepChangeEvent event) {
        // Example: the password fragment posts step 1, so showStep(2) shows the birthday step.
        // ++event.step also changes the event object's own step field.
        if (event.step == STEP_DONE) {

            // The registration result comes back asynchronously as an AuthMgrEvent and is handled
            // in onLogicCallBack.
            LogicAuth.getInstance().registerByPhone(countryCode, phoneNumber, nickName, password, null, "1", birthday);
        } else {
            showStep(++event.step);
        }
    }



    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before the first showStep, because showStep and hideAllFragments begin
        // transactions on it.
        fragmentManager = getSupportFragmentManager();

        // currentStep is still STEP_USERNAME here, so the first screen is always the username
        // step.
        showStep(currentStep);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Deliberately does not save any state.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key is handled. At step 0 it opens login and
        // finishes, and the key is consumed so it is not passed to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (currentStep == 0) {
                PageRouter.openLogin();
                this.finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        // Only command 4 with result 0 is acted on. Other commands and failures leave the user on
        // the current step.
        switch(event.getCommandId()) {
            case 4: {
                if (event.getResult() == 0) {
                    PageRouter.openFindFriend();
                    finish();
                }
                break;
            }
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The name step takes the phone number that the code step and the registration use.
     */
    public void setUsername(String username) {
        this.phoneNumber = username;
    }

    /**
     * Returns the same value as getPhoneNumber, because setUsername stores into phoneNumber.
     */
    public String getUserName() {
        return phoneNumber;
    }

    /**
     * Holds whatever setPassword last stored, or null if it has not been called.
     */
    public String getUserPwd() {
        return password;
    }
}
