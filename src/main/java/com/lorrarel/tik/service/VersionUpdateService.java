/*
 * Started service that reads a 'url' extra and begins a download through FileDownloadManager, with
 * a VersionUpdateListener reporting back to it. Progress drives one notification that is built on
 * the first update and cancelled at 100. A start with no intent, no extras or an empty url does
 * nothing further.
 */
package com.lorrarel.tik.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.FileDownloadManager;

public class VersionUpdateService extends Service {
    NotificationManager mN=null;
    NotificationCompat.Builder mP=null;
    int mNo =0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 获取传送参数
        String url=null;
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            url = bundle.getString("url");
        }
        // 2 分析参数
        if(TextUtils.isEmpty(url))return super.onStartCommand(intent, flags, startId);
        // 3 开始升级
        FileDownloadManager.getInstance().startDownload(url, 4,new VersionUpdateListener(this));
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Updates the notification.
     */
    final void updateProgress(int progress) {
        // 1 升级通知辅助
        if(mN == null) {
            // Builder and manager are created together on the first call, so a null mN also means
            // mP is unset.
            mP = new NotificationCompat.Builder(this);
            mP.setSmallIcon(R.mipmap.ic_notification);
            mP.setContentTitle(this.getString(R.string.version_update_title));
            mP.setAutoCancel(false);
            mN = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // 2 更新进度
        mP.setContentText(progress + "%");
        // A maximum of 100 makes progress a percentage: 42 shows "42%" and fills 42 of 100.
        mP.setProgress(100, progress, false);
        // 3 推送提示并且重置
        if (progress == 100) {
            //更新完成之后清空通知
            mP.setProgress(0, 0, false);
            // At 100 the notification with id mNo, which stays 0, is cancelled instead of posted,
            // so the finished bar is removed.
            mN.cancel(mNo);
        } else {
            mN.notify(mNo, mP.build());
        }
    }
}
