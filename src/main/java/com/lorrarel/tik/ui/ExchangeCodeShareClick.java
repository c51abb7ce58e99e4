/*
 * A debounced click listener that passes the tapped view to the exchange-code activity's shared
 * click handler, like the copy listener.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCodeShareClick extends DebouncingOnClickListener {
    final VideoExChangeCodeActivity_ViewBinding binding;
    final VideoExChangeCodeActivity activity;

    ExchangeCodeShareClick(VideoExChangeCodeActivity_ViewBinding binding, VideoExChangeCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is forwarded as is; the handler works out from it what action to take.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
