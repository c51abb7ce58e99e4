// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), a pull-to-refresh UI library that no registry serves here.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown below the content while loading more; it also shows that there is no more. */
public interface RefreshFooter {
    View getView();

    boolean setNoMoreData(boolean noMoreData);
}
