package com.lorrarel.tik.logic.billing;

import android.util.Log;

import com.lorrarel.tik.logic.billing.iab.IabHelper;
import com.lorrarel.tik.logic.billing.iab.IabResult;

class SetupListener implements IabHelper.OnIabSetupFinishedListener {
    SetupListener(GooglePayManager adapter) {
        this.manager = adapter;
    }

    final GooglePayManager manager;

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.d("googlewallet", "Setup finished.");

        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            manager.logError("Problem setting up in-app billing: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (manager.helper == null) return;

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("googlewallet", "Setup successful. Querying inventory.");
        try {
            manager.helper.queryInventoryAsync(manager.inventoryListener);
        } catch (Exception e) {
            Log.d("googlewallet", "Setup successful. queryInventoryAsync exception.");
        }

    }
}
