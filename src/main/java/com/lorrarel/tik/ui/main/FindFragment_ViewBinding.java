/*
 * Connects FindFragment's view fields to the inflated layout by id and routes clicks on the
 * search, more and match buttons and on the four tab containers to the fragment's handlers. The
 * constructor does every lookup at once, and each required lookup throws with the field's
 * description when the id is missing or has the wrong view type. unbind reverses this by nulling
 * the fragment's fields and detaching all click listeners, and it can succeed only once.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which also uses it to detect a second unbind.
     */
    private FindFragment target;

    /**
     * Views kept here so unbind can detach their listeners after the fragment's own fields are
     * cleared; tab_hot and tab_new have no fragment field, so this is the only reference to them.
     */
    private View ibMatchView;
    private View ibMoreView;
    private View ibSearchView;
    private View tabHotView;
    private View tabMatchView;
    private View tabNearByView;
    private View tabNewView;

    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        View view;
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onIbSearchClick'");
        target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        ibSearchView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling the
        // fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIbSearchClick();
            }
        });
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
        target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'onIbMoreClick'");
        target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
        ibMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIbMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_match, "field 'ibMatch' and method 'onIbMatchClick'");
        target.ibMatch = Utils.castView(view, R.id.ib_match, "field 'ibMatch'", ImageButton.class);
        ibMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIbMatchClick();
            }
        });
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.new_bottom = Utils.findRequiredView(source, R.id.new_bottom, "field 'new_bottom'");
        target.hot_bottom = Utils.findRequiredView(source, R.id.hot_bottom, "field 'hot_bottom'");
        target.match_bottom = Utils.findRequiredView(source, R.id.match_bottom, "field 'match_bottom'");
        // Stored as a plain View because the fragment only toggles its visibility and listens for
        // clicks.
        view = Utils.findRequiredView(source, R.id.tab_match, "field 'tabMatch' and method 'onClickMatch'");
        target.tabMatch = view;
        tabMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMatch();
            }
        });
        target.nearby_bottom = Utils.findRequiredView(source, R.id.nearby_bottom, "field 'nearby_bottom'");
        view = Utils.findRequiredView(source, R.id.tab_nearby, "field 'tabNearBy' and method 'onClickNearBy'");
        target.tabNearBy = view;
        tabNearByView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNearBy();
            }
        });

        // tab_hot and tab_new bind only click methods, with no fragment field, so their visibility
        // is never changed from FindFragment.
        view = Utils.findRequiredView(source, R.id.tab_hot, "method 'onClickHot'");
        tabHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHot();
            }
        });

        view = Utils.findRequiredView(source, R.id.tab_new, "method 'onClickNew'");
        tabNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNew();
            }
        });
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws here because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBar = null;
        target.ibSearch = null;
        target.tvHot = null;
        target.tvNew = null;
        target.tvMatch = null;
        target.tvNearby = null;
        target.ibMore = null;
        target.ibMatch = null;
        target.flContainer = null;
        target.viewpager = null;
        target.new_bottom = null;
        target.hot_bottom = null;
        target.match_bottom = null;
        target.tabMatch = null;
        target.nearby_bottom = null;
        target.tabNearBy = null;

        // Detaching listeners drops the anonymous handlers, which hold the fragment through
        // target.
        ibSearchView.setOnClickListener(null);
        ibSearchView = null;
        ibMoreView.setOnClickListener(null);
        ibMoreView = null;
        ibMatchView.setOnClickListener(null);
        ibMatchView = null;
        tabMatchView.setOnClickListener(null);
        tabMatchView = null;
        tabNearByView.setOnClickListener(null);
        tabNearByView = null;
        tabHotView.setOnClickListener(null);
        tabHotView = null;
        tabNewView.setOnClickListener(null);
        tabNewView = null;
    }
}
