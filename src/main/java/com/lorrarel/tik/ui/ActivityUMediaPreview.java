/*
 * Shows a swipeable pager of media items, one UMediaFragment per page, starting at a chosen index.
 * getExtra reads a JSON list from the "m_list" extra and a string index from "m_index". It clamps
 * the index into range and finishes the activity if the list is missing or empty. onCreate then
 * builds PreviewPagerAdapter, whose constructor attaches itself to the pager and jumps to the
 * start page.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.message.Packet;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.video.UMediaFragment;
import com.lorrarel.tik.ui.widget.viewpager.CCViewPager;

import java.util.ArrayList;
import java.util.List;

/*
图片、视频预览
 */
public class ActivityUMediaPreview extends BaseActivity {

    CCViewPager viewpager;

    ArrayList<Packet.Media> mediaList = null;
    private int currentIndex = 0;

    public class PreviewPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

        List<Packet.Media> items = null;
        CCViewPager viewPager = null;
        private int position = 0;

        /**
         * The adapter registers itself with the pager inside its constructor, so it is live as
         * soon as it is created; setCurrentItem with false jumps to currentIndex without the
         * scroll animation.
         */
        public PreviewPagerAdapter(FragmentManager fm, CCViewPager viewpager, List<Packet.Media> items, int currentIndex) {
            super(fm);
            this.viewPager = viewpager;
            this.items = items;
            this.position = currentIndex;

            this.viewPager.setAdapter(this);
            this.viewPager.addOnPageChangeListener(this);
            this.viewPager.setCurrentItem(position, false);
        }

        // page count
        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            this.position = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        // fragment for the given page
        @Override
        public Fragment getItem(int position) {
            // A negative or too large position, or a null list, yields a fragment built from null
            // instead of throwing.
            return UMediaFragment.newInstance(position >= 0 && items != null && items.size() > position ? items.get(position) : null);
        }
    }

    private PreviewPagerAdapter pagerAdapter;

    private void initPagerAdapter() {
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), viewpager, mediaList, currentIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yz_activity_upreview;
    }

    @Override
    protected void getExtra() {
        super.getExtra();

        Bundle extra = this.getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("m_list")) {
                String mediaString = extra.getString("m_list");
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds Packet.Media
                // objects rather than generic maps.
                mediaList = gson.fromJson(mediaString, new TypeToken<ArrayList<Packet.Media>>() {}.getType());
            }
            if (extra.containsKey("m_index")) {
                // The index arrives as a String; a value such as "abc" makes parseInt throw, the
                // exception is ignored, and currentIndex keeps its default of 0.
                String indexString = extra.getString("m_index");
                try {
                    int index = Integer.parseInt(indexString);
                    currentIndex = index;
                }catch (Exception e) {
                }
            }
        }

        // Clamping example: with 3 items an index of 7 becomes 2 and an index of -1 becomes 0.
        if (mediaList != null && mediaList.size() > 0) {
            if (currentIndex >= mediaList.size()) {
                currentIndex = mediaList.size() - 1;
            }else if (currentIndex < 0) {
                currentIndex = 0;
            }
        }else {
            finish();
        }
    }

    void onClickIvLeft(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter uses viewpager and mediaList, so both must already be set when this runs.
        initPagerAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
