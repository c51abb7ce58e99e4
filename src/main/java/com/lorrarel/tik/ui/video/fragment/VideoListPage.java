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
}
