/*
 * Handles the buttons of the audio quiz score card, with the action code chosen at construction.
 * One action swaps the score view for a high-score view, another swaps back, another saves a
 * screenshot and shares it through a chooser, and any other code relaunches the same audio game
 * with the settings it was started with. All state lives on the AudioQuizScoreCardActivity passed
 * in, including the high-score list, the share file location and the retry guard.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioQuizScoreCardActivity;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

import app.files.FileUtils;
import app.logging.LogUtils;
import app.util.AppUtils;

/**
 * Each button gets its own instance; the shared activity field is the only link between them.
 */
public final class ScoreCardClickListener2 implements View.OnClickListener {
    public final int action;
    public final AudioQuizScoreCardActivity activity;

    public ScoreCardClickListener2(AudioQuizScoreCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 = show high scores, 1 = back to score, 2 = share score, other = retry
        switch (action) {
            case 0:
                // The static state is read into a local that this branch does not use further.
                int cardCode = AudioQuizScoreCardActivity.staticState;
                activity.getClass();
                AppUtils appUtils = AppUtils.getInstance(activity);
                appUtils.getClass();
                AppUtils.logEvent("score_card_check_high_score_button_clicked");
                activity.scoreLayout.setVisibility(View.INVISIBLE);
                activity.highScoreLayout.setVisibility(View.VISIBLE);
                int size = activity.highScores.size();
                // The three texts are filled from the first entries of highScores, rounding each
                // Float to the nearest whole number, so 87.6 shows as 88.
                if (size != 0) {
                    // With exactly one score only the first text is set and the second and third
                    // rows are hidden; with exactly two the first two are set and only the third
                    // row is hidden.
                    if (size != 1) {
                        if (size != 2) {
                            activity.firstHighScoreText.setText("" + Math.round((Float) activity.highScores.get(0)));
                            activity.secondHighScoreText.setText("" + Math.round((Float) activity.highScores.get(1)));
                            activity.thirdHighScoreText.setText("" + Math.round((Float) activity.highScores.get(2)));
                            return;
                        }
                        activity.firstHighScoreText.setText("" + Math.round((Float) activity.highScores.get(0)));
                        activity.secondHighScoreText.setText("" + Math.round((Float) activity.highScores.get(1)));
                    } else {
                        activity.firstHighScoreText.setText("" + Math.round((Float) activity.highScores.get(0)));
                        activity.secondHighScoreRow.setVisibility(View.GONE);
                    }
                    activity.thirdHighScoreRow.setVisibility(View.GONE);
                    return;
                }
                // With no scores the three texts are blanked while their rows stay visible.
                activity.firstHighScoreText.setText("");
                activity.secondHighScoreText.setText("");
                activity.thirdHighScoreText.setText("");
                return;

            case 2:
                cardCode = AudioQuizScoreCardActivity.staticState;
                activity.getClass();
                // Sharing needs a network connection; without one an alert is shown and no
                // screenshot is taken.
                if (AppUtils.isNetworkAvailable(activity)) {
                    appUtils = AppUtils.getInstance(activity);
                    appUtils.getClass();
                    AppUtils.logEvent("score_card_share_button_clicked");
                    activity.prepareScreenshot();

                    try {
                        // The file name is the prefix, the current time in milliseconds and the
                        // extension, so shares made at different times get separate files.
                        activity.shareFile = new File(activity.shareDirectory.getAbsolutePath(),
                                activity.shareFilePrefix + System.currentTimeMillis() + activity.shareFileExtension);
                        FileUtils.saveBitmap(
                                FileUtils.takeScreenshot(activity),
                                activity.shareFile.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    File file = activity.shareFile;
                    Uri uri;
                    // The Uri is built one way from API 24 upward and with Uri.fromFile on older
                    // builds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, activity
                                .getString(R.string.authority_fileprovider), file);
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    System.out.println("uri :- " + uri);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Speak French");
                    // The message is the msgFBPostScore label with every @ replaced by a space,
                    // followed by the score and the store page address.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ((String) activity
                            .labels.get("msgFBPostScore"))
                            .replaceAll("@", " ") + " " + activity.score
                            + " https://play.google.com/store/apps/details?id=com.seltavik.ld.lang.french");
                    // The read and write grants let the receiving app open the content Uri
                    // produced by the FileProvider.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity.startActivity(Intent.createChooser(shareIntent,
                            activity.labels.get("lblSharingTitle")));
                } else {
                    AppUtils.showAlert(activity, (String) activity
                            .labels.get("msgInternetErrorAlert"));
                }

                return;
            case 1:
                // Reverses action 0 by hiding the high-score layout and showing the score layout
                // again.
                activity.highScoreLayout.setVisibility(View.INVISIBLE);
                activity.scoreLayout.setVisibility(View.VISIBLE);
                return;
            default:
                // isRetryClicked makes sure a second tap cannot start the game twice before this
                // activity finishes.
                if (!activity.isRetryClicked) {
                    activity.isRetryClicked = true;
                    appUtils = AppUtils.getInstance(activity);
                    appUtils.getClass();
                    AppUtils.logEvent("score_card_retry_button_clicked");
                    Object replayIntent = null;
                    // A replay intent is built only for selCategory 2; game 6 opens
                    // AudioGameSample2, game 8 opens AudioSpeechGame, and 5 or any other game
                    // opens AudioGameSample1.
                    if (activity.selCategory == 2) {
                        switch (activity.selGame) {
                            case 5:
                                replayIntent = new Intent(activity, AudioGameSample1.class);
                                break;
                            case 6:
                                replayIntent = new Intent(activity, AudioGameSample2.class);
                                break;
                            default:
                                replayIntent = new Intent(activity, AudioGameSample1.class);
                                break;
                            case 8:
                                replayIntent = new Intent(activity, AudioSpeechGame.class);
                                break;
                        }
                    }

                    // The preference records that the next game screen is opened from the score
                    // card, and is written before the new activity starts.
                    activity.prefsEditor.putBoolean("activity_call_by_scorecard", true).apply();
                    PrintStream out = System.out;
                    LogUtils.appendIntAndPrint(new StringBuilder("selected category : "), activity.selCategory, out);
                    ((Intent) (replayIntent)).putExtra("selCategory", activity.selCategory);
                    ((Intent) (replayIntent)).putExtra("selGame", activity.selGame);
                    ((Intent) (replayIntent)).putExtra("level", activity.getIntent().getIntExtra("level", 1));
                    ((Intent) (replayIntent)).putExtra("totalQuestions", activity.totalQuestions);
                    ((Intent) (replayIntent)).putExtra("praticular_game_sound_set",
                            activity.getIntent().getBooleanExtra("praticular_game_sound_set", false));
                    ((Intent) (replayIntent)).putExtra("select_audio_cat",
                            (ArrayList) activity.getIntent().getSerializableExtra("select_audio_cat"));
                    // The score card finishes right after starting the replay, with the level
                    // defaulting to 1 and the sound flag to false when the original intent lacks
                    // them.
                    activity.startActivity(((Intent) (replayIntent)));
                    activity.finish();
                }

        }
    }

}
