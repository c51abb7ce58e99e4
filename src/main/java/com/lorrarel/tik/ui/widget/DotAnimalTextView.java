/*
 * Animates trailing dots after a stored text. startDots posts a task to the view's message queue
 * that rewrites the text every half second; setText or detaching stops it. The stored text is kept
 * apart from what is displayed, so each tick rebuilds the string from it rather than appending to
 * the shown text.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a text followed by one, two, then three dots, over and over, while startDots runs.
 * setText shows a text as it is and stops the dots.
 */
public class DotAnimalTextView extends AppCompatTextView {

    private static final long DOT_INTERVAL = 500L;

    private String textValue = "";
    private int dotCount = 0;
    private boolean running = false;

    private final Runnable dotTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Cycles 1, 2, 3, 1 and so on: from 0 it gives 1, and from 3 it gives 3 % 3 + 1 = 1.
            dotCount = dotCount % 3 + 1;
            StringBuilder sb = new StringBuilder(textValue);
            for (int i = 0; i < dotCount; i++) {
                sb.append('.');
            }
            // Goes straight to the superclass so the overridden setText, which stops the dots, is
            // not triggered by the animation itself.
            DotAnimalTextView.super.setText(sb.toString(), BufferType.NORMAL);
            postDelayed(this, DOT_INTERVAL);
        }
    };

    public DotAnimalTextView(Context context) {
        super(context);
    }

    public DotAnimalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotAnimalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextValue(String value) {
        this.textValue = value == null ? "" : value;
        // Uses super.setText, so a running dot cycle keeps going, now after the new text.
        super.setText(this.textValue, BufferType.NORMAL);
    }

    public void startDots() {
        // Removing the task first keeps only one queued, so repeated calls don't speed up the
        // dots.
        removeCallbacks(dotTask);
        running = true;
        dotCount = 0;
        post(dotTask);
    }

    private void stopDots() {
        running = false;
        removeCallbacks(dotTask);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        stopDots();
        super.setText(text, type);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDots();
        super.onDetachedFromWindow();
    }
}
