/*
 * Dialog callback for MatchNativeFragment: request code 0 asks PermissionHelper to request
 * permissions for the fragment's activity; other codes and the data are ignored.
 */
package com.lorrarel.tik.ui.main;

import com.lorrarel.tik.ui.dialog.DataCallback;
import com.lorrarel.tik.util.permission.PermissionHelper;

class MatchNativeDialogListener implements DataCallback {
    final MatchNativeFragment fragment;

    MatchNativeDialogListener(MatchNativeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(int requestCode, DataCallback.DataBundle data) {
        if (requestCode == 0) {
            PermissionHelper.requestPermissions(fragment.getActivity());
        }
    }
}
