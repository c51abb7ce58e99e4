/*
 * Lists the user's relations with sticky headers and a letter index, and supports removing several
 * of them at once. LogicRelationMgr holds the list. This fragment starts loads and removals, and
 * reacts to the manager's events by toggling the empty view and a progress dialog. Mode events
 * switch the adapter between normal and selection modes. Posted lists of users decide whether the
 * confirm button shows.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.ActivityCallHistory;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.adapter.FriendListAdapter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.FriendListEvent;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.QuickIndexBar;
import com.lorrarel.tik.util.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FragmentFriendList extends BaseFragment {
    RelativeLayout searchLayout;
    RecyclerView recyclerView;
    Button btnOK;
    QuickIndexBar quickIndexBar;
    RelativeLayout rlEmpty;

    LinearLayoutManager layoutManager;
    FriendListAdapter friendAdapter;
    Unbinder unbinder;

    /**
     * The dialog is shown only if the manager still reports loading after the request. A load that
     * finishes during the call never shows it. Command 138 dismisses it once loading is over.
     */
    private void getData() {
        LogicRelationMgr.getInstance().loadRelations();

       if (LogicRelationMgr.getInstance().getLoading()) {
            this.showProcessDialog();
        }
    }

    /**
     * With no relations, only the empty view is shown. Otherwise the list, search bar and index
     * bar are shown and the adapter is redrawn.
     */
    private void updateEmptyState() {
        if (ListUtils.isEmpty(LogicRelationMgr.getInstance().getRelations())) {
            rlEmpty.setVisibility(View.VISIBLE);
            quickIndexBar.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            quickIndexBar.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            friendAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked() {
        PageRouter.openSearchLocalFriends();
    }

    /**
     * Shows the dialog and sends the selected users' ids in one batch. Command 137 later dismisses
     * the dialog.
     */
    public void btnOKOnClick() {
        if (friendAdapter == null) {
            return;
        }

        List<UserInfo> selected = friendAdapter.getSelected();
        if (ListUtils.isEmpty(selected)) {
            return;
        }

        this.showProcessDialog();
        // The array is sized to the selection and filled in order, so three selected users give
        // uids[0..2].
        String[] uids = new String[selected.size()];
        for(int i = 0; i < selected.size(); i++) {
            uids[i] = selected.get(i).uid;
        }

        LogicRelationMgr.getInstance().batchRemove(uids);
        btnOK.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        friendAdapter = new FriendListAdapter();
        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The decoration is built from the same adapter that is set on the list, so the headers
        // follow that adapter's data.
        ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration decoration = new ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration(friendAdapter);
        recyclerView.setAdapter(friendAdapter);

        recyclerView.addItemDecoration(decoration);

        quickIndexBar.setOnLetterChangeListener( new FriendListIndexListener(this) );

        // The current relations are shown before getData requests a load, so data already held
        // appears immediately.
        updateEmptyState();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onOpration(FriendListEvent event) {
        String userId = event.getUserId();
        // "normal" leaves selection mode. It hides the button and clears the selection before the
        // adapter's mode is set.
        if ("normal".equals(userId)) {
            btnOK.setVisibility(View.GONE);
            friendAdapter.clearSelected();
        }
        
        if (friendAdapter != null) {
            friendAdapter.setMode(userId);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onRecvList(LogicRelationMgr.RelationMgrEvent event) {
        // Commands 138 and 135 refresh the empty state. Only 138 also closes the dialog, and only
        // when loading has finished.
        if( event.getCommandId() == 138 ) {
            updateEmptyState();

            if (!LogicRelationMgr.getInstance().getLoading()) {
                this.dismissProcessDialog();
            }
        }else if(event.getCommandId() == 135){
            updateEmptyState();
        }  else if (event.getCommandId() == 137) {
            this.dismissProcessDialog();
            updateEmptyState();

            if (getActivity()  instanceof ActivityCallHistory) {
                ((ActivityCallHistory)getActivity()).btnCancelOnClick();
            }
        }
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    /**
     * The button is visible exactly when the posted list is non-empty. This runs on the main
     * thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendListChanged(List<UserInfo> data) {
        if (ListUtils.isEmpty(data)) {
            btnOK.setVisibility(View.GONE);
        } else {
            btnOK.setVisibility(View.VISIBLE);
        }
    }
}
