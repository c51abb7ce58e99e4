/*
 * Checks the server for a newer app build and starts the update. checkVersion is throttled through
 * AppPrefs before it sends the request, and the reply passes from onAsynThread to onMainThread.
 * That method posts a VersionUpdaterEvent only when the reply is complete and names a version
 * different from the installed one. downloadUpdate then either opens the store page on the Google
 * channel or queues the package with DownloadManager and records the download id.
 */
package com.lorrarel.tik.logic;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;

import com.lorrarel.tik.R;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.AppVersionInfo;
import com.lorrarel.tik.logic.api.AppVersionRequest;
import com.lorrarel.tik.logic.api.AppVersionResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LogicVersionUpdate extends AsyncMessageHandler {
    private static LogicVersionUpdate instance = new LogicVersionUpdate();
    /**
     * Posted only when an update is offered; force is true when the server's isForce is "1".
     */
    public static class VersionUpdaterEvent extends EventBase {
        public boolean force;
        public String text;
        public String packageUrl;
        /** The same as packageUrl, under the names the dialogs read. */
        public String updateInfo;
        public String versionInfo;
    }

    private LogicVersionUpdate() {
    }

    public static LogicVersionUpdate getInstance() {
        return instance;
    }

    public void checkUpdate() {
        checkVersion();
    }

    public void checkVersion() {
        // The check time is recorded before the request is sent, so a failed or unanswered request
        // still counts toward the throttle.
        if (!AppPrefs.needsVersionCheck()) {
            return;
        }
        AppPrefs.updateLastCheckVersion();

        AppVersionRequest req = new AppVersionRequest();
        HttpRequestManager.getInstance().request(req, this);
    }

    public void startUpdate(Context context, String url) {
        downloadUpdate(context, url);
    }

    public void handleUpdate(Context context, String url) {
        downloadUpdate(context, url);
    }

    public void downloadUpdate(Context context, String url) {
        // On the Google channel nothing is downloaded: the store page opens in an app that can
        // handle it, or in the in-app web page when none resolves.
        if (AppUtils.isGoogleChannel()) {
            String gpLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(gpLink));

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                PageRouter.openWeb(gpLink);
            }
            return;
        }

        // begin download
        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("喵聊更新");
        request.setDescription(context.getString(R.string.version_updating));
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The name keeps the leading slash: for "a/b/tik.apk" it is "/tik.apk", placed under the
        // public Downloads folder.
        String fileName = url.substring(url.lastIndexOf("/"));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // The id returned by enqueue is saved in AppPrefs.
        long id = mgr.enqueue(request);
        AppPrefs.setDownloadId(id);
    }

    @Override
    public void onAsynThread(Message msg) {
        if (msg.what == 79) {
            sendToMainThread(msg);
            return;
        }
    }

    @Override
    public void onMainThread(Message msg) {
        Bundle bundle = (msg != null) ? msg.getData() : null;
        VersionUpdaterEvent evt = new VersionUpdaterEvent();

        if (msg.what == 79) {
            AppVersionRequest req = (AppVersionRequest) bundle.getSerializable("req");
            AppVersionResponse resp = (AppVersionResponse) bundle.getSerializable("resp");
            // Any missing part ends handling silently, and no event is posted.
            if (bundle == null || req == null || resp == null) {
                return;
            }
            int result = bundle.getInt("result");
            AppVersionInfo info = resp.getData();
            if (result != 0 || info == null || StringUtils.isBlankOrNull(info.packageUrl) || StringUtils.isBlankOrNull(info.version)) {
                return;
            }

            // Compared by string equality only, so any version name that differs from the
            // installed one, not only a higher one, goes on to post the event.
            if (DeviceInfo.getAppVersionName().equals(info.version)) {
                return;
            }

            evt.force = "1".equals(info.isForce);
            // Chinese text is the default and is replaced by the English entry on the Google
            // channel; with no texts map the text is empty, while a missing key gives null.
            evt.text = info.texts != null ? info.texts.get("zh") : "";
            if (AppUtils.isGoogleChannel()) {
                evt.text = info.texts != null ? info.texts.get("en") : "";
            }
            evt.packageUrl = info.packageUrl;
            // Both fields carry the package URL, not a description.
            evt.updateInfo = evt.versionInfo = info.packageUrl;
            evt.setCommandId(msg.what);
            EventBus.getDefault().post(evt);
        }
    }
}
