/*
 * Looks up the views BaseFindFragment needs in the inflated layout, stores them in its fields and
 * wires the back-to-top click; unbind clears them again.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.banner.BannerView;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;

public class BaseFindFragment_ViewBinding implements Unbinder {
    private BaseFindFragment target;

    private View ibToUpView;

    public BaseFindFragment_ViewBinding(BaseFindFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must hold all four views.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CCRecyclerView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.find_base_to_up, "field 'ibToUp' and method 'onIbToUpClick'");
        target.ibToUp = Utils.castView(view, R.id.find_base_to_up, "field 'ibToUp'", ImageView.class);
        // The view is kept so unbind can remove its click listener.
        ibToUpView = view;
        view.setOnClickListener(new FindUpClick(this, target));

        target.bvBanner = Utils.findRequiredViewAsType(source, R.id.find_base_banner, "field 'bvBanner'", BannerView.class);
    }

    @Override
    public void unbind() {
        BaseFindFragment target = this.target;
        // A second unbind throws; target is cleared first so that repeat is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.ibToUp = null;
        target.bvBanner = null;

        ibToUpView.setOnClickListener(null);
        ibToUpView = null;

    }
}
