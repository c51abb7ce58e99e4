package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.PopupDispatcher;

/**
 * Closes ActivityShowDialog once its popup has finished, whichever button ended it.
 */
class ShowDialogFinishCallback implements PopupDispatcher.PopupCallback {
    final ActivityShowDialog activity;

    ShowDialogFinishCallback(ActivityShowDialog activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.finish();
    }
}
