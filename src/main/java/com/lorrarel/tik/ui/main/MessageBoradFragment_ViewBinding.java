/*
 * Connects MessageBoradFragment's fields to views in the inflated layout and removes those links
 * on unbind. The constructor looks up each view by id, casts the tab containers, text labels and
 * pager to their field types, and attaches click listeners to the tabs. unbind may run only once;
 * it nulls the fragment's fields and detaches the listeners.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

/**
 * Binds the message tab's views; each of the three tabs gets a listener that calls onMsgMenuClick.
 */
public class MessageBoradFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value here marks the bindings as already released.
   */
  private MessageBoradFragment target;

  /**
   * The three tab views are kept so that unbind can remove their click listeners after the
   * fragment's own fields are nulled.
   */
  private View msgTabView;

  private View notifyTabView;

  private View dynamacTabView;

  public MessageBoradFragment_ViewBinding(final MessageBoradFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, so a missing tab fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.msg_tab, "field 'msg_tab' and method 'onMsgMenuClick'");
    target.msg_tab = Utils.castView(view, R.id.msg_tab, "field 'msg_tab'", RelativeLayout.class);
    msgTabView = view;
    view.setOnClickListener(new MsgMenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.notify_tab, "field 'notify_tab' and method 'onMsgMenuClick'");
    target.notify_tab = Utils.castView(view, R.id.notify_tab, "field 'notify_tab'", RelativeLayout.class);
    notifyTabView = view;
    view.setOnClickListener(new MsgMenuClickListenerSecond(this, target));
    view = Utils.findRequiredView(source, R.id.dynamac_tab, "field 'dynamac_tab' and method 'onMsgMenuClick'");
    target.dynamac_tab = Utils.castView(view, R.id.dynamac_tab, "field 'dynamac_tab'", RelativeLayout.class);
    dynamacTabView = view;
    view.setOnClickListener(new MsgMenuClickListenerAlt(this, target));
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
    target.tv_dynamac = Utils.findRequiredViewAsType(source, R.id.tv_dynamac, "field 'tv_dynamac'", TextView.class);
    // The underline views are only toggled in visibility, so they are bound as plain View without
    // a cast.
    target.msg_bottom = Utils.findRequiredView(source, R.id.msg_bottom, "field 'msg_bottom'");
    target.notify_bottom = Utils.findRequiredView(source, R.id.notify_bottom, "field 'notify_bottom'");
    target.dynamac_bottom = Utils.findRequiredView(source, R.id.dynamac_bottom, "field 'dynamac_bottom'");
    target.msgViewpager = Utils.findRequiredViewAsType(source, R.id.msg_viewpager, "field 'msgViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageBoradFragment target = this.target;
    // A second unbind is rejected, which is why the fragment nulls its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_tab = null;
    target.notify_tab = null;
    target.dynamac_tab = null;
    target.tv_msg = null;
    target.tv_notify = null;
    target.tv_dynamac = null;
    target.msg_bottom = null;
    target.notify_bottom = null;
    target.dynamac_bottom = null;
    target.msgViewpager = null;

    // Removing the listeners stops the still-living views from holding the listener objects, which
    // reference the fragment.
    msgTabView.setOnClickListener(null);
    msgTabView = null;
    notifyTabView.setOnClickListener(null);
    notifyTabView = null;
    dynamacTabView.setOnClickListener(null);
    dynamacTabView = null;
  }
}
