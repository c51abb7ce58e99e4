/*
 * Binds the ActivityLanguage layout's views into that activity's fields by id and routes the back
 * button's clicks to its onClick. unbind clears both the fields and that listener, and a second
 * unbind throws.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;

public class ActivityLanguage_ViewBinding implements Unbinder {
    private ActivityLanguage target;

    private View backView;

    public ActivityLanguage_ViewBinding(ActivityLanguage target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        // backView is the only view with a listener, so it is the only one unbind must detach.
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
        target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.rightTextButton, "field 'rightTextButton'", TextView.class);
        // The list field comes from id list_2 and fragmentPanel from id contentPanel as an uncast
        // View, so these field names do not match their ids.
        target.list = Utils.findRequiredViewAsType(source, R.id.list_2, "field 'list'", CCRecyclerView.class);
        target.fragmentPanel = Utils.findRequiredView(source, R.id.contentPanel, "field 'fragmentPanel'");
    }

    @Override
    public void unbind() {
        ActivityLanguage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing anything makes this binder single use.
        this.target = null;

        target.btnBack = null;
        target.titleText = null;
        target.rightTextButton = null;
        target.list = null;
        target.fragmentPanel = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
