/*
 * Handles the score card screen's buttons, with kind fixed at construction. Kind 0 restarts the
 * game just played, 1 swaps to the high-score panel and fills it, 2 swaps back to the score panel,
 * and any other value shares a screenshot of the score. All the state it reads or writes lives on
 * the ScoreCardActivity passed in: the retry guard, the selected category and game, the stored
 * high scores and the share file. The retry and share paths log an analytics event before acting.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.french.R;
import app.files.FileUtils;
import app.util.AppUtils;

import java.io.File;

public final class ScoreCardButtonListener implements View.OnClickListener {
    public final int kind;
    /**
     * The owning screen: every branch reads its fields and views, and the retry path finishes it.
     */
    public final ScoreCardActivity activity;

    public ScoreCardButtonListener(ScoreCardActivity client, int kind) {
        this.kind = kind;
        this.activity = client;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Guards against starting the game twice on repeated taps
                if (!activity.isRetryClicked) {
                    Intent gameNextLevelIntent;
                    // This listener never clears the flag; the screen finishes at the end of this
                    // branch anyway.
                    activity.isRetryClicked = true;
                    // The instance returned by getInstance is discarded, so only the call itself
                    // happens before the static logEvent.
                    AppUtils.getInstance(activity)
                            .getClass();
                    AppUtils.logEvent("score_card_retry_button_clicked");
                    // Maps category and game to the next activity. Category 0 always opens
                    // WarOfWordsActivity. Category 1 opens it for games 0 to 2,
                    // GuessTheWordActivity for game 3 and ScrambleActivity otherwise. Category 3
                    // opens GuessTheWordActivity only for game 3. Every other case opens
                    // ScrambleActivity, so selCategory 1 with selGame 3 starts
                    // GuessTheWordActivity.
                    switch (activity.selCategory) {
                        case 0:
                            switch (activity.selGame) {
                                case 0:
                                    gameNextLevelIntent = new Intent(activity, WarOfWordsActivity.class);
                                    break;
                                case 1:
                                    gameNextLevelIntent = new Intent(activity, WarOfWordsActivity.class);
                                    break;
                                case 2:
                                    gameNextLevelIntent = new Intent(activity, WarOfWordsActivity.class);
                                    break;
                                default:
                                    gameNextLevelIntent = new Intent(activity, WarOfWordsActivity.class);
                                    break;
                            }
                            break;
                        case 1:
                            switch (activity.selGame) {
                                case 0:
                                    gameNextLevelIntent = new Intent(activity, WarOfWordsActivity.class);
                                    break;
                                case 1:
                                    gameNextLevelIntent = new Intent(activity, WarOfWordsActivity.class);
                                    break;
                                case 2:
                                    gameNextLevelIntent = new Intent(activity, WarOfWordsActivity.class);
                                    break;
                                case 3:
                                    gameNextLevelIntent = new Intent(activity, GuessTheWordActivity.class);
                                    break;
                                case 4:
                                    gameNextLevelIntent = new Intent(activity, ScrambleActivity.class);
                                    break;
                                default:
                                    gameNextLevelIntent = new Intent(activity, ScrambleActivity.class);
                                    break;
                            }
                            break;
                        case 2:
                            gameNextLevelIntent = new Intent(activity, ScrambleActivity.class);
                            break;
                        case 3:
                            switch (activity.selGame) {
                                case 0:
                                    gameNextLevelIntent = new Intent(activity, ScrambleActivity.class);
                                    break;
                                case 3:
                                    gameNextLevelIntent = new Intent(activity, GuessTheWordActivity.class);
                                    break;
                                case 4:
                                    gameNextLevelIntent = new Intent(activity, ScrambleActivity.class);
                                    break;
                                default:
                                    gameNextLevelIntent = new Intent(activity, ScrambleActivity.class);
                                    break;
                            }
                            break;
                        default:
                            gameNextLevelIntent = new Intent(activity, ScrambleActivity.class);
                            break;
                    }

                    // Records in shared preferences that the next game was launched from the score
                    // card. apply updates the in-memory values at once and writes to disk later,
                    // so the flag is readable when the new activity starts.
                    activity.prefsEditor.putBoolean("activity_call_by_scorecard", true)
                            .apply();
                    gameNextLevelIntent.putExtra("selCategory", activity.selCategory);
                    gameNextLevelIntent.putExtra("selGame", activity.selGame);
                    // The level is copied from the intent that opened this screen and falls back
                    // to 1 when absent; the sound flag below likewise falls back to false.
                    gameNextLevelIntent.putExtra("level",
                            activity.getIntent()
                                    .getIntExtra("level", 1));
                    gameNextLevelIntent.putExtra("totalQuestions", activity.totalQuestions);
                    gameNextLevelIntent.putExtra("praticular_game_sound_set",
                            activity.getIntent().getBooleanExtra("praticular_game_sound_set",
                                    false));
                    activity.startActivity(gameNextLevelIntent);
                    // Finishing removes the score card from the back stack, so Back from the new
                    // game does not return here.
                    activity.finish();
                }

                break;
            case 1:
                AppUtils.getInstance(activity)
                        .getClass();
                AppUtils.logEvent("score_card_check_high_score_button_clicked");
                activity.scoreLayout.setVisibility(View.INVISIBLE);
                activity.highScoreLayout.setVisibility(View.VISIBLE);
                // Shows up to three scores from highScores, each a Float rounded with Math.round,
                // so 87.5 displays as 88. With one or two entries the unused rows are hidden. With
                // none, all three texts are blanked but the rows stay visible. Entries beyond the
                // third are ignored.
                if (activity.highScores.size() == 0) {
                    activity.firstHighScoreText.setText("");
                    activity.secondHighScoreText.setText("");
                    activity.thirdHighScoreText.setText("");
                } else if (activity.highScores.size() == 1) {
                    activity.firstHighScoreText.setText(""
                            + Math.round(((Float) activity.highScores.get(0)).floatValue()));
                    activity.secondHighScoreRow.setVisibility(View.GONE);
                    activity.thirdHighScoreRow.setVisibility(View.GONE);
                } else if (activity.highScores.size() == 2) {
                    activity.firstHighScoreText.setText(""
                            + Math.round(((Float) activity.highScores.get(0)).floatValue()));
                    activity.secondHighScoreText.setText(""
                            + Math.round(((Float) activity.highScores.get(1)).floatValue()));
                    activity.thirdHighScoreRow.setVisibility(View.GONE);
                } else {
                    activity.firstHighScoreText.setText(""
                            + Math.round(((Float) activity.highScores.get(0)).floatValue()));
                    activity.secondHighScoreText.setText(""
                            + Math.round(((Float) activity.highScores.get(1)).floatValue()));
                    activity.thirdHighScoreText.setText(""
                            + Math.round(((Float) activity.highScores.get(2)).floatValue()));
                }

                break;

            case 2:
                // Reverses case 1: the high-score panel is hidden and the score panel restored,
                // with no change to their contents.
                activity.highScoreLayout.setVisibility(View.INVISIBLE);
                activity.scoreLayout.setVisibility(View.VISIBLE);
                break;
            default:
                // Sharing is offered only when a network is available; otherwise the
                // msgInternetErrorAlert label is shown and no file is written.
                boolean isNetwork = AppUtils.isNetworkAvailable(activity);
                if (isNetwork) {
                    AppUtils.getInstance(activity)
                            .getClass();
                    AppUtils.logEvent("score_card_share_button_clicked");

                    // The screenshot is prepared before the file is created. The file name joins
                    // shareFilePrefix, the current time in milliseconds and shareFileExtension, so
                    // each share writes a new file in shareDirectory.
                    activity.prepareScreenshot();
                    try {
                        activity.shareFile = new File(activity.shareDirectory.getAbsolutePath(), activity.shareFilePrefix
                                + System.currentTimeMillis() + activity.shareFileExtension);
                        FileUtils.saveBitmap(FileUtils.takeScreenshot(activity),
                                activity.shareFile.toString());
                    } catch (NullPointerException e) {
                        // A NullPointerException while building or saving the file is only logged,
                        // and sharing continues with whatever shareFile then holds.
                        e.printStackTrace();
                    }
                    File file = activity.shareFile;
                    Uri imageUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(activity, activity.getString(R.string.authority_fileprovider), file);
                    } else {
                        imageUri = Uri.fromFile(file);
                    }


                    System.out.println("uri :- " + imageUri);
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("image/*");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            "Speak French");
                    // The text is the msgFBPostScore label with every @ replaced by a space,
                    // followed directly by the score and a store link.
                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            activity.labels
                                    .get("msgFBPostScore")
                                    .replaceAll("@", " ") + activity.score
                                    + " https://play.google.com/store/apps/details?id=com.seltavik.ld.lang.french");
                    sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The chooser lets the user pick the receiving app and is titled with the
                    // lblSharingTitle label.
                    activity.startActivity(Intent.createChooser(sharingIntent,
                            activity.labels.get("lblSharingTitle")));

                } else {
                    AppUtils.showMessage(activity,
                            activity.labels
                                    .get("msgInternetErrorAlert"));
                }


                break;
        }
    }
}
