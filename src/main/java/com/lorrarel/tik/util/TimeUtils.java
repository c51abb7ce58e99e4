/*
 * Date and time helpers for parsing, formatting and comparing timestamps, mostly given as strings
 * of epoch milliseconds or seconds. Formats come from newDateFormat with the US locale and the
 * device's default time zone, unless a method sets GMT. Most parsers catch bad input and return a
 * fallback ("", "0", 0, null or -1) instead of throwing. toGmtTimestamp throws instead.
 */
package com.lorrarel.tik.util;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.AppUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

  /**
   * Subtracts years, then months, then days on the local calendar and formats the result as
   * yyyy-MM-dd. For example, 0, 1, 0 on March 31 yields the last day of February.
   */
  public static String formatDateOffset(int yearsAgo, int monthsAgo, int daysAgo) {
    Calendar cal = Calendar.getInstance();
    cal.add(YEAR, -yearsAgo);
    cal.add(MONTH, -monthsAgo);
    cal.add(DAY_OF_MONTH, -daysAgo);
    Date date = cal.getTime();
    SimpleDateFormat format = newDateFormat("yyyy-MM-dd");
    return format.format(date);
  }

  /**
   * Counts whole years from the parsed date to now, as for an age; empty or unparseable input
   * gives 0.
   */
  public static int yearsSince(String dateString, String format) {
    if (StringUtils.isEmpty(dateString) || StringUtils.isEmpty(format)) {
      return 0;
    }
    Date date = null;
    SimpleDateFormat sdf = newDateFormat(format);
    try {
      date = sdf.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    if (date == null) return 0;

    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    endDate.setTime(new Date());
    startDate.setTime(date);
    int sub = endDate.get(YEAR) - startDate.get(YEAR);
    // Subtracts one when today's day of year is earlier than the start's. The exception is when
    // they differ by exactly one day and the day of month matches, which covers leap-year shifts:
    // a start on March 1 of a leap year (day 61) and today March 1 of a common year (day 60) keeps
    // the full count.
    if (endDate.get(DAY_OF_YEAR) < startDate.get(DAY_OF_YEAR)) {
      if (Math.abs(endDate.get(DAY_OF_YEAR) - startDate.get(DAY_OF_YEAR)) == 1) {
        if (endDate.get(DAY_OF_MONTH) == startDate.get(DAY_OF_MONTH)) {

        } else {
          sub -= 1;
        }
      } else {
        sub -= 1;
      }

    }
    return sub;
  }

  public static String formatMillisString(String millisString, String newFormat) {
    long millis;
    try {
      // Non-numeric text returns "" instead of a formatted date.
      millis = Long.parseLong(millisString);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
    return formatMillis(millis, newFormat);
  }

  public static String parseToMillis(String date, String format) {
    SimpleDateFormat sdf = newDateFormat(format);
    try {
      Date date2 = sdf.parse(date);
      if (date2 != null) {
        // Returns the parsed instant as decimal epoch milliseconds, or null when parsing fails.
        return "" + date2.getTime();
      }
    } catch (ParseException e) {
    }
    return null;
  }

  public static String secondsToMinutes(String seconds) {
    long time = 0;
    try {
      time = Long.parseLong(seconds);
    } catch (Exception e) {
    }
    // Unparseable input counts as 0; whole minutes come from integer division, e.g. "125" gives
    // "2".
    return (time / 60) + "";
  }

  public static SimpleDateFormat newDateFormat(String format) {
    return newLocalizedDateFormat(format, LocaleUtils.getUsLocale());
  }

  public static String toGmtTimestamp(String millis) {
    // Non-numeric input throws NumberFormatException. The instant is written as GMT wall-clock
    // text, then Timestamp.valueOf reads that text in the default zone, so the result shifts by
    // the local offset and drops milliseconds: in UTC+8, "0" gives "-28800000".
    Date date = new Date(Long.parseLong(millis));
    SimpleDateFormat sdf = newDateFormat("yyyy-MM-dd HH:mm:ss");
    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
    return Timestamp.valueOf(sdf.format(date)).getTime() + "";
  }

  public static String formatYearsAgo(int years) {
    return formatDateOffset(years, 0, 0);
  }

  public static String formatMillis(long millis, String newFormat) {
    SimpleDateFormat sdf = TimeUtils.newLocalizedDateFormat(newFormat, LocaleUtils.getUsLocale());
    return sdf.format(new Date(millis));
  }

  //the return value means:
  //-1 error
  //1 means it is more than half an hour
  //0 means it is less than half an hour
  public static int isTimeGapOver30Min(String timestamp1, String timestamp2) {
    if (timestamp2 != null && timestamp1 != null) {
      try {
        long convert_time1 = Long.parseLong(timestamp1);
        long convert_time2 = Long.parseLong(timestamp2);

        // Takes the ordered difference, timestamp2 minus timestamp1, in milliseconds; a gap of
        // exactly 1800000 or a negative gap gives 0.
        return (convert_time2 - convert_time1) > 1800000 ? 1 : 0;
      } catch (Exception ex) {
        ex.printStackTrace();
        return -1;
      }
    } else {
      return -1;
    }
  }

  public static String secondsPart(String seconds) {
    long time = 0;
    try {
      time = Long.parseLong(seconds);
    } catch (Exception e) {
    }
    // Values under 60, including negatives, come back unchanged; larger values give the remainder,
    // e.g. "125" gives "5". Unparseable input gives "0".
    if (time < 60) {
      return time + "";
    }
    return (time % 60) + "";
  }

  public static String formatRelativeTime(String timestamp) {
    if (timestamp == null || timestamp.length() == 0) {
      return timestamp;
    }
    String dateStr = "";
    try {
      long current = System.currentTimeMillis();
      long time = Long.parseLong(timestamp);
      // Counts whole 24-hour spans, not calendar days: a timestamp 23 hours old counts as 0 even
      // if it fell on the previous date.
      long diffDays = (current - time) / (1000 * 60 * 60 * 24);
      SimpleDateFormat sdf = newDateFormat("yyyyMMddHHmmss");
      Date timeDate = new Date(time);
      String timeStr = sdf.format(timeDate);
      // The fields are cut from the fixed-width yyyyMMddHHmmss text in the local zone.
      int year = Integer.parseInt(timeStr.substring(0, 4));
      int month = Integer.parseInt(timeStr.substring(4, 6));
      int day = Integer.parseInt(timeStr.substring(6, 8));
      int hour = Integer.parseInt(timeStr.substring(8, 10));
      int minute = Integer.parseInt(timeStr.substring(10, 12));
      if (diffDays == 0) {
        Calendar curCal = Calendar.getInstance();
        curCal.setTimeInMillis(current);
        int curHour = curCal.get(Calendar.HOUR_OF_DAY);
        // The resource is chosen by comparing the timestamp's hour with the current hour. A later
        // hour uses message_today_at_time with the hour alone; otherwise message_today_at_time2
        // gets hour and minute.
        if (hour > curHour) {
          dateStr =
                  StringUtils.format(
                      AppUtils.getContext().getString(R.string.message_today_at_time), hour);
        } else {
          dateStr =
                  StringUtils.format(
                      AppUtils.getContext().getString(R.string.message_today_at_time2),
                      hour,
                      minute);
        }
      } else if (diffDays == 1) {
        Calendar curCal = Calendar.getInstance();
        curCal.setTimeInMillis(current);
        int curHour = curCal.get(Calendar.HOUR_OF_DAY);
        if (hour > curHour) {
          dateStr =
                  StringUtils.format(
                      AppUtils.getContext().getString(R.string.msg_yesterday), hour, minute);
        } else {
          dateStr =
                  StringUtils.format(
                      AppUtils.getContext().getString(R.string.msg_yesterday_at_time),
                      hour,
                      minute);
        }
      } else if (diffDays == 2) {
        dateStr =
                StringUtils.format(
                    AppUtils.getContext().getString(R.string.msg_yesterday), hour, minute);
      } else {
        // Three or more spans, or a timestamp more than a day in the future (a negative span),
        // gets year, month, day, hour and minute.
        dateStr =
                StringUtils.format(
                    AppUtils.getContext().getString(R.string.msg_multi_days_at_time),
                    year,
                    month,
                    day,
                    hour,
                    minute);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure, such as non-numeric text, returns the input unchanged.
      dateStr = timestamp;
    }
    return dateStr;
  }

  public static String formatDuration(int seconds) {
    if (seconds < 0) seconds = 0;
    int min = seconds / 60;
    // Hours are dropped: 3725 s is 62 min, kept as 2, giving "02:05"; negative input becomes
    // "00:00".
    min = min % 60;
    return StringUtils.format(LocaleUtils.getUsLocale(), "%02d:%02d", min, seconds % 60);
  }

  public static String formatShortDate(long timeMillis) {
    Date date = new Date(timeMillis);
    SimpleDateFormat sdf = newDateFormat("MM/dd HH:mm");
    String s = sdf.format(date);
    SimpleDateFormat sdf2 = newDateFormat("MM/dd HH:mm");
    sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
    try {
      // Rereads the local-time text as GMT and formats it locally again, which shifts it by the
      // zone offset: in UTC+8, 08:00 becomes 16:00. The text has no year, so the parse falls in
      // SimpleDateFormat's default year, 1970, and that year's offset applies.
      date = sdf2.parse(s);
    } catch (ParseException e) {
      e.printStackTrace();
      date = null;
    }
    return sdf.format(date);
  }

  public static SimpleDateFormat newLocalizedDateFormat(String format, Locale l) {
    // Each call returns a new instance, so callers never share one across threads.
    return new SimpleDateFormat(format, l);
  }
}
