/*
 * Failure listener for the Firebase dynamic link lookup started in
 * DynamicLinkManager.handleLaunchIntent; it ignores the exception, so nothing is stored or sent.
 */
package com.lorrarel.tik.logic;

import com.google.android.gms.tasks.OnFailureListener;

class InviteFailureListener implements OnFailureListener {
    final DynamicLinkManager owner;

    InviteFailureListener(DynamicLinkManager manager) {
        this.owner = manager;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
    }
}
