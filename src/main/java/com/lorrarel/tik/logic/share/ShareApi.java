/*
 * Declares the share operations that LogicShareMgr forwards and ShareProvider carries out: link,
 * image and text shares, platform sign-in, a capability check and session clearing. release has a
 * default body, so implementers get it by supplying clearSessions.
 */
package com.lorrarel.tik.logic.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import app.social.SocialPlatform;

public interface ShareApi {
    void shareLink(Context ctx, String title, String text, String url, boolean showToast, String shareKey);

    void shareImage(Context ctx, Bitmap imageToShare, String title, String text, String url, boolean loginFirst, String shareKey, int shareImageSumMax);

    void shareText(Context ctx, String anchorName, String countAge, String url, String photoUrl, String shareKey);

    void authorize(Activity activity, SocialPlatform platform);

    boolean canShare(Context ctx, String shareKey, boolean loopup);

    void clearSessions();

    /**
     * Drops the sign-in sessions of the share platforms.
     */
    default void release() {
        clearSessions();
    }
}
