/*
 * Read-only queries about a video page's visibility, selection and loading state.
 */
package com.lorrarel.tik.ui.video.fragment;

public interface VideoPageState {
    boolean isVisible();
    boolean isSelected();
    boolean isEmpty();
    boolean canLoadMore();
    boolean hasMore();
    boolean isRefreshing();
}
