/*
 * Debounced click handler installed by the view binding on the card container; each click calls
 * the fragment's onClickCardContent, which hides the action sheet.
 */
package com.lorrarel.tik.ui.video.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardContentClickListener extends DebouncingOnClickListener {
   final BaseVideoRecyclerFragment_ViewBinding binding;
   final BaseVideoRecyclerFragment fragment;

   CardContentClickListener(BaseVideoRecyclerFragment_ViewBinding binding, BaseVideoRecyclerFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickCardContent();
   }
}
