package com.lorrarel.tik.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a form clear of the soft keyboard. While started, every layout pass of the activity's
 * window checks how much of the form the keyboard covers and moves the form up by that much; when
 * the keyboard goes away the form moves back.
 */
public class ApplyStepController implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View container;
    private View rootView;
    private boolean started = false;

    public ApplyStepController(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Starts following the keyboard. A second call does nothing.
     */
    public void start() {
        if (this.started || this.activity == null || this.container == null) {
            return;
        }
        this.rootView = this.activity.getWindow().getDecorView();
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.started = true;
    }

    /**
     * Shows the form and starts following the keyboard.
     */
    public void show() {
        if (this.container != null) {
            this.container.setVisibility(View.VISIBLE);
        }
        start();
    }

    /**
     * Stops following the keyboard and puts the form back in place.
     */
    public void release() {
        if (!this.started) {
            return;
        }
        this.started = false;
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.container.setTranslationY(0);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = this.rootView.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        // Less than a quarter of the screen hidden counts as no keyboard (navigation bar etc.).
        if (keyboardHeight <= rootHeight / 4) {
            this.container.setTranslationY(0);
            return;
        }
        int[] location = new int[2];
        this.container.getLocationOnScreen(location);
        int bottom = location[1] - (int) this.container.getTranslationY() + this.container.getHeight();
        int covered = bottom - visible.bottom;
        this.container.setTranslationY(covered > 0 ? -covered : 0);
    }
}
