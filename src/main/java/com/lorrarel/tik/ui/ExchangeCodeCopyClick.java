/*
 * A debounced click listener that passes the tapped view to the exchange-code activity's shared
 * click handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCodeCopyClick extends DebouncingOnClickListener {
    final VideoExChangeCodeActivity_ViewBinding binding;
    final VideoExChangeCodeActivity activity;

    ExchangeCodeCopyClick(VideoExChangeCodeActivity_ViewBinding binding, VideoExChangeCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The share listener calls this same handler, so the tapped view is the only thing that tells
     * the two apart.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
