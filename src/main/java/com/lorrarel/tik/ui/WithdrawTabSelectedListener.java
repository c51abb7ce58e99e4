package com.lorrarel.tik.ui;

import com.google.android.material.tabs.TabLayout;

class WithdrawTabSelectedListener implements TabLayout.c_2 {
    final VideoWithdrawActivity activity;

    WithdrawTabSelectedListener(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the keyboard only when tab.c() is 0. Every other value, and the b and c callbacks, do
     * nothing.
     */
    @Override
    public void a(TabLayout.f_2 tab) {
        if (tab.c() == 0) {
            activity.hideKeyboard(activity.tabLayout);
        }
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
