/*
 * Passes a tap to ActivityReport.onClick together with the tapped view, so that method receives
 * which view was pressed. The butterknife base class drops repeat taps.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class ReportClickAction extends butterknife.internal.DebouncingOnClickListener {
    final ActivityReport_ViewBinding binding;
    final ActivityReport report;

    ReportClickAction(ActivityReport_ViewBinding activityReport_ViewBinding, ActivityReport reportVar) {
        this.binding = activityReport_ViewBinding;
        this.report = reportVar;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.report.onClick(view);
    }
}
