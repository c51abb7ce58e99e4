/*
 * Debounced click listener, created by the add-time dialog builder's view binding, that forwards
 * each accepted tap to the builder's ibCloseOnClick(); DebouncingOnClickListener filters rapid
 * repeat clicks before doClick runs.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTimeCloseClickListener extends DebouncingOnClickListener {
    final VideoGameAddTimeDialog$Builder_ViewBinding binding;
    final VideoGameAddTimeDialog$Builder builder;

    AddTimeCloseClickListener(VideoGameAddTimeDialog$Builder_ViewBinding binding, VideoGameAddTimeDialog$Builder builder) {
        this.binding = binding;
        this.builder = builder;
    }

    @Override
    public void doClick(View view) {
        builder.ibCloseOnClick();
    }
}
