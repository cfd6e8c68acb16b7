/*
 * Handles the buttons of a score card screen, with the index fixed at construction choosing the
 * action. Index 0 swaps in the high-score panel and fills it from the activity's highScores, and
 * index 1 swaps back. Index 2 saves a screenshot and shares it with a text message. Any other
 * index restarts a game chosen from selCategory and selGame and finishes the score card. Every
 * action works on fields of the ImageScoreCardActivity passed in.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.files.FileUtils;
import app.util.AppUtils;

import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.ImageGame;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.TextImagesGameActivity;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.french.R;

import java.io.File;

public final class ScoreCardClickListener implements View.OnClickListener {
    public final int index;
    public final ImageScoreCardActivity activity;

    public ScoreCardClickListener(ImageScoreCardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("score_card_check_high_score_button_clicked");
                // The two panels are toggled as a pair, one made INVISIBLE while the other shows;
                // index 1 reverses this.
                activity.scoreLayout.setVisibility(View.INVISIBLE);
                activity.highScoreLayout.setVisibility(View.VISIBLE);
                // Up to three entries are read, each a Float rounded to the nearest whole number.
                // For example, highScores of 87.6 and 54.2 show 88 and 54 and hide the third row.
                // An empty list blanks all three texts instead.
                int size = activity.highScores.size();
                if (size == 0) {
                    activity.firstHighScoreText.setText("");
                    activity.secondHighScoreText.setText("");
                    activity.thirdHighScoreText.setText("");
                    return;
                }
                activity.firstHighScoreText.setText("" + Math.round(((Float) activity.highScores.get(0)).floatValue()));
                if (size == 1) {
                    // Rows hidden here are never made visible again by this listener, so they stay
                    // hidden if the list grows later.
                    activity.secondHighScoreRow.setVisibility(View.GONE);
                    activity.thirdHighScoreRow.setVisibility(View.GONE);
                    return;
                }
                activity.secondHighScoreText.setText("" + Math.round(((Float) activity.highScores.get(1)).floatValue()));
                if (size == 2) {
                    activity.thirdHighScoreRow.setVisibility(View.GONE);
                    return;
                }
                activity.thirdHighScoreText.setText("" + Math.round(((Float) activity.highScores.get(2)).floatValue()));
                return;
            }
            case 1:
                activity.highScoreLayout.setVisibility(View.INVISIBLE);
                activity.scoreLayout.setVisibility(View.VISIBLE);
                return;
            case 2: {
                // Without a network, only the internet error message is shown and nothing is
                // saved.
                if (AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.getInstance(activity).getClass();
                    AppUtils.logEvent("score_card_share_button_clicked");
                    activity.prepareScreenshot();
                    try {
                        // Each share writes a new file in shareDirectory, named by the prefix, the
                        // current millis and the extension. A NullPointerException while building
                        // or saving it is printed, and the share still goes on with whatever
                        // shareFile holds.
                        activity.shareFile = new File(activity.shareDirectory.getAbsolutePath(),
                                activity.shareFilePrefix + System.currentTimeMillis() + activity.shareFileExtension);
                        FileUtils.saveBitmap(FileUtils.takeScreenshot(activity), activity.shareFile.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    File file = activity.shareFile;
                    Uri uri;
                    // From API 24 the file is shared as a content URI through FileProvider with
                    // the authority resource. Older versions use a file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, activity.getString(R.string.authority_fileprovider), file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    System.out.println("uri :- " + uri);
                    // The message joins the msgFBPostScore label (with each @ turned into a
                    // space), the score and a store link. The read and write grants let the
                    // receiving app open the content URI.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "Speak French");
                    intent.putExtra("android.intent.extra.TEXT",
                            activity.labels.get("msgFBPostScore").replaceAll("@", " ") + " " + activity.score
                                    + " https://play.google.com/store/apps/details?id=YOUR_APPLICATION_ID");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The chooser title comes from the lblSharingTitle label.
                    activity.startActivity(Intent.createChooser(intent, activity.labels.get("lblSharingTitle")));
                } else {
                    AppUtils.showMessage(activity, activity.labels.get("msgInternetErrorAlert"));
                }
                return;
            }
            default:
                // isRetryClicked is set before anything else and never cleared here, so repeated
                // taps start the game only once.
                if (!activity.isRetryClicked) {
                    activity.isRetryClicked = true;
                    AppUtils.getInstance(activity).getClass();
                    AppUtils.logEvent("score_card_retry_button_clicked");
                    int category = activity.selCategory;
                    Intent intent;
                    // Pick the game screen to restart from the category and game shown on this score card.
                    if (category == 0) {
                        switch (activity.selGame) {
                            case 10:
                                intent = new Intent(activity, ImageGame.class);
                                break;
                            case 13:
                                intent = new Intent(activity, TextImagesGameActivity.class);
                                break;
                            default:
                                intent = new Intent(activity, WarOfWordsActivity.class);
                        }
                    } else if (category == 1) {
                        switch (activity.selGame) {
                            case 0:
                            case 1:
                            case 2:
                                intent = new Intent(activity, WarOfWordsActivity.class);
                                break;
                            case 3:
                                intent = new Intent(activity, GuessTheWordActivity.class);
                                break;
                            case 10:
                                intent = new Intent(activity, ImageGame.class);
                                break;
                            case 13:
                                intent = new Intent(activity, TextImagesGameActivity.class);
                                break;
                            default:
                                intent = new Intent(activity, ScrambleActivity.class);
                        }
                    } else if (category == 3 && activity.selGame == 3) {
                        intent = new Intent(activity, GuessTheWordActivity.class);
                    } else {
                        intent = new Intent(activity, ScrambleActivity.class);
                    }
                    // The preference flag activity_call_by_scorecard is written before the new
                    // screen starts. The extras repeat this card's settings, with level read from
                    // the incoming intent and defaulting to 1 when absent.
                    activity.prefsEditor.putBoolean("activity_call_by_scorecard", true).apply();
                    intent.putExtra("selCategory", activity.selCategory);
                    intent.putExtra("selGame", activity.selGame);
                    intent.putExtra("level", activity.getIntent().getIntExtra("level", 1));
                    intent.putExtra("totalQuestions", activity.totalQuestions);
                    intent.putExtra("praticular_game_sound_set",
                            activity.getIntent().getBooleanExtra("praticular_game_sound_set", false));
                    activity.startActivity(intent);
                    // Finishing the score card takes it off the back stack, so pressing back in
                    // the restarted game does not return to it.
                    activity.finish();
                }
        }
    }
}
