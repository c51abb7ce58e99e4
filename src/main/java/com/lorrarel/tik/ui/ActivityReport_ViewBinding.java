/*
 * Binds the report screen's views from an inflated layout into an ActivityReport, wires click
 * listeners, and undoes both in unbind. The constructor looks up each view by id and stores it in
 * the target's fields. For the back button, the six reason rows and the report layout, it also
 * keeps its own reference so the listener can be removed later. Each reason is a numbered group of
 * an ImageView checkbox, a RelativeLayout row and a TextView name, one to six. unbind may run once
 * per instance: it nulls every target field it set, then detaches each stored listener.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ActivityReport_ViewBinding implements Unbinder {
  private ActivityReport target;

  /**
   * Kept apart from target.btnBack because unbind nulls the target fields first and still needs
   * this reference to detach the listener.
   */
  private View btnBackView;

  /**
   * Rows one to six each get a private copy for the same reason. Rows four to six use listener
   * classes with different names from rows one to three, but they are installed the same way.
   */
  private View reportView1;

  private View reportView2;

  private View reportView3;

  private View reportView4;

  private View reportView5;

  private View reportView6;

  private View layoutReportView;

  /**
   * source must contain every id used below. If a view is missing, or has the wrong class, the
   * Butter Knife Utils helpers throw with the quoted description in the message, so the screen
   * fails at bind time rather than on first use.
   */
  public ActivityReport_ViewBinding(ActivityReport target, View source) {
    this.target = target;

    // Scratch slot: each castView call assigns the found view here inside its own argument list,
    // so the same object can be stored and given a listener on the next lines.
    View view;
    target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'"), R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // Each listener is built with both this binding and the target; clicks reach the screen
    // through these objects.
    view.setOnClickListener(new ReportBackClick(this, target));
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
    target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.rightTextButton, "field 'rightTextButton'", TextView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.llReportVew1 = Utils.castView(view = Utils.findRequiredView(source, R.id.llReportVew1, "field 'llReportVew1' and method 'onClick'"), R.id.llReportVew1, "field 'llReportVew1'", RelativeLayout.class);
    reportView1 = view;
    view.setOnClickListener(new ReportReason1Click(this, target));
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.llReportVew2 = Utils.castView(view = Utils.findRequiredView(source, R.id.llReportVew2, "field 'llReportVew2' and method 'onClick'"), R.id.llReportVew2, "field 'llReportVew2'", RelativeLayout.class);
    reportView2 = view;
    view.setOnClickListener(new ReportReason2Click(this, target));
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", ImageView.class);
    target.llReportVew3 = Utils.castView(view = Utils.findRequiredView(source, R.id.llReportVew3, "field 'llReportVew3' and method 'onClick'"), R.id.llReportVew3, "field 'llReportVew3'", RelativeLayout.class);
    reportView3 = view;
    view.setOnClickListener(new ReportReason3Click(this, target));
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", ImageView.class);
    target.llReportVew4 = Utils.castView(view = Utils.findRequiredView(source, R.id.llReportVew4, "field 'llReportVew4' and method 'onClick'"), R.id.llReportVew4, "field 'llReportVew4'", RelativeLayout.class);
    reportView4 = view;
    view.setOnClickListener(new ReportClickBinding(this, target));
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", ImageView.class);
    target.llReportVew5 = Utils.castView(view = Utils.findRequiredView(source, R.id.llReportVew5, "field 'llReportVew5' and method 'onClick'"), R.id.llReportVew5, "field 'llReportVew5'", RelativeLayout.class);
    reportView5 = view;
    view.setOnClickListener(new ReportClickListener(this, target));
    target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkbox6'", ImageView.class);
    target.llReportVew6 = Utils.castView(view = Utils.findRequiredView(source, R.id.llReportVew6, "field 'llReportVew6' and method 'onClick'"), R.id.llReportVew6, "field 'llReportVew6'", RelativeLayout.class);
    reportView6 = view;
    view.setOnClickListener(new ReportClickHandler(this, target));
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tvName4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tvName5, "field 'tvName5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tvName6, "field 'tvName6'", TextView.class);
    // The layout id layout_report is stored as layoutReport, so renaming either side must keep
    // this mapping.
    target.layoutReport = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_report, "field 'layoutReport' and method 'onClick'"), R.id.layout_report, "field 'layoutReport'", RelativeLayout.class);
    layoutReportView = view;
    view.setOnClickListener(new ReportClickAction(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a second unbind
    // sees null and throws instead of touching views again.
    ActivityReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleText = null;
    target.rightTextButton = null;
    target.checkbox1 = null;
    target.llReportVew1 = null;
    target.checkbox2 = null;
    target.llReportVew2 = null;
    target.checkbox3 = null;
    target.llReportVew3 = null;
    target.checkbox4 = null;
    target.llReportVew4 = null;
    target.checkbox5 = null;
    target.llReportVew5 = null;
    target.checkbox6 = null;
    target.llReportVew6 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvName6 = null;
    target.layoutReport = null;

    // Listeners are removed through the binding's own references because the target's fields were
    // nulled just above. Removing them lets the views drop listener objects that were constructed
    // with the target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    reportView1.setOnClickListener(null);
    reportView1 = null;
    reportView2.setOnClickListener(null);
    reportView2 = null;
    reportView3.setOnClickListener(null);
    reportView3 = null;
    reportView4.setOnClickListener(null);
    reportView4 = null;
    reportView5.setOnClickListener(null);
    reportView5 = null;
    reportView6.setOnClickListener(null);
    reportView6 = null;
    layoutReportView.setOnClickListener(null);
    layoutReportView = null;
  }
}
