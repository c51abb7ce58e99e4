/*
 * Turns share content into a Twitter compose screen and launches it. share picks the route by
 * share type. Types 1, 2, 3 and 16 open the SDK's ComposerActivity with the session. Type 8 builds
 * a TweetComposer intent with text, link and an attached file. Any other type throws.
 */
package com.lorrarel.social.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import app.social.model.SocialShareContent;

import java.io.File;
import java.net.URL;

public class TwitterComposerShare extends SocialShareContent {

    public TwitterComposerShare() {
        super();
    }

    public TwitterComposerShare(SocialShareContent share) {
        super(share);
    }


    private Intent composeTweet(Activity activity, TwitterSession atoken) {
        // composer fill out data
        ComposerActivity.Builder composerBuilder = new ComposerActivity.Builder(activity);
        String content = "";
        if (!TextUtils.isEmpty(getText())) {
            content += getText();
        }
        if (!TextUtils.isEmpty(getTags())) {
            content += " " + getTags();
        }
        if (!TextUtils.isEmpty(getLinkUrl())) {
            content += " " + getLinkUrl();
        }

        if (!TextUtils.isEmpty(content)) {
            composerBuilder.text(content);
        }
        if (!TextUtils.isEmpty(getPicUrl())) {
            // The picture URL is read as a local file path here, not as a web address.
            composerBuilder.image(Uri.fromFile(new File(getPicUrl())));
        }
        composerBuilder.session(atoken);
        Intent intent = composerBuilder.createIntent();
        activity.startActivity(intent);

        return intent;
    }

    /**
     * Launched with request code 9002, which TwitterShareHandler.onActivityResult matches to
     * report the outcome.
     */
    private Intent shareViaSdkComposer(Activity activity, TwitterSession atoken) throws Exception {

        TweetComposer.Builder builder = new TweetComposer.Builder(activity);
        String content = "";
        if (!TextUtils.isEmpty(getText())) {
            content += getText();
        }
        if (!TextUtils.isEmpty(getTags())) {
            content += " " + getTags();
        }

        if (!TextUtils.isEmpty(content)) {
            builder.text(content);
        }
        if (!TextUtils.isEmpty(getLinkUrl())) {
            // A malformed link throws MalformedURLException, which reaches sendShare's catch and
            // is reported as a failure.
            builder.url(new URL(getLinkUrl()));
        }
        Intent intent = builder.createIntent();

        // When the builder returns a view-action intent, it is not used; the share falls back to
        // composeTweet with the session instead.
        if (null != intent && null != intent.getAction() && intent.getAction().equals(Intent.ACTION_VIEW)) {
            return composeTweet(activity, atoken);
        }

        // A video path wins over a picture. Either file is exposed through the FileProvider whose
        // authority is the package name plus ".fileprovider", and that provider must be declared
        // in the manifest.
        if (!TextUtils.isEmpty(getVideoPath())) {
            Uri uri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    new File(getVideoPath()));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else if (!TextUtils.isEmpty(getPicUrl())) {
            Uri uri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    new File(getPicUrl()));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        // not callback use onActivityResult
        activity.startActivityForResult(intent, 9002);
        return intent;
    }

    public Intent share(Activity activity, TwitterSession atoken) throws Exception {
        int type = getShareType();
        if (type == 1
                || type == 2
                || type == 3
                || type == 16
        ) {
            return composeTweet(activity, atoken);
        } else if (type == 8) {
            return shareViaSdkComposer(activity, atoken);
        } else {
            throw new Exception("share unsport type=" + getShareType());
        }
    }
}
