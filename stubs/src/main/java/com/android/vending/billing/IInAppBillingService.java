// Stand-in for the Google Play Store's in-app billing service (IInAppBillingService, billing API 3),
// which the app binds to on a phone and which can't be had here. It answers unpaid: nothing is owned,
// and a buy screen it hands out ends cancelled unless a test's own call pays for it.
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class IInAppBillingService {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;

    public static final String ACTION_BUY = "com.android.vending.billing.BUY";

    private static IInAppBillingService instance;

    private final Context context;
    // purchase token -> [item type, purchase data json]; empty unless a test pays for something
    private final Map<String, String[]> owned = new LinkedHashMap<>();
    // the buy screen's answer, set only by a test through pay(...)
    private boolean payNextBuy = false;
    private int tokenSeq = 0;

    private IInAppBillingService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The service as bound from the given context: one per application, like the store's. */
    public static synchronized IInAppBillingService bind(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new IInAppBillingService(app);
        return instance;
    }

    public synchronized int isBillingSupported(int apiVersion, String packageName, String type) {
        if (apiVersion < 3 || packageName == null) return BILLING_RESPONSE_RESULT_DEVELOPER_ERROR;
        return ("inapp".equals(type) || "subs".equals(type)) ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_DEVELOPER_ERROR;
    }

    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle out = new Bundle();
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] p : owned.values()) {
            if (!p[0].equals(type)) continue;
            try {
                JSONObject o = new JSONObject(p[1]);
                if (!packageName.equals(o.optString("packageName"))) continue;
                skus.add(o.optString("productId"));
            } catch (JSONException e) {
                continue;
            }
            data.add(p[1]);
            signatures.add("");
        }
        out.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        out.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        out.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        out.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return out;
    }

    /** Hands out the store's buy screen for one sku; what it answers is built by {@link #buyResult}. */
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle out = new Bundle();
        if (sku == null || isBillingSupported(apiVersion, packageName, type) != BILLING_RESPONSE_RESULT_OK) {
            out.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_DEVELOPER_ERROR);
            return out;
        }
        for (String[] p : owned.values()) {
            try {
                if (sku.equals(new JSONObject(p[1]).optString("productId"))) {
                    out.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED);
                    return out;
                }
            } catch (JSONException ignored) {
            }
        }
        Intent buy = new Intent(ACTION_BUY);
        buy.setPackage(packageName);
        buy.putExtra("sku", sku);
        buy.putExtra("type", type);
        buy.putExtra("developerPayload", developerPayload);
        out.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        out.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, sku.hashCode(), buy,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return out;
    }

    /**
     * What the buy screen started from {@code buyIntent} hands back to the activity (its result code and
     * data). Unpaid: the screen is left, RESULT_CANCELED. Only after a test's {@link #payNextBuy()} does it
     * answer RESULT_OK with the purchase, which is then owned.
     */
    public synchronized Object[] buyResult(Intent buyIntent) {
        Intent data = new Intent();
        if (!payNextBuy) {
            data.putExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_USER_CANCELED);
            return new Object[]{Activity.RESULT_CANCELED, data};
        }
        payNextBuy = false;
        String token = "token." + (++tokenSeq);
        JSONObject o = new JSONObject();
        try {
            o.put("orderId", "order." + tokenSeq);
            o.put("packageName", buyIntent.getPackage());
            o.put("productId", buyIntent.getStringExtra("sku"));
            o.put("purchaseTime", System.currentTimeMillis());
            o.put("purchaseState", 0);
            o.put("developerPayload", buyIntent.getStringExtra("developerPayload"));
            o.put("purchaseToken", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put(token, new String[]{buyIntent.getStringExtra("type"), o.toString()});
        data.putExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        data.putExtra("INAPP_PURCHASE_DATA", o.toString());
        data.putExtra("INAPP_DATA_SIGNATURE", "");
        return new Object[]{Activity.RESULT_OK, data};
    }

    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        if (purchaseToken == null || owned.remove(purchaseToken) == null) return BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** For tests only: the next buy screen answers paid. */
    public synchronized void payNextBuy() {
        payNextBuy = true;
    }
}
