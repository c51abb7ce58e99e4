/*
 * Binds SetPasswordFragment's views by id. It routes clicks on back, continue and both show/hide
 * toggles to the fragment's single onClick(View), which picks its branch from the view id. The
 * four clickable views are also kept privately so unbind can detach their listeners. Text
 * watchers, touch listeners and the keyboard listener are not set here; the fragment adds them
 * after binding. unbind nulls every fragment field it filled and throws if called again.
 */
package com.lorrarel.tik.ui.main;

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

public class SetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The check at the start of unbind uses this to reject a repeat call.
     */
    private SetPasswordFragment target;

    /**
     * One field per view that has a click listener. Views bound only as fields are not tracked.
     */
    private View viewBtnBack;
    private View viewBtnContinue;
    private View viewPasswordOldStatus;
    private View viewPasswordNewStatus;

    public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent, naming the field and method in the
        // message. A layout that drops one of these views therefore fails at bind time, not later
        // in a handler.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        // All four listeners call the same onClick and pass the clicked view, whose id selects the
        // branch. Debouncing ignores a second tap that arrives before the first click's reset, so
        // a fast double tap on continue posts one step change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'tvErrorInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
        viewBtnContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loginText = Utils.findRequiredViewAsType(source, R.id.loginText, "field 'loginText'", TextView.class);
        target.tvTitleOldPwd = Utils.findRequiredViewAsType(source, R.id.tvTitleOldPwd, "field 'tvTitleOldPwd'", TextView.class);
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.passwordOldStatus, "field 'passwordOldStatus' and method 'onClick'");
        target.passwordOldStatus = Utils.castView(view, R.id.passwordOldStatus, "field 'passwordOldStatus'", TextView.class);
        viewPasswordOldStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlOldPwd = Utils.findRequiredViewAsType(source, R.id.rlOldPwd, "field 'rlOldPwd'", RelativeLayout.class);
        target.tvTitleNewPwd = Utils.findRequiredViewAsType(source, R.id.tvTitleNewPwd, "field 'tvTitleNewPwd'", TextView.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.passwordNewStatus, "field 'passwordNewStatus' and method 'onClick'");
        target.passwordNewStatus = Utils.castView(view, R.id.passwordNewStatus, "field 'passwordNewStatus'", TextView.class);
        viewPasswordNewStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlNewPwd and the other views here must exist in the layout in every mode, even though
        // the fragment shows rlNewPwd only in find_pwd mode.
        target.rlNewPwd = Utils.findRequiredViewAsType(source, R.id.rlNewPwd, "field 'rlNewPwd'", RelativeLayout.class);
        target.lodingView = Utils.findRequiredViewAsType(source, R.id.lodingView, "field 'lodingView'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboardLayout, "field 'keyboardLayout'", KeyboardLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read, checked and cleared before any field is touched, so a second call
        // throws.
        SetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvErrorInfo = null;
        target.btnContinue = null;
        target.loginText = null;
        target.tvTitleOldPwd = null;
        target.etOldPwd = null;
        target.passwordOldStatus = null;
        target.rlOldPwd = null;
        target.tvTitleNewPwd = null;
        target.etNewPwd = null;
        target.passwordNewStatus = null;
        target.rlNewPwd = null;
        target.lodingView = null;
        target.scrollView = null;
        target.keyboardLayout = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
        viewPasswordOldStatus.setOnClickListener(null);
        viewPasswordOldStatus = null;
        viewPasswordNewStatus.setOnClickListener(null);
        viewPasswordNewStatus = null;
    }
}
