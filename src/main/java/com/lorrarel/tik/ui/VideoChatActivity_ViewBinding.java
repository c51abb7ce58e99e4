package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.ui.video.McAutoRemindTipView;
import com.lorrarel.tik.ui.video.McGameTipView;
import com.lorrarel.tik.ui.video.McNewPermissonView;
import com.lorrarel.tik.ui.video.view.GiftNewAnimButton;
import com.lorrarel.tik.ui.widget.TouziResultView;
import com.lorrarel.tik.ui.widget.TouziViewOperate;

/**
 * Pairs each view field of VideoChatActivity with a view found under the given source view. Every
 * field assigned in the constructor is set back to null in unbind(), so a new field has to be
 * added in both places.
 */
public class VideoChatActivity_ViewBinding implements Unbinder {
  private VideoChatActivity target;

  /**
   * All lookups run once, in this order, when the binding is built. The target is kept only so
   * that unbind() can clear the same fields later.
   */
  public VideoChatActivity_ViewBinding(VideoChatActivity target, View source) {
    this.target = target;

    target.remoteVideoContainer = Utils.findRequiredViewAsType(source, 2131297188, "field 'remoteVideoContainer'", FrameLayout.class);
    target.fakeVideoContainer = Utils.findRequiredViewAsType(source, 2131296579, "field 'fakeVideoContainer'", FrameLayout.class);
    target.ivBlurBg = Utils.findRequiredViewAsType(source, 2131296730, "field 'ivBlurBg'", ImageView.class);
    // This field is bound through findRequiredView as a plain View with no target class, unlike
    // the typed fields around it. A missing view raises an exception that quotes the "field
    // 'vFullClickView'" text.
    target.vFullClickView = Utils.findRequiredView(source, 2131297832, "field 'vFullClickView'");
    target.localVideoContainer = Utils.findRequiredViewAsType(source, 2131297021, "field 'localVideoContainer'", FrameLayout.class);
    target.persTipView = Utils.findRequiredViewAsType(source, 2131297123, "field 'persTipView'", McNewPermissonView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, 2131297208, "field 'rlCard'", RelativeLayout.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, 2131297486, "field 'tvCardNum'", TextView.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, 2131297519, "field 'tvDiamondNum'", TextView.class);
    target.rlTimer = Utils.findRequiredViewAsType(source, 2131297248, "field 'rlTimer'", RelativeLayout.class);
    target.pbTime = Utils.findRequiredViewAsType(source, 2131297121, "field 'pbTime'", ProgressBar.class);
    target.rlLayoutTimeBg = Utils.findRequiredViewAsType(source, 2131297228, "field 'rlLayoutTimeBg'", RelativeLayout.class);
    target.tvTimeChat = Utils.findRequiredViewAsType(source, 2131297646, "field 'tvTimeChat'", TextView.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, 2131297217, "field 'rlFollow'", RelativeLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, 2131296757, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, 2131297532, "field 'tvFollow'", TextView.class);
    target.ivAskGift = Utils.findRequiredViewAsType(source, 2131296721, "field 'ivAskGift'", ImageView.class);
    target.tvAddTimeAutoTips = Utils.findRequiredViewAsType(source, 2131297449, "field 'tvAddTimeAutoTips'", McAutoRemindTipView.class);
    target.rvGameMsg = Utils.findRequiredViewAsType(source, 2131297273, "field 'rvGameMsg'", RecyclerView.class);
    target.rvChatMsg = Utils.findRequiredViewAsType(source, 2131297271, "field 'rvChatMsg'", RecyclerView.class);
    target.rlGaming = Utils.findRequiredViewAsType(source, 2131297219, "field 'rlGaming'", RelativeLayout.class);
    target.rlTouzihe = Utils.findRequiredViewAsType(source, 2131297251, "field 'rlTouzihe'", RelativeLayout.class);
    target.touziResultView = Utils.findRequiredViewAsType(source, 2131297428, "field 'touziResultView'", TouziResultView.class);
    target.touzihe = Utils.findRequiredViewAsType(source, 2131297431, "field 'touzihe'", ImageView.class);
    target.ivDust = Utils.findRequiredViewAsType(source, 2131296752, "field 'ivDust'", ImageView.class);
    target.touziOperateView = Utils.findRequiredViewAsType(source, 2131297427, "field 'touziOperateView'", TouziViewOperate.class);
    target.rlGameStart = Utils.findRequiredViewAsType(source, 2131297218, "field 'rlGameStart'", RelativeLayout.class);
    target.tvGameStartTitle = Utils.findRequiredViewAsType(source, 2131297534, "field 'tvGameStartTitle'", TextView.class);
    target.ivGameStartImg = Utils.findRequiredViewAsType(source, 2131296759, "field 'ivGameStartImg'", ImageView.class);
    target.ivStone = Utils.findRequiredViewAsType(source, 2131296820, "field 'ivStone'", ImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, 2131296809, "field 'ivResult'", ImageView.class);
    target.layoutGameQuestion = Utils.findRequiredViewAsType(source, 2131296903, "field 'layoutGameQuestion'", RelativeLayout.class);
    target.layoutZD = Utils.findRequiredViewAsType(source, 2131296959, "field 'layoutZD'", RelativeLayout.class);
    target.tvZD = Utils.findRequiredViewAsType(source, 2131297690, "field 'tvZD'", TextView.class);
    target.layoutQuestions = Utils.findRequiredViewAsType(source, 2131296942, "field 'layoutQuestions'", RelativeLayout.class);
    target.tvQuestionsTitle = Utils.findRequiredViewAsType(source, 2131297619, "field 'tvQuestionsTitle'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, 2131297277, "field 'rvQuestions'", RecyclerView.class);
    target.layoutQuestionFrom = Utils.findRequiredViewAsType(source, 2131296941, "field 'layoutQuestionFrom'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, 2131296714, "field 'iv'", ImageView.class);
    target.tvQuestionFrom = Utils.findRequiredViewAsType(source, 2131297618, "field 'tvQuestionFrom'", TextView.class);
    // This is the only id taken from butterknife.R instead of a numeric literal, so it follows
    // that class's value for "time".
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.layoutJudge = Utils.findRequiredViewAsType(source, 2131296912, "field 'layoutJudge'", RelativeLayout.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, 2131297553, "field 'tvJudge'", TextView.class);
    target.ivJudgeResultPic = Utils.findRequiredViewAsType(source, 2131296776, "field 'ivJudgeResultPic'", ImageView.class);
    target.layoutGameChoice = Utils.findRequiredViewAsType(source, 2131296902, "field 'layoutGameChoice'", LinearLayout.class);
    target.layoutBoast = Utils.findRequiredViewAsType(source, 2131296887, "field 'layoutBoast'", LinearLayout.class);
    target.layoutMorra = Utils.findRequiredViewAsType(source, 2131296930, "field 'layoutMorra'", LinearLayout.class);
    target.layoutDice = Utils.findRequiredViewAsType(source, 2131296898, "field 'layoutDice'", LinearLayout.class);
    target.layoutBottomChat = Utils.findRequiredViewAsType(source, 2131296888, "field 'layoutBottomChat'", LinearLayout.class);
    target.ivTextChat = Utils.findRequiredViewAsType(source, 2131296823, "field 'ivTextChat'", ImageView.class);
    target.ivPlayGameChat = Utils.findRequiredViewAsType(source, 2131296802, "field 'ivPlayGameChat'", ImageView.class);
    target.ivReportChat = Utils.findRequiredViewAsType(source, 2131296808, "field 'ivReportChat'", ImageView.class);
    target.ivSettingChat = Utils.findRequiredViewAsType(source, 2131296816, "field 'ivSettingChat'", ImageView.class);
    target.ibBlur = Utils.findRequiredViewAsType(source, 2131296662, "field 'ibBlur'", ImageView.class);
    target.ivRoomCardChat = Utils.findRequiredViewAsType(source, 2131296812, "field 'ivRoomCardChat'", GiftNewAnimButton.class);
    target.rlMatch = Utils.findRequiredViewAsType(source, 2131297230, "field 'rlMatch'", RelativeLayout.class);
    target.tvMatchTimer = Utils.findRequiredViewAsType(source, 2131297575, "field 'tvMatchTimer'", TextView.class);
    target.ivMatchExit = Utils.findRequiredViewAsType(source, 2131296788, "field 'ivMatchExit'", ImageView.class);
    target.layoutAnim = Utils.findRequiredViewAsType(source, 2131296884, "field 'layoutAnim'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, 2131296717, "field 'ivAnim'", ImageView.class);
    target.tvAnim = Utils.findRequiredViewAsType(source, 2131297455, "field 'tvAnim'", TextView.class);
    target.tvConnectTip = Utils.findRequiredViewAsType(source, 2131297497, "field 'tvConnectTip'", TextView.class);
    target.gameTipView = Utils.findRequiredViewAsType(source, 2131296621, "field 'gameTipView'", McGameTipView.class);
  }

  /**
   * A binding can be undone only once. A second call throws because the target is already cleared.
   */
  @Override
  public void unbind() {
    VideoChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() fails at the null check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views. These lines have to
    // stay in step with the assignments in the constructor.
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
