/*
 * Hosts three child pages in a ViewPager and keeps a three-tab menu in step with it. ButterKnife
 * fills the view fields during onCreateView, and onDestroyView clears them again. Two paths change
 * the page: a tab click goes through onMsgMenuClick, and a swipe goes through the pager's page
 * listener. Both paths end in selectTab, which is the only code that marks tabs.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.base.BaseFragment;

/**
 * Message tab of the main screen: three pages (chats, notifications, dynamics) under a menu of
 * three tabs. A tab click shows its page; a swipe marks the page's tab.
 */
public class MessageBoradFragment extends BaseFragment {

    /**
     * These fields are set by MessageBoradFragment_ViewBinding and nulled by unbind, so they are
     * usable only between onCreateView and onDestroyView.
     */
    RelativeLayout msg_tab;
    RelativeLayout notify_tab;
    RelativeLayout dynamac_tab;
    TextView tv_msg;
    TextView tv_notify;
    TextView tv_dynamac;
    View msg_bottom;
    View notify_bottom;
    View dynamac_bottom;
    ViewPager msgViewpager;

    private Unbinder unbinder;

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_borad, container, false);
        // Binding has to come before the pager is used on the next line, because msgViewpager
        // stays null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, view);
        msgViewpager.setAdapter(new MessagePagerAdapter(getChildFragmentManager()));
        msgViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the first tab directly, so the menu matches page 0 from the start without waiting
        // for a swipe.
        selectTab(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws IllegalStateException on a second call, so the field is
        // cleared and checked to keep that from happening.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The three tab views share this handler; the view tells them apart.
     */
    void onMsgMenuClick(View view) {
        int position;
        if (view == notify_tab) {
            position = 1;
        } else if (view == dynamac_tab) {
            position = 2;
        } else {
            position = 0;
        }
        // setCurrentItem fires onPageSelected only when the page actually changes, so this call
        // also covers a tap on the tab already shown; a repeated call does no harm because
        // selectTab only sets flags.
        msgViewpager.setCurrentItem(position);
        selectTab(position);
    }

    private void selectTab(int position) {
        // INVISIBLE rather than GONE keeps each underline's space, so the tabs don't shift; a
        // position other than 0 to 2 leaves all three unmarked.
        msg_bottom.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        notify_bottom.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        dynamac_bottom.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        tv_msg.setSelected(position == 0);
        tv_notify.setSelected(position == 1);
        tv_dynamac.setSelected(position == 2);
    }

    private static class MessagePagerAdapter extends FragmentPagerAdapter {

        MessagePagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must stay equal to the three tabs and the three positions that selectTab and
            // onMsgMenuClick use.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when that page has no fragment yet; any
            // position other than 1 or 2 gets MessageFragment.
            if (position == 1) {
                return new NotifyFragment();
            } else if (position == 2) {
                return new DynamicFragment();
            }
            return new MessageFragment();
        }
    }
}
