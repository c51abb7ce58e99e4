/*
 * Event callback that ignores its arguments and asks the chat screen to show the soft keyboard for
 * the EditText captured at construction.
 */
package com.lorrarel.tik.ui;

import android.widget.EditText;

import com.lorrarel.tik.util.callback.EventCallback;

class ChatKeyboardShowTask implements EventCallback {
  final ActivityCallChat chat;

  final EditText text;

  ChatKeyboardShowTask(ActivityCallChat chat, EditText text) {
    this.chat = chat;
    this.text = text;
  }

  @Override
  public void onEvent(Object... args) {
    chat.showKeyboard(text);
  }
}
