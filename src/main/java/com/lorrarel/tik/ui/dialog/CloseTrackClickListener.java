/*
 * Neutral close button of the dialog from DialogHelper.showChoiceDialogWithNeutral: it dismisses
 * the dialog, reports choice 900 with reason -1 when a callback was given, then logs an analytics
 * event whether or not a callback exists.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.lorrarel.tik.logic.analytics.AnalyticsMgr;

/**
 * @描述：关闭
 */
final class CloseTrackClickListener implements DialogInterface.OnClickListener {
    final DialogCallback listener;
    final Context context;

    CloseTrackClickListener(DialogCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.listener != null) {
            this.listener.onButtonResult(900, -1);
        }
        AnalyticsMgr.getInstance().onEvent(context, "zhuboshouyitankuang_CLOSE");
    }
}
