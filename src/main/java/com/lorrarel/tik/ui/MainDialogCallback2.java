package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.PhotoPickerHelper;

/**
 * Whatever the permission outcome, the static flag is set before the dialog shows. The request
 * code is ignored.
 */
class MainDialogCallback2 implements PhotoPickerHelper.AuthCallback {
    final ActivityMain main;

    MainDialogCallback2(ActivityMain activityMain) {
        this.main = activityMain;
    }

    @Override
    public void onGranted(int i) {
        ActivityMain.permissionsChecked = true;
        this.main.showPermissionDialog();
    }

    @Override
    public void onDenied(int i) {
        ActivityMain.permissionsChecked = true;
        this.main.showPermissionDialog();
    }

    @Override
    public void onError(int i) {
        ActivityMain.permissionsChecked = true;
        this.main.showPermissionDialog();
    }
}
