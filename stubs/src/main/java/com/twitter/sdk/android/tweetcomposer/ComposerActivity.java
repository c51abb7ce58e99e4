// Stand-in for Twitter Kit's in-app composer (com.twitter.sdk.android.tweetcomposer), a share service
// that cannot be reached here. Its Builder makes the intent that opens the composer; the composer
// screen itself is the activity below, which shows the text it was given and reports the
// outcome as the broadcasts the app listens for (UPLOAD_SUCCESS / TWEET_COMPOSE_CANCEL).
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    public static final String EXTRA_TEXT = "EXTRA_TEXT";
    public static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    public static final String EXTRA_USER_TOKEN = "EXTRA_USER_TOKEN";
    public static final String ACTION_UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    public static final String ACTION_TWEET_COMPOSE_CANCEL = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL";

    private boolean sent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_TEXT));
        setContentView(text);
    }

    /** Sends the tweet: with a signed-in session it is posted, and the app is told so. */
    public void tweet() {
        if (getIntent().getStringExtra(EXTRA_USER_TOKEN) == null) return;
        sent = true;
        sendBroadcast(new Intent(ACTION_UPLOAD_SUCCESS).setPackage(getPackageName()));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!sent) sendBroadcast(new Intent(ACTION_TWEET_COMPOSE_CANCEL).setPackage(getPackageName()));
        super.onBackPressed();
    }

    public static class Builder {
        private final Context context;
        private String text;
        private Uri imageUri;
        private TwitterSession session;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            if (session == null) throw new IllegalArgumentException("TwitterSession must not be null.");
            this.session = session;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Intent createIntent() {
            if (session == null) throw new IllegalStateException("Must set a TwitterSession.");
            Intent intent = new Intent(context, ComposerActivity.class);
            intent.putExtra(EXTRA_USER_TOKEN, session.getAuthToken().token);
            intent.putExtra(EXTRA_TEXT, text);
            intent.putExtra(EXTRA_IMAGE_URI, imageUri);
            return intent;
        }
    }
}
