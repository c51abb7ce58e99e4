/*
 * Handles a click on the ok view of a CommonHintDialog builder; the Butter Knife debouncing base
 * drops a repeat click posted before the first is handled, then doClick calls builder.onClickOk().
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击确定
 */
class OkClickListener extends DebouncingOnClickListener {
    final CommonHintDialog$Builder_ViewBinding binding;
    final CommonHintDialog.Builder builder;

    OkClickListener(CommonHintDialog$Builder_ViewBinding commonHintDialogBuilder_ViewBinding, CommonHintDialog.Builder builder) {
        this.binding = commonHintDialogBuilder_ViewBinding;
        this.builder = builder;
    }

    @Override
    public void doClick(View view) {
        this.builder.onClickOk();
    }
}
