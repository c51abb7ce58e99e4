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
    public void onMatchAdded(int requestCode) {
        fragment.checkPermissionsAndStart();
    }

    /**
     * Added, updated and removed all take the same path, and requestCode is never read.
     */
    @Override
    public void onMatchUpdated(int requestCode) {
        fragment.checkPermissionsAndStart();
    }

    @Override
    public void onMatchRemoved(int requestCode) {
        fragment.checkPermissionsAndStart();
    }
}
