/*
 * Ties the withdraw account input to VideoWithdrawActivity.updateSubmitButton, so the submit
 * button follows the field as text is typed, pasted or cleared.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged does anything. Every edit makes the withdraw activity re-check its submit
 * state.
 */
class VideoWithdrawAccountTextWatcher implements TextWatcher {
    final VideoWithdrawActivity activity;

    VideoWithdrawAccountTextWatcher(VideoWithdrawActivity videoWithdrawActivity) {
        this.activity = videoWithdrawActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        VideoWithdrawActivity withdrawActivity = this.activity;
        // The text already holds the edit at this point, so anything the activity reads from the
        // field is the new content; start, before and count are not passed on.
        withdrawActivity.updateSubmitButton();
    }
}
