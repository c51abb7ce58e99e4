/*
 * Static helpers that each build one dialog, attach the caller's DataCallback, show the dialog at
 * once and return it so the caller can keep a handle, for example to dismiss it. Every method
 * follows the same order: configure a type-specific Builder, build or create, optionally set
 * cancelability on the built dialog, then call show. Text comes either from the arguments, from an
 * event object or from string resources. showHint is a thin wrapper over showHintWithCancelable,
 * and showVideoGameJudge also resets the video game call status before it decides whether to show
 * anything.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.Context;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicVersionUpdate;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

public class DialogFactory extends DialogHelper {
	/**
	 * Passes the call notice to the builder as the result to display; no cancelability is set
	 * here.
	 */
	public static VideoGameResultDialog showVideoGameResult(Context context,LogicVideoGameMgr.CallNotice callNotice, DataCallback cb) {
		VideoGameResultDialog.Builder builder = new VideoGameResultDialog.Builder(context);
		builder.setResult(callNotice);
		builder.setCallback(cb);
		VideoGameResultDialog dialog = builder.build();
		dialog.show();
		return dialog;
	}

	/**
	 * Passes the anchor profile to the builder as the signature source.
	 */
	public static VideoGameSignatureDialog showVideoGameSignature(Context context,AnchorProfile anchor, DataCallback cb) {
		VideoGameSignatureDialog.Builder builder = new VideoGameSignatureDialog.Builder(context);
		builder.setSignature(anchor);
		builder.setCallback(cb);
		VideoGameSignatureDialog dialog = builder.build();
		dialog.show();
		return dialog;
	}

	/**
	 * The text is fixed to the call-failed/contact-support resource, and setCancelable(true) is
	 * applied to the dialog after create as well as passing true to the builder.
	 */
	public static CommonHintDialog showCommonHint(Context context, DataCallback cb) {
		final String text = ResourceUtils.getStringById(R.string.call_screen_call_failed_contact_support);
		CommonHintDialog.Builder builder = new CommonHintDialog.Builder(context, true, text);
		builder.setCallback(cb);
		CommonHintDialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Passes the anchor profile to the builder as the product whose price is shown.
	 */
	public static VideoGamePriceDialog showVideoGamePrice(Context context,AnchorProfile anchor, DataCallback cb) {
		VideoGamePriceDialog.Builder builder = new VideoGamePriceDialog.Builder(context);
		builder.setProduct(anchor);
		builder.setCallback(cb);
		VideoGamePriceDialog dialog =  builder.build();
		dialog.show();
		return dialog;
	}

	public static CommonHintDialog showFormattedHint(Context context, String placeholder, String number, DataCallback cb) {
		// The pls_wait template is formatted with placeholder and number first; while a call is
		// active that text is replaced by the in-call string, which is used without formatting.
		String text = StringUtils.format(context.getResources().getString(R.string.pls_wait), placeholder, number);
		if(TIKChatApp.getInstance().isCallActive()){
			text = context.getResources().getString(R.string.pls_wait_while_incall);
		} 
		
		CommonHintDialog.Builder builder = new CommonHintDialog.Builder(context, true, text);
		builder.setCallback(cb);
		CommonHintDialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.show();
		return dialog;
	}
	
	/**
	 * The builder flag is false, the close button is hidden and setCancelable(false) means the
	 * back key cannot cancel it; the OK label and title come from resources.
	 */
	public static PermissionDialog showPermissionRequest(Context context, DataCallback cb) {
		final String text = ResourceUtils.getStringById(R.string.permission_request);
		PermissionDialog.Builder builder = new PermissionDialog.Builder(context, false, text);
		builder.setCallback(cb);
		builder.setTitle(ResourceUtils.getStringById(R.string.title_tips));
		builder.setCloseVisible(false);
		builder.setOkText(ResourceUtils.getStringById(R.string.ok));
		PermissionDialog dialog = builder.build();
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Same setup as showPermissionRequest, with the cam_open_mic drawable added to the dialog.
	 */
	public static PermissionDialog showPermissionRequestWithIcon(Context context, DataCallback cb) {
		final String text = ResourceUtils.getStringById(R.string.permission_request);
		PermissionDialog.Builder builder = new PermissionDialog.Builder(context, false, text);
		builder.setCallback(cb);
		builder.setImage(R.drawable.cam_open_mic);
		builder.setTitle(ResourceUtils.getStringById(R.string.title_tips));
		builder.setCloseVisible(false);
		builder.setOkText(ResourceUtils.getStringById(R.string.ok));
		PermissionDialog dialog = builder.build();
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	/**
	 * type is handed to select before build, so the option dialog opens with that option chosen.
	 */
	public static VideoGameOptionDialog showOptionDialog(Context context,int type, final DataCallback callback) {
		VideoGameOptionDialog.OptionBuilder builder = new VideoGameOptionDialog.OptionBuilder(context);
		builder.select(type);
		builder.setCallback(callback);
		VideoGameOptionDialog dialog = builder.build();
		dialog.show();
		return dialog;
	}
	
	public static CommonHintDialog showVersionUpdate(Context context, LogicVersionUpdate.VersionUpdaterEvent e, DataCallback callback) {
		// A forced update must not be dismissable
		CommonHintDialog.Builder builder = new CommonHintDialog.Builder(context,
				!e.force, e.text);
		// The OK label is replaced by the version_update resource, and e.text is shown as given.
		builder.setCallback(callback);
		builder.setOkText(ResourceUtils.getStringById(R.string.version_update));
		CommonHintDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}
	
	public static CommonHintDialog showHint(Context context, String text, DataCallback cb) {
		// Delegates with isCancelable set to true.
		return showHintWithCancelable(context, text, true, cb);
	}
	
	/**
	 * The caller's flag goes only to the builder; setCancelable is not called on the dialog here.
	 */
	public static CommonHintDialog showHintWithCancelable(Context context, String text, boolean isCancelable, DataCallback cb) {
		CommonHintDialog.Builder builder = new CommonHintDialog.Builder(context, isCancelable,text);
		builder.setCallback(cb);
		CommonHintDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}
	
	/**
	 * Sets a custom OK label only; no title is set by this method.
	 */
	public static CommonHintDialog showHintWithTitle(Context context, String text, String okText, DataCallback cb) {
		CommonHintDialog.Builder builder = new CommonHintDialog.Builder(context, true, text);
		builder.setCallback(cb);
		builder.setOkText(okText);
		CommonHintDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}
	
	/**
	 * Like showHintWithTitle, but also replaces the cancel button label.
	 */
	public static CommonHintDialog showHintWithTitleAndAction(Context context, String text, String okText, String cancelText, DataCallback cb) {
		CommonHintDialog.Builder builder = new CommonHintDialog.Builder(context, true, text);
		builder.setCallback(cb);
		builder.setOkText(okText);
		builder.setCancelText(cancelText);
		CommonHintDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	public static VideoGameReceviedJudgeDialog showVideoGameJudge(Context context,LogicVideoGameMgr.GameRating rating,AnchorProfile anchor) {
		// The status reset runs before the null check, so it happens even when this returns null
		// without showing a dialog; callers must handle that null.
		LogicVideoGameMgr.getInstance().onVgCallStatus(null);
		if(rating==null || anchor == null){
			return null;
		}
		VideoGameReceviedJudgeDialog.Builder builder  = new VideoGameReceviedJudgeDialog.Builder(context);
		builder.bindJudge(rating,anchor);
		VideoGameReceviedJudgeDialog dialog = builder.build();
		dialog.show();
		return dialog;
	}
	
}
