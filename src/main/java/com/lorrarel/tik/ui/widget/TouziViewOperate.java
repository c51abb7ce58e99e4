package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Dice game call picker: a count and a point (1 to 6) on two pickers and a call button. setSource
 * starts the pickers at the last call {count, point}; the listener given to setJiaoDianOnClick
 * handles the call button and reads the picked pair with getNumValue.
 */
public class TouziViewOperate extends LinearLayout {

    private static final int MAX_COUNT = 20;

    private NumberPicker countPicker;
    private NumberPicker pointPicker;
    private Button callButton;

    public TouziViewOperate(Context context) {
        super(context);
        init(context);
    }

    public TouziViewOperate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouziViewOperate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        countPicker = new NumberPicker(context);
        countPicker.setMinValue(1);
        countPicker.setMaxValue(MAX_COUNT);
        addView(countPicker);
        pointPicker = new NumberPicker(context);
        pointPicker.setMinValue(1);
        pointPicker.setMaxValue(6);
        addView(pointPicker);
        callButton = new Button(context);
        callButton.setText(android.R.string.ok);
        addView(callButton);
    }

    /**
     * source is {count, point}; values outside the pickers' ranges are clamped to them.
     */
    public void setSource(int[] source) {
        if (source == null || source.length < 2) {
            return;
        }
        countPicker.setValue(Math.max(countPicker.getMinValue(), Math.min(MAX_COUNT, source[0])));
        pointPicker.setValue(Math.max(1, Math.min(6, source[1])));
    }

    public int[] getNumValue() {
        return new int[]{countPicker.getValue(), pointPicker.getValue()};
    }

    public void setJiaoDianOnClick(View.OnClickListener listener) {
        callButton.setOnClickListener(listener);
    }
}
