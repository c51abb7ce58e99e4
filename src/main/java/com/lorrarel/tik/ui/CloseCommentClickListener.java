/*
 * Sends a page event by its ID, then hides the user comment layout of the call chat screen; the
 * click is not debounced.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class CloseCommentClickListener implements View.OnClickListener {
    final ActivityCallChat chat;

    CloseCommentClickListener(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View view) {
        PageRouter.openPageById(chat, "Close_Judge_Maser_List");
        chat.layoutUserComment.setVisibility(View.GONE);
    }
}
