/*
 * Behaves the same as LoginButtonClick: a debounced tap calls ActivityLogin.onClick with the
 * tapped view, which is what differs between these listeners.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClick2 extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin login;

    LoginClick2(ActivityLogin_ViewBinding binding, ActivityLogin login) {

        this.binding=binding;
        this.login=login;
    }

    @Override
    public void doClick(View view) {
        login.onClick(view);
    }
}
