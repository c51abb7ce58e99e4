package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.util.permission.PermissionHelper;

/**
 * Reacts to permission-auth callbacks by rerunning the fragment's permission check and start.
 */
class MatchNativeRefreshListener implements PermissionHelper.AuthCallback {
    final MatchNativeFragment fragment;

    MatchNativeRefreshListener(MatchNativeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(int requestCode) {
        fragment.checkPermissionsAndStart();
    }

    /**
     * Granted, denied and denied-forever all take the same path, and requestCode is never read.
     */
    @Override
    public void onDenied(int requestCode) {
        fragment.checkPermissionsAndStart();
    }

    @Override
    public void onDeniedForever(int requestCode) {
        fragment.checkPermissionsAndStart();
    }
}
