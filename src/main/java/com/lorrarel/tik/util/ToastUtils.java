/*
 * Shows centered toasts with a custom inflated layout, using the application context. Text is
 * passed in directly or looked up from a string resource id. Each public method passes its
 * duration to showToast and logs any exception through ULog instead of throwing it.
 */
package com.lorrarel.tik.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;

public class ToastUtils {
    /**
     * Shared with ToastCanceller, which calls cancel on it.
     */
    static Toast toast;
    /**
     * Created when the class loads, so it binds to the Looper of the thread that first uses
     * ToastUtils.
     */
    private static Handler handler = new Handler();
    private static Runnable cancelTask = new ToastCanceller();

    public static void showShortRes(int resId) {
        try {
            showToast(ResourceUtils.getStringById(resId), Toast.LENGTH_SHORT);
        } catch (Exception e) {
            ULog.logError(e);
        }
    }

    public static void showLong(String message) {
        try {
            showToast(message, Toast.LENGTH_LONG);
        } catch (Exception e) {
            ULog.logError(e);
        }
    }

    public static void showShort(String message) {
        try {
            showToast(message, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            ULog.logError(e);
        }
    }

    public static void showLongRes(int resId) {
        try {
            showToast(ResourceUtils.getStringById(resId), Toast.LENGTH_LONG);
        } catch (Exception e) {
            ULog.logError(e);
        }
    }

    private static void showToast(String content, int duration) {
        final Context context = TIKChatApp.getAppContext();
        // A new Toast is built on each call, separate from the static field.
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // toast_layout must contain a TextView with id message, which receives the text; inflating
        // with a null parent means the root gets no parent layout params.
        View toastContainer = inflater.inflate(R.layout.toast_layout, null);
        TextView toastText = toastContainer.findViewById(R.id.message);
        toastText.setText(content);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastContainer);
        toast.setDuration(duration);
        toast.show();
    }
}
