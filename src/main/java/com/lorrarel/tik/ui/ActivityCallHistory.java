/*
 * Hosts four tabs in one container, each a fragment added on first use. Outgoing, incoming and
 * match call history are FragmentCallHistory instances with different type arguments, and the
 * friend list is a FragmentFriendList. The starting tab comes from a string "index" extra, and the
 * friend tab hides the radio group and shows a title instead. The right text button toggles a
 * selection mode by posting "check" or "normal" through EventBus as CallHistoryEvent or
 * FriendListEvent. showFragment and hideAllFragments share the fragment manager and current
 * transaction fields.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGHistoryMgr;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.event.CallHistoryEvent;
import com.lorrarel.tik.ui.event.FriendListEvent;
import com.lorrarel.tik.ui.main.FragmentCallHistory;
import com.lorrarel.tik.ui.main.FragmentFriendList;
import com.lorrarel.tik.util.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 四个model，每一个对应一个fragment
 */
public class ActivityCallHistory extends BaseActivity {
    RadioButton radioOutHistory;
    RadioButton radioInHistory;
    RadioButton radioFriend;
    RadioButton radioMatch;
    RadioGroup radioGroup;
    TextView tvTitle;
    TextView tvRight;
    ImageButton btnRight;
    ImageButton btnBack;

    private FragmentFriendList friendListFragment; //好友列表
    private FragmentCallHistory outHistoryFragment; //呼出记录
    private FragmentCallHistory inHistoryFragment;  //呼入记录
    private FragmentCallHistory matchFragment;      //随机匹配记录
    private boolean selectMode; //true 选中模式
    /**
     * 0 is outgoing, 1 incoming, 2 friends and 3 match; values above 3 from the intent are reset
     * to 0.
     */
    int tabIndex = 0;

    private FragmentManager fragmentManager;
    /**
     * showFragment replaces this with a fresh transaction on every call, since a committed
     * transaction cannot be committed again; hideAllFragments writes into whichever one is
     * current.
     */
    private FragmentTransaction transaction;

    /**
     * Adds a hide to the open transaction for each fragment created so far, skipping those still
     * null. It commits nothing, so it must run inside a transaction that its caller commits.
     */
    private void hideAllFragments() {
        if (inHistoryFragment != null) {
            transaction.hide(inHistoryFragment);
        }
        if (outHistoryFragment != null) {
            transaction.hide(outHistoryFragment);
        }
        if (friendListFragment != null) {
            transaction.hide(friendListFragment);
        }
        if (matchFragment != null) {
            transaction.hide(matchFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calllist;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // These lookups use the same tags showFragment adds fragments under, so a recreated
        // activity reuses fragments the manager restored instead of adding duplicates.
        outHistoryFragment = (FragmentCallHistory) fragmentManager.findFragmentByTag("outHistory");
        inHistoryFragment = (FragmentCallHistory) fragmentManager.findFragmentByTag("inHistory");
        friendListFragment = (FragmentFriendList) fragmentManager.findFragmentByTag("friendList");
        matchFragment = (FragmentCallHistory) fragmentManager.findFragmentByTag("match");
        transaction = fragmentManager.beginTransaction();

        tvTitle.setVisibility(View.GONE);
        tvRight.setText(R.string.cancel);
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.main_theme));
        tvRight.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.GONE);
        btnRight.setImageResource(R.drawable.btn_call_delet);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("index")) {
            // The index arrives as a string and is parsed: "1" selects the incoming tab, "5" falls
            // back to 0, and a non-numeric value makes Integer.parseInt throw.
            tabIndex = Integer.parseInt(bundle.getString("index"));
            if (tabIndex > 3) {
                tabIndex = 0;
            }
        } else {
            tabIndex = 0;
        }

        showFragment(tabIndex);
        if (tabIndex == 2) {
            tvTitle.setText(R.string.menu_friends);
            btnRight.setImageResource(R.drawable.btn_add_friend);
        } else if (tabIndex == 1) {
            // The group is checked before its listener is attached below, so this initial
            // selection does not run CallHistoryTabListener.
            radioGroup.check(R.id.radioInHistory);
        } else if (tabIndex == 3) {
            radioGroup.check(R.id.radioMatch);
        }

        // The friend tab shows the title and the lone friend radio button in place of the group;
        // the history tabs show the group.
        if (tabIndex == 2) {
            tvTitle.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
            radioFriend.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
            radioFriend.setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(new CallHistoryTabListener(this));

        LogicVGHistoryMgr.getInstance().refresh(0);
        LogicVGHistoryMgr.getInstance().refresh(1);
    }

    public void onBack() {
        finish();
    }

    public void btnCancelOnClick() {
        // Leaving selection mode: the current tab's fragment is told to return to normal and the
        // label is restored. The group reappears only on history tabs, since the friend tab never
        // shows it.
        if (selectMode) {
            if (tabIndex != 2) {
                EventBus.getDefault().post(new CallHistoryEvent("normal"));
                radioGroup.setVisibility(View.VISIBLE);
            } else {
                EventBus.getDefault().post(new FriendListEvent("normal"));
                radioGroup.setVisibility(View.GONE);
            }

            tvRight.setText(R.string.cancel);
            tvRight.setTextColor(ResourceUtils.getColorById(R.color.main_theme));
        } else {
            // Entering selection mode: the fragment is asked to show its check state and the label
            // becomes ok in white. The group goes INVISIBLE, keeping its space while taking no
            // taps.
            if (tabIndex != 2) {
                EventBus.getDefault().post(new CallHistoryEvent("check"));
            } else {
                EventBus.getDefault().post(new FriendListEvent("check"));
            }

            tvRight.setText(R.string.ok);
            tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorFFFFFFFF));

            radioGroup.setVisibility(View.INVISIBLE);
        }

        selectMode = !selectMode;
    }

    /**
     * Hides every fragment, then shows the requested one, or on first use creates it and adds it
     * under its tag. New history fragments get a type argument: tab 0 gets 1, tab 1 gets 0, tab 3
     * gets 3. Everything commits as one transaction, and an index outside 0 to 3 commits only the
     * hides.
     */
    final void showFragment(int tabIndex) {
        transaction = fragmentManager.beginTransaction();
        hideAllFragments();

        if (tabIndex == 0) { // “呼出记录”界面
            if (outHistoryFragment == null) {
                outHistoryFragment = new FragmentCallHistory();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                outHistoryFragment.setArguments(bundle);
                transaction.add(R.id.container, outHistoryFragment, "outHistory");
            } else {
                transaction.show(outHistoryFragment);
            }
        } else if (tabIndex == 1) {
            if (inHistoryFragment == null) {
                inHistoryFragment = new FragmentCallHistory();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                inHistoryFragment.setArguments(bundle);
                transaction.add(R.id.container, inHistoryFragment, "inHistory");
            } else {
                transaction.show(inHistoryFragment);
            }
        } else if (tabIndex == 2) {
            if (friendListFragment == null) {
                friendListFragment = new FragmentFriendList();
                transaction.add(R.id.container, friendListFragment, "friendList");
            } else {
                transaction.show(friendListFragment);
            }
        } else if (tabIndex == 3) {
            if (matchFragment == null) {
                matchFragment = new FragmentCallHistory();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                matchFragment.setArguments(bundle);
                transaction.add(R.id.container, matchFragment, "match");
            } else {
                transaction.show(matchFragment);
            }
        }

        transaction.commit();
    }
}
