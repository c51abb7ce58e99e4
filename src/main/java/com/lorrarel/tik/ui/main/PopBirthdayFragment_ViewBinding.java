/*
 * Connects PopBirthdayFragment's view fields to views found by id under the given source view, and
 * clears them on unbind. Each lookup is required, so a missing id or a wrong view type raises an
 * exception that names the field.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.wheelview.WheelView;

public class PopBirthdayFragment_ViewBinding implements Unbinder {
	private PopBirthdayFragment target;

	/**
	 * Runs when ButterKnife.bind(this, rootV) is called. The wheel fields that createPickerView
	 * already set are overwritten with the views found under source.
	 */
	public PopBirthdayFragment_ViewBinding(final PopBirthdayFragment target, View source) {
		this.target = target;

		target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
		target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
		target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
		target.tvBirthdayName = Utils.findRequiredViewAsType(source, R.id.tv_birthday_name, "field 'tvBirthdayName'", TextView.class);
		target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", EditText.class);
		target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
		target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
		target.lodingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'lodingView'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		// target is nulled on the first call, so a second unbind throws. All eight fields are then
		// null, and the fragment must not touch them until it is bound again.
		PopBirthdayFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.month = null;
		target.day = null;
		target.year = null;
		target.tvBirthdayName = null;
		target.etBirthday = null;
		target.rlBirthday = null;
		target.tvErrorInfo = null;
		target.lodingView = null;
	}
}
