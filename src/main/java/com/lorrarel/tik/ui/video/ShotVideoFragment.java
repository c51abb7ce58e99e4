/*
 * Shows one anchor's short video full screen, with their profile panel and the like, comment and
 * share counts laid over it. newInstance puts the profile and video item into the arguments.
 * onViewCreated binds the views, reads them back and calls tryStartVideo, which starts an
 * IjkMediaPlayer only while the page is visible and then fills the profile panel. Visibility
 * changes from setUserVisibleHint or onHiddenChanged set isVisibleToUser, then either restart the
 * video or swap back to the header image and release the player. Pause and view destruction also
 * release it. EventBus subscribers refresh the follow icon, counts and profile when the managers
 * post changes.
 */
package com.lorrarel.tik.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.DoubleTapTouchListener;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ShotVideoFragment extends BaseFragment implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {

    ImageView ivBgHeader;
    LinearLayout llInfo;
    RatingBar ratingbar;
    TextView tvName;
    TextView tvLocation;
    TextView tvIntro;
    TextView tvCardPrice;
    ImageView ivFollow;
    LinearLayout llChat;
    ImageView ivUserAvtar;
    LinearLayout llPraise;
    ImageView ivPraise;
    TextView tvPraiseNum;
    LinearLayout llComments;
    TextView tvCallTime;
    TextView tvShareNum;
    ImageView ivBottomRight;
    View vFliter;
    LinearLayout llInfoRight;

    SurfaceView surfaceView;
    /**
     * Created by startPlayer and released by releasePlayer; at most one exists at a time, and it
     * is null whenever none is active.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Kept so that the next startPlayer can remove it from the surface holder before adding a new
     * one.
     */
    private SurfaceHolder.Callback surfaceCallback;
    private Unbinder unbinder;
    /**
     * True from onViewCreated until onDestroyView unbinds; it guards view access in tryStartVideo
     * and onHidden.
     */
    private boolean isViewCreated;
    private boolean isLoadPending = true;
    private boolean isFirstLoad = true;
    /**
     * Mirrors the latest visibility callback; onPrepared and bindUserInfo act on it.
     */
    private boolean isVisibleToUser;

    /**
     * bindUserInfo may replace this with the current user info when the anchor is followed.
     */
    private AnchorProfile userInfo;
    VideoItem videoItem;
    private final int eventId=201;
    /**
     * A value of "1" hides the praise row; newInstance always writes "2".
     */
    private String sourceType;

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // The display is detached before release, and the field is nulled so that later calls
            // see that no player exists.
            mediaPlayer.stop();
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Returns the current player, which is null between release and the next startPlayer.
     */
    final IjkMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Returns the page to its cover state: info panels hidden and the header shown. The header
     * uses the video thumbnail, falls back to the anchor's head image, then to the default
     * drawable.
     */
    private void bindHeaderImage() {
        llInfo.setVisibility(View.GONE);
        llInfoRight.setVisibility(View.GONE);
        ivBgHeader.setVisibility(View.VISIBLE);
        String headerUrl = null;
        if (videoItem != null) {
            headerUrl = videoItem.thumbUrl;
        }
        if (headerUrl == null && userInfo != null) {
            headerUrl = userInfo.getHeadImg();
        }

        GlideUtils.getInstance().displayView(ivBgHeader, headerUrl, R.drawable.photo_default_bg);
    }

    @Override
    protected void onHidden() {
        // This can run from setUserVisibleHint before onViewCreated or after onDestroyView, so
        // views are touched only while bound. The player is released in every case.
        if (isViewCreated && unbinder != null) {
            bindHeaderImage();
        }
        releaseVideo();
    }

    private void startVideo() {
        initVideo();
    }

    private void initVideo() {
        ULog.logSimple("ShotVideoFragment" + "initVideo" + " userid=" +
                ((userInfo!=null)?userInfo.getUId():"") + ",isVisible=" + isVisibleToUser);

        playCurrentVideo();
    }

    private boolean tryStartVideo() {
        // Before the view exists this returns false, and onViewCreated calls it again later. Once
        // views exist the profile is bound even when hidden; in that case bindUserInfo shows only
        // the header image.
        if (!isViewCreated) {
            return false;
        }
        isLoadPending = false;
        if (isVisibleToUser) {
            startVideo();
        }

        bindUserInfo();

        return true;
    }

    private void releaseVideo() {
        ULog.logSimple("ShotVideoFragment" + "releaseVideo userid=" +
                ((userInfo!=null)?userInfo.getUId():"") + ",isVisible=" + isVisibleToUser);

        releasePlayer();

    }

    @Override
    protected void onVisible() {
        tryStartVideo();
    }

    public static ShotVideoFragment newInstance(AnchorProfile userInfo,VideoItem item) {
        ShotVideoFragment fragment = new ShotVideoFragment();
        Bundle args = new Bundle();
        if (userInfo != null) {
            args.putSerializable("user", userInfo);
        }
        if (item != null) {
            args.putSerializable("item", item);
        }
        args.putString("type","2");
        // The fields are also set directly, so they hold even before onViewCreated reads the
        // arguments back. Null values are left out of the bundle and read back as null.
        fragment.userInfo = userInfo;
        fragment.videoItem = item;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fits the video inside the screen while keeping its aspect ratio: the smaller scale factor
     * sets both sides. For a 1080x1920 screen and a 720x720 video, widthScale is 1.5 and
     * heightScale about 2.67, so the view becomes 1080x1080.
     */
    protected void adjustVideoSize(IMediaPlayer mp, SurfaceView view) {
        if (mp == null || view == null) {
            return;
        }
        //surfaceSize -> videoSize，如果满足条件 -> scaleVideoSize
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        int sufaceWidth = DisplayUtils.getScreenWidth(getActivity());
        int sufaceHeight = DisplayUtils.getScreenHeight(getActivity());
        // Zero or negative sizes skip resizing, which also avoids dividing by zero below.
        if (sufaceWidth <= 0 || sufaceHeight <= 0) {
            return;
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        float widthScale = sufaceWidth * 1.0f / videoWidth;

        float heightScale = sufaceHeight * 1.0f / videoHeight;

        // The cast requires the surface's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (widthScale < heightScale) {
            params.width = sufaceWidth;
            params.height = (int) (widthScale * videoHeight);
        } else {
            params.width = (int) (heightScale * videoWidth);
            params.height = sufaceHeight;
        }
        view.setLayoutParams(params);
    }

    private void setPriceClickListener(View.OnClickListener l) {
        // While a call is active the listener is cleared instead of set.
        if (!TIKChatApp.getInstance().isCallActive()) {
            tvCardPrice.setOnClickListener(l);
        } else {
            tvCardPrice.setOnClickListener(null);
        }
    }

    private void setupTouchListener() {
        if (this.vFliter != null) {
            this.vFliter.setOnTouchListener(new DoubleTapTouchListener(new VideoCommentCallback(this)));
        }
    }

    private void updateUserAvatar() {
        ivUserAvtar.setVisibility(View.VISIBLE);
        String headUrl =null;
        // The male default is used when there is no profile. Gender 1 picks male and any other
        // value picks female.
        int headimg =R.drawable.default_head_man;
        if (userInfo != null) {
            headUrl = userInfo.getHeadImg();
            if (userInfo.getGender() == 1) {
                headimg = R.drawable.default_head_man;
            }else {
                headimg = R.drawable.default_head_woman;
            }
        }
        GlideUtils.getInstance().displayView(ivUserAvtar, headUrl, headimg);
        // The bottom-right button is hidden only for a followed anchor.
        if (userInfo != null && userInfo.isFollowed()) {
            ivBottomRight.setVisibility(View.INVISIBLE);
        }else{
            ivBottomRight.setVisibility(View.VISIBLE);
        }
    }

    private void updatePraiseAndComment() {
        String commentNum = "0";
        String videoHits = "0";
        boolean liked = false;

        // Without a video item, the counts stay "0" and the like icon stays off.
        if (videoItem != null) {
            liked = LogicVideoCommentMgr.getInstance().isVideoLiked(videoItem.id);
            commentNum = LogicVideoCommentMgr.getInstance().getCommentNumText(videoItem.id);
            videoHits = LogicVideoCommentMgr.getInstance().getLikeNumText(videoItem.id);
        }
        // Each view is null-checked, so this also runs safely while views are unbound. The praise
        // number shows the comment count, and tvCallTime shows the like count.
        if (tvPraiseNum != null) {
            tvPraiseNum.setText(commentNum);
        }
        if (ivPraise != null) {
            if (liked) {
                GlideUtils.getInstance().displayView(ivPraise, null, R.drawable.icon_complete);
            }else {
                GlideUtils.getInstance().displayView(ivPraise, null, R.drawable.icon_praise);
            }
        }
        if (tvCallTime != null) {
            tvCallTime.setText(videoHits);
        }

        updateShareCount();

    }

    private void updateShareCount() {
        if (tvShareNum != null) {
            String shareNum = "0";
            if (videoItem != null) {
                shareNum = LogicVideoCommentMgr.getInstance().getShareNumText(videoItem.id);
            }
            tvShareNum.setText(shareNum);
        }
    }

    private void updateFollowButton(boolean followed) {
        if (ivFollow != null) {
            // The view is hidden when either the passed relation flag or the profile's own
            // followed flag is true. Otherwise the add icon is shown.
            if (followed || (this.userInfo != null && this.userInfo.isFollowed())) {
                ivFollow.setVisibility(View.GONE);
            } else {
                ivFollow.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().displayView(ivFollow, null, R.drawable.video_add_icon);
            }
        }
    }

    private void bindUserInfo() {
        String headerUrl = null;
        if (videoItem != null) {
            headerUrl = videoItem.thumbUrl;
        }
        if (headerUrl == null && userInfo != null) {
            headerUrl = userInfo.getHeadImg();
        }
        // Without a profile, or while the page is hidden, only the header image is shown.
        if (userInfo == null || isVisibleToUser == false) {
            llInfoRight.setVisibility(View.GONE);
            llInfo.setVisibility(View.GONE);
            ivBgHeader.setVisibility(View.VISIBLE);

            GlideUtils.getInstance().displayView(ivBgHeader, headerUrl, R.drawable.photo_default_bg);
        } else {
            llInfo.setVisibility(View.VISIBLE);
            llInfoRight.setVisibility(View.VISIBLE);

            // For a followed anchor, the rest of the panel reads from the manager's current user
            // info instead. followed is captured before the swap so the chat row still goes by the
            // original flag.
            boolean followed = userInfo.isFollowed();
            if (followed) {
                userInfo = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
            }

            String name = userInfo.getNickName();
            String location = userInfo.getLocation();
            String intro = userInfo.getSignature();
            float rating = userInfo.getScoreRounded();

            ivBgHeader.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayView(ivBgHeader, headerUrl, R.drawable.photo_default_bg);

            if (name == null) {
                name = "";
            }
            tvName.setText(name);
            if (!StringUtils.isEmpty(location)) {
                tvLocation.setText(location);
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(intro)) {
                tvIntro.setText(intro);
            } else {
                tvIntro.setText(R.string.defaultIntro);
            }
            tvIntro.setCompoundDrawables(null, null, null, null);
            tvIntro.setOnClickListener(null);

            // The price click handler is cleared on every bind.
            setPriceClickListener(null);
            tvCardPrice.setCompoundDrawables(null, null, null, null);
            String price = userInfo.getPrice();
            String priceUnit = userInfo.getPriceUnit();
            if (StringUtils.isEmpty(price)) {
                price = "";
            }
            if (StringUtils.isEmpty(priceUnit)) {
                priceUnit = "";
            }

            // Each part falls back to an empty string, so the joined text is empty only when both
            // parts are. Both branches end hidden through hideCardPrice.
            if (StringUtils.isEmpty(price + priceUnit)) {
                hideCardPrice(View.GONE);
            } else {
                tvCardPrice.setText(price + priceUnit);
                hideCardPrice(View.VISIBLE);
            }

            ratingbar.setRating(rating);

            updatePraiseAndComment();
            updateUserAvatar();
            // The relation manager's flag for this uid is combined with the profile flag inside
            // updateFollowButton.
            updateFollowButton(LogicRelationMgr.getInstance().isLiked(userInfo.getUId()));

            if (followed) {
                llChat.setVisibility(View.GONE);
            } else {
                llChat.setVisibility(View.VISIBLE);
            }

            // Source type "1" hides the praise row; any other value, including null, shows it.
            if (sourceType!=null && sourceType.equals("1")) {
                llPraise.setVisibility(View.GONE);
            }else {
                llPraise.setVisibility(View.VISIBLE);
            }

        }
    }

    // The price label is always hidden, whatever visibility is requested.
    private void hideCardPrice(int visible) {
        tvCardPrice.setVisibility(View.GONE);
    }

    /**
     * An empty path does nothing. Any old player is released first, so only one exists at a time.
     * Every call replaces the previous surface callback. If setup throws, the partly built player is
     * released.
     */
    private void startPlayer(String videoPath) {

        if (StringUtils.isNullOrEmpty(videoPath)) {
            return;
        }
        try {
            if (mediaPlayer != null) {
                releasePlayer();
            }
            SurfaceHolder mSurfaceHolder = surfaceView.getHolder();
            if (surfaceCallback != null) {
                mSurfaceHolder.removeCallback(surfaceCallback);
            }
            surfaceCallback = new ShotVideoSurfaceCallback(this);
            mSurfaceHolder.addCallback(surfaceCallback);
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDisplay(mSurfaceHolder);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // Looping makes the clip restart when it reaches its end.
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(videoPath);
            // Preparation is asynchronous; playback begins in onPrepared, and only if the page is
            // still visible by then.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                releasePlayer();
            }
        }
    }


    private void playCurrentVideo() {
        // The video's originUrl is the source played. Without a video item nothing starts.
        if (videoItem != null) {
            startPlayer(videoItem.originUrl);
        }
    }

    public void onClickChat() {
        if (userInfo != null) {
            PageRouter.openChatWithGameUser(ChatSession.fromAnchorProfile(userInfo));
        }
    }

    public void onClickIvFollow() {
        if (userInfo != null) {
            String uid = userInfo.getUId();
            // Toggles the relation: an existing one is removed, otherwise one is added from the
            // profile's uid, nickname and head image. The icon is not changed here; onRecvRelation
            // updates it from relation events.
            boolean isLiked = LogicRelationMgr.getInstance().isLiked(uid);
            if (isLiked) {
                LogicRelationMgr.getInstance().removeRelation(uid);
            } else {
                AnchorProfile anchorProfile = userInfo;
                UserInfo rUserInfo = new UserInfo();
                if (anchorProfile != null) {
                    rUserInfo.uid = anchorProfile.getUId();
                    rUserInfo.nickName = anchorProfile.getNickName();
                    rUserInfo.headerUrl = anchorProfile.getHeadImg();
                } else {
                    rUserInfo.uid = uid;
                }
                LogicRelationMgr.getInstance().addRelation(rUserInfo);
            }
        }
    }



    public void onClickLlPraise() {
        if (videoItem == null) {
            return;
        }
        // Toggles the like. The views refresh from onVideoCommentEvent, not here.
        if (LogicVideoCommentMgr.getInstance().isVideoLiked(videoItem.id)) {
            LogicVideoCommentMgr.getInstance().unlikeVideo(videoItem.id);
        } else {
            LogicVideoCommentMgr.getInstance().likeVideo(videoItem.id);
        }
    }

    void onIvUserAvtar() {
        if (userInfo != null) {
            PageRouter.openNewProfile(userInfo.getUId());
        }
    }

    void onIvBottomRight() {
        if (userInfo != null) {
            PageRouter.openCallChatByUser("scan", userInfo.getUId());
        }
    }

    public void onClickShare() {
        if (userInfo != null && videoItem != null) {
            LogicShareMgr.getInstance().shareVideo(getActivity(), userInfo, videoItem);
        }
    }

    public void onClickTvJudgePeopleNum() {
        if (userInfo != null && videoItem != null) {
            PageRouter.openVideoComments(userInfo.getUId(), videoItem.id);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the XML root are not applied.
        return inflater.inflate(R.layout.fragment_video_shot, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isViewCreated is reset only when an unbinder existed.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
            isViewCreated = false;
        }
        releaseVideo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same visibility handling as setUserVisibleHint, for show and hide transactions.
        if (!hidden) {
            isVisibleToUser = true;
            onVisible();
        } else {
            isVisibleToUser = false;
            onHidden();
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            // The first rendered frame hides the header image that covered the surface.
            case IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: // 视频开始播放
                ivBgHeader.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player entirely; onResume brings it back through
        // setUserVisibleHint.
        releaseVideo();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // A player prepared while the page is hidden is not started.
        if (isVisibleToUser && mp != null) {
            adjustVideoSize(mp, surfaceView);
            mp.start();
        }
    }

    @Subscribe
    public void onRecvRelation(LogicRelationMgr.RelationMgrEvent event) {
        if (event.uid != null && userInfo != null && userInfo.getUId() != null && userInfo.getUId().equals(event.uid)) {
            // Only events for this anchor's uid count. Command 136 carries the liked flag, while
            // 135 makes this code re-read it from the manager.
            if (event.getCommandId() == 136) {
                updateFollowButton(event.liked);
            } else if (event.getCommandId() == 135) {
                boolean isLiked = LogicRelationMgr.getInstance().isLiked(event.uid);
                updateFollowButton(isLiked);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sending the visible hint makes a page that is still showing restart the video
        // released in onPause, and reloads the video details.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
            if (videoItem != null) {
                LogicVideoCommentMgr.getInstance().loadVideoDetail(videoItem.id);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(LogicShareMgr.ShareEvent event) {
        // Only command 165 refreshes the share count.
        if (event != null && event.getCommandId() == 165) {
            updateShareCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileMgrEvent(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // Command 20 re-binds the whole profile panel.
        if (event != null && event.getCommandId() >= 0 && event.getCommandId() == 20) {
            bindUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVGPhotoListMgrEvent(LogicVGPhotoListMgr.VGPhotoListMgrEvent event) {
        if (event != null) {
            event.getCommandId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentEvent(LogicVideoCommentMgr.VideoCommentEvent event) {
        if (event != null) {
            int eventId = event.getCommandId();
            switch (eventId) {
                // Commands 159, 160 and 162 refresh the counts and like icon, but only when the
                // event's videoId equals this page's video id.
                case 159:
                case 160:
                case 162:
                    if (event.videoId == null || videoItem == null || videoItem.id == null || !videoItem.id.equals(event.videoId)) {
                        break;
                    }
                    updatePraiseAndComment();
                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        // A command 110 with result 0 writes the current user's price and unit into the label.
        // Visibility is not changed here, so the label stays as hideCardPrice left it.
        if (event != null && event.getCommandId() >= 0 && event.getCommandId() == 110) {
            if (event.getResult() == 0) {
                AnchorProfile anchorProfile = LogicVideoGameMgr.getInstance().getCurrentUser();
                if (anchorProfile != null) {
                    tvCardPrice.setText(anchorProfile.getPrice() + anchorProfile.getPriceUnit());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound and the flag set before tryStartVideo, which returns early without
        // isViewCreated and needs the arguments loaded just below.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        userInfo = (AnchorProfile) getArguments().getSerializable("user");
        videoItem=(VideoItem)getArguments().getSerializable("item");
        // The type falls back to "2" when it is missing.
        sourceType=getArguments().getString("type","2");
        setupTouchListener();
        tryStartVideo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onViewCreated. In that case tryStartVideo returns false and onHidden
        // releases a player that does not yet exist, which does nothing.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onVisible();
        } else {
            this.isVisibleToUser = false;
            onHidden();
        }
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }
}
