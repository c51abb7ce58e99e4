/*
 * Binds VideoSearchActivity's views. tv_cancel becomes tvCancel and gets a debounced click that
 * calls onViewClicked. search_layout, recycler_view and et_input fill the other three fields, and
 * each view must exist with the expected type or binding throws. onCreate reads recyclerView and
 * etInput, so they must be bound by then. unbind clears all four fields, removes the click
 * listener and throws if it is called twice.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoSearchActivity_ViewBinding implements Unbinder {
    private VideoSearchActivity target;

    private View cancelView;

    public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Held so unbind can detach the click listener after the fields are cleared.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        VideoSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind hit the exception above.
        this.target = null;

        target.tvCancel = null;
        target.searchLayout = null;
        target.recyclerView = null;
        target.etInput = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
