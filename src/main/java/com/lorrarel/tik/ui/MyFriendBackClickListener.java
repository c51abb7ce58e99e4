/*
 * Passes a debounced click to the back handler of the my-friend screen; the clicked view is not
 * passed on, and rapid repeats are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFriendBackClickListener extends DebouncingOnClickListener {
    final ActivityMyFriend_ViewBinding binding;
    final ActivityMyFriend friend;

    MyFriendBackClickListener(ActivityMyFriend_ViewBinding binding, ActivityMyFriend friend) {
        this.binding = binding;
        this.friend = friend;
    }

    @Override
    public void doClick(View view) {
        friend.onBack();
    }
}
