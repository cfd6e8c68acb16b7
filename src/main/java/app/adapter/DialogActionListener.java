/*
 * Reacts to a button on the locked-word dialog that WordListAdapter shows. Kind 0 closes the
 * pressed dialog and the adapter's lockDialog, then, if the internet check passes, logs the
 * premium click and opens NewSubscriptionsActivity with fromPage set to "Locked Word". Any other
 * kind closes the same dialogs and, when the network is up, shows a rewarded ad through the shared
 * ActionBarHomeActivity.adController; otherwise it shows an internet error alert.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import utils.AdController;
import app.util.AppUtils;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final WordListAdapter host;

    public DialogActionListener(WordListAdapter wordListAdapter2, int kind) {
        this.kind = kind;
        this.host = wordListAdapter2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WordListAdapter wordListAdapter = this.host;
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                Dialog dialog2 = wordListAdapter.lockDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // Set before the internet check, so the flag is raised even when no subscription
                // screen opens.
                ActionBarHomeActivity.suppressInterstitial = true;
                if (AppUtils.checkInternet(wordListAdapter.context, Boolean.TRUE, (String) wordListAdapter.messages.get("msgInternetErrorAlert"))) {
                    AppUtils.getInstance(ActionBarHomeActivity.instance).getClass();
                    AppUtils.logEvent("user_action", "premium_page_clicked", "from_words_detail");
                    Intent intent = new Intent(wordListAdapter.context, NewSubscriptionsActivity.class);
                    intent.putExtra("fromPage", "Locked Word");
                    wordListAdapter.context.startActivity(intent);
                }
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                Dialog dialog3 = wordListAdapter.lockDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                Context context = wordListAdapter.context;
                if (context != null) {
                    if (AppUtils.isNetworkAvailable(context)) {
                        // The default kind needs the adapter's context to be a WordsActivity,
                        // which is passed to showRewardedAd both as the activity and as the second
                        // argument.
                        WordsActivity wordsActivity = (WordsActivity) context;
                        if (AppUtils.isNetworkAvailable(wordsActivity)) {
                            System.out.println(" rewarded ads switchLingo call for showads");
                            AdController adController = ActionBarHomeActivity.adController;
                            // When no controller exists yet, setUpWatchVideo runs and the static
                            // field is read again instead of reusing the null local.
                            if (adController == null) {
                                wordsActivity.setUpWatchVideo();
                                adController = ActionBarHomeActivity.adController;
                            }
                            adController.showRewardedAd(wordsActivity, wordsActivity);
                        } else {
                            AppUtils.showAlert(wordsActivity, (String) wordsActivity.labels.get("msgInternetErrorAlert"));
                        }
                    } else {
                        // Reached when the first network check fails; this alert uses the
                        // adapter's messages map, while the inner branch reads the activity's
                        // labels map.
                        AppUtils.showAlert(context, (String) wordListAdapter.messages.get("msgInternetErrorAlert"));
                    }
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
