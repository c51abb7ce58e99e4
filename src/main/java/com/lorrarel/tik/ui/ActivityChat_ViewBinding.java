/*
 * Connects ActivityChat to its layout. The constructor fills 26 view fields on the activity and
 * attaches a listener to 11 of those views, each listener built from this binding and the
 * activity. unbind nulls those fields, detaches the listeners and refuses a second call. Lookups
 * go through Butterknife's Utils, which throw with the quoted description when an id is missing or
 * a view has an unexpected type, so layout ids and field types must stay in step.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.KeyboardLayout;

public class ActivityChat_ViewBinding implements Unbinder {
	private ActivityChat target;

	/**
	 * Untyped handles to the clickable views, one per listener attached in the constructor, held
	 * only so unbind can remove those listeners.
	 */
	private View backView;
	private View sendMsgView;
	private View voiceView;
	private View translateView;
	private View expView;
	private View callView;
	private View takePhotoView;
	private View videoButtonView;
	private View vipView;
	private View giftLayoutView;
	private View rightView;

	public ActivityChat_ViewBinding(final ActivityChat target, View source) {
		this.target = target;

		View view;
		// Clickable views are fetched untyped first, so the same object can be cast for the field
		// and also kept for later listener removal; the description names both the field and the
		// click method for the error message.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'onViewClicked'");
		target.btnBack = Utils.castView(view, R.id.iv_back, "field 'btnBack'", ImageButton.class);
		backView = view;
		view.setOnClickListener(new ChatBackClickListener(this, target));
		target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_sendmessage, "field 'sendmsg' and method 'onViewClicked'");
		target.sendmsg = Utils.castView(view, R.id.tv_sendmessage, "field 'sendmsg'", TextView.class);
		sendMsgView = view;
		view.setOnClickListener(new ChatSendClickListener(this, target));
		target.inputmsg = Utils.findRequiredViewAsType(source, R.id.message, "field 'inputmsg'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onViewClicked'");
		target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
		voiceView = view;
		view.setOnClickListener(new ChatVoiceToggleClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.btn_translate, "field 'btnTranslate' and method 'onViewClicked'");
		target.btnTranslate = Utils.castView(view, R.id.btn_translate, "field 'btnTranslate'", ImageView.class);
		translateView = view;
		view.setOnClickListener(new ChatTranslateClickListener(this, target));
		target.recordbutton = Utils.findRequiredViewAsType(source, R.id.recordbutton, "field 'recordbutton'", Button.class);
		// recordView is a plain View field, so no cast is done and any view type under that id is
		// accepted.
		target.recordView = Utils.findRequiredView(source, R.id.layout_record, "field 'recordView'");
		view = Utils.findRequiredView(source, R.id.btn_exp, "field 'btnExp' and method 'onViewClicked'");
		target.btnExp = Utils.castView(view, R.id.btn_exp, "field 'btnExp'", ImageView.class);
		expView = view;
		view.setOnClickListener(new ChatViewClickListener(this, target));
		target.dialogImg = Utils.findRequiredViewAsType(source, R.id.popdialog_img, "field 'dialogImg'", ImageView.class);
		target.dialogImgCancel = Utils.findRequiredViewAsType(source, R.id.popdialog_img_cancel, "field 'dialogImgCancel'", ImageView.class);
		target.dialogCloseImg = Utils.findRequiredViewAsType(source, R.id.popdialog_img_close, "field 'dialogCloseImg'", ImageView.class);
		target.dialogRecText = Utils.findRequiredViewAsType(source, R.id.popdialog_rec_text, "field 'dialogRecText'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
		target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", ImageView.class);
		callView = view;
		// Each clickable view gets its own listener class; the pairing made here, not the
		// onViewClicked text in the description, decides which listener handles that view's click.
		view.setOnClickListener(new ChatViewClick(this, target));
		view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onViewClicked'");
		target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", ImageView.class);
		takePhotoView = view;
		view.setOnClickListener(new ChatClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
		target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", ImageView.class);
		videoButtonView = view;
		view.setOnClickListener(new ChatMediaOptionsClick(this, target));
		view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
		target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", ImageView.class);
		vipView = view;
		view.setOnClickListener(new ChatGiftPanelOpenClick(this, target));
		target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", FrameLayout.class);
		// giftLayout is a container that is itself clickable, with a listener separate from the
		// one on btnVip.
		view = Utils.findRequiredView(source, R.id.ll_gift_layout, "field 'giftLayout' and method 'onViewClicked'");
		target.giftLayout = Utils.castView(view, R.id.ll_gift_layout, "field 'giftLayout'", RelativeLayout.class);
		giftLayoutView = view;
		view.setOnClickListener(new ChatGiftPanelCloseClick(this, target));
		view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
		target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
		rightView = view;
		view.setOnClickListener(new ChatMenuClick(this, target));
		// The last four fields are display-only; no listener is attached to them here.
		target.chatmenubar = Utils.findRequiredViewAsType(source, R.id.chatmenubar, "field 'chatmenubar'", KeyboardLayout.class);
		target.top_tip_bar = Utils.findRequiredViewAsType(source, R.id.top_tip_bar, "field 'top_tip_bar'", RelativeLayout.class);
		target.btn_top_bar = Utils.findRequiredViewAsType(source, R.id.btn_top_bar, "field 'btn_top_bar'", TextView.class);
		target.tv_top_bar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tv_top_bar'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivityChat target = this.target;
		// The null check makes a second unbind fail loudly instead of working on fields that were
		// already cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.btnBack = null;
		target.titleText = null;
		target.recyclerView = null;
		target.sendmsg = null;
		target.inputmsg = null;
		target.btnVoice = null;
		target.btnTranslate = null;
		target.recordbutton = null;
		target.recordView = null;
		target.btnExp = null;
		target.dialogImg = null;
		target.dialogImgCancel = null;
		target.dialogCloseImg = null;
		target.dialogRecText = null;
		target.refreshLayout = null;
		target.btnCall = null;
		target.btnTakePhoto = null;
		target.btnVideo = null;
		target.btnVip = null;
		target.giftContent = null;
		target.giftLayout = null;
		target.btnRight = null;
		target.chatmenubar = null;
		target.top_tip_bar = null;
		target.btn_top_bar = null;
		target.tv_top_bar = null;

		// Listeners are removed through the held handles rather than the activity fields, which
		// were nulled above; this is why the untyped handles are kept.
		backView.setOnClickListener(null);
		backView = null;
		sendMsgView.setOnClickListener(null);
		sendMsgView = null;
		voiceView.setOnClickListener(null);
		voiceView = null;
		translateView.setOnClickListener(null);
		translateView = null;
		expView.setOnClickListener(null);
		expView = null;
		callView.setOnClickListener(null);
		callView = null;
		takePhotoView.setOnClickListener(null);
		takePhotoView = null;
		videoButtonView.setOnClickListener(null);
		videoButtonView = null;
		vipView.setOnClickListener(null);
		vipView = null;
		giftLayoutView.setOnClickListener(null);
		giftLayoutView = null;
		rightView.setOnClickListener(null);
		rightView = null;
	}
}
