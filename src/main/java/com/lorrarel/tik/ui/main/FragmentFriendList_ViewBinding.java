package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorrarel.tik.ui.widget.QuickIndexBar;

/**
 * Binds the friend list views; searchLayout clicks go to onViewClicked and btnOK clicks to
 * btnOKOnClick.
 */
public class FragmentFriendList_ViewBinding implements Unbinder {
    private FragmentFriendList target;
    private View searchLayoutView;
    private View btnOKView;

    public FragmentFriendList_ViewBinding(final FragmentFriendList target, View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, 2131297301, "field 'searchLayout' and method 'onViewClicked'");
        target.searchLayout = butterknife.internal.Utils.castView(view, 2131297301, "field 'searchLayout'", RelativeLayout.class);
        // Both clickable views are kept so unbind can detach their listeners, which hold the
        // fragment.
        searchLayoutView = view;
        view.setOnClickListener(new FriendListClickListener(this,target));
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297182, "field 'recyclerView'", RecyclerView.class);
        view = butterknife.internal.Utils.findRequiredView(source, 2131296352, "field 'btnOK' and method 'btnOKOnClick'");
        target.btnOK = butterknife.internal.Utils.castView(view, 2131296352, "field 'btnOK'", Button.class);
        btnOKView = view;
        view.setOnClickListener(new FriendListOkClickListener(this,target));

        target.quickIndexBar = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297148, "field 'quickIndexBar'", QuickIndexBar.class);
        target.rlEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296528, "field 'rlEmpty'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        FragmentFriendList target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchLayout = null;
        target.recyclerView = null;
        target.btnOK = null;

        target.quickIndexBar = null;
        target.rlEmpty = null;

        // Detaching releases the fragment from the views' listeners.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        btnOKView.setOnClickListener(null);
        btnOKView = null;
    }
}
