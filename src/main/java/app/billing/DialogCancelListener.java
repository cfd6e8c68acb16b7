/*
 * Writes the unlock flags of one restored in-app product into a preferences editor supplied by the
 * caller, once the dialog it is attached to is cancelled. The kind picks which product flags are
 * written, and the editor is applied at the end.
 */
package app.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

/**
 * Told when one in-app product found in the user's cloud record has been stored again; it gives
 * back what that product unlocks. Kind 0: ads free, 1: base-language switch, 2: full package.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * The caller may already have put other values in this editor, and apply() at the end of
     * onCancel commits those together with the flags written here.
     */
    public final SharedPreferences.Editor editor;
    public final int position;
    public final ArrayList skuList;
    public final Context context;
    public final int kind;

    public DialogCancelListener(SharedPreferences.Editor editor, int position, ArrayList skuList, Context context, int kind) {
        this.editor = editor;
        this.position = position;
        this.skuList = skuList;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // position and skuList are read only for this log line; they do not affect which flags are
        // written.
        Log.d("NewSubscriptions", "restored in-app product " + position + " of " + skuList.size());
        // Any kind other than 0 or 1, for example 5, falls to the default branch and is recorded
        // as the full package.
        switch (kind) {
            case 0:
                editor.putBoolean("to_check_remove_ads_inapp", true);
                editor.putBoolean("ads_free_purchased", true);
                break;
            case 1:
                editor.putBoolean("isBasePurchased", true);
                editor.putBoolean("base_convertion_purchased", true);
                editor.putBoolean("to_check_inapp_for_base_language_switch", true);
                break;
            default:
                editor.putBoolean("to_check_if_full_package_inapp", true);
                editor.putBoolean("full_package_purchased", true);
                break;
        }
        // Set after the switch for every kind, so each restored product also marks that an in-app
        // purchase exists.
        editor.putBoolean("inapp_purchase", true);
        editor.apply();
    }
}
