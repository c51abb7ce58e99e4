package com.lorrarel.tik.ui;

import android.widget.RadioGroup;

import com.lorrarel.tik.R;

class GameModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final VideoGameActivity activity;

    GameModeChangeListener(VideoGameActivity activity) {
        this.activity = activity;
    }

    /**
     * The judge type is stored on the activity before the tags are redrawn, because
     * JudgeSubmitClickListener later sends it as the appraise type. Unknown button IDs change
     * nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_diss:
                activity.judgeType = 0;
                activity.refreshHostTags(activity.judgeType);
                break;
            case R.id.radio_praise:
                activity.judgeType = 1;
                activity.refreshHostTags(activity.judgeType);
                break;
        }
    }
}
