package com.lorrarel.tik.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /**
     * Exceptions reach the caller. targetPath's parent must exist, since mkdir creates only the
     * last level.
     */
    public static void unzip(String zipPath, String targetPath) throws Exception {
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipPath));
        new File(targetPath).mkdir();
        ZipEntry zipEntry = null;

        while ((zipEntry = inputStream.getNextEntry()) != null) {
            String zipEntryName = zipEntry.getName();

            // Skip entries with any path part starting with "." (hidden files, "..")
            String[] lines = zipEntryName.split(File.separator);
            boolean flag = false;
            for (int i = 0, len = lines.length; i < len; i++) {
                if (lines[i] != null && lines[i].startsWith(".")) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                continue;
            }

            if (zipEntry.isDirectory()) {
                // Directory entry names end with a separator, so "a/b/" becomes "a/b".
                zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);
                File folder = new File(targetPath + File.separator + zipEntryName);
                folder.mkdirs();
            } else {
                File file = new File(targetPath + File.separator + zipEntryName);
                // Parents are not created here and must come from an earlier directory entry, or
                // createNewFile throws.
                file.createNewFile();
                FileOutputStream inputStream2 = new FileOutputStream(file);

                int len = -1;
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the current entry, not the whole archive.
                while ((len = inputStream.read(buffer)) != -1) {
                    inputStream2.write(buffer, 0, len);
                    inputStream2.flush();
                }
                inputStream2.close();
            }
        }
        inputStream.close();
    }
}
