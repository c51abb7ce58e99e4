/*
 * Subclass of RecyclerView whose three constructors pass their arguments straight to RecyclerView;
 * it adds no fields or overrides, so it behaves as RecyclerView does.
 */
package com.lorrarel.tik.ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView.
 */
public class CCRecyclerView extends RecyclerView {

    public CCRecyclerView(Context context) {
        super(context);
    }

    public CCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
