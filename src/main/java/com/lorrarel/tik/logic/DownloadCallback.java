/*
 * Streams an OkHttp response body to disk for FileDownloadManager and reports each stage to the
 * manager's handler as a Message keyed by url: 0 start, 1 failure, 2 done with the file path, 3
 * progress percent. Bytes go to a ".bak" file in the type directory for requestLocation(). That
 * file is renamed to the final name only after the last read. Failure is posted for network
 * errors, non-2xx codes and any exception while writing.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.ui.widget.TipPopupManager;

import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadCallback extends FileDownloadManager.DownloadTag {
    final FileDownloadManager downloadManager;

    DownloadCallback(FileDownloadManager manager, int location) {
        // DownloadTag is an inner class of FileDownloadManager, so its constructor needs an
        // enclosing manager, supplied through this qualified super call.
        manager.super(location);
        this.downloadManager = manager;
    }

    private void sendProgressMessage(int code, String url, int progress, String path) {
        Message message = this.downloadManager.handler.obtainMessage();
        message.what = code;
        Bundle bundle = new Bundle();
        message.setData(bundle);
        bundle.putString("url", url);
        bundle.putString("path", path);
        bundle.putInt("progress", progress);
        this.downloadManager.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sendProgressMessage(1, call.request().url().toString(), 0, null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String url = call.request().url().toString();
        // Any code other than 2xx posts a failure and writes nothing to disk; a 403 also shows an
        // error tip.
        if (!response.isSuccessful()) {
            if (response.code() == 403) {
                TipPopupManager.getInstance().showError();
            }
            response.close();
            sendProgressMessage(1, url, 0, null);
            return;
        }
        InputStream input = null;
        FileOutputStream output = null;
        byte[] buffer = new byte[2048];
        String dir = FileStore.getTypeDir(requestLocation());
        String filePath = FileStore.getFilePath(requestLocation(), url);
        try {
            sendProgressMessage(0, url, 0, null);
            input = response.body().byteStream();
            long contentLength = response.body().contentLength();
            // Both the temp and the final file take the part after the last "/" of the path
            // FileStore builds for this url.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            // Download into a ".bak" file and rename it once complete.
            File tempFile = new File(dir, fileName + ".bak");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            output = new FileOutputStream(tempFile);
            long downloaded = 0;
            while (true) {
                int read = input.read(buffer);
                if (read != -1) {
                    output.write(buffer, 0, read);
                    downloaded += read;
                    // Posts progress after every chunk of up to 2,048 bytes: 5,120 of 20,480 bytes
                    // gives 25. An unknown (-1) or zero length reports 0 throughout.
                    sendProgressMessage(3, url, contentLength > 0 ? (int) ((1.0f * downloaded) / contentLength * 100.0f) : 0, null);
                } else {
                    output.flush();
                    tempFile.renameTo(new File(dir, fileName));
                    sendProgressMessage(2, url, 0, filePath);
                    return;
                }
            }
        } catch (Exception e) {
            sendProgressMessage(1, url, 0, null);
        } finally {
            // Both streams are closed on every path, and close errors are ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e2) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e3) {
                }
            }
        }
    }
}
