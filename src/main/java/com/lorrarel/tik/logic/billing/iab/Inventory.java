/*
 * Purchases keyed by sku, filled only through the package-private addPurchase; a second purchase
 * with the same sku replaces the first.
 */
package com.lorrarel.tik.logic.billing.iab;

import java.util.HashMap;
import java.util.Map;

/**
 * What the user owns, as returned by {@link IabHelper#queryInventoryAsync}: purchases by sku.
 */
public class Inventory {
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    Inventory() {
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }

    /**
     * Returns the map itself, so changes to it change this inventory.
     */
    public Map<String, Purchase> getAllPurchases() {
        return purchaseMap;
    }

    void addPurchase(Purchase p) {
        purchaseMap.put(p.getSku(), p);
    }
}
