package com.lorrarel.tik.ui;

import android.view.View;

class CloseJudgeListClick implements View.OnClickListener {
    final VideoGameActivity activity;

    CloseJudgeListClick(VideoGameActivity videoGameActivity) {
        this.activity = videoGameActivity;
    }

    @Override
    public void onClick(View view) {
        // Routes by the fixed page id, then hides the comment layout.
        PageRouter.openPageById(this.activity, "Close_Judge_Maser_List");
        this.activity.layoutUserComment.setVisibility(View.GONE);
    }
}
