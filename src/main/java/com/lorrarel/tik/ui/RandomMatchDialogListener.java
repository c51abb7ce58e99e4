/*
 * Dialog callback for ActivityRandomMatch that leaves the game and then finishes the activity when
 * a button result carries event 1. All other button and item results are ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DialogCallback;

class RandomMatchDialogListener implements DialogCallback {
    final ActivityRandomMatch match;

    RandomMatchDialogListener(ActivityRandomMatch match) {
        this.match = match;
    }

    @Override
    public void onButtonResult(int event, int which) {
        if (event == 1) {
            match.leaveGame();
            match.finish();
        }
    }

    @Override
    public void onItemResult(int event, int which, int extra) {

    }
}
