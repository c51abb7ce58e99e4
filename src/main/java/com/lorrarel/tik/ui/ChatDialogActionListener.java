package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

class ChatDialogActionListener implements DialogCallback {
    final ActivityChat chat;
    final Activity activity;

    ChatDialogActionListener(ActivityChat chat, Activity activity) {
        this.chat = chat;
        this.activity = activity;
    }

    @Override
    public void onItemResult(int source, int which, int title) {
        // Source 0 is the media menu. Item 0 always uses PhotoPickerHelper. Item 1 opens the album only
        // for a verified current user, and otherwise uses PhotoPickerHelper with its second flag false.
        // Other items do nothing.
        switch (source) {
            case 0: {
                if (which == 0) {
                    PhotoPickerHelper.pickPhoto(activity, true, true, true);
                } else if (which == 1) {
                    AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
                    if (user != null && user.isIdentityVerified()) {
                        PageRouter.openAlbumForResult(user.getUId(), "100");
                    } else {
                        PhotoPickerHelper.pickPhoto(activity, true, false, true);
                    }
                }
                break;
            }
            // Any other source clears the private media flag.
            default: {
                chat.isPrivateMedia = false;
                break;
            }
        }
    }

    @Override
    public void onButtonResult(int source, int which) {

    }
}
