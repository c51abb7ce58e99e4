package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.logic.request.TaskCenter;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.adapter.base.OnItemClickListener;
import com.lorrarel.tik.ui.adapter.me.DiamondItem;
import com.lorrarel.tik.ui.adapter.me.MeAdapter;
import com.lorrarel.tik.ui.adapter.me.MeDiamondActionListener;
import com.lorrarel.tik.ui.adapter.me.MeListItem;
import com.lorrarel.tik.ui.adapter.me.MeSectionItem;
import com.lorrarel.tik.ui.adapter.me.MeSettingItem;
import com.lorrarel.tik.ui.adapter.me.MeTaskActionListener;
import com.lorrarel.tik.ui.adapter.me.MeTaskListener;
import com.lorrarel.tik.ui.adapter.me.MeUserItem;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "Me" tab of the main screen: the logged-in user's header (its counters open the user's follows,
 * followers and received gifts), the diamond row (recharge, withdraw), the daily tasks and the
 * rows that open the pages of the user's own account, refreshed whenever the user's info or the
 * tasks arrive.
 */
public class MeFragment extends BaseFragment implements MeTaskListener, MeDiamondActionListener,
        MeTaskActionListener, OnItemClickListener {

    /** Setting rows: the pages of the user's own account that no other screen opens. */
    private static final String[] PAGES = {"album", "video_set_cover", "video_profile_level",
            "daily_earning", "bind_paypal", "auth_approved", "other_setting"};
    private static final int[] PAGE_TITLES = {R.string.me_page_album, R.string.me_page_cover,
            R.string.me_page_level, R.string.me_page_daily_earning, R.string.me_page_paypal,
            R.string.me_page_host, R.string.me_page_settings};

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
        adapter.setHeaderListener(this);
        adapter.setDiamondListener(this);
        adapter.setTaskListener(this);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshList();
        checkGameStatus();
        return recyclerView;
    }

    @Override
    protected void onVisible() {
        checkGameStatus();
    }

    /**
     * Asks the server again for the user's own info and the tasks; the list follows when they
     * arrive.
     */
    void checkGameStatus() {
        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
        LogicVideoGameMgr.getInstance().requestTaskList();
    }

    /**
     * Header row (avatar, gender, nickname, id and the gift, follow and follower counts), the
     * diamond row, a row per task and the setting rows.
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
            header.setRank(profile.getFansCount());
            items.add(header);
        }
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (user != null) {
            DiamondItem diamond = new DiamondItem();
            diamond.setTitle(ResourceUtils.getStringById(R.string.me_diamond_title));
            diamond.setPoints(user.getDiamondCount());
            diamond.setValue(user.getCoins());
            diamond.setCurrency(ResourceUtils.getStringById(R.string.diamond_name));
            items.add(diamond);
        }
        TaskCenter.VideoGameTask[] tasks = LogicVideoGameMgr.getInstance().getTaskList();
        if (tasks != null) {
            for (TaskCenter.VideoGameTask task : tasks) {
                MeUserItem row = new MeUserItem();
                row.setNickname(task.getTaskId());
                row.setAvatarUrl(task.getTitle());
                row.setFollowers(task.getDiamond() == null ? 0 : task.getDiamond());
                row.setLikes(task.getStatus() == null ? 0 : task.getStatus());
                row.setSignature(task.getButton() != null ? task.getButton().text : task.getSubTitle());
                row.setCoverUrl(task.getButton() != null ? task.getButton().text : task.getProgress());
                items.add(row);
            }
        }
        for (int i = 0; i < PAGES.length; i++) {
            MeSettingItem row = new MeSettingItem();
            row.setTag(PAGES[i]);
            row.setHint(ResourceUtils.getStringById(PAGE_TITLES[i]));
            items.add(row);
        }
        adapter.setData(items);
    }

    @Subscribe
    public void onVgUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        refreshList();
    }

    /**
     * The task list (command 118) and a claimed reward (command 119: the diamonds added, the tasks
     * asked for again, as the server now shows the claimed one).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTasks(LogicVideoGameMgr.VideoGameMgrEvent event) {
        if (event.getCommandId() == 118 || event.getCommandId() == 119) {
            refreshList();
        }
        if (event.getCommandId() == 119 && event.getResult() == 0) {
            LogicVideoGameMgr.getInstance().requestTaskList();
        }
    }

    /** The follow counter: the users this user follows. */
    @Override
    public void onTaskRefresh() {
        PageRouter.openPage("my_friend");
    }

    /** The follower counter: the users following this user. */
    @Override
    public void onTaskClick() {
        PageRouter.openMyFollowers();
    }

    /** The gift counter: the gifts this user received. */
    @Override
    public void onTaskComplete() {
        PageRouter.openGiftReceived(TIKChatApp.getInstance().getCurrentUserId());
    }

    /** Card packages, bought from the Me tab (scene 3). */
    @Override
    public void onRecharge() {
        PageRouter.openCardBuy("", "3");
    }

    /** The withdraw page of the diamond account. */
    @Override
    public void onWithdraw() {
        PageRouter.openDiamondAccount(0);
    }

    /** A task that is done: its reward is claimed. */
    @Override
    public void onPrimaryAction(String taskId) {
        LogicVideoGameMgr.getInstance().requestTaskReward(taskId);
    }

    /** A task not done yet: its button leads where the task is done. */
    @Override
    public void onSecondaryAction(String taskId) {
        TaskCenter.VideoGameTask[] tasks = LogicVideoGameMgr.getInstance().getTaskList();
        if (tasks == null) {
            return;
        }
        for (TaskCenter.VideoGameTask task : tasks) {
            if (task.getTaskId() != null && task.getTaskId().equals(taskId)) {
                PopupConfig.ButtonConfig button = task.getButton();
                if (button != null && button.jumpui != null) {
                    PageRouter.navigate(button.jumpui);
                }
                return;
            }
        }
    }

    /** A setting row opens its page; the album is the user's own. */
    @Override
    public void onItemClick(int position) {
        MeListItem item = adapter.getItem(position);
        if (!(item instanceof MeSettingItem)) {
            return;
        }
        String page = ((MeSettingItem) item).getTag();
        if ("album".equals(page)) {
            PageRouter.openUserAlbum(TIKChatApp.getInstance().getCurrentUserId());
        } else {
            PageRouter.openPage(page);
        }
    }
}
