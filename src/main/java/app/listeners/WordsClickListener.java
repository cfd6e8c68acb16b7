/*
 * Dispatches clicks on the word list by action: 0 opens word selection for the current category, 1
 * and 2 start a rewarded video, and 3 to 5 close the pronunciation dialog with cancel, retry or
 * nothing more.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

import app.util.AppUtils;

/**
 * Clicks on the word list: 0 add words (FAB), 1 and 2 watch a rewarded video, 3 cancel, 4 try
 * again and 5 correct in the pronunciation dialog.
 */
public final class WordsClickListener implements View.OnClickListener {
    public final WordsActivity activity;
    public final int action;

    public WordsClickListener(WordsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The selection screen gets the current category's name and id as extras.
                Intent intent = new Intent(activity, WordsSelectionActivity.class);
                intent.putExtra("categoryName", activity.categoryName);
                intent.putExtra("categoryId", activity.categoryId);
                activity.startActivity(intent);
                return;
            case 1:
            case 2:
                // Without a network the internet-error alert from the activity's labels is shown
                // and no ad is requested.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showAlert(activity, (String) activity.labels.get("msgInternetErrorAlert"));
                    return;
                }
                // setUpWatchVideo runs only while the shared static adController is still null,
                // before showRewardedAd is called on it; the activity is passed as both arguments.
                if (ActionBarHomeActivity.adController == null) {
                    activity.setUpWatchVideo();
                }
                ActionBarHomeActivity.adController.showRewardedAd(activity, activity);
                return;
            case 3:
                activity.speakDialog.dismiss();
                activity.cancelVoiceListener();
                return;
            case 4:
                activity.speakDialog.dismiss();
                activity.startSpeechRecognition();
                return;
            // Action 5 (correct) and any other value only dismiss the dialog.
            default:
                activity.speakDialog.dismiss();
                return;
        }
    }
}
