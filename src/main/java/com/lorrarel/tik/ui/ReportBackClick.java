/*
 * A debounced click listener that passes the tapped view to the report activity's shared click
 * handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportBackClick extends DebouncingOnClickListener {
    final ActivityReport_ViewBinding binding;
    final ActivityReport report;

    ReportBackClick(ActivityReport_ViewBinding binding, ActivityReport report) {
        this.binding = binding;
        this.report = report;
    }

    /**
     * The back and reason listeners all call this same handler; the view is the only argument that
     * differs.
     */
    @Override
    public void doClick(View view) {
        report.onClick(view);
    }
}
