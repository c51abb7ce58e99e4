// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), a pull-to-refresh UI library whose
// served builds need the old Android support library, not the androidx this app uses.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Makes the views a BGARefreshLayout shows: the header while pulling down / refreshing and the footer
 * while loading more; the layout tells it each state change. Subclasses make their own header.
 */
public class BGARefreshViewHolder {
    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;
    protected View mRefreshHeaderView;
    protected TextView mLoadMoreFooterView;
    protected String mLoadingMoreText = "Loading...";

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLoadingMoreText = loadingMoreText;
        if (mLoadMoreFooterView != null) mLoadMoreFooterView.setText(loadingMoreText);
    }

    /** The header: a progress circle unless a subclass makes another. */
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            ProgressBar bar = new ProgressBar(mContext);
            bar.setIndeterminate(true);
            mRefreshHeaderView = bar;
        }
        return mRefreshHeaderView;
    }

    /** The footer, or null when loading more is off. */
    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) return null;
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = new TextView(mContext);
            mLoadMoreFooterView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mLoadMoreFooterView.setPadding(0, pad, 0, pad);
            mLoadMoreFooterView.setText(mLoadingMoreText);
        }
        return mLoadMoreFooterView;
    }

    /** How far the header has been pulled: scale 0..1 of the distance that starts a refresh. */
    public void handleScale(float scale, int moveYDistance) {
    }

    public void changeToIdle() {
    }

    public void changeToPullDown() {
    }

    public void changeToReleaseRefresh() {
    }

    public void changeToRefreshing() {
    }

    public void onEndRefreshing() {
    }

    public void changeToLoadingMore() {
    }

    public void onEndLoadingMore() {
    }
}
