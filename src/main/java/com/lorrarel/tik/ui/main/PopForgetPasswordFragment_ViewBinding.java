/*
 * Connects PopForgetPasswordFragment's fields to views found by id under the source view, and
 * attaches click listeners to the country-code label and the password visibility toggle. Each
 * lookup is required, so a missing id or a view of the wrong type raises an exception that names
 * the field. The two clickable views are also kept in their own fields, so unbind can detach their
 * listeners after the fragment's fields are cleared.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class PopForgetPasswordFragment_ViewBinding implements Unbinder {
	private PopForgetPasswordFragment target;

	/**
	 * Held so unbind can remove the listener even though target.ccCode has already been nulled by
	 * then.
	 */
	private View ccCodeClickView;

	/**
	 * Plays the same role for the password_new_status view and its listener.
	 */
	private View passwordToggleView;

	public PopForgetPasswordFragment_ViewBinding(final PopForgetPasswordFragment target, View source) {
		this.target = target;

		View view;
		target.tvTitlePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_phone_number, "field 'tvTitlePhoneNumber'", TextView.class);
		// findRequiredView followed by castView lets one view serve both as the listener host and
		// as the typed field. The description also names the onClick method, so an error mentions
		// both.
		view = Utils.findRequiredView(source, R.id.cc_code, "field 'ccCode' and method 'onClick'");
		target.ccCode = Utils.castView(view, R.id.cc_code, "field 'ccCode'", TextView.class);
		ccCodeClickView = view;
		// ForgetPasswordClick on cc_code receives both this binding and the fragment.
		view.setOnClickListener(new ForgetPasswordClick(this, target));
		target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
		target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
		target.tvTitlePhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_title_phone_code, "field 'tvTitlePhoneCode'", TextView.class);
		target.etCode1 = Utils.findRequiredViewAsType(source, R.id.et_code1, "field 'etCode1'", EditText.class);
		target.etCode2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'etCode2'", EditText.class);
		target.etCode3 = Utils.findRequiredViewAsType(source, R.id.et_code3, "field 'etCode3'", EditText.class);
		target.etCode4 = Utils.findRequiredViewAsType(source, R.id.et_code4, "field 'etCode4'", EditText.class);
		target.etCode5 = Utils.findRequiredViewAsType(source, R.id.et_code5, "field 'etCode5'", EditText.class);
		target.etCode6 = Utils.findRequiredViewAsType(source, R.id.et_code6, "field 'etCode6'", EditText.class);
		target.rlPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_phone_code, "field 'rlPhoneCode'", RelativeLayout.class);
		target.tvTitleNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_title_new_pwd, "field 'tvTitleNewPwd'", TextView.class);
		target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
		view = Utils.findRequiredView(source, R.id.password_new_status, "field 'passwordNewStatus' and method 'onClick'");
		target.passwordNewStatus = Utils.castView(view, R.id.password_new_status, "field 'passwordNewStatus'", TextView.class);
		passwordToggleView = view;
		// password_new_status gets a ForgetPasswordSubmitClick, built the same way with this
		// binding and the fragment.
		view.setOnClickListener(new ForgetPasswordSubmitClick(this, target));
		target.rlNewPwd = Utils.findRequiredViewAsType(source, R.id.rl_new_pwd, "field 'rlNewPwd'", RelativeLayout.class);
		target.contentView = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentView'", RelativeLayout.class);
		target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
		target.lodingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'lodingView'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		PopForgetPasswordFragment target = this.target;
		// Nulling target first makes a second unbind throw instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitlePhoneNumber = null;
		target.ccCode = null;
		target.etPhoneNumber = null;
		target.rlPhone = null;
		target.tvTitlePhoneCode = null;
		target.etCode1 = null;
		target.etCode2 = null;
		target.etCode3 = null;
		target.etCode4 = null;
		target.etCode5 = null;
		target.etCode6 = null;
		target.rlPhoneCode = null;
		target.tvTitleNewPwd = null;
		target.etNewPwd = null;
		target.passwordNewStatus = null;
		target.rlNewPwd = null;
		target.contentView = null;
		target.tvErrorInfo = null;
		target.lodingView = null;

		// Listeners are detached last, after the fields, through the saved views, so afterwards
		// the binding holds no view references.
		ccCodeClickView.setOnClickListener(null);
		ccCodeClickView = null;
		passwordToggleView.setOnClickListener(null);
		passwordToggleView = null;
	}
}
