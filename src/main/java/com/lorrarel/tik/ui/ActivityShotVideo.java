/*
 * Shows a user's cached videos in a vertical pager, one ShotVideoFragment per page, starting at an
 * index passed in the intent. getExtra reads the user id, the start index and the hide_head flag.
 * onCreate builds ShotVideoPagerAdapter, which copies the cached list and pads it at both ends
 * when there is more than one video. The adapter then attaches itself to the pager, jumps to the
 * start page and watches page changes. A swipe past either end therefore lands back on the real
 * first or last video.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.video.ShotVideoFragment;
import com.lorrarel.tik.ui.widget.PopupMenu;
import com.lorrarel.tik.ui.widget.viewpager.CCViewPager;

import java.util.ArrayList;
import java.util.List;

public class ActivityShotVideo extends BaseActivity {
    CCViewPager viewpager;

    private String userId;
    private int startIndex = 0;
    private ShotVideoPagerAdapter pagerAdapter;
    /**
     * Set to true by the mere presence of the hide_head key, whatever its value.
     */
    private boolean hideHead = false; //隐藏头部

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shot_video;
    }

    private PopupMenu loader = null;


    private AnchorProfile getUserInfo() {

        return LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(userId);
    }

    private void setupPager() {

        // userId must already hold the value read in getExtra, since it selects whose cached list
        // is shown.
        ArrayList<VideoItem> videoItems = LogicVGPhotoListMgr.getInstance().getCachedList(userId, "2", "1"
        );

        // The adapter attaches itself to viewpager in its constructor, so nothing else is needed
        // here.
        pagerAdapter = new ShotVideoPagerAdapter(getSupportFragmentManager(), viewpager, videoItems, startIndex);
    }

    @Override
    protected void getExtra() {
        super.getExtra();
        Bundle bundle = getIntent().getExtras();
        // Reset on each call so a bundle without hide_head leaves it false.
        hideHead = false;
        if (bundle != null) {
            if (bundle.containsKey("uid")) {
                userId = bundle.getString("uid");
            }
            if (bundle.containsKey("index")) {
                try {
                    // index arrives as a string. A value that does not parse leaves startIndex
                    // unchanged, which is 0 on a fresh instance.
                    startIndex = Integer.parseInt(bundle.getString("index", "0"));
                } catch (Exception e) {
                }
            }
            if (bundle.containsKey("hide_head")) {
                hideHead = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPager();
    }


    void onIvRightClick() {

    }

    // 返回上一个页面
    void onIvLeftClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pages are built on demand through getItem. As a FragmentStatePagerAdapter, it destroys the
     * fragments of pages that leave the pager and keeps their saved state.
     */
    public class ShotVideoPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        List<VideoItem> videos = new ArrayList<VideoItem>();
        CCViewPager pager = null;
        /**
         * Position in the padded list; onPageSelected updates it, and it is read when scrolling
         * settles.
         */
        private int currentPosition = 0;

        public ShotVideoPagerAdapter(FragmentManager fm, CCViewPager pager, List<VideoItem> videoItems, int index) {
            super(fm);
            this.pager = pager;
            videos.clear();
            videos.addAll(videoItems);
            // Padding example: [A, B, C] becomes [C, A, B, C], then [C, A, B, C, A]. get(1) is A
            // because C was already inserted at 0. Start index 0 maps to position 1, the real A.
            if (videos.size() > 1) {
                // pad both ends so the pager can wrap around
                videos.add(0, videos.get(videos.size() - 1));
                videos.add(videos.get(1));

                this.pager.setNoScroll(false);
                this.pager.setVertical(true);
                currentPosition = index + 1;
            } else {

                // With zero or one video there is no padding and scrolling is turned off, so the
                // index is used as is.
                this.pager.setNoScroll(true);
                currentPosition = index;
            }
            // The adapter must be set before setCurrentItem, or the pager has no pages to select.
            this.pager.setAdapter(this);
            this.pager.addOnPageChangeListener(this);
            this.pager.setCurrentItem(currentPosition, false);
        }

        @Override
        public int getCount() {
            return videos != null ? videos.size() : 0;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            switch (arg0) {
                // 0 is ViewPager's idle state: once a swipe settles on a padded copy, the pager
                // jumps without animation to the real page. With five entries, settling on 0 (the
                // copy of C) moves to 3, and settling on 4 (the copy of A) moves to 1.
                case 0:
                    if (currentPosition == 0) {
                        pager.setCurrentItem(videos.size() - 2, false);
                    } else if (currentPosition == videos.size() - 1) {
                        pager.setCurrentItem(1, false);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
        }

        @Override
        public Fragment getItem(int index) {
            VideoItem target = null;
            // An out-of-range index yields a fragment with a null video.
            if (videos != null && index >= 0 && videos.size() > index) {
                target = videos.get(index);
            }
            // The profile is looked up again for every page created.
            return ShotVideoFragment.newInstance(getUserInfo(),target);
        }
    }

}
