/*
 * Hides the stored view with GONE whenever the event fires, so it also stops taking layout space.
 * The event arguments are ignored.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.util.callback.EventCallback;

class ViewHideCallback implements EventCallback {
    final AnimUtils helper;
    final View view;

    ViewHideCallback(AnimUtils viewAnimHelper, View view) {
        this.helper = viewAnimHelper;
        this.view = view;
    }

    @Override
    public void onEvent(Object... objArr) {
        this.view.setVisibility(View.GONE);
    }
}
