/*
 * Debounced click handler for the call chat screen that passes a tap to the activity's morra
 * layout handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityCallChatMorraClick extends DebouncingOnClickListener {
    final ActivityCallChat_ViewBinding binding;
    final ActivityCallChat target;

    ActivityCallChatMorraClick(ActivityCallChat_ViewBinding binding, ActivityCallChat target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        // The base class drops taps that arrive before the previous debounced click is re-enabled
        // on the main thread.
        this.target.layoutMorraOnClick();
    }
}
