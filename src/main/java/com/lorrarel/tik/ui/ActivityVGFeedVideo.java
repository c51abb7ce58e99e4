/*
 * Video feed activity that plays the notice list from VideoGameNoticeMgr through a
 * VideoListPresenter. It is both the presenter's page and its data source: getData() hands over
 * the notice list, getIndex() gives the start position read from the intent, and the paging hooks
 * report no more data and do nothing. The presenter is created in onCreate, receives
 * onPause/onResume forwards, and is unregistered and dropped in onDestroy.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.VideoGameNoticeMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.video.fragment.VideoListPage;
import com.lorrarel.tik.ui.video.fragment.VideoListPresenter;

import java.util.List;

public class ActivityVGFeedVideo extends BaseActivity implements VideoListPage<VideoItem> {

    VideoListPresenter videoFragment;
    RecyclerView recyclerView;

    /**
     * Start position in the notice list; getExtra() clamps it to 0..size-1 before the presenter
     * can read it through getIndex().
     */
    private int currentIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vg_feed_video;
    }

    @Override
    public List<VideoItem> getData() {
        return VideoGameNoticeMgr.getInstance().getNoticeList();
    }

    @Override
    protected void getExtra() {
        super.getExtra();

        // The index arrives as a string extra defaulting to "0"; a value that fails to parse
        // leaves currentIndex at 0. With 3 items, "7" becomes 2, "-4" becomes 0 and "x" stays 0.
        Bundle bundle = getIntent().getExtras();
        currentIndex = 0;
        if (bundle != null) {
            String index = bundle.getString("index", "0");
            try {
                currentIndex = Integer.parseInt(index);
            }catch (Exception ignore){}
        }

        List<VideoItem> videoItemList = getData();
        // With no notices there is nothing to play, so the activity finishes instead of clamping
        // against an empty list.
        if (videoItemList == null || videoItemList.size() <= 0){
            finish();
            return;
        }
        if (currentIndex >= videoItemList.size()){
            currentIndex = videoItemList.size() - 1;
        }
        if (currentIndex < 0){
            currentIndex = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets this activity as page and data source before it receives the recycler
        // view, which must already be bound by this point.
        videoFragment = new VideoListPresenter();
        videoFragment.attach(this);
        videoFragment.setDataSource(this);
        videoFragment.setRecyclerView(recyclerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After onDestroy the field is null, so any later pause or resume forward is skipped.
        if (videoFragment != null) {
            videoFragment.unregister();
            videoFragment = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (videoFragment != null) {
            videoFragment.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (videoFragment != null) {
            videoFragment.onResume();
        }
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public int getIndex() {
        return currentIndex;
    }

    /**
     * The feed is the locally stored notice list: it counts as loaded once that list exists, and
     * there is nothing to fetch on refresh or to page in.
     */
    @Override
    public boolean isLoaded() {
        return getData() != null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadMore() {
    }

}
