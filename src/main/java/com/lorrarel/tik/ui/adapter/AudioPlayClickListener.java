/*
 * Click handler that starts audio playback for one chat message through the shared
 * PrivateVideoChatLogic instance.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.PrivateVideoChatLogic;

class AudioPlayClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final UMessage message;

    AudioPlayClickListener(ChatMessageAdapter adapter, UMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Plays the message captured when the listener was built, not whatever the row shows at
        // click time.
        PrivateVideoChatLogic.getInstance().startPlayAudioMessage(this.message);
    }
}
