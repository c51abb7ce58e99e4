/*
 * Connects PopNameFragment's three fields to views found by id under the source view and nulls
 * them on unbind. If an id is missing or of the wrong type, it fails with an exception that names
 * the field.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class PopNameFragment_ViewBinding implements Unbinder {
	private PopNameFragment target;

	public PopNameFragment_ViewBinding(PopNameFragment target, View source) {
		this.target = target;

		target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
		target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
		target.lodingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'lodingView'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		PopNameFragment target = this.target;
		// target is cleared first, so a second unbind throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etUsername = null;
		target.tvErrorInfo = null;
		target.lodingView = null;
	}
}
