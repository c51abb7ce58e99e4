/*
 * Passes the clicked view with a debounced click to the Weixin layout handler of the start screen,
 * and drops rapid repeats.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeixinClickListener extends DebouncingOnClickListener {
    final ActivityStart_ViewBinding binding;
    final ActivityStart start;

    WeixinClickListener(ActivityStart_ViewBinding binding, ActivityStart start) {
        this.binding = binding;
        this.start = start;
    }

    @Override
    public void doClick(View view) {
        start.layoutWeixinOnClick(view);
    }
}
