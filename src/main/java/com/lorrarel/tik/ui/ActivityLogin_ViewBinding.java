/*
 * Connects the ActivityLogin layout to that activity: each view is found by id, cast to the
 * field's type and assigned. The back, password status, continue and forgot password views get
 * debounced listeners that all call the activity's single onClick, which tells them apart by id.
 * Those four views are also kept here so unbind can detach their listeners after clearing the
 * activity's fields; unbind works once and throws on a second call.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.KeyboardLayout;

public class ActivityLogin_ViewBinding implements Unbinder {
    private ActivityLogin target;

    /**
     * Handles for the four clickable views, kept only so unbind can remove their listeners.
     */
    private View backView;
    private View passwordStatusView;
    private View continueView;
    private View forgotPwdView;

    /**
     * Every lookup is required: a missing id or wrong class throws right here with a description
     * naming the field, so the activity never sees a null view field after binding.
     */
    public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The etUsername field is read from id etUsername_2, not etUsername.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername_2, "field 'etUsername'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);

        view = Utils.findRequiredView(source, R.id.passwordStatus, "field 'passwordStatus' and method 'onClick'");
        target.passwordStatus = Utils.castView(view, R.id.passwordStatus, "field 'passwordStatus'", TextView.class);
        this.passwordStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'tvErrorInfo'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
        this.continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvForgotPwd, "field 'tvForgotPwd' and method 'onClick'");
        target.tvForgotPwd = Utils.castView(view, R.id.tvForgotPwd, "field 'tvForgotPwd'", TextView.class);
        this.forgotPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.lodingView = Utils.findRequiredViewAsType(source, R.id.lodingView, "field 'lodingView'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // keyboardLayout must be the custom KeyboardLayout class, since the activity installs its
        // keyboard state listener on it.
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboardLayout, "field 'keyboardLayout'", KeyboardLayout.class);
    }

    @Override
    public void unbind() {
        ActivityLogin target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first turns any second unbind into an exception.
        this.target = null;

        target.btnBack = null;
        target.etUsername = null;
        target.etPwd = null;
        target.passwordStatus = null;
        target.tvErrorInfo = null;
        target.btnContinue = null;
        target.tvForgotPwd = null;
        target.lodingView = null;
        target.scrollView = null;
        target.keyboardLayout = null;

        // Detaching the listeners drops the anonymous listeners, which hold the activity, from
        // views that may outlive it.
        backView.setOnClickListener(null);
        backView = null;
        passwordStatusView.setOnClickListener(null);
        passwordStatusView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        forgotPwdView.setOnClickListener(null);
        forgotPwdView = null;
    }
}
