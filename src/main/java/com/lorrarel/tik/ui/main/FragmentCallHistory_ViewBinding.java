/*
 * Connects FragmentCallHistory's list, refresh layout, empty view and confirm button to the
 * inflated view, and releases them on unbind. Each view is required and cast on lookup. The
 * confirm button gets a listener built with this binding and the fragment. Its view is kept so
 * that the listener can be removed after the fragment's fields are cleared.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;

public class FragmentCallHistory_ViewBinding implements Unbinder {
    private FragmentCallHistory target;
    private View btnOKView;

    /**
     * Missing or wrongly typed views throw here. This is why FragmentCallHistory can use
     * refreshLayout right after bind.
     */
    public FragmentCallHistory_ViewBinding(final FragmentCallHistory target, View source) {
        this.target = target;

        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CCRecyclerView.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.rlEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);

        View view;
        // The same view object is stored in the fragment and in btnOKView.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'btnOKOnClick'");
        target.btnOK = butterknife.internal.Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
        btnOKView = view;
        view.setOnClickListener(new CallHistoryOkClickListener(this,target));

    }

    @Override
    public void unbind() {
        FragmentCallHistory target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.btnOK = null;

        // Uses the saved reference, because target.btnOK has already been cleared to null.
        btnOKView.setOnClickListener(null);
        btnOKView = null;
    }
}
