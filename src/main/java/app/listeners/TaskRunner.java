/*
 * Runnable that performs one of many deferred UI actions, chosen by taskId, against an untyped
 * target that run() casts to whatever type that id expects. The actions are: subscription checks
 * after a forced resume, loading-view cleanup for level selection, and advancing quiz questions.
 * They also include per-tick countdown or count-up timers for several games, resuming a question
 * load after a delay, building the match score card, and toggling the quick-list page. Cases 1 and
 * 4 chain themselves by posting a new TaskRunner that wraps this one, so follow-up cases 0 and 3
 * reach the activity through the wrapped runner's target. A target of the wrong type fails with
 * ClassCastException at the first cast.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.bridge.PhoneFragmentHolder;
import app.quiz.CountUpMatchGame;
import app.quiz.CountUpPotpurriGame;
import app.quiz.CountUpWordGame;
import app.quiz.DragAnswerListener;
import app.quiz.GameHolder;
import app.quiz.ImageGameFragment;
import app.quiz.LevelSelectClickListener;
import app.quiz.LineDrawFragmentA;
import app.quiz.ListeningGameActivity;
import app.quiz.QuizButtonListener;
import app.quiz.QuizGameActivity;
import app.quiz.ReviewActivity;
import app.tasks.BackgroundTask;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.MatchScoreCardActivity;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.activity.StaplesActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.french.R;
import app.logging.LogUtils;
import tracking.EventTracker;
import app.util.AppUtils;

import java.io.PrintStream;
import java.util.Timer;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); any id without its own case falls to the default branch.
     */
    public final int taskId;
    /**
     * Its type depends on taskId, e.g. a SingleTabActivity for 1 but a TaskRunner for 0.
     */
    public final Object target;

    public TaskRunner(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int task = this.taskId;
        Object obj = this.target;
        switch (task) {
            case 0:
                TaskRunner taskRunner = (TaskRunner) obj;
                // The preference is read with false as default, so the subscription check runs
                // only once to_check_language_selected has been stored as true.
                if (((SingleTabActivity) taskRunner.target).preferences.getBoolean("to_check_language_selected", false)) {
                    System.out.println("NewSubscriptions call checkSubIsExpireOrNot from homePhoneActivity.");
                    AppUtils.checkSubIsExpireOrNot((SingleTabActivity) taskRunner.target);
                    return;
                }
                return;
            case 1:
                SingleTabActivity singleTabActivity = (SingleTabActivity) obj;
                singleTabActivity.forceResume = true;
                singleTabActivity.onResume();
                // After 2300 ms, task 0 runs on a Handler for the current thread's looper with
                // this runner as its target, so the activity is reached as that runner's target.
                new Handler().postDelayed(new TaskRunner(this, 0), 2300);
                return;
            case 2:
                // Fixed English text, not taken from the label maps used elsewhere.
                Toast.makeText(((MessageHolder) obj).context, "Unable to download Language messages, please try again!", Toast.LENGTH_LONG).show();
                return;
            case 3:
                System.out.println("NewSubscriptions call checkSubIsExpireOrNot from StaplesActivity.");
                // Case 4 posts this id with itself as target, so the StaplesActivity is the
                // wrapped runner's target; unlike case 0, no preference is checked.
                AppUtils.checkSubIsExpireOrNot((StaplesActivity) ((TaskRunner) obj).target);
                return;
            case 4:
                StaplesActivity staplesActivity = (StaplesActivity) obj;
                staplesActivity.forceResume = true;
                staplesActivity.onResume();
                // Same chain as case 1: force a resume now, then run task 3 after 2300 ms.
                new Handler().postDelayed(new TaskRunner(this, 3), 2300);
                return;
            case 6:
                System.out.println("NewSubscriptions call checkSubIsExpireOrNot from WordsActivity.");
                // The target here is a SpeechStartRunnable, and the check runs against its
                // activity.
                AppUtils.checkSubIsExpireOrNot(((SpeechStartRunnable) obj).activity);
                return;
            case 7:
                // Cases 7 to 10 all do the same thing. They hide the loading view
                // and clear the host GameActivity's pendingNavigation flag.
                Log.d("Handler", "Running Handler");
                LevelSelectClickListener levelSelectClickListener = (LevelSelectClickListener) obj;
                levelSelectClickListener.fragment.loadingView.setVisibility(View.GONE);
                ((GameActivity) levelSelectClickListener.fragment.i()).pendingNavigation = false;
                return;
            case 8:
                Log.d("Handler", "Running Handler");
                LevelSelectClickListener levelSelectClickListener2 = (LevelSelectClickListener) obj;
                levelSelectClickListener2.fragment.loadingView.setVisibility(View.GONE);
                ((GameActivity) levelSelectClickListener2.fragment.i()).pendingNavigation = false;
                return;
            case 9:
                Log.d("Handler", "Running Handler");
                LevelSelectClickListener levelSelectClickListener3 = (LevelSelectClickListener) obj;
                levelSelectClickListener3.fragment.loadingView.setVisibility(View.GONE);
                ((GameActivity) levelSelectClickListener3.fragment.i()).pendingNavigation = false;
                return;
            case 10:
                Log.d("Handler", "Running Handler");
                LevelSelectClickListener levelSelectClickListener4 = (LevelSelectClickListener) obj;
                levelSelectClickListener4.fragment.loadingView.setVisibility(View.GONE);
                ((GameActivity) levelSelectClickListener4.fragment.i()).pendingNavigation = false;
                return;
            case 11:
                // The target is a DragAnswerListener whose owner must be a ListeningGameActivity;
                // cases 14, 25 and 28 do the same for other owner types.
                ListeningGameActivity listeningGameActivity = (ListeningGameActivity) ((DragAnswerListener) obj).owner;
                listeningGameActivity.moveToNextQuestion();
                return;
            case 12:
                // The ListeningGameActivity sits two targets deep: the DelayedUiTask's target is a
                // BackgroundTask whose target is the activity.
                ListeningGameActivity listeningGameActivity2 = (ListeningGameActivity) ((BackgroundTask) ((DelayedUiTask) obj).target).target;
                listeningGameActivity2.getClass();
                try {
                    int remaining = listeningGameActivity2.remainingSeconds;
                    // Countdown tick: the value is shown before it is decremented, so
                    // remainingSeconds 10 displays 10 and leaves 9, and since 9 < 10 the clock
                    // sound plays when sound is on. Ticks displaying 10 down to 1 all play it; 11
                    // or more stay silent.
                    if (remaining > 0) {
                        listeningGameActivity2.timerText.setText("" + listeningGameActivity2.remainingSeconds);
                        int left = listeningGameActivity2.remainingSeconds - 1;
                        listeningGameActivity2.remainingSeconds = left;
                        if (listeningGameActivity2.soundEnabled && left < 10) {
                            listeningGameActivity2.soundPlayer.play(R.raw.clock_sound);
                        }
                    } else {
                        // At zero the current slot is overwritten with word, answer, false and the
                        // entry label joined by |, recording the question as not correct.
                        listeningGameActivity2.answers.set(listeningGameActivity2.currentIndex, listeningGameActivity2.currentWord + "|" + listeningGameActivity2.currentAnswer + "|false|" + listeningGameActivity2.currentEntry.label);
                        AppUtils.resetOptions(listeningGameActivity2.optionViews);
                        listeningGameActivity2.timerText.setText("");
                        // timeExpired is set only if questions were still left; currentIndex is
                        // then moved to totalQuestions before moveToNextQuestion runs.
                        if (listeningGameActivity2.currentIndex < listeningGameActivity2.totalQuestions) {
                            listeningGameActivity2.timeExpired = true;
                        }
                        listeningGameActivity2.currentIndex = listeningGameActivity2.totalQuestions;
                        // The score label shows the keeper's score rounded to the nearest whole
                        // number.
                        listeningGameActivity2.scoreText.setText("" + Math.round(listeningGameActivity2.scoreKeeper.getScore()));
                        listeningGameActivity2.moveToNextQuestion();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                CountUpWordGame countUpWordGame = (CountUpWordGame) ((DelayedUiTask) obj).target;
                countUpWordGame.getClass();
                try {
                    int index = countUpWordGame.currentIndex;
                    int total = countUpWordGame.totalQuestions;
                    // Count-up tick: the value is shown before it is incremented, so 5 displays 5
                    // and leaves 6. Once currentIndex reaches totalQuestions, the tick calls
                    // moveToNextQuestion instead of counting.
                    if (index < total) {
                        countUpWordGame.timerText.setText("" + countUpWordGame.elapsedSeconds);
                        countUpWordGame.elapsedSeconds++;
                    } else {
                        countUpWordGame.moveToNextQuestion();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 14:
                CountUpWordGame countUpWordGame2 = (CountUpWordGame) ((DragAnswerListener) obj).owner;
                // Moves on straight away; the timer path in case 13 also ends in
                // moveToNextQuestion.
                countUpWordGame2.moveToNextQuestion();
                return;
            case 15:
                Log.d("Handler", "Running Handler");
                QuizGameActivity quizGameActivity = (QuizGameActivity) obj;
                // If the game has been stopped, the delayed load is dropped; otherwise requests
                // under the ImageGametag tag are cancelled before the next question is shown.
                if (!quizGameActivity.stopped) {
                    EventTracker.getInstance().cancelPendingRequests("ImageGametag");
                    QuizGameActivity.showQuestion(quizGameActivity);
                    return;
                }
                return;
            case 16:
                QuizGameActivity quizGameActivity2 = (QuizGameActivity) ((DelayedUiTask) obj).target;
                quizGameActivity2.getClass();
                try {
                    int remaining = quizGameActivity2.remainingSeconds;
                    if (remaining > 0) {
                        quizGameActivity2.timerText.setText("" + quizGameActivity2.remainingSeconds);
                        int left = quizGameActivity2.remainingSeconds - 1;
                        quizGameActivity2.remainingSeconds = left;
                        if (quizGameActivity2.isSoundOn && left < 10) {
                            quizGameActivity2.soundPlayer.play(R.raw.clock_sound);
                        }
                    } else {
                        // Unlike case 12, the timeout record is inserted with add at
                        // questionIndex, which shifts any later entries instead of replacing one.
                        // Its fields are word, translation, pronunciation, false, category and id
                        // joined by |.
                        quizGameActivity2.results.add(quizGameActivity2.questionIndex, quizGameActivity2.currentQuestion.word + "|" + quizGameActivity2.currentQuestion.translation + "|" + quizGameActivity2.currentQuestion.pronunciation + "|false|" + quizGameActivity2.currentQuestion.category + "|" + quizGameActivity2.currentQuestion.id);
                        int index = quizGameActivity2.questionIndex;
                        int total = quizGameActivity2.totalQuestions;
                        if (index < total) {
                            quizGameActivity2.timeExpired = true;
                        }
                        // questionIndex is moved to totalQuestions after the flag check, so
                        // timeExpired is set only when questions were still left.
                        quizGameActivity2.questionIndex = total;
                        quizGameActivity2.showNextQuestion();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 17:
                Log.d("Handler", "Running Handler");
                ImageGameFragment imageGameFragment = (ImageGameFragment) obj;
                if (!imageGameFragment.stopped) {
                    EventTracker.getInstance().cancelPendingRequests("ImageGametag");
                    ImageGameFragment.showQuestion(imageGameFragment);
                    return;
                }
                return;
            case 18:
                ImageGameFragment imageGameFragment2 = (ImageGameFragment) ((DelayedUiTask) obj).target;
                imageGameFragment2.getClass();
                try {
                    int index = imageGameFragment2.correctCount;
                    // This branch compares correctCount, not a question index, with questionCount;
                    // at or past that count it adds one to correctCount and calls nextQuestion
                    // instead of showing time.
                    if (index < imageGameFragment2.questionCount) {
                        imageGameFragment2.timeText.setText("" + imageGameFragment2.questionElapsed);
                        imageGameFragment2.questionElapsed++;
                    } else {
                        // E.g. with questionCount 10, a correctCount of 10 becomes 11 before
                        // nextQuestion runs.
                        imageGameFragment2.correctCount = index + 1;
                        imageGameFragment2.nextQuestion();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 19:
                try {
                    // Same countdown as case 12, with the clock sound played through gameHelper
                    // when soundOn is set. At zero, currentIndex jumps to totalQuestions and
                    // checkGameOver runs without recording an answer.
                    if (((LineDrawFragmentA) ((DelayedUiTask) obj).target).remainingSeconds > 0) {
                        ((LineDrawFragmentA) ((DelayedUiTask) obj).target).timerText.setText("" + ((LineDrawFragmentA) ((DelayedUiTask) obj).target).remainingSeconds);
                        ((LineDrawFragmentA) ((DelayedUiTask) obj).target).remainingSeconds--;
                        if (((LineDrawFragmentA) ((DelayedUiTask) obj).target).soundOn && ((LineDrawFragmentA) ((DelayedUiTask) obj).target).remainingSeconds < 10) {
                            ((LineDrawFragmentA) ((DelayedUiTask) obj).target).gameHelper.play(R.raw.clock_sound);
                        }
                    } else {
                        ((LineDrawFragmentA) ((DelayedUiTask) obj).target).currentIndex = ((LineDrawFragmentA) ((DelayedUiTask) obj).target).totalQuestions;
                        LineDrawFragmentA.checkGameOver((LineDrawFragmentA) ((DelayedUiTask) obj).target);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                Log.d("Handler", "Running Handler");
                LineDrawFragmentA lineDrawFragmentA = (LineDrawFragmentA) obj;
                if (!lineDrawFragmentA.stopped) {
                    // Cancels requests tagged ImageMatchGametag, the tag case 23 also uses, before
                    // loading questions, unless the fragment has stopped.
                    EventTracker.getInstance().cancelPendingRequests("ImageMatchGametag");
                    lineDrawFragmentA.loadQuestions();
                    return;
                }
                return;
            case 21:
                LineDrawFragmentA.checkGameOver(((QuizButtonListener) obj).owner);
                return;
            case 22:
                DelayedUiTask delayedUiTask = (DelayedUiTask) obj;
                TextView textView = ((CountUpMatchGame) delayedUiTask.target).timerText;
                StringBuilder sb = new StringBuilder("");
                CountUpMatchGame countUpMatchGame = (CountUpMatchGame) delayedUiTask.target;
                // This count-up has no end check, unlike cases 13 and 27: every run shows
                // elapsedSeconds and adds one.
                LogUtils.appendAndShow(sb, countUpMatchGame.elapsedSeconds, textView);
                ((CountUpMatchGame) delayedUiTask.target).elapsedSeconds++;
                return;
            case 23:
                Log.d("Handler", "Running Handler");
                CountUpMatchGame countUpMatchGame2 = (CountUpMatchGame) obj;
                if (!countUpMatchGame2.stopped) {
                    EventTracker.getInstance().cancelPendingRequests("ImageMatchGametag");
                    countUpMatchGame2.loadQuestions();
                    return;
                }
                return;
            case 24:
                CountUpMatchGame countUpMatchGame3 = ((GameHolder) obj).game;
                Timer timer = countUpMatchGame3.timer;
                // totalTime copies elapsedSeconds only when a timer exists; with no timer it keeps
                // its previous value for the score card.
                if (timer != null) {
                    countUpMatchGame3.totalTime = countUpMatchGame3.elapsedSeconds;
                    timer.cancel();
                }
                // The score is rounded to the nearest int, e.g. 7.5 becomes 8.
                int round = Math.round(countUpMatchGame3.scoreCounter.getScore());
                Intent intent = new Intent(countUpMatchGame3.hostActivity, MatchScoreCardActivity.class);
                intent.putExtra("totalQuestions", countUpMatchGame3.totalQuestions);
                intent.putExtra("level", countUpMatchGame3.level);
                intent.putExtra("totalTime", countUpMatchGame3.totalTime);
                intent.putExtra("score", round);
                intent.putExtra("wrongAttempts", countUpMatchGame3.wrongAttempts);
                intent.putExtra("totalAttempts", countUpMatchGame3.totalAttempts);
                intent.putExtra("praticular_game_sound_set", countUpMatchGame3.soundOn);
                // selCategory is forwarded from the host activity's own intent, defaulting to 0
                // when absent.
                intent.putExtra("selCategory", countUpMatchGame3.hostActivity.getIntent().getIntExtra("selCategory", 0));
                intent.putExtra("selGame", countUpMatchGame3.selectedGame);
                // The finished flag makes the finish-and-launch happen once; later runs build the
                // intent and then return without using it.
                if (!countUpMatchGame3.finished) {
                    countUpMatchGame3.finished = true;
                    countUpMatchGame3.hostActivity.finish();
                    // The host activity is finished before Z is called with the score-card intent.
                    countUpMatchGame3.Z(intent);
                    return;
                }
                return;
            case 25:
                ReviewActivity reviewActivity = (ReviewActivity) ((DragAnswerListener) obj).owner;
                reviewActivity.moveToNextQuestion();
                return;
            case 26:
                ReviewActivity reviewActivity2 = (ReviewActivity) ((BackgroundTask) ((DelayedUiTask) obj).target).target;
                reviewActivity2.getClass();
                try {
                    int remaining = reviewActivity2.remainingSeconds;
                    if (remaining > 0) {
                        reviewActivity2.timerText.setText("" + reviewActivity2.remainingSeconds);
                        int left = reviewActivity2.remainingSeconds - 1;
                        reviewActivity2.remainingSeconds = left;
                        if (reviewActivity2.soundEnabled && left < 10) {
                            reviewActivity2.soundPlayer.play(R.raw.clock_sound);
                        }
                    } else {
                        // Review countdown follows the same steps as case 12, but the timeout
                        // record holds only word, answer and false, with no label.
                        reviewActivity2.answers.set(reviewActivity2.currentIndex, reviewActivity2.currentWord + "|" + reviewActivity2.currentAnswer + "|false");
                        AppUtils.resetOptions(reviewActivity2.optionViews);
                        reviewActivity2.timerText.setText("");
                        if (reviewActivity2.currentIndex < reviewActivity2.totalQuestions) {
                            reviewActivity2.timeExpired = true;
                        }
                        reviewActivity2.currentIndex = reviewActivity2.totalQuestions;
                        reviewActivity2.scoreText.setText("" + Math.round(reviewActivity2.scoreKeeper.getScore()));
                        reviewActivity2.moveToNextQuestion();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 27:
                CountUpPotpurriGame countUpPotpurriGame = (CountUpPotpurriGame) ((DelayedUiTask) obj).target;
                countUpPotpurriGame.getClass();
                try {
                    int index = countUpPotpurriGame.currentIndex;
                    int total = countUpPotpurriGame.totalQuestions;
                    // Same count-up as case 13, for the potpurri game.
                    if (index < total) {
                        countUpPotpurriGame.timerText.setText("" + countUpPotpurriGame.elapsedSeconds);
                        countUpPotpurriGame.elapsedSeconds++;
                    } else {
                        countUpPotpurriGame.moveToNextQuestion();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 28:
                CountUpPotpurriGame countUpPotpurriGame2 = (CountUpPotpurriGame) ((DragAnswerListener) obj).owner;
                countUpPotpurriGame2.moveToNextQuestion();
                return;
            default:
                // Any id without its own case lands here and expects a PhoneFragmentHolder target.
                PhoneFragmentHolder phoneFragmentHolder = (PhoneFragmentHolder) obj;
                Object staplesPhoneFragment = phoneFragmentHolder.fragment;
                PrintStream printStream;
                String message;
                AppUtils.getInstance(((StaplesPhoneFragment) staplesPhoneFragment).hostActivity).getClass();
                // The event is logged on every run, whether or not the page opens.
                AppUtils.logEvent("open_word_selection_page");
                // The flag defaults to true when unset and is flipped on every run, so the page
                // opens on the first run, not on the second, again on the third, and so on;
                // apply() writes the change asynchronously.
                if (((StaplesPhoneFragment) staplesPhoneFragment).preferences.getBoolean("open_word_selection_page", true)) {
                    ((StaplesPhoneFragment) staplesPhoneFragment).editor.putBoolean("open_word_selection_page", false).apply();
                    Intent selectionIntent = new Intent(((StaplesPhoneFragment) staplesPhoneFragment).i(), WordsSelectionActivity.class);
                    selectionIntent.putExtra("categoryName", "");
                    // An existing
                    // WordsSelectionActivity is brought forward and the activities above it are
                    // cleared.
                    selectionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ((StaplesPhoneFragment) staplesPhoneFragment).hostActivity.startActivity(selectionIntent);
                    printStream = System.out;
                    message = "QUICK LIST :- send call to wordsSelectionActivity.";
                } else {
                    ((StaplesPhoneFragment) staplesPhoneFragment).editor.putBoolean("open_word_selection_page", true).apply();
                    printStream = System.out;
                    message = "QUICK LIST :- send call to wordsSelectionActivity second time click.";
                }
                printStream.println(message);
                return;
        }
    }
}
