package billing;

import java.util.ArrayList;

/**
 * Handed the result of a purchase query with the purchases it found.
 */
public interface ResultCallback {

    void onResultForward(PurchaseQueryResult result, ArrayList purchases);
}
