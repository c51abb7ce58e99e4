/*
 * Hosts the find screen: a header bar of tab labels above a ViewPager whose pages are child
 * fragments kept by tag through the base class's getFragment, putFragment and removeFragment.
 * refreshPages creates the page fragments and rebuilds tabNames, the ordered tag list that
 * getFragmentTags returns and TabAdapter counts, while TabAdapter.getItem maps positions to tags
 * by fixed index. Header clicks go through selectTab, which restyles labels and underlines and
 * posts a MainDialogEvent, and then move the pager; page swipes are handed to
 * FindPageChangeListener. Main-thread event handlers update the match icon, tab visibility and the
 * current page's host list.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.base.TaggedFragmentBase;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.event.MainDialogEvent;
import com.lorrarel.tik.ui.widget.PopupMenu;
import com.lorrarel.tik.ui.widget.PopupMenuItem;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout is bound through FindFragment_ViewBinding, so every view field below is null before
 * onCreateView and after unbinding.
 */
public class FindFragment extends TaggedFragmentBase {

    ImageButton ibSearch;
    TextView tvHot, tvNew, tvMatch, tvNearby;
    ImageButton ibMore, ibMatch;
    FrameLayout flContainer;
    ViewPager viewpager;
    View new_bottom, hot_bottom, match_bottom, nearby_bottom;
    RelativeLayout rlBar;

    /**
     * Tags of the pages the pager shows; its size is the adapter's page count, and it stays null
     * until refreshPages first seeds it.
     */
    List<String> tabNames;

    /**
     * Null until onViewCreated creates it, which is why refreshPages checks it before notifying.
     */
    TabAdapter adapter;

    private int currentTab = 0; // 0 Hot, 1 New, 2 Match (or Nearby), 3 Nearby

    /**
     * Built by setupPopupMenu during onViewCreated and shown from the more button.
     */
    private PopupMenu popupMenu;
    /**
     * Clickable header containers for the match and nearby tabs; only updateTabVisibility changes
     * their visibility.
     */
    View tabMatch;
    View tabNearBy;

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        // Binding must come first: applyStatusBarPadding reads rlBar, which is null until the bind
        // fills it.
        ButterKnife.bind(this, view);
        applyStatusBarPadding(rlBar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages and tabNames are prepared before the adapter exists, so the pager's first count
        // already sees the hot and new tags; setupPopupMenu runs refreshPages again through
        // updateTabVisibility while adapter is still null.
        refreshPages();
        setupPopupMenu();
        adapter = new TabAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new FindPageChangeListener(this));
        // Forced because currentTab already starts at 0, so an unforced call would return early
        // and leave the header unstyled.
        selectTab(0, true);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is passed on only when the current page is a MatchNativeFragment; other page
        // types and a missing page are ignored.
        Fragment fragment = getFragment(getCurrentFragmentTag());
        if (fragment != null && fragment instanceof MatchNativeFragment) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Restyles the header for a tab index: the chosen label gets the highlight color and 17dp
     * text, the others normal color and 16dp, and underlines switch between line_selected and
     * line_unselected. An unforced call for the current tab does nothing; an index outside 0 to 3
     * is still stored in currentTab but returns before any styling or event.
     */
    void selectTab(int position, boolean force) {
        if ((currentTab == position) && (!force)) {
            return;
        }
        // Stored before the switch, so onClick handlers that read currentTab afterwards see the
        // new index even when the default branch returns.
        currentTab = position;

        int normal = this.getResources().getColor(R.color.text_normal);
        int selected = this.getResources().getColor(R.color.text_highlight);

        switch (currentTab) {
            case 0: {
                tvHot.setTextColor(selected);
                tvNew.setTextColor(normal);
                tvMatch.setTextColor(normal);
                tvNearby.setTextColor(normal);

                // Resetting the nearby label here covers a return from tab 3 or from tab 2 when it
                // showed the nearby label.
                tvNearby.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                nearby_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));

                tvHot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvNew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvMatch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                hot_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_selected));
                new_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
                match_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
            }
            break;
            case 1: {
                tvHot.setTextColor(normal);
                tvNew.setTextColor(selected);
                tvMatch.setTextColor(normal);
                tvNearby.setTextColor(normal);

                tvHot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvNew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvMatch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvNearby.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                hot_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
                new_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_selected));
                match_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
                nearby_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
            }
            break;

            case 2: {
                tvHot.setTextColor(normal);
                tvNew.setTextColor(normal);

                tvHot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvNew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                hot_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
                new_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));

                // Index 2 shows match when that feature is enabled and nearby otherwise, the same
                // choice getCurrentFragmentTag and TabAdapter.getItem make for position 2.
                if (isMatchEnabled()) {
                    tvMatch.setTextColor(selected);
                    tvMatch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    match_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_selected));

                } else {
                    // The user-info manager's flag is refreshed only when it reports no pending
                    // state; case 3 applies the same guard.
                    if (!LogicVGUserInfoMgr.getInstance().isPendingState()) {
                        LogicVGUserInfoMgr.getInstance().refreshCurrentFlag();
                    }
                    tvNearby.setTextColor(selected);
                    tvNearby.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    nearby_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_selected));
                }
            }
            break;

            case 3: {
                if (!LogicVGUserInfoMgr.getInstance().isPendingState()) {
                    LogicVGUserInfoMgr.getInstance().refreshCurrentFlag();
                }
                tvHot.setTextColor(normal);
                tvMatch.setTextColor(normal);
                tvNew.setTextColor(normal);
                tvHot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvMatch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvNew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                hot_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
                match_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));
                new_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_unselected));

                tvNearby.setTextColor(selected);
                tvNearby.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                nearby_bottom.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.line_selected));
            }
            break;

            default:
                return;
        }
        // Reached only for indices 0 to 3, including forced re-selection of the current tab.
        postMainDialogEvent();
    }

    /**
     * Both feature checks return false, so refreshPages removes the match and nearby pages and
     * tabNames keeps just the hot and new tags.
     */
    private boolean isMatchEnabled() {
        return false;
    }

    private boolean isNearByEnabled() {
        return false;
    }

    /**
     * Brings the tagged fragments and tabNames in line with the two feature checks: hot and new
     * always exist, while match and nearby are created when enabled and removed otherwise.
     * Existing fragments are reused by tag and contains-checks stop duplicate tags, so repeated
     * calls change nothing once in sync. With both checks false the result is [HotFragment,
     * NewFragment], giving the adapter 2 pages.
     */
    public void refreshPages() {
        if (this.getFragment("HotFragment") == null) {
            FindTypeOneFragment frag = new FindTypeOneFragment();
            this.putFragment(frag, "HotFragment");
        }

        if (this.getFragment("NewFragment") == null) {
            FindTypeTwoFragment frag = new FindTypeTwoFragment();
            this.putFragment(frag, "NewFragment");
        }

        if (isMatchEnabled()) {
            if (this.getFragment("MatchFragment") == null) {
                MatchNativeFragment matchFragment = new MatchNativeFragment();
                this.putFragment(matchFragment, "MatchFragment");
            }
        } else {
            this.removeFragment("MatchFragment");
        }

        if (isNearByEnabled()) {
            if (this.getFragment("NearByFragment") == null) {
                FindNearByFragment nearby = new FindNearByFragment();
                this.putFragment(nearby, "NearByFragment");
            }
        } else {
            this.removeFragment("NearByFragment");
        }

        // Seeded only when null or empty, so later calls keep the existing order and only append
        // or drop the optional tags at the end.
        if ((tabNames == null) || (tabNames.size() == 0)) {
            tabNames = new ArrayList<>();
            tabNames.add("HotFragment");
            tabNames.add("NewFragment");
        }

        if (isMatchEnabled()) {
            if (!tabNames.contains("MatchFragment")) {
                tabNames.add("MatchFragment");
            }
        } else {
            tabNames.remove("MatchFragment");
        }

        if (isNearByEnabled()) {
            if (!tabNames.contains("NearByFragment")) {
                tabNames.add("NearByFragment");
            }
            tvNearby.setText(TIKChatApp.getInstance().getRefreshToken());
        } else {
            tabNames.remove("NearByFragment");
        }

        // Tells the pager to reread getCount after tabNames changed; skipped on the early calls
        // made before onViewCreated creates the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps currentTab to a page tag with the same index rules as TabAdapter.getItem; any other
     * index yields null, and callers then get no fragment.
     */
    public String getCurrentFragmentTag() {
        switch (currentTab) {
            case 0: {
                return "HotFragment";
            }

            case 1: {
                return "NewFragment";
            }

            case 2: {
                if (isMatchEnabled()) {
                    return "MatchFragment";
                } else {
                    return "NearByFragment";
                }
            }

            case 3: {
                return "NearByFragment";
            }
        }
        return null;
    }

    @Override
    protected List<String> getFragmentTags() {
        if ((tabNames == null) || (tabNames.size() == 0)) {
            refreshPages();
        }
        return tabNames;
    }

    /**
     * Builds a popup with a single filter item of id 2 and a width of 120dp converted to pixels,
     * then attaches the click listener and runs updateTabVisibility, which in turn calls
     * refreshPages.
     */
    private void setupPopupMenu() {
        popupMenu = null;
        PopupMenuItem item = null;

        popupMenu = new PopupMenu(getActivity(), 1);

        popupMenu.setFocusable(true);

        item = this.createMenuItem(2, R.string.menu_filter, R.drawable.ic_menu_filter);
        popupMenu.addItem(item, R.layout.item_popup_menu);
        popupMenu.setFocusable(false);
        popupMenu.setOutsideTouchable(false);
        popupMenu.setWidth(DisplayUtils.dpToPx(120.0F));
        popupMenu.setBackgroundResource(R.drawable.bg_filter_popup);
        setPopupListener();
        updateTabVisibility();
    }

    private void setPopupListener() {
        if (popupMenu != null) {
            popupMenu.setOnItemClickListener(new FindMenuListener(this));
        }
    }

    /**
     * An icon id of 0 or less leaves the item without an icon.
     */
    private PopupMenuItem createMenuItem(int mid, int title, int icon) {
        PopupMenuItem item = new PopupMenuItem(mid, getString(title), null);
        if (icon > 0) {
            item.setIcon(getResources().getDrawable(icon));
        }
        return item;
    }

    /**
     * Opens the option dialog preset with the current user's interest value; with no current user
     * the click does nothing, and the choice comes back through FindSelectListener.
     */
    void onIbMatchClick() {
        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (anchorProfile != null) {
            int interestValue = anchorProfile.getInterestValue();
            DialogFactory.showOptionDialog(getActivity(), interestValue, new FindSelectListener(this));
        }
    }

    void onIbSearchClick() {
        PageRouter.openPage("video_search");
    }

    void onIbMoreClick() {
        // popupMenu is set in onViewCreated, so this relies on the view having been created; the
        // popup is anchored to the more button.
        popupMenu.show(ibMore);
    }

    /**
     * Tab indices double as pager positions, so the pager moves to the currentTab that selectTab
     * has just stored; clicking the current tab leaves both unchanged.
     */
    void onClickHot() {
        this.selectTab(0, false);
        viewpager.setCurrentItem(currentTab);
    }

    void onClickNew() {
        this.selectTab(1, false);
        viewpager.setCurrentItem(currentTab);
    }

    void onClickMatch() {
        this.selectTab(2, false);
        viewpager.setCurrentItem(currentTab);
    }

    void onClickNearBy() {
        this.selectTab(3, false);
        viewpager.setCurrentItem(currentTab);
    }

    /**
     * Interest value 0 shows ic_match_3, 1 shows ic_match_2 and 2 shows ic_match; any other value,
     * or no current user, leaves the icon as it is.
     */
    private void updateMatchIcon() {
        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (anchorProfile != null) {
            int interestValue = anchorProfile.getInterestValue();
            switch (interestValue) {
                case 0:
                    ibMatch.setImageResource(R.drawable.ic_match_3);
                    break;
                case 1:
                    ibMatch.setImageResource(R.drawable.ic_match_2);
                    break;
                case 2:
                    ibMatch.setImageResource(R.drawable.ic_match);
                    break;
            }
        }
    }

    /**
     * true restarts the current page's list with beginRefresh, false calls loadHostList; pages
     * that are not a BaseFindFragment are ignored.
     */
    public void refreshCurrentFragment(boolean resetList) {
        Fragment fragment = getFragment(getCurrentFragmentTag());
        if (fragment != null && fragment instanceof BaseFindFragment) {
            if (resetList) {
                ((BaseFindFragment) fragment).beginRefresh();
            } else {
                (((BaseFindFragment) fragment)).loadHostList();
            }
        }
    }

    /**
     * Command 83 updates the match icon and restarts the current list; negative ids and other
     * commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        if (event == null || event.getCommandId() < 0) {
            return;
        }
        switch (event.getCommandId()) {
            case 83:
                updateMatchIcon();
                refreshCurrentFragment(true);
                break;
        }
    }

    /**
     * Command 20 refreshes icon, tab visibility and list only while this fragment's activity is
     * the current one. Command 81 does the same once: only for an event whose uid equals the
     * current user id, after which needsRefresh turns false and later 81 events are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        if (event == null || event.getCommandId() < 0) return;

        switch (event.getCommandId()) {
            case 20:
                if (PageRouter.getInstance().isCurrentActivity(getActivity())) {
                    updateMatchIcon();
                    updateTabVisibility();
                    refreshCurrentFragment(false);
                }
                break;
            case 81:
                if (needsRefresh) {
                    String currentUserId = TIKChatApp.getInstance().getCurrentUserId();
                    if (currentUserId.equals(event.uid)
                            && PageRouter.getInstance().isCurrentActivity(getActivity())) {
                        updateMatchIcon();
                        updateTabVisibility();
                        refreshCurrentFragment(false);
                        needsRefresh = false;
                    }
                }
                break;
        }
    }

    /**
     * Starts true and is cleared by the first matching 81 event; nothing here sets it back.
     */
    boolean needsRefresh = true;

    private void postMainDialogEvent() {
        EventBus.getDefault().post(new MainDialogEvent());
    }

    /**
     * The checks make the match tab visible for a logged-in user whose profile gender is 1 and
     * whose setup is incomplete, and the nearby tab visible when the refresh token is non-empty;
     * afterwards refreshPages resyncs pages with the feature checks.
     */
    private void updateTabVisibility() {
        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (TIKChatApp.getInstance().hasLoginToken()
                && (anchorProfile != null)
                && (anchorProfile.getGender() == 1)
                && (LogicVGUserInfoMgr.getInstance().isSetupIncomplete())) {
            tabMatch.setVisibility(View.VISIBLE);
        } else {
            tabMatch.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(TIKChatApp
                .getInstance().getRefreshToken())) {
            tabNearBy.setVisibility(View.GONE);
        } else {
            tabNearBy.setVisibility(View.VISIBLE);
        }

        // Both tabs end up hidden regardless of the checks above.
        tabMatch.setVisibility(View.GONE);
        tabNearBy.setVisibility(View.GONE);

        refreshPages();
    }

    /**
     * Page count comes from tabNames, but getItem picks fragments by fixed position, so the tag
     * order in tabNames does not affect which fragment a position gets.
     */
    private class TabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A null tag list reports 0 pages instead of failing.
            return tabNames == null ? 0 : tabNames.size();
        }

        @Override
        public Fragment getItem(int position) {
            // ViewPager only asks for positions below getCount, so with the two default tags only
            // positions 0 and 1 are requested.
            if (position == 0) {
                return getFragment("HotFragment");
            } else if (position == 1) {
                return getFragment("NewFragment");
            } else if (position == 2) {
                if (isMatchEnabled()) {
                    return getFragment("MatchFragment");
                } else {
                    return getFragment("NearByFragment");
                }
            } else if (position == 3) {
                return getFragment("NearByFragment");
            }
            return null;
        }
    }
}
