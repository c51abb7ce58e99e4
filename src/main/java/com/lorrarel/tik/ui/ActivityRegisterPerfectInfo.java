/*
 * Reuses the registration screen to complete a profile: validated values go to updateProfile
 * instead of a sign-up, a zero-result profile event closes the screen, and back is ignored.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;

import org.greenrobot.eventbus.Subscribe;

public class ActivityRegisterPerfectInfo extends ActivityRegister {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate may already have called finish for incomplete phone data, yet these view
        // changes still run.
        super.onCreate(savedInstanceState);
        buttonOK.setText(R.string.ok);
        tvTitle.setVisibility(View.VISIBLE);
        llRule.setVisibility(View.GONE);
    }

    /**
     * 更新用户信息回调消息
     */
    @Subscribe
    public void onVGUserInfoMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        if (event != null && event.getResult() == 0) {
            finish();
            return;
        }
    }

    @Override
    protected void submitRegistration(String countryCode, String phoneNumber, String nickname, String password,
            String avatarUrl, String gender, String ageGroup) {
        // 设置个人信息
        LogicVGUserInfoMgr.getInstance().updateProfile(nickname, avatarUrl, gender, ageGroup);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
