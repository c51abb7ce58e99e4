package com.lorrarel.tik.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard shown for the view's window. The activity gives the input method
     * service; without it the view's own context is used.
     */
    public static void hideSoftInput(View view, Activity activity) {
        if (view == null) {
            return;
        }
        Context context = activity != null ? activity : view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view, Activity activity) {
        hideSoftInput(view, activity);
    }

    /**
     * The count as plain decimal text, for a TextView.
     */
    public static String formatNumber(int number) {
        return String.valueOf(number);
    }
}
