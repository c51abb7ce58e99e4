/*
 * Persists objects as Base64-encoded JSON files, located through FileStore.getFilePath by a
 * direction and a file name, and reads them back. saveObject writes to a sibling ".tmp" file first
 * and replaces the target only after that write succeeds. loadObject and readObjectFromPath
 * reverse the encoding. Every public method is static synchronized on the class, so saves, loads
 * and removals do not interleave; saveObject can still call removeObject because the lock is
 * reentrant.
 */
package com.lorrarel.tik.logic;

import android.util.Base64;

import java.io.File;

class FileObjectStore {
	public FileObjectStore() {
	}
	/**
	 * 删除指定文件
	 * 
	 */
	public static synchronized void removeObject(int direction, String filename) {
		String path = FileStore.getFilePath(direction, filename);
		deleteFile(path);
	}
	
	/**
	 * 保存对象
	 */
	public synchronized static void saveObject(int direction, String filename,
			Object object) {
		if (filename == null || filename.length() == 0) {
			return;
		}

		if (object == null) {
			return;
		}

		// Null or empty JSON output ends the save with nothing written and the existing file
		// untouched.
		String jsonString = JsonUtils.toJson(object);
		if (jsonString != null && jsonString.length() > 0) {
			String tmpName = filename + ".tmp";
			touchFile(direction, tmpName);
			byte[] data = Base64.encode(jsonString.getBytes(), 0);
			if (data != null) {
				String tmpPath = FileStore.getFilePath(direction, tmpName);
				if (FileIo.writeFileBytes(tmpPath, data)) {
					// Reached only after the temp write succeeds, so a failed write never removes
					// the existing target.
					removeObject(direction, filename);
					new File(tmpPath).renameTo(new File(FileStore.getFilePath(direction, filename)));
				} else {
					// A failed write leaves no partial temp file behind.
					deleteFile(tmpPath);
				}
			}
		}
	}

	/**
	 * 创建空文件
	 */
	private static void touchFile(int direction, String filename) {
		String path = FileStore.getFilePath(direction, filename);
		File file = new File(path);
		try {
			file.createNewFile();
		} catch (Exception e) {
		}
	}

	private static void deleteFile(String path) {
		if (path == null || "".equals(path)) {
			return;
		}
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}
	
	public synchronized static Object loadObject(int direction,
			String filename, Class<?> classOfData) {
		String filePath = FileStore.getFilePath(direction, filename);
		return readObjectFromPath(filePath, classOfData);
	}

	public synchronized static Object readObjectFromPath(String filePath,
			Class<?> classOfData) {
		byte[] buff = FileIo.readFileBytes(filePath);
		if (buff != null) {
			try {
				// Flag 0 is Base64.DEFAULT, matching the encoding in saveObject. Malformed input
				// throws and the exception is swallowed, so any read, decode or parse failure
				// returns null.
				buff = Base64.decode(buff, 0);
				
				if (buff != null) {
					Object jsonString = new String(buff);
					return (Object) JsonUtils.fromJson(
							jsonString.toString(), classOfData);
				}
			} catch (Exception e) {
			}
		}
		return null;
	}
	
	public synchronized static String readStringFromPath(String filePath) {
		byte[] buff = FileIo.readFileBytes(filePath);
		if (buff != null) {
			try {
				buff = Base64.decode(buff, 0);
				
				if (buff != null) {
					return new String(buff);
				}
			} catch (Exception e) {
			}
		}
		return null;
	}
}
