/*
 * Signs in with Google in two steps: authorize builds a sign-in client, stores the caller's
 * callback and opens the sign-in screen, and onActivityResult, to which the host must pass that
 * screen's result, reads the account and answers the stored callback. The pending callback is the
 * state the two steps share; it is cleared before it is called, so it is answered at most once.
 * logout signs out through the client authorize built, or through a default client made from the
 * context init stored. Share requests fail at once with status 2000.
 */
package app.social.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

import app.social.PlatformFactory;
import app.social.SocialHandler;
import app.social.SocialPlatform;
import app.social.callback.AuthCallback;
import app.social.callback.ShareCallback;
import app.social.model.SocialShareContent;

/**
 * Google sign-in; holds at most one pending auth callback. Google offers no share here.
 */
public class GoogleHandler implements SocialHandler {
    /**
     * Request code of the sign-in screen's result.
     */
    public static final int REQUEST_SIGN_IN = 9001;

    private Context context;
    private GoogleSignInClient client;
    /**
     * Callback of the sign-in in progress, null when none is pending; a new authorize overwrites
     * it, and an earlier caller is then never answered.
     */
    private AuthCallback authCallback;

    /**
     * The marker is not used; the context is kept for logout.
     */
    public void init(Context context, PlatformFactory.PlatformMarker platformMarker) {
        this.context = context;
    }

    /**
     * Asks for the e-mail and profile, and an ID token when the app's resources hold the web
     * client id ("default_web_client_id"). The result arrives through onActivityResult.
     */
    public void authorize(Activity activity, AuthCallback authCallback) {
        try {
            // Set before the screen opens so onActivityResult finds it; the catch below clears it
            // again so a failed start leaves nothing pending.
            this.authCallback = authCallback;
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile();
            // getIdentifier returns 0 when the app defines no such string; no ID token is then
            // requested, and the "token" entry of the result is null.
            int clientIdRes = activity.getResources().getIdentifier("default_web_client_id", "string", activity.getPackageName());
            if (clientIdRes != 0) {
                builder.requestIdToken(activity.getString(clientIdRes));
            }
            // Kept so that logout signs out the same client that signed in.
            this.client = GoogleSignIn.getClient(activity, builder.build());
            activity.startActivityForResult(this.client.getSignInIntent(), REQUEST_SIGN_IN);
        } catch (Exception e) {
            Log.e("GoogleHandler", "authorize error", e);
            this.authCallback = null;
            // The field is already cleared, so the parameter is what still reaches the caller;
            // status 0 is given because there is no Google status code here.
            if (authCallback != null) {
                authCallback.onError(SocialPlatform.GOOGLE, "authorize exception", 0);
            }
        }
    }

    public void share(Activity activity, SocialShareContent shareContent2, ShareCallback shareCallback) {
        if (shareCallback != null) {
            shareCallback.onError(SocialPlatform.GOOGLE, "share fail no support", 2000);
        }
    }

    /**
     * Keys: email, token (the ID token), nick_name and picture. A cancelled sign-in gives
     * onCancel, any other failure onError with the status code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or arriving with no pending sign-in, are ignored.
        if (requestCode != REQUEST_SIGN_IN || this.authCallback == null) {
            return;
        }
        AuthCallback callback = this.authCallback;
        // Cleared before any callback runs, so a repeated or late result finds no callback and
        // returns above.
        this.authCallback = null;
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            Map<String, String> userInfo = new LinkedHashMap<>();
            userInfo.put("email", account.getEmail());
            userInfo.put("token", account.getIdToken());
            userInfo.put("nick_name", account.getDisplayName());
            // getPhotoUrl is null for an account without a photo; the entry is then null instead
            // of the toString call throwing.
            userInfo.put("picture", account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString());
            callback.onComplete(SocialPlatform.GOOGLE, userInfo);
        } catch (ApiException e) {
            if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                callback.onCancel(SocialPlatform.GOOGLE);
            } else {
                callback.onError(SocialPlatform.GOOGLE, e.getMessage(), e.getStatusCode());
            }
        }
    }

    public void logout() {
        // With neither a client nor a context, logout does nothing.
        if (this.client != null) {
            this.client.signOut();
        } else if (this.context != null) {
            GoogleSignIn.getClient(this.context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        }
    }
}
