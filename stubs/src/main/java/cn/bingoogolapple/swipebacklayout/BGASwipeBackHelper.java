// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout), a swipe-to-close UI library whose
// served builds need the old Android support library, not the androidx this app uses. The smallest
// working version on the framework: a drag from the left edge of the activity's window moves its
// content with the finger, telling the delegate how far; let go past the threshold, the delegate is
// told the swipe is executed, else the content goes back (cancel). Back closes the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

public class BGASwipeBackHelper {
    /** The activity's part: whether it may be swiped away, and the swipe's progress. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private static Application application;
    private static final List<Class<? extends View>> problemViewClasses = new ArrayList<>();

    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    /**
     * Apart from the threshold, the style fields here are stored and never read in this stub, so
     * no shadow is drawn and only this activity's window moves; the library draws the shadow and,
     * in WeChat style, slides the previous activity along.
     */
    private boolean weChatStyle = true;
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;
    private boolean navigationBarOverlap;

    /** Once per process, with the view classes that must keep horizontal touches to themselves. */
    public static void init(Application app, List<Class<? extends View>> problemViewClassList) {
        // This stub only stores the application and the class list, and nothing in it reads
        // either; the library registers for the application's activity lifecycle callbacks so it
        // can follow the open activities.
        application = app;
        problemViewClasses.clear();
        if (problemViewClassList != null) problemViewClasses.addAll(problemViewClassList);
    }

    private boolean sliding;
    private boolean tracking;
    private float downX;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        Window window = activity.getWindow();
        if (window != null && window.getCallback() != null) {
            // This stub swipes by wrapping the window's callback and moving the decor view, rather
            // than putting the content inside the library's swipe layout.
            window.setCallback(new SwipeCallback(window.getCallback()));
        }
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = onlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean shadowAlphaGradient) {
        this.shadowAlphaGradient = shadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        if (threshold > 0 && threshold < 1) swipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        navigationBarOverlap = overlap;
        return this;
    }

    /** Whether the activity is being swiped away right now. */
    public boolean isSliding() {
        return sliding;
    }

    /** Closes the activity (the back key). */
    public void backward() {
        // This stub only finishes the activity, so the system's default close animation shows; the
        // library also applies its own slide-out transition here.
        activity.finish();
    }

    /** Closes the activity once it has been swiped away: it is already out of sight, so no animation. */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private View content() {
        Window window = activity.getWindow();
        return window == null ? null : window.peekDecorView();
    }

    /** Follows a drag from the left edge; returns true while the drag is the swipe's. */
    private boolean onTouch(MotionEvent ev) {
        View content = content();
        if (content == null || !swipeBackEnable || !delegate.isSupportSwipeBack()) return false;
        float density = activity.getResources().getDisplayMetrics().density;
        int width = Math.max(1, content.getWidth());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                tracking = !onlyTrackingLeftEdge || downX <= 20 * density;
                sliding = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) return false;
                float dx = ev.getRawX() - downX;
                if (!sliding && dx > 8 * density) sliding = true;
                if (!sliding) return false;
                content.setTranslationX(Math.max(0, dx));
                delegate.onSwipeBackLayoutSlide(Math.max(0, Math.min(1, dx / width)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (!sliding) return false;
                sliding = false;
                float offset = (ev.getRawX() - downX) / width;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= swipeBackThreshold) {
                    delegate.onSwipeBackLayoutExecuted();
                } else {
                    content.setTranslationX(0);
                    delegate.onSwipeBackLayoutCancel();
                }
                return true;
            default:
                return sliding;
        }
    }

    /** The activity's window callback with the swipe put in front of its touch handling. */
    private final class SwipeCallback implements Window.Callback {
        private final Window.Callback target;

        SwipeCallback(Window.Callback target) {
            this.target = target;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            boolean wasSliding = sliding;
            if (onTouch(event)) {
                if (!wasSliding) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    target.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                return true;
            }
            return target.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return target.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return target.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return target.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return target.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return target.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return target.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return target.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return target.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return target.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return target.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            target.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
            target.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            target.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            target.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            target.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            target.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return target.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return target.onSearchRequested(searchEvent);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return target.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return target.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            target.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            target.onActionModeFinished(mode);
        }
    }
}
