/*
 * Handles the buttons of an image-package download dialog shown by GamePhoneFragment. Index 0
 * starts DownloadPackageService with isImage set and opens GameLevelActivity for the selected
 * game, or shows an internet error when no network is available. Any other index records that the
 * dialog was answered, shows a notice and opens the level screen without downloading. The outcome
 * is written to the fragment's preferences under image_dialog_counter.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.fragment.GamePhoneFragment;

import app.util.AppUtils;

public final class DownloadDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the download button, any other value for the
     * alternative.
     */
    public final int index;
    public final GamePhoneFragment fragment;

    public DownloadDialogListener(GamePhoneFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.index;
        final GamePhoneFragment fragment = this.fragment;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                // Taken when a network is available but neither the Wi-Fi nor the mobile check
                // passes. It still downloads, but saves image_dialog_counter as true.
                if (!AppUtils.isWifiConnected(fragment.i()) && !AppUtils.isMobileConnected(fragment.i()) && AppUtils.isNetworkAvailable(fragment.i())) {
                    Intent intent = new Intent(fragment.i(), DownloadPackageService.class);
                    intent.putExtra("isImage", true);
                    fragment.i().startService(intent);
                    Intent intent2 = new Intent(fragment.i(), GameLevelActivity.class);
                    intent2.putExtra("selGame", fragment.selectedGame);
                    fragment.Z(intent2);
                    fragment.editor = fragment.preferences.edit();
                    fragment.editor.putBoolean("image_dialog_counter", true);
                } else if (AppUtils.isNetworkAvailable(fragment.i()) && (AppUtils.isWifiConnected(fragment.i()) || AppUtils.isMobileConnected(fragment.i()))) {
                    Intent intent3 = new Intent(fragment.i(), DownloadPackageService.class);
                    intent3.putExtra("isImage", true);
                    fragment.i().startService(intent3);
                    Intent intent4 = new Intent(fragment.i(), GameLevelActivity.class);
                    intent4.putExtra("selGame", fragment.selectedGame);
                    fragment.Z(intent4);
                    fragment.editor = fragment.preferences.edit();
                    GamePhoneFragment.imageDialogShown = true;
                    fragment.editor.putBoolean("image_dialog_counter", false);
                } else {
                    // Returns before commit, so nothing is saved when there is no network.
                    AppUtils.showMessage(fragment.k(), fragment.labels.get("msgInternetErrorAlert"));
                    return;
                }
                // One commit here covers whichever of the two download branches ran.
                fragment.editor.commit();
                return;
            default:
                // Saves the flag as true before showing the notice and opening the level screen.
                fragment.editor = fragment.preferences.edit();
                fragment.editor.putBoolean("image_dialog_counter", true);
                fragment.editor.commit();
                AppUtils.showMessage(fragment.i(), fragment.labels.get("lblDownloadImagesPackageAlert"));
                fragment.Z(new Intent(fragment.i(), GameLevelActivity.class).putExtra("selGame", fragment.selectedGame));
                return;
        }
    }
}
