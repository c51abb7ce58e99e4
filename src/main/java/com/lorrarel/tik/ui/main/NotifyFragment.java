/*
 * Shows six notice rows (followed, gift, reward, system, like and comment), each summarising the
 * locally stored notices of one ChatSocketManager list type. Rows are rebuilt from
 * VideoGameNoticeMgr's local history when the view is created, when the fragment becomes visible,
 * and when an update TextEvent arrives on the main thread. NotifyFragment_ViewBinding assigns the
 * views and puts a listener on each row layout. The on…Clicked methods open the message list for
 * their type.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.TextEvent;
import com.lorrarel.tik.util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_notify, container, false);
    ButterKnife.bind(this, view);
    refreshRows();
    return view;
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    refreshRows();
  }

  /**
   * New notices arrived (VideoGameNoticeMgr posts this, as VideoMessageActivity reads it).
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNoticeEvent(TextEvent event) {
    // Any other TextEvent text is ignored. Calling equals on the literal also copes with a null
    // text field.
    if (event != null && "EVENT_TYPE_UPDATE_NOTICE_MESSAGE".equals(event.text)) {
      refreshRows();
    }
  }

  /**
   * Each row shows the latest stored notice of its kind: who caused it and its text, its date
   * and how many of that kind are unread. Does nothing before the views are bound.
   */
  private void refreshRows() {
    // tvFollowMsg stands in for every row view, because the binding assigns all of them together
    // and unbind nulls all of them together.
    if (tvFollowMsg == null) {
      return;
    }
    showRow(ChatSocketManager.LISTTYPE_NOTICE_FOLLOWED, tvFollowUnreadCount, tvFollowTime, tvFollowMsg);
    showRow(ChatSocketManager.LISTTYPE_NOTICE_GIFT, tvGiftUnreadCount, tvGiftTime, tvGiftMsg);
    showRow(ChatSocketManager.LISTTYPE_NOTICE_REWARD, tvRewardUnreadCount, tvRewardTime, tvRewardMsg);
    showRow(ChatSocketManager.LISTTYPE_NOTICE_SYSTEM, tvSystemUnreadCount, tvSystemTime, tvSystemMsg);
    showRow(ChatSocketManager.LISTTYPE_NOTICE_LIKE, tvLikeUnreadCount, tvLikeTime, tvLikeMsg);
    showRow(ChatSocketManager.LISTTYPE_NOTICE_COMMENT, tvCommentUnreadCount, tvCommentTime, tvCommentMsg);
  }

  private void showRow(int listType, TextView tvUnreadCount, TextView tvTime, TextView tvMsg) {
    List<UMessage> notices = VideoGameNoticeMgr.getInstance().getLocalHistoryMessages(listType);
    // A type with no notices gets its row cleared, so text from an earlier refresh does not stay
    // on screen.
    if (notices == null || notices.isEmpty()) {
      tvUnreadCount.setVisibility(View.GONE);
      tvTime.setText("");
      tvMsg.setText("");
      return;
    }
    // A single pass counts the unread notices and picks the newest. Because of >=, a later entry
    // wins ties: times 100, 200, 200 select the third notice.
    int unread = 0;
    UMessage latest = null;
    for (UMessage m : notices) {
      if (!m.isReaded()) {
        unread++;
      }
      if (latest == null || time(m) >= time(latest)) {
        latest = m;
      }
    }
    // The row text is "sender: content" when both exist, otherwise whichever one exists, otherwise
    // empty. For example, nickname N with null content shows just N.
    String who = latest.getSender() != null ? latest.getSender().nickname : null;
    String text = latest.getContent();
    tvMsg.setText(who == null ? (text == null ? "" : text) : (text == null ? who : who + ": " + text));
    // The date comes from the chosen notice's raw time string; TimeUtils formats it with the
    // yy/MM/dd pattern.
    tvTime.setText(TimeUtils.formatMillisString(latest.getMsgTime(), "yy/MM/dd"));
    tvUnreadCount.setText(String.valueOf(unread));
    // With zero unread the counter is hidden, even though its text has just been set to 0.
    tvUnreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Used only for ordering. A null or non-numeric time counts as 0, so such a notice replaces the
   * current pick only when that pick also reads as 0 or less.
   */
  private static long time(UMessage m) {
    try {
      return Long.parseLong(m.getMsgTime());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * Each row opens the message list for its own list type, passing the constant as a decimal
   * string.
   */
  public void onFollowLayoutClicked() {
    PageRouter.openVideoMessages(String.valueOf(ChatSocketManager.LISTTYPE_NOTICE_FOLLOWED));
  }

  public void onGiftLayoutClicked() {
    PageRouter.openVideoMessages(String.valueOf(ChatSocketManager.LISTTYPE_NOTICE_GIFT));
  }

  public void onRewardLayoutClicked() {
    PageRouter.openVideoMessages(String.valueOf(ChatSocketManager.LISTTYPE_NOTICE_REWARD));
  }

  public void onSysLayoutClicked() {
    PageRouter.openVideoMessages(String.valueOf(ChatSocketManager.LISTTYPE_NOTICE_SYSTEM));
  }

  public void onLikeLayoutClicked() {
    PageRouter.openVideoMessages(String.valueOf(ChatSocketManager.LISTTYPE_NOTICE_LIKE));
  }

  public void onCommentLayoutClicked() {
    PageRouter.openVideoMessages(String.valueOf(ChatSocketManager.LISTTYPE_NOTICE_COMMENT));
  }
}
