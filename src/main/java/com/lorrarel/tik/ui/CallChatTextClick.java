/*
 * Debounced click handler that passes a tap on the call chat screen's text chat control to the
 * activity.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatTextClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat target;

    CallChatTextClick(ActivityCallChat_ViewBinding binding, ActivityCallChat activityCallChat) {
        this.binding = binding;
        this.target = activityCallChat;
    }

    @Override
    public void doClick(View p) {
        // The base class drops taps that arrive before the previous debounced click is re-enabled.
        this.target.onClickTextChat();
    }
}
