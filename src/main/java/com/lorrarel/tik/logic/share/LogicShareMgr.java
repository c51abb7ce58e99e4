/*
 * Routes the app's share actions to a ShareProvider and reports finished shares to the server.
 * ShareApi calls go to a delegate that getDelegate creates only on the Google channel; elsewhere
 * shareLink, shareImage, shareText and clearSessions do nothing and canShare returns false. A
 * share runs as follows: shareVideo builds the title and invite url, and buildShareUrl stores the
 * VideoItem in gameInfo. Next, shareText records the url in pendingTarget, and on completion
 * finishShare sends a ReportRequest carrying that url and item. The server reply comes back
 * through onAsynThread and onMainThread, and a success raises the item's share count and posts a
 * ShareEvent.
 */
package com.lorrarel.tik.logic.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import app.social.SocialPlatform;
import com.lorrarel.tik.R;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.api.ReportRequest;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class LogicShareMgr extends AsyncMessageHandler implements ShareApi {
    /**
     * Created when the class loads; with the private constructor, getInstance returns this one
     * object every time.
     */
    private static LogicShareMgr instance = new LogicShareMgr();
    /**
     * Null until getDelegate runs on the Google channel, and stays null on other channels.
     */
    private ShareApi delegate;
    /**
     * Set by buildShareUrl whenever it gets an item; sendShareReport attaches it to the next
     * report and clears it, so a stored item goes out with at most one report.
     */
    private VideoItem gameInfo;
    /**
     * Made on the first shareText that reaches a delegate and then reused; holds the url of the
     * latest share until finishShare reports it and clears it.
     */
    private ShareTarget pendingTarget;
    /**
     * Kept apart from delegate: it points at the ShareProvider singleton, while getDelegate builds
     * its own instance with the public constructor.
     */
    private ShareProvider helper;

    private LogicShareMgr() {

    }

    public static LogicShareMgr getInstance() {
        return instance;
    }

    @Override
    public boolean canShare(Context ctx, String shareKey, boolean loopup) {
        if (getDelegate() != null) {
            return getDelegate().canShare(ctx, shareKey, loopup);
        }
        return false;
    }

    public VideoItem getGameInfo() {
        return gameInfo;
    }

    public ShareApi getDelegate() {
        // The check repeats on every call, so on non-Google channels each call runs the channel
        // test again and returns null.
        if (delegate == null) {
            if (AppUtils.isGoogleChannel()) {
                delegate = new ShareProvider();
            }
        }
        return delegate;
    }

    public ShareProvider getHelper() {
        if (helper == null) {
            helper = ShareProvider.getInstance();
        }
        return helper;
    }

    @Override
    public void onAsynThread(Message msg) {
        // Does no work of its own; the message is handed to sendToMainThread as it arrived.
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        int uiId = msg.what;
        Serializable req = null;
        Serializable rep = null;
        int error;
        // The bundle keys req, resp and result carry the request, the reply and the result code; a
        // message with no bundle counts as error 1, so handleShareResult changes nothing.
        if (msg.getData() != null) {
            req = msg.getData().getSerializable("req");
            rep = msg.getData().getSerializable("resp");
            error = msg.getData().getInt("result");
        } else {
            error = 1;
        }

        handleShareResult(uiId, error, req, rep);
    }

    /**
     * Builds the feed url with uid and inviteCode always present (empty when null) and resourceId
     * only when given, with values appended as they are. Example: uid 42, code ab and no resource
     * give the base url followed by ?uid=42&inviteCode=ab.
     */
    private String buildInviteUrl(String uid, String inviteCode, String resourceId) {
        StringBuilder builder = new StringBuilder();
        // The Google channel gets the HTTPS base url, every other channel the HTTP one.
        if (AppUtils.isGoogleChannel()) {
            builder.append(ServerUrls.SHARE_FEED_HTTPS_URL + "?");
        } else {
            builder.append(ServerUrls.SHARE_FEED_HTTP_URL + "?");
        }

        if (uid != null) {
            builder.append("uid=" + uid);
        } else {
            builder.append("uid=");
        }

        if (inviteCode != null) {
            builder.append("&" + "inviteCode=" + inviteCode);
        } else {
            builder.append("&" + "inviteCode=");
        }

        if (resourceId != null) {
            builder.append("&" + "resourceId=" + resourceId);
        }

        return builder.toString();
    }

    @Override
    public void shareLink(Context ctx, String title, String text, String url, boolean showToast, String shareKey) {
        if (getDelegate() != null) {
            getDelegate().shareLink(ctx, title, text, url, showToast, shareKey);
        }
    }

    @Override
    public void shareImage(Context ctx, Bitmap imageToShare, String title, String text, String url, boolean loginFirst, String shareKey, int shareImageSumMax) {
        if (getDelegate() != null) {
            getDelegate().shareImage(ctx, imageToShare, title, text, url, loginFirst, shareKey, shareImageSumMax);
        }
    }

    @Override
    public void shareText(Context ctx, String anchorName, String countAge, String url, String photoUrl, String shareKey) {
        if (getDelegate() != null) {
            // Each share overwrites the resource id, so a later completion reports whichever share
            // started last.
            if (pendingTarget == null) {
                pendingTarget = new ShareTarget();
            }

            pendingTarget.setResourceId(url);
            getDelegate().shareText(ctx, anchorName, countAge, url, photoUrl, shareKey);
        }
    }

    /**
     * Gathers display data for a video or profile share: the name comes from the nickname, else it
     * is empty, and the photo and cover come from the item, else from the profile. On the Google
     * channel the title is the formatted description and the name is then blanked, so it reaches
     * the text only through that description; elsewhere a fixed bar title is used.
     */
    public void shareVideo(Context ctx, AnchorProfile profile, VideoItem item) {
        String photoUrl = null;
        String title = null;
        String anchorName = "";
        String countryFlag = "US";
        int age = 0;
        if (profile != null && !StringUtils.isBlank(profile.getNickName())) {
            anchorName = profile.getNickName();
        }

        String coverUrl = null;

        if (item != null) {
            photoUrl = item.getOriginUrl();
            coverUrl = item.getThumbUrl();
        } else if (profile != null) {
            photoUrl = profile.getVcrUrl();
            coverUrl = profile.getHeadImg();
        }

        // Runs before shareText so the item already sits in gameInfo when the share completes and
        // finishShare builds its report.
        String url = buildShareUrl(profile, item);
        // Age and flag keep their defaults 0 and US when the profile is missing or its flag label
        // is blank; e.g. nickname Mia, age 23 and a blank flag format the description with Mia, 23
        // and US.
        if (AppUtils.isGoogleChannel()) {
            if (profile != null) {
                age = profile.getAge();
                if (!StringUtils.isBlank(profile.getCountryFlagLabel())) {
                    countryFlag = profile.getCountryFlagLabel();
                }
            }

            title = StringUtils.format(ResourceUtils.getStringById(R.string.share_video_description),
                    anchorName, age + "", countryFlag);
            anchorName = "";
        } else {
            title = ResourceUtils.getStringById(R.string.share_bar_title);
        }

        shareText(ctx, anchorName, title, url, photoUrl, coverUrl);
    }

    @Override
    public void authorize(Activity activity, SocialPlatform platform) {
        getDelegate().authorize(activity, platform);
    }

    @Override
    public void clearSessions() {
        if (getDelegate() != null) {
            getDelegate().clearSessions();
        }
    }

    /**
     * Forwards to the delegate only when it is a ShareProvider, then to helper only if getHelper
     * was called since the last result. Clearing helper afterward makes the next getHelper fetch
     * the singleton again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getDelegate() != null) {
            if (getDelegate() instanceof ShareProvider) {
                ((ShareProvider) getDelegate()).onActivityResult(requestCode, resultCode, data);
            }
        }

        if (helper != null) {
            getHelper().onActivityResult(requestCode, resultCode, data);
            helper = null;
        }
    }

    public void setGameInfo(VideoItem gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Takes uid from the profile and resourceId from item.id, and adds the user's invite code from
     * LogicVideoGameMgr. With a null item gameInfo is left as it was, so an earlier item can still
     * go out with the next report.
     */
    public String buildShareUrl(AnchorProfile profile, VideoItem item) {
        String uid = null;
        String resourceId = null;
        if (profile != null) {
            uid = profile.getUId();
        }

        if (item != null) {
            resourceId = item.id;
            this.setGameInfo(item);
        }
        return buildInviteUrl(uid, LogicVideoGameMgr.getInstance().getMyCode(), resourceId);
    }

    /**
     * Sends nothing, and keeps gameInfo, when any of the three values is null or empty. Otherwise
     * the resource id goes in the request's url field, gameInfo is attached and cleared, and the
     * reply returns to this handler.
     */
    public void sendShareReport(String resourceId, String type, String result) {
        if (StringUtils.isNullOrEmpty(resourceId)
                || StringUtils.isNullOrEmpty(type)
                || StringUtils.isNullOrEmpty(result)) {
            return;
        }
        ReportRequest req = new ReportRequest();
        req.setUrl(resourceId);
        req.setType(type);
        req.setResult(result);
        req.setItem(getGameInfo());
        this.setGameInfo(null);
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Reports result 1 with the share type as text, e.g. 110 becomes "110". Clearing the resource
     * id means that a second completion before the next shareText finds it null, and
     * sendShareReport returns early.
     */
    public void finishShare(int shareType) {
        if (pendingTarget != null) {
            sendShareReport(pendingTarget.getResourceId(), "" + shareType, "1");
            pendingTarget.setResourceId(null);
        }
    }

    /**
     * Acts only on a successful share report that carried an item with an id: it raises that
     * item's local share count by one and posts a ShareEvent with the result and command id.
     * Nothing is posted when getOrCreateState returns null.
     */
    private void handleShareResult(int uiId, int error, Object req, Object rep) {
        // 165: share report request, 0: success
        if (uiId == 165) {
            if (error == 0 && req != null) {
                VideoItem item = ((ReportRequest) req).getItem();
                if (item != null && item.id != null) {
                    LogicVideoCommentMgr.VideoCommentState state = LogicVideoCommentMgr.getInstance().getOrCreateState(item.id, false);
                    if (state != null) {
                        state.setShareNum(state.getShareNum() + 1);
                        EventBase base = new ShareEvent();
                        base.setResult(error);
                        base.setCommandId(uiId);
                        EventBus.getDefault().post(base);
                    }
                }
            }
        }
    }

    /**
     * Has no fields of its own; subscribers tell it apart by type and read the result and command
     * id set on EventBase.
     */
    public static class ShareEvent extends EventBase {

    }

    /**
     * Mutable holder for the url of the share in progress; resourceId is null before the first
     * shareText and after each finishShare.
     */
    public static class ShareTarget {
        private String resourceId;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}
