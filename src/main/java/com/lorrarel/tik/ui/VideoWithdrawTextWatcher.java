/*
 * Re-checks the withdraw screen's submit button whenever the watched text changes.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

class VideoWithdrawTextWatcher implements TextWatcher {
    final VideoWithdrawActivity activity;

    VideoWithdrawTextWatcher(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs in onTextChanged, during the edit, so every keystroke or paste causes exactly
        // one button check.
        this.activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
