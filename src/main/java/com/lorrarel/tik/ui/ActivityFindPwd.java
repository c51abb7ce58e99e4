package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.PopEditEvent;
import com.lorrarel.tik.ui.main.PopForgetPasswordFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * The "find_pwd" page: shows the phone password reset (PopForgetPasswordFragment) and closes when
 * the fragment posts PopEditEvent (the reset is done or cancelled).
 */
public class ActivityFindPwd extends BaseActivity {
    private PopForgetPasswordFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (PopForgetPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.find_pwd_content);
        if (fragment == null) {
            fragment = new PopForgetPasswordFragment();
            // the fragment reads its type from its arguments (none set: type 0)
            fragment.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.find_pwd_content, fragment).commit();
        }
    }

    @Subscribe
    public void onPopEdit(PopEditEvent event) {
        finish();
    }

    /** The country the user picked from the fragment's country code (ActivityCCode, request 10001). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10001) {
            fragment.setCountryCode(data.getExtras().getString("code"));
        }
    }
}
