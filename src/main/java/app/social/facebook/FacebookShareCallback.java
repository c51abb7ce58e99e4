/*
 * Forwards the outcome of a Facebook share dialog to the caller's ShareCallback, if one was given.
 * Every outcome first clears the handler's shareDialog reference. Errors are reported with the
 * SDK's message and code 0.
 */
package app.social.facebook;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import app.social.SocialPlatform;
import app.social.callback.ShareCallback;

class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    final ShareCallback callback;
    final FacebookHandler manager;

    FacebookShareCallback(FacebookHandler facebookManager, ShareCallback shareCallback) {
        this.manager = facebookManager;
        this.callback = shareCallback;
    }

    public void onSuccess(Sharer.Result result) {
        this.manager.shareDialog = null;
        Log.e("FacebookHandler", "share onSuccess");
        if (this.callback != null) {
            this.callback.onComplete(SocialPlatform.FACEBOOK);
        }
    }

    public void onCancel() {
        Log.e("FacebookHandler", "share onCancel");
        this.manager.shareDialog = null;
        if (this.callback != null) {
            this.callback.onCancel(SocialPlatform.FACEBOOK);
        }
    }

    public void onError(FacebookException error) {
        Log.e("FacebookHandler", "share onError", error);
        this.manager.shareDialog = null;
        if (this.callback != null) {
            this.callback.onError(SocialPlatform.FACEBOOK, error.getMessage(), 0);
        }
    }
}
