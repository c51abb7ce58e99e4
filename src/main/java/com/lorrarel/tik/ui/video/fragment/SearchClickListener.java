/*
 * Debounced click handler installed by the view binding on the search button; each click calls the
 * fragment's onViewClicked, which opens the video_search page.
 */
package com.lorrarel.tik.ui.video.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
   final BaseVideoRecyclerFragment_ViewBinding binding;
   final BaseVideoRecyclerFragment fragment;

   SearchClickListener(BaseVideoRecyclerFragment_ViewBinding binding, BaseVideoRecyclerFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onViewClicked();
   }
}
