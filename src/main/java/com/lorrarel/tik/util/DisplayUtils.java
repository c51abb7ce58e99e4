/*
 * Converts dp to pixels and measures the screen and status bar for layout code. Screen sizes come
 * from the default display of the activity's or context's WindowManager. Display.getSize is used
 * on API 13 and later, and the older getWidth/getHeight below that.
 */
package com.lorrarel.tik.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.lorrarel.tik.core.TIKChatApp;

public class DisplayUtils {

  public static int dpToPx(float dp) {
    Resources r = TIKChatApp.getAppContext().getResources();
    // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.625 gives 26.25
    // + 0.5 = 26.75, so 26 px.
    return (int) (dp * r.getDisplayMetrics().density + 0.5f);
  }

  public static int getScreenWidth(Activity activity) {
    Point size = new Point();
    if (android.os.Build.VERSION.SDK_INT > 12) {
      activity.getWindowManager().getDefaultDisplay().getSize(size);
    } else {
      size.x = activity.getWindowManager().getDefaultDisplay().getWidth();
    }
    return size.x;
  }

  @SuppressWarnings("deprecation")
  public static int getStatusBarHeight(Activity activity) {
    int statusHeight = -1;
    // Reads the status_bar_height dimension id from the framework's internal R$dimen class by
    // reflection and resolves it to pixels. Any failure leaves -1, so callers must treat -1 as
    // unknown.
    try {
      Class<?> clazz = Class.forName("com.android.internal.R$dimen");
      Object object = clazz.newInstance();
      int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
      statusHeight = activity.getResources().getDimensionPixelSize(height);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return statusHeight;
  }

  public static int getScreenHeight(Activity activity) {
    Point size = new Point();
    if (android.os.Build.VERSION.SDK_INT > 12) {
      activity.getWindowManager().getDefaultDisplay().getSize(size);
    } else {
      size.y = activity.getWindowManager().getDefaultDisplay().getHeight();
    }
    return size.y;
  }

  @SuppressWarnings("deprecation")
  public static int getScreenWidthFromContext(Context context) {
    Point size = new Point();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // Without a WindowManager the result stays 0 from the new Point.
    if (wm != null) {
      if (android.os.Build.VERSION.SDK_INT > 12) {
        wm.getDefaultDisplay().getSize(size);
      } else {
        size.x = wm.getDefaultDisplay().getWidth();
      }
    }
    return size.x;
  }
}
