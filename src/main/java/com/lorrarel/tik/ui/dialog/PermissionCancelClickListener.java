/*
 * Debounced click handler from the permission dialog's view binding; it sends each accepted tap to
 * the builder's onClickCancel(), an action it shares with the back handler.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionCancelClickListener extends DebouncingOnClickListener {
    final PermissionDialog$Builder_ViewBinding binding;
    final PermissionDialog.Builder builder;

    PermissionCancelClickListener(PermissionDialog$Builder_ViewBinding binding, PermissionDialog.Builder builder) {
        this.binding = binding;
        this.builder = builder;
    }

    @Override
    public void doClick(View view) {
        builder.onClickCancel();
    }
}
