/*
 * Parses the store's purchase JSON once, in the constructor, into plain fields, and keeps the raw
 * JSON and the signature alongside them unchanged, so getOriginalJson and getSignature give back
 * exactly what was passed in.
 */
package com.lorrarel.tik.logic.billing.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it: the item type ("inapp" or "subs") and the purchase data JSON.
 */
public class Purchase {
    String itemType;
    String orderId;
    String packageName;
    String sku;
    long purchaseTime;
    int purchaseState;
    String developerPayload;
    String token;
    String originalJson;
    String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        // Malformed JSON makes the constructor throw JSONException, so no half-filled Purchase is
        // created.
        JSONObject o = new JSONObject(originalJson);
        // The opt getters never throw for a missing key: absent strings become "" and absent
        // numbers 0.
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        developerPayload = o.optString("developerPayload");
        // Reads "token" first and falls back to "purchaseToken"; with neither key the token is "".
        token = o.optString("token", o.optString("purchaseToken"));
        this.signature = signature;
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        // Shows the raw JSON, not the parsed fields.
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
