/*
 * Small helpers to size, check and delete files; deletion recurses through directories.
 */
package com.lorrarel.tik.util;

import java.io.File;

public class FileUtils {

  public static long fileSize(String filePath) {
    File file = new File(filePath);
    if (file.exists()) {
      return file.length();
    }
    // Missing files report size 0, the same as an empty file.
    return 0;
  }

  public static boolean fileExists(String path) {
    if (StringUtils.isEmpty(path)) {
      return false;
    }
    File file = new File(path);
    return file.exists();
  }

  public static boolean deleteFile(File file) {
    return file.isFile() ? file.delete() : deleteRecursively(file);
  }

  private static boolean deleteRecursively(File file) {
    // Deletes children until one fails, then tries the directory itself, which fails while it
    // still has entries. A path that is neither a file nor a directory, for example a missing one,
    // returns true.
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files == null) {
        return false;
      }
      for (File f : files) {
        if (!deleteFile(f)) {
          break;
        }
      }
      return file.delete();
    }
    return true;
  }
}
