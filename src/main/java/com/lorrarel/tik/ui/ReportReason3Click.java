/*
 * A debounced click listener that passes the tapped view to the report activity's shared click
 * handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportReason3Click extends DebouncingOnClickListener {
    final ActivityReport_ViewBinding binding;
    final ActivityReport report;

    ReportReason3Click(ActivityReport_ViewBinding binding, ActivityReport report) {
        this.binding = binding;
        this.report = report;
    }

    /**
     * Same forwarding as the other report listeners; the handler receives the tapped view.
     */
    @Override
    public void doClick(View view) {
        report.onClick(view);
    }
}
