/*
 * Wires the views of the ActivityGoogle layout into that activity. The constructor looks up each
 * required view by id under the given root, casts it to the type the activity field expects, and
 * stores it in that field. For clickable views it also attaches a debounced listener that calls
 * back into the activity. Views that received a listener are kept in private fields of this
 * binder, because unbind needs them to detach those listeners after the activity's own fields are
 * cleared. The constructor must run before the activity touches its view fields, and unbind works
 * only once; a second call throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity being bound plus one reference per clicked view; target also serves as the
 * still-bound flag that unbind checks.
 */
public class ActivityGoogle_ViewBinding implements Unbinder {
    private ActivityGoogle target;

    /**
     * Each of these keeps a view with a listener attached so unbind can call
     * setOnClickListener(null) on it; the two login-provider views are held only here, since the
     * activity gets no field for them.
     */
    private View gotoSignUpView;
    private View gotoLoginView;
    private View loginBackView;
    private View signupBackView;
    private View loginView;
    private View forgetPasswordView;
    private View signUpView;
    private View iconView;
    private View logupGcView;
    private View signinEmailView;
    private View googleLoginView;
    private View facebookLoginView;
    private View loginGcView;

    /**
     * source is the root that every lookup searches. All lookups are required, so a missing id or
     * a view of the wrong class throws during construction, and the message names the field or
     * method from the description string, instead of leaving a null field to fail later.
     */
    public ActivityGoogle_ViewBinding(ActivityGoogle target, View source) {
        this.target = target;

        View view;
        // The same view object is reused for the field, the unbind handle and the listener, so all
        // three point at one widget.
        view = Utils.findRequiredView(source, R.id.btnGotoSignUp, "field 'btnGotoSignUp' and method 'onViewClicked'");
        target.btnGotoSignUp = Utils.castView(view, R.id.btnGotoSignUp, "field 'btnGotoSignUp'", Button.class);
        gotoSignUpView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a rapid double tap calls onViewClicked once; the activity tells the buttons
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGotoLogin, "field 'btnGotoLogin' and method 'onViewClicked'");
        target.btnGotoLogin = Utils.castView(view, R.id.btnGotoLogin, "field 'btnGotoLogin'", Button.class);
        gotoLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.startButtonsLayout = Utils.findRequiredViewAsType(source, R.id.startButtonsLayout, "field 'startButtonsLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btnLoginBack, "field 'btnLoginBack' and method 'onViewClicked'");
        target.btnLoginBack = Utils.castView(view, R.id.btnLoginBack, "field 'btnLoginBack'", TextView.class);
        this.loginBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field etPassword is filled from the id etPassword_2, and btnLogin below from
        // btnLogin_2; renaming either id in the layout has to be matched here.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword_2, "field 'etPassword'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btnLogin_2, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin_2, "field 'btnLogin'", TextView.class);
        this.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnForgetPasswrod, "field 'btnForgetPasswrod' and method 'onViewClicked'");
        target.btnForgetPasswrod = Utils.castView(view, R.id.btnForgetPasswrod, "field 'btnForgetPasswrod'", TextView.class);
        this.forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", ViewGroup.class);

        view = Utils.findRequiredView(source, R.id.btnSignupBack, "field 'btnSignupBack' and method 'onViewClicked'");
        target.btnSignupBack = Utils.castView(view, R.id.btnSignupBack, "field 'btnSignupBack'", TextView.class);
        this.signupBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.etRepeatPassword, "field 'etRepeatPassword'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onViewClicked'");
        target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", TextView.class);
        this.signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.signupLayout = Utils.findRequiredViewAsType(source, R.id.signupLayout, "field 'signupLayout'", LinearLayout.class);


        // layoutContainer is taken as a plain View with no cast, so any widget class with this id
        // is accepted.
        target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
        target.replaceLayout = Utils.findRequiredViewAsType(source, R.id.replaceLayout, "field 'replaceLayout'",
                RelativeLayout.class);


        target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'tvErrorInfo'", TextView.class);


        target.etLoginEmail = Utils.findRequiredViewAsType(source, R.id.etLoginEmail, "field 'etLoginEmail'", EditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", EditText.class);

        // Unlike the other buttons, the icon calls onClickicon with no argument, so the clicked
        // view is not passed along.
        view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClickicon'");
        target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
        this.iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickicon();
            }
        });

        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.tvLogupGc, "field 'tvLogupGc' and method 'onViewClicked'");
        target.tvLogupGc = Utils.castView(view, R.id.tvLogupGc, "field 'tvLogupGc'", TextView.class);
        this.logupGcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvLoginGc, "field 'tvLoginGc' and method 'onViewClicked'");
        target.tvLoginGc = Utils.castView(view, R.id.tvLoginGc, "field 'tvLoginGc'", TextView.class);
        this.loginGcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlEmailLogin = Utils.findRequiredViewAsType(source, R.id.rlEmailLogin, "field 'rlEmailLogin'",
                RelativeLayout.class);
        // rlSigninEmail is stored uncast as a plain View, and its listener calls onSigninEmail
        // with no argument.
        view = Utils.findRequiredView(source, R.id.rlSigninEmail, "field 'rlSigninEmail' and method 'onSigninEmail'");
        target.rlSigninEmail = view;
        this.signinEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSigninEmail();
            }
        });
        target.tvSigninEmail = Utils.findRequiredViewAsType(source, R.id.tvSigninEmail, "field 'tvSigninEmail'", TextView.class);
        target.cbTermsAndPrivacy = Utils.findRequiredViewAsType(source, R.id.cbTermsAndPrivacy, "field 'cbTermsAndPrivacy'", CheckBox.class);
        target.tvTermsAndPrivacy = Utils.findRequiredViewAsType(source, R.id.tvTermsAndPrivacy, "field 'tvTermsAndPrivacy'", TextView.class);
        // gooleLogin and facebookLogin are looked up only to attach a listener; their descriptions
        // name just the method, and the activity gets no field for them.
        view = Utils.findRequiredView(source, R.id.gooleLogin, "method 'onGooleLogin'");
        this.googleLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onGooleLogin();
            }
        });

        view = Utils.findRequiredView(source, R.id.facebookLogin, "method 'onFacebookLogin'");
        this.facebookLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onFacebookLogin();
            }
        });

    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of clearing twice.
        ActivityGoogle target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's view fields drops its references to the widgets, so nothing
        // reads them after unbinding.
        target.btnGotoSignUp = null;
        target.btnGotoLogin = null;
        target.startButtonsLayout = null;

        target.btnLoginBack = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.btnForgetPasswrod = null;

        target.loginLayout = null;

        target.btnSignupBack = null;
        target.etEmail = null;
        target.etRepeatPassword = null;
        target.btnSignUp = null;
        target.signupLayout = null;
        target.layoutContainer = null;
        target.replaceLayout = null;

        target.tvErrorInfo = null;
        target.etLoginEmail = null;
        target.etLoginPassword = null;
        target.icon = null;
        target.tvAppName = null;
        target.tvLogupGc = null;
        target.tvLoginGc = null;
        target.rlEmailLogin = null;
        target.rlSigninEmail = null;
        target.tvSigninEmail = null;
        target.cbTermsAndPrivacy = null;
        target.tvTermsAndPrivacy = null;

        // Removing each listener matters because the anonymous listeners capture the activity;
        // left attached, the views would keep it reachable. The views themselves are needed for
        // this step, which is why they were kept in this binder's fields.
        gotoSignUpView.setOnClickListener(null);
        gotoSignUpView = null;
        gotoLoginView.setOnClickListener(null);
        gotoLoginView = null;
        loginBackView.setOnClickListener(null);
        loginBackView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        signupBackView.setOnClickListener(null);
        signupBackView = null;
        signUpView.setOnClickListener(null);
        signUpView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        logupGcView.setOnClickListener(null);
        logupGcView = null;
        loginGcView.setOnClickListener(null);
        loginGcView = null;
        signinEmailView.setOnClickListener(null);
        signinEmailView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
    }
}
