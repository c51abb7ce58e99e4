/*
 * Drives Google Play in-app billing through IabHelper and shares its state with four listener
 * classes through package-private fields. startSetup creates the helper and begins async setup.
 * SetupListener then queries inventory, InventoryListener consumes one leftover non-subscription
 * purchase, and ConsumeListener logs the outcome. launchPurchase starts a one-time or subscription
 * flow tagged with the server order number, the hosting activity hands its results to
 * handleActivityResult, and PurchaseListener finishes the purchase. startSetup must run before
 * launchPurchase, because the helper is used there without a null check.
 */
package com.lorrarel.tik.logic.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.api.payment.PaymentModels;
import com.lorrarel.tik.logic.billing.iab.IabHelper;
import com.lorrarel.tik.logic.billing.iab.IabResult;
import com.lorrarel.tik.logic.billing.iab.Purchase;
import com.lorrarel.tik.util.ToastUtils;

import java.lang.ref.WeakReference;

public class GooglePayManager implements BillingApi {

    /**
     * Set only by startSetup; the listeners treat null as disposed and return early.
     */
    IabHelper helper;
    /**
     * Server order number of the current flow; PurchaseListener accepts a purchase only when its
     * developer payload equals this value.
     */
    String orderNo = null;
    /**
     * Held weakly so the manager does not keep a finished activity alive. It is the fallback when
     * callers pass no activity, and PurchaseListener uses it to tag its result event.
     */
    WeakReference<Activity> activityRef = null;

    /**
     * True only for a non-null purchase whose item type is "subs"; both listeners skip consuming
     * such purchases.
     */
    boolean isSubscription(Purchase purchase) {
        if (purchase != null && purchase.getItemType() != null && "subs".equals(purchase.getItemType()))
            return true;
        else
            return false;
    }

    /**
     * The listener instances are created once per manager and reused for every flow.
     */
    IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryListener(this);

    IabHelper.OnConsumeFinishedListener consumeListener = new ConsumeListener(this);

    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseListener(this);

    /**
     * Shows Play Services' own error dialog when the status is not SUCCESS, yet returns true for
     * any non-null activity whatever the status. It returns false only when no activity is
     * available.
     */
    private boolean ensurePlayServices(Activity activity) {
        if (activity != null) {
            final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
            if (status != ConnectionResult.SUCCESS) {
                GoogleApiAvailability.getInstance().getErrorDialog(activity, status, 0).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Maps the helper's response code to user feedback. Response 3 goes to the Play Services check
     * when an activity is still reachable, and otherwise shows the generic billing error.
     * Responses 1 and -1005 ask the user to update the Play Store, and every other code shows the
     * generic error.
     */
    void showBillingError(IabResult result) {
        int errorCode = result.getResponse();
        switch (errorCode) {
            case 3:
                WeakReference<Activity> x = this.activityRef;
                Activity activity = x == null ? null : x.get();
                if (!ensurePlayServices(activity)) {
                    ToastUtils.showLongRes(R.string.billing_error);
                }
                break;
            case 1:
            case -1005:
                ToastUtils.showLongRes(R.string.alert_message_playstore_update);
                break;
            default:
                ToastUtils.showLongRes(R.string.billing_error);
                break;
        }

    }

    /**
     * Stores the activity only when it is non-null, so a later call with null keeps the earlier
     * reference. Replaces any previous helper and always returns false; the outcome arrives in
     * SetupListener.
     */
    public boolean startSetup(Activity activity) {
        if (activity != null)
            activityRef = new WeakReference<Activity>(activity);
        Log.d("googlewallet", "Creating IAB helper.");
        helper = new IabHelper(TIKChatApp.getAppContext(), "BASE64_PUBLIC_KEY_PLACEHOLDER");
        helper.enableDebugLogging(true);
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d("googlewallet", "Starting setup.");
        helper.startSetupAsync(new SetupListener(this));
        return false;
    }

    boolean verifyPurchase(Purchase purchase) {
        purchase.getDeveloperPayload();
        return true;
    }

    boolean purchasing = false;

    /**
     * Returns false at once while a flow is in progress; the flag is cleared by PurchaseListener
     * or by a failed launch. The order number goes to the helper as developer payload, and a null
     * activity falls back to the one stored by startSetup. Always returns false.
     */
    public boolean launchPurchase(Activity activity, PaymentModels.PaymentOrderResponse orderResponse) {

        if (purchasing) return false;
        orderNo = orderResponse.getOrder_no();
        try {
            if (orderResponse.isAutoSubs()) {
                helper.launchSubscriptionPurchaseFlow(((activity == null) ? activityRef.get() : activity), orderResponse.getIos_id(), 10001, purchaseListener, orderResponse.getOrder_no());
            } else {
                helper.launchPurchaseFlow(((activity == null) ? activityRef.get() : activity), orderResponse.getIos_id(), 10001, purchaseListener, orderResponse.getOrder_no());
            }

            purchasing = true;
        } catch (IllegalStateException e) {
            // When the helper throws IllegalStateException, the Play Services check runs and
            // purchasing stays false, so another launch is accepted.
            ensurePlayServices(((activity == null) ? activityRef.get() : activity));
            purchasing = false;
        }
        return false;
    }


    void logError(String msg) {
        Log.e("googlewallet", "**** TrivialDrive Error: " + msg);
    }

    /**
     * Passes the hosting activity's result to onActivityResult2 unchanged.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult2(requestCode, resultCode, data);
    }

    /**
     * Returns true when the helper did not handle the result, and false when it did or when no
     * helper exists yet.
     */
    public boolean onActivityResult2(int requestCode, int resultCode, Intent data) {
        Log.d("googlewallet", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (helper == null) return false;

        // Pass on the activity result to the helper for handling
        if (!helper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            return true;
        } else {
            Log.d("googlewallet", "onActivityResult handled by IABUtil.");
            return false;
        }
    }

}
