/*
 * Debounced click handler created by the permission dialog's view binding; a tap on its view calls
 * the builder's onClickCancel(), the same action the cancel handler triggers.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionBackClickListener extends DebouncingOnClickListener {
    final PermissionDialog$Builder_ViewBinding binding;
    final PermissionDialog.Builder builder;

    PermissionBackClickListener(PermissionDialog$Builder_ViewBinding binding, PermissionDialog.Builder builder) {
        this.binding = binding;
        this.builder = builder;
    }

    @Override
    public void doClick(View view) {
        builder.onClickCancel();
    }
}
