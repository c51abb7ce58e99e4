// Stand-in for BGABanner (cn.bingoogolapple.bgabanner), a banner UI library whose served builds need the
// old Android support library, not the androidx this app uses. The smallest working widget on the
// framework: it shows one of its page views at a time, filled by the adapter, moves on to the next
// page every few seconds while attached, and follows horizontal swipes.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    /** Fills one page's view from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private Adapter adapter;
    private int pageChangeDuration = 800;
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private int current;
    private final GestureDetector gestures;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) showPage((current + 1) % views.size(), 1);
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (views.size() < 2 || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                int step = velocityX < 0 ? 1 : -1;
                showPage((current + step + views.size()) % views.size(), step);
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** How long the move from one page to the next takes, in ms. */
    public void setPageChangeDuration(int duration) {
        if (duration >= 0) pageChangeDuration = duration;
    }

    /** One view per model; the tips (texts under the pages) may be null. */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends View> views, List<?> models, List<String> tips) {
        removeAllViews();
        this.views.clear();
        if (views != null) this.views.addAll(views);
        this.models = models == null ? new ArrayList<>() : models;
        for (int i = 0; i < this.views.size(); i++) {
            View v = this.views.get(i);
            if (adapter != null && i < this.models.size()) adapter.fillBannerItem(this, v, this.models.get(i), i);
            v.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        current = 0;
        restartAutoPlay();
    }

    private void showPage(int index, int direction) {
        if (index == current || index >= views.size()) return;
        final View from = views.get(current);
        View to = views.get(index);
        int w = getWidth();
        to.setVisibility(VISIBLE);
        to.setTranslationX(direction * w);
        to.animate().translationX(0).setDuration(pageChangeDuration).start();
        from.animate().translationX(-direction * w).setDuration(pageChangeDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                from.setVisibility(GONE);
                from.setTranslationX(0);
            }
        }).start();
        current = index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        if (isAttachedToWindow()) postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }
}
