/*
 * Debounced ButterKnife handler that hands the clicked view to the same onViewClicked method as
 * the send button. That method receives the view and so can tell the two apart.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendEmailCodeViewClickListener extends DebouncingOnClickListener {
    final ActivitySendEmailCode_ViewBinding binding;
    final ActivitySendEmailCode code;

    SendEmailCodeViewClickListener(ActivitySendEmailCode_ViewBinding binding, ActivitySendEmailCode code) {
        this.binding = binding;
        this.code = code;
    }

    @Override
    public void doClick(View view) {
        this.code.onViewClicked(view);
    }
}
