/*
 * Shows the chat friend list in a RecyclerView through a MessageListAdapter and redraws the whole
 * list on three triggers. The triggers are the fragment becoming visible, a LogicVGUserInfoMgr
 * event for command 187 whose result is 0, and ChatFriendMgr's list-changed callback while the
 * host activity is the current one. The fragment registers itself as ChatFriendMgr's listener once
 * its view and adapter exist, and clears that listener when the view is destroyed.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.adapter.MessageListAdapter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment implements ChatFriendMgr.FriendListListener {

    /**
     * MessageFragment_ViewBinding assigns this during ButterKnife.bind and sets it back to null in
     * unbind.
     */
    RecyclerView recyclerView;

    private MessageListAdapter adapter;

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        adapter = new MessageListAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Registered only after the adapter is created, because onListChanged uses adapter without
        // a null check.
        ChatFriendMgr.getInstance().setListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        ChatFriendMgr.getInstance().setListener(null);
        super.onDestroyView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Guards against a call that arrives before onCreateView has created the adapter.
        if(adapter!=null)
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onVgUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        switch(event.getCommandId()) {
            case 187: {
                // Any nonzero result for command 187 leaves the list as it is, and other command
                // ids are ignored.
                if (event.getResult() == 0) {
                    if(null!=adapter){
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onListChanged() {
        // The redraw is skipped unless PageRouter reports this fragment's activity as the current
        // one.
        if(PageRouter.getInstance().isCurrentActivity(getActivity())) {
            adapter.notifyDataSetChanged();
        }
    }
}
