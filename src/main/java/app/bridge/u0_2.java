package app.bridge;

import com.seltavik.ld.lang.activity.SingleLanguageBePro;

import java.util.ArrayList;

import j3.p_2;

/**
 * A runnable handed to the UI thread by the billing callbacks. Kind 9: the product details of the
 * single-language purchase arrived; their price is shown on SingleLanguageBePro.
 */
public final class u0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final ArrayList list;

    public u0_2(int kind, Object target, ArrayList list) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    @Override
    public final void run() {
        if (kind == 9) {
            SingleLanguageBePro activity = (SingleLanguageBePro) target;
            for (Object item : list) {
                p_2.OneTimePurchaseOfferDetails offer = ((p_2) item).a();
                if (offer != null) {
                    activity.priceText.setText(offer.a);
                }
            }
        }
    }
}
