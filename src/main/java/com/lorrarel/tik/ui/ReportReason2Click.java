/*
 * A debounced click listener that passes the tapped view to the report activity's shared click
 * handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportReason2Click extends DebouncingOnClickListener {
    final ActivityReport_ViewBinding binding;
    final ActivityReport report;

    ReportReason2Click(ActivityReport_ViewBinding binding, ActivityReport report) {
        this.binding = binding;
        this.report = report;
    }

    /**
     * The view passed here is what tells this tap apart from the other reason listeners.
     */
    @Override
    public void doClick(View view) {
        report.onClick(view);
    }
}
