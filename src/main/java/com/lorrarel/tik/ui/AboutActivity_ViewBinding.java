/*
 * Binds AboutActivity's layout. The constructor looks up tvVersion and three clickable views by
 * id, and gives each clickable view a listener that forwards to one of the activity's handlers.
 * unbind reverses every step: it clears the activity's field, removes each listener and drops the
 * stored views.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    private View tvAgreementView;
    private View tvPrivacyView;
    private View backView;

    public AboutActivity_ViewBinding(final AboutActivity target, final View view) {
        this.target = target;
        // If an id is missing, Utils.findRequiredView fails and names the field or method from
        // this description string in the error.
        target.tvVersion = Utils.findRequiredViewAsType(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        this.tvAgreementView = Utils.findRequiredView(view, R.id.tvAgreement, "method 'tvAgreementOnClick'");
        this.tvAgreementView.setOnClickListener(new AboutAgreementClick(this, target));
        this.tvPrivacyView = Utils.findRequiredView(view, R.id.clickPrivacy, "method 'onClickPrivacy'");
        this.tvPrivacyView.setOnClickListener(new AboutPrivacyClick(this, target));
        this.backView = Utils.findRequiredView(view, R.id.btnBack, "method 'onBack'");
        this.backView.setOnClickListener(new AboutBackClick(this, target));
    }

    @Override
    public void unbind() {
        final AboutActivity target = this.target;
        if (target == null) {
            // target is nulled before the views are released, so a second unbind call stops at
            // this check. Each binding can be unbound exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvVersion = null;
        this.tvAgreementView.setOnClickListener(null);
        this.tvAgreementView = null;
        this.tvPrivacyView.setOnClickListener(null);
        this.tvPrivacyView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
