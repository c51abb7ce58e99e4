package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.message.Message2;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;

/**
 * Plays the message captured at construction; the stored adapter is not used by the click.
 */
class AudioPlayClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final Message2 message;

    AudioPlayClickListener(ChatMessageAdapter adapter2, Message2 message2) {
        this.adapter = adapter2;
        this.message = message2;
    }

    @Override
    public void onClick(View v) {
        PrivateVideoChatLogic.getInstance().startPlayAudioMessage(this.message);
    }
}
