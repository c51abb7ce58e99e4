/*
 * Static logger that writes to standard output and can also append to a file, gated by a config
 * file read in init. Without the config, logging stays off. With it, logging is on, and the file's
 * lines choose file output, class filtering and the tag list. Each message is prefixed with the
 * caller's simple class name and the time.
 */
package com.lorrarel.tik.log;

import android.util.Log;

import com.lorrarel.tik.logic.FileStore;
import com.lorrarel.tik.util.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ULog {

	private static boolean enabled = false; // if or not enable log
	private static boolean logToFile = false;

	/**
	 * Has effect only when logging is enabled. init turns it off when the config exists, unless a
	 * logclass line appears and at least one tag is given.
	 */
	private static boolean filterByClass = true; // only output log for filtrated classes

	private static String defaultTags[] = {
		"MessageOperator",
		"GiftDownloader",
		"OKHttpSingleThread",
	};
	private static List<String> filterTags;

	public static void init(){
		File logFile = new File(FileStore.getBaseDir() + "0logcfg.txt");

		// Without the config file, the default tags are loaded but enabled stays false, so nothing
		// is logged.
		if(!logFile.exists()){
			filterTags = new ArrayList<>();
			for(String tag : defaultTags) {
				filterTags.add(tag);
			}
		}else{
			enabled = true;
			logToFile = false;
			filterByClass = false;
			try {
				BufferedReader br = new BufferedReader(new FileReader(logFile));
				String line;
				// The lines logfile and logclass are flags matched without regard to case. Every
				// other line, including a blank one, becomes a filter tag.
				while((line = br.readLine()) != null){
					if(line.equalsIgnoreCase("logfile")){
						logToFile = true;
						continue;
					}else if(line.equalsIgnoreCase("logclass")){
						filterByClass = true;
						continue;
					}
					if(filterTags == null) {
						filterTags = new ArrayList<>(20);
					}
					filterTags.add(line);
				}
				if(filterTags == null || filterTags.size() == 0){
					filterByClass = false;
				}
				br.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static String callerClassName() {
		String callerClassName = null;
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		if (stackTraceElements != null && stackTraceElements.length != 0) {
			for (int i = 0; i < stackTraceElements.length; i++) {
				String className = stackTraceElements[i].getClassName();
				// Takes the first stack frame whose class contains ".minus" and is not ULog, and
				// keeps the part after the last dot. For example, "x.minus.Chat" gives "Chat".
				// Returns null when no frame matches.
				if (className != null && className.contains(".minus") && !className.contains(".ULog")) {
					callerClassName = className.substring(className.lastIndexOf(".") + 1);
					break;
				}
			}
		}
		return callerClassName;
	}

	private static boolean shouldLog(){
		if(!enabled)
			return false;
		if(!filterByClass)
			return true;
		if(filterTags == null || filterTags.size() == 0)
			return true;

		// A caller whose class cannot be found is always logged. Matching is a case-insensitive
		// substring test, so class GiftDownloaderTask matches tag GiftDownloader.
		String className = callerClassName();
		if(className == null)
			return true;

		for(int i = 0; i < filterTags.size(); ++i) {
			if(className.toLowerCase().contains(filterTags.get(i).toLowerCase()))
				return true;
		}
		return false;
	}

	public static void logSimple(String s){ //No call stack support
		logInternal(s, null, false);
	}

	public static void log(String s){
		logInternal(s, null, false);
	}

	public static void logException(String s, Exception e){
		logInternal(s, e, false);
	}

	public static void logInternal(String s, Exception e, boolean showCallStack){
		if(!shouldLog())
			return;

		// String literals are interned, so every call locks the same object and file appends do
		// not interleave.
		synchronized ("0logcfg.txt"){
			try {
				PrintStream out = System.out;
				PrintStream outFile = null;

				if (logToFile){
					String dirPath = FileStore.getBaseDir() + "log";
					File dirObj = new File(dirPath);
					dirObj.mkdirs();
					// log/0log.txt under the base directory is opened in append mode and closed
					// after each message.
					outFile = new PrintStream(new FileOutputStream(FileStore.getBaseDir() + "log"+ File.separator +"0log.txt", true));
				}

				String name = "[" + callerClassName() + "]";
				String timenow = "[" + TimeUtils.newDateFormat("HH:mm:ss ").format(new Date()) + "]";
				name = (name + timenow).trim();
				if("null".equalsIgnoreCase(name.length() > 1 ? name.substring(1, name.length()-1) : null)){
					name = "[ClipChat]";
				}

				// The message follows the prefix with no space and ends with a newline, for
				// example "[Chat][12:30:05 ]hello".
				name += s + "\n";

				if (e != null) {
					name += "Exception:\n";
				}else{
					// The stack is listed only when no exception is given, skipping VM, Thread and
					// ULog.log frames; none of the public wrappers asks for it.
					if (showCallStack) {
						name += "Call stack:\n";
						StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
						if (stackTraceElements != null) {
							for (int i = 0; i < stackTraceElements.length; i++) {
								if (stackTraceElements[i].toString().contains("dalvik.system")
										|| stackTraceElements[i].toString().contains("java.lang.Thread")
										|| stackTraceElements[i].toString().contains(".ULog.log")) {
									continue;
								}
								name += "\t" + stackTraceElements[i].toString() + "\n";
							}
						}
					}
				}

				out.print(name);
				if (outFile != null) {
					outFile.print(name);
				}

				if (e != null) {
					e.printStackTrace(out);
					if (outFile != null) {
						e.printStackTrace(outFile);
					}
				}

				out.flush();
				if (outFile != null) {
					outFile.flush();
					outFile.close();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public static void logError(Exception e){
		// Goes straight to Android's error log and ignores the class filter and the file setting;
		// only the enabled flag applies.
		if(enabled) Log.e("Morgan", (e == null) ? "ERROR!!!" : Log.getStackTraceString(e));
	}

	public static void logError(Throwable e){
		if(enabled) Log.e("Morgan", (e == null) ? "ERROR!!!" : Log.getStackTraceString(e));
	}

}
