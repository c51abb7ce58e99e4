/*
 * Wires the activity's layout to its fields. Each view is looked up by id in the source view, cast
 * to the field's type and stored on the target, and nine clickable views get a listener object
 * built from this binder and the target. The clickable views are also kept in this binder's own
 * fields. unbind first clears the activity's view fields, then detaches those listeners.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ActivityApplyMasterSuccess_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to detect a second call.
   */
  private ActivityApplyMasterSuccess target;

  /**
   * These references exist only so unbind can remove the click listeners. tvGoogleRule, tvRule,
   * layoutHelp and layoutSkip are held here with no matching activity field.
   */
  private View viewIbBottom;

  private View viewIvIdCard1;

  private View viewIvIdCard0;

  private View viewButtonFirst;

  private View viewButtonOK;

  private View viewTvGoogleRule;

  private View viewTvRule;

  private View viewLayoutHelp;

  private View viewLayoutSkip;

  /**
   * Each lookup uses Butter Knife's required-view helpers, which fail with the given description
   * if the id is absent from source or the view has the wrong type. The layout must therefore
   * contain every id used here.
   */
  public ActivityApplyMasterSuccess_ViewBinding(final ActivityApplyMasterSuccess target,
      View source) {
    this.target = target;

    View view;
    // A view that carries both a field and a listener is fetched once as a View and cast for the
    // field. The uncast reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ibBottom, "field 'ibBottom' and method 'ibBottomOnClick'");
    target.ibBottom = Utils.castView(view, R.id.ibBottom, "field 'ibBottom'", ImageButton.class);
    viewIbBottom = view;
    // Each listener object receives this binder and the target, so it holds both until unbind
    // removes it from the view.
    view.setOnClickListener(new ApplySuccessBottomClick(this, target));
    target.tvStep0Desc = Utils.findRequiredViewAsType(source, R.id.tvStep0Desc, "field 'tvStep0Desc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivIdCard1, "field 'ivIdCard1' and method 'ivIdCard1OnClick'");
    target.ivIdCard1 = Utils.castView(view, R.id.ivIdCard1, "field 'ivIdCard1'", ImageView.class);
    viewIvIdCard1 = view;
    view.setOnClickListener(new IdCard1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivIdCard0, "field 'ivIdCard0' and method 'ivIdCard0OnClick'");
    target.ivIdCard0 = Utils.castView(view, R.id.ivIdCard0, "field 'ivIdCard0'", ImageView.class);
    viewIvIdCard0 = view;
    view.setOnClickListener(new IdCard0ClickListener(this, target));
    target.etFullname = Utils.findRequiredViewAsType(source, R.id.etFullname, "field 'etFullname'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.etWeixin, "field 'etWeixin'", EditText.class);
    target.ivBgHeader = Utils.findRequiredViewAsType(source, R.id.ivBgHeader, "field 'ivBgHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.layoutStep0 = Utils.findRequiredView(source, R.id.layoutStep0, "field 'layoutStep0'");
    target.layoutStep1 = Utils.findRequiredView(source, R.id.layoutStep1, "field 'layoutStep1'");
    view = Utils.findRequiredView(source, R.id.buttonFirst, "field 'buttonFirst' and method 'buttonFirstOnClick'");
    target.buttonFirst = Utils.castView(view, R.id.buttonFirst, "field 'buttonFirst'", Button.class);
    viewButtonFirst = view;
    view.setOnClickListener(new ApplyMasterFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.buttonOK, "field 'buttonOK' and method 'buttonOKOnClick'");
    target.buttonOK = Utils.castView(view, R.id.buttonOK, "field 'buttonOK'", Button.class);
    viewButtonOK = view;
    view.setOnClickListener(new ApplyMasterOkClickListener(this, target));
    target.llGooglePoxy = Utils.findRequiredViewAsType(source, R.id.llGooglePoxy, "field 'llGooglePoxy'", LinearLayout.class);
    target.rlApproved = Utils.findRequiredViewAsType(source, R.id.rlApproved, "field 'rlApproved'", RelativeLayout.class);
    // These four views are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tvGoogleRule, "method 'tvGoogleRuleOnClick'");
    viewTvGoogleRule = view;
    view.setOnClickListener(new ApplyMasterGoogleRuleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'tvRuleOnClick'");
    viewTvRule = view;
    view.setOnClickListener(new ApplyMasterRuleClick(this, target));
    view = Utils.findRequiredView(source, R.id.layoutHelp, "method 'layoutHelpOnClick'");
    viewLayoutHelp = view;
    view.setOnClickListener(new ApplyMasterHelpClick(this, target));
    view = Utils.findRequiredView(source, R.id.layoutSkip, "method 'layoutSkipOnClick'");
    viewLayoutSkip = view;
    view.setOnClickListener(new ApplyMasterSkipClick(this, target));
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first makes a second unbind throw instead
    // of clearing twice.
    ActivityApplyMasterSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listeners, so after unbind the activity
    // sees null for every bound view.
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

    // Each stored view has its listener removed and is then dropped, releasing the listener
    // objects that reference this binder and the target.
    viewIbBottom.setOnClickListener(null);
    viewIbBottom = null;
    viewIvIdCard1.setOnClickListener(null);
    viewIvIdCard1 = null;
    viewIvIdCard0.setOnClickListener(null);
    viewIvIdCard0 = null;
    viewButtonFirst.setOnClickListener(null);
    viewButtonFirst = null;
    viewButtonOK.setOnClickListener(null);
    viewButtonOK = null;
    viewTvGoogleRule.setOnClickListener(null);
    viewTvGoogleRule = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewLayoutHelp.setOnClickListener(null);
    viewLayoutHelp = null;
    viewLayoutSkip.setOnClickListener(null);
    viewLayoutSkip = null;
  }
}
