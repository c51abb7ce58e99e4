/*
 * A debounced click listener that passes the tapped view to the report activity's shared click
 * handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportReason1Click extends DebouncingOnClickListener {
    final ActivityReport_ViewBinding binding;
    final ActivityReport report;

    ReportReason1Click(ActivityReport_ViewBinding binding, ActivityReport report) {
        this.binding = binding;
        this.report = report;
    }

    /**
     * Identical to the other report listeners apart from the view it receives.
     */
    @Override
    public void doClick(View view) {
        report.onClick(view);
    }
}
