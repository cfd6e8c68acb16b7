package androidx.emoji2.text;

import android.app.AlertDialog;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;

import app.listeners.PurchaseCallback;
import app.listeners.PurchaseDialogListener;

/**
 * Kind 2: restore on the single-language page found the language among the user's purchases; on
 * the UI thread it says so, and OK gives the language back (PurchaseDialogListener kind 0).
 */
public final class n_2 implements Runnable {
    public final PurchaseCallback callback;
    public final Purchase purchase;
    public final String sku;
    public final int kind;

    public n_2(PurchaseCallback callback, Purchase purchase, String sku, int kind) {
        this.callback = callback;
        this.purchase = purchase;
        this.sku = sku;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SingleLanguageBePro activity = (SingleLanguageBePro) callback.client;
        new AlertDialog.Builder(activity).setMessage(activity.labels.get("msgInAppRestoreAlert"))
                .setPositiveButton(activity.labels.get("lblOkAlert"), new PurchaseDialogListener(activity, purchase, sku))
                .setCancelable(false).show();
    }
}
