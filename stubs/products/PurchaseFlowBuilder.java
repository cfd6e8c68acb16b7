// Stand-in for Google Play Billing: BillingFlowParams.Builder. productParams = setProductDetailsParamsList, build().
package products;

import java.util.ArrayList;

public final class PurchaseFlowBuilder {
    public ArrayList productParams;

    public PurchaseFlowBuilder(int unused) {
    }

    public final PurchaseUpdate build() {
        return new PurchaseUpdate();
    }
}
