/*
 * Shows the models in a ViewPager, one new ImageView per page that the BannerLoader fills and
 * whose click goes to the BannerClickListener. setData replaces the models, installs a new adapter
 * and restarts autoplay; autoPlayTask turns one page forward, wrapping to the first, and posts
 * itself again every 3 s. Attaching restarts the cycle and detaching removes it, and
 * restartAutoPlay clears any pending run before posting one.
 */
package com.lorrarel.tik.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one ImageView page per model, filled by the BannerLoader, turning to the next
 * page every few seconds while more than one page is shown. A tap reports the page's model.
 */
public class BannerView extends FrameLayout {

    /**
     * Milliseconds between page turns, as postDelayed takes them.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000L;

    public interface BannerLoader<V extends View, M> {
        void loadBanner(BannerView banner, V view, M model, int position);
    }

    public interface BannerClickListener<V extends View, M> {
        void onBannerClick(BannerView banner, V itemView, M data, int position);
    }

    private final ViewPager viewPager;
    /**
     * The view's own list, filled from the caller's in setData; the adapter and autoplay both read
     * it.
     */
    private final List<Object> models = new ArrayList<>();
    private List<String> tips;
    /**
     * Raw types, so any loader or listener is accepted and model types are not checked at compile
     * time.
     */
    private BannerLoader loader;
    private BannerClickListener delegate;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so once setData leaves one page or none the cycle stops
            // without posting again.
            if (models.size() > 1) {
                // Wraps from the last page to the first, e.g. with 3 models page 2 goes to (2 + 1)
                // % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BannerLoader loader) {
        this.loader = loader;
    }

    public void setDelegate(BannerClickListener delegate) {
        this.delegate = delegate;
    }

    /**
     * tips are the page captions; null shows none.
     */
    public void setData(List<?> data, List<String> tips) {
        this.models.clear();
        if (data != null) {
            this.models.addAll(data);
        }
        this.tips = tips;
        // A new adapter each time so the pager builds every page again from the new list.
        viewPager.setAdapter(new BannerPagerAdapter());
        restartAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    /** Autoplay runs only with more than one page. */
    private void restartAutoPlay() {
        // Removing first keeps repeated calls from queuing extra runs that would turn pages
        // faster.
        removeCallbacks(autoPlayTask);
        if (models.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so no page turn stays queued for a view that has left the
        // window.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's object is its ImageView itself.
            return view == object;
        }

        /**
         * Unchecked because loader and delegate are raw types.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A tip becomes the image's content description only when the tips list reaches this
            // position.
            if (tips != null && position < tips.size()) {
                itemView.setContentDescription(tips.get(position));
            }
            // Model and position are taken at creation, so the click reports the page as it was
            // built.
            final Object model = models.get(position);
            if (loader != null) {
                loader.loadBanner(BannerView.this, itemView, model, position);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerClick(BannerView.this, itemView, model, position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view so the pager can build a new one when the page comes back.
            container.removeView((View) object);
        }
    }
}
