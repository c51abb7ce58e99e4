/*
 * Looks up resources by name or id through the activity PageRouter reports, or through the
 * application context when there is none. Name lookups return 0 on failure. Drawable and color
 * lookups turn a missing id into null or 0 only on API 23 and above, bitmap lookups give null on
 * any failure, and string lookups let Resources exceptions through.
 */
package com.lorrarel.tik.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.PageRouter;

public class ResourceUtils {

    public static int getResourceId(String name, String type) {
        try {
            Context context = TIKChatApp.getAppContext();
            // Resolves names in the app's own package. getIdentifier returns 0 for an unknown
            // name, and any exception, such as a null context before the app exists, also gives 0.
            int identifier = context.getApplicationContext().getResources()
                    .getIdentifier(name, type, context.getApplicationInfo().packageName);
            return identifier;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getStringId(String name) {
        return getResourceId(name, "string");
    }


    public static Drawable getDrawableById(int id) {
        Context context = getContext();
        Drawable drawable = null;
        // On API 23 and above the theme-less overload is used and a missing id gives null; below
        // 23 the NotFoundException reaches the caller.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                drawable = context.getResources().getDrawable(id, null);
            } catch (Resources.NotFoundException e) {
                ;
            }
        } else {
            drawable = context.getResources().getDrawable(id);
        }

        return drawable;
    }

    public static String getStringById(int id) {
        return getContext().getResources().getString(id);
    }


    public static String[] getStringArrayById(int id) {
        return getContext().getResources().getStringArray(id);
    }

    public static int getColorById(int id) {
        Context context = getContext();
        int color;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                color = context.getResources().getColor(id, null);
            } catch (Resources.NotFoundException e) {
                color = 0;
            }
        } else {
            color = context.getResources().getColor(id);
        }

        return color;
    }


    public static int getDrawableId(String name) {
        return getResourceId(name, "drawable");
    }

    public static Context getContext() {
        // Prefers the activity PageRouter reports. With none, it falls back to the application
        // context, which is null before TIKChatApp.onCreate runs.
        Context activity = PageRouter.getInstance().getActivity();
        final Context context;
        if (activity != null) {
            context = activity;
        } else {
            context = TIKChatApp.getAppContext();
        }

        return context;
    }

    public static String getStringWithArgs(int id, Object... args) {
        // Formats the string resource with args as String.format would: "%1$d items" with 3 gives
        // "3 items".
        return getContext().getResources().getString(id, args);
    }

    public static Bitmap getBitmapById(int id) {
        try {
            Context context = getContext();
            BitmapDrawable drawable;
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    // The cast fails for drawables that are not BitmapDrawable, such as shape or
                    // vector drawables, and the outer catch turns that into null.
                    drawable = (BitmapDrawable) context.getResources().getDrawable(id, null);
                } catch (Resources.NotFoundException e) {
                    drawable = null;
                }
            } else {
                drawable = (BitmapDrawable) context.getResources().getDrawable(id);
            }

            if (drawable != null) {
                return drawable.getBitmap();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
