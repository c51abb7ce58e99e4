/*
 * Opens the "my_diamond" page through the page router on each tap, without debouncing.
 */
package com.lorrarel.tik.ui;

import android.view.View;

/**
 * The stored activity is not read when handling the click.
 */
class UserDiamondClick implements View.OnClickListener {
    final ActivityVideoGameUser user;

    UserDiamondClick(ActivityVideoGameUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        PageRouter.openPage("my_diamond");
    }
}
