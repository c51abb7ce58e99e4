/*
 * Formats dates through per-thread SimpleDateFormat instances cached by pattern. threadLocalFormat
 * looks up or creates a CachedDateFormat, and format2 formats with the current thread's copy.
 * CachedDateFormat fixes GMT, so today, formatMillis and formatDaysAgo give the GMT calendar date,
 * which can differ from the local date near midnight.
 */
package com.lorrarel.tik.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class DateFormatter {
  static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
  private static final Map<String, ThreadLocal<SimpleDateFormat>> formatCache =
      new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();

  public static String today() {
    return formatMillis(System.currentTimeMillis());
  }

  private static ThreadLocal<SimpleDateFormat> threadLocalFormat(String format) {
    ThreadLocal<SimpleDateFormat> sdfThreadLocal = formatCache.get(format);
    if (sdfThreadLocal == null) {
      // Looks again under the lock so that two threads racing on a new pattern store only one
      // CachedDateFormat.
      synchronized (formatCache) {
        sdfThreadLocal = formatCache.get(format);
        if (sdfThreadLocal == null) {
          sdfThreadLocal = new CachedDateFormat(format);
          formatCache.put(format, sdfThreadLocal);
        }
      }
    }
    return sdfThreadLocal;
  }

  public static String format2(String format, Date date) {
    return threadLocalFormat(format).get().format(date);
  }

  public static String formatMillis(long millis) {
    return format2("yyyy-MM-dd", new Date(millis));
  }

  public static String formatDaysAgo(int daysAgo) {
    // The day count is multiplied by a long constant, so large counts do not overflow int: 3 gives
    // 259200000 ms.
    return formatMillis(System.currentTimeMillis() - daysAgo * 86400000L);
  }

  public static Date addMonths(Date date, int amount) {
    if (date == null) {
      date = new Date();
    }
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    // Calendar is lenient, so out-of-range months roll over. January 31 plus one month sets
    // February 31, which becomes March 3 (March 2 in leap years). A null date starts from now.
    c.set(Calendar.MONTH, (c.get(Calendar.MONTH) + amount));

    return c.getTime();
  }
}
