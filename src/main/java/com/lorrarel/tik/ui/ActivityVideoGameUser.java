/*
 * Shows one anchor's profile page: avatar, gender cover, level, counts, coins, stats, tags,
 * description, uid, rating and an optional intro video. onCreate looks up the views, wires the
 * title-bar and image clicks, and asks LogicVideoGameMgr for the anchor profile. The page itself
 * is filled in refreshGameInfo, which onResume calls with whatever profile the manager holds at
 * that moment. registerEventBus returns false and no @Subscribe method is declared here, so
 * refreshGameInfo runs only from onResume or an outside caller.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.video.MediaResource;
import com.lorrarel.tik.ui.video.PureVideoFragment;
import com.lorrarel.tik.ui.widget.TagGroup;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.FragmentUtils;
import com.lorrarel.tik.util.KeyboardUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

public class ActivityVideoGameUser extends BaseActivity {
    ImageView ivAvatar;
    ImageView ivCover;
    private TextView tvLevel;

    private ImageView ivMenu;

    private TextView tvSubtitle;

    private TextView tvCount;
    private TextView tvCoinCount;
    private TextView tvStats;

    private TagGroup tagGroup;
    private TextView tvDesc;
    private TextView tvUid;
    private RatingBar ratingBar;
    private LinearLayout layoutRoot;

    PureVideoFragment videoFragment;

    private String pendingCoverUrl = null;
    private String pendingTitle = null;

    private int requestCodeFirst = 201;
    private int requestCodeSecond = 202;

    @Override
    protected boolean registerEventBus(){
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.single_activity_video_game_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        ImageView ivBack = findViewById(R.id.btn_back);
        ImageView ivRight = findViewById(R.id.ivRight);
        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(R.string.user_homepage);
        ivBack.setOnClickListener(new UserFinishClick(this));
        ivRight.setOnClickListener(new UserDiamondClick(this));

        ivCover = findViewById(R.id.iv_game_cover);
        tvLevel = findViewById(R.id.tv_level);

        ivMenu = findViewById(R.id.iv_right);

        tvSubtitle = findViewById(R.id.tv_subtitle);

        tvCount = findViewById(R.id.tv_count);
        tvCoinCount = findViewById(R.id.tv_diamond_count);
        tvStats = findViewById(R.id.tv_stats);
        tagGroup = findViewById(R.id.tag_group);
        tvDesc = findViewById(R.id.tv_desc);
        tvUid = findViewById(R.id.user_id);
        ratingBar = findViewById(R.id.rating_bar);
        layoutRoot = findViewById(R.id.layout_game_container);
        ivAvatar = findViewById(R.id.iv_anchor_avatar_big);
        ivAvatar.setOnClickListener(new VideoGameUserNoopClick(this));

        ivMenu.setOnClickListener(new VideoGameUserNoopListener(this));
        requestGameData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshGameInfo();
    }

    /**
     * Does nothing while the manager has no profile. Otherwise it overwrites every view from the
     * profile, so repeated calls simply redraw.
     */
    public void refreshGameInfo() {
        AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getAnchorProfile();
        if (null != anchorProfile) {

            // Gender picks both the cover image and the click handler the cover uses.
            if (anchorProfile.isFemale() == true) {
                ivCover.setImageResource(R.drawable.thumb_gender_female_anchor);
                ivCover.setOnClickListener(new VideoGameUserFirstClick(this));
            } else {
                ivCover.setImageResource(R.drawable.thumb_gender_male_anchor);
                ivCover.setOnClickListener(new VideoGameUserSecondClick(this));
            }

            // Level is prefixed with "lv", so level 5 shows "lv5".
            tvLevel.setText("lv"+anchorProfile.getLevel());

            this.tvCount.setText("" + anchorProfile.getCount());

            // Coins arrive as a string. "1234" shows 1234 through KeyboardUtils.formatNumber,
            // while null, a non-integer such as "12.5", or a value beyond int range such as
            // "3000000000" falls back to 0.
            int coin = 0;
            if(anchorProfile.getCoins() != null) {
                try {
                    coin = Integer.parseInt(anchorProfile.getCoins());
                }catch (Exception ex){
                    // not a number: show 0
                }
            }
            tvCoinCount.setText(KeyboardUtils.formatNumber(coin));
            // Shown as current over total, so 3 and 10 give "3/10".
            tvStats.setText(anchorProfile.getStatsCurrent() + "/" + anchorProfile.getStatsTotal());
            tagGroup.setTags(anchorProfile.getTags());
            tvDesc.setText(anchorProfile.getDescription());
            // The uid is inserted into the pi_uid format string.
            tvUid.setText(StringUtils.format(getResources().getString(R.string.pi_uid), new Object[]{anchorProfile.getUid()}));

            GlideUtils.getInstance().displayView((View) ivAvatar, anchorProfile.getAvatar(),
                    R.drawable.glide_placeholder);

            ratingBar.setRating(anchorProfile.getRating());

            // Empty video URL: any previous video fragment is removed and the avatar stays
            // visible.
            if (StringUtils.isEmpty(anchorProfile.getVideoUrl())) {
                FragmentUtils.removeFragment(getSupportFragmentManager(), videoFragment);
                ivAvatar.setVisibility(View.VISIBLE);
            } else {
                // The avatar shows first and VideoGameUserHideCallback is scheduled after 1000 ms.
                // Each call builds a fresh PureVideoFragment and replaces whatever sits in
                // movie_frame.
                ivAvatar.setVisibility(View.VISIBLE);
                CallbackScheduler.runDelayed(1000L, new VideoGameUserHideCallback(this));

                MediaResource resource = new MediaResource();
                resource.setMediaUrl(anchorProfile.getVideoUrl());
                videoFragment = PureVideoFragment.newInstance(resource);
                FragmentUtils.replaceFragment(getSupportFragmentManager(),
                        R.id.movie_frame, videoFragment);
            }

        }
    }

    public void requestGameData(boolean isFirst) {
        // Only sends the request. The profile is drawn later, when refreshGameInfo runs.
        LogicVideoGameMgr.getInstance().requestAnchorProfile();
    }
}
