// Stand-in for Twitter Kit's tweet composer (com.twitter.sdk.android.tweetcomposer), a share service
// that cannot be reached here. It builds the share intent from the text and URL it is given.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.util.List;

public class TweetComposer {

    public static class Builder {
        private final Context context;
        private String text;
        private URL url;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.context = context;
        }

        public Builder text(String text) {
            if (text == null) throw new IllegalArgumentException("text must not be null.");
            if (this.text != null) throw new IllegalStateException("text already set.");
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            if (url == null) throw new IllegalArgumentException("url must not be null.");
            if (this.url != null) throw new IllegalStateException("url already set.");
            this.url = url;
            return this;
        }

        /**
         * A share intent to an installed Twitter app when there is one, else an ACTION_VIEW intent
         * to the web composer carrying the text and URL.
         */
        public Intent createIntent() {
            String body = TextUtils.isEmpty(text) ? "" : text;
            if (url != null) body = body.isEmpty() ? url.toString() : body + " " + url;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, body);
            List<ResolveInfo> apps = context.getPackageManager()
                    .queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : apps) {
                if (info.activityInfo != null && info.activityInfo.packageName.startsWith("com.twitter.android")) {
                    share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return share;
                }
            }
            Uri web = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("text", TextUtils.isEmpty(text) ? "" : text)
                    .appendQueryParameter("url", url == null ? "" : url.toString())
                    .build();
            return new Intent(Intent.ACTION_VIEW, web);
        }
    }
}
