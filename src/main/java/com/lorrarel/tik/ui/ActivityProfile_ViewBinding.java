/*
 * Assigns ActivityProfile's view fields from views found by id in the source view, and attaches a
 * separate click listener object to each of six clickable views: the id text, VIP icon, gift area,
 * comment area, back button and right button. unbind nulls every field, detaches those listeners
 * and can run only once, because the target reference is cleared on the first call.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ActivityProfile_ViewBinding implements Unbinder {
  private ActivityProfile target;

  /**
   * Each clickable view gets its own field, so unbind can detach its listener after the activity's
   * fields are already null.
   */
  private View viewCommentLayout;

  private View viewTvId;

  private View viewIconVip;

  private View viewUserGiftLayout;

  private View viewBtnBack;

  private View viewBtnRight;

  public ActivityProfile_ViewBinding(final ActivityProfile target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found as a plain View, cast to the field's type,
    // stored in its own field, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error message.
    target.bgHeader = Utils.findRequiredViewAsType(source, R.id.bg_header, "field 'bgHeader'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    viewTvId = view;
    // Each clickable view gets its own listener instance, built from this binding and the target
    // activity.
    view.setOnClickListener(new ProfileClick(this, target));
    view = Utils.findRequiredView(source, R.id.icon_vip, "field 'iconVip' and method 'onViewClicked'");
    target.iconVip = Utils.castView(view, R.id.icon_vip, "field 'iconVip'", ImageView.class);
    viewIconVip = view;
    view.setOnClickListener(new ProfileVipIconClick(this, target));
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ratingbarReceiveJudge = Utils.findRequiredViewAsType(source, R.id.ratingbar_receive_judge, "field 'ratingbarReceiveJudge'", RatingBar.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_gift_layout, "field 'userGiftLayout' and method 'onViewClicked'");
    target.userGiftLayout = Utils.castView(view, R.id.user_gift_layout, "field 'userGiftLayout'", RelativeLayout.class);
    viewUserGiftLayout = view;
    view.setOnClickListener(new ProfileGiftLayoutClick(this, target));
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout' and method 'onViewClicked'");
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    viewCommentLayout = view;
    view.setOnClickListener(new ProfileCommentLayoutClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new ProfileViewClick(this, target));
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    viewBtnRight = view;
    view.setOnClickListener(new ProfileRightClick(this, target));
    // titleLine is a plain View field, so no type check or cast is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityProfile target = this.target;
    // The first call clears target, so any later call fails here instead of touching fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once binding ends.
    target.bgHeader = null;
    target.tvNickname = null;
    target.tvDesc = null;
    target.tvId = null;
    target.iconVip = null;
    target.tvPrice = null;
    target.ratingbarReceiveJudge = null;
    target.tvCommentCount = null;
    target.tvLocation = null;
    target.userGiftLayout = null;
    target.commentLayout = null;
    target.btnBack = null;
    target.titleText = null;
    target.btnRight = null;
    target.titleLine = null;
    target.giftLayout = null;
    target.btnCall = null;

    // Listeners are detached through the saved view fields, since the activity's own fields are
    // null by now; each saved field is then cleared as well.
    viewTvId.setOnClickListener(null);
    viewTvId = null;
    viewIconVip.setOnClickListener(null);
    viewIconVip = null;
    viewUserGiftLayout.setOnClickListener(null);
    viewUserGiftLayout = null;
    viewCommentLayout.setOnClickListener(null);
    viewCommentLayout = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
