/*
 * Gives another debounced route into ActivityLogin.onClick. The view is forwarded as it is, and a
 * tap that arrives before the base's posted re-enable runs is dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClick4 extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin login;

    LoginClick4(ActivityLogin_ViewBinding binding, ActivityLogin login) {

        this.binding=binding;
        this.login=login;
    }

    @Override
    public void doClick(View view) {
        login.onClick(view);
    }
}
