/*
 * Connects ActivityChatPrivateVideo to its layout. The constructor looks up eight views by id,
 * assigns them to the activity's fields and attaches click listeners to the withdraw, save and
 * back views; unbind reverses all of this. A missing id or wrong view type makes the lookup throw,
 * with the quoted field name in the message.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.video.view.VGBaseGsyVideoView;

public class ActivityChatPrivateVideo_ViewBinding implements Unbinder {
	private ActivityChatPrivateVideo target;

	/**
	 * Raw views kept only so unbind can detach their listeners; the back view has no activity
	 * field at all.
	 */
	private View withdrawView;
	private View saveView;
	private View backView;

	public ActivityChatPrivateVideo_ViewBinding(final ActivityChatPrivateVideo target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VGBaseGsyVideoView.class);
		target.tvDiamondDesc = Utils.findRequiredViewAsType(source, R.id.tv_diamond_desc, "field 'tvDiamondDesc'", TextView.class);
		target.tvDimond = Utils.findRequiredViewAsType(source, R.id.tv_dimond, "field 'tvDimond'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithDraw' and method 'onClickApplyOrWithdraw'");
		target.tvWithDraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithDraw'", TextView.class);
		withdrawView = view;
		// Each listener is given both this binding and the activity.
		view.setOnClickListener(new PrivateVideoApplyWithdrawClick(this, target));
		target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
		target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
		saveView = view;
		view.setOnClickListener(new PrivateVideoSaveClick(this, target));
		target.tvApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'tvApplyDesc'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
		backView = view;
		view.setOnClickListener(new PrivateVideoBackClick(this, target));
	}

	@Override
	public void unbind() {
		ActivityChatPrivateVideo target = this.target;
		// unbind works once; a second call throws because target was already cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvTitle = null;
		target.videoView = null;
		target.tvDiamondDesc = null;
		target.tvDimond = null;
		target.tvWithDraw = null;
		target.rlSave = null;
		target.tvSave = null;
		target.tvApplyDesc = null;

		withdrawView.setOnClickListener(null);
		withdrawView = null;
		saveView.setOnClickListener(null);
		saveView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
