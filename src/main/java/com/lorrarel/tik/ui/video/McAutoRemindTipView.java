/*
 * Tip view that reminds once per show. show arms a five-second timer and marks a reminder as
 * pending. hide clears that mark and cancels the timer. The delayed task reminds only if the mark
 * is still set, then hides the view. Clearing the mark before calling the listener means each show
 * produces at most one reminder.
 */
package com.lorrarel.tik.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tip that reminds once: show makes it visible, and if it is neither tapped nor hidden within a
 * few seconds the listener is reminded and the tip hides. A tap reminds at once.
 */
public class McAutoRemindTipView extends AppCompatTextView {

    private static final long AUTO_REMIND_DELAY = 5000L;

    public interface OnRemindListener {
        void onRemind();
    }

    OnRemindListener listener;
    /**
     * True from show until a reminder fires or hide runs; autoRemindTask checks it so that a
     * cancelled tip never reminds.
     */
    boolean remindPending = false;

    private final Runnable autoRemindTask = new Runnable() {
        @Override
        public void run() {
            if (remindPending && listener != null) {
                remindPending = false;
                listener.onRemind();
            }
            // The view hides even when no listener is set, so the tip never stays up past the
            // delay.
            hide();
        }
    };

    public McAutoRemindTipView(Context context) {
        super(context);
        init();
    }

    public McAutoRemindTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public McAutoRemindTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new AutoRemindTipClickListener(this));
    }

    public void setOnRemindListener(OnRemindListener listener) {
        this.listener = listener;
    }

    public void show() {
        remindPending = true;
        setVisibility(VISIBLE);
        // Removing the pending task first makes a repeated show restart the five-second window
        // rather than stack several timers.
        removeCallbacks(autoRemindTask);
        postDelayed(autoRemindTask, AUTO_REMIND_DELAY);
    }

    public void hide() {
        remindPending = false;
        removeCallbacks(autoRemindTask);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so the task does not run against a view that has left its window.
        removeCallbacks(autoRemindTask);
        super.onDetachedFromWindow();
    }
}
