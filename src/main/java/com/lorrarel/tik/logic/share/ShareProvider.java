/*
 * Carries out shares in two ways. The ShareApi methods open the system chooser with an ACTION_SEND
 * intent holding text and, for images, a PNG from the cache. shareImageToPlatform and
 * shareLinkToPlatform instead hand content to SocialManager for Facebook or Twitter, chosen by
 * shareKey. Platform callbacks come back through the listener classes, which call the
 * package-private post methods that publish ShareCommandEvent, ShareResultEvent and
 * PlatformResultEvent on EventBus. The instance initializer sets Twitter credentials and creates
 * SocialManager on each construction, so peekInstance calls depend on at least one instance having
 * been made.
 */
package com.lorrarel.tik.logic.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import app.social.PlatformFactory;
import app.social.SocialManager;
import app.social.SocialPlatform;
import app.social.callback.ShareCallback;
import app.social.model.SocialShareContent;
import app.social.facebook.FacebookShareContentFactory;
import com.lorrarel.social.twitter.TwitterComposerShare;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Wrapper for all kinds of share actions.
 */
public class ShareProvider implements ShareApi {

    /**
     * Keys compared by equals in the platform share methods; postPlatformResult also uses them as
     * the platformId of PlatformResultEvent.
     */
    public static String facebookShareKey = "110";
    public static String twitterShareKey = "111";

    private static ShareProvider instance;
    /**
     * Listener given to both platform share methods; it turns each callback into a
     * PlatformResultEvent and sends no report.
     */
    private ShareCallback shareListener = new ShareStateListener(this);
    private ShareCallback completionListener = new ShareCompletionListener(this);

    private final int maxImageBytes = 5 * 1024 * 1024;

    {
        // initialize the social platforms.
        PlatformFactory.TwitterCredentials details = (PlatformFactory.TwitterCredentials) PlatformFactory.createPlatform(SocialPlatform.TWITTER);
        // Reads the consumer key and secret from string resources through the application context;
        // this runs before any constructor body, once per new instance.
        details.setKey(TIKChatApp.getAppContext().getString(R.string.twitter_consumer_key));
        details.setSecret(TIKChatApp.getAppContext().getString(R.string.twitter_consumer_secret));

        // Creates the SocialManager with the application context; later code reaches it through
        // peekInstance, so this must run first.
        SocialManager.getInstance(TIKChatApp.getAppContext());
    }

    public ShareProvider() {

    }

    /**
     * Double-checked lazy creation of one shared instance; objects from the public constructor are
     * separate and do not replace it.
     */
    public static ShareProvider getInstance() {
        if (instance == null) {
            synchronized (ShareProvider.class) {
                if (instance == null) {
                    instance = new ShareProvider();
                }
            }
        }

        return instance;
    }

    public void shareImageToPlatform(final Context activity, String linkName, String text, String linkUrl, String picUrl, Bitmap photobmp, String shareKey) {
        // A null key returns at once, and a key matching neither platform falls through both
        // branches, so nothing is shared.
        if (shareKey == null) {
            return;
        }

        if (shareKey.equals(facebookShareKey)) {
            // Only the image path posts a ShareCommandEvent: 103 before a Facebook share and 104
            // before a Twitter one.
            postShareCommand(103);
            SocialShareContent shareContent = new FacebookShareContentFactory();
            shareContent.setLinkUrl(linkUrl);
            shareContent.setLinkName(linkName);
            shareContent.setPicUrl(picUrl);
            shareContent.setText(text);
            // Share type 2 here, 16 in shareLinkToPlatform; the Twitter content gets no text,
            // unlike the Facebook one.
            shareContent.setShareType(2);
            // The context is cast to Activity, so a non-Activity context throws ClassCastException
            // here.
            SocialManager.peekInstance().share((Activity) activity, SocialPlatform.FACEBOOK, shareContent, shareListener);
        } else if (shareKey.equals(twitterShareKey)) {
            postShareCommand(104);
            SocialShareContent shareContent = new TwitterComposerShare();
            shareContent.setLinkUrl(linkUrl);
            shareContent.setLinkName(linkName);
            shareContent.setPicUrl(picUrl);
            shareContent.setShareType(2);
            SocialManager.peekInstance().share((Activity) activity, SocialPlatform.TWITTER, shareContent, shareListener);
        }
    }

    public void shareLinkToPlatform(final Context activity, String linkName, String text, String linkUrl, String picUrl, String shareKey) {
        if (shareKey == null) {
            return;
        }

        if (shareKey.equals(facebookShareKey)) {
            SocialShareContent shareContent = new FacebookShareContentFactory();
            shareContent.setLinkUrl(linkUrl);
            shareContent.setLinkName(linkName);
            shareContent.setPicUrl(picUrl);
            shareContent.setText(text);
            shareContent.setShareType(16);
            SocialManager.peekInstance().share((Activity) activity, SocialPlatform.FACEBOOK, shareContent, shareListener);
        } else if (shareKey.equals(twitterShareKey)) {
            SocialShareContent shareContent = new TwitterComposerShare();
            shareContent.setLinkUrl(linkUrl);
            shareContent.setLinkName(linkName);
            shareContent.setPicUrl(picUrl);
            shareContent.setShareType(16);
            SocialManager.peekInstance().share((Activity) activity, SocialPlatform.TWITTER, shareContent, shareListener);
        }
    }

    @Override
    public void shareLink(Context ctx, String title, String text, String url, boolean showToast, String shareKey) {
        // Text and url joined by a space, e.g. "Hi u". showToast and shareKey are not used.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        ctx.startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void shareImage(Context ctx, Bitmap imageToShare, String title, String text, String url, boolean loginFirst, String shareKey, int shareImageSumMax) {
        // Text as in shareLink. The picture goes as a PNG copy in the cache, handed out by the
        // app's FileProvider; if it can't be written, the text goes alone.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        // Fixed name under the cache's share folder, so each image share overwrites the last file.
        File file = new File(ctx.getCacheDir(), "share/share.png");
        file.getParentFile().mkdirs();
        // If the folder could not be made, the stream throws FileNotFoundException, an
        // IOException, and the intent stays text-only.
        try (FileOutputStream out = new FileOutputStream(file)) {
            imageToShare.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The type changes to image/png only after compress returns, so a failed write leaves
            // text/plain.
            intent.setType("image/png");
            // getUriForFile needs a FileProvider declared with the authority package name plus
            // .fileprovider and a path covering the cache share folder; otherwise it throws
            // IllegalArgumentException.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file));
            // Lets the receiving app read the content URI without a file permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IOException e) {
            ULog.logSimple("share image not written: " + e);
        }
        ctx.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * The text is photoUrl, txt and url joined by spaces, e.g. p, t and u give "p t u"; title only
     * names the chooser and shareKey is not read.
     */
    @Override
    public void shareText(Context ctx, String title, String txt, String url, String photoUrl, String shareKey) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, photoUrl + " " + txt + " " + url);
        ctx.startActivity(Intent.createChooser(intent, title));
    }


    /**
     * Returns false for every key and context.
     */
    @Override
    public boolean canShare(Context ctx, String shareKey, boolean showToast) {
        return false;
    }

    @Override
    public void authorize(Activity ctx, SocialPlatform platform) {
        // A new auth listener per call; its results go out as ShareResultEvent.
        ShareAuthListener authListener = new ShareAuthListener(this);
        SocialManager.peekInstance().authorize(ctx, platform, authListener);
    }

    @Override
    public void clearSessions() {
        // Signs out of Google and Facebook only.
        SocialManager.peekInstance().logout(SocialPlatform.GOOGLE);
        SocialManager.peekInstance().logout(SocialPlatform.FACEBOOK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to SocialManager as it arrived; LogicShareMgr calls this for its
        // delegate.
        SocialManager.peekInstance().dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tells subscribers which platform share is about to start.
     */
    private void postShareCommand(int commandId) {
        ShareCommandEvent evt = new ShareCommandEvent();
        evt.setCommandId(commandId);
        EventBus.getDefault().post(evt);
    }

    /**
     * Fills the nested event's private fields directly, which Java allows inside the outer class;
     * ShareAuthListener passes extras only on a completed sign-in.
     */
    void postShareResult(SocialPlatform platform, int resultCode, Map<String, String> extras) {
        ShareResultEvent event = new ShareResultEvent();
        event.platform = platform;
        event.resultCode = resultCode;
        event.extras = extras;
        EventBus.getDefault().post(event);
    }

    void postPlatformState(SocialPlatform platform, boolean complete) {
        postPlatformResult(platform, complete, 0);
    }


    /**
     * Maps the platform to its share key and posts state 0 for complete, 1 otherwise. Example: a
     * Twitter error with status 5 gives PlatformResultEvent(1, "111") with error code 5. Any other
     * platform posts nothing.
     */
    void postPlatformResult(SocialPlatform platform, boolean complete, int errorCode) {
        String platformTag = null;
        switch (platform) {
            case FACEBOOK:
                platformTag = facebookShareKey;
                break;
            case TWITTER:
                platformTag = twitterShareKey;
                break;
        }

        if (platformTag == null) {
            return;
        }
        PlatformResultEvent evt = new PlatformResultEvent(complete ? 0 : 1, platformTag);
        evt.setErrorCode(errorCode);
        EventBus.getDefault().post(evt);
    }

    /**
     * Read by subscribers after a Facebook or Twitter share; errorCode stays 0 unless
     * postPlatformResult is given a status.
     */
    public static class PlatformResultEvent {
        private int state; // 0 - complete, 1 - failed or cancelled
        private String platformId;
        private int errorCode;

        public PlatformResultEvent(int state, String platformId) {
            this.state = state;
            this.platformId = platformId;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getState() {
            return state;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }

    /**
     * Posted by shareImageToPlatform with command 103 or 104.
     */
    public static class ShareCommandEvent {
        private int commandId;

        public void setCommandId(int commandId) {
            this.commandId = commandId;
        }
    }

    /**
     * Outcome of an authorize call as built by postShareResult; ShareAuthListener sends 0, 1 or
     * 900, with extras only on 0.
     */
    public static class ShareResultEvent {
        private SocialPlatform platform;
        private int resultCode;
        private Map<String, String> extras;

        public int getResultCode() {
            return resultCode;
        }

        public SocialPlatform getPlatform() {
            return platform;
        }


        public Map<String, String> getExtras() {
            return extras;
        }
    }
}
