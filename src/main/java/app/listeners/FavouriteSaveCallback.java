/*
 * Receives save and refresh callbacks for an ActionBarWithNavigationActivity and turns them into
 * UI actions. Save outcomes only set the activity's data-saved flag: true on success, false on
 * failure. When a refresh completes, it opens FavouriteActivity if the stored favourites hold
 * words. Otherwise, or when the refresh stops, it shows the empty-favourites alert from the
 * activity's label map.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import app.callbacks.DataSaveListener;
import callbacks.FavouriteListener;
import app.util.AppUtils;
import app.util.DatabaseHelper;

import java.util.ArrayList;

public final class FavouriteSaveCallback implements DataSaveListener, FavouriteListener {
    public final ActionBarWithNavigationActivity activity;

    public FavouriteSaveCallback(ActionBarWithNavigationActivity actionBarWithNavigationActivity) {
        this.activity = actionBarWithNavigationActivity;
    }

    @Override
    public final void onSaveSuccess() {
        // Any exception from setting the flag is printed and swallowed, so a failed update never
        // reaches the caller of the callback.
        try {
            ActionBarWithNavigationActivity actionBarWithNavigationActivity = this.activity;
            SharedPreferences sharedPreferences = ActionBarWithNavigationActivity.sharedPreferences;
            actionBarWithNavigationActivity.setDataSaved(true);
            System.out.println("user data saved on firebase.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSaveFailure(Exception exc) {
        SharedPreferences sharedPreferences = ActionBarWithNavigationActivity.sharedPreferences;
        this.activity.setDataSaved(false);
        System.out.println("Data not saved :" + exc);
    }

    @Override
    public final void onSaveStarted() {
    }

    @Override
    public final void onRefreshComplete() {
        Context context = this.activity;
        AppUtils.getInstance(context).getClass();
        ArrayList favourites = AppUtils.loadFavouriteEntries();
        // An empty list skips the database check and falls through to the alert; a non-empty list
        // still gets the alert when hasNoWords reports true.
        if (favourites.size() != 0) {
            DatabaseHelper.getInstance(context).getClass();
            if (!DatabaseHelper.hasNoWords(favourites)) {
                Intent intent = new Intent(context, FavouriteActivity.class);
                // An instance already on top is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                return;
            }
        }
        AppUtils.showAlert(context, ActionBarWithNavigationActivity.labels.get("msgFavoriteEmptyAlert"));
    }

    @Override
    public final void onRefreshStopped() {
        // A stopped refresh gets the same message as an empty favourites list, with no attempt to
        // open the screen.
        String str = ActionBarWithNavigationActivity.labels.get("msgFavoriteEmptyAlert");
        AppUtils.showAlert(this.activity, str);
    }
}
