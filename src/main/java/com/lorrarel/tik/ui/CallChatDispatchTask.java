/*
 * Runnable that shows the stored message as a long toast through ToastUtils each time it runs.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.ToastUtils;

class CallChatDispatchTask implements Runnable {
  final ActivityCallChat chat;

  final String message;

  CallChatDispatchTask(ActivityCallChat chat, String message) {
    this.chat = chat;
    this.message = message;
  }

  @Override
  public void run() {
    ToastUtils.showLong(message);
  }
}
