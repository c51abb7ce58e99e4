// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), a pull-to-refresh UI library whose
// served builds need the old Android support library, not the androidx this app uses. The smallest
// working widget on the framework: pulling its content down from the top refreshes; pulling it up from
// the bottom, or scrolling to the bottom, loads more when the delegate takes it; the holder's header /
// footer show meanwhile.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    /** Told when the layout starts refreshing, and asked whether to load more. */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns whether it is loading more (the footer then shows until endLoadingMore). */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int RELEASE_REFRESH = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING_MORE = 4;

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder holder;
    private View header;
    private View footer;
    private View content;
    private boolean pullDownRefreshEnable = true;
    private int state = IDLE;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private int pulling; // 1 down (refresh), -1 up (load more), 0 none

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            // the content takes the room the header and footer leave
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            if (lp.height == LayoutParams.MATCH_PARENT) {
                lp.height = 0;
                lp.weight = 1;
                content.setLayoutParams(lp);
            }
            // This stub starts loading more only from the content's own scroll-change callback,
            // once the content can scroll up but not down, so it needs API 23 and a content view
            // that reports its scrolls; the library instead watches list and recycler views itself
            // to notice when they reach the bottom.
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.canScrollVertically(-1) && !v.canScrollVertically(1)) beginLoadingMore();
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (header != null) removeView(header);
        if (footer != null) removeView(footer);
        holder = refreshViewHolder;
        header = holder == null ? null : holder.getRefreshHeaderView();
        footer = holder == null ? null : holder.getLoadMoreFooterView();
        if (header != null) {
            header.setVisibility(state == REFRESHING ? VISIBLE : GONE);
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer != null) {
            footer.setVisibility(state == LOADING_MORE ? VISIBLE : GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Starts refreshing as if pulled down and released; the delegate is told on the main thread. */
    public void beginRefreshing() {
        if (state == REFRESHING || state == LOADING_MORE) return;
        post(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        });
    }

    public void endRefreshing() {
        if (state != REFRESHING) return;
        state = IDLE;
        if (header != null) header.setVisibility(GONE);
        if (holder != null) {
            holder.onEndRefreshing();
            holder.changeToIdle();
        }
    }

    public void endLoadingMore() {
        if (state != LOADING_MORE) return;
        state = IDLE;
        if (footer != null) footer.setVisibility(GONE);
        if (holder != null) holder.onEndLoadingMore();
    }

    private void startRefreshing() {
        if (state == REFRESHING || state == LOADING_MORE) return;
        state = REFRESHING;
        if (header != null) header.setVisibility(VISIBLE);
        if (holder != null) holder.changeToRefreshing();
        if (delegate != null) delegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    private void beginLoadingMore() {
        if (state != IDLE || holder == null || !holder.isLoadingMoreEnabled() || delegate == null) return;
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            state = LOADING_MORE;
            if (footer != null) footer.setVisibility(VISIBLE);
            holder.changeToLoadingMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state == REFRESHING || state == LOADING_MORE) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && pullDownRefreshEnable && !content.canScrollVertically(-1)) {
                    pulling = 1;
                    return true;
                }
                if (dy < -touchSlop && !content.canScrollVertically(1)) {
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
        if (pulling == 0) return super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pulling > 0) {
                    // In this stub the pull moves only the content, by half the finger's travel,
                    // and the header just turns visible at the top; in the library the header
                    // itself is pulled into view from above.
                    int distance = (int) Math.max(0, dy / 2);
                    content.setTranslationY(distance);
                    if (header != null) header.setVisibility(distance > 0 ? VISIBLE : GONE);
                    int next = distance >= triggerDistance ? RELEASE_REFRESH : PULL_DOWN;
                    if (holder != null) {
                        holder.handleScale(Math.min(1f, distance / (float) triggerDistance), distance);
                        if (next != state) {
                            if (next == RELEASE_REFRESH) holder.changeToReleaseRefresh();
                            else holder.changeToPullDown();
                        }
                    }
                    state = next;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                int p = pulling;
                pulling = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (p > 0) {
                    boolean refresh = up && state == RELEASE_REFRESH;
                    state = IDLE;
                    if (refresh) {
                        startRefreshing();
                    } else {
                        if (header != null) header.setVisibility(GONE);
                        if (holder != null) holder.changeToIdle();
                    }
                } else if (up && -dy / 2 >= triggerDistance) {
                    beginLoadingMore();
                }
                return true;
            default:
                return true;
        }
    }
}
