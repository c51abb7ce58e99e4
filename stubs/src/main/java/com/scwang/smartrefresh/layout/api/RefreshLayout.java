// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), a pull-to-refresh UI library that no registry serves here.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** A layout that refreshes on pull-down and loads more on pull-up, as its listener is told. */
public interface RefreshLayout {
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
