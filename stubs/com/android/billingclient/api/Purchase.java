// Stand-in for Google Play Billing: Purchase. a = original JSON, c = parsed JSON; a() = getOrderId,
// b() = getPurchaseState (1 purchased, 2 pending), c() = getPurchaseTime, d() = getPurchaseToken, e() = getProducts.
// The stand-in billing client holds none; a test makes one from purchase JSON for BillingClient.addTestPurchase.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final String a;
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.a = originalJson;
        this.c = new JSONObject(originalJson);
    }

    public final String a() {
        String orderId = c.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public final int b() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public final long c() {
        return c.optLong("purchaseTime");
    }

    public final String d() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public final ArrayList e() {
        ArrayList products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }
}
