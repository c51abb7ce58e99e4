/*
 * Attaches a debounced click listener to the view with id button and forwards each tap to
 * SetPasswordSuccessFragment.onClick. No fragment field is assigned, so unbind only has to detach
 * this one listener.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class SetPasswordSuccessFragment_ViewBinding implements Unbinder {
    private SetPasswordSuccessFragment target;

    private View viewButton;

    public SetPasswordSuccessFragment_ViewBinding(final SetPasswordSuccessFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id. The view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call finds target null and throws IllegalStateException.
        SetPasswordSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewButton.setOnClickListener(null);
        viewButton = null;
    }
}
