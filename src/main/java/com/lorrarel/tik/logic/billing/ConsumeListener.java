/*
 * Receives the result of an asynchronous consume started by the inventory or purchase listener. It
 * only logs that result, and sends failures through the manager's error log.
 */
package com.lorrarel.tik.logic.billing;

import android.util.Log;

import com.lorrarel.tik.logic.billing.iab.IabHelper;
import com.lorrarel.tik.logic.billing.iab.IabResult;
import com.lorrarel.tik.logic.billing.iab.Purchase;

class ConsumeListener implements IabHelper.OnConsumeFinishedListener {
    ConsumeListener(GooglePayManager adapter) {
        this.manager = adapter;
    }

    final GooglePayManager manager;

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.d("googlewallet", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // if we were disposed of in the meantime, quit.
        if (manager.helper == null) return;

        // Nothing is granted or reported in either branch; only the log output differs.
        if (result.isSuccess()) {
            Log.d("googlewallet", "Consumption successful. Provisioning.");
        } else {
            manager.logError("Error while consuming: " + result);
        }

        Log.d("googlewallet", "End consumption flow.");
    }
}
