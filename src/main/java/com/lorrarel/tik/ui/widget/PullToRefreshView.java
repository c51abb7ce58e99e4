/*
 * A vertical LinearLayout that lets a drag at the edge of its adapterView or scrollView pull a
 * header view, moved through the header's top margin. onInterceptTouchEvent records the raw Y on
 * each press, and once a single move step exceeds 10 px it asks shouldHandleScroll whether the
 * content sits at its top or bottom. That call sets pullDirection, 1 for pulling down at the top
 * and 0 for pulling up at the bottom, and the gesture is taken over. onTouchEvent then moves the
 * header by half of each step, tracks headerState and listState, and on release starts a refresh,
 * parks the header at the load-more position, or snaps it back to -headerHeight. headerState 4
 * marks a running refresh and stops further interception.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LoopSoundController;

public class PullToRefreshView extends LinearLayout{
    private AdapterView<?> adapterView;
    private Context context;
    private OnNextPageListener nextPageListener;
    private OnScrollUpOrDownListener scrollListener;
    private ScrollView scrollView;
    private int controlStartY = 0;
    /**
     * Extra distance past headerHeight that a pull-up must reach before release parks the header
     * instead of snapping it back.
     */
    private int refreshThreshold;

    protected LayoutInflater inflater;
    /**
     * Empty by default, which makes setImageStatus return at once.
     */
    int[] imageResIds = new int[]{};
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    /**
     * 2 while pulled part way, 3 once the header top margin reaches 0, and 4 after
     * startRefreshing.
     */
    private int headerState;
    /**
     * 2 while a pull-up stays short of headerHeight + refreshThreshold and 3 once it reaches it; a
     * value of 4 blocks interception in shouldHandleScroll.
     */
    private int listState;

    private int spare = 0;
    private boolean hasRefreshListener;

    private int releaseTextId = 0;
    private int pullTextId = 0;
    private boolean refreshing = false;

    /**
     * 1 for a pull down at the top and 0 for a pull up at the bottom. It starts at 0, is written
     * only by shouldHandleScroll, and keeps its value until that method next returns true.
     */
    private int pullDirection;
    private int headerHeight;
    private View headerView;
    /**
     * Raw screen Y of the last handled event; onTouchEvent measures each move step against it.
     */
    private int lastTouchY;
    private int touchStartY;

    private ProgressBar pullingProgress;
    private ProgressBar refreshingProgress;

    /**
     * Local Y at the last image step; 0 means no step yet in this gesture.
     */
    int lastMoveY;
    int imageIndex = 0;

    public PullToRefreshView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PullToRefreshView(Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Plain absolute value; as with Math.abs, Integer.MIN_VALUE comes back negative.
     */
    private int abs(int paramInt)
    {
        if (paramInt < 0) {
            return -paramInt;
        }
        return paramInt;
    }

    private int moveHeaderBy(int paramInt)
    {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.headerView.getLayoutParams();
        // Adds half the step to the current margin, rounding toward zero: margin -100 and step 30
        // give (150 - 1000) / 10 = -85. Only the top is capped, at twice headerHeight, and there
        // is no lower bound.
        int i = (5 * paramInt + localLayoutParams.topMargin * 10) / 10;
        int j = this.headerHeight;
        if (i > j * 2) {
            i = j * 2;
        }
        localLayoutParams.topMargin = i;
        this.headerView.setLayoutParams(localLayoutParams);
        return localLayoutParams.topMargin;
    }

    private void updateListState(int paramInt)
    {
        int i = moveHeaderBy(paramInt);
        // Example: headerHeight 100 and refreshThreshold 20 need a margin of -120 or below for
        // state 3.
        if (abs(i) >= this.headerHeight + this.refreshThreshold)
        {
            if (this.listState != 3) {
                this.listState = 3;
            }
        }
        else if (abs(i) < this.headerHeight + this.refreshThreshold) {
            this.listState = 2;
        }
    }

    private void updateHeaderState(int paramInt)
    {
        int i = moveHeaderBy(paramInt);
        // A margin of 0 or more marks the header as fully out. A margin at or below -headerHeight
        // leaves the state as it was.
        if ((i >= 0) && (this.headerState != 3))
        {
            this.headerState = 3;
            return;
        }
        if ((i < 0) && (i > -this.headerHeight)) {
            this.headerState = 2;
        }
    }

    private void init() {
        setOrientation(VERTICAL);
        this.inflater = LayoutInflater.from(getContext());
        this.hasRefreshListener = false;
    }

    /**
     * Screen Y of the hosted content. When both views are set, the scrollView wins because it
     * writes last, and with neither set the result is 0.
     */
    private int getControlY() {
        int[] arrayOfInt = new int[2];
        if (this.adapterView != null)
            this.adapterView.getLocationOnScreen(arrayOfInt);
        if (this.scrollView != null)
            this.scrollView.getLocationOnScreen(arrayOfInt);
        return arrayOfInt[1];
    }

    private int getHeaderTopMargin() {
        return ((LinearLayout.LayoutParams) this.headerView.getLayoutParams()).topMargin;
    }

    private void hideLoading() {
    }

    /**
     * Does nothing while imageResIds is empty, since the index is reduced modulo its length. The index steps
     * only when the finger has moved more than 5 px since the last step.
     */
    private void setImageStatus(float paramFloat)
    {
        if (this.imageResIds.length == 0) {
            return;
        }
        int i = abs(this.imageIndex) % this.imageResIds.length;
        int j = (int)paramFloat;
        if (abs(j - this.lastMoveY) > 5)
        {
            // On the first step of a gesture, the start is seeded from touchStartY, the local
            // press Y.
            if (this.lastMoveY == 0) {
                this.lastMoveY = this.touchStartY;
            }
            if (j - this.lastMoveY > 0) {
                this.imageIndex += 1;
                if (this.imageIndex >= this.imageResIds.length) {
                    this.imageIndex = 0;
                }
            }
            else {
                this.imageIndex -= 1;
                // Stepping back from index 1 wraps to length rather than to 0; length modulo
                // length is still 0, so the reduced index matches. Example with length 3: 1
                // becomes 3, and 3 % 3 = 0.
                if (this.imageIndex <= 0) {
                    this.imageIndex = this.imageResIds.length;
                }
            }
            i = abs(this.imageIndex) % this.imageResIds.length;

            this.lastMoveY = j;
        }
    }

    public void setLastUpdated(CharSequence lastUpdated) {
    }

    public void setNextPageIsLoad(boolean isLoad)
    {
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean flag = false;
        // Threshold in pixels for a single move step. Since lastTouchY moves on every event, a
        // slow drag made of steps under 10 px never triggers interception.
        int scope = 10;
        int Y = (int) event.getRawY();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.controlStartY = getControlY();
                this.lastTouchY = Y;
                this.lastMoveY = 0;
                this.touchStartY = y;
                flag = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int offsetY = Y - this.lastTouchY;
                this.lastTouchY = Y;
                if (abs(offsetY) > scope) {
                    if (offsetY > scope) {
                        // A step toward larger Y, with the finger moving down, is reported as
                        // true.
                        if (scrollListener != null)
                            scrollListener.onScrollUpOrDown(true);
                    } else if (offsetY < -scope) {
                        if (scrollListener != null)
                            scrollListener.onScrollUpOrDown(false);
                    }

                    // Returning true steals the rest of the gesture from the child, so later moves
                    // arrive in onTouchEvent.
                    return shouldHandleScroll(offsetY);
                }

                flag = false;
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.lastMoveY = 0;
                flag = false;
                break;
        }
        return flag;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // 如果非UI线程
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            return true;
        }

        // Until setOnRefreshListener runs, every event is consumed here and the header never
        // moves.
        if (!this.hasRefreshListener) {
            return true;
        }

        int i = (int)event.getRawY();
        int actionType = event.getAction();
        switch (actionType) {
            case MotionEvent.ACTION_DOWN:
                this.touchStartY = (int) event.getY();
                this.lastMoveY = 0;
                this.controlStartY = getControlY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.lastMoveY = 0;
                int j = getHeaderTopMargin();
                // A pull down that brought the margin to 0 or more starts the refresh.
                // startRefreshing runs first, so headerState is already 4 when notifyRefresh
                // checks it and the click sound plays once. A shorter pull snaps the header back.
                if (this.pullDirection == 1) {
                    if (j >= 0)
                    {
                        if (this.refreshEnabled){
                            startRefreshing();
                            notifyRefresh();
                        }
                    } else {
                        setHeaderTopMargin(-this.headerHeight);
                    }
                } else if (this.pullDirection == 0 && this.loadMoreEnabled) {
                    // Example: with headerHeight 100 and refreshThreshold 20, any release at
                    // |margin| 120 or more parks the header at -120.
                    if (abs(j) >= this.headerHeight + this.refreshThreshold) {
                        moveHeaderToRefresh();
                    } else {
                        setHeaderTopMargin(-this.headerHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY was last set by onInterceptTouchEvent or by the previous move, so
                // each step is the raw-Y change since then.
                int offsetY = i - this.lastTouchY;
                if (this.pullDirection == 1) {
                    if(this.refreshEnabled){
                        updateHeaderState(offsetY);
                    }
                }else if (this.pullDirection == 0) {
                    if (this.loadMoreEnabled){
                        updateListState(offsetY);
                    }
                }

                this.lastTouchY = i;
                // Local Y, unlike the raw Y used to move the header.
                setImageStatus(event.getY());
        }

        return super.onTouchEvent(event);
    }

    /**
     * The cast requires headerView to carry LinearLayout.LayoutParams; any other type throws
     * ClassCastException.
     */
    public void setHeaderTopMargin(int headerTopMargin) {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.headerView.getLayoutParams();
        localLayoutParams.topMargin = headerTopMargin;
        this.headerView.setLayoutParams(localLayoutParams);
    }

    public void setOnNextPageListener(OnNextPageListener nextPageListener)
    {
        this.nextPageListener = nextPageListener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // The flag is set even when null is passed, which lets onTouchEvent proceed; notifyRefresh
        // still checks for null.
        this.hasRefreshListener = true;
    }

    public void setOnScrollUpOrDownListener(OnScrollUpOrDownListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setPullRefreshPullViewTextID(int defaultResourceID){
        // Zero or negative ids are ignored and the previous id is kept.
        if (defaultResourceID > 0){
            this.pullTextId = defaultResourceID;
        }
    }
    public void setPullRefreshReleaseViewTextID(int defaultResourceID){
        if (defaultResourceID > 0){
            this.releaseTextId = defaultResourceID;
        }
    }

    public void setRefreshEanble(boolean refreshEnable)
    {
        this.refreshEnabled = refreshEnable;
    }

    /**
     * Off by default, so pull-up handling stays inactive unless a subclass or same-package code
     * turns it on.
     */
    protected void setLoadMoreEnabled(boolean loadMoreEnabled)
    {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void notifyNextPage() {
        if (this.nextPageListener != null) {
            this.nextPageListener.onNextPage();
        }
    }

    /**
     * Does nothing without a listener.
     */
    public void notifyRefresh() {
        if (this.refreshListener != null) {
            if (this.headerState != 4) {
                LoopSoundController.playSoundById(R.raw.btn_click);
            }
            // refreshing is set before the callback so the listener already sees it. The sound
            // plays only when a listener exists and startRefreshing has not already played it.
            this.refreshing = true;
            this.refreshListener.onRefresh();
        }
    }

    protected class FooterClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // Footer clicks are ignored while a refresh runs.
            if (PullToRefreshView.this.headerState != 4) {
                PullToRefreshView.this.setNextPageIsLoad(true);
                PullToRefreshView.this.notifyNextPage();
            }
        }
    }

    public interface OnRefreshListener {
        public abstract void onRefresh();
    }

    public interface OnNextPageListener {
        public abstract void onNextPage();
    }

    public interface OnScrollUpOrDownListener {
        void onScrollUpOrDown(Boolean isScrollUp);
    }

    private boolean shouldHandleScroll(int offsetY) {
        // State 4 means a refresh is running, so the gesture is left to the child.
        if ((this.headerState == 4) || (this.listState == 4)) {
            return false;
        }

        if (null != this.adapterView) {
            View firstChild, lastChild;
            if (offsetY > 0) {
                firstChild = this.adapterView.getChildAt(0);
                // An empty list has no first child, so the pull is refused and the scrollView
                // check below is skipped as well.
                if (firstChild == null)
                    return false;

                int firstVisiblePosition = this.adapterView.getFirstVisiblePosition();
                // The content counts as at the top when item 0 is first visible and its top is at
                // 0, or within 8 px of the list's top padding.
                if ((firstVisiblePosition == 0) && (firstChild.getTop() == 0)) {
                    this.pullDirection = 1;
                    return true;
                } else {
                    int top = firstChild.getTop();
                    int padding = this.adapterView.getPaddingTop();

                    if ((this.adapterView.getFirstVisiblePosition() == 0) && (abs(top - padding) <= 8)) {
                        this.pullDirection = 1;
                        return true;
                    }
                }
            } else if (offsetY < 0) {
                lastChild = this.adapterView.getChildAt(-1 + this.adapterView.getChildCount());
                if (lastChild == null)
                    return false;

                // The content counts as at the bottom when the last item is visible and the last
                // child's bottom lies within this view's height.
                if ((lastChild.getBottom() <= getHeight()) && (this.adapterView.getLastVisiblePosition() == -1 + this.adapterView.getCount())) {
                    this.pullDirection = 0;
                    return true;
                }
            }
        }
        if (this.scrollView != null) {
            View scrollChild = this.scrollView.getChildAt(0);
            if ((offsetY > 0) && (this.scrollView.getScrollY() == 0)) {
                this.pullDirection = 1;
                return true;
            }
            // Example: child height 2000, view height 800 and scrollY 1200 give 2000 <= 2000, so a
            // pull up is taken.
            if ((offsetY < 0) && (scrollChild.getMeasuredHeight() <= getHeight() + this.scrollView.getScrollY())) {
                this.pullDirection = 0;
                return true;
            }
        }
        return false;
    }

    private void moveHeaderToRefresh() {
        // Parks the header at -(headerHeight + refreshThreshold), the same distance a pull-up
        // release had to reach.
        setHeaderTopMargin(-(this.headerHeight + this.refreshThreshold));
    }

    public void startRefreshing()
    {
        this.refreshing = true;
        // Checked before headerState becomes 4, so calling this again during a refresh plays no
        // second sound.
        if (this.headerState != 4) {
            LoopSoundController.playSoundById(R.raw.btn_click);
        }
        this.headerState = 4;
        // A margin of 0 shows the whole header while the refresh runs, with the refreshing spinner
        // in place of the pulling one.
        setHeaderTopMargin(0);
        this.refreshingProgress.setVisibility(View.VISIBLE);
        this.pullingProgress.setVisibility(View.GONE);

        hideLoading();
    }
}
