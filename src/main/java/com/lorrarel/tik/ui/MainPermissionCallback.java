/*
 * Ends the permission step for ActivityMain the same way whatever the user chose: granted, denied
 * and denied forever each set the static permissionsChecked flag and call showPermissionDialog.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.permission.PermissionHelper;

class MainPermissionCallback implements PermissionHelper.AuthCallback {
    final ActivityMain main;

    MainPermissionCallback(ActivityMain activityMain) {
        this.main = activityMain;
    }

    @Override
    public void onGranted(int i) {
        // The flag is set before the dialog call in each branch, and the request code i is never
        // read.
        ActivityMain.permissionsChecked = true;
        this.main.showPermissionDialog();
    }

    @Override
    public void onDenied(int i) {
        ActivityMain.permissionsChecked = true;
        this.main.showPermissionDialog();
    }

    @Override
    public void onDeniedForever(int i) {
        ActivityMain.permissionsChecked = true;
        this.main.showPermissionDialog();
    }
}
