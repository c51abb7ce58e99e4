/*
 * Handles the DownloadManager completion broadcast: when the finished download's id equals the one
 * saved in AppPrefs, it queries that download's row and, if the status is successful, passes the
 * local file path to AppVersion.installApk.
 */
package com.lorrarel.tik.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.AppVersion;

public class DownLoadBroadcastReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
        // Broadcasts for any other download are ignored; the id extra defaults to -1 when absent.
        if(AppPrefs.getDownloadId() == downloadId){
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The installer needs the file's path: the local file:// URI of the finished download.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            // An empty cursor or any status other than successful leaves localUri null, so nothing
            // is installed.
            String localUri = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                    ? cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)) : null;
            cursor.close();
            Uri downloadUri = localUri != null ? Uri.parse(localUri) : null;
            if(downloadUri != null){
                if(!TextUtils.isEmpty(downloadUri.getPath())){
                    AppVersion.installApk(downloadUri.getPath());
                }
            }
        }
    }
}
