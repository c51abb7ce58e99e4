/*
 * Binds ActivityMyFollows' refresh layout, list and title by id and hooks a click listener on the
 * back button. The back view is kept so that unbind can remove its listener. unbind nulls the
 * target's fields and throws IllegalStateException if called a second time.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrarel.tik.R;

public class ActivityMyFollows_ViewBinding implements Unbinder {
    private ActivityMyFollows target;

    private View backView;

    public ActivityMyFollows_ViewBinding(final ActivityMyFollows target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.back_button, "method 'onBack'");
        backView = view;
        // The listener is built with both this binding and the target activity.
        view.setOnClickListener(new MyFollowsBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        ActivityMyFollows activityMyFollows = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared fields.
        if (activityMyFollows == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activityMyFollows.refreshLayout = null;
        activityMyFollows.recyclerView = null;
        activityMyFollows.tvTitle = null;

        // Removing the listener stops back clicks from reaching it after the binding is cleared.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
