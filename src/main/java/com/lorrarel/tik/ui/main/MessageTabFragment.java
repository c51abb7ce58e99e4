/*
 * Holds the views of the message screen: a more button, a title bar, the msg, notify and dynamac
 * tabs with their labels, bottom indicators and unread counters, and a ViewPager.
 * MessageTabFragment_ViewBinding assigns and later nulls all of these. Its click listeners call
 * the four click methods when the more button or a tab is tapped.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrarel.tik.ui.base.BaseFragment;

public class MessageTabFragment extends BaseFragment {
    ImageButton ibMore;
    RelativeLayout title;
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
    TextView tv_msg_unread_count;
    TextView tv_notify_unread_count;
    TextView tv_dynamac_unread_count;

    @Override
    protected boolean usesEventBus() {
        throw new AbstractMethodError();
    }

    public void onMoreClick() {
        throw null;
    }

    public void onMsgTabClick() {
        throw null;
    }

    public void onNotifyTabClick() {
        throw null;
    }

    public void onDynamacTabClick() {
        throw null;
    }

}
