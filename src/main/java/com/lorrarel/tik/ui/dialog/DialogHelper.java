/*
 * Static entry points that build, wire and show the app's dialogs. Each method picks a builder
 * (WidthLimitedDialog, ListDialog or ContentDialog), fills in text, attaches one small listener
 * class per button, optionally switches the window to a system-alert type, then shows it. The
 * button listeners dismiss the dialog first and report through DialogCallback: choice 0 for
 * positive, 1 for negative, 900 for close, plus the caller's result code or -1; list rows report
 * choice 0 with their position. Several methods are shorthands that fill defaults and delegate to
 * a WithOverlay variant.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

public class DialogHelper {
    /**
     * Shorthand with overlay off; pass cancelId -1 to leave out the negative button.
     */
    public static void showDialog(Context context, DialogCallback listener, int titleId, String message, int yesId, int cancelId, int result) {
        showDialogWithOverlay(context, listener, titleId, message, yesId, cancelId, result, false);
    }

    /**
     * The one variant that returns the shown dialog, so the caller can dismiss it later; labels
     * are used as given rather than resolved from resources.
     */
    public static WidthLimitedDialog createDialog(Context context, DialogCallback listener, String title, String message, String yesId, String cancelId, int result, boolean overlay) {
        WidthLimitedDialog.Builder builder = new WidthLimitedDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(yesId, new ResultZeroDClickListener(listener, result));
        // A null or empty cancel label skips setNegativeButton, leaving negativeText unset for
        // create().
        if (!(cancelId == null || cancelId.equals(""))) {
            builder.setNegativeButton(cancelId, new CreateDialogNegativeClickListener(listener, result));
        }
        WidthLimitedDialog dialog = builder.create();
        if (overlay) {
            // TYPE_SYSTEM_ALERT places the dialog above other apps' windows, which Android allows
            // only with the overlay permission; the type is set before show() adds the window.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
        return dialog;
    }

    /**
     * titleId, yesId and cancelId are string resource ids; -1 for cancelId means no negative
     * button.
     */
    public static void showDialogWithOverlay(Context context, DialogCallback listener, int titleId, String message, int yesId, int cancelId, int result, boolean overlay) {
        WidthLimitedDialog.Builder builder = new WidthLimitedDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(titleId);
        builder.setPositiveButton(yesId, new ResultZeroCClickListener(listener, result));
        if (cancelId != -1) {
            builder.setNegativeButton(cancelId, new ShowDialogNegativeClickListener(listener, result));
        }
        WidthLimitedDialog dialog = builder.create();
        if (overlay) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    /**
     * A null title makes create() fall back to the default title string.
     */
    public static void showTwoButtonDialog(Context context, DialogCallback listener, String message, String yesId, String cancelId, int result) {
        createDialog(context, listener, null, message, yesId, cancelId, result, false);
    }

    /**
     * The String overload with null hides the message view, leaving only the spinner; the caller
     * holds the returned dialog and dismisses it.
     */
    public static Dialog showLoadingDialog(Context context) {
        WidthLimitedDialog.Builder builder = new WidthLimitedDialog.Builder(context);
        Dialog dialog = builder.createLoadingDialog(null);
        dialog.show();
        return dialog;
    }

    /**
     * itemIds are string resource ids; the list has no title.
     */
    public static void showItemsDialog(Context context, DialogCallback listener, int[] itemIds, int result) {
        showTitledItemsDialogWithOverlay(context, null, listener, itemIds, result, false);
    }

    public static void showTitledItemsDialog(Context context, CharSequence title, DialogCallback listener, int[] itemIds, int result) {
        showTitledItemsDialogWithOverlay(context, title, listener, itemIds, result, false);
    }

    public static void showTitledItemsDialogWithOverlay(Context context, CharSequence title, DialogCallback listener, int[] itemIds, int result, boolean overlay) {
        // Ids are resolved in order, so the position reported to onItemResult equals the index
        // into itemIds; an empty array gives an empty list.
        String[] items = new String[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            items[i] = ResourceUtils.getStringById(itemIds[i]);
        }
        ListDialog.Builder builder = new ListDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(items, new ItemSelectedListener(listener, result));
        Dialog dialog = builder.build();
        if (overlay) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    public static void showMessageDialog(Context context, DialogCallback listener, int bgResId, String message, int okId, int result, Object tag) {
        // The ok label is resolved from its resource id before delegating.
        showConfirmDialog(context, listener, message, ResourceUtils.getStringById(okId), result);
    }

    public static void showConfirmDialog(Context context, DialogCallback listener, String message, String okString, int result) {
        showConfirmDialogWithOverlay(context, listener, null, message, null, okString, result, false);
    }

    /**
     * Single-button confirm with optional title and image.
     */
    public static void showConfirmDialogWithOverlay(Context context, DialogCallback listener, String title, String message, String imageurl, String okString, int result, boolean overlay) {
        WidthLimitedDialog.Builder builder = new WidthLimitedDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // A blank URL is not passed on; create() also hides the image for a blank URL.
        if (!StringUtils.isBlank(imageurl)){
            builder.setImageUrl(imageurl);
        }
        builder.setPositiveButton(okString, new ResultZeroClickListener(listener, result));
        builder.setNegativeButton("", new ResultCancelClickListener(listener)); // 不显示取消按钮
        WidthLimitedDialog dialog = builder.create();
        if (overlay) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    public static Dialog showInfoDialog(Context context) {
        WidthLimitedDialog.Builder builder = new WidthLimitedDialog.Builder(context);
        // Same as showLoadingDialog, but shows the loading_label text under the spinner.
        Dialog dialog = builder.createLoadingDialog(R.string.loading_label);
        dialog.show();
        return dialog;
    }

    /**
     * title is passed to setImageUrl, not used as text; the negative button gets an empty label
     * and the neutral button reports 900 without analytics.
     */
    public static void showChoiceDialog(Context context, DialogCallback listener, String title, String message, PopupConfig.RichTextSpan[] segments, String yesId, int result, boolean overlay) {
        ContentDialog.ContentDialogBuilder builder = new ContentDialog.ContentDialogBuilder(context);
        builder.setImageUrl(title);
        builder.setMessage(message);
        builder.setSegments(segments);
        builder.setPositiveButton(yesId, new ResultZeroAltClickListener(listener, result));
        builder.setNegativeButton("", new ResultCancelAltClickListener(listener));
        builder.setNeutralButton(new ResultDismissClickListener(listener));
        ContentDialog dialog = builder.create();
        if (overlay) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    /**
     * Differs from showChoiceDialog in a caller-set negative label that reports choice 1 with the
     * result code, and a close button that also logs an analytics event.
     */
    public static void showChoiceDialogWithNeutral(Context context, DialogCallback listener, String title, String message, PopupConfig.RichTextSpan[] segments, String yesId, String cancelId, int result, boolean overlay) {
        ContentDialog.ContentDialogBuilder builder = new ContentDialog.ContentDialogBuilder(context);
        builder.setImageUrl(title);
        builder.setMessage(message);
        builder.setSegments(segments);
        builder.setPositiveButton(yesId, new ResultZeroBClickListener(listener, result));
        if (!(cancelId == null || cancelId.equals(""))) {
            builder.setNegativeButton(cancelId, new ResultOneClickListener(listener, result));
        }
        builder.setNeutralButton(new CloseTrackClickListener(listener, context));
        ContentDialog dialog = builder.create();
        if (overlay) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }
}
