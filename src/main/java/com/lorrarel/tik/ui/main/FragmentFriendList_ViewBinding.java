/*
 * Connects FragmentFriendList's search bar, list, confirm button, index bar and empty view, and
 * releases them on unbind. Required lookups throw if an id is missing or has the wrong type. The
 * search bar and confirm button each get a listener built with this binding and the fragment.
 * Their views are kept so that unbind can remove those listeners after clearing the fragment's
 * fields.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.QuickIndexBar;

public class FragmentFriendList_ViewBinding implements Unbinder {
    private FragmentFriendList target;
    private View searchLayoutView;
    private View btnOKView;

    public FragmentFriendList_ViewBinding(final FragmentFriendList target, View source) {
        this.target = target;

        View view;
        // The search layout is both a field and a click target, so the view is looked up once,
        // cast, and kept.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
        target.searchLayout = butterknife.internal.Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        searchLayoutView = view;
        view.setOnClickListener(new FriendListClickListener(this,target));
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The confirm button is handled the same way: it is stored in the fragment, remembered
        // here, and given its own listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'btnOKOnClick'");
        target.btnOK = butterknife.internal.Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
        btnOKView = view;
        view.setOnClickListener(new FriendListOkClickListener(this,target));

        target.quickIndexBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
        target.rlEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        FragmentFriendList target = this.target;
        // A second unbind throws instead of clearing fields that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchLayout = null;
        target.recyclerView = null;
        target.btnOK = null;

        target.quickIndexBar = null;
        target.rlEmpty = null;

        // The listeners are removed through the saved views, because the fragment's fields are
        // already null.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        btnOKView.setOnClickListener(null);
        btnOKView = null;
    }
}
