/*
 * Download callback for VersionUpdateService: progress values update the service's progress
 * notification, and a finished non-empty file path goes to AppVersion.installApk. Start and
 * failure are ignored.
 */
package com.lorrarel.tik.service;

import android.text.TextUtils;

import com.lorrarel.tik.net.UploadCallback;
import com.lorrarel.tik.util.AppVersion;

class VersionUpdateListener implements UploadCallback {

    final VersionUpdateService service;

    VersionUpdateListener(VersionUpdateService updateService) {
        this.service = updateService;
    }


    /**
     * A failed download leaves the progress notification as it was last shown.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onStart() {

    }

    /**
     * Updates the progress notification.
     */
    @Override
    public void onProgress(int progress, String data) {
        service.updateProgress(progress);
    }

    /**
     * Installs the downloaded file.
     */
    @Override
    public void onComplete(String filePath,String data) {
        if(!TextUtils.isEmpty(filePath)) AppVersion.installApk(filePath);
    }
}
