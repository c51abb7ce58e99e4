/*
 * Connects FragmentBirthday's view fields and its two buttons to the inflated view tree, and
 * undoes all of it on unbind. The constructor looks up each required id in the source view, casts
 * it, and writes it straight into the fragment's package-level fields. It also installs a listener
 * object on the back button and another on the continue button. It keeps its own references to
 * those two button views so that unbind can detach the listeners after the fragment's fields are
 * cleared.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.wheelview.WheelView;

public class FragmentBirthday_ViewBinding implements Unbinder {
    private FragmentBirthday target;
    private View btnBackView;
    private View btnContinueView;

    /**
     * Every lookup is a required one: a missing id or a view of the wrong type throws here, while
     * the fragment is still being created.
     */
    public FragmentBirthday_ViewBinding(final FragmentBirthday target, View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = butterknife.internal.Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        // Kept apart from target.btnBack because unbind sets that field to null before it clears
        // the listener.
        btnBackView = view;
        // The listener receives both this binding and the fragment.
        view.setOnClickListener(new BirthdayClick(this,target));
        target.month = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
        target.day = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
        target.year = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
        target.tvBirthdayName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBirthdayName, "field 'tvBirthdayName'", TextView.class);
        target.etBirthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etBirthday, "field 'etBirthday'", EditText.class);
        target.rlBirthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
        target.tvErrorInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'tvErrorInfo'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'");
        target.btnContinue = butterknife.internal.Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
        btnContinueView = view;
        view.setOnClickListener(new BirthdayClickListener(this,target));
        target.lodingView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lodingView, "field 'lodingView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentBirthday target = this.target;
        // A second unbind throws instead of failing on null fields. Clearing target first marks
        // the binding as used.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBack = null;
        target.month = null;
        target.day = null;
        target.year = null;
        target.tvBirthdayName = null;
        target.etBirthday = null;
        target.rlBirthday = null;
        target.tvErrorInfo = null;
        target.btnContinue = null;
        target.lodingView = null;

        // Listeners are detached only after the fragment's fields are cleared. This relies on the
        // saved view references rather than on the fragment's fields.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
    }
}
