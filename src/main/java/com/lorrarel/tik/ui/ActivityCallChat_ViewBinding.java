/*
 * Finds the views of one screen's layout under a root view, stores them in fields of an
 * ActivityCallChat, and attaches click listeners to the clickable ones, using ButterKnife's Utils
 * lookups and its Unbinder contract. The constructor walks the source hierarchy once, top to
 * bottom. Each view goes into a target field, and each clickable view is also saved in this
 * binding and given a listener built from the binding and the target. unbind() reverses this: it
 * drops the target reference, nulls every target field the constructor set, then detaches each
 * listener through the binding's own saved references. A binding can be unbound once; a second
 * unbind() throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.skyfishjy.library.RippleBackground;
import com.lorrarel.tik.ui.video.McAutoRemindTipView;
import com.lorrarel.tik.ui.video.McCalledView;
import com.lorrarel.tik.ui.video.McGameTipView;
import com.lorrarel.tik.ui.video.McNewPermissonView;
import com.lorrarel.tik.ui.video.McPermissionTipView;
import com.lorrarel.tik.ui.video.McPermissionsView;
import com.lorrarel.tik.ui.video.McRemindTipView;
import com.lorrarel.tik.ui.video.view.GiftNewAnimButton;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.GiftAnimLayout;
import com.lorrarel.tik.ui.widget.RingView;
import com.lorrarel.tik.ui.widget.ScrollBottomScrollView;
import com.lorrarel.tik.ui.widget.TouziResultView;
import com.lorrarel.tik.ui.widget.TouziViewOperate;
import com.lorrarel.tik.ui.widget.viewpager.CCViewPager;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target activity while the binding is live, plus one View reference for each view that
 * got a click listener, 42 in all. These references let unbind detach listeners after the target's
 * fields are already null. Callers release everything through the single Unbinder method.
 */
public class ActivityCallChat_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; unbind reads a null value here as the sign that
   * the bindings were already cleared.
   */
  private ActivityCallChat target;

  /**
   * Each view* field below holds the same View object that received a click listener in the
   * constructor. They are kept apart from the target's fields because unbind nulls the target's
   * fields first and still needs these references to call setOnClickListener(null).
   */
  private View viewLocalVideoViewContainer;

  /**
   * Holds a plain View, as does the target's vGameChat field, because v_game_chat is never cast.
   */
  private View viewVGameChat;

  private View viewLayoutCardView;

  /**
   * Kept even though the target also holds this view as ibTimeAdd, because the target copy is
   * cleared before listeners are removed.
   */
  private View viewIbTimeAdd;

  private View viewIvRightChat;

  private View viewIvTouziOpen;

  private View viewBtnZhenxinhua;

  private View viewBtnDamaoxian;

  /**
   * This field and viewIvJudgeBad below pair with two separate listener instances, so each must be
   * cleared on its own in unbind.
   */
  private View viewIvJudgeGood;

  private View viewIvJudgeBad;

  private View viewLayoutBoast;

  private View viewLayoutMorra;

  private View viewLayoutDice;

  private View viewIvPlayGameChat;

  private View viewIvTextChat;

  private View viewIvRoomCardChat;

  private View viewBtnAskGift;

  private View viewBtnBuySubscribeVip;

  private View viewIbBeatutiy;

  /**
   * Unrelated to viewIvSwitchCamera further down; the two fields refer to different views and are
   * cleared separately.
   */
  private View viewIbSwitchCameraChat;

  private View viewIbBlur;

  private View viewIbCloseChat;

  private View viewIvReportChat;

  private View viewIvSettingChat;

  private View viewIvGameStartImg;

  private View viewCardContent;

  private View viewGiftLayout;

  private View viewBtnSend;

  private View viewRlFollow;

  private View viewIvMatchExit;

  private View viewIvMatchQuit;

  private View viewIvSwitchCamera;

  /**
   * Like viewVGameChat, this holds an uncast View, because layout_filter is bound without
   * castView.
   */
  private View viewLayoutFilter;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewIvBottomRight;

  private View viewIvNextXz;

  private View viewIvCalling;

  private View viewTvBottomSwitch;

  private View viewRlChat;

  private View viewIbCloseReceiveJudge;

  /**
   * Last of the saved clickable views; unbind clears these in declaration order, ending with this
   * one.
   */
  private View viewRlJudgeFollow;

  /**
   * Takes the activity whose fields are filled and the root view to search. Every lookup is
   * required, so each id must exist under source; otherwise ButterKnife's Utils throws
   * IllegalStateException with the quoted description in its message. If a lookup throws partway,
   * fields and listeners set before it stay in place, and the caller gets no binding through which
   * to unbind them.
   */
  public ActivityCallChat_ViewBinding(ActivityCallChat target, View source) {
    // Stored before any lookup so that unbind, if it runs later, has the target to clear.
    this.target = target;

    // Scratch variable for clickable entries: it carries the raw View from the required lookup
    // through the cast to the listener install, then is overwritten by the next clickable entry.
    View view;
    // findRequiredViewAsType combines a required lookup with a checked cast. Here iv_bg must be an
    // ImageView or a subclass, or the cast step throws with field 'ivBg' in the message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // These six containers use findRequiredView without a cast, so the target fields get plain
    // Views, and the layout may use any View type for these ids as long as each one exists.
    target.layoutVideoGameChat = Utils.findRequiredView(source, R.id.layout_video_game_chat, "field 'layoutVideoGameChat'");
    target.layoutVideoGameSelect = Utils.findRequiredView(source, R.id.layout_video_game_select, "field 'layoutVideoGameSelect'");
    target.layoutCalling = Utils.findRequiredView(source, R.id.layout_calling, "field 'layoutCalling'");
    target.layoutReceiveJudgeMaster = Utils.findRequiredView(source, R.id.layout_receive_judge_master, "field 'layoutReceiveJudgeMaster'");
    target.layoutJudgeMaster = Utils.findRequiredView(source, R.id.layout_judge_master, "field 'layoutJudgeMaster'");
    target.layoutUserComment = Utils.findRequiredView(source, R.id.layout_user_comment, "field 'layoutUserComment'");
    // Cast to the custom McCalledView type, so the layout must declare that class (or a subclass)
    // at called_view.
    target.calledView = Utils.findRequiredViewAsType(source, R.id.called_view, "field 'calledView'", McCalledView.class);
    target.tvHostLevel = Utils.findRequiredViewAsType(source, R.id.tv_host_level, "field 'tvHostLevel'", TextView.class);
    // Both video containers are required and cast to FrameLayout. fakeVideoView must be present as
    // a FrameLayout even though nothing else in this class touches it.
    target.remoteVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'remoteVideoViewContainer'", FrameLayout.class);
    target.fakeVideoView = Utils.findRequiredViewAsType(source, R.id.fakeVideoView, "field 'fakeVideoView'", FrameLayout.class);
    // Clickable entries follow a three-step pattern. First comes a required lookup whose
    // description names both the field and a handler method. Then castView checks that same View
    // against the field's type. Last comes setOnClickListener with a listener built from this
    // binding and the target. The description text only appears in error messages; what a click
    // does depends on the listener class.
    view = Utils.findRequiredView(source, R.id.local_video_view_container, "field 'localVideoViewContainer' and method 'onClickLocalVideoViewContainer'");
    // castView repeats the id and gives a description naming only the field, so a type mismatch
    // reports the field name. It casts the View just found and does not search again.
    target.localVideoViewContainer = Utils.castView(view, R.id.local_video_view_container, "field 'localVideoViewContainer'", FrameLayout.class);
    // Saved before the listener goes on, so unbind can reach this exact View after
    // target.localVideoViewContainer has been nulled.
    viewLocalVideoViewContainer = view;
    // The listener is constructed with this binding and the target. unbind later replaces it with
    // null on the same View.
    view.setOnClickListener(new CallChatLocalViewClick(this, target));
    target.voiceHeadBg = Utils.findRequiredViewAsType(source, R.id.voice_head_bg, "field 'voiceHeadBg'", ImageView.class);
    target.ivBlurBg = Utils.findRequiredViewAsType(source, R.id.iv_blur_bg, "field 'ivBlurBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_game_chat, "field 'vGameChat' and method 'onClickVGameChat'");
    // No castView here, so any View subclass at v_game_chat satisfies the binding.
    target.vGameChat = view;
    viewVGameChat = view;
    view.setOnClickListener(new CallChatVGameClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_card_view, "field 'layoutCardView' and method 'ibCardViewOnClick'");
    // Cast to RelativeLayout, so changing layout_card_view to another container type in the layout
    // makes this cast throw at bind time.
    target.layoutCardView = Utils.castView(view, R.id.layout_card_view, "field 'layoutCardView'", RelativeLayout.class);
    viewLayoutCardView = view;
    view.setOnClickListener(new CallChatCardViewClickListener(this, target));
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    // tvCardNumChat is a RollingTextView from a third-party library, not a TextView subclass known
    // to this code, so the layout must use that exact class or a subclass.
    target.tvCardNumChat = Utils.findRequiredViewAsType(source, R.id.tv_card_num_chat, "field 'tvCardNumChat'", RollingTextView.class);
    // ib_card_add is bound as an ImageButton but gets no listener here, unlike ib_time_add below,
    // so unbind has nothing to detach for it.
    target.ibCardAdd = Utils.findRequiredViewAsType(source, R.id.ib_card_add, "field 'ibCardAdd'", ImageButton.class);
    target.layoutDiamondAnimView = Utils.findRequiredViewAsType(source, R.id.layout_diamond_anim_view, "field 'layoutDiamondAnimView'", RelativeLayout.class);
    target.tvDiamondAdd = Utils.findRequiredViewAsType(source, R.id.tv_diamond_add, "field 'tvDiamondAdd'", TextView.class);
    target.rlLayoutTime = Utils.findRequiredViewAsType(source, R.id.rl_layout_time, "field 'rlLayoutTime'", RelativeLayout.class);
    // timeView2 is a ProgressBar; the binding only stores it and sets no progress or maximum.
    target.timeView2 = Utils.findRequiredViewAsType(source, R.id.timeView2, "field 'timeView2'", ProgressBar.class);
    target.rlLayoutTimeBg = Utils.findRequiredViewAsType(source, R.id.rl_layout_time_bg, "field 'rlLayoutTimeBg'", RelativeLayout.class);
    target.ibTime = Utils.findRequiredViewAsType(source, R.id.ib_time, "field 'ibTime'", ImageButton.class);
    target.tvTimeChat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tvTimeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_time_add, "field 'ibTimeAdd' and method 'onClickIbTimeAdd'");
    target.ibTimeAdd = Utils.castView(view, R.id.ib_time_add, "field 'ibTimeAdd'", ImageButton.class);
    viewIbTimeAdd = view;
    view.setOnClickListener(new CallChatAddClickListener(this, target));
    // Two custom tip views from the video package are bound by type. Each id must hold its own
    // class, because McRemindTipView and McAutoRemindTipView are checked separately.
    target.tvAddTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_add_time_tips, "field 'tvAddTimeTips'", McRemindTipView.class);
    target.tvAddTimeAutoTips = Utils.findRequiredViewAsType(source, R.id.tv_add_time_auto_tips, "field 'tvAddTimeAutoTips'", McAutoRemindTipView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_chat, "field 'ivRightChat' and method 'onClickIvRightChat'");
    target.ivRightChat = Utils.castView(view, R.id.iv_right_chat, "field 'ivRightChat'", ImageButton.class);
    viewIvRightChat = view;
    view.setOnClickListener(new CallChatRightClickListener(this, target));
    // Only RecyclerView references are bound; this class sets no adapter or layout manager on
    // rvChat, recyclerViewTextMsg or rvQuestions.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.recyclerViewTextMsg = Utils.findRequiredViewAsType(source, R.id.recycler_view_text_msg, "field 'recyclerViewTextMsg'", RecyclerView.class);
    target.layoutGaming = Utils.findRequiredViewAsType(source, R.id.layout_gaming, "field 'layoutGaming'", RelativeLayout.class);
    target.layoutTouzihe = Utils.findRequiredViewAsType(source, R.id.layout_touzihe, "field 'layoutTouzihe'", RelativeLayout.class);
    target.touziResultView = Utils.findRequiredViewAsType(source, R.id.touzi_result_view, "field 'touziResultView'", TouziResultView.class);
    target.touzihe = Utils.findRequiredViewAsType(source, R.id.touzihe, "field 'touzihe'", ImageView.class);
    target.ivDust = Utils.findRequiredViewAsType(source, R.id.iv_dust, "field 'ivDust'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_touzi_open, "field 'ivTouziOpen' and method 'onClickIvTouziOpen'");
    // iv_touzi_open is cast to Button despite its iv prefix, so the layout must declare a Button
    // there; an ImageView would make castView throw.
    target.ivTouziOpen = Utils.castView(view, R.id.iv_touzi_open, "field 'ivTouziOpen'", Button.class);
    viewIvTouziOpen = view;
    view.setOnClickListener(new CallChatTouziClickListener(this, target));
    target.ivLookAgain = Utils.findRequiredViewAsType(source, R.id.iv_look_again, "field 'ivLookAgain'", ImageView.class);
    target.touziOperateView = Utils.findRequiredViewAsType(source, R.id.touzi_operate_view, "field 'touziOperateView'", TouziViewOperate.class);
    target.ivStone = Utils.findRequiredViewAsType(source, R.id.iv_stone, "field 'ivStone'", ImageView.class);
    target.layoutGameResult = Utils.findRequiredViewAsType(source, R.id.layout_game_result, "field 'layoutGameResult'", RelativeLayout.class);
    target.layoutBragResult = Utils.findRequiredViewAsType(source, R.id.layout_brag_result, "field 'layoutBragResult'", LinearLayout.class);
    // The result block is bound twice, with suffixes 0 and 1: a TouziResultView, an ImageView, a
    // header ImageView and a CCCircleImageView for each. All eight ids are looked up separately,
    // so removing one from the layout fails only its own lookup.
    target.touziResultView0 = Utils.findRequiredViewAsType(source, R.id.touzi_result_view0, "field 'touziResultView0'", TouziResultView.class);
    target.touzihe0 = Utils.findRequiredViewAsType(source, R.id.touzihe0, "field 'touzihe0'", ImageView.class);
    target.bottomHeader0 = Utils.findRequiredViewAsType(source, R.id.bottom_header0, "field 'bottomHeader0'", ImageView.class);
    target.civHeader0 = Utils.findRequiredViewAsType(source, R.id.civ_header0, "field 'civHeader0'", CCCircleImageView.class);
    target.touziResultView1 = Utils.findRequiredViewAsType(source, R.id.touzi_result_view1, "field 'touziResultView1'", TouziResultView.class);
    target.touzihe1 = Utils.findRequiredViewAsType(source, R.id.touzihe1, "field 'touzihe1'", ImageView.class);
    target.bottomHeader1 = Utils.findRequiredViewAsType(source, R.id.bottom_header1, "field 'bottomHeader1'", ImageView.class);
    target.civHeader1 = Utils.findRequiredViewAsType(source, R.id.civ_header1, "field 'civHeader1'", CCCircleImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.layoutGameQuestion = Utils.findRequiredViewAsType(source, R.id.layout_game_question, "field 'layoutGameQuestion'", RelativeLayout.class);
    target.layoutZD = Utils.findRequiredViewAsType(source, R.id.layout_z_d, "field 'layoutZD'", RelativeLayout.class);
    target.tvZD = Utils.findRequiredViewAsType(source, R.id.tv_z_d, "field 'tvZD'", TextView.class);
    // Two neighbouring Buttons, btnZhenxinhua and btnDamaoxian, get different listener classes,
    // CallChatClickListener and CallChatDamaoxianClick, so each has its own click path.
    view = Utils.findRequiredView(source, R.id.btn_zhenxinhua, "field 'btnZhenxinhua' and method 'onClickBtnZhenxinhua'");
    target.btnZhenxinhua = Utils.castView(view, R.id.btn_zhenxinhua, "field 'btnZhenxinhua'", Button.class);
    viewBtnZhenxinhua = view;
    view.setOnClickListener(new CallChatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_damaoxian, "field 'btnDamaoxian' and method 'onClickBtnDamaoxian'");
    target.btnDamaoxian = Utils.castView(view, R.id.btn_damaoxian, "field 'btnDamaoxian'", Button.class);
    viewBtnDamaoxian = view;
    view.setOnClickListener(new CallChatDamaoxianClick(this, target));
    target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.layout_questions, "field 'layoutQuestions'", RelativeLayout.class);
    target.tvQuestionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_questions_title, "field 'tvQuestionsTitle'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
    target.layoutQuestionFrom = Utils.findRequiredViewAsType(source, R.id.layout_question_from, "field 'layoutQuestionFrom'", RelativeLayout.class);
    // Bound by the short id iv. findViewById returns the first match in traversal order, so this
    // id must not repeat under source, or the wrong view may be bound.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvQuestionFrom = Utils.findRequiredViewAsType(source, R.id.tv_question_from, "field 'tvQuestionFrom'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // layoutJudge and tvJudge are stored without listeners; only the two buttons that follow are
    // clickable through this binding.
    target.layoutJudge = Utils.findRequiredViewAsType(source, R.id.layout_judge, "field 'layoutJudge'", RelativeLayout.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_judge_good, "field 'ivJudgeGood' and method 'onClickIvJudgeGood'");
    // ivJudgeGood and ivJudgeBad are both cast to Button, so their layout entries must be Buttons
    // even though their names use the iv prefix.
    target.ivJudgeGood = Utils.castView(view, R.id.iv_judge_good, "field 'ivJudgeGood'", Button.class);
    viewIvJudgeGood = view;
    view.setOnClickListener(new CallChatJudgeGoodClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_judge_bad, "field 'ivJudgeBad' and method 'onClickIvJudgeBad'");
    target.ivJudgeBad = Utils.castView(view, R.id.iv_judge_bad, "field 'ivJudgeBad'", Button.class);
    viewIvJudgeBad = view;
    view.setOnClickListener(new CallChatJudgeBadClickListener(this, target));
    target.ivJudgeResultPic = Utils.findRequiredViewAsType(source, R.id.iv_judge_result_pic, "field 'ivJudgeResultPic'", ImageView.class);
    target.tvDescChat = Utils.findRequiredViewAsType(source, R.id.tv_desc_chat, "field 'tvDescChat'", TextView.class);
    target.layoutBottonsChat = Utils.findRequiredViewAsType(source, R.id.layout_bottons_chat, "field 'layoutBottonsChat'", LinearLayout.class);
    target.ivMuteVideo = Utils.findRequiredViewAsType(source, R.id.iv_mute_video, "field 'ivMuteVideo'", ImageView.class);
    target.ivMuteVoice = Utils.findRequiredViewAsType(source, R.id.iv_mute_voice, "field 'ivMuteVoice'", ImageView.class);
    target.layoutGameChoice = Utils.findRequiredViewAsType(source, R.id.layout_game_choice, "field 'layoutGameChoice'", LinearLayout.class);
    // The three game-choice entries, boast, morra and dice, are LinearLayouts made clickable as
    // whole containers, each with its own listener class.
    view = Utils.findRequiredView(source, R.id.layout_boast, "field 'layoutBoast' and method 'layoutBoastOnClick'");
    target.layoutBoast = Utils.castView(view, R.id.layout_boast, "field 'layoutBoast'", LinearLayout.class);
    viewLayoutBoast = view;
    view.setOnClickListener(new CallChatBoastClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_morra, "field 'layoutMorra' and method 'layoutMorraOnClick'");
    target.layoutMorra = Utils.castView(view, R.id.layout_morra, "field 'layoutMorra'", LinearLayout.class);
    viewLayoutMorra = view;
    view.setOnClickListener(new ActivityCallChatMorraClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_dice, "field 'layoutDice' and method 'layoutDiceOnClick'");
    target.layoutDice = Utils.castView(view, R.id.layout_dice, "field 'layoutDice'", LinearLayout.class);
    viewLayoutDice = view;
    view.setOnClickListener(new CallChatDiceClick(this, target));
    target.layoutBottomChat = Utils.findRequiredViewAsType(source, R.id.layout_bottom_chat, "field 'layoutBottomChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_game_chat, "field 'ivPlayGameChat' and method 'onClickIvPlayGameChat'");
    target.ivPlayGameChat = Utils.castView(view, R.id.iv_play_game_chat, "field 'ivPlayGameChat'", ImageView.class);
    viewIvPlayGameChat = view;
    view.setOnClickListener(new CallChatPlayGameClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_text_chat, "field 'ivTextChat' and method 'onClickTextChat'");
    target.ivTextChat = Utils.castView(view, R.id.iv_text_chat, "field 'ivTextChat'", ImageView.class);
    viewIvTextChat = view;
    view.setOnClickListener(new CallChatTextClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_room_card_chat, "field 'ivRoomCardChat' and method 'onClickIvRoomCardChat'");
    // Cast to GiftNewAnimButton, a custom view type, so iv_room_card_chat must declare that class
    // in the layout.
    target.ivRoomCardChat = Utils.castView(view, R.id.iv_room_card_chat, "field 'ivRoomCardChat'", GiftNewAnimButton.class);
    viewIvRoomCardChat = view;
    view.setOnClickListener(new CallChatRoomCardClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_ask_gift, "field 'btnAskGift' and method 'onClickAskGift'");
    target.btnAskGift = Utils.castView(view, R.id.btn_ask_gift, "field 'btnAskGift'", ImageView.class);
    viewBtnAskGift = view;
    view.setOnClickListener(new CallChatAskGiftClick(this, target));
    // The description quotes btn_buy_subscribe_vip exactly as the target field is spelled, so an
    // error message names the real field.
    view = Utils.findRequiredView(source, R.id.btn_buy_subscribe_vip, "field 'btn_buy_subscribe_vip' and method 'onClickBuySubscribeVip'");
    target.btn_buy_subscribe_vip = Utils.castView(view, R.id.btn_buy_subscribe_vip, "field 'btn_buy_subscribe_vip'", ImageView.class);
    viewBtnBuySubscribeVip = view;
    view.setOnClickListener(new CallChatBuyVipClick(this, target));
    // The field and the id are spelled ibBeatutiy and ib_beatutiy; the binding matches them as
    // written, so they must stay spelled alike.
    view = Utils.findRequiredView(source, R.id.ib_beatutiy, "field 'ibBeatutiy' and method 'onClickIbBeatutiy'");
    target.ibBeatutiy = Utils.castView(view, R.id.ib_beatutiy, "field 'ibBeatutiy'", ImageButton.class);
    viewIbBeatutiy = view;
    view.setOnClickListener(new CallChatBeautifyClick(this, target));
    view = Utils.findRequiredView(source, R.id.ib_switch_camera_chat, "field 'ibSwitchCameraChat' and method 'onClickIbSwitchCameraChat'");
    target.ibSwitchCameraChat = Utils.castView(view, R.id.ib_switch_camera_chat, "field 'ibSwitchCameraChat'", ImageButton.class);
    viewIbSwitchCameraChat = view;
    // Uses CallChatSwitchCameraChatClick, while iv_switch_camera further down uses
    // CallChatSwitchCameraClick. Both descriptions name the same method,
    // onClickIbSwitchCameraChat.
    view.setOnClickListener(new CallChatSwitchCameraChatClick(this, target));
    view = Utils.findRequiredView(source, R.id.ib_blur, "field 'ibBlur' and method 'onClickBlur'");
    // ib_blur is cast to ImageView, not ImageButton, so either type in the layout passes the cast.
    target.ibBlur = Utils.castView(view, R.id.ib_blur, "field 'ibBlur'", ImageView.class);
    viewIbBlur = view;
    view.setOnClickListener(new CallChatBlurClick(this, target));
    view = Utils.findRequiredView(source, R.id.ib_close_chat, "field 'ibCloseChat' and method 'onClickIbCloseChat'");
    target.ibCloseChat = Utils.castView(view, R.id.ib_close_chat, "field 'ibCloseChat'", ImageButton.class);
    viewIbCloseChat = view;
    view.setOnClickListener(new CallChatCloseClick(this, target));
    // The description names onClickivReportChat, with a lowercase i after onClick, as written. It
    // is only message text and does not affect which listener runs.
    view = Utils.findRequiredView(source, R.id.iv_report_chat, "field 'ivReportChat' and method 'onClickivReportChat'");
    target.ivReportChat = Utils.castView(view, R.id.iv_report_chat, "field 'ivReportChat'", ImageView.class);
    viewIvReportChat = view;
    view.setOnClickListener(new CallChatReportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_setting_chat, "field 'ivSettingChat' and method 'onClickIvSettingChat'");
    target.ivSettingChat = Utils.castView(view, R.id.iv_setting_chat, "field 'ivSettingChat'", ImageView.class);
    viewIvSettingChat = view;
    view.setOnClickListener(new CallChatSettingClickListener(this, target));
    // The anim group (layoutAnim, ivAnim, tvAnim) and the tip views that follow are stored only,
    // with no listeners.
    target.layoutAnim = Utils.findRequiredViewAsType(source, R.id.layout_anim, "field 'layoutAnim'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    target.tvAnim = Utils.findRequiredViewAsType(source, R.id.tv_anim, "field 'tvAnim'", TextView.class);
    target.tvConnectTip = Utils.findRequiredViewAsType(source, R.id.tv_connect_tip, "field 'tvConnectTip'", TextView.class);
    target.gameTipView = Utils.findRequiredViewAsType(source, R.id.game_tip_view, "field 'gameTipView'", McGameTipView.class);
    target.rlGameStart = Utils.findRequiredViewAsType(source, R.id.rl_game_start, "field 'rlGameStart'", RelativeLayout.class);
    target.tvGameStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_start_title, "field 'tvGameStartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_game_start_img, "field 'ivGameStartImg' and method 'onClickIvGameStartImg'");
    target.ivGameStartImg = Utils.castView(view, R.id.iv_game_start_img, "field 'ivGameStartImg'", ImageView.class);
    viewIvGameStartImg = view;
    view.setOnClickListener(new CallChatGameStartClickListener(this, target));
    // gift_content gets no listener, while card_content just below does; both are FrameLayouts.
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", FrameLayout.class);
    // The description names onClickCardOutSide for card_content, and the listener class installed
    // is CallChatOutsideClickListener.
    view = Utils.findRequiredView(source, R.id.card_content, "field 'cardContent' and method 'onClickCardOutSide'");
    target.cardContent = Utils.castView(view, R.id.card_content, "field 'cardContent'", FrameLayout.class);
    viewCardContent = view;
    view.setOnClickListener(new CallChatOutsideClickListener(this, target));
    target.vip_content = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'vip_content'", FrameLayout.class);
    // giftAnimView is Fresco's SimpleDraweeView, so gift_anim_view must use that class in the
    // layout.
    target.giftAnimView = Utils.findRequiredViewAsType(source, R.id.gift_anim_view, "field 'giftAnimView'", SimpleDraweeView.class);
    // gift_layout is a RelativeLayout with its own listener, GiftOutsideClickListener, separate
    // from card_content's.
    view = Utils.findRequiredView(source, R.id.gift_layout, "field 'giftLayout' and method 'onClickGiftOutSide'");
    target.giftLayout = Utils.castView(view, R.id.gift_layout, "field 'giftLayout'", RelativeLayout.class);
    viewGiftLayout = view;
    view.setOnClickListener(new GiftOutsideClickListener(this, target));
    target.tvChooseGiftTips = Utils.findRequiredViewAsType(source, R.id.tv_choose_gift_tips, "field 'tvChooseGiftTips'", TextView.class);
    target.giftMessageAnimView = Utils.findRequiredViewAsType(source, R.id.gift_message_anim_view, "field 'giftMessageAnimView'", GiftAnimLayout.class);
    target.ll_ask_gift_send_layout = Utils.findRequiredViewAsType(source, R.id.ll_ask_gift_send_layout, "field 'll_ask_gift_send_layout'", RelativeLayout.class);
    target.iv_ask_gift_image = Utils.findRequiredViewAsType(source, R.id.iv_ask_gift_image, "field 'iv_ask_gift_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClickAskGiftSend'");
    // btn_send is cast to TextView, so a Button (a TextView subclass) or a plain TextView both
    // pass.
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new CallChatGiftClick(this, target));
    target.mnpvView = Utils.findRequiredViewAsType(source, R.id.mnpv_view, "field 'mnpvView'", McNewPermissonView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onClickRlFollow'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    viewRlFollow = view;
    view.setOnClickListener(new CallChatFollowClick(this, target));
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.rlMatch = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'rlMatch'", RelativeLayout.class);
    // rbMatch is a RippleBackground from a third-party library; the binding only stores it and
    // starts no animation.
    target.rbMatch = Utils.findRequiredViewAsType(source, R.id.rb_match, "field 'rbMatch'", RippleBackground.class);
    // Match exit and match quit are two separate ImageViews with separate listener classes and
    // separate saved references.
    view = Utils.findRequiredView(source, R.id.iv_match_exit, "field 'ivMatchExit' and method 'onClickMatchExit'");
    target.ivMatchExit = Utils.castView(view, R.id.iv_match_exit, "field 'ivMatchExit'", ImageView.class);
    viewIvMatchExit = view;
    view.setOnClickListener(new CallChatExitClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_match_quit, "field 'ivMatchQuit' and method 'onClickMatchQuit'");
    target.ivMatchQuit = Utils.castView(view, R.id.iv_match_quit, "field 'ivMatchQuit'", ImageView.class);
    viewIvMatchQuit = view;
    view.setOnClickListener(new CallChatQuitClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'onClickIbSwitchCameraChat'");
    // Cast to ImageView, while ib_switch_camera_chat above must be an ImageButton; the two ids are
    // different views with their own fields.
    target.ivSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'ivSwitchCamera'", ImageView.class);
    viewIvSwitchCamera = view;
    view.setOnClickListener(new CallChatSwitchCameraClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onClickLayoutFilter'");
    // layout_filter is stored uncast, like v_game_chat, so the target field only offers View
    // methods.
    target.layoutFilter = view;
    viewLayoutFilter = view;
    view.setOnClickListener(new CallChatFilterClick(this, target));
    // viewpager is the custom CCViewPager; this class sets no adapter on it.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CCViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickIvLeft'");
    // ivLeft is cast to ImageView but ivRight below to ImageButton, so the two arrow views must
    // keep those different types in the layout.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new CallChatLeftClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickIvRight'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageButton.class);
    viewIvRight = view;
    view.setOnClickListener(new CallChatRightClick(this, target));
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
    // ivBottomLeft is stored only, while ivBottomRight gets a listener; the bottom pair is not
    // symmetric.
    target.ivBottomLeft = Utils.findRequiredViewAsType(source, R.id.iv_bottom_left, "field 'ivBottomLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_right, "field 'ivBottomRight' and method 'onClickIvBottomRight'");
    target.ivBottomRight = Utils.castView(view, R.id.iv_bottom_right, "field 'ivBottomRight'", ImageView.class);
    viewIvBottomRight = view;
    view.setOnClickListener(new CallChatBottomRightClick(this, target));
    target.tvBttomText = Utils.findRequiredViewAsType(source, R.id.tv_bttom_text, "field 'tvBttomText'", TextView.class);
    target.tvOnLineStatus = Utils.findRequiredViewAsType(source, R.id.tv_on_line_status, "field 'tvOnLineStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // The description names nextXiaozhu as the handler, a different naming style from the onClick
    // entries; this affects only error text.
    view = Utils.findRequiredView(source, R.id.iv_next_xz, "field 'ivNextXz' and method 'nextXiaozhu'");
    target.ivNextXz = Utils.castView(view, R.id.iv_next_xz, "field 'ivNextXz'", ImageView.class);
    viewIvNextXz = view;
    view.setOnClickListener(new CallChatNextXiaozhuClick(this, target));
    target.mptBackgtound = Utils.findRequiredViewAsType(source, R.id.mpt_backgtound, "field 'mptBackgtound'", McPermissionTipView.class);
    target.mpvPerms = Utils.findRequiredViewAsType(source, R.id.mpv_perms, "field 'mpvPerms'", McPermissionsView.class);
    // item_calling_header is bound as a plain View, like the containers near the top of the
    // constructor.
    target.itemCallingHeader = Utils.findRequiredView(source, R.id.item_calling_header, "field 'itemCallingHeader'");
    view = Utils.findRequiredView(source, R.id.iv_calling, "field 'ivCalling' and method 'onClickIvCalling'");
    target.ivCalling = Utils.castView(view, R.id.iv_calling, "field 'ivCalling'", ImageView.class);
    viewIvCalling = view;
    view.setOnClickListener(new CallChatCallingClick(this, target));
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
    target.tvLevelCalling = Utils.findRequiredViewAsType(source, R.id.tv_level_calling, "field 'tvLevelCalling'", TextView.class);
    target.ivDelayLoading = Utils.findRequiredViewAsType(source, R.id.iv_delay_loading, "field 'ivDelayLoading'", ImageView.class);
    target.tvDelayTip = Utils.findRequiredViewAsType(source, R.id.tv_delay_tip, "field 'tvDelayTip'", TextView.class);
    // tvBottomSwitch is a TextView made clickable, and its listener class is
    // ChatBottomSwitchClickListener rather than a CallChat-prefixed one.
    view = Utils.findRequiredView(source, R.id.tv_bottom_switch, "field 'tvBottomSwitch' and method 'onClickTvBottomSwitch'");
    target.tvBottomSwitch = Utils.castView(view, R.id.tv_bottom_switch, "field 'tvBottomSwitch'", TextView.class);
    viewTvBottomSwitch = view;
    view.setOnClickListener(new ChatBottomSwitchClickListener(this, target));
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.ivExpress = Utils.findRequiredViewAsType(source, R.id.iv_express, "field 'ivExpress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onClickRlChat'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    viewRlChat = view;
    view.setOnClickListener(new CallChatRlChatClickListener(this, target));
    // The recommend_host pair uses snake_case field names; both must be LinearLayouts.
    target.recommend_host_layout = Utils.findRequiredViewAsType(source, R.id.recommend_host_layout, "field 'recommend_host_layout'", LinearLayout.class);
    target.recommend_host_list = Utils.findRequiredViewAsType(source, R.id.recommend_host_list, "field 'recommend_host_list'", LinearLayout.class);
    target.ivReceiveJudge = Utils.findRequiredViewAsType(source, R.id.iv_receive_judge, "field 'ivReceiveJudge'", ImageView.class);
    // ib_close_receive_judge gets a listener, while ib_close_judge and ib_close_user_judge further
    // down are stored without one, so unbind has nothing of theirs to detach.
    view = Utils.findRequiredView(source, R.id.ib_close_receive_judge, "field 'ibCloseReceiveJudge' and method 'ibCloseReceiveJudgeOnClick'");
    target.ibCloseReceiveJudge = Utils.castView(view, R.id.ib_close_receive_judge, "field 'ibCloseReceiveJudge'", ImageButton.class);
    viewIbCloseReceiveJudge = view;
    view.setOnClickListener(new CallChatCloseJudgeClickListener(this, target));
    target.tvTitleReceiveJudge = Utils.findRequiredViewAsType(source, R.id.tv_title_receive_judge, "field 'tvTitleReceiveJudge'", TextView.class);
    // ratingbarReceiveJudge, ratingbarJudge and ratingbarUserJudge are three separate RatingBars;
    // no rating-change listener is set on any of them here.
    target.ratingbarReceiveJudge = Utils.findRequiredViewAsType(source, R.id.ratingbar_receive_judge, "field 'ratingbarReceiveJudge'", RatingBar.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
    target.tvCommnet = Utils.findRequiredViewAsType(source, R.id.tv_commnet, "field 'tvCommnet'", TextView.class);
    target.recvJudgeTime = Utils.findRequiredViewAsType(source, R.id.recv_judge_time, "field 'recvJudgeTime'", TextView.class);
    // hostRecvTagLayout, hostTagLayout and hostPraiseDissLayout are TagFlowLayouts from a
    // third-party library; no adapter is set on them here.
    target.hostRecvTagLayout = Utils.findRequiredViewAsType(source, R.id.host_recv_tag_layout, "field 'hostRecvTagLayout'", TagFlowLayout.class);
    target.ivBgJudgeMasterHeader = Utils.findRequiredViewAsType(source, R.id.iv_bg_judge_master_header, "field 'ivBgJudgeMasterHeader'", ImageView.class);
    target.ibCloseJudge = Utils.findRequiredViewAsType(source, R.id.ib_close_judge, "field 'ibCloseJudge'", ImageButton.class);
    target.tvTitleJudge = Utils.findRequiredViewAsType(source, R.id.tv_title_judge, "field 'tvTitleJudge'", TextView.class);
    target.ratingbarJudge = Utils.findRequiredViewAsType(source, R.id.ratingbar_judge, "field 'ratingbarJudge'", RatingBar.class);
    target.tvHostTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_host_tag_title, "field 'tvHostTagTitle'", TextView.class);
    target.vHostTagLine = Utils.findRequiredView(source, R.id.v_host_tag_line, "field 'vHostTagLine'");
    target.hostTagLayout = Utils.findRequiredViewAsType(source, R.id.host_tag_layout, "field 'hostTagLayout'", TagFlowLayout.class);
    target.hostPraiseDissLayout = Utils.findRequiredViewAsType(source, R.id.host_praise_diss_layout, "field 'hostPraiseDissLayout'", TagFlowLayout.class);
    // The group and its two radio buttons are bound as three separate fields; the binding sets no
    // check-change listener on any of them.
    target.praiseDissGroup = Utils.findRequiredViewAsType(source, R.id.praise_diss_group, "field 'praiseDissGroup'", RadioGroup.class);
    target.radioPraise = Utils.findRequiredViewAsType(source, R.id.radio_praise, "field 'radioPraise'", RadioButton.class);
    target.radioDiss = Utils.findRequiredViewAsType(source, R.id.radio_diss, "field 'radioDiss'", RadioButton.class);
    // btnJudgeMaster is a Button stored without a listener in this class.
    target.btnJudgeMaster = Utils.findRequiredViewAsType(source, R.id.btn_judge_master, "field 'btnJudgeMaster'", Button.class);
    // rl_judge_follow is the last clickable entry; its saved reference is the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_judge_follow, "field 'rlJudgeFollow' and method 'onClickRlJudgeFollow'");
    target.rlJudgeFollow = Utils.castView(view, R.id.rl_judge_follow, "field 'rlJudgeFollow'", RelativeLayout.class);
    viewRlJudgeFollow = view;
    view.setOnClickListener(new CallChatJudgeFollowClickListener(this, target));
    target.tvJudgeFollow = Utils.findRequiredViewAsType(source, R.id.tv_judge_follow, "field 'tvJudgeFollow'", TextView.class);
    target.ivJudgeUserHead = Utils.findRequiredViewAsType(source, R.id.iv_judge_user_head, "field 'ivJudgeUserHead'", CCCircleImageView.class);
    target.ivJudgeUserNick = Utils.findRequiredViewAsType(source, R.id.iv_judge_user_nick, "field 'ivJudgeUserNick'", TextView.class);
    target.ivUserJudge = Utils.findRequiredViewAsType(source, R.id.iv_user_judge, "field 'ivUserJudge'", ImageView.class);
    target.markScrollview = Utils.findRequiredViewAsType(source, R.id.mark_scrollview, "field 'markScrollview'", ScrollBottomScrollView.class);
    target.rlRingView = Utils.findRequiredViewAsType(source, R.id.rl_ring_view, "field 'rlRingView'", RelativeLayout.class);
    target.ivUserHeadJudge = Utils.findRequiredViewAsType(source, R.id.iv_user_head_judge, "field 'ivUserHeadJudge'", CCCircleImageView.class);
    target.ivUserRingView = Utils.findRequiredViewAsType(source, R.id.iv_user_ring_view, "field 'ivUserRingView'", RingView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.ratingbarUserJudge = Utils.findRequiredViewAsType(source, R.id.ratingbar_user_judge, "field 'ratingbarUserJudge'", RatingBar.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", LinearLayout.class);
    // Final lookup; if it succeeds, every target field and all 42 listeners are in place and the
    // binding is ready to be unbound.
    target.ibCloseUserJudge = Utils.findRequiredViewAsType(source, R.id.ib_close_user_judge, "field 'ibCloseUserJudge'", ImageButton.class);
  }

  /**
   * Clears every binding the constructor made. It may run at most once; afterward the target's
   * bound fields are null, so the target must not use them until the views are bound again.
   */
  @Override
  public void unbind() {
    // Read into a local first because the field is nulled two lines down, before the target's
    // fields are cleared through this local.
    ActivityCallChat target = this.target;
    // A null target means unbind already ran. The repeat call throws instead of continuing,
    // because the saved view* fields are also null by then and the setOnClickListener calls below
    // would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so even if a later step throws, a further call is refused by
    // the check above.
    this.target = null;

    // Target fields are nulled in the constructor's order. This only drops the activity's
    // references; the views stay in their hierarchy unchanged.
    target.ivBg = null;
    target.layoutVideoGameChat = null;
    target.layoutVideoGameSelect = null;
    target.layoutCalling = null;
    target.layoutReceiveJudgeMaster = null;
    target.layoutJudgeMaster = null;
    target.layoutUserComment = null;
    target.calledView = null;
    target.tvHostLevel = null;
    target.remoteVideoViewContainer = null;
    target.fakeVideoView = null;
    target.localVideoViewContainer = null;
    target.voiceHeadBg = null;
    target.ivBlurBg = null;
    // vGameChat and layoutFilter are plain View fields but are cleared the same way as the typed
    // ones.
    target.vGameChat = null;
    target.layoutCardView = null;
    target.ivCard = null;
    target.tvCardNumChat = null;
    target.ibCardAdd = null;
    target.layoutDiamondAnimView = null;
    target.tvDiamondAdd = null;
    target.rlLayoutTime = null;
    target.timeView2 = null;
    target.rlLayoutTimeBg = null;
    target.ibTime = null;
    target.tvTimeChat = null;
    target.ibTimeAdd = null;
    target.tvAddTimeTips = null;
    target.tvAddTimeAutoTips = null;
    target.ivRightChat = null;
    target.rvChat = null;
    target.recyclerViewTextMsg = null;
    target.layoutGaming = null;
    target.layoutTouzihe = null;
    target.touziResultView = null;
    target.touzihe = null;
    target.ivDust = null;
    target.ivTouziOpen = null;
    target.ivLookAgain = null;
    target.touziOperateView = null;
    target.ivStone = null;
    target.layoutGameResult = null;
    target.layoutBragResult = null;
    target.touziResultView0 = null;
    target.touzihe0 = null;
    target.bottomHeader0 = null;
    target.civHeader0 = null;
    target.touziResultView1 = null;
    target.touzihe1 = null;
    target.bottomHeader1 = null;
    target.civHeader1 = null;
    target.ivResult = null;
    target.layoutGameQuestion = null;
    target.layoutZD = null;
    target.tvZD = null;
    target.btnZhenxinhua = null;
    target.btnDamaoxian = null;
    target.layoutQuestions = null;
    target.tvQuestionsTitle = null;
    target.rvQuestions = null;
    target.layoutQuestionFrom = null;
    target.iv = null;
    target.tvQuestionFrom = null;
    target.time = null;
    target.layoutJudge = null;
    target.tvJudge = null;
    target.ivJudgeGood = null;
    target.ivJudgeBad = null;
    target.ivJudgeResultPic = null;
    target.tvDescChat = null;
    target.layoutBottonsChat = null;
    target.ivMuteVideo = null;
    target.ivMuteVoice = null;
    target.layoutGameChoice = null;
    target.layoutBoast = null;
    target.layoutMorra = null;
    target.layoutDice = null;
    target.layoutBottomChat = null;
    target.ivPlayGameChat = null;
    target.ivTextChat = null;
    target.ivRoomCardChat = null;
    target.btnAskGift = null;
    target.btn_buy_subscribe_vip = null;
    target.ibBeatutiy = null;
    target.ibSwitchCameraChat = null;
    target.ibBlur = null;
    target.ibCloseChat = null;
    target.ivReportChat = null;
    target.ivSettingChat = null;
    target.layoutAnim = null;
    target.ivAnim = null;
    target.tvAnim = null;
    target.tvConnectTip = null;
    target.gameTipView = null;
    target.rlGameStart = null;
    target.tvGameStartTitle = null;
    target.ivGameStartImg = null;
    target.giftContent = null;
    target.cardContent = null;
    target.vip_content = null;
    target.giftAnimView = null;
    target.giftLayout = null;
    target.tvChooseGiftTips = null;
    target.giftMessageAnimView = null;
    target.ll_ask_gift_send_layout = null;
    target.iv_ask_gift_image = null;
    target.btn_send = null;
    target.mnpvView = null;
    target.llSetting = null;
    target.rlFollow = null;
    target.tvFollow = null;
    target.rlMatch = null;
    target.rbMatch = null;
    target.ivMatchExit = null;
    target.ivMatchQuit = null;
    target.ivSwitchCamera = null;
    target.layoutFilter = null;
    target.viewpager = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.layoutButtons = null;
    target.ivBottomLeft = null;
    target.ivBottomRight = null;
    target.tvBttomText = null;
    target.tvOnLineStatus = null;
    target.tvDesc = null;
    target.rlGuide = null;
    target.ivGuide = null;
    target.tvGuide = null;
    target.ivNextXz = null;
    target.mptBackgtound = null;
    target.mpvPerms = null;
    // itemCallingHeader and vHostTagLine are the other plain View fields on the target; clearing
    // them follows the same rule.
    target.itemCallingHeader = null;
    target.ivCalling = null;
    target.tvButtonText = null;
    target.tvLevelCalling = null;
    target.ivDelayLoading = null;
    target.tvDelayTip = null;
    target.tvBottomSwitch = null;
    target.tvErrorInfo = null;
    target.ivExpress = null;
    target.rlChat = null;
    target.recommend_host_layout = null;
    target.recommend_host_list = null;
    target.ivReceiveJudge = null;
    target.ibCloseReceiveJudge = null;
    target.tvTitleReceiveJudge = null;
    target.ratingbarReceiveJudge = null;
    target.userHead = null;
    target.userNick = null;
    target.tvCommnet = null;
    target.recvJudgeTime = null;
    target.hostRecvTagLayout = null;
    target.ivBgJudgeMasterHeader = null;
    target.ibCloseJudge = null;
    target.tvTitleJudge = null;
    target.ratingbarJudge = null;
    target.tvHostTagTitle = null;
    target.vHostTagLine = null;
    target.hostTagLayout = null;
    target.hostPraiseDissLayout = null;
    target.praiseDissGroup = null;
    target.radioPraise = null;
    target.radioDiss = null;
    target.btnJudgeMaster = null;
    target.rlJudgeFollow = null;
    target.tvJudgeFollow = null;
    target.ivJudgeUserHead = null;
    target.ivJudgeUserNick = null;
    target.ivUserJudge = null;
    target.markScrollview = null;
    target.rlRingView = null;
    target.ivUserHeadJudge = null;
    target.ivUserRingView = null;
    target.tvCommentCount = null;
    target.ratingbarUserJudge = null;
    target.commentContent = null;
    // After this, no target field set by the constructor still points at a view, but the views
    // still carry the listeners detached below.
    target.ibCloseUserJudge = null;

    // Listeners are removed after the target's fields are nulled, which is why the binding kept
    // its own view* references. Each listener built in the constructor is replaced with null on
    // the same View, then the reference is dropped. A new clickable entry needs a field, a
    // setOnClickListener in the constructor and a pair here, or its listener stays attached after
    // unbind.
    viewLocalVideoViewContainer.setOnClickListener(null);
    viewLocalVideoViewContainer = null;
    viewVGameChat.setOnClickListener(null);
    viewVGameChat = null;
    viewLayoutCardView.setOnClickListener(null);
    viewLayoutCardView = null;
    viewIbTimeAdd.setOnClickListener(null);
    viewIbTimeAdd = null;
    viewIvRightChat.setOnClickListener(null);
    viewIvRightChat = null;
    viewIvTouziOpen.setOnClickListener(null);
    viewIvTouziOpen = null;
    viewBtnZhenxinhua.setOnClickListener(null);
    viewBtnZhenxinhua = null;
    viewBtnDamaoxian.setOnClickListener(null);
    viewBtnDamaoxian = null;
    viewIvJudgeGood.setOnClickListener(null);
    viewIvJudgeGood = null;
    viewIvJudgeBad.setOnClickListener(null);
    viewIvJudgeBad = null;
    viewLayoutBoast.setOnClickListener(null);
    viewLayoutBoast = null;
    viewLayoutMorra.setOnClickListener(null);
    viewLayoutMorra = null;
    viewLayoutDice.setOnClickListener(null);
    viewLayoutDice = null;
    viewIvPlayGameChat.setOnClickListener(null);
    viewIvPlayGameChat = null;
    viewIvTextChat.setOnClickListener(null);
    viewIvTextChat = null;
    viewIvRoomCardChat.setOnClickListener(null);
    viewIvRoomCardChat = null;
    viewBtnAskGift.setOnClickListener(null);
    viewBtnAskGift = null;
    viewBtnBuySubscribeVip.setOnClickListener(null);
    viewBtnBuySubscribeVip = null;
    viewIbBeatutiy.setOnClickListener(null);
    viewIbBeatutiy = null;
    // Cleared independently of viewIvSwitchCamera below, since each holds a different view with
    // its own listener.
    viewIbSwitchCameraChat.setOnClickListener(null);
    viewIbSwitchCameraChat = null;
    viewIbBlur.setOnClickListener(null);
    viewIbBlur = null;
    viewIbCloseChat.setOnClickListener(null);
    viewIbCloseChat = null;
    viewIvReportChat.setOnClickListener(null);
    viewIvReportChat = null;
    viewIvSettingChat.setOnClickListener(null);
    viewIvSettingChat = null;
    viewIvGameStartImg.setOnClickListener(null);
    viewIvGameStartImg = null;
    viewCardContent.setOnClickListener(null);
    viewCardContent = null;
    viewGiftLayout.setOnClickListener(null);
    viewGiftLayout = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewRlFollow.setOnClickListener(null);
    viewRlFollow = null;
    viewIvMatchExit.setOnClickListener(null);
    viewIvMatchExit = null;
    viewIvMatchQuit.setOnClickListener(null);
    viewIvMatchQuit = null;
    // Second switch-camera view, cleared separately from viewIbSwitchCameraChat above.
    viewIvSwitchCamera.setOnClickListener(null);
    viewIvSwitchCamera = null;
    viewLayoutFilter.setOnClickListener(null);
    viewLayoutFilter = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvBottomRight.setOnClickListener(null);
    viewIvBottomRight = null;
    viewIvNextXz.setOnClickListener(null);
    viewIvNextXz = null;
    viewIvCalling.setOnClickListener(null);
    viewIvCalling = null;
    viewTvBottomSwitch.setOnClickListener(null);
    viewTvBottomSwitch = null;
    viewRlChat.setOnClickListener(null);
    viewRlChat = null;
    viewIbCloseReceiveJudge.setOnClickListener(null);
    viewIbCloseReceiveJudge = null;
    // Last pair. Afterward the binding holds no views and no target, and it cannot be bound again,
    // because the constructor is the only code that fills these fields.
    viewRlJudgeFollow.setOnClickListener(null);
    viewRlJudgeFollow = null;
  }
}
