/*
 * Row holder for one video in the paged video list: bind fills the player view with the uploader's
 * profile, the video's counters and like state, then configures GSY playback for the video URL.
 * vpView is set by VGVideoHolder_ViewBinding while the base constructor runs. Most methods check
 * it for null, but bind, bindUserInfo and updateCounts use it directly and rely on the binding
 * having succeeded. bindUserInfo and updateCounts re-read current values for the last bound item
 * and take an optional id filter, so an update aimed at one user or video only changes matching
 * rows.
 */
package com.lorrarel.tik.ui.video.apdater;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.video.view.VGVideoPlayerView;
import com.lorrarel.tik.ui.video.view.VideoViewControls;
import com.lorrarel.tik.ui.video.view.VideoViewTag;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

public class VGVideoHolder extends BaseViewHolder<VideoItem> implements VideoViewTag {
    /**
     * Assigned by the binding during the base constructor. It must keep having no initializer,
     * because a field initializer runs after super() returns and would overwrite the bound view.
     */
    VGVideoPlayerView vpView;

    VideoItem videoItem;

    /**
     * -1 until bind stores the adapter position, which is also handed to GSY as the play position.
     */
    int position = -1;

    public VideoViewControls getPlayerView() {
        return vpView;
    }

    public VideoItem getVideoItem() {
        return videoItem;
    }

    public VGVideoHolder(View itemView) {
        super(itemView);
        // GSYVideoType.setShowType is a static setting, so each holder creation resets it to 0 for
        // every player in the process.
        GSYVideoType.setShowType(0);
        // One builder per holder, reused and fully reconfigured on every bind.
        videoBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Calls only hideUnpurchased on the player view; playback itself is not touched here.
     */
    public void pauseVideo(){
        if(vpView != null){
            vpView.hideUnpurchased();
        }
    }

    public void resumeVideo() {
        if (vpView != null) {
            vpView.resumeVideo();
        }
    }

    public void releaseVideo() {
        if (vpView != null) {
            vpView.releaseVideo();
        }
    }

    /**
     * Calls resumeVideo on the player view, then re-reads profile and counters. The null arguments
     * disable the id filters, so the refresh applies whenever an item is bound.
     */
    public void reset() {
        if (vpView != null) {
            vpView.resumeVideo();
        }
        bindUserInfo(null);
        updateCounts(null);
    }

    /**
     * Calls startVideo on the player view, then asks the comment manager to load the detail of the
     * bound video, skipping the load when nothing is bound.
     */
    public void stopVideo() {
        if (vpView != null) {
            vpView.startVideo();
        }
        if(videoItem != null){
            LogicVideoCommentMgr.getInstance().loadVideoDetail(videoItem.getId());
        }
    }

    /**
     * Refreshes score, location, signature, price, follow state and age for the bound item's user.
     * Nickname, avatar, country and flag are set only by bind.
     */
    public void bindUserInfo(String uid) {
        if (videoItem == null) {
            return;
        }
        AnchorProfile user = videoItem.toUserInfo();
        if (user == null) {
            return;
        }
        // A non-null uid acts as a filter: uid "a" against user "b" returns early, while a null
        // uid, or a user with no id, lets the refresh through.
        if (user != null && user.getUId() != null && uid != null && !uid.equals(user.getUId())) {
            return;
        }
        final String defaultSignature = ResourceUtils.getStringById(R.string.default_signature);


        String pricePlusUnit = null;
        // Price text is the price followed directly by the unit with no separator, e.g. "20" and
        // "U" give "20U"; if either is null the price view gets null.
        if (user.getPrice() != null && user.getPriceUnit() != null) {
            pricePlusUnit = user.getPrice() + user.getPriceUnit();
        }
        String location = user.getLocation();
        float score = user.getScoreRounded();
        String signature = defaultSignature;
        // When StringUtils.isEmpty reports the user's signature empty, the default_signature
        // resource string is shown instead.
        if (!StringUtils.isEmpty(user.getSignature())) {
            signature = user.getSignature();
        }
        int age = user.getAge();
        // The follow button state comes from the relation manager's liked flag for this user id,
        // not from the profile object.
        boolean isLiked = LogicRelationMgr.getInstance().isLiked(user.getUId());

        vpView.setScore(score);
        vpView.setLocation(location);
        vpView.setSignure(signature);
        vpView.setPriceDesc(pricePlusUnit);
        vpView.setIsFollow(isLiked);
        vpView.setAge(age);
    }


    /**
     * Re-reads like, comment and share counts and the liked flag for the bound video from the
     * comment manager. A non-null videoId that differs from a known item id skips the update, the
     * same filter pattern bindUserInfo uses.
     */
    public void updateCounts(String videoId) {
        if (videoItem == null) {
            return;
        }
        if (videoId != null && videoItem.getId() != null && !videoId.equals(videoItem.getId())) {
            return;
        }

        // The argument is replaced by the item's own id, so a null filter still queries the bound
        // video.
        videoId = videoItem.getId();
        int like = LogicVideoCommentMgr.getInstance().getLikeNum(videoId);
        int cmt = LogicVideoCommentMgr.getInstance().getCommentNumInt(videoId);
        int shared = LogicVideoCommentMgr.getInstance().getShareNum(videoId);
        boolean isLiked = LogicVideoCommentMgr.getInstance().isVideoLiked(videoId);
        vpView.setCommentNum(cmt);
        vpView.setLikeNum(like);
        vpView.setShareNum(shared);
        // Liked videos show the selected praise icon, others the plain one.
        if (!isLiked) {
            vpView.getIvLike().setImageResource(R.drawable.shot_video_praise_icon);
        } else {
            vpView.getIvLike().setImageResource(R.drawable.shot_video_praise_select_icon);
        }
    }

    GSYVideoOptionBuilder videoBuilder;

    /**
     * Stores item and position, then derives display values. A missing profile keeps the defaults:
     * empty nickname, score 0, default signature, boy placeholder avatar and no flag. The values
     * are pushed into the player view, the avatar and cover are loaded through Glide, and GSY
     * playback is configured last.
     */
    @Override
    public void bind(VideoItem item, int position) {
        this.position = position;
        this.videoItem = item;
        final String defaultSignature = ResourceUtils.getStringById(R.string.default_signature);
        int age = 0;
        boolean isFollowed = false;
        String nickName = "";
        float score = 0.0f;
        String pricePlusUnit = null;
        String location = null;
        String signature = defaultSignature;
        String headImg = null;
        String userId = null;
        boolean isLiked = false;
        int defaultHead = R.drawable.default_head_boy10;
        int flagResId = 0;
        String country = null;
        AnchorProfile user = item.toUserInfo();
        if (user != null) {
            age = user.getAge();
            isFollowed = user.isFollowed();
            if (user.getNickName() != null) {
                nickName = user.getNickName();
            }
            userId = user.getUId();
            headImg = user.getHeadImg();
            score = user.getScoreRounded();
            if (!StringUtils.isEmpty(user.getSignature())) {
                signature = user.getSignature();
            }

            country = user.getCountryName();
            location = user.getLocation();
            if (user.getPrice() != null && user.getPriceUnit() != null) {
                pricePlusUnit = user.getPrice() + user.getPriceUnit();
            }
            isLiked = LogicRelationMgr.getInstance().isLiked(userId);
            // Gender 1 picks the girl placeholder avatar; any other value picks the boy one.
            defaultHead = user.getGender() == 1 ? R.drawable.default_head_girl14 : R.drawable.default_head_boy10;
            flagResId = user.getCountryFlagResId();
        }

        String videoId = item.getId();
        // Video type defaults to 2 and stays 2 when the item's type is null or not an integer:
        // "abc" leaves 2, while "1" gives 1.
        int videoType = 2;
        if (item.getType() != null) {
            try {
                videoType = Integer.parseInt(item.getType());
            } catch (Exception e) {
            }
        }
        String videoUrl = item.getOriginUrl();
        String thumbUrl = item.getThumbUrl();
        int like = LogicVideoCommentMgr.getInstance().getLikeNum(videoId);
        int cmt = LogicVideoCommentMgr.getInstance().getCommentNumInt(videoId);
        int shared = LogicVideoCommentMgr.getInstance().getShareNum(videoId);
        boolean islikeVideo = LogicVideoCommentMgr.getInstance().isVideoLiked(videoId);

        vpView.setUid(userId);

        // The flag is drawn only when AppUtils.isGoogleChannel is true and the profile returned a
        // positive flag resource id; otherwise the plain nickname is used.
        if (AppUtils.isGoogleChannel() && flagResId > 0) {
            // Show the country flag icon right after the nickname
            final String FLAG = "[flag]";
            String fullName = nickName + " " + FLAG;
            SpannableStringBuilder builder = new SpannableStringBuilder(fullName);
            ImageSpan imgSpan = new ImageSpan(vpView.getContext(), flagResId, ImageSpan.ALIGN_BOTTOM);
            // The span replaces the placeholder text. For nickname "Ann", fullName is "Ann
            // [flag]", pos is 4, and the span covers 4 to 10.
            int pos = fullName.indexOf(FLAG);
            builder.setSpan(imgSpan, pos, pos + FLAG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The plain name is set first and then replaced by the spanned text on the next line.
            vpView.setNickName(nickName);
            vpView.setNickName(builder);
        } else {
            vpView.setNickName(nickName);
        }

        vpView.setScore(score);
        vpView.setSignure(signature);
        vpView.setLocation(location);
        vpView.setCountryName(country);
        vpView.setPriceDesc(pricePlusUnit);
        GlideUtils.getInstance().displayImageWithPlaceholderDelegate(vpView.getIvUserAvtar(), headImg, defaultHead);
        // setIsMe receives the profile's followed flag, while setIsFollow receives the relation
        // manager's liked flag.
        vpView.setIsMe(isFollowed);
        vpView.setIsFollow(isLiked);
        vpView.setVideoId(videoId);
        vpView.setVideoUrl(videoUrl);
        vpView.setThumbUrl(thumbUrl);
        vpView.setAge(age);
        vpView.setCommentNum(cmt);
        vpView.setLikeNum(like);
        vpView.setShareNum(shared);
        if (!islikeVideo) {
            vpView.getIvLike().setImageResource(R.drawable.shot_video_praise_icon);
        } else {
            vpView.getIvLike().setImageResource(R.drawable.shot_video_praise_select_icon);
        }
        vpView.setVideoType(videoType);
        GlideUtils.getInstance().displayViewWithPlaceholder((View) vpView.getCoverImage(), thumbUrl, 0);


        // The builder is reused across binds, so every option is set again before build applies
        // them to the video view. Looping and caching while playing are on; touch gestures,
        // rotation and the wifi tip are off. The adapter position is passed as play position, and
        // a fresh VGVideoHolderGsyLogger is attached each time.
        videoBuilder.setIsTouchWiget(false)
                .setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setHideKey(true)
                .setLooping(true)
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(false)
                .setShowPauseCover(false)
                .setSoundTouch(false)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new VGVideoHolderGsyLogger(this))
                .build(vpView.getVideoView());
    }


    /**
     * Forwards the flag to showUnpurchased on the player view; VideoListAdapter passes true only
     * when its list holds at most one video.
     */
    public void setPreviewMode(boolean isPreview) {

        if (vpView != null) {
            vpView.showUnpurchased(isPreview);
        }
    }

    /**
     * Sets the purchase-by-card hint text; VideoListAdapter passes the data provider's key.
     */
    public void setPurchaseDesc(String desc) {
        if (vpView != null) {
            vpView.setPurchaseByCardDesc(desc);
        }
    }
}
