package com.lorrarel.tik.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorrarel.tik.core.TIKChatApp;

import java.io.File;

public class AppVersion {

    /**
     * Opens the system installer for the downloaded apk at filePath.
     */
    public static void installApk(String filePath) {
        Context context = TIKChatApp.getAppContext();
        File apkFile = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
