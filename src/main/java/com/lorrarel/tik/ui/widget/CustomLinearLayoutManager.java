/*
 * Thin LinearLayoutManager subclass that adds no behaviour. The one-argument constructor keeps
 * LinearLayoutManager's defaults, and the other passes orientation and reverse layout through
 * unchanged.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager built from a context, vertical unless told otherwise.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
