/*
 * Connects PopUpdatePasswordFragment's fields to the views under a root view in Butter Knife
 * style: the constructor looks each one up by id, casts it to the field's type and assigns it to
 * the fragment. Four of them (the two show/hide labels, the error text and the forgot-password
 * link) also get debounced click listeners that call the fragment's onClick. They are kept in
 * fields so unbind can detach those listeners, and unbind also nulls every bound fragment field.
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

public class PopUpdatePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here afterwards marks the bindings as cleared.
     */
    private PopUpdatePasswordFragment target;

    private View passwordOldStatusView;
    private View passwordNewStatusView;
    private View errorInfoView;
    private View forgotPwdView;

    public PopUpdatePasswordFragment_ViewBinding(final PopUpdatePasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field from its description
        // string when the id is missing or has the wrong type, so a layout mismatch shows up at
        // bind time.
        target.tvTitleOldPwd = Utils.findRequiredViewAsType(source, R.id.title_old_pwd, "field 'tvTitleOldPwd'", TextView.class);
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'etOldPwd'", EditText.class);
        // For clickable views the plain view is found once, then cast for the field and reused for
        // both the listener and the saved reference.
        view = Utils.findRequiredView(source, R.id.password_old_status, "field 'passwordOldStatus' and method 'onClick'");
        target.passwordOldStatus = Utils.castView(view, R.id.password_old_status, "field 'passwordOldStatus'", TextView.class);
        passwordOldStatusView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rlOldPwd = Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'rlOldPwd'", RelativeLayout.class);
        target.tvTitleNewPwd = Utils.findRequiredViewAsType(source, R.id.title_new_pwd, "field 'tvTitleNewPwd'", TextView.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'etNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.password_new_status, "field 'passwordNewStatus' and method 'onClick'");
        target.passwordNewStatus = Utils.castView(view, R.id.password_new_status, "field 'passwordNewStatus'", TextView.class);
        passwordNewStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rlNewPwd = Utils.findRequiredViewAsType(source, R.id.rl_new_pwd, "field 'rlNewPwd'", RelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_error_info, "field 'tvErrorInfo' and method 'onClick'");
        target.tvErrorInfo = Utils.castView(view, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
        errorInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onClick'");
        target.tvForgotPwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
        forgotPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.lodingView = Utils.findRequiredViewAsType(source, R.id.loding_view, "field 'lodingView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because the first set target to null; the local copy lets the
        // fields still be cleared after that.
        PopUpdatePasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleOldPwd = null;
        target.etOldPwd = null;
        target.passwordOldStatus = null;
        target.rlOldPwd = null;
        target.tvTitleNewPwd = null;
        target.etNewPwd = null;
        target.passwordNewStatus = null;
        target.rlNewPwd = null;
        target.contentView = null;
        target.tvErrorInfo = null;
        target.tvForgotPwd = null;
        target.lodingView = null;

        // Listeners are removed from the saved views so those views no longer reach the fragment
        // through the anonymous listeners.
        passwordOldStatusView.setOnClickListener(null);
        passwordOldStatusView = null;
        passwordNewStatusView.setOnClickListener(null);
        passwordNewStatusView = null;
        errorInfoView.setOnClickListener(null);
        errorInfoView = null;
        forgotPwdView.setOnClickListener(null);
        forgotPwdView = null;
    }
}
