/*
 * Debounced click handler for the logout dialog's close button. Each click that passes the
 * debounce calls the builder's ibCloseOnClick.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutCloseListener extends DebouncingOnClickListener {
    final VideoGameLogoutDialog$Builder_ViewBinding binding;
    final VideoGameLogoutDialog$Builder builder;
    LogoutCloseListener(VideoGameLogoutDialog$Builder_ViewBinding binding, VideoGameLogoutDialog$Builder builder){
        this.binding = binding;
        this.builder = builder;
    }
    @Override
    public void doClick(View view) {
        builder.ibCloseOnClick();
    }
}
