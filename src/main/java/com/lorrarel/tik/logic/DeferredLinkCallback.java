/*
 * Receives the Facebook SDK's deferred app link result and passes it to the owning
 * DynamicLinkManager with isDeferred true, where a null result is only logged.
 */
package com.lorrarel.tik.logic;

import com.facebook.applinks.AppLinkData;

class DeferredLinkCallback implements AppLinkData.CompletionHandler {
    final DynamicLinkManager owner;

    DeferredLinkCallback(DynamicLinkManager manager) {
        this.owner = manager;
    }

    @Override // com.facebook.applinks.AppLinkData.CompletionHandler
    public void onDeferredAppLinkDataFetched(AppLinkData data) {
        DynamicLinkManager.dispatchAppLinkData(this.owner, data, true);
    }
}
