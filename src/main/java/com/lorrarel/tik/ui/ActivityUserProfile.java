/*
 * Shows a user's profile: header data, follow state, received gift count, and two video grids
 * (public and private) switched by a radio group. onCreate sends requests to several managers:
 * user info only when none is cached, the public video list, and the gift list. The answers come
 * back as event bus messages, and each handler redraws only its own part by reading cached data
 * from the manager singletons. currentTab ("2" public, "1" private) is shared by the tab listener,
 * the event handlers and fillVideoGrid, and it decides which grid and empty hint are shown.
 * onResume redraws the header and current grid from the caches.
 */
package com.lorrarel.tik.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.message.Packet;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGRecvGiftListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
个人资料
 */
public class ActivityUserProfile extends BaseActivity {

    ImageView ivCountry;
    RelativeLayout btnChat;
    ImageButton btnBack;
    ImageButton btnRight;
    RadioGroup radioGroup;
    ImageView bigUserHead;
    CircleImageView userHead;
    TextView tvNickname;
    TextView tvId;
    TextView tvDesc;
    RelativeLayout btnFollow;
    RadioButton rbVideo;
    RadioButton rbPrivateVideo;
    GridLayout gridVideo;
    GridLayout gridPrivateVideo;
    View emptyView;
    TextView tvEmpty;
    TextView tvSoco;
    TextView tvGiftNum;
    TextView tvFollow;
    TextView tvChat;

    /**
     * Tab key passed to LogicVGPhotoListMgr: "2" for the public grid and "1" for the private one;
     * the screen starts on the public tab.
     */
    String currentTab = "2";

    /**
     * Read from the "uid" extra; every manager lookup and event filter in this screen is keyed by
     * it.
     */
    String userId;

    /**
     * Redraws the header from the cached profile. With no profile the fields keep their current
     * text and isLike stays false, so the follow button is shown.
     */
    private void updateUserInfo() {
        boolean isLike = false;
        com.lorrarel.tik.logic.videogame.model.AnchorProfile userInfo = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(userId);
        if (userInfo != null) {
            isLike = userInfo.isFollowed();

            GlideUtils.getInstance().displayImage(bigUserHead, userInfo.getHeadImg());
            Glide.with(this).load(userInfo.getHeadImg()).into(userHead);

            tvNickname.setText(userInfo.getNickName());
            tvId.setText("ID:"+userInfo.getUId());

            // An empty signature shows the host tag for identity-verified users and a default text
            // for everyone else.
            if (StringUtils.isEmpty(userInfo.getSignature())) {
                boolean isAnchor = userInfo.isIdentityVerified();
                if (isAnchor) {
                    tvDesc.setText(getString(R.string.host_tag));
                }else {
                    tvDesc.setText(R.string.profile_default_signature);
                }
            } else {
                tvDesc.setText(userInfo.getSignature());
            }

            tvSoco.setText(userInfo.getSocoNum());

            // Icon size of 14 dp converted to pixels; setCompoundDrawables draws a drawable only
            // within bounds set beforehand, hence the setBounds calls.
            int rightCompoundPadding = com.lorrarel.tik.util.DisplayUtils.dpToPx(14.0F);
            // Gender 0 gets the female icon and 1 the male icon; any other value leaves whatever
            // drawable tvId already had.
            if (userInfo.getGender() == 0) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.host_ico_gender_female);
                drawable.setBounds(0, 0, rightCompoundPadding, rightCompoundPadding);
                tvId.setCompoundDrawables(drawable, null, null, null);
            } else if (userInfo.getGender() == 1) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.host_ico_gender_male);
                drawable.setBounds(0, 0, rightCompoundPadding, rightCompoundPadding);
                tvId.setCompoundDrawables(drawable, null, null, null);
            }

            int flagSource = userInfo.getCountryFlagResId();
            GlideUtils.getInstance().displayView(ivCountry, null, flagSource);
        }

        ivCountry.setVisibility(AppUtils.isGoogleChannel() ? View.VISIBLE : View.GONE);
        tvSoco.setVisibility(AppUtils.isGoogleChannel() ? View.VISIBLE : View.GONE);
        tvSoco.setVisibility(View.GONE);
        if (isLike) {
            this.btnFollow.setVisibility(View.GONE);
        } else {
            this.btnFollow.setVisibility(View.VISIBLE);
        }

        updateGiftCount();
    }

    /**
     * Redraws the grid for currentTab from the cache only and does not request new data; a tab
     * value other than "1" or "2" draws nothing.
     */
    final void loadVideos() {
        ArrayList<VideoItem> list = LogicVGPhotoListMgr.getInstance().getCachedList(userId, currentTab, "1");
        if (currentTab.equals("1")) {
            fillVideoGrid(gridPrivateVideo, list, true);
        } else if (currentTab.equals("2")) {
            fillVideoGrid(gridVideo, list, false);
        }
    }

    private void updateGiftCount() {
        if (tvGiftNum != null) {
            // Shows the manager's cached count, so the number may be stale until the gift list
            // event for this user arrives.
            String count = "" + LogicVGRecvGiftListMgr.getInstance().getGiftCount(userId);
            tvGiftNum.setText(count);
        }
    }

    /**
     * Does not call super.getExtra(); when the intent has no extras, userId stays null.
     */
    @Override
    protected void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("uid");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // User info is requested only when nothing is cached; otherwise the cached profile is
        // drawn in onResume.
        if (LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(userId) == null) {
            LogicVGUserInfoMgr.getInstance().refreshUserInfo(userId);
        }
        // Only the public list is requested here; the private grid is drawn from cache when its
        // tab is chosen, or filled when a list event of type "1" arrives.
        LogicVGPhotoListMgr.getInstance().refreshList(userId, "2", "1");
        LogicVGRecvGiftListMgr.getInstance().requestGiftList(userId);
        // The follow label uses LogicRelationMgr.isLiked, while btnFollow's visibility in
        // updateUserInfo uses the cached profile's isFollowed.
        updateFollowButton(LogicRelationMgr.getInstance().isLiked(userId));

        // currentTab must change before loadVideos, because both loadVideos and fillVideoGrid read
        // it to pick the grid and the empty hint.
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbVideo) {
                    gridVideo.setVisibility(View.VISIBLE);
                    gridPrivateVideo.setVisibility(View.GONE);
                    currentTab = "2";
                } else if (checkedId == R.id.rbPrivateVideo) {
                    gridVideo.setVisibility(View.GONE);
                    gridPrivateVideo.setVisibility(View.VISIBLE);
                    currentTab = "1";
                }

                loadVideos();
            }
        });
    }

    @Subscribe
    public void onRecvRelation(LogicRelationMgr.RelationMgrEvent event) {
        // For command 136 the event's own isLike is applied only if its uid matches this user; for
        // 135 the state is reread from the manager for userId, whatever the event's uid.
        if (event.getCommandId() == 136) {
            if (event.uid.equals(userId)) {
                updateFollowButton(event.isLike);
            }
        } else if (event.getCommandId() == 135) {
            updateFollowButton(LogicRelationMgr.getInstance().isLiked(userId));
        }
    }

    @Subscribe
    public void onRecvUserInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // Any event with command 81 triggers a full header redraw, without checking which user it
        // concerns.
        if (event.getCommandId() == 81) {
            updateUserInfo();
        }
    }

    @Subscribe
    public void onRecvVideoList(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        // The list for the event's type is drawn into its grid even when that tab is hidden; only
        // the visibility swap is limited to the current tab.
        if (event.getCommandId() == 178) {
            ArrayList<VideoItem> videos = LogicVGPhotoListMgr.getInstance().getCachedList(userId, event.type, "1");
            if (event.type.equals("1")) { //private
                if (currentTab.equals(event.type)) {
                    gridPrivateVideo.setVisibility(View.VISIBLE);
                    gridVideo.setVisibility(View.GONE);
                }
                fillVideoGrid(gridPrivateVideo, videos, true);
            } else if (event.type.equals("2")) { //public
                if (currentTab.equals(event.type)) {
                    gridPrivateVideo.setVisibility(View.GONE);
                    gridVideo.setVisibility(View.VISIBLE);
                }
                fillVideoGrid(gridVideo, videos, false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.updateUserInfo();
        this.loadVideos();
    }

    /**
     * Delivered on the main thread because it updates tvGiftNum; only command 151 events whose uid
     * equals userId change the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVGRecvListMgrEvent(LogicVGRecvGiftListMgr.VGRecvListMgrEvent event) {
        if (event != null && event.getCommandId() == 151) {
            String uid = this.userId;
            if (uid != null) {
                String eventUid = event.uid;
                if (eventUid != null && eventUid.equals(uid)) {
                    updateGiftCount();
                }
            }
        }
    }

    /**
     * Shared click handler, told apart by view id; the chat views open a chat only when a profile
     * is cached for userId.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnChat:
            case R.id.tvChat: {
                AnchorProfile userInfo = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(userId);
                if (userInfo != null) {
                    PageRouter.openChatWithGameUser(ChatSession.fromProfile(userInfo));
                }
            }
            break;
            case R.id.tvGiftNum:
                PageRouter.getInstance().openGiftReceived(userId);
                break;
            // Follow toggles on LogicRelationMgr's state: a liked user is removed. Otherwise a
            // UserInfo is built from the cached profile, or from the bare userId when none is
            // cached, and added.
            case R.id.btnFollow: {
                if (LogicRelationMgr.getInstance().isLiked(userId)) {
                    LogicRelationMgr.getInstance().removeRelation(userId);
                } else {
                    AnchorProfile userInfo = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(userId);
                    UserInfo ui = new UserInfo();
                    if (userInfo != null) {
                        ui.uid = userInfo.getUId();
                        ui.nickName = userInfo.getNickName();
                        ui.headerUrl = userInfo.getHeadImg();
                    } else {
                        ui.uid = userId;
                    }
                    LogicRelationMgr.getInstance().addRelation(ui);
                }
            }
            break;
        }
    }

    /**
     * In the not-followed state the host_ico_add icon's bounds start at x = 6 and end at its
     * minimum width, so it is drawn offset and 6 px narrower.
     */
    private void updateFollowButton(boolean isLike) {
        if (isLike) {
            tvFollow.setText(ResourceUtils.getStringById(R.string.followed));
            tvFollow.setTextColor(ResourceUtils.getColorById(R.color.white));
            tvFollow.setCompoundDrawables(null, null, null, null);
        } else {
            tvFollow.setText(ResourceUtils.getStringById(R.string.follow));
            tvFollow.setTextColor(ResourceUtils.getColorById(R.color.navbar_title_color));
            Drawable drawable = getResources().getDrawable(R.drawable.host_ico_add);
            drawable.setBounds(6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFollow.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * A null or empty list clears the grid and returns. The shared empty hint is changed only
     * when the grid belongs to currentTab.
     */
    private void fillVideoGrid(GridLayout grid, ArrayList<VideoItem> videos, boolean isPrivate) {
        // Old cells are removed first, so each call rebuilds the grid from scratch, including the
        // empty case.
        grid.removeAllViews();
        // A private grid belongs to tab "1" and a public grid to tab "2".
        boolean isCurrent = currentTab.equals(isPrivate ? "1" : "2");
        if (videos == null || videos.size() == 0) {
            if (isCurrent) {
                emptyView.setVisibility(View.VISIBLE);
                if (isPrivate) {
                    tvEmpty.setText(R.string.profile_no_private_hint);
                } else {
                    tvEmpty.setText(R.string.profile_no_video_hint);
                }
            }
            return;
        }
        if (isCurrent) {
            emptyView.setVisibility(View.GONE);
        }
        // Each cell is a square half the screen wide; on a 1080 px wide screen that is 540 x 540
        // px, so two cells span the width.
        int size = com.lorrarel.tik.util.DisplayUtils.getScreenWidth(this) / 2;

        for (int i = 0; i < videos.size(); i++) {
            VideoItem item = videos.get(i);
            View v = getLayoutInflater().inflate(R.layout.item_pre_view, null);

            ImageView ivPreview = v.findViewById(R.id.ivPreview);
            LinearLayout llPraise = v.findViewById(R.id.llPraise);
            ImageView ivPlay = v.findViewById(R.id.ivPlay);
            ImageView ivTag = v.findViewById(R.id.ivTag);
            TextView tvPraise = v.findViewById(R.id.tvPraise);
            RealtimeBlurView viewPrivate = v.findViewById(R.id.viewPrivate);

            // Private items stay covered by the blur view unless the current user has a VIP status
            // other than "0" or has bought the item; with no current user, only the purchase
            // counts.
            if (isPrivate) {
                AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
                if (user != null && !"0".equals(user.getVipStatus())){
                    viewPrivate.setVisibility(View.GONE);
                }else {
                    viewPrivate.setVisibility(item.isBought() ? View.GONE : View.VISIBLE);
                }
            } else {
                viewPrivate.setVisibility(View.GONE);
            }
            llPraise.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

            GlideUtils.getInstance().displayImage(ivPreview, item.thumbUrl);

            // Only public cells show a count, whose text comes from LogicVideoCommentMgr.
            if (!isPrivate) {
                tvPraise.setText(LogicVideoCommentMgr.getInstance().getCommentCountText(item));
            }

            llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The tapped index comes from indexOf on the same list, so for duplicate items the
            // first match wins. Private items open the private video viewer with the whole list
            // converted to media; public items open the full-screen player with the index and tab
            // passed as strings.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPrivate) {
                        int videoIndex = videos.indexOf(item);
                        ArrayList<Packet.Media> mediaList = LogicVideoGameMgr.getInstance().videoListToMediaList(videos, true);
                        PageRouter.getInstance().openShowPrivateVideo(mediaList, videoIndex);
                    } else {
                        int videoIndex = videos.indexOf(item);
                        PageRouter.openShortVideoFull(userId, "" + videoIndex, currentTab, "1", null);
                    }
                }
            });

            v.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            grid.addView(v);

        }
    }
}
