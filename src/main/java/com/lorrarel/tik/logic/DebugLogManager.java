/*
 * Uploads local log files in the background and deletes each file once its upload is answered.
 * uploadLogFiles runs on the caller's thread, filters out slow networks and posts message 61 with
 * the type, directory and app version to the async thread. There, message 61 lists and sorts the
 * files and sends one upload per file with this handler as the callback. Message 1, the upload
 * answer, queues message 62, and message 62 deletes the file.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.UploadResponse;
import com.lorrarel.tik.logic.api.UploadRequest;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class DebugLogManager extends AsyncMessageHandler {
    private static DebugLogManager instance = new DebugLogManager();

    private DebugLogManager() {
    }

    public static DebugLogManager getInstance() {
        return instance;
    }

    public void uploadLogFiles(int type) {
        // Skip uploads on slow mobile networks
        String network = DeviceInfo.getNetworkName();
        // These are exact, case-sensitive matches; any other network name, null included, goes on
        // to upload.
        if (!"gprs".equals(network)) {
            if (!"edge".equals(network)) {
                if (type == 9) {
                    // Type 9 bumps a persisted counter on each call that passes the network check.
                    AppPrefs.setDebugLog(AppPrefs.getDebugLog() + 1);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // Directory and version are read on the calling thread; a null directory stops the
                // async step.
                bundle.putString("dir", FileStore.getTypeDir(type));
                bundle.putString("ver", DeviceInfo.getAppVersionName());
                Message msg = new Message();
                msg.what = 61;
                msg.setData(bundle);
                sendToAsynThread(msg);
            }
        }
    }

    @Override
    public void onMainThread(Message msg) {
    }

    @Override
    public void onAsynThread(Message msg) {
        Bundle bundle = msg.getData();
        if (msg.what == 61) {
            int type = bundle.getInt("type");
            String dirPath = bundle.getString("dir");
            String ver = bundle.getString("ver");
            if (dirPath == null || ver == null) {
                return;
            }
            File dir = new File(dirPath);
            if (!dir.exists()) {
                return;
            }
            // listFiles returns null when the path is not a directory or cannot be read.
            File[] flist = dir.listFiles(new CCodeBackClickListener(this));
            if (flist == null || flist.length == 0) {
                return;
            }
            int top = flist.length;
            String[] nameList = new String[flist.length];
            String[] fullPathList = new String[flist.length];
            for (int k = 0; k < top; k++) {
                nameList[k] = flist[k].getName();
                fullPathList[k] = flist[k].getAbsolutePath();
            }
            // Names and full paths are sorted separately but stay paired, because every path
            // shares the same directory prefix. For example, c.log, a.log and b.log sort to c, b,
            // a and to /d/c.log, /d/b.log, /d/a.log.
            Arrays.sort(nameList, Collections.reverseOrder());
            Arrays.sort(fullPathList, Collections.reverseOrder());
            int len = nameList.length;
            // Type 7 uploads at most the 10 newest files
            if (type == 7) {
                if (nameList.length > 10) {
                    // With 14 files, only the first 10 in descending name order are uploaded; any
                    // type other than 7 uploads every file.
                    len = 10;
                } else {
                    len = nameList.length;
                }
            } else if (type == 9) {
                len = nameList.length;
            }
            for (int k2 = 0; k2 < len; k2++) {
                UploadRequest wReq = new UploadRequest();
                wReq.setUpyun(true);
                wReq.setFileName(fullPathList[k2]);
                if (type == 7) {
                    wReq.setSAVE_KEY("/TIK/" + ver + "_" + AppUtils.getChannel().trim() + "/" + FileStore.classifyException(nameList[k2]) + "/" + nameList[k2]);
                } else if (type == 9) {
                    wReq.setSAVE_KEY("/TIK/" + ver + "_" + AppUtils.getChannel().trim() + "/DebugLog/" + nameList[k2]);
                }
                HttpRequestManager.getInstance().buildCashFileFormRequest(wReq, this);
                // Pauses 50 ms after every even index; with 5 files it sleeps after indexes 0, 2
                // and 4, 150 ms in total.
                if (k2 % 2 == 0) {
                    try {
                        Thread.sleep(50L);
                    } catch (Exception e) {
                    }
                }
            }
        } else if (msg.what == 62) {
            String fileName = bundle.getString("file");
            if (fileName == null || fileName.length() == 0) {
                return;
            }
            File f = new File(fileName);
            if (!f.exists()) {
                return;
            }
            f.delete();
        } else if (msg.what == 1) {
            // Upload answered: schedule deletion of the uploaded file
            UploadRequest iReq = (UploadRequest) bundle.getSerializable("req");
            UploadResponse response = (UploadResponse) bundle.getSerializable("resp");
            if (bundle != null) {
                Bundle bundle2 = new Bundle();
                // The file name is the absolute path set in the 61 branch, so message 62 can open
                // it directly.
                bundle2.putString("file", iReq.getFileName());
                Message m = new Message();
                m.setData(bundle2);
                m.what = 62;
                sendToAsynThread(m);
            }
        }
    }
}
