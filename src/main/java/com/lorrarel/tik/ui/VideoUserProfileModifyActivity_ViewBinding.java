/*
 * Connects the activity's view fields and click handlers to its inflated layout, and later
 * detaches them. The constructor looks up each view by id, casts it to the field's type and stores
 * it on the activity. Five clickable views also get a listener and are kept here so unbind can
 * remove it: tvCountryCode goes to tvCountryCodeOnClick, btnVerifyCode to btnVerifyCodeOnClick,
 * both buttonNext and tvRight to buttonNextOnClick, and btnBack to onBack. unbind may run only
 * once, and afterwards the activity's view fields are null.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoUserProfileModifyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which is how a second unbind call is detected.
     */
    private VideoUserProfileModifyActivity target;

    /**
     * The five clickable views are held only so that unbind can remove their listeners.
     */
    private View viewCountryCode;
    private View viewVerifyCode;
    private View viewButtonNext;
    private View viewRight;
    private View viewBack;

    /**
     * Every lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
     * and the quoted field and method names go into its message. Layouts found with
     * findRequiredView stay plain View because their fields are declared as View.
     */
    public VideoUserProfileModifyActivity_ViewBinding(final VideoUserProfileModifyActivity target, View source) {
        this.target = target;

        View view;
        target.layoutOldMobileNumber = Utils.findRequiredViewAsType(source, R.id.layout_old_mobile_number, "field 'layoutOldMobileNumber'", LinearLayout.class);
        target.etModifyMobileNumberVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_modify_mobile_number_verify_code, "field 'etModifyMobileNumberVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'tvCountryCodeOnClick'");
        target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        this.viewCountryCode = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after a previous one
        // handled by any such listener, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvCountryCodeOnClick(v);
            }
        });
        target.layoutModifyMobileNumber = Utils.findRequiredView(source, R.id.layout_modify_phone, "field 'layoutModifyMobileNumber'");
        view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'btnVerifyCodeOnClick'");
        target.btnVerifyCode = Utils.castView(view, R.id.btn_verify_code, "field 'btnVerifyCode'", Button.class);
        this.viewVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes no view, because btnVerifyCodeOnClick takes none.
                target.btnVerifyCodeOnClick();
            }
        });
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
        target.etModifyMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_modify_mobile_number, "field 'etModifyMobileNumber'", EditText.class);
        target.layoutModifyAge = Utils.findRequiredView(source, R.id.layout_modify_age, "field 'layoutModifyAge'");
        target.etModifyAge = Utils.findRequiredViewAsType(source, R.id.et_modify_age, "field 'etModifyAge'", EditText.class);
        target.layoutModifyNickName = Utils.findRequiredView(source, R.id.layout_modify_nickname, "field 'layoutModifyNickName'");
        target.etModifyNickName = Utils.findRequiredViewAsType(source, R.id.et_modify_nickname, "field 'etModifyNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'buttonNextOnClick'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", TextView.class);
        this.viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonNextOnClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvRight, which the activity labels with the skip string, is bound to the same save
        // handler as buttonNext.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'buttonNextOnClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        this.viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonNextOnClick();
            }
        });
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the null check and the clear happen before any field is
        // touched.
        VideoUserProfileModifyActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutOldMobileNumber = null;
        target.etModifyMobileNumberVerifyCode = null;
        target.tvCountryCode = null;
        target.layoutModifyMobileNumber = null;
        target.btnVerifyCode = null;
        target.tvMobileNumber = null;
        target.etModifyMobileNumber = null;
        target.layoutModifyAge = null;
        target.etModifyAge = null;
        target.layoutModifyNickName = null;
        target.etModifyNickName = null;
        target.buttonNext = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.btnRight = null;
        target.btnBack = null;

        // Removing each listener stops clicks from reaching the detached activity.
        this.viewCountryCode.setOnClickListener(null);
        this.viewCountryCode = null;
        this.viewVerifyCode.setOnClickListener(null);
        this.viewVerifyCode = null;
        this.viewButtonNext.setOnClickListener(null);
        this.viewButtonNext = null;
        this.viewRight.setOnClickListener(null);
        this.viewRight = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
