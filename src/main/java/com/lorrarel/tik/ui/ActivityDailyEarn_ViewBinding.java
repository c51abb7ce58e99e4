/*
 * Binds the daily earnings layout to ActivityDailyEarn's fields by id using ButterKnife's Utils
 * lookups. The "Required" lookups fail with an exception naming the field when a view is missing
 * or has the wrong type. Seven clickable views get their own listener objects, each given this
 * binding and the target, and are kept in private fields so unbind can detach them. The
 * constructor must run before the activity touches any bound field. unbind may run only once: it
 * clears the target reference, sets every field to null and then removes the seven click
 * listeners.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrarel.tik.R;

public class ActivityDailyEarn_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private ActivityDailyEarn target;

  /**
   * These seven fields keep the clickable views found in the constructor. They are needed because
   * two of those views, ll_match and tv_ac_history, have no field in the activity, and all the
   * target fields are already null by the time unbind removes the listeners.
   */
  private View view2131297200;

  private View view2131297220;

  private View view2131297236;

  private View view2131296723;

  private View view2131296825;

  private View view2131297230;

  private View view2131297231;

  public ActivityDailyEarn_ViewBinding(final ActivityDailyEarn target, View source) {
    this.target = target;

    View view;
    // Each description string ends up in the exception message when the lookup fails, which ties a
    // layout mismatch to the field that needs it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nesView = Utils.findRequiredViewAsType(source, R.id.nes_view, "field 'nesView'", NestedScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvAnswerRate = Utils.findRequiredViewAsType(source, R.id.tv_answer_rate, "field 'tvAnswerRate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvEc = Utils.findRequiredViewAsType(source, R.id.tv_ec, "field 'tvEc'", TextView.class);
    target.tvTopGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_top_gift_num, "field 'tvTopGiftNum'", TextView.class);
    target.tvDailyMiss = Utils.findRequiredViewAsType(source, R.id.tv_daily_miss, "field 'tvDailyMiss'", TextView.class);
    target.tvICCallNum = Utils.findRequiredViewAsType(source, R.id.tv_ic_call_num, "field 'tvICCallNum'", TextView.class);
    target.tvAcNum = Utils.findRequiredViewAsType(source, R.id.tv_ac_num, "field 'tvAcNum'", TextView.class);
    target.tvAcDiamond = Utils.findRequiredViewAsType(source, R.id.tv_ac_diamond, "field 'tvAcDiamond'", TextView.class);
    target.tvMsNum = Utils.findRequiredViewAsType(source, R.id.tv_ms_num, "field 'tvMsNum'", TextView.class);
    target.tvMsDiamond = Utils.findRequiredViewAsType(source, R.id.tv_ms_diamond, "field 'tvMsDiamond'", TextView.class);
    target.tvAsRate = Utils.findRequiredViewAsType(source, R.id.tv_as_rate, "field 'tvAsRate'", TextView.class);
    target.tvGfNum = Utils.findRequiredViewAsType(source, R.id.tv_gf_num, "field 'tvGfNum'", TextView.class);
    target.tvGfDiamond = Utils.findRequiredViewAsType(source, R.id.tv_gf_diamond, "field 'tvGfDiamond'", TextView.class);
    target.tvPvNum = Utils.findRequiredViewAsType(source, R.id.tv_pv_num, "field 'tvPvNum'", TextView.class);
    target.tvPvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_pv_diamond, "field 'tvPvDiamond'", TextView.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    // Clickable views are looked up untyped first so the same object can be kept for listener
    // removal, then cast to the field's declared type. The description names onClickBack as the
    // handler that goes with this view.
    view = Utils.findRequiredView(source, R.id.rl_answer, "field 'rlAnswer' and method 'onClickBack'");
    target.rlAnswer = Utils.castView(view, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    view2131297200 = view;
    // Every clickable view gets a separate listener instance constructed with this binding and the
    // target activity.
    view.setOnClickListener(new DailyEarnAnswerTabClick(this, target));
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvAnswerDiamond = Utils.findRequiredViewAsType(source, R.id.tv_answer_diamond, "field 'tvAnswerDiamond'", TextView.class);
    // The underline views are declared as plain View in the activity, so no type cast is needed.
    target.vAnswerLine = Utils.findRequiredView(source, R.id.v_answer_line, "field 'vAnswerLine'");
    view = Utils.findRequiredView(source, R.id.rl_gift, "field 'rlGift' and method 'onClickBack'");
    target.rlGift = Utils.castView(view, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    view2131297220 = view;
    view.setOnClickListener(new DailyEarnGiftTabClick(this, target));
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvGiftDiamond = Utils.findRequiredViewAsType(source, R.id.tv_gift_diamond, "field 'tvGiftDiamond'", TextView.class);
    target.vGiftLine = Utils.findRequiredView(source, R.id.v_gift_line, "field 'vGiftLine'");
    view = Utils.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'onClickBack'");
    target.rlPrivate = Utils.castView(view, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    view2131297236 = view;
    view.setOnClickListener(new DailyEarnBackClick(this, target));
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    target.vPrivateLine = Utils.findRequiredView(source, R.id.v_private_line, "field 'vPrivateLine'");
    // The RecyclerView and vTop are plain bindings; the activity attaches the adapter and the
    // scroll fade itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296723 = view;
    view.setOnClickListener(new DailyEarnBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onClickBack'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    view2131296825 = view;
    view.setOnClickListener(new DailyEarnBackHandler(this, target));
    target.tvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'tvMatchNum'", TextView.class);
    target.tvMatchDiamond = Utils.findRequiredViewAsType(source, R.id.tv_match_diamond, "field 'tvMatchDiamond'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
    target.vMatchLine = Utils.findRequiredView(source, R.id.v_match_line, "field 'vMatchLine'");
    // ll_match has no field in the activity, only a click listener. The activity's onClickBack
    // switch still matches its id to select tab 3.
    view = Utils.findRequiredView(source, R.id.ll_match, "method 'onClickBack'");
    view2131297230 = view;
    view.setOnClickListener(new DailyEarnBackAction(this, target));
    // tv_ac_history likewise has only a listener; onClickBack routes its id to the call history
    // page.
    view = Utils.findRequiredView(source, R.id.tv_ac_history, "method 'onClickBack'");
    view2131297231 = view;
    view.setOnClickListener(new DailyEarnBackTap(this, target));
  }

  @Override
  public void unbind() {
    ActivityDailyEarn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.nesView = null;
    target.llTitle = null;
    target.tvAnswerRate = null;
    target.tvNum = null;
    target.tvEc = null;
    target.tvTopGiftNum = null;
    target.tvDailyMiss = null;
    target.tvICCallNum = null;
    target.tvAcNum = null;
    target.tvAcDiamond = null;
    target.tvMsNum = null;
    target.tvMsDiamond = null;
    target.tvAsRate = null;
    target.tvGfNum = null;
    target.tvGfDiamond = null;
    target.tvPvNum = null;
    target.tvPvDiamond = null;
    target.llTabs = null;
    target.rlAnswer = null;
    target.tvAnswer = null;
    target.tvAnswerNum = null;
    target.tvAnswerDiamond = null;
    target.vAnswerLine = null;
    target.rlGift = null;
    target.tvGift = null;
    target.tvGiftNum = null;
    target.tvGiftDiamond = null;
    target.vGiftLine = null;
    target.rlPrivate = null;
    target.tvPrivate = null;
    target.vPrivateLine = null;
    target.recyclerView = null;
    target.vTop = null;
    target.ivBack = null;
    target.ivTips = null;
    target.tvMatchNum = null;
    target.tvMatchDiamond = null;
    target.tvMatch = null;
    target.vMatchLine = null;

    // Listeners are removed through the kept references because the target's fields were just set
    // to null, and two of these views never had a target field.
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
