/*
 * Video page view that inflates the player layout, binds its child views and turns their clicks
 * into VGVideoListener callbacks that carry the stored uid, video id and profile fields. Playback
 * is delegated to an inner VGGsyVideoView: starting it also starts an endless avatar rotation, and
 * releasing it stops that rotation. Setters from VGVideoView and the control interfaces first
 * store their value through super and then update the matching views. An embedded
 * VGVideoUnpurchasedView is shown or hidden here and reports purchase choices back through this
 * class.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.video.purchase.VGVideoUnpurchasedView;
import com.lorrarel.tik.ui.widget.LikeAnimatorView;

public class VGVideoPlayerView extends VGVideoView implements View.OnClickListener, VGVideoUnpurchasedView.UnpurchasedViewListener {

    /**
     * These views are assigned in initView, which the superclass constructor calls; none has an
     * initializer, so those assignments survive once this class's own field initialization runs.
     */
    private LinearLayout buyLayout;
    private LinearLayout chatLayout;
    private ImageView commentButton;
    private TextView commentNumText;
    private VGVideoUnpurchasedView unpurchasedView;

    private RoundedImageView avatarImage;
    private ImageView followButton;
    private ImageView moreButton;
    private TextView nickNameText;
    private TextView signatureText;
    private TextView locationText;
    private RatingBar ratingBar;
    private TextView titleText;

    private LinearLayout priceLayout;

    private ImageView ivLike;
    private TextView likeCountText;

    private LinearLayout profileLayout;

    private ImageView shareButton;
    private TextView shareCountText;

    private RelativeLayout topLayout;
    private ImageView backButton;

    private LikeAnimatorView likeAnimatorView;

    private VGGsyVideoView videoView;
    /**
     * Null whenever no rotation is running; startRotateAnimation creates it, and
     * stopRotateAnimation ends and clears it.
     */
    private ObjectAnimator rotateAnimator;

    public VGVideoPlayerView(Context context) {
        super(context);
    }

    public VGVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VGVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VGVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Used by VGVideoLikeListener; returns null until a listener has been set.
     */
    final VGVideoListener getVGVideoListener() {
        return listener;
    }

    private void bindClickListeners() {
        // Each view is null-checked because findViewById returns null when the layout lacks that
        // id.
        if (likeAnimatorView != null) {
            likeAnimatorView.setDoubleClickCallback(new VGVideoLikeListener(this));
        }

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }

        if (commentButton != null) {
            commentButton.setOnClickListener(this);
        }

        if (avatarImage != null) {
            avatarImage.setOnClickListener(this);
        }

        if (followButton != null) {
            followButton.setOnClickListener(this);
        }

        if (chatLayout != null) {
            chatLayout.setOnClickListener(this);
        }

        if (buyLayout != null) {
            buyLayout.setOnClickListener(this);
        }

        if (priceLayout != null) {
            priceLayout.setOnClickListener(this);
        }

        if (profileLayout != null) {
            profileLayout.setOnClickListener(this);
        }

        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }

        if (titleText != null) {
            titleText.setOnClickListener(this);
        }

        if (signatureText != null) {
            signatureText.setOnClickListener(this);
        }
        // The unpurchased view gets both the purchase callbacks and this click listener; onClick
        // has no case for its id, so a plain click on it raises no callback.
        if (unpurchasedView != null) {
            unpurchasedView.setUnpurchasedViewListener(this);
            unpurchasedView.setOnClickListener(this);
        }
    }

    private void startRotateAnimation() {
        // Building the animator only when the field is null keeps repeated calls from stacking
        // animators on the avatar.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(avatarImage, "rotation", 0f, 360f);
            // One full turn from 0 to 360 degrees every 5000 ms at constant speed, repeated
            // without end (a count of -1 is ValueAnimator.INFINITE).
            rotateAnimator.setDuration(5000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(-1);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.start();
        }
    }

    private void stopRotateAnimation() {
        if (rotateAnimator != null) {
            // Ending and clearing the animator lets the next startRotateAnimation build a fresh
            // one.
            rotateAnimator.end();
            rotateAnimator = null;
        }
    }


    @Override
    public void onPurchaseByCard() {
        // This method and onPurchaseByAd call the listener without a null check, so a listener
        // must be set before the purchase view reports a choice.
        getVGVideoListener().onUserInfoClick(getUid());
    }

    @Override
    public void onPurchaseByAd() {
        getVGVideoListener().onUnpurchasedClick();
    }

    public void hideUnpurchased() {
        if (unpurchasedView != null) {
            unpurchasedView.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up every child by id; this must run before bindClickListeners and before any setter
     * that touches these views, which is the order initView uses.
     */
    public void bindViews() {
        videoView = findViewById(R.id.gsy_player);
        likeAnimatorView = findViewById(R.id.animatorLike);
        nickNameText = findViewById(R.id.nickname);
        signatureText = findViewById(R.id.signature);
        locationText = findViewById(R.id.home);
        ratingBar = findViewById(R.id.star);
        titleText = findViewById(R.id.title);

        avatarImage = findViewById(R.id.avatar);
        followButton = findViewById(R.id.follow);

        chatLayout = findViewById(R.id.chat);
        buyLayout = findViewById(R.id.lay_vip);
        commentNumText = findViewById(R.id.msgnums);

        priceLayout = findViewById(R.id.priceLayout);

        ivLike = findViewById(R.id.item_like);
        likeCountText = findViewById(R.id.likenums);
        profileLayout = findViewById(R.id.personal);

        shareButton = findViewById(R.id.item_share);
        shareCountText = findViewById(R.id.sharenums);

        topLayout = findViewById(R.id.topLayout);
        backButton = findViewById(R.id.top_back_iv);
        moreButton = findViewById(R.id.more);

        commentButton = findViewById(R.id.item_comment);
        unpurchasedView = findViewById(R.id.unpurchased);
    }

    public void pauseVideo() {
        if (videoView != null) {
            // Only pauses playback; the avatar rotation keeps running until releaseVideo.
            videoView.pauseVideo();
        }
    }

    public void releaseVideo() {
        if (videoView != null) {
            // After the player is released the avatar rotation is also stopped, so a later
            // startVideo restarts both.
            videoView.release();
            stopRotateAnimation();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            videoView.resumeVideo();
        }
    }

    public ImageView getCoverImage() {
        // There is no null guard here, so bindViews must have found the gsy_player view.
        return videoView.getCoverImage();
    }

    public ImageView getIvLike() {
        return ivLike;
    }

    public RoundedImageView getIvUserAvtar() {
        return avatarImage;
    }

    public VGGsyVideoView getVideoView() {
        return videoView;
    }

    public void startVideo() {
        // Skipped while the player is already in a playing state, so a repeated call restarts
        // neither playback nor the rotation.
        if (videoView != null && !videoView.isInPlayingState()) {
            videoView.startPlayback();
            startRotateAnimation();
        }
    }

    @Override
    protected int getLayoutId() {
        // initView inflates this same layout by its constant instead of calling this method.
        return R.layout.view_video_player;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored; each case maps one view id to one callback
        // and reads the stored uid and video id at click time.
        if (getVGVideoListener() != null) {
            switch (v.getId()) {
                case R.id.top_back_iv: {
                    getVGVideoListener().onBackClick();
                    break;
                }

                case R.id.item_comment: {
                    getVGVideoListener().onCommentClick();
                    break;
                }

                case R.id.avatar: {
                    getVGVideoListener().onAvatarClick(getUid());
                    break;
                }

                case R.id.follow: {
                    getVGVideoListener().onFollowClick(getUid());
                    break;
                }

                case R.id.chat: {
                    getVGVideoListener().onChatLayoutClick(getUid());
                    break;
                }

                case R.id.lay_vip: {
                    getVGVideoListener().onBuyClick(getUid(), getVid());
                    break;
                }

                case R.id.priceLayout: {
                    // The price layout reports a like toggle with true, while the like animator's
                    // double-tap sends false.
                    getVGVideoListener().onLikeToggle(getVid(), true);
                    break;
                }

                case R.id.personal: {
                    // The profile area passes the whole stored profile, including age, country and
                    // both URLs, as onChatClick arguments.
                    getVGVideoListener().onChatClick(getUid(), getVid(), getNickName(), getAge(), getCountryName(), getVideoUrl(), getThumbUrl());
                    break;
                }

                case R.id.item_share: {
                    getVGVideoListener().onShareButtonClick(getUid());
                    break;
                }

                case R.id.title: {
                    getVGVideoListener().onTitleClick();
                    break;
                }

                case R.id.signature: {
                    getVGVideoListener().onSignatureClick();
                    break;
                }

                case R.id.more: {
                    // videoType is sent as text, so type 2 becomes "2".
                    getVGVideoListener().onShareClick(v, isMe, getUid(), getVid(), "" + videoType);
                    break;
                }

            }
        }
    }

    @Override
    public void onClose() {
        // Closing the unpurchased view is handled as a back press.
        getVGVideoListener().onBackClick();
    }

    public void setCommentNum(int n) {
        if (commentNumText != null) {
            // The count is shown as plain decimal text, so 12 becomes "12".
            commentNumText.setText(n + "");
        }
    }

    public void setPriceDesc(String content) {
    }

    public void setPurchaseByCardDesc(String desc) {
        if (unpurchasedView != null) {
            unpurchasedView.setPurchaseByCardDesc(desc);
        }
    }

    @Override
    public void setHideAddVideo(boolean hide) {

    }

    @Override
    public void setHideBack(boolean hide) {
        if (hide) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        // The unpurchased view shows its own close control exactly when the back button is hidden,
        // and its onClose also raises onBackClick; both views must be bound.
        unpurchasedView.setCloseVisible(hide);
    }

    @Override
    public void setHideMore(boolean hide) {
        if (hide) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHideTop(boolean hide) {
        if (hide) {
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setIsCanChangeMyInfo(boolean can) {
        super.setIsCanChangeMyInfo(can);
    }

    public void setIsFollow(boolean b) {
        // Follow is hidden when already followed or when isMe is set; it shows only when both are
        // false.
        if (b || isMe) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setIsMe(boolean me) {
        super.setIsMe(me);
        // For the user's own video, follow is hidden and chat is left as it is; otherwise follow
        // is shown and the stored isShowChat is applied again to the chat layout.
        if (me) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
            setIsShowChat(isShowChat);
        }
    }

    @Override
    public void setIsShowChat(boolean isShowChat) {
        // The flag is stored first so that setIsMe can apply it again later.
        super.setIsShowChat(isShowChat);
        if (isShowChat) {
            chatLayout.setVisibility(VISIBLE);
        } else {
            chatLayout.setVisibility(GONE);
        }
    }

    public void setLikeNum(int n) {
        if (likeCountText != null) {
            likeCountText.setText(n + "");
        }
    }

    @Override
    public void setLocation(String location) {
        super.setLocation(location);
    }

    @Override
    public void setNickName(String name) {
        super.setNickName(name);
        if (nickNameText != null) {
            // A null name is stored as null but shown as empty text.
            nickNameText.setText("" + (name == null ? "" : name));
        }
    }

    /**
     * Only changes the displayed text; the stored nickName, which onChatClick sends, keeps its
     * previous value.
     */
    public void setNickName(SpannableStringBuilder ssb) {
        if (nickNameText != null) {
            nickNameText.setText(ssb == null ? "" : ssb);
        }
    }

    public void setScore(float score) {
        if (ratingBar != null) {
            ratingBar.setRating(score);
        }
    }

    public void setShareNum(int n) {
        if (shareCountText != null) {
            shareCountText.setText(n + "");
        }
    }

    public void setSignure(String signature) {
        if (signatureText != null) {
            signatureText.setText(signature == null ? "" : signature);
        }
    }

    @Override
    public void setThumbUrl(String thumbUrl) {
        // Stored for getThumbUrl and also passed to the unpurchased view.
        super.setThumbUrl(thumbUrl);
        if (unpurchasedView != null) {
            unpurchasedView.setThumbUrl(thumbUrl);
        }
    }

    @Override
    public void setVideoType(int type) {
        super.setVideoType(type);
        // Type 1 hides the price, profile, buy and like-animator views, and any other value shows
        // all four; these views are used without null checks, so they must be bound.
        if (type == 1) {
            priceLayout.setVisibility(GONE);
            profileLayout.setVisibility(GONE);
            buyLayout.setVisibility(GONE);
            likeAnimatorView.setVisibility(GONE);
        } else {
            priceLayout.setVisibility(VISIBLE);
            profileLayout.setVisibility(VISIBLE);
            buyLayout.setVisibility(VISIBLE);
            likeAnimatorView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void initView(Context context) {
        // Runs from the superclass constructor; views must be bound before listeners are attached
        // to them.
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this);
        bindViews();
        bindClickListeners();
    }

    public void showUnpurchased(boolean isShowPrice) {
        if (unpurchasedView != null) {
            unpurchasedView.setVisibility(View.VISIBLE);
            // Shows the unpurchased view and sets whether its price part is visible;
            // hideUnpurchased only changes the visibility back.
            unpurchasedView.setPriceVisible(isShowPrice);
        }
    }


}
