/*
 * Builds and creates the on-device folders the app writes media and data into, and derives file
 * names inside them. getBaseDir picks one root the first time and caches it, getTypeDir appends a
 * folder chosen by an integer media type and creates it, and getFilePath turns a URL or name into
 * a single file name with a type-specific extension in that folder. Every method is static
 * synchronized, so all calls share one class lock that also guards the cached root.
 */
package com.lorrarel.tik.logic;

import android.os.Environment;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.util.NetworkUtils;

import java.io.File;
import java.net.URLEncoder;

/**
 * 应用程式内的文件存储都通过此类来实现
 *
 */
public class FileStore {

	/**
	 * Makes sure the folder for the media type exists.
	 */
	public static synchronized void prepareDirectory(int mediaType) {
		// The returned path is discarded; the call is made for the mkdirs side effect.
		getTypeDir(mediaType);
	}

	/**
	 * 根据文件类型获取存放此类文件的文件夹
	 */
	public static synchronized String getTypeDir(int mediaType) {
		// Unlisted types, e.g. 6 or 10, fall back to the "img" folder, the same as 0.
		String fdir = "img";
		if (mediaType == 0) {
			fdir = "img";
		} else if (mediaType == 1) {
			fdir = "audio";
		} else if (mediaType == 2) {
			fdir = "video";
		} else if (mediaType == 3) {
			fdir = "data";
		} else if (mediaType == 4) {
			fdir = "apk";
		} else if (mediaType == 7) {
			fdir = "cash";
		} else if (mediaType == 21) {
			fdir = "chat/image";
		} else if (mediaType == 22) {
			fdir = "chat/video";
		} else if (mediaType == 5) {
			fdir = "gift";
		} else if (mediaType == 23) {
			fdir = "share/image";
		} else if (mediaType == 24) {
			fdir = "share/video";
		} else if (mediaType == 1000) {
			fdir = "pdata";
		} else if (mediaType == 8) {
			fdir = "other";
		} else if (mediaType == 9) {
			fdir = "log";
		}
		String des = getBaseDir() + fdir + File.separator;
		File directory = new File(des);
		// Runs on every call; the mkdirs result is not checked, so callers get the path even if
		// creation failed.
		directory.mkdirs();
		return des;
	}

	/**
	 * 判断一个文件存不存在
	 */
	public static synchronized boolean fileExists(int mediaType, String name) {
		// Any exception from building the path is turned into false rather than thrown.
		try {
			String path = getFilePath(mediaType, name);
			if (path == null || path.length() == 0) {
				return false;
			}
			File file = new File(path);
			return file.exists();
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Root folder chosen on the first getBaseDir call; it stays fixed for the process even if the
	 * storage mount state changes later.
	 */
	private static String cacheDir;

	/**
	 * 获取app保存文件所需要的主目录
     */
	public static synchronized String getBaseDir() {
		if (cacheDir == null) {
			// With external storage mounted the root is ".tik" under its top level, otherwise
			// ".tik" under the app's cache dir.
			if (NetworkUtils.isSdcardMounted()) {
				cacheDir = Environment.getExternalStorageDirectory()
						+ File.separator +
						".tik" + File.separator;
			} else {
				cacheDir = TIKChatApp.getAppContext().getCacheDir()+File.separator +".tik"+File.separator ;
			}
		}
		File file = new File(cacheDir);
		file.mkdirs();
		return cacheDir ;
	}

    /**
     * 根据文件类型生成此类文件的完整路径
     */
    public static synchronized String getFilePath(int mediaType, String url) {
        String dir = getTypeDir(mediaType);
        try {
            // Encoding URLs and anything containing "/" turns the whole string into one file name,
            // e.g. "a/b" becomes "a%2Fb", so no subfolders are created; if encoding throws, the
            // raw string is kept.
            if (NetworkUtils.isUrl(url)) {
                url = URLEncoder.encode(url, "UTF-8");
            } else if (url.contains("/")) {
                url = URLEncoder.encode(url, "UTF-8");
            }
        } catch (Exception e) {
        }

        // Example: getFilePath(22, "clip") gives the chat/video folder plus "clip.mp4", while
        // getFilePath(22, "clip.mp4") keeps the name as it is.
        switch (mediaType) {
            case 21:
                if (url.endsWith(".jpeg")) {
                    return dir + url;
                } else {
                    return dir + url + ".jpeg";
                }
            case 22:
                if (url.endsWith(".mp4")) {
                    return dir + url;
                } else {
                    return dir + url + ".mp4";
                }
            case 23:
                if (url.endsWith(".png") || url.endsWith(".jpg")) {
                    return dir + url;
                } else {
                    return dir + url + ".png";
                }
            case 24:
                if (url.endsWith(".mp4")) {
                    return dir + url;
                } else {
                    return dir + url + ".mp4";
                }
            default:
                // 其他类型统一使用 .mr 后缀
                return dir + url + "." + "mr";
        }

    }

    /**
     * 对异常进行分类
     */
    public static synchronized String classifyException(String error) {
        // Returns the first listed name found in the text, checked in array order, e.g.
        // "java.lang.NullPointerException: x" gives "NullPointerException"; null or no match gives
        // "other".
        if (error != null) {
            String[] vv = new String[] {"IllegalStateException", "NullPointerException",
                            "OutOfMemoryError", "IllegalArgumentException",
                            "IndexOutOfBoundsException"};
            for (String v : vv) {
                if (error.contains(v)) {
                    return v;
                }
            }
        }
        return "other";
    }
}
