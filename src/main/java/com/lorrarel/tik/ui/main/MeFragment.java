package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.me.MeAdapter;
import com.lorrarel.tik.ui.adapter.me.MeListItem;
import com.lorrarel.tik.ui.adapter.me.MeSectionItem;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * "Me" tab of the main screen: the logged-in user's header, refreshed whenever the user's info
 * arrives.
 */
public class MeFragment extends BaseFragment {

    private MeAdapter adapter;

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        adapter = new MeAdapter();
        recyclerView.setAdapter(adapter);
        refreshList();
        checkGameStatus();
        return recyclerView;
    }

    /**
     * Asks the server again for the user's own info; the list follows when it arrives.
     */
    void checkGameStatus() {
        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
    }

    /**
     * Header row: avatar, gender, nickname, id and the gift, follow and follower counts.
     */
    private void refreshList() {
        if (adapter == null) {
            return;
        }
        List<MeListItem> items = new ArrayList<>();
        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (profile != null) {
            MeSectionItem header = new MeSectionItem();
            header.setTitle(profile.getHeadImg());
            header.setCount(profile.getGender());
            header.setSubtitle(profile.getNickName());
            header.setDesc(profile.getUId());
            header.setAmount(profile.getGiftCount());
            header.setLevel(profile.getFollowCount());
            items.add(header);
        }
        adapter.setData(items);
    }

    @Subscribe
    public void onVgUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        refreshList();
    }
}
