/*
 * Shows one anchor's profile: name, location, intro, rating, price, a spinning avatar, the follow
 * state, a horizontal photo strip and a looping intro video. The profile arrives through
 * newInstance arguments and is read back in onViewCreated. tryLoadProfile then calls
 * refreshProfile, which fills every panel, or hides them when there is no profile or the fragment
 * is not visible. Manager singletons answer requests by posting EventBus events, and the
 * @Subscribe handlers filter these by command id and owner id before refreshing the matching part.
 * Playback is built lazily in playVideoUrl and torn down in releaseVideo, which must run before a
 * new URL can take effect.
 */
package com.lorrarel.tik.ui.video;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGRecvGiftListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.ActivityCallChat;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.adapter.VgPhotoListAdpater;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.video.view.VGGsyVideoView;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserProfileFragment extends BaseFragment {
    private final int requestCode = 201;
    /**
     * View fields are filled by UserProfileFragment_ViewBinding and set back to null on unbind, so
     * they hold views only between onViewCreated and onDestroyView.
     */
    ImageView ivFollow;
    RoundedImageView ivUserAvtar;
    LinearLayout llChat;
    LinearLayout llComments;
    LinearLayout llGift;
    LinearLayout llInfo;
    LinearLayout llInfoRight;
    RatingBar ratingbar;
    RelativeLayout rlVideo;
    RecyclerView rvVideos;
    TextView tvCallTime;
    TextView tvCardPrice;
    TextView tvGiftNum;
    TextView tvIntro;
    TextView tvLocation;
    TextView tvName;
    VGGsyVideoView videoView;
    /**
     * Built on the first playable URL. While it is non-null, later playVideoUrl calls reuse it and
     * ignore the URL passed in; releaseVideo resets it to null.
     */
    GSYVideoOptionBuilder videoOptionBuilder = null;
    /**
     * Holds the running avatar rotation; null means none is running, which startAvatarRotation
     * uses as its guard.
     */
    private ObjectAnimator avatarAnimator;
    private boolean firstLoad = true;
    /**
     * Returns null while the video view is not bound.
     */
    private ImageView getCoverImage() {
        return videoView != null ? videoView.getCoverImage() : null;
    }


    /**
     * Hides the info panels and the photo strip; unlike the hidden branch of refreshProfile, it
     * leaves the cover image as it is.
     */
    private void hideVideoViews() {
        this.llInfoRight.setVisibility(View.GONE);
        this.llInfo.setVisibility(View.GONE);
        this.rlVideo.setVisibility(View.GONE);
    }

    /**
     * Requests the owner's photos only when the manager has no cached list for that owner under
     * the keys "2" and "1". The answer comes back as a VGPhotoListMgrEvent with command 178, which
     * leads to refreshPhotoList.
     */
    private void loadPhotoList() {
        String ownerId = this.user != null ? this.user.getUId() : null;
        if (LogicVGPhotoListMgr.getInstance().getCachedList(ownerId, "2", "1") == null) {
            LogicVGPhotoListMgr.getInstance().refreshList(ownerId, "2", "1");
        }
    }

    private void pauseVideo() {
        if (videoView != null) { videoView.pauseVideo(); }
    }

    /**
     * Plays the profile's vcr URL unless there is no profile or the host activity does not allow
     * playback.
     */
    private void playCurrentVideo() {
        if (user == null || !canPlayVideo()) { return; }
        playVideoUrl(user.getVcrUrl());
    }

    private void playVideoIfVisible() {
        playCurrentVideo();
    }

    /**
     * Does nothing for an empty URL. On first use the builder is set to loop, cache while playing
     * and ignore touch, and is bound to videoView. Every call, reuse included, schedules a
     * VideoPauseCallback for this fragment after 500 ms.
     */
    private void playVideoUrl(String vcrUrl) {
        if (!StringUtils.isEmpty(vcrUrl)) {
            GSYVideoType.setShowType(4);
            if (videoOptionBuilder == null) {
                videoOptionBuilder = new GSYVideoOptionBuilder();
                videoOptionBuilder
                    .setIsTouchWiget(false)
                    .setUrl(vcrUrl)
                    .setVideoTitle("")
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(false)
                    .setHideKey(true)
                    .setLooping(true)
                    .setNeedShowWifiTip(false)
                    .setShowFullAnimation(false)
                    .setSoundTouch(false)
                    .setIsTouchWiget(false)
                    .setShowPauseCover(false)
                    .setIsTouchWigetFull(false)
                    .setNeedLockFull(true)
                    .setVideoAllCallBack(new UserProfileGsyLogger(this))
                    .build(videoView);
            }
            CallbackScheduler.runDelayed(500L, new VideoPauseCallback(this));
        }
    }

    /**
     * Sets the profile directly; onViewCreated later replaces it with the one stored in the
     * arguments.
     */
    public void setUser(AnchorProfile anchorProfile) {
        this.user = anchorProfile;
    }

    /**
     * Copies the cached list for the current owner into the adapter and redraws the strip. Does
     * nothing until initVideoList has created the adapter.
     */
    private void refreshPhotoList() {
        if (photoAdapter != null) {
            String ownerId = this.user != null ? this.user.getUId() : null;
            ArrayList<VideoItem> photoList = LogicVGPhotoListMgr.getInstance().getCachedList(ownerId, "2", "1");
            this.photoAdapter.setPhotos(photoList);
            this.photoAdapter.notifyDataSetChanged();
            int count = photoAdapter.getItemCount();
            StringUtils.format(ResourceUtils.getStringById(R.string.tiktik_vg_anchor_photo_nums),
                "" + count);
        }

    }

    private VgPhotoListAdpater photoAdapter;

    /**
     * Adapter, layout manager, spacing and click listener are set up only once, so repeated
     * refreshProfile calls don't stack decorations. The cached list is shown first, and a request
     * follows only if no cache exists.
     */
    private void initVideoList() {
        rlVideo.setVisibility(View.VISIBLE);
        if (photoAdapter == null) {
            photoAdapter = new VgPhotoListAdpater(getContext());
            rvVideos.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvVideos.addItemDecoration(new PhotoSpacingDecoration(photoAdapter));
            rvVideos.setAdapter(photoAdapter);
            photoAdapter.setListener(new CCodeBackClickListener(this));
        }
        refreshPhotoList();
        loadPhotoList();
    }

    /**
     * Opens the full-screen viewer at the tapped index, passing the same "2" and "1" keys used to
     * cache the photo list.
     */
    final void onPhotoClick(int position) {
        if (user != null) {
            PageRouter.openShortVideoFull(user.getUId(), "" + position,
                "2", "1", null);
        }
    }

    /**
     * Only an ActivityCallChat host can veto playback, through isScanState; any other host, or no
     * host at all, allows it.
     */
    private boolean canPlayVideo() {
        if (getActivity() == null) {
            return true;
        }
        if (getActivity() instanceof ActivityCallChat) {
            return ((ActivityCallChat) getActivity()).isScanState();
        }
        return true;
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; tryLoadProfile and onHidden skip their
     * work while it is false, because the bound views don't exist then.
     */
    private boolean viewCreated;
    private Unbinder unbinder;

    /**
     * With spacing equal to 10 dp in pixels and three items, item 0 gets 20 dp left and 0 right,
     * item 1 gets 10 left and 0 right, and item 2 gets 10 left and 20 right; a single item gets 20
     * on both sides.
     */
    private class PhotoSpacingDecoration extends RecyclerView.ItemDecoration {
        private VgPhotoListAdpater adapter;
        private int spacing;

        public PhotoSpacingDecoration(VgPhotoListAdpater adapter) {
            this.adapter = adapter;
            spacing = DisplayUtils.dpToPx(10.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = 0;
            outRect.bottom = 0;
            int position = parent.getChildAdapterPosition(view);
            // First item gets a double left margin, the last a double right margin
            if (position == 0) {
                outRect.left = spacing * 2;
            } else {
                outRect.left = spacing;
            }
            if (adapter != null && position == adapter.getItemCount() - 1) {
                outRect.right = spacing * 2;
            } else {
                outRect.right = 0;
            }
        }
    }

    /**
     * end() moves the rotation to its final value before the animator is dropped, so the next
     * startAvatarRotation creates a fresh one.
     */
    private void stopAvatarRotation() {
        if (avatarAnimator != null) {
            avatarAnimator.end();
            avatarAnimator = null;
        }
    }


    /**
     * One full turn every 5 seconds at constant speed, repeating forever. The null guard keeps
     * repeated refreshProfile calls from starting a second animator on the same view.
     */
    private void startAvatarRotation() {
        if (avatarAnimator == null) {
            avatarAnimator = ObjectAnimator.ofFloat(ivUserAvtar, "rotation", new float[]{0.0F, 360.0F});
            avatarAnimator.setDuration(5000L);
            avatarAnimator.setInterpolator(new LinearInterpolator());
            avatarAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            avatarAnimator.setRepeatMode(ObjectAnimator.RESTART);
            avatarAnimator.start();
        }
    }

    private boolean pendingFlag = true;

    /**
     * Builds a chat session from the profile and opens the chat page; does nothing without a
     * profile.
     */
    public void onClickChat() {
        if (user != null) {
            ChatSession session = ChatSession.fromAnchorProfile(user);
            PageRouter.openChatWithGameUser(session);
        }
    }

    /**
     * Toggles the relation based on LogicRelationMgr's current state, not on the icon shown.
     * Adding sends id, nickname and avatar URL. The icon is not changed here; onRecvRelation
     * updates it when a matching RelationMgrEvent arrives.
     */
    public void onClickIvFollow() {
        if (user == null) {
            return;
        }
        String userId = user.getUId();
        if (LogicRelationMgr.getInstance().isLiked(userId)) {
            LogicRelationMgr.getInstance().removeRelation(userId);
        } else {
            AnchorProfile targetUser = user;
            UserInfo userInfo = new UserInfo();
            if (targetUser != null) {
                userInfo.uid = targetUser.getUId();
                userInfo.nickName = targetUser.getNickName();
                userInfo.headerUrl = targetUser.getHeadImg();
            } else {
                userInfo.uid = userId;
            }
            LogicRelationMgr.getInstance().addRelation(userInfo);
        }
    }

    public void onClickIvUserAvtar() {
        if (user != null) {
            PageRouter.openNewProfile(user.getUId());
        }
    }

    /**
     * Sharing requires a non-null vcr URL; the whole profile is handed to the share manager.
     */
    public void onClickShare() {
        if (user != null && user.getVcrUrl() != null) {
            LogicShareMgr.getInstance().shareVideo(this.getActivity(), user, null);
        }
    }

    /**
     * Posts a ProfileEvent of type 3 on the default bus. This class does not subscribe to
     * ProfileEvent, so the effect depends on other subscribers.
     */
    public void onClickTvGiftNum() {
        ProfileEvent event = new ProfileEvent();
        event.setType(3);
        EventBus.getDefault().post(event);
    }

    /**
     * Reached from both the comments row and the rating bar; posts type 1.
     */
    public void onClickTvJudgePeopleNum() {
        ProfileEvent event = new ProfileEvent();
        event.setType(1);
        EventBus.getDefault().post(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_user_profile, null);
    }

    /**
     * Video is released and bindings cleared only if the view was bound; viewCreated goes back to
     * false only when an unbinder existed. The avatar animation is stopped in every case.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCreated) {
            releaseVideo();
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
                viewCreated = false;
            }
        }
        stopAvatarRotation();
    }

    /**
     * Restores show type 0, which playVideoUrl changed to 4. It also drops the builder, so the
     * next playVideoUrl builds one with its own URL.
     */
    private void releaseVideo() {
        if (videoView != null) {
            GSYVideoType.setShowType(0);
            videoView.release();
            videoOptionBuilder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses but does not release the player.
        pauseVideo();
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. Events for other
     * users are ignored. Command 136 applies the event's liked flag; command 135 reads the state
     * again from LogicRelationMgr.
     */
    @Subscribe
    public void onRecvRelation(LogicRelationMgr.RelationMgrEvent relationEvent) {
        if (relationEvent.uid == null || user == null) {
            return;
        }
        if (user.getUId() == null || !user.getUId().equals(relationEvent.uid)) {
            return;
        }
        if (relationEvent.getCommandId() == 136) {
            updateFollowIcon(relationEvent.liked);

        } else if (relationEvent.getCommandId() == 135) {
            updateFollowIcon(LogicRelationMgr.getInstance().isLiked(relationEvent.uid));
        }
    }

    /**
     * Type 1 pauses. Type 2 plays event.getData() as a URL, but only when visible and the user is
     * followed; it releases the current clip first, so the builder is built again with that URL.
     * Type 3 hides the panels. Type 4 reloads the profile and then falls into default, which just
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideoEvent(ActivityCallChat.CallEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case 1:
                    pauseVideo();
                    return;
                case 2:
                    if (this.visibleToUser && user != null && user.isFollowed()) {
                        releaseVideo();
                        playVideoUrl(event.getData());
                        return;
                    }
                    return;
                case 3:
                    hideVideoViews();
                    return;
                case 4:
                    refreshProfile();
                default:
                    return;
            }
        }
    }

    /**
     * Command 20 redraws all panels from the current profile object; the profile itself is not
     * replaced here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        if (event != null && event.getCommandId() >= 0 && event.getCommandId() == 20) {
            refreshProfile();
        }
    }

    /**
     * Only command 178 for this profile's owner refreshes the strip. Events with a null owner, or
     * arriving before a profile is set, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVGPhotoListMgrEvent(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        if (event == null) {
            return;
        }
        if (event.getCommandId() == 178) {
            String ownerId = null;
            if (user != null) {
                ownerId = user.getUId();
            }
            if (ownerId == null) {
                return;
            }
            if (event.ownerId == null) {
                return;
            }

            if (event.ownerId.equals(ownerId)) {
                refreshPhotoList();
            }
        }
    }

    /**
     * Command 151 for this profile's uid is routed to onGiftListChanged, with the same null checks
     * as the photo handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVGRecvListMgrEvent(LogicVGRecvGiftListMgr.VGRecvListMgrEvent event) {
        if (event == null) {
            return;
        }
        if (event.getCommandId() == 151) {
            String uid = null;
            if (user != null) {
                uid = user.getUId();
            }
            if (uid == null) {
                return;
            }
            if (event.uid == null) {
                return;
            }

            if (event.uid.equals(uid)) {
                onGiftListChanged();
            }
        }
    }

    /**
     * Updates only the price text, and only when command 110 succeeded (result 0) and the
     * manager's current user has this profile's uid. Price and unit are joined without a
     * separator, so "20" and "coins" give "20coins"; unlike refreshProfile, blanks are not checked
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent videoGameEvent) {
        AnchorProfile current;
        if (videoGameEvent != null && videoGameEvent.getCommandId() >= 0 &&
            videoGameEvent.getCommandId() == 110 && videoGameEvent.getResult() == 0 &&
            (current = LogicVideoGameMgr.getInstance().getCurrentUser()) != null &&
            user != null && user.getUId() != null && user.getUId().equals(current.getUId())) {
            tvCardPrice.setText(current.getPrice() + current.getPriceUnit());
        }
    }

    private void onGiftListChanged() {
    }

    /**
     * Binding must come first because tryLoadProfile touches the bound views. getArguments() is
     * expected to be non-null, as newInstance always sets a Bundle, and the user read here
     * overrides any value given through setUser. The gift list request goes out before the profile
     * is drawn.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;
        user = (AnchorProfile) getArguments().getSerializable("user");
        if (user != null) {
            LogicVGRecvGiftListMgr.getInstance().requestGiftList(user.getUId());
        }
        tryLoadProfile();
    }

    @Override
    protected void onHidden() {
        // Acts only if the view exists and BaseFragment still reports visibleToUser.
        if (viewCreated && visibleToUser) {
            hideVideoViews();
            pauseVideo();
        }
    }

    @Override
    protected void onVisible() {
        // Runs the full load again each time the fragment becomes visible. Before onViewCreated it
        // does nothing, and onViewCreated performs the load instead.
        tryLoadProfile();
    }

    /**
     * Returns whether the load ran. Video resumes before the panels are refreshed, and only while
     * visible; refreshProfile still runs when hidden, to switch to the cover-only layout.
     */
    private boolean tryLoadProfile() {
        if (viewCreated) {
            firstLoad = false;
            if (visibleToUser) { resumeVideo(); }
            refreshProfile();
            return true;
        }
        return false;
    }

    private void resumeVideo() {
        playVideoIfVisible();
    }

    private void refreshGifts() {
        onGiftListChanged();
    }

    /**
     * The profile shown; null until setUser or onViewCreated assigns it, so each handler checks it
     * before use.
     */
    private AnchorProfile user;

    /**
     * Posted by the click handlers: type 1 for the comments row and rating bar, type 3 for the
     * gift row.
     */
    public static class ProfileEvent {
        private int type;

        public ProfileEvent() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Without a profile, or while not visible, only the cover image is shown, loaded from the
     * avatar URL (null if there is no profile) with the bg_grid_default placeholder.
     */
    private void refreshProfile() {
        String avtarUrl = user != null ? user.getHeadImg() : null;
        if (user == null || !visibleToUser) {
            llInfoRight.setVisibility(View.GONE);
            llInfo.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            getCoverImage().setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayView(getCoverImage(), avtarUrl, R.drawable.bg_grid_default);
        } else {
            llInfoRight.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.VISIBLE);
            boolean isLiked = user.isFollowed();
            String tvNameStr = user.getNickName();
            String tvLocationStr = user.getLocation();
            String tvIntroStr = user.getSignature();
            float rate = user.getScoreRounded();
            boolean firstAuther = user.isIdentityVerified();
            String judgeCntStr = "" + user.getAppraiseCnt();
            getCoverImage().setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayView(getCoverImage(), avtarUrl, R.drawable.bg_grid_default);
            // Gender 1 gets the shape_theme_30 placeholder behind the avatar; any other value gets
            // the gray one.
            int drawableId = R.drawable.shape_gray_0aaaaa_70;
            if (!(user == null || user.getGender() == 1 /* male*/)) {
                drawableId = R.drawable.shape_gray_0aaaaa_70;
            } else {
                drawableId = R.drawable.shape_theme_30;
            }
            GlideUtils.getInstance().displayImageWithPlaceholderDelegate(ivUserAvtar, avtarUrl, drawableId);
            startAvatarRotation();
            if (tvNameStr == null) {
                tvNameStr = "";
            }
            tvName.setText(tvNameStr);
            if (StringUtils.isBlank(tvLocationStr)) {
                tvLocation.setVisibility(View.GONE);
            } else {
                tvLocation.setText(tvLocationStr);
                tvLocation.setVisibility(View.VISIBLE);
            }
            if (firstAuther) {
                llComments.setVisibility(View.VISIBLE);
            } else {
                llComments.setVisibility(View.GONE);
            }
            // The intro falls back in order: signature first, then the long no-intro text for
            // identity-verified users, then the short one.
            if (!StringUtils.isBlank(tvIntroStr)) {
                tvIntro.setText(tvIntroStr);
            } else if (firstAuther) {
                tvIntro.setText(R.string.tiktik_video_no_intro);
            } else {
                tvIntro.setText(R.string.tiktik_video_short_no_intro);
            }
            // For a followed profile, the intro and price gain a btn_recall drawable and click
            // listeners, and the chat and gift rows are hidden. The else branch undoes all of
            // this, so a reused view doesn't keep the old state.
            if (isLiked) {
                Drawable peclbackImg = getResources().getDrawable(R.drawable.btn_recall);
                peclbackImg.setBounds(0, 0, peclbackImg.getMinimumWidth(), peclbackImg.getMinimumHeight());
                tvIntro.setCompoundDrawables(null, null, peclbackImg, null);
                tvIntro.setOnClickListener(new ShowInputDialogClickListener(this));
                setPriceClickListener(new LetterChangeListener(this));
                Drawable peclbackImgP = getResources().getDrawable(R.drawable.btn_recall);
                peclbackImgP.setBounds(6, 0, peclbackImgP.getMinimumWidth(), peclbackImgP.getMinimumHeight());
                tvCardPrice.setCompoundDrawables(null, null, peclbackImgP, null);
                llChat.setVisibility(View.GONE);
                llGift.setVisibility(View.GONE);
            } else {
                tvIntro.setCompoundDrawables(null, null, null, null);
                tvIntro.setOnClickListener(null);
                setPriceClickListener(null);
                tvCardPrice.setCompoundDrawables(null, null, null, null);
                llChat.setVisibility(View.VISIBLE);
                llGift.setVisibility(View.VISIBLE);
            }
            String cardPriceStr = user.getPrice();
            String cardPriceUnit = user.getPriceUnit();
            // Blank parts count as empty: price "20" with unit "  " gives "20", and if both are
            // blank the price is hidden.
            String CardP1 = StringUtils.isBlank(cardPriceStr) ? "" : cardPriceStr;
            String CardP2 = StringUtils.isBlank(cardPriceUnit) ? "" : cardPriceUnit;
            if (StringUtils.isBlank(CardP1 + CardP2)) {
                setPriceVisibility(View.GONE, firstAuther);
            } else {
                tvCardPrice.setText(CardP1 + CardP2);
                setPriceVisibility(View.VISIBLE, firstAuther);
            }
            // The appraisal count is shown in the call-time view.
            tvCallTime.setText(judgeCntStr);
            ratingbar.setRating(rate);
            refreshGifts();
            initVideoList();
            updateFollowIcon(LogicRelationMgr.getInstance().isLiked(user.getUId()));
        }
    }

    /**
     * Stores the profile both as a Serializable argument, which survives recreation, and directly.
     * A null model leaves the "user" key absent, so onViewCreated reads null.
     */
    public static UserProfileFragment newInstance(AnchorProfile model) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        if (model != null) {
            args.putSerializable("user", model);
        }
        fragment.setUser(model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * During an active call the price is never clickable, whatever listener is passed.
     */
    private void setPriceClickListener(View.OnClickListener clickListener) {
        if (!TIKChatApp.getInstance().isCallActive()) {
            tvCardPrice.setOnClickListener(clickListener);
        } else {
            tvCardPrice.setOnClickListener(null);
        }
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    /**
     * Returns early once bindings are cleared. The icon is hidden if either the relation manager's
     * flag or the profile's isFollowed is true. Otherwise it is shown with the ic_invite drawable,
     * loaded through Glide with a null URL.
     */
    private void updateFollowIcon(boolean isLiked) {
        if (ivFollow == null) {
            return;
        }
        if (isLiked || (user != null && user.isFollowed())) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayView(ivFollow, (String) null, R.drawable.ic_invite);
        }
    }

    private void setPriceVisibility(int priceStatus, boolean firstAuther) {
        tvCardPrice.setVisibility(priceStatus);
    }
}
