/*
 * View contract a presenter draws into: a loading indicator, local, remote and preview containers,
 * and a reset.
 */
package com.lorrarel.tik.logic.call;

import android.widget.FrameLayout;

/**
 * 直播画面视图接口
 */
public interface LiveView {
    void showLoading();

    void hideLoading();

    FrameLayout getLocalContainer();

    FrameLayout getRemoteContainer();

    FrameLayout getPreviewContainer();

    void clearViews();
}
