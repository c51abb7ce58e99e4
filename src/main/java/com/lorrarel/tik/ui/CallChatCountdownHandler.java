package com.lorrarel.tik.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Runs the chat countdowns on the given looper; each tick reschedules itself, so removing message
 * 0 or 2 stops that countdown.
 */
class CallChatCountdownHandler extends Handler {
  final ActivityCallChat chat;

  CallChatCountdownHandler(ActivityCallChat chat, Looper myLooper) {
    super(myLooper);
    this.chat = chat;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      // gift request countdown, one tick per second
      case 0:
        if (chat.giftTimer > 0) {
          chat.giftTimer--;
          // With one tick a second, a giftTimer of 5 reaches 0 after five ticks and expires on the
          // sixth.
          sendEmptyMessageDelayed(0, 1000);
        } else {
          sendEmptyMessage(1);
        }
        break;
      // gift request expired: hide the layout and stop the countdown
      case 1:
        chat.giftTimer = 0;
        chat.ll_ask_gift_send_layout.setVisibility(View.GONE);
        chat.pendingGift = null;
        removeMessages(0);
        break;
      // ring countdown, clears the text messages when it runs out
      case 2:
        if (chat.ringTimeout > 0) {
          chat.ringTimeout--;
          sendEmptyMessageDelayed(2, 1000);
        } else if (chat.textMsgAdapter != null) {
          chat.textMsgAdapter.clearMessages();
        }
        break;
      default:
        break;
    }
  }
}
