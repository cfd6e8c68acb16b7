/*
 * Acts as the button handler for several dialogs, with kind deciding both how client is cast and
 * what the click does. Kind 0 shows a rewarded ad, 1 closes an activity, 2 reloads a fragment's
 * data, 3 records a list choice, 4 lets an ad loader proceed, and any other value opens a help
 * page.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import adconfig.AppConfig;
import ads.AdHelper;
import ads.AdLoader;
import ads.AdRequestHolder;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import app.dialogs.LingoDialogHolder;
import app.quiz.StaplesPhoneAdapter;
import utils.AdController;
import app.util.AppUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object client;

    public SwitchClickListener(Object client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    // kind selects which dialog this listener was created for
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                LingoDialogHolder dialogButton = (LingoDialogHolder) client;
                // Needs a network. When offline, only the msgInternetErrorAlert message is shown
                // and the dialog stays open.
                if (AppUtils.isNetworkAvailable(((SwitchLingoHolder) dialogButton.target).activity)) {
                    SwitchLingo activity = ((SwitchLingoHolder) dialogButton.target).activity;
                    activity.getClass();
                    System.out.println(" rewarded ads switchLingo call for showads");
                    AdController ac = ActionBarHomeActivity.adController;
                    // The ad controller is a static field on ActionBarHomeActivity. When it is
                    // null, initAdController is called and the field is read again before use.
                    if (ac == null) {
                        activity.initAdController();
                        ac = ActionBarHomeActivity.adController;
                    }
                    ac.showRewardedAd(activity, activity);
                    ((SwitchLingoHolder) dialogButton.target).activity.switchDialog.dismiss();
                    dialogInterface.cancel();
                } else {
                    AppUtils.showMessage(((SwitchLingoHolder) dialogButton.target).activity,
                            ActionBarHomeActivity.labels.get("msgInternetErrorAlert"));
                }
                break;
            case 1:
                dialogInterface.dismiss();
                ((Activity) client).finish();
                break;
            case 2:
                dialogInterface.cancel();
                StaplesPhoneFragment phoneFragment = ((StaplesPhoneAdapter) client).phoneFragment;
                // After the dialog is cancelled, the fragment reloads its data for its current
                // selection.
                phoneFragment.loadData(phoneFragment.currentSelection);
                break;
            case 3:
                AtomicInteger lingoPosition = (AtomicInteger) client;
                // i is the position of the tapped item, so the AtomicInteger holds the most recent
                // choice for whatever reads it after the dialog closes.
                lingoPosition.set(i);
                break;
            case 4:
                AdLoader adLoader = (AdLoader) client;
                adLoader.proceed();
                break;
            default:
                AdHelper adHelper = AppConfig.instance.adHelper;
                AdHelper.openUri(((AdRequestHolder) client).context,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
