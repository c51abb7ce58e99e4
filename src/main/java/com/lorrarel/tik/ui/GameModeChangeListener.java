package com.lorrarel.tik.ui;

import android.widget.RadioGroup;

import com.lorrarel.tik.R;

class GameModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final VideoGameActivity activity;

    GameModeChangeListener(VideoGameActivity activity) {
        this.activity = activity;
    }

    /**
     * The index is stored on the activity before switching, because JudgeSubmitClickListener later
     * sends it as the appraise type. Unknown button IDs change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_button_random:
                activity.currentPage = 0;
                VideoGameActivity.switchPage(activity, activity.currentPage);
                break;
            case R.id.radio_button_appoint:
                activity.currentPage = 1;
                VideoGameActivity.switchPage(activity, activity.currentPage);
                break;
        }
    }
}
