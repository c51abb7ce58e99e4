/*
 * Handles the inventory query started after setup. On success it walks every owned purchase and
 * consumes the first one that passes verification and is not a subscription, at most one per
 * query. The consume result goes to the manager's ConsumeListener.
 */
package com.lorrarel.tik.logic.billing;

import android.util.Log;

import com.lorrarel.tik.logic.billing.iab.IabHelper;
import com.lorrarel.tik.logic.billing.iab.IabResult;
import com.lorrarel.tik.logic.billing.iab.Inventory;
import com.lorrarel.tik.logic.billing.iab.Purchase;

import java.util.Map;

class InventoryListener implements IabHelper.QueryInventoryFinishedListener {
    InventoryListener(GooglePayManager adapter) {
        this.manager = adapter;
    }

    final GooglePayManager manager;

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.d("googlewallet", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (manager.helper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            // Failures are only logged; no toast is shown, unlike failed purchases.
            manager.logError("Failed to query inventory: " + result);
            return;
        }

        Log.d("googlewallet", "Query inventory was successful.");

        /*
         * Check for items we own and consume the first verified one
         * that is not a subscription.
         */
        try {
            // Example: the map holds subscription A, then one-time items B and C in iteration
            // order. A is skipped, B is consumed and the loop stops, leaving C for a later query.
            for (Map.Entry<String, Purchase> entry : inventory.getAllPurchases().entrySet()) {
                Purchase p = entry.getValue();
                if (p != null) {
                    boolean ret = manager.verifyPurchase(p);
                    if (ret) {
                        if (!manager.isSubscription(p)) {
                            Log.d("googlewallet", "We have gas. Consuming it.");
                            // Any exception from reading the inventory or from consumeAsync is
                            // swallowed by the surrounding catch without being logged.
                            manager.helper.consumeAsync(p, manager.consumeListener);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
