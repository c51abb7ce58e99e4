/*
 * Submits the host rating from the video game screen. It reads the host and call info from
 * LogicVideoGameMgr and sends a page event. If both are present, it sends the judge type, tag
 * lists and level to LogicVGAppraiseMgr and sends a second page event. The judge layout is hidden
 * either way.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.videogame.LogicVGAppraiseMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

class JudgeSubmitClickListener implements View.OnClickListener {
    final VideoGameActivity activity;

    JudgeSubmitClickListener(VideoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getHostUser();
        CallModels.CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
        PageRouter.openPageById(activity, "Close_Judge_Maser");
        if (anchorProfile == null || callInfo == null) {
            activity.layoutJudgeMaster.setVisibility(View.GONE);
        } else {
            // Uses the judge type from the praise/diss choice: 1 for praise, 0 for diss.
            String appraiseType = activity.judgeType + "";
            // The rating is doubled and cut to an int, so 3.5 stars becomes level 7 and 2.25
            // becomes 4.
            String level = ((int) (activity.ratingbarJudge.getRating() * 2)) + "";
            LogicVGAppraiseMgr.getInstance().submitAppraisal(anchorProfile.getUId(), appraiseType, activity.judgeTagList, activity.praiseTagList, level);
            PageRouter.openPageById(activity.getBaseContext(), "Rate_host");
            activity.layoutJudgeMaster.setVisibility(View.GONE);
        }
    }
}
