/*
 * Connects a VideoChatActivity to the views of its inflated layout. The constructor looks up each
 * view by resource id inside the given source view and stores it in the matching activity field,
 * and unbind later sets those same fields back to null. Between the two calls the binding holds
 * the activity in target, which is how unbind knows which activity to clear and whether it has
 * already run. Construct first; unbind may run once, and a second call throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.ui.video.McAutoRemindTipView;
import com.lorrarel.tik.ui.video.McGameTipView;
import com.lorrarel.tik.ui.video.McNewPermissonView;
import com.lorrarel.tik.ui.video.view.GiftNewAnimButton;
import com.lorrarel.tik.ui.widget.TouziResultView;
import com.lorrarel.tik.ui.widget.TouziViewOperate;

/**
 * Holds one activity's view references for the life of its layout and releases them through the
 * ButterKnife Unbinder contract.
 */
public class VideoChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private VideoChatActivity target;

  /**
   * Every lookup is required. If an id is missing from source, or the view found is not of the
   * requested class, ButterKnife throws an IllegalStateException naming the field, so a layout
   * without one of these ids fails here at bind time and not later with a null field.
   */
  public VideoChatActivity_ViewBinding(VideoChatActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity even though the fields are
    // assigned directly on it.
    this.target = target;

    // Each id is resolved within source only, so source must be the root that holds the whole
    // layout; a view that sits outside it counts as missing.
    target.remoteVideoContainer = Utils.findRequiredViewAsType(source, R.id.remoteVideoContainer, "field 'remoteVideoContainer'", FrameLayout.class);
    target.fakeVideoContainer = Utils.findRequiredViewAsType(source, R.id.fakeVideoContainer, "field 'fakeVideoContainer'", FrameLayout.class);
    target.ivBlurBg = Utils.findRequiredViewAsType(source, R.id.ivBlurBg, "field 'ivBlurBg'", ImageView.class);
    // Bound as a plain View with no type check, so any widget class may carry this id in the
    // layout.
    target.vFullClickView = Utils.findRequiredView(source, R.id.vFullClickView, "field 'vFullClickView'");
    target.localVideoContainer = Utils.findRequiredViewAsType(source, R.id.localVideoContainer, "field 'localVideoContainer'", FrameLayout.class);
    // The declared class must match the widget in the layout; swapping the XML element for another
    // type makes this lookup throw a cast error instead of returning the view.
    target.persTipView = Utils.findRequiredViewAsType(source, R.id.persTipView, "field 'persTipView'", McNewPermissonView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlCard, "field 'rlCard'", RelativeLayout.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tvDiamondNum, "field 'tvDiamondNum'", TextView.class);
    target.rlTimer = Utils.findRequiredViewAsType(source, R.id.rlTimer, "field 'rlTimer'", RelativeLayout.class);
    target.pbTime = Utils.findRequiredViewAsType(source, R.id.pbTime, "field 'pbTime'", ProgressBar.class);
    target.rlLayoutTimeBg = Utils.findRequiredViewAsType(source, R.id.rlLayoutTimeBg, "field 'rlLayoutTimeBg'", RelativeLayout.class);
    target.tvTimeChat = Utils.findRequiredViewAsType(source, R.id.tvTimeChat, "field 'tvTimeChat'", TextView.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rlFollow, "field 'rlFollow'", RelativeLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.ivAskGift = Utils.findRequiredViewAsType(source, R.id.ivAskGift, "field 'ivAskGift'", ImageView.class);
    target.tvAddTimeAutoTips = Utils.findRequiredViewAsType(source, R.id.tvAddTimeAutoTips, "field 'tvAddTimeAutoTips'", McAutoRemindTipView.class);
    // Only the reference is bound; adapters and layout managers for these lists are not set here.
    target.rvGameMsg = Utils.findRequiredViewAsType(source, R.id.rvGameMsg, "field 'rvGameMsg'", RecyclerView.class);
    target.rvChatMsg = Utils.findRequiredViewAsType(source, R.id.rvChatMsg, "field 'rvChatMsg'", RecyclerView.class);
    target.rlGaming = Utils.findRequiredViewAsType(source, R.id.rlGaming, "field 'rlGaming'", RelativeLayout.class);
    target.rlTouzihe = Utils.findRequiredViewAsType(source, R.id.rlTouzihe, "field 'rlTouzihe'", RelativeLayout.class);
    target.touziResultView = Utils.findRequiredViewAsType(source, R.id.touziResultView, "field 'touziResultView'", TouziResultView.class);
    target.touzihe = Utils.findRequiredViewAsType(source, R.id.touzihe, "field 'touzihe'", ImageView.class);
    target.ivDust = Utils.findRequiredViewAsType(source, R.id.ivDust, "field 'ivDust'", ImageView.class);
    target.touziOperateView = Utils.findRequiredViewAsType(source, R.id.touziOperateView, "field 'touziOperateView'", TouziViewOperate.class);
    target.rlGameStart = Utils.findRequiredViewAsType(source, R.id.rlGameStart, "field 'rlGameStart'", RelativeLayout.class);
    target.tvGameStartTitle = Utils.findRequiredViewAsType(source, R.id.tvGameStartTitle, "field 'tvGameStartTitle'", TextView.class);
    target.ivGameStartImg = Utils.findRequiredViewAsType(source, R.id.ivGameStartImg, "field 'ivGameStartImg'", ImageView.class);
    target.ivStone = Utils.findRequiredViewAsType(source, R.id.ivStone, "field 'ivStone'", ImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
    target.layoutGameQuestion = Utils.findRequiredViewAsType(source, R.id.layoutGameQuestion, "field 'layoutGameQuestion'", RelativeLayout.class);
    target.layoutZD = Utils.findRequiredViewAsType(source, R.id.layoutZD, "field 'layoutZD'", RelativeLayout.class);
    target.tvZD = Utils.findRequiredViewAsType(source, R.id.tvZD, "field 'tvZD'", TextView.class);
    target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.layoutQuestions, "field 'layoutQuestions'", RelativeLayout.class);
    target.tvQuestionsTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionsTitle, "field 'tvQuestionsTitle'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.layoutQuestionFrom = Utils.findRequiredViewAsType(source, R.id.layoutQuestionFrom, "field 'layoutQuestionFrom'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvQuestionFrom = Utils.findRequiredViewAsType(source, R.id.tvQuestionFrom, "field 'tvQuestionFrom'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.layoutJudge = Utils.findRequiredViewAsType(source, R.id.layoutJudge, "field 'layoutJudge'", RelativeLayout.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tvJudge, "field 'tvJudge'", TextView.class);
    target.ivJudgeResultPic = Utils.findRequiredViewAsType(source, R.id.ivJudgeResultPic, "field 'ivJudgeResultPic'", ImageView.class);
    target.layoutGameChoice = Utils.findRequiredViewAsType(source, R.id.layoutGameChoice, "field 'layoutGameChoice'", LinearLayout.class);
    target.layoutBoast = Utils.findRequiredViewAsType(source, R.id.layoutBoast, "field 'layoutBoast'", LinearLayout.class);
    target.layoutMorra = Utils.findRequiredViewAsType(source, R.id.layoutMorra, "field 'layoutMorra'", LinearLayout.class);
    target.layoutDice = Utils.findRequiredViewAsType(source, R.id.layoutDice, "field 'layoutDice'", LinearLayout.class);
    target.layoutBottomChat = Utils.findRequiredViewAsType(source, R.id.layoutBottomChat, "field 'layoutBottomChat'", LinearLayout.class);
    target.ivTextChat = Utils.findRequiredViewAsType(source, R.id.ivTextChat, "field 'ivTextChat'", ImageView.class);
    target.ivPlayGameChat = Utils.findRequiredViewAsType(source, R.id.ivPlayGameChat, "field 'ivPlayGameChat'", ImageView.class);
    target.ivReportChat = Utils.findRequiredViewAsType(source, R.id.ivReportChat, "field 'ivReportChat'", ImageView.class);
    target.ivSettingChat = Utils.findRequiredViewAsType(source, R.id.ivSettingChat, "field 'ivSettingChat'", ImageView.class);
    target.ibBlur = Utils.findRequiredViewAsType(source, R.id.ibBlur, "field 'ibBlur'", ImageView.class);
    // Looked up with a project widget class, so the layout element must be that class or a
    // subclass of it.
    target.ivRoomCardChat = Utils.findRequiredViewAsType(source, R.id.ivRoomCardChat, "field 'ivRoomCardChat'", GiftNewAnimButton.class);
    target.rlMatch = Utils.findRequiredViewAsType(source, R.id.rlMatch, "field 'rlMatch'", RelativeLayout.class);
    target.tvMatchTimer = Utils.findRequiredViewAsType(source, R.id.tvMatchTimer, "field 'tvMatchTimer'", TextView.class);
    target.ivMatchExit = Utils.findRequiredViewAsType(source, R.id.ivMatchExit, "field 'ivMatchExit'", ImageView.class);
    target.layoutAnim = Utils.findRequiredViewAsType(source, R.id.layoutAnim, "field 'layoutAnim'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.ivAnim, "field 'ivAnim'", ImageView.class);
    target.tvAnim = Utils.findRequiredViewAsType(source, R.id.tvAnim, "field 'tvAnim'", TextView.class);
    target.tvConnectTip = Utils.findRequiredViewAsType(source, R.id.tvConnectTip, "field 'tvConnectTip'", TextView.class);
    // Any field added to the activity and bound here also needs a matching null assignment in
    // unbind, or that view stays referenced after unbinding.
    target.gameTipView = Utils.findRequiredViewAsType(source, R.id.gameTipView, "field 'gameTipView'", McGameTipView.class);
  }

  /**
   * Releases the view references so the activity no longer points at its old views once the layout
   * is gone.
   */
  @Override
  public void unbind() {
    // Copied into a local first, because the field itself is cleared before the view fields are
    // nulled.
    VideoChatActivity target = this.target;
    // Guards against a second call: after the first unbind target is null, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding no longer holds the activity even while the
    // rest of this method runs.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order; the activity must
    // handle these views being null after this point.
    target.remoteVideoContainer = null;
    target.fakeVideoContainer = null;
    target.ivBlurBg = null;
    target.vFullClickView = null;
    target.localVideoContainer = null;
    target.persTipView = null;
    target.rlCard = null;
    target.tvCardNum = null;
    target.tvDiamondNum = null;
    target.rlTimer = null;
    target.pbTime = null;
    target.rlLayoutTimeBg = null;
    target.tvTimeChat = null;
    target.rlFollow = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.ivAskGift = null;
    target.tvAddTimeAutoTips = null;
    target.rvGameMsg = null;
    target.rvChatMsg = null;
    target.rlGaming = null;
    target.rlTouzihe = null;
    target.touziResultView = null;
    target.touzihe = null;
    target.ivDust = null;
    target.touziOperateView = null;
    target.rlGameStart = null;
    target.tvGameStartTitle = null;
    target.ivGameStartImg = null;
    target.ivStone = null;
    target.ivResult = null;
    target.layoutGameQuestion = null;
    target.layoutZD = null;
    target.tvZD = null;
    target.layoutQuestions = null;
    target.tvQuestionsTitle = null;
    target.rvQuestions = null;
    target.layoutQuestionFrom = null;
    target.iv = null;
    target.tvQuestionFrom = null;
    target.time = null;
    target.layoutJudge = null;
    target.tvJudge = null;
    target.ivJudgeResultPic = null;
    target.layoutGameChoice = null;
    target.layoutBoast = null;
    target.layoutMorra = null;
    target.layoutDice = null;
    target.layoutBottomChat = null;
    target.ivTextChat = null;
    target.ivPlayGameChat = null;
    target.ivReportChat = null;
    target.ivSettingChat = null;
    target.ibBlur = null;
    target.ivRoomCardChat = null;
    target.rlMatch = null;
    target.tvMatchTimer = null;
    target.ivMatchExit = null;
    target.layoutAnim = null;
    target.ivAnim = null;
    target.tvAnim = null;
    target.tvConnectTip = null;
    target.gameTipView = null;
  }
}
