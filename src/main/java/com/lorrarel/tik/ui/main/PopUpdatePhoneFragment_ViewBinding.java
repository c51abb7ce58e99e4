/*
 * Connects PopUpdatePhoneFragment's fields to the views under a root view by id, and fails on any
 * missing or mistyped view. Only the country-code label gets a debounced click listener, which
 * calls the fragment's onClick; it is kept in ccCodeView so unbind can detach it. unbind nulls
 * every bound fragment field, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class PopUpdatePhoneFragment_ViewBinding implements Unbinder {
    private PopUpdatePhoneFragment target;

    private View ccCodeView;

    public PopUpdatePhoneFragment_ViewBinding(final PopUpdatePhoneFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitlePhoneNumber = Utils.findRequiredViewAsType(source, R.id.title_phone_number, "field 'tvTitlePhoneNumber'", TextView.class);
        // The label is found once as a plain view, then cast for the field and reused for the
        // listener.
        view = Utils.findRequiredView(source, R.id.cc_code, "field 'ccCode' and method 'onClick'");
        target.ccCode = Utils.castView(view, R.id.cc_code, "field 'ccCode'", TextView.class);
        ccCodeView = view;
        // Debouncing collapses a rapid double tap into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'etPhoneNumber'", EditText.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.tvTitlePhoneCode = Utils.findRequiredViewAsType(source, R.id.title_code, "field 'tvTitlePhoneCode'", TextView.class);
        // The six code boxes bind in order from code_1 to code_6, the same order in which
        // getVerificationCode joins them.
        target.etCode1 = Utils.findRequiredViewAsType(source, R.id.code_1, "field 'etCode1'", EditText.class);
        target.etCode2 = Utils.findRequiredViewAsType(source, R.id.code_2, "field 'etCode2'", EditText.class);
        target.etCode3 = Utils.findRequiredViewAsType(source, R.id.code_3, "field 'etCode3'", EditText.class);
        target.etCode4 = Utils.findRequiredViewAsType(source, R.id.code_4, "field 'etCode4'", EditText.class);
        target.etCode5 = Utils.findRequiredViewAsType(source, R.id.code_5, "field 'etCode5'", EditText.class);
        target.etCode6 = Utils.findRequiredViewAsType(source, R.id.code_6, "field 'etCode6'", EditText.class);
        target.rlPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_phone_code, "field 'rlPhoneCode'", RelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
        target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
        target.lodingView = Utils.findRequiredViewAsType(source, R.id.loding_view, "field 'lodingView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PopUpdatePhoneFragment target = this.target;
        // The local copy still lets the fields be cleared after this.target is set to null.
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
        target.contentView = null;
        target.tvErrorInfo = null;
        target.lodingView = null;

        // Detaching the listener stops the label from calling into the fragment after unbind.
        ccCodeView.setOnClickListener(null);
        ccCodeView = null;
    }
}
