/*
 * Singleton that captures ad app link targets from the Facebook SDK and invite codes from Firebase
 * dynamic links, stores them in AppPrefs, and reports them through HttpRequestManager, with itself
 * as the response handler. handleLaunchIntent and fetchDeferredLink feed link data into
 * handleAppLinkData, which saves the first target link. reportPendingLink later sends that link as
 * an AdClickRequest. The in-memory reported flag blocks duplicate sends while a request is
 * pending, and the stored report flag stops sending for good once onResponse sees success.
 */
package com.lorrarel.tik.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.applinks.AppLinkData;
import com.lorrarel.tik.logic.api.VerifyCodeRequest;
import com.lorrarel.tik.logic.request.AdClickRequest;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DynamicLinkManager extends AsyncMessageHandler {
    private static DynamicLinkManager instance = new DynamicLinkManager();
    /**
     * Filled only in getInstance's locked branch, where it is reset to hold just 189.
     */
    private ArrayList<Integer> handledRequestCodes = new ArrayList<>();
    /**
     * True from the moment an AdClickRequest is sent until onResponse sees request code 198, so a
     * failed request can be retried.
     */
    private boolean reported = false;

    private DynamicLinkManager() {
    }

    static void dispatchAppLinkData(DynamicLinkManager manager, AppLinkData data, boolean isDeferred) {
        manager.handleAppLinkData(data, isDeferred);
    }

    /**
     * Returns the eagerly created instance; the locked branch runs only when the field is null,
     * and then builds an instance whose code list holds just 189.
     */
    public static DynamicLinkManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DynamicLinkManager.class) {
            if (instance == null) {
                instance = new DynamicLinkManager();
                if (instance.handledRequestCodes == null) {
                    instance.handledRequestCodes = new ArrayList<>();
                } else {
                    instance.handledRequestCodes.clear();
                }
                instance.handledRequestCodes.add(189);
            }
        }
        return instance;
    }

    /**
     * Sends the saved ad target link once. Nothing is sent while a request is in flight, after a
     * successful report, or when StringUtils.isBlank holds for the saved link. Only links with the app's
     * own scheme are sent.
     */
    public void reportPendingLink() {
        if (this.reported) {
            return;
        }
        if (AppPrefs.isFbAdAppLinkReport()) {
            Log.e("LogicDynamicLinkMgr", "handleAppLinkData isReported true");
            return;
        }
        String targetUrl = AppPrefs.getFbAdAppLinkTargetUrl();
        long createTime = AppPrefs.getFbAdAppLinkCreateTime();
        if (StringUtils.isBlank(targetUrl)) {
            return;
        }
        Uri uri = null;
        try {
            uri = Uri.parse(targetUrl);
        } catch (Exception e) {
        }
        // Only targets whose scheme equals this exact string are sent. A parse failure or any
        // other scheme sends nothing and leaves reported false, so the same stored link is checked
        // again on later calls.
        if (uri != null && "meowchatYOUR_FACEBOOK_APP_ID".equals(uri.getScheme())) {
            // Campaign, ad set, ad and ad account come from the f_-prefixed query parameters;
            // missing ones are passed on as null.
            String campaign = uri.getQueryParameter("f_campaign");
            String adset = uri.getQueryParameter("f_adset");
            String ad = uri.getQueryParameter("f_ad");
            String adAccount = uri.getQueryParameter("f_adaccount");
            AdClickRequest request = new AdClickRequest();
            request.setCampaign(campaign);
            request.setAdset(adset);
            request.setAd(ad);
            request.setAdaccount(adAccount);
            request.setTargetUrl(uri.toString());
            request.setCreateTime(createTime);
            HttpRequestManager.getInstance().request(request, this);
            // Set after the request is queued, so a repeat call before onResponse does nothing.
            this.reported = true;
        }
    }

    /**
     * Sends a non-empty invite code; its response reaches onResponse, which acts only on request
     * code 198.
     */
    public void sendInviteCode(String code) {
        if (StringUtils.isEmpty(code)) {
            return;
        }
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setCode(code);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Only the first matching target link and its time are saved; later app link data is ignored
     * while one is stored. It is reported at once only when a dynamic link invite code is stored.
     */
    private void handleAppLinkData(AppLinkData data, boolean isDeferred) {
        Log.e("LogicDynamicLinkMgr", "isDeferred is " + isDeferred);
        if (data != null) {
            Log.e("LogicDynamicLinkMgr", "Applinkdata data=" + data.getRef() + "," + data.getRefererData() + "," + data.getPromotionCode() + "," + data.getArgumentBundle() + "," + data.getTargetUri() + ",");
            if (!AppPrefs.isFbAdAppLinkReport()) {
                if (!StringUtils.isBlank(AppPrefs.getFbAdAppLinkTargetUrl())) {
                    Log.e("LogicDynamicLinkMgr", "handleAppLinkData uri saved");
                    return;
                }
                Uri targetUri = data.getTargetUri();
                if (targetUri != null && "meowchatYOUR_FACEBOOK_APP_ID".equals(targetUri.getScheme())) {
                    AppPrefs.setFbAdAppLinkTargetUrl(targetUri.toString());
                    AppPrefs.setFbAdAppLinkCreateTime(System.currentTimeMillis());
                    // Without a stored invite code, the saved link waits for a later
                    // reportPendingLink call.
                    if (!StringUtils.isEmpty(AppPrefs.getDynamicLinkInvite())) {
                        reportPendingLink();
                        return;
                    }
                    return;
                }
                return;
            }
            Log.e("LogicDynamicLinkMgr", "handleAppLinkData isReported true");
            return;
        }
        Log.e("LogicDynamicLinkMgr", "Applinkdata is NULL");
    }

    public void fetchDeferredLink(Context context) {
        // Uses the application context; the result arrives through DeferredLinkCallback, marked as
        // deferred.
        AppLinkData.fetchDeferredAppLinkData(context.getApplicationContext(), new DeferredLinkCallback(this));
    }

    public void handleLaunchIntent(Activity activity, Intent intent) {
        // Runs only for Google channels. The launch activity's app link data is handled at once as
        // non-deferred, and then Firebase resolves any dynamic link in the intent. The Task
        // listeners are bound to the activity, so they are removed if it stops first.
        if (AppUtils.isGoogleChannel()) {
            handleAppLinkData(AppLinkData.createFromActivity(activity), false);
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(activityRef.get(), new InviteSuccessListener(this)).addOnFailureListener(activityRef.get(), new InviteFailureListener(this));
        }
    }

    @Override
    protected void onResponse(int requestCode, int result, Object request, Object response) {
        // Code 198 clears the pending flag. Only result 0 sets the stored report flag, after which
        // reportPendingLink returns early on every call.
        if (requestCode == 198) {
            this.reported = false;
            if (result == 0) {
                AppPrefs.setFbAdAppLinkReport(true);
            }
        }
    }
}
