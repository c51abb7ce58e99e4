package com.lorrarel.tik.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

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
        // From Android 7.0 another app may not be handed a file:// URI; it gets the file through the
        // app's FileProvider (res/xml/file_paths) with read access granted.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile)
                : Uri.fromFile(apkFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
