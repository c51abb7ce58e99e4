/*
 * Binds the fragment's views by id and wires its clickable views to handler methods, as the
 * counterpart of ButterKnife.bind in onViewCreated. The constructor assigns every field and
 * listener at once. unbind reverses this by nulling those fields and removing each listener, and
 * may run only once. Because the fragment's view fields are nulled here, fragment code running
 * after onDestroyView sees null views.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.video.view.VGGsyVideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target marks the binding as already released.
   */
  private UserProfileFragment target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener after the fragment's
   * own field is gone; viewShare has no matching fragment field.
   */
  private View viewLlChat;

  private View viewLlComments;

  private View viewIvUserAvtar;

  private View viewRatingbar;

  private View viewLlGift;

  private View viewIvFollow;

  private View viewShare;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw an exception naming the field when the id is missing from the
    // layout; the typed variants and castView also check the view's class.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VGGsyVideoView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'onClickTvJudgePeopleNum'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    viewLlComments = view;
    // DebouncingOnClickListener ignores quickly repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTvJudgePeopleNum();
      }
    });
    // The rating bar goes to the same handler as the comments row, so both post the same
    // ProfileEvent type.
    view = Utils.findRequiredView(source, R.id.ratingbar, "field 'ratingbar' and method 'onClickTvJudgePeopleNum'");
    target.ratingbar = Utils.castView(view, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    viewRatingbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTvJudgePeopleNum();
      }
    });
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.llInfoRight = Utils.findRequiredViewAsType(source, R.id.ll_info_right, "field 'llInfoRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_avtar, "field 'ivUserAvtar' and method 'onClickIvUserAvtar'");
    target.ivUserAvtar = Utils.castView(view, R.id.iv_user_avtar, "field 'ivUserAvtar'", RoundedImageView.class);
    viewIvUserAvtar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickIvUserAvtar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClickIvFollow'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickIvFollow();
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClickChat'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    viewLlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onClickTvGiftNum'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    viewLlGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTvGiftNum();
      }
    });
    // Share has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickShare();
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The fragment's onDestroyView releases the video
   * before calling this, while videoView is still set.
   */
  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.llInfo = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvIntro = null;
    target.llComments = null;
    target.ratingbar = null;
    target.tvCallTime = null;
    target.tvGiftNum = null;
    target.tvCardPrice = null;
    target.llInfoRight = null;
    target.ivUserAvtar = null;
    target.ivFollow = null;
    target.rlVideo = null;
    target.rvVideos = null;
    target.llChat = null;
    target.llGift = null;

    viewLlComments.setOnClickListener(null);
    viewLlComments = null;
    viewRatingbar.setOnClickListener(null);
    viewRatingbar = null;
    viewIvUserAvtar.setOnClickListener(null);
    viewIvUserAvtar = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewLlChat.setOnClickListener(null);
    viewLlChat = null;
    viewLlGift.setOnClickListener(null);
    viewLlGift = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
