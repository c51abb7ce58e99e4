/*
 * Sends the text typed in the chat popup. When the activity's translateOn flag is set, the text
 * goes to the translator. Otherwise it goes to the video game manager. After sending, the input is
 * cleared and the popup is closed.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.EditText;

import com.lorrarel.tik.logic.translate.LogicTranslateMgr;
import com.lorrarel.tik.logic.videogame.LogicVGLanguageMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.util.StringUtils;

class CallChatSendClick implements View.OnClickListener {
    final ActivityCallChat chat;
    final EditText input;

    CallChatSendClick(ActivityCallChat activityCallChat, EditText editText) {
        this.chat = activityCallChat;
        this.input = editText;
    }

    @Override
    public void onClick(View view) {
        String text = input.getText().toString();
        // Text that StringUtils.isEmpty rejects returns here, so the popup stays open and nothing
        // is sent.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        if (chat.translateOn) {
            // The target language is the one the language manager holds for the uid returned by
            // chat.getCurrentUid().
            LogicTranslateMgr.getInstance().translate(LogicVGLanguageMgr.getInstance().getLanguage(chat.getCurrentUid()), text);
        } else {
            LogicVideoGameMgr.getInstance().updateFollowState(text, null);
        }
        // The field is cleared before the popup is dismissed, so the next time the popup opens the
        // input is empty.
        input.setText("");
        chat.textChatPopup.dismiss();
    }
}
