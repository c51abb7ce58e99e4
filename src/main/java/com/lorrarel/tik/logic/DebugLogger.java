package com.lorrarel.tik.logic;

import com.lorrarel.tik.log.ULog;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Call-flow trace for support: each line goes to ULog and is appended, with a timestamp, to a
 * per-day ".log" file in the log folder (FileStore type 9), which DebugLogManager uploads.
 * Writes happen in order on one background thread.
 */
public class DebugLogger {
    private static final DebugLogger instance = new DebugLogger();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        return instance;
    }

    public void log(final String text) {
        if (text == null) {
            return;
        }
        ULog.logSimple(text);
        final Date now = new Date();
        writer.execute(new Runnable() {
            @Override
            public void run() {
                FileWriter fw = null;
                try {
                    String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
                    String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
                    fw = new FileWriter(new File(FileStore.getTypeDir(9), day + ".log"), true);
                    fw.write(time + " " + text + "\n");
                } catch (Exception e) {
                    // A log line that cannot be written is dropped.
                } finally {
                    if (fw != null) {
                        try {
                            fw.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }
}
