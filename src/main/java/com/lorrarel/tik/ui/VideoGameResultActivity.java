/*
 * Shows the result screen after a video game session. It sets the title, hooks the close and
 * diamond buttons to their click handler classes, and fills the count, time and cover views once
 * from state held by the LogicVideoGameMgr singleton. Nothing is refreshed later, and returning
 * false from registerEventBus keeps the activity off the event bus.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.TimeUtils;

public class VideoGameResultActivity extends BaseActivity {

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    private ImageView ivCover;
    private TextView tvCount;
    private TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView ivClose = findViewById(R.id.iv_close);
        ImageView ivVideoDiamond = findViewById(R.id.iv_video_diamond);
        TextView tvTitle = findViewById(R.id.titleText);
        tvTitle.setText(R.string.video_game_result_title);

        ivClose.setOnClickListener(new VideoGameResultCloseClick(this));

        ivVideoDiamond.setOnClickListener(new VideoGameDiamondClick(this));
        tvCount = findViewById(R.id.tv_count);

        tvTime = findViewById(R.id.tv_time);

        ivCover = findViewById(R.id.iv_cover);

        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_game_result;
    }

    //加载数据
    private void loadData() {
        // Either value may be absent; each null check just leaves its views as the layout defines
        // them.
        LogicVideoGameMgr.CallNotice callNotice = LogicVideoGameMgr.getInstance().getHangUpInfo();
        if(callNotice != null) {
            // Appending an empty string turns whatever the getter returns into a String before it
            // is shown.
            tvCount.setText(callNotice.getMessageText() + "");
            tvTime.setText(TimeUtils.secondsPart(callNotice.getPlayTime() + ""));
        }

        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
        if(anchorProfile != null) {
            GlideUtils.getInstance().displayImageWithOptions(ivCover, anchorProfile.getHeadImg());
        }
    }
}
