/*
 * Finds the list, refresh layout and empty view of DynamicFragment in the inflated layout and
 * assigns them to its fields; unbind nulls them again.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_empty, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DynamicFragment target = this.target;
        // Calling unbind twice throws; target is cleared before the fields, so a repeated call is
        // caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;

    }
}
