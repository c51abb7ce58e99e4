/*
 * Connects NotifyFragment's twenty-four view fields to the inflated layout: a counter, a time and
 * a message TextView plus a RelativeLayout for each of the six notice rows. A separate click
 * listener class is installed on each row layout. Every lookup is required, so a missing id or a
 * wrong view type throws while the binding is constructed, before the fragment can use any field.
 * unbind clears all the fragment fields, then detaches the six listeners, and refuses to run a
 * second time.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  /**
   * One stored reference per clickable row layout. They are kept here because unbind clears the
   * fragment's own layout fields before it detaches the listeners.
   */
  private View followView;

  private View giftView;

  private View rewardView;

  private View sysView;

  private View likeView;

  private View commentView;

  public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
    this.target = target;

    // The row layouts are looked up with findRequiredView and then cast, so one View instance
    // becomes both the fragment's layout field and the listener host. The TextViews need only
    // findRequiredViewAsType.
    View view;
    // The follow row's counter, time and message are bound first; these are the views that
    // refreshRows and showRow fill for the followed list type.
    target.tvFollowUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_unread_count, "field 'tvFollowUnreadCount'", TextView.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    // tvFollowMsg is the field that NotifyFragment.refreshRows checks to decide whether the views
    // are bound, so it must be set here along with the rest.
    target.tvFollowMsg = Utils.findRequiredViewAsType(source, R.id.tv_follow_msg, "field 'tvFollowMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onFollowLayoutClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", RelativeLayout.class);
    followView = view;
    // Every row listener receives this binding and the fragment. Each row has its own class, so
    // one row's tap is never routed to another row's method.
    view.setOnClickListener(new NotifyFollowClickListener(this, target));
    target.tvGiftUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_unread_count, "field 'tvGiftUnreadCount'", TextView.class);
    target.tvGiftTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_time, "field 'tvGiftTime'", TextView.class);
    target.tvGiftMsg = Utils.findRequiredViewAsType(source, R.id.tv_gift_msg, "field 'tvGiftMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout, "field 'giftLayout' and method 'onGiftLayoutClicked'");
    target.giftLayout = Utils.castView(view, R.id.gift_layout, "field 'giftLayout'", RelativeLayout.class);
    giftView = view;
    // Same pattern for the gift row: its three TextViews first, then the layout together with its
    // listener.
    view.setOnClickListener(new NotifyGiftClickListener(this, target));
    target.tvRewardUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_unread_count, "field 'tvRewardUnreadCount'", TextView.class);
    target.tvRewardTime = Utils.findRequiredViewAsType(source, R.id.tv_reward_time, "field 'tvRewardTime'", TextView.class);
    target.tvRewardMsg = Utils.findRequiredViewAsType(source, R.id.tv_reward_msg, "field 'tvRewardMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reward_layout, "field 'rewardLayout' and method 'onRewardLayoutClicked'");
    target.rewardLayout = Utils.castView(view, R.id.reward_layout, "field 'rewardLayout'", RelativeLayout.class);
    rewardView = view;
    // The reward row follows the same pattern; its TextViews are filled by showRow for the reward
    // list type.
    view.setOnClickListener(new NotifyRewardClickListener(this, target));
    target.tvSystemUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_system_unread_count, "field 'tvSystemUnreadCount'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tvSystemTime'", TextView.class);
    target.tvSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_system_msg, "field 'tvSystemMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sys_layout, "field 'sysLayout' and method 'onSysLayoutClicked'");
    target.sysLayout = Utils.castView(view, R.id.sys_layout, "field 'sysLayout'", RelativeLayout.class);
    sysView = view;
    // The system row's listener is the last one installed before the like row.
    view.setOnClickListener(new NotifySysClickListener(this, target));
    // The like row binds its layout before its TextViews, unlike the other rows. Each lookup is
    // independent of the others, so this order makes no difference.
    view = Utils.findRequiredView(source, R.id.like_layout, "field 'likeLayout' and method 'onLikeLayoutClicked'");
    target.likeLayout = Utils.castView(view, R.id.like_layout, "field 'likeLayout'", RelativeLayout.class);
    likeView = view;
    view.setOnClickListener(new NotifyLikeClickListener(this, target));
    target.tvLikeUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_like_unread_count, "field 'tvLikeUnreadCount'", TextView.class);
    target.tvLikeTime = Utils.findRequiredViewAsType(source, R.id.tv_like_time, "field 'tvLikeTime'", TextView.class);
    target.tvLikeMsg = Utils.findRequiredViewAsType(source, R.id.tv_like_msg, "field 'tvLikeMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout' and method 'onCommentLayoutClicked'");
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    commentView = view;
    // The comment row finishes the binding; once the constructor returns, every field that
    // refreshRows reads is non-null.
    view.setOnClickListener(new NotifyCommentClickListener(this, target));
    target.tvCommentUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_unread_count, "field 'tvCommentUnreadCount'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentMsg = Utils.findRequiredViewAsType(source, R.id.tv_comment_msg, "field 'tvCommentMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifyFragment target = this.target;
    // Checked before any field is touched, so a repeated call throws and leaves everything as it
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, NotifyFragment.refreshRows returns early, because tvFollowMsg is
    // among them.
    target.tvFollowUnreadCount = null;
    target.tvFollowTime = null;
    target.tvFollowMsg = null;
    target.followLayout = null;
    target.tvGiftUnreadCount = null;
    target.tvGiftTime = null;
    target.tvGiftMsg = null;
    target.giftLayout = null;
    target.tvRewardUnreadCount = null;
    target.tvRewardTime = null;
    target.tvRewardMsg = null;
    target.rewardLayout = null;
    target.tvSystemUnreadCount = null;
    target.tvSystemTime = null;
    target.tvSystemMsg = null;
    target.sysLayout = null;
    target.likeLayout = null;
    target.tvLikeUnreadCount = null;
    target.tvLikeTime = null;
    target.tvLikeMsg = null;
    target.commentLayout = null;
    target.tvCommentUnreadCount = null;
    target.tvCommentTime = null;
    target.tvCommentMsg = null;

    // Detaching the listeners drops their references to this binding and the fragment; then the
    // stored layout views are released.
    followView.setOnClickListener(null);
    followView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    sysView.setOnClickListener(null);
    sysView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
