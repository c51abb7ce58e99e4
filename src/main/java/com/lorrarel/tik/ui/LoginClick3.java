/*
 * Calls ActivityLogin.onClick with the tapped view after ButterKnife's debounce. Several listeners
 * share that handler, so the view is what tells their taps apart.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClick3 extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin login;

    LoginClick3(ActivityLogin_ViewBinding binding, ActivityLogin login) {

        this.binding=binding;
        this.login=login;
    }

    @Override
    public void doClick(View view) {
        login.onClick(view);
    }
}
