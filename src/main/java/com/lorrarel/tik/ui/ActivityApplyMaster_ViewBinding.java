/*
 * Wires an ActivityApplyMaster to the views of its inflated layout using Butterknife's runtime
 * helpers. The constructor looks up each view by id and stores it in the activity's
 * package-visible fields. It also attaches debouncing click listeners that forward to the
 * activity's handler methods. unbind reverses that work: it clears the activity's fields, detaches
 * the listeners it set and drops its own references. Calls go constructor first, then at most one
 * unbind; a second unbind throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrarel.tik.R;

public class ActivityApplyMaster_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is the marker that makes a second
   * unbind fail.
   */
  private ActivityApplyMaster target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener; views bound as fields alone need no such reference here.
   */
  private View ibBottomView;

  private View ivIdCard1View;

  private View ivIdCard0View;

  private View buttonFirstView;

  private View buttonOKView;

  private View tvGoogleRuleView;

  private View tvRuleView;

  private View layoutHelpView;

  private View layoutSkipView;

  /**
   * source is the root searched for every id, so each id used below must exist beneath it; the
   * first missing one stops binding with an exception, leaving the views after it unassigned.
   */
  public ActivityApplyMaster_ViewBinding(final ActivityApplyMaster target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, and castView then checks the same view against RoundedImageView, so a changed id or
    // type in the layout fails here rather than at a later click.
    view = Utils.findRequiredView(source, R.id.ib_bottom, "field 'ibBottom' and method 'ibBottomOnClick'");
    target.ibBottom = Utils.castView(view, R.id.ib_bottom, "field 'ibBottom'", RoundedImageView.class);
    ibBottomView = view;
    // The anonymous listener captures target, so while it is attached the view keeps the activity
    // reachable; that is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ibBottomOnClick();
      }
    });
    // findRequiredViewAsType does lookup and type check in one call, for views that need a field
    // but no click handler.
    target.tvStep0Desc = Utils.findRequiredViewAsType(source, R.id.tv_step0_desc, "field 'tvStep0Desc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_1, "field 'ivIdCard1' and method 'ivIdCard1OnClick'");
    target.ivIdCard1 = Utils.castView(view, R.id.iv_id_card_1, "field 'ivIdCard1'", ImageView.class);
    ivIdCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivIdCard1OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_0, "field 'ivIdCard0' and method 'ivIdCard0OnClick'");
    target.ivIdCard0 = Utils.castView(view, R.id.iv_id_card_0, "field 'ivIdCard0'", ImageView.class);
    ivIdCard0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivIdCard0OnClick();
      }
    });
    target.etFullname = Utils.findRequiredViewAsType(source, R.id.et_fullname, "field 'etFullname'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.ivBgHeader = Utils.findRequiredViewAsType(source, R.id.iv_bg_header, "field 'ivBgHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    // Both step layouts are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.layoutStep0 = Utils.findRequiredView(source, R.id.layout_step0, "field 'layoutStep0'");
    target.layoutStep1 = Utils.findRequiredView(source, R.id.layout_step1, "field 'layoutStep1'");
    view = Utils.findRequiredView(source, R.id.button_first, "field 'buttonFirst' and method 'buttonFirstOnClick'");
    target.buttonFirst = Utils.castView(view, R.id.button_first, "field 'buttonFirst'", Button.class);
    buttonFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonFirstOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOK' and method 'buttonOKOnClick'");
    target.buttonOK = Utils.castView(view, R.id.button_ok, "field 'buttonOK'", Button.class);
    buttonOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonOKOnClick();
      }
    });
    target.llGooglePoxy = Utils.findRequiredViewAsType(source, R.id.ll_google_poxy, "field 'llGooglePoxy'", LinearLayout.class);
    target.rlApproved = Utils.findRequiredViewAsType(source, R.id.rl_approved, "field 'rlApproved'", RelativeLayout.class);
    // The next four views only get click handlers: they are kept in this binding, and no activity
    // field receives them, so unbind has nothing on the target to clear for them.
    view = Utils.findRequiredView(source, R.id.tv_google_rule, "method 'tvGoogleRuleOnClick'");
    tvGoogleRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGoogleRuleOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'tvRuleOnClick'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRuleOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'layoutHelpOnClick'");
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutHelpOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_skip, "method 'layoutSkipOnClick'");
    layoutSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutSkipOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityApplyMaster target = this.target;
    // Reading and nulling this.target first limits the method to one run; a repeated call fails
    // here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBottom = null;
    target.tvStep0Desc = null;
    target.scrollView = null;
    target.ivIdCard1 = null;
    target.ivIdCard0 = null;
    target.etFullname = null;
    target.etIdCard = null;
    target.etWeixin = null;
    target.ivBgHeader = null;
    target.tvTitle = null;
    target.tvStep = null;
    target.layoutStep0 = null;
    target.layoutStep1 = null;
    target.buttonFirst = null;
    target.buttonOK = null;
    target.llGooglePoxy = null;
    target.rlApproved = null;

    // Removing each listener before dropping the reference breaks the path from the view back to
    // the activity through the captured target.
    ibBottomView.setOnClickListener(null);
    ibBottomView = null;
    ivIdCard1View.setOnClickListener(null);
    ivIdCard1View = null;
    ivIdCard0View.setOnClickListener(null);
    ivIdCard0View = null;
    buttonFirstView.setOnClickListener(null);
    buttonFirstView = null;
    buttonOKView.setOnClickListener(null);
    buttonOKView = null;
    tvGoogleRuleView.setOnClickListener(null);
    tvGoogleRuleView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    layoutSkipView.setOnClickListener(null);
    layoutSkipView = null;
  }
}
