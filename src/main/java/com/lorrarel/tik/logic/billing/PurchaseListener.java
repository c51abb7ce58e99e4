/*
 * Completes a purchase flow. It clears the manager's purchasing flag and posts a
 * GooglePayResultEvent tagged by the screen that started the flow. It then checks the result and
 * payload, consumes one-time items and reports the order to the server. The event is posted before
 * any check, so subscribers hear about every finished flow, including failed ones and ones that
 * arrive after the helper is gone.
 */
package com.lorrarel.tik.logic.billing;

import android.util.Log;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.billing.iab.IabHelper;
import com.lorrarel.tik.logic.billing.iab.IabResult;
import com.lorrarel.tik.logic.billing.iab.Purchase;
import com.lorrarel.tik.ui.VideoGameActivity;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.ActivityRandomMatch;
import com.lorrarel.tik.ui.ActivityVIPCenter;
import com.lorrarel.tik.ui.VideoCardPayActivity;
import com.lorrarel.tik.ui.VideoPlayerActivity;
import com.lorrarel.tik.ui.event.GooglePayResultEvent;

class PurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    PurchaseListener(GooglePayManager adapter) {
        this.manager = adapter;
    }

    final GooglePayManager manager;

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("googlewallet", "Purchase finished: " + result + ", purchase: " + purchase);
        // Cleared first so that launchPurchase accepts a new flow whatever the outcome below.
        manager.purchasing = false;
        GooglePayResultEvent event = new GooglePayResultEvent();
        // The tag comes from the activity held by the manager. If that activity was collected or
        // matches none of these screens, orderId is not assigned here.
        if (null != manager.activityRef && null != manager.activityRef.get()) {
            if (manager.activityRef.get() instanceof VideoGameActivity) {
                event.orderId = "CALL_CHAT";
            } else if (manager.activityRef.get() instanceof VideoCardPayActivity) {
                event.orderId = "CARD_PAY";
            } else if (manager.activityRef.get() instanceof ActivityVIPCenter) {
                event.orderId = "VIP_CENTER";
            } else if (manager.activityRef.get() instanceof VideoPlayerActivity) {
                event.orderId = "VPRIVATE_VIDEO";
            } else if (manager.activityRef.get() instanceof ActivityMain) {
                event.orderId = "MAIN_TAB";
            } else if (manager.activityRef.get() instanceof ActivityRandomMatch) {
                event.orderId = "MATCH";
            }
        }
        // success reflects only the billing result; the payload check below does not change it.
        event.success = result.isSuccess();
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        // if we were disposed of in the meantime, quit.
        if (manager.helper == null) return;

        if (result.isFailure()) {
            manager.logError("Error purchasing: " + result);
            manager.showBillingError(result);
            return;
        }

        // Accepted only when the developer payload equals the order number stored by
        // launchPurchase. A null orderNo or a mismatched payload stops here with no toast and no
        // server report.
        if (!manager.verifyPurchase(purchase)
                || manager.orderNo == null
                || !manager.orderNo.equals(purchase.getDeveloperPayload())) {
            manager.logError("Error purchasing. Authenticity verification failed.");
            return;
        }

        Log.d("googlewallet", "Purchase successful.");

        // Subscriptions are kept; any other item is consumed so it can be bought again.
        if (!manager.isSubscription(purchase)) {
            Log.d("googlewallet", "Purchase is gas. Starting gas consumption.");
            manager.helper.consumeAsync(purchase, manager.consumeListener);
        }

        // Failures returned earlier, so result is a success here and the status string is always
        // "0" (!true is false, giving 0). Gson serializes the whole purchase as the last argument.
        LogicPaymentManager.getInstance().reportPaymentResult(manager.orderNo,"" + (!result.isSuccess() ? 1 : 0), LogicPaymentManager.googlePayType, new Gson().toJson(purchase));
    }
}
