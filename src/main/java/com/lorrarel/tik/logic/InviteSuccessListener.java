/*
 * Handles a resolved Firebase dynamic link: when it carries an invitedby parameter, the code is
 * saved to AppPrefs and sent through the owning DynamicLinkManager. Once the code is stored,
 * handleAppLinkData reports a newly saved ad link at once.
 */
package com.lorrarel.tik.logic;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.StringUtils;

class InviteSuccessListener implements OnSuccessListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData> {
    final DynamicLinkManager owner;

    InviteSuccessListener(DynamicLinkManager manager) {
        this.owner = manager;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(com.google.firebase.dynamiclinks.PendingDynamicLinkData linkData) {
        Uri link = null;
        if (linkData != null) {
            link = linkData.getLink();
        }
        // A null result or link is skipped. getBooleanQueryParameter gives false when invitedby is
        // absent or equals "false" or "0", so those values are skipped too.
        if (link != null && link.getBooleanQueryParameter("invitedby", false)) {
            String inviteCode = link.getQueryParameter("invitedby");
            // The code is stored and sent only while the saved value satisfies StringUtils.isEmpty.
            // After that, later codes are ignored.
            if (StringUtils.isEmpty(AppPrefs.getDynamicLinkInvite())) {
                AppPrefs.setDynamicLinkInvite(inviteCode);
                this.owner.sendInviteCode(inviteCode);
            }
        }
    }
}
