/*
 * Connects MessageTabFragment's fields to views found in the inflated layout, and wires the more
 * button and the three tabs to the fragment's click methods. Every lookup is required, so a view
 * that is missing or of the wrong type fails while the binding is constructed rather than later.
 * unbind reverses the work: it clears every fragment field, then removes the four click listeners
 * it installed. It may run only once per binding.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class MessageTabFragment_ViewBinding implements Unbinder {
  private MessageTabFragment target;

  /**
   * The four clickable views are kept here as well as in the fragment, so that unbind can still
   * reach them after the fragment's fields have been nulled.
   */
  private View ibMoreView;

  private View msgTabView;

  private View notifyTabView;

  private View dynamacTabView;

  public MessageTabFragment_ViewBinding(final MessageTabFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once with findRequiredView and then cast, so the same View
    // instance serves both as the typed field and as the listener host.
    view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'onMoreClick'");
    target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    ibMoreView = view;
    // Every listener receives this binding and the target fragment.
    view.setOnClickListener(new MoreClickListener(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_tab, "field 'msg_tab' and method 'onMsgTabClick'");
    target.msg_tab = Utils.castView(view, R.id.msg_tab, "field 'msg_tab'", RelativeLayout.class);
    msgTabView = view;
    view.setOnClickListener(new MsgTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.notify_tab, "field 'notify_tab' and method 'onNotifyTabClick'");
    target.notify_tab = Utils.castView(view, R.id.notify_tab, "field 'notify_tab'", RelativeLayout.class);
    notifyTabView = view;
    // NotifyTabClickListener forwards debounced taps on this tab to onNotifyTabClick.
    view.setOnClickListener(new NotifyTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dynamac_tab, "field 'dynamac_tab' and method 'onDynamacTabClick'");
    target.dynamac_tab = Utils.castView(view, R.id.dynamac_tab, "field 'dynamac_tab'", RelativeLayout.class);
    dynamacTabView = view;
    // DynamacTabClickListener forwards debounced taps on this tab to onDynamacTabClick.
    view.setOnClickListener(new DynamacTabClickListener(this, target));
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
    target.tv_dynamac = Utils.findRequiredViewAsType(source, R.id.tv_dynamac, "field 'tv_dynamac'", TextView.class);
    // The three bottom indicators are bound as plain Views, so they need no cast.
    target.msg_bottom = Utils.findRequiredView(source, R.id.msg_bottom, "field 'msg_bottom'");
    target.notify_bottom = Utils.findRequiredView(source, R.id.notify_bottom, "field 'notify_bottom'");
    target.dynamac_bottom = Utils.findRequiredView(source, R.id.dynamac_bottom, "field 'dynamac_bottom'");
    target.msgViewpager = Utils.findRequiredViewAsType(source, R.id.msg_viewpager, "field 'msgViewpager'", ViewPager.class);
    target.tv_msg_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_unread_count, "field 'tv_msg_unread_count'", TextView.class);
    target.tv_notify_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_notify_unread_count, "field 'tv_notify_unread_count'", TextView.class);
    target.tv_dynamac_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_dynamac_unread_count, "field 'tv_dynamac_unread_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageTabFragment target = this.target;
    // Runs before any field is touched, so a repeated unbind changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibMore = null;
    target.title = null;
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
    target.tv_msg_unread_count = null;
    target.tv_notify_unread_count = null;
    target.tv_dynamac_unread_count = null;

    // Setting the listeners to null lets the views drop their references to this binding and the
    // fragment; after that the stored views are released too.
    ibMoreView.setOnClickListener(null);
    ibMoreView = null;
    msgTabView.setOnClickListener(null);
    msgTabView = null;
    notifyTabView.setOnClickListener(null);
    notifyTabView = null;
    dynamacTabView.setOnClickListener(null);
    dynamacTabView = null;
  }
}
