/*
 * Wraps the in-app billing service for one application context. startSetupAsync binds the service
 * and records in-app and subscription support, and only once it sets setupDone do the purchase,
 * inventory and consume calls pass checkSetupDone. Those operations share one in-progress flag,
 * set by flagStartAsync and cleared by flagEndAsync, so starting a second one before the first
 * ends throws IllegalStateException. A purchase spans two calls: launchPurchaseFlow opens the buy
 * screen and stores the request code, item type and listener, and handleActivityResult later turns
 * the returned intent into a Purchase and clears the flag. After dispose, each method that reaches
 * checkNotDisposed throws.
 */
package com.lorrarel.tik.logic.billing.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Talks to the store's in-app billing service (API 3) for GooglePayManager: setup, inventory,
 * purchase flows and consumption. Listeners are called on the main thread.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    /**
     * Passed to the service as the item type and kept in each Purchase; consumeAsync accepts only
     * ITEM_TYPE_INAPP purchases.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    boolean debugLog = false;
    /**
     * Set true only at the end of a successful setup run and cleared only by dispose.
     */
    boolean setupDone = false;
    /**
     * Nothing in this class resets it, so a disposed helper cannot be set up again;
     * startSetupAsync throws through checkNotDisposed.
     */
    boolean disposed = false;
    boolean subscriptionsSupported = false;
    /**
     * Read and written under the lock of flagStartAsync and flagEndAsync; asyncOperation names the
     * running operation for the error message.
     */
    boolean asyncInProgress = false;
    String asyncOperation = "";

    Context context;
    IInAppBillingService service;
    String signatureBase64;
    /**
     * Bound to the main looper, so setup and every posted listener callback run on the main thread
     * whatever thread posted them.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Purchase state written when the buy screen launches and read by handleActivityResult;
     * requestCode holds 0, the int default, until then.
     */
    int requestCode;
    String purchasingItemType;
    OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
        logDebug("IAB helper created.");
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /**
     * Returns at once: the bind and the support checks run later on the main thread, so setupDone
     * is still false here and any operation started before the listener reports success throws
     * from checkSetupDone.
     */
    public void startSetupAsync(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        logDebug("Starting in-app billing setup.");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A dispose between posting and running leaves nothing bound, and the listener is
                // never called.
                if (disposed) return;
                service = IInAppBillingService.bind(context);
                String packageName = context.getPackageName();
                int response = service.isBillingSupported(3, packageName, ITEM_TYPE_INAPP);
                // On failure the listener gets the store's code and setupDone stays false; since
                // disposed is still false, startSetupAsync may be called again.
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    if (listener != null) listener.onIabSetupFinished(new IabResult(response,
                            "Error checking for billing v3 support."));
                    subscriptionsSupported = false;
                    return;
                }
                logDebug("In-app billing version 3 supported for " + packageName);
                // Subscription support is a second query whose failure only disables
                // subscriptions; setup still succeeds.
                subscriptionsSupported = service.isBillingSupported(3, packageName, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                setupDone = true;
                if (listener != null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
                }
            }
        });
    }

    /**
     * A setup not yet run and a consume result not yet posted are dropped, as both check disposed;
     * once the purchase listener is released, a handleActivityResult with the matching code
     * throws.
     */
    public void dispose() {
        logDebug("Disposing.");
        setupDone = false;
        disposed = true;
        service = null;
        purchaseListener = null;
    }

    public boolean subscriptionsSupported() {
        checkNotDisposed();
        return subscriptionsSupported;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // The flag is set before any check can fail, so each early return below calls
        // flagEndAsync; only a launched buy screen leaves it set until handleActivityResult clears
        // it.
        flagStartAsync("launchPurchaseFlow");

        // With subscriptionsSupported false, an ITEM_TYPE_SUBS request reports -1009 to the
        // listener with a null Purchase and never reaches the service.
        if (itemType.equals(ITEM_TYPE_SUBS) && !subscriptionsSupported) {
            flagEndAsync();
            if (listener != null) listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE,
                    "Subscriptions are not available."), null);
            return;
        }

        logDebug("Constructing buy intent for " + sku + ", item type: " + itemType);
        Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, itemType, extraData);
        int response = getResponseCodeFromBundle(buyIntentBundle);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            logError("Unable to buy item, Error response: " + getResponseDesc(response));
            flagEndAsync();
            if (listener != null) listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
            return;
        }

        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
        logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
        // Stored only once a buy intent exists, so a failed attempt leaves the previous request
        // code and listener in place.
        this.requestCode = requestCode;
        purchaseListener = listener;
        purchasingItemType = itemType;
        try {
            // The result comes back through the activity's onActivityResult; until it is passed to
            // handleActivityResult the in-progress flag stays set and any further purchase,
            // inventory query or consume throws.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            logError("SendIntentException while launching purchase flow for sku " + sku);
            flagEndAsync();
            if (listener != null) listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED,
                    "Failed to send intent."), null);
        }
    }

    /**
     * Hands the result of the buy screen to the purchase listener. Returns whether the result was the
     * purchase flow's (by its request code).
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is compared before the disposed and setup checks, so results of other
        // activities return false even after dispose.
        if (requestCode != this.requestCode) return false;

        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // Cleared before any listener call, so the listener may start a consume or another
        // purchase at once.
        flagEndAsync();

        IabResult result;
        if (data == null) {
            logError("Null data in IAB activity result.");
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
            if (purchaseListener != null) purchaseListener.onIabPurchaseFinished(result, null);
            return true;
        }

        // Missing extras or a missing RESPONSE_CODE yield OK, so a bare RESULT_OK intent is read
        // as a store success and then fails the null-data check below with
        // IABHELPER_UNKNOWN_ERROR.
        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

        // Only RESULT_OK with a store OK yields a Purchase. RESULT_OK with a store error passes
        // that store code on; RESULT_CANCELED reports -1005 whatever the store code, so a cancel
        // with code 1 arrives as -1005, not 1; any other result code reports -1006.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            logDebug("Successful resultcode from purchase activity.");
            if (purchaseData == null || dataSignature == null) {
                logError("BUG: either purchaseData or dataSignature is null.");
                result = new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature");
                if (purchaseListener != null) purchaseListener.onIabPurchaseFinished(result, null);
                return true;
            }
            Purchase purchase;
            try {
                purchase = new Purchase(purchasingItemType, purchaseData, dataSignature);
            } catch (JSONException e) {
                logError("Failed to parse purchase data.");
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                if (purchaseListener != null) purchaseListener.onIabPurchaseFinished(result, null);
                return true;
            }
            if (purchaseListener != null) {
                purchaseListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            logDebug("Result code was OK but in-app billing response was not OK: " + getResponseDesc(responseCode));
            if (purchaseListener != null) {
                purchaseListener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            logDebug("Purchase canceled - Response: " + getResponseDesc(responseCode));
            if (purchaseListener != null) {
                purchaseListener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
            }
        } else {
            logError("Purchase failed. Result code: " + resultCode + ". Response: " + getResponseDesc(responseCode));
            if (purchaseListener != null) {
                purchaseListener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                        "Unknown purchase response."), null);
            }
        }
        return true;
    }

    /**
     * The store service answers in-process, so the query runs at once and only the listener is
     * called later on the main thread; a purchase launched meanwhile finds no operation in progress.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        Inventory inv = new Inventory();
        // Subscriptions are queried only when the in-app query succeeded and setup found them
        // supported; both types add to the same inventory.
        int r = queryPurchases(inv, ITEM_TYPE_INAPP);
        if (r == BILLING_RESPONSE_RESULT_OK && subscriptionsSupported) r = queryPurchases(inv, ITEM_TYPE_SUBS);
        // Any failure discards the inventory, so the listener gets the error code with a null
        // Inventory; for example -1002 from the in-app query skips subscriptions and arrives as
        // -1002.
        if (r != BILLING_RESPONSE_RESULT_OK) {
            result = new IabResult(r, "Error refreshing inventory (querying owned items).");
            inv = null;
        }
        // Cleared on the calling thread before the listener is posted, so the listener may start
        // the next operation.
        flagEndAsync();
        final IabResult result_f = result;
        final Inventory inv_f = inv;
        // disposed is checked when posting, not when the posted callback runs, so a dispose in
        // between still lets the listener run.
        if (!disposed && listener != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    listener.onQueryInventoryFinished(result_f, inv_f);
                }
            });
        }
    }

    int queryPurchases(Inventory inv, String itemType) {
        logDebug("Querying owned items, item type: " + itemType);
        // The service is read once into s, so a dispose during paging does not change the
        // reference used below; a null service reports IABHELPER_REMOTE_EXCEPTION.
        IInAppBillingService s = service;
        if (s == null) return IABHELPER_REMOTE_EXCEPTION;
        String continueToken = null;
        do {
            Bundle ownedItems = s.getPurchases(3, context.getPackageName(), itemType, continueToken);
            int response = getResponseCodeFromBundle(ownedItems);
            // A store error on any page returns at once, leaving inv partly filled;
            // queryInventoryAsync then drops it.
            if (response != BILLING_RESPONSE_RESULT_OK) return response;
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (purchaseDataList == null || signatureList == null) return IABHELPER_BAD_RESPONSE;
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                try {
                    // One entry that fails JSON parsing aborts the whole query with
                    // IABHELPER_BAD_RESPONSE.
                    inv.addPurchase(new Purchase(itemType, purchaseDataList.get(i), signatureList.get(i)));
                } catch (JSONException e) {
                    return IABHELPER_BAD_RESPONSE;
                }
            }
            // A non-empty token is passed to the next getPurchases call; a null or empty one, as
            // on a single-page answer, ends the loop.
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
        } while (continueToken != null && continueToken.length() > 0);
        return BILLING_RESPONSE_RESULT_OK;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkNotDisposed();
        checkSetupDone("consume");
        flagStartAsync("consume");
        // The service call runs on a new thread; the flag was set on the caller's thread and is
        // cleared on this one, which is why both flag methods are synchronized.
        new Thread(new Runnable() {
            public void run() {
                IabResult result;
                IInAppBillingService s = service;
                // Checks run in order: item type, then token, then service. A subscription
                // purchase reports IABHELPER_UNKNOWN_ERROR without contacting the service, and an
                // empty or null token reports IABHELPER_BAD_RESPONSE.
                if (!ITEM_TYPE_INAPP.equals(purchase.itemType)) {
                    result = new IabResult(IABHELPER_UNKNOWN_ERROR, "Items of type '" + purchase.itemType + "' can't be consumed.");
                } else if (purchase.getToken() == null || purchase.getToken().equals("")) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "PurchaseInfo is missing token for sku: " + purchase.getSku());
                } else if (s == null) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming.");
                } else {
                    int response = s.consumePurchase(3, context.getPackageName(), purchase.getToken());
                    result = response == BILLING_RESPONSE_RESULT_OK
                            ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                            : new IabResult(response, "Error consuming sku " + purchase.getSku());
                }
                // Cleared before the listener is posted, and disposed is read here on the worker
                // thread, so a dispose after this point still delivers the result.
                flagEndAsync();
                final IabResult result_f = result;
                if (!disposed && listener != null) {
                    mainHandler.post(new Runnable() {
                        public void run() {
                            listener.onConsumeFinished(purchase, result_f);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Codes without a case fall to the default: IABHELPER_UNKNOWN_ERROR gives "-1008:Error" and an
     * unlisted store code 6 gives "6:Error".
     */
    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK: return "0:OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED: return "1:User canceled";
            case 3: return "3:Billing unavailable";
            case 4: return "4:Item unavailable";
            case 5: return "5:Developer error";
            case 7: return "7:Item already owned";
            case 8: return "8:Item not owned";
            case IABHELPER_REMOTE_EXCEPTION: return code + ":Billing service not reached";
            case IABHELPER_BAD_RESPONSE: return code + ":Bad response";
            case IABHELPER_SEND_INTENT_FAILED: return code + ":Buy screen could not be started";
            case IABHELPER_USER_CANCELLED: return code + ":User cancelled";
            case IABHELPER_UNKNOWN_PURCHASE_RESPONSE: return code + ":Unknown purchase response";
            case IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE: return code + ":Subscriptions not available";
            default: return code + ":Error";
        }
    }

    int getResponseCodeFromBundle(Bundle b) {
        // A missing RESPONSE_CODE counts as OK, a Long is narrowed to int, and any other type
        // gives IABHELPER_BAD_RESPONSE.
        Object o = b.get("RESPONSE_CODE");
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        if (o instanceof Integer) return (Integer) o;
        if (o instanceof Long) return (int) ((Long) o).longValue();
        logError("Unexpected type for bundle response code: " + o.getClass().getName());
        return IABHELPER_BAD_RESPONSE;
    }

    int getResponseCodeFromIntent(Intent i) {
        Bundle extras = i.getExtras();
        // Same rules as the bundle version; an intent with no extras also counts as OK.
        Object o = extras == null ? null : extras.get("RESPONSE_CODE");
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        if (o instanceof Integer) return (Integer) o;
        if (o instanceof Long) return (int) ((Long) o).longValue();
        logError("Unexpected type for intent response code: " + o.getClass().getName());
        return IABHELPER_BAD_RESPONSE;
    }

    void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * The check and the set happen under one lock on this helper, so two threads cannot both start
     * an operation.
     */
    synchronized void flagStartAsync(String operation) {
        if (asyncInProgress) throw new IllegalStateException("Can't start async operation (" + operation
                + ") because another async operation(" + asyncOperation + ") is in progress.");
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    synchronized void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    /**
     * Debug lines print only after enableDebugLogging(true), while errors always print; the
     * constructor's message is never printed, since debugLog is still false when it runs.
     */
    void logDebug(String msg) {
        if (debugLog) Log.d("IabHelper", msg);
    }

    void logError(String msg) {
        Log.e("IabHelper", "In-app billing error: " + msg);
    }
}
