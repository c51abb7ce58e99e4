/*
 * Debounced ButterKnife click handler that passes the clicked view to the send-email-code screen's
 * shared onViewClicked, which receives the view to identify the control.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendEmailCodeSendClickListener extends DebouncingOnClickListener {
    final ActivitySendEmailCode_ViewBinding binding;
    final ActivitySendEmailCode code;

    SendEmailCodeSendClickListener(ActivitySendEmailCode_ViewBinding binding, ActivitySendEmailCode code) {
        this.binding = binding;
        this.code = code;
    }

    @Override
    public void doClick(View view) {
        this.code.onViewClicked(view);
    }
}
