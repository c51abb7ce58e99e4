/*
 * Binds ActivityMyFriend's refresh layout, list and title by id and hooks a click listener on the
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

public class ActivityMyFriend_ViewBinding implements Unbinder {
    private ActivityMyFriend target;

    private View backView;

    public ActivityMyFriend_ViewBinding(final ActivityMyFriend target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.back_button, "method 'onBack'");
        backView = view;
        // The listener is built with both this binding and the target activity.
        view.setOnClickListener(new MyFriendBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        ActivityMyFriend activityMyFriend = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared fields.
        if (activityMyFriend == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activityMyFriend.refreshLayout = null;
        activityMyFriend.recyclerView = null;
        activityMyFriend.tvTitle = null;

        // Removing the listener stops back clicks from reaching it after the binding is cleared.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
