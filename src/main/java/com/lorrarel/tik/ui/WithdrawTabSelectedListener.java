package com.lorrarel.tik.ui;

import com.google.android.material.tabs.TabLayout;

class WithdrawTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final VideoWithdrawActivity activity;

    WithdrawTabSelectedListener(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the keyboard only when tab.getPosition() is 0. Every other value, and the selected and
     * unselected callbacks, do nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            activity.hideKeyboard(activity.tabLayout);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
