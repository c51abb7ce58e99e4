package com.lorrarel.tik.ui.video.fragment;

import java.util.List;

/**
 * A VideoPageState that also loads, refreshes and pages its data list.
 */
public interface VideoListPage<T> extends VideoPageState{
    boolean isLoaded();
    void refresh();
    List<T> getData();
    void loadMore();

    int getIndex();

    /**
     * Display flags read by VideoListPresenter when it builds the adapter. A page that does not
     * override them gets the same values as having no page: all false except swipe.
     */
    default boolean isAutoPlayEnabled() {
        return false;
    }

    default boolean isAvatarShown() {
        return false;
    }

    default boolean isSwipeEnabled() {
        return true;
    }

    default boolean isMuteOnStart() {
        return false;
    }

    default boolean isGestureEnabled() {
        return false;
    }

    default boolean isCommentShown() {
        return false;
    }
}
