/*
 * Keeps the second child parked off the right edge while closed, and on open slides it in over the
 * first with a 250 ms translation, then back out on close. The open flag ties the parts together:
 * onLayout re-parks the menu on each layout only while it is false, close's end action hides the
 * menu only if it is still false, and the touch listener is asked only while it is false.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Side menu over a content view: the first child is the content, the second the menu, which
 * slides in from the right edge on open and out again on close. While the menu is closed a
 * SlidMenuTouchListener may claim touches before the children get them.
 */
public class SlidMenu extends FrameLayout {

    public interface SlidMenuTouchListener {
        boolean onInterceptTouch(MotionEvent ev);
    }

    /**
     * Milliseconds, as ViewPropertyAnimator.setDuration takes them.
     */
    private static final long ANIM_DURATION = 250L;

    private boolean open = false;
    private SlidMenuTouchListener touchListener;

    public SlidMenu(Context context) {
        super(context);
    }

    public SlidMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlidMenuOnInterceptTouchEvent(SlidMenuTouchListener listener) {
        this.touchListener = listener;
    }

    private View getMenu() {
        // Children past the second are ignored; with fewer than two there is no menu, and open and
        // close only change the flag.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenu();
        // Runs on every layout, so while closed the menu is re-parked one full width to the right
        // even after its size changes; while open it stays where open's animation put it.
        if (menu != null && !open) {
            menu.setTranslationX(menu.getWidth());
            menu.setVisibility(INVISIBLE);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        open = true;
        View menu = getMenu();
        if (menu != null) {
            // Made visible before the slide so the slide-in can be seen; it was hidden while
            // parked.
            menu.setVisibility(VISIBLE);
            menu.animate().translationX(0).setDuration(ANIM_DURATION).start();
        }
    }

    public void close() {
        open = false;
        final View menu = getMenu();
        if (menu != null) {
            menu.animate().translationX(menu.getWidth()).setDuration(ANIM_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read again because open may have been called while this
                            // slide-out ran; the menu is hidden only if the view is still closed.
                            if (!open) {
                                menu.setVisibility(INVISIBLE);
                            }
                        }
                    }).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While closed, a true from the listener takes the rest of the gesture away from the
        // children; while open, or on false, normal FrameLayout interception applies.
        if (!open && touchListener != null && touchListener.onInterceptTouch(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
