/*
 * Gives each thread its own strict, US-locale, GMT SimpleDateFormat for one pattern, since
 * SimpleDateFormat instances are not thread-safe; DateFormatter caches one of these per pattern.
 */
package com.lorrarel.tik.util;

import java.text.SimpleDateFormat;

final class CachedDateFormat extends ThreadLocal<SimpleDateFormat> {
  final String pattern;

  CachedDateFormat(String pattern) {
    this.pattern = pattern;
  }

  @Override
  protected SimpleDateFormat initialValue() {
    SimpleDateFormat dateFormat =
        TimeUtils.newLocalizedDateFormat(this.pattern, LocaleUtils.getUsLocale());

    dateFormat.setTimeZone(DateFormatter.GMT_ZONE);
    dateFormat.setLenient(false);
    return dateFormat;
  }
}
