/*
 * Maps a zero-based wheel index to the value minValue + index and turns it into row text;
 * WheelView reads the item count and each row's text from it.
 */
package com.lorrarel.tik.ui.widget.wheelview.adapters;

import android.content.Context;

/**
 * Wheel items for the numbers minValue..maxValue, each written with format (plain when null) and
 * followed by the label.
 */
public class NumericWheelAdapter {

    private Context context;
    private int minValue;
    private int maxValue;
    private String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public int getItemsCount() {
        // Both ends are included, so 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }

    public CharSequence getItemText(int index) {
        // An index outside the items gives null, which WheelView skips when drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // String.format uses the default locale; with a format of "%02d" the value 5 gives "05",
        // and the label is then appended.
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return text + label;
    }
}
