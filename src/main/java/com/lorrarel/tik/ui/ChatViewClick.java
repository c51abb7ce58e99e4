/*
 * Debounced click listener passing each click and its view to ActivityChat.onViewClicked, the same
 * handler ChatClickListener uses.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClick extends DebouncingOnClickListener {
  final ActivityChat_ViewBinding binding;

  final ActivityChat chat;

  ChatViewClick(ActivityChat_ViewBinding viewBinding, ActivityChat target) {
    binding = viewBinding;
    chat = target;
  }

  @Override
  public void doClick(View view) {
    chat.onViewClicked(view);
  }
}
