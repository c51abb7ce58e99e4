/*
 * Static helpers that read a whole file into a byte array and write a byte array to a file,
 * replacing what it held. I/O errors come back as a return value: null from reading, false from
 * writing. Each path closes the stream it opened.
 */
package com.lorrarel.tik.logic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileIo {
    public static byte[] readFileBytes(String filePath) {
        File file = new File(filePath);
        // A missing path or a directory returns null and opens nothing. An empty file returns an
        // empty array, not null.
        if (!file.exists() || file.isDirectory()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] bData = new byte[1024];
            // Each 1024-byte chunk is appended as raw bytes, and the joined bytes are returned.
            ByteArrayOutputStream sBuffer = new ByteArrayOutputStream();
            int len;
            while ((len = fis.read(bData)) != -1) {
                sBuffer.write(bData, 0, len);
                bData = new byte[1024];
            }
            return sBuffer.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e3) {
                }
            }
        }
    }

    public static boolean writeFileBytes(String filePath, byte[] data) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            // Opening the stream creates the file, or truncates an existing one, so the old
            // contents are gone even if the write below fails.
            fos = new FileOutputStream(file);
            if (!file.exists()) {
                file.createNewFile();
            }
            // A null data array throws NullPointerException here. The Throwable branch closes the
            // stream and rethrows it, which leaves an empty file behind.
            fos.write(data);
            fos.flush();
            fos.close();
        } catch (IOException e2) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e3) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e4) {
                    return false;
                }
            }
            throw th;
        }
        // The stream was already closed inside the try, and a second close has no effect, so this
        // path normally returns true.
        try {
            fos.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
