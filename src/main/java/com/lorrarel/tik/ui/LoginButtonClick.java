/*
 * Forwards a debounced tap to ActivityLogin.onClick and passes the tapped view on unchanged.
 * LoginClick2, LoginClick3 and LoginClick4 make the same call.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClick extends DebouncingOnClickListener {
    final ActivityLogin_ViewBinding binding;
    final ActivityLogin login;

    LoginButtonClick(ActivityLogin_ViewBinding binding, ActivityLogin login) {

        this.binding=binding;
        this.login=login;
    }

    @Override
    public void doClick(View view) {
        login.onClick(view);
    }
}
