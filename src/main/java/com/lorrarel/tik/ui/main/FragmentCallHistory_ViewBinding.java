package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;

/**
 * Binds list, refresh layout, empty view and OK button; only OK gets a click listener, routed to
 * btnOKOnClick.
 */
public class FragmentCallHistory_ViewBinding implements Unbinder {
    private FragmentCallHistory target;
    private View btnOKView;

    public FragmentCallHistory_ViewBinding(final FragmentCallHistory target, View source) {
        this.target = target;

        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297182, "field 'recyclerView'", CCRecyclerView.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297187, "field 'refreshLayout'", BGARefreshLayout.class);
        target.rlEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296528, "field 'rlEmpty'", RelativeLayout.class);

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, 2131296352, "field 'btnOK' and method 'btnOKOnClick'");
        target.btnOK = butterknife.internal.Utils.castView(view, 2131296352, "field 'btnOK'", Button.class);
        // Kept so unbind can detach the listener, which holds the fragment.
        btnOKView = view;
        view.setOnClickListener(new CallHistoryOkClickListener(this,target));

    }

    @Override
    public void unbind() {
        FragmentCallHistory target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.btnOK = null;

        btnOKView.setOnClickListener(null);
        btnOKView = null;
    }
}
