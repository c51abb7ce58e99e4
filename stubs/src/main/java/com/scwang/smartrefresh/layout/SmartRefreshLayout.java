// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), a pull-to-refresh UI library that no registry
// serves here. The smallest working widget on the framework: it wraps its content view; pulling the
// content down from its top refreshes, pulling it up from its bottom (or scrolling to the bottom, with
// auto load-more on) loads more, each telling the listener; the header / footer show meanwhile.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnRefreshLoadMoreListener listener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int state = IDLE;
    private boolean noMoreData;
    private boolean enableAutoLoadMore = true;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private int pulling; // 1 down (refresh), -1 up (load more), 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The content is the first child here and its own scroll listener is replaced, while
            // the library picks the content out of its children and also accepts header or footer
            // views declared in the layout.
            content = getChildAt(0);
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (enableAutoLoadMore && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        if (header != null) {
            View v = header.getView();
            v.setVisibility(state == REFRESHING ? VISIBLE : GONE);
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        if (footer != null) {
            View v = footer.getView();
            footer.setNoMoreData(noMoreData);
            v.setVisibility(state == LOADING ? VISIBLE : GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return this;
    }

    /** Starts a refresh as if pulled down; false while a refresh or load-more is running. */
    @Override
    public boolean autoRefresh() {
        if (state != IDLE) return false;
        // Nothing animates: the refresh starts when the posted runnable runs, while the library
        // first animates the header down.
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The refresh ends at once here, with none of the library's closing animation.
        if (state == REFRESHING) setState(IDLE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) setState(IDLE);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    private void startRefresh() {
        if (state != IDLE) return;
        setState(REFRESHING);
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != IDLE || noMoreData) return;
        setState(LOADING);
        if (listener != null) listener.onLoadMore(this);
    }

    private void setState(int newState) {
        state = newState;
        if (header != null) header.getView().setVisibility(state == REFRESHING ? VISIBLE : GONE);
        if (footer != null) footer.getView().setVisibility(state == LOADING || noMoreData ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != IDLE) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    pulling = 1;
                    return true;
                }
                if (dy < -touchSlop && !noMoreData && !content.canScrollVertically(1)) {
                    pulling = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0 && !(ev.getActionMasked() == MotionEvent.ACTION_MOVE && onInterceptTouchEvent(ev))) {
            // a touch that nothing under the finger took (an empty or not yet laid out list): the
            // layout follows it itself, so a pull still refreshes
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && content != null && state == IDLE) {
                onInterceptTouchEvent(ev);
                return true;
            }
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the content moves, by half the finger's travel, and the header stays hidden
                // until the refresh starts, while the library reveals the header as the content is
                // pulled.
                content.setTranslationY(pulling > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                int p = pulling;
                pulling = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy / 2) >= triggerDistance) {
                    if (p > 0) startRefresh();
                    else startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
