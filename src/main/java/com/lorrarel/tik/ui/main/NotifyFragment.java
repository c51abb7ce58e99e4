package com.lorrarel.tik.ui.main;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.ui.base.BaseFragment;

/**
 * Notice screen with six rows: follow, gift, reward, system, like and comment. Each row has an
 * unread count, a time and a message view. Fields are package-private so the binding can set and
 * clear them.
 */
public class NotifyFragment extends BaseFragment implements VideoGameNoticeMgr.NoticeListener {

  TextView tvFollowUnreadCount;
  TextView tvFollowTime;
  TextView tvFollowMsg;
  RelativeLayout followLayout;
  TextView tvGiftUnreadCount;
  TextView tvGiftTime;
  TextView tvGiftMsg;
  RelativeLayout giftLayout;
  TextView tvRewardUnreadCount;
  TextView tvRewardTime;
  TextView tvRewardMsg;
  RelativeLayout rewardLayout;
  TextView tvSystemUnreadCount;
  TextView tvSystemTime;
  TextView tvSystemMsg;
  RelativeLayout sysLayout;
  RelativeLayout likeLayout;
  TextView tvLikeUnreadCount;
  TextView tvLikeTime;
  TextView tvLikeMsg;
  RelativeLayout commentLayout;
  TextView tvCommentUnreadCount;
  TextView tvCommentTime;
  TextView tvCommentMsg;

  @Override
  protected boolean usesEventBus() {
    throw new AbstractMethodError();
  }

  public void onFollowLayoutClicked() {
    throw null;
  }

  public void onGiftLayoutClicked() {
    throw null;
  }

  public void onRewardLayoutClicked() {
    throw null;
  }

  public void onSysLayoutClicked() {
    throw null;
  }

  public void onLikeLayoutClicked() {
    throw null;
  }

  public void onCommentLayoutClicked() {
    throw null;
  }
}
