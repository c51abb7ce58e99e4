/*
 * Detects soft-keyboard changes from size callbacks alone. Each onSizeChanged updates the tallest
 * height seen and compares the current height with it. It then tells the listener about a change
 * of state or, while the keyboard is shown, a change of keyboard height. The listener may be null,
 * in which case only the fields are updated and isKeyboardShown still reflects them.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard opens or closes, from its own height: the tallest
 * height seen is the height without keyboard, and a shrink of more than a quarter of it means the
 * keyboard is shown.
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_INIT = -1;

    public interface KeyboardListener {
        void onKeyboardStateChanged(int state, int height);

        void onKeyboardHeightChanged(int height);
    }

    private KeyboardListener listener;
    private int maxHeight = 0;
    private int keyboardHeight = 0;
    private boolean keyboardShown = false;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnkbdStateListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > maxHeight) {
            maxHeight = h;
        }
        // The first sizing (old height 0) only reports KEYBOARD_STATE_INIT with height 0 and
        // decides nothing, since there is no earlier size to compare.
        if (oldh == 0) {
            if (listener != null) {
                listener.onKeyboardStateChanged(KEYBOARD_STATE_INIT, 0);
            }
            return;
        }
        int height = maxHeight - h;
        // maxHeight / 4 is integer division. With maxHeight 2000 and h 1200, height is 800, which
        // is more than 500, so the keyboard counts as shown and 800 is reported as its height.
        boolean shown = height > maxHeight / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            keyboardHeight = shown ? height : 0;
            if (listener != null) {
                listener.onKeyboardStateChanged(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE, keyboardHeight);
            }
        } else if (shown && height != keyboardHeight) {
            keyboardHeight = height;
            if (listener != null) {
                listener.onKeyboardHeightChanged(keyboardHeight);
            }
        }
    }
}
