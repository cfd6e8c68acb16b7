/*
 * Click handler for the audio quiz screen AudioGameSample1, where action picks the role: 0 toggles
 * sound, 1 pauses, 2 resumes, 3 skips the question and 4 plays the question's clip. Any other
 * value, such as 5 from the one-argument constructor, judges a tapped answer button. Every path
 * reads and writes the activity's game state directly: timer, tickCounter and totalTime,
 * questionIndex, the details list of "word|audio|result" records, audioRequested and mediaPlayer.
 * Answer judging hands off to NextQuestionTask after one second, and MediaCompletionListener
 * action 0 ends playback by clearing audioRequested.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.io.PrintStream;

import app.logging.LogUtils;
import app.graphics.DrawableUtils;
import app.util.AppUtils;

public final class GameButtonClickListener implements View.OnClickListener {
    public int action;
    public final AudioGameSample1 activity;

    public GameButtonClickListener(AudioGameSample1 audioGameSample1) {
        // Defaults to action 5, which falls through to the answer-judging default branch.
        this(audioGameSample1, 5);
    }

    public GameButtonClickListener(AudioGameSample1 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AudioGameSample1 game = activity;
        switch (action) {
            case 0: {
                int img = R.drawable.btn_sound_on;

                // Flips soundEnabled, which gates the right and wrong effects in the default
                // branch, and swaps the button image to match.
                if (game.soundEnabled) {
                    game.soundEnabled = false;
                    img = R.drawable.btn_sound_off;
                } else {
                    game.soundEnabled = true;
                }

                game.soundOnButton.setBackground(DrawableUtils.getDrawable(game, img));

                AppUtils.getInstance(game).logEvent("game_sound_button_clicked");
                break;
            }
            case 1: {
                // Pausing disables the layout's views and sets paused; action 2 undoes both and
                // also hides pausedText, which this branch does not touch.
                AppUtils.disableViews(game.parentLayout);

                game.paused = true;
                game.transparentOverlay.setVisibility(View.VISIBLE);
                game.resumeButton.setVisibility(View.VISIBLE);

                AppUtils.getInstance(game).logEvent("game_pause_button_clicked");
                break;
            }
            case 2: {
                game.transparentOverlay.setVisibility(View.INVISIBLE);
                game.pausedText.setVisibility(View.INVISIBLE);
                game.resumeButton.setVisibility(View.INVISIBLE);
                game.paused = false;

                AppUtils.enableViews(game.parentLayout);
                AppUtils.getInstance(game).logEvent("game_resume_button_clicked");
                break;
            }
            case 3: {
                AppUtils.getInstance(game).logEvent("game_skip_button_clicked");

                // A skipped question is recorded as failed only when selectedGame is 5; other
                // games add no details entry.
                if(game.selectedGame==5) {
                    game.details.add(game.questionIndex, game.currentQuestion.word + "|" +
                            game.currentQuestion.audioFile + "|false");
                }
                AppUtils.disableViews(game.parentLayout);
                // Time spent on this question is added to totalTime before the timer is cancelled,
                // and the next question is then shown at once, with no delay.
                game.totalTime += game.tickCounter;
                game.timer.cancel();

                game.timeText.setText("");
                game.questionIndex += 1;
                game.showNextQuestion();
                break;
            }
            case 4: {
                // audioRequested blocks a second tap while a clip is loading or playing; it is
                // cleared on a missing file, on any exception, or when playback completes.
                if (!game.audioRequested) {
                     final String audioPath = game.currentQuestion.audioFile;

                    try {
                        game.audioRequested = true;
                        String extractPath = game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                                .getString("extractionPath", "");
                        // The clip path is the stored extractionPath followed by voice/ and the
                        // question's audioFile; no separator is inserted, so extractionPath must
                        // end with one.
                        File f = new File(extractPath + "voice/" + audioPath);
                        if (f.exists()) {
                            game.soundButton.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_quiz_disabl));
                            Uri mediaUri = Uri.fromFile(f);
                            MediaPlayer mediaPlayer = game.mediaPlayer;
                            // Any earlier player is released before a new one is created, so only
                            // one clip holds media resources at a time.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                game.mediaPlayer = null;
                            }
                            game.mediaPlayer = MediaPlayer.create(game, mediaUri);
                            game.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 0));
                            game.mediaPlayer.start();
                        } else {
                            AppUtils.showAudioMissingDialog(game,
                                    game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                                            .getString("target_language_name", ""));
                            game.audioRequested = false;
                        }

                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                        game.audioRequested = false;
                        v.setBackground(DrawableUtils.getDrawable(game, R.drawable.ic_audio_disable));
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showMessage(game, game.labels.get("msgAudioNotFound"));
                        game.audioRequested = false;
                        v.setBackground(DrawableUtils.getDrawable(game, R.drawable.ic_audio_disable));
                    }
                }
                break;
            }
            default: {
                // Every tap is counted, right or wrong, and the total feeds scoreCounter once the
                // question is answered correctly.
                game.attemptCount++;

                PrintStream out = System.out;
                LogUtils.appendIntAndPrint(new StringBuilder("Button count = "), game.attemptCount, out);

                Button btn = (Button) v;

                if (btn.getText().toString().equalsIgnoreCase(game.currentQuestion.word)) {
                    if (game.soundEnabled) {
                        game.helper.play(R.raw.right);
                    }

                    game.selectedOptionIndex += 1;

                    btn.setBackgroundResource(R.drawable.right_answer_box);
                    btn.setEnabled(false);

                    // Only the first correct tap finishes the question, because
                    // selectedOptionIndex reaches exactly 1 once and the button is disabled. The
                    // record goes in at the current index before questionIndex moves on.
                    if (game.selectedOptionIndex == 1) {
                        game.details.add(game.questionIndex, game.currentQuestion.word + "|" + game.currentQuestion.audioFile + "|true");
                        AppUtils.disableViews(game.parentLayout);
                        game.questionIndex += 1;
                        game.totalTime += game.tickCounter;
                        game.timer.cancel();

                        game.scoreCounter.addScore(game.attemptCount);
                        // NextQuestionTask runs after one second, so the right-answer box stays
                        // visible until then.
                        new Handler().postDelayed(new NextQuestionTask(this, 0), 1000L);
                    }

                } else {
                    // A wrong button counts only while it is still enabled, so each wrong option
                    // adds at most one to wrongAttempts and to the static currentPosition.
                    if(btn.isEnabled())
                    {
                        game.wrongAttempts +=1;
                        AudioGameSample1.currentPosition+=1;
                    }
                    btn.setBackgroundResource(R.drawable.wrong_answer_box);
                    btn.setEnabled(false);

                    game.wrongAttemptsText.setText(game.wrongAttempts + "");

                    if (game.soundEnabled) {
                        game.helper.play(R.raw.wrong);
                    }

                    // Third wrong tap ends the question
                    if (AudioGameSample1.currentPosition == 3) {
                        // Example: three different wrong buttons move currentPosition to 1, 2 and
                        // 3; at 3 the question is logged as failed, and NextQuestionTask action 1
                        // follows after one second.
                        game.details.add(game.questionIndex, game.currentQuestion.word + "|" + game.currentQuestion.audioFile + "|false");
                        AppUtils.disableViews(game.parentLayout);
                        game.questionIndex += 1;
                        game.totalTime += game.tickCounter;
                        game.timer.cancel();

                        new Handler().postDelayed(new NextQuestionTask(this, 1), 1000L);
                    }
                }

                break;
            }
        }
    }
}
