// Stand-in for Google Play Billing: QueryProductDetailsParams, built from its builder (app.ui.callbacks.CallbackHub).
package j3;

import app.ui.callbacks.CallbackHub;

public final class SkuDetailsRequest {
    public SkuDetailsRequest(CallbackHub builder) {
    }
}
