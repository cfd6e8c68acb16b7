// Stand-in for Google Play Billing: QueryProductDetailsParams, built from its builder (app.ui.callbacks.CallbackHub).
// products = the list of QueryProductDetailsParams.Product (j3.u_2) the builder was given.
package j3;

import app.ui.callbacks.CallbackHub;

import java.util.List;

public final class SkuDetailsRequest {
    public final List products;

    public SkuDetailsRequest(CallbackHub builder) {
        this.products = (List) builder.target;
    }
}
