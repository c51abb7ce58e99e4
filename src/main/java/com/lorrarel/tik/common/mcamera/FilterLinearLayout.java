/*
 * Shows one tappable text label per MagicFilterType in a horizontal row and tracks the selected
 * type. refreshFilters has to be called to build the row at all; each label's click goes to
 * onFilterClicked, which either reports a dismissal or stores the new selection, rebuilds the row
 * so the bold label moves, and then tells the listener.
 */
package com.lorrarel.tik.common.mcamera;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seu.magicfilter.filter.helper.MagicFilterType;

import java.util.Locale;

/**
 * A row of the available filters, one label each. Tapping a filter selects it and tells the
 * listener; tapping the selected filter again tells the listener the panel is dismissed.
 */
public class FilterLinearLayout extends LinearLayout {

    public interface OnSelectFilterListener {
        void onFilterSelected(MagicFilterType type);

        void onFilterDismissed();
    }

    private OnSelectFilterListener listener;
    /**
     * Starts at NONE, so tapping the NONE label first reports a dismissal, not a selection.
     */
    private MagicFilterType selected = MagicFilterType.NONE;

    public FilterLinearLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FilterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectFilterListener(OnSelectFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the labels anew, the selected filter in bold.
     */
    public void refreshFilters() {
        removeAllViews();
        // 8dp in pixels, rounded to nearest: at density 2.0 this is (int)(16 + 0.5) = 16, at 1.5
        // it is (int)(12.5) = 12.
        int padding = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        for (final MagicFilterType type : MagicFilterType.values()) {
            TextView label = new TextView(getContext());
            // A constant named A_B is shown as "a b"; Locale.US keeps the lowercasing the same
            // whatever the device language.
            label.setText(type.name().replace('_', ' ').toLowerCase(Locale.US));
            label.setGravity(Gravity.CENTER);
            label.setPadding(padding, padding, padding, padding);
            label.setTypeface(null, type == this.selected ? Typeface.BOLD : Typeface.NORMAL);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFilterClicked(type);
                }
            });
            addView(label);
        }
    }

    private void onFilterClicked(MagicFilterType type) {
        // A repeated tap keeps the selection and does not rebuild the row.
        if (type == this.selected) {
            if (this.listener != null) {
                this.listener.onFilterDismissed();
            }
            return;
        }
        this.selected = type;
        // Rebuilt before the listener runs, so the bold label already matches the new selection
        // when the listener is told.
        refreshFilters();
        if (this.listener != null) {
            this.listener.onFilterSelected(type);
        }
    }
}
