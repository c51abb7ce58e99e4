/*
 * Handles the OkHttp result of one gift animation download. The body is streamed to the FileStore
 * path for the gift's animation URL plus ".bak", unzipped into that path, and the archive is then
 * deleted. Each handled outcome posts one message to LogicVGGiftMgr's async thread with the gift
 * id in its bundle under "id": what is -1010 after a successful extraction and -1013 for a network
 * error, a non-2xx status, a write error or an unzip error.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.util.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class GiftDownloadCallback implements Callback {

    final GiftDownloadManager manager;
    final GiftItem gift;


    GiftDownloadCallback(GiftDownloadManager manager, GiftItem gift) {
        this.manager = manager;
        this.gift = gift;
    }

    private void notifyResult(boolean succ) {
        Message msg = new Message();
        msg.what = succ ? -1010 : -1013;
        Bundle data = new Bundle();
        data.putString("id", gift.giftId);
        msg.setData(data);
        LogicVGGiftMgr.getInstance().sendToAsynThread(msg);
    }

    @Override
    public void onFailure(Call self, IOException e) {
        ULog.logException("GiftDownloader fail:", e);
        notifyResult(false);
    }

    @Override
    public void onResponse(Call self, Response response)
            throws IOException {
        self.request().url().toString();
        if (!response.isSuccessful()) {
            ULog.logSimple("GiftDownloader fail, " + response.code());
            // The body is never read on this path, so the response is closed here before reporting
            // failure.
            response.close();
            notifyResult(false);
            return;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        // Final extraction target; the raw download goes to this path plus ".bak" so the archive
        // and the extracted content never share a name.
        String fileName = FileStore.getFilePath(5, gift.animationUrl);

        try {
            is = response.body().byteStream();

            File file = new File(fileName + ".bak");

            // A leftover archive from an earlier attempt is removed before the new one is written.
            if (file.exists()) {
                file.delete();
            }

            fos = new FileOutputStream(file);

            // Copies in 2048-byte chunks until read returns -1 at end of stream.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

            fos.flush();

            ULog.logSimple("GiftDownloader over. fileName=" + fileName);
            // Success is reported only after extraction. An unzip error is logged and sends a
            // failure.

            //UnZip
            try {
                ZipUtils.unzip(fileName + ".bak", fileName);
                // The archive is deleted only after a successful unzip; when unzip throws, the
                // .bak file stays on disk.
                file.delete();
                notifyResult(true);

            } catch (Exception e1) {
                ULog.logException("GiftDownloader fail, UnZipFolder Exception: ", e1);
                notifyResult(false);
            }

        } catch (Exception e) {
            ULog.logException("GiftDownloader fail:", e);
            notifyResult(false);
        } finally {
            // Both streams are closed on every path and close errors are ignored, so a failed
            // read, write or unzip still releases the file handles.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
