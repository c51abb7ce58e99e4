/*
 * Data callback for the Google screen whose onData ignores every result it receives.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class GoogleDialogListener implements DataCallback {
    final ActivityGoogle google;

    GoogleDialogListener(ActivityGoogle google) {
        this.google = google;
    }

    @Override
    public void onData(int which, DataCallback.DataBundle bundle) {
    }
}
