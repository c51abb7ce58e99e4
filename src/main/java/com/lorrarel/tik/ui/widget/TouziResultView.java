package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of dice faces (values 1 to 6) from a dice game. Given the final call {count, point}, the
 * dice showing that point are highlighted; during a game ones count as any point and are
 * highlighted too.
 */
public class TouziResultView extends LinearLayout {

    private static final int NORMAL_COLOR = Color.WHITE;
    private static final int MATCH_COLOR = Color.YELLOW;

    public TouziResultView(Context context) {
        super(context);
        init();
    }

    public TouziResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouziResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void showResult(Integer[] dice, int[] params, boolean inGame) {
        removeAllViews();
        if (dice == null) {
            return;
        }
        for (Integer value : dice) {
            if (value == null || value < 1 || value > 6) {
                continue;
            }
            TextView face = new TextView(getContext());
            face.setTextSize(32);
            face.setGravity(Gravity.CENTER);
            // U+2680 is the die face showing one.
            face.setText(String.valueOf((char) (0x2680 + value - 1)));
            boolean match = params != null && params.length > 1
                    && (value == params[1] || (inGame && value == 1));
            face.setTextColor(match ? MATCH_COLOR : NORMAL_COLOR);
            addView(face, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
