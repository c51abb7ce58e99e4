/*
 * Pull-to-refresh container around a PullListView: most list calls are passed straight to
 * listView, while the class itself owns a load-more footer. setNextPageExsits(true) inflates the
 * footer once, hooks its button to FooterClickListener and attaches it, switching the parent's own
 * load-more off; false detaches and drops it and switches that load-more back on, so the two never
 * run together. setNextPageIsLoad then flips the attached footer between its idle and loading
 * look.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrarel.tik.R;

public class PullToRefreshListView extends PullToRefreshView {
    private View footerButton;
    private View footerView = null;
    private ProgressBar footerProgress;
    private TextView footerText;
    private PullListView listView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for setNextPageExsits, which inflates the footer layout with it.
        this.inflater = LayoutInflater.from(getContext());
    }

    public PullToRefreshListView(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(getContext());
    }

    public int getFirstVisiblePosition() {
        return this.listView.getFirstVisiblePosition();
    }

    public int getFooterViewsCount() {
        return this.listView.getFooterViewsCount();
    }

    public int getHeaderViewsCount() {
        return this.listView.getHeaderViewsCount();
    }

    public int getLastVisiblePosition() {
        return this.listView.getLastVisiblePosition();
    }

    public ListView getListView() {
        return this.listView;
    }

    /**
     * The footer is attached before setAdapter and detached after it, so the list takes the
     * adapter while a footer exists, which ListView needs on older platforms for later
     * addFooterView calls to work; the call ends with no footer and the parent's load-more
     * enabled.
     */
    public void setAdapter(ListAdapter adapter) {
        setNextPageExsits(true);
        this.listView.setAdapter(adapter);
        setNextPageExsits(false);
    }

    public void setCacheColorHint(int color) {
        this.listView.setCacheColorHint(color);
    }

    public void setDivider(Drawable paramDrawable) {
        this.listView.setDivider(paramDrawable);
    }

    public void setEmptyView(View emptyView) {
        if (emptyView != null) {
            // The empty view goes in at index 2 of the list's parent, so that parent must already
            // hold at least two children or addView throws; a null emptyView changes nothing.
            ListView listview = getListView();
            ((ViewGroup) listview.getParent()).addView(emptyView, 2);
            listview.setEmptyView(emptyView);
        }
    }

    public void setFastScrollEnabled(boolean pEnabled) {
        this.listView.setFastScrollEnabled(pEnabled);
    }

    public void setFooterDividersEnabled(boolean paramBoolean) {
        this.listView.setFooterDividersEnabled(paramBoolean);
    }

    /**
     * The background goes to the last inflated footer button and is lost when
     * setNextPageExsits(true) inflates a new footer after a removal; the text color is always
     * footer_text, whatever paramInt is.
     */
    public void setFooterViewBackgroundResource(int paramInt) {
        if (this.footerButton != null) {
            this.footerButton.setBackgroundResource(paramInt);
        }
        if (this.footerText != null) {
            this.footerText.setTextColor(getResources().getColor(R.color.footer_text));
        }
    }

    public void setHeaderDividersEnabled(boolean paramBoolean) {
        this.listView.setHeaderDividersEnabled(paramBoolean);
    }

    public void setNextPageExsits(boolean pIsExsits) {
        if (pIsExsits) {
            // Asking again while a footer is attached keeps it rather than adding a second one.
            if (this.footerView == null) {
                this.footerView = this.inflater.inflate(R.layout.pulltorefresh_footer, null);
                this.footerText = ((TextView) this.footerView.findViewById(R.id.pulltorefresh_footer_text));
                this.footerButton = this.footerView.findViewById(R.id.pulltorefresh_footer_button);
                this.footerProgress = ((ProgressBar) this.footerView.findViewById(R.id.pulltorefresh_footer_progress));
                this.footerButton.setOnClickListener(new FooterClickListener());
                this.listView.addFooterView(this.footerView);
            }
            super.setLoadMoreEnabled(false);
        } else {
            // footerView is reset to null so a later true call inflates a fresh footer;
            // footerText, footerButton and footerProgress still point at the removed one.
            if (this.footerView != null) {
                this.listView.removeFooterView(this.footerView);
                this.footerView = null;
            }
            super.setLoadMoreEnabled(true);
        }
    }

    public void setNextPageIsLoad(boolean pIsLoad) {
        // Without an attached footer there is nothing to show, so the call is ignored.
        if (this.footerView == null) {
            return;
        }
        // Loading disables the button and shows the progress and loading label, so the footer
        // can't be tapped again mid-load; false restores the load-more label.
        if (pIsLoad) {
            this.footerButton.setEnabled(false);
            this.footerProgress.setVisibility(View.VISIBLE);
            this.footerText.setText(R.string.refresh_loading_label);
        } else {
            this.footerButton.setEnabled(true);
            this.footerProgress.setVisibility(View.GONE);
            this.footerText.setText(R.string.list_load_more);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener longListener) {
        this.listView.setOnItemLongClickListener(longListener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.listView.setOnScrollListener(scrollListener);
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.listView.setOnTouchListener(touchListener);
    }

    public void setScrollEnable(boolean scrollEnable){
        this.listView.setScrollEnable(scrollEnable);
    }

    public void setSelection(int paramInt) {
        this.listView.setSelection(paramInt);
    }

    public void setSelector(Drawable drawable) {
        this.listView.setSelector(drawable);
    }

    public void setStackFromBottom(boolean stackFromBottom) {
        this.listView.setStackFromBottom(stackFromBottom);
    }

    public void setTranscriptMode(int paramInt) {
        this.listView.setTranscriptMode(paramInt);
    }

    public void setVerticalFadingEdgeEnabled(boolean paramBoolean) {
        this.listView.setVerticalFadingEdgeEnabled(paramBoolean);
    }

    public void setVerticalScrollBarEnabled(boolean paramBoolean) {
        this.listView.setVerticalScrollBarEnabled(paramBoolean);
    }
}
