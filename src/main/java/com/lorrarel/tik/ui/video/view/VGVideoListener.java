/*
 * Callbacks for user actions on a video player; VGVideoPlayerView maps its clicks and purchase
 * events onto them, passing its stored uid, video id and profile data.
 */
package com.lorrarel.tik.ui.video.view;

import android.view.View;

public interface VGVideoListener {
    void onUnpurchasedClick();

    void onShareClick(View view, boolean isMe, String uid, String vid, String vType);

    void onAvatarClick(String uid);
    void onBuyClick(String uid, String vid);
    void onChatClick(String uid, String vid, String nickName, int age, String countryName, String videoUrl, String thumbUrl);
    /**
     * Gets false from a double-tap on the like animator and true from a click on the price layout.
     */
    void onLikeToggle(String videoId, boolean toggleLike);
    void onTitleClick();
    void onFollowClick(String uid);
    void onSignatureClick();
    void onChatLayoutClick(String uid);
    void onCommentClick();
    void onShareButtonClick(String uid);
    void onBackClick();
    void onUserInfoClick(String uid);
}
