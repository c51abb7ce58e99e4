/*
 * Flips the call chat's shared translateOn flag on each tap and swaps the icon to match.
 * CallChatSendClick reads the same flag to decide whether to translate the text or send it
 * directly.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageView;

import com.lorrarel.tik.R;

class CallChatVoiceToggleClick implements View.OnClickListener {
    final ActivityCallChat chat;
    final ImageView voiceIcon;

    CallChatVoiceToggleClick(ActivityCallChat activityCallChat, ImageView imageView) {
        this.chat = activityCallChat;
        this.voiceIcon = imageView;
    }

    @Override
    public void onClick(View view) {
        // The flag and the icon are changed in the same branch, so the icon shown after this tap
        // always matches the new flag value.
        if (this.chat.translateOn) {
            this.voiceIcon.setImageResource(R.drawable.translate_voice_normal);
            this.chat.translateOn = false;
        } else {
            this.voiceIcon.setImageResource(R.drawable.translate_voice_active);
            this.chat.translateOn = true;
        }
    }
}
