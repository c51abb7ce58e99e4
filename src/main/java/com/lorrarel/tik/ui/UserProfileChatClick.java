/*
 * Debounced forwarder for the chat button, passing the view to ActivityUserProfile.onViewClicked
 * like the other profile forwarders; the binding is only held.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileChatClick extends DebouncingOnClickListener {
    final ActivityUserProfile_ViewBinding binding;
    final ActivityUserProfile profile;

    UserProfileChatClick(ActivityUserProfile_ViewBinding binding, ActivityUserProfile profile) {

        this.binding=binding;
        this.profile=profile;
    }

    @Override
    public void doClick(View view) {
        profile.onViewClicked(view);
    }
}
