/*
 * Handles both buttons of an image-package download prompt shown on GameTabFragment. Action 0
 * checks connectivity, starts DownloadPackageService with isImage set when allowed, and opens
 * GameLevelActivity for the selected game. Any other action skips the download, shows a notice and
 * opens the same screen. Every path that opens the screen also stores image_dialog_counter as true
 * in the fragment's preferences.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.fragment.GameTabFragment;

import app.util.AppUtils;

public final class GameTabDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GameTabFragment fragment;

    public GameTabDialogListener(GameTabFragment gameTabFragment, int action) {
        this.action = action;
        this.fragment = gameTabFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Intent intent;
        switch (this.action) {
            case 0:
                dialog.dismiss();
                // First case: neither Wi-Fi nor mobile reports connected, yet a network is
                // available. The download starts, but imageDownloadStarted is left unchanged.
                if (!AppUtils.isWifiConnected(this.fragment.i()) && !AppUtils.isMobileConnected(this.fragment.i()) && AppUtils.isNetworkAvailable(this.fragment.i())) {
                    Intent serviceIntent = new Intent(this.fragment.i(), DownloadPackageService.class);
                    serviceIntent.putExtra("isImage", true);
                    this.fragment.i().startService(serviceIntent);
                    intent = new Intent(this.fragment.i(), GameLevelActivity.class);
                    intent.putExtra("selGame", this.fragment.selectedGame);
                } else {
                    // Reached only when the first test failed. If no network is available, or
                    // neither Wi-Fi nor mobile is connected, just the internet error is shown and
                    // image_dialog_counter is not written.
                    if (!AppUtils.isNetworkAvailable(this.fragment.i()) || !AppUtils.isWifiConnected(this.fragment.i()) && !AppUtils.isMobileConnected(this.fragment.i())) {
                        AppUtils.showMessage(this.fragment.k(), this.fragment.labels.get("msgInternetErrorAlert"));
                        return;
                    }
                    Intent dwnldServiceIntent = new Intent(this.fragment.i(), DownloadPackageService.class);
                    dwnldServiceIntent.putExtra("isImage", true);
                    this.fragment.i().startService(dwnldServiceIntent);
                    intent = new Intent(this.fragment.i(), GameLevelActivity.class);
                    intent.putExtra("selGame", this.fragment.selectedGame);
                    // Only this path sets the static download flag.
                    GameTabFragment.imageDownloadStarted = true;
                }
                this.fragment.Z(intent);
                // The flag is written with commit(), which saves synchronously, after the intent
                // has been passed to Z.
                this.fragment.editor = this.fragment.preferences.edit();
                this.fragment.editor.putBoolean("image_dialog_counter", true);
                this.fragment.editor.commit();
                return;
            default:
                // Any other action stores the flag first, then shows the download notice and opens
                // the game level screen without starting the service.
                this.fragment.editor = this.fragment.preferences.edit();
                this.fragment.editor.putBoolean("image_dialog_counter", true);
                this.fragment.editor.commit();
                AppUtils.showMessage(this.fragment.i(), this.fragment.labels.get("lblDownloadImagesPackageAlert"));
                intent = new Intent(this.fragment.i(), GameLevelActivity.class);
                intent.putExtra("selGame", this.fragment.selectedGame);
                this.fragment.Z(intent);
                return;
        }
    }
}
