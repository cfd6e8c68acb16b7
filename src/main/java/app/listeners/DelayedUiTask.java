/*
 * Runs on a timer thread and, on each tick, posts one UI runnable to the target screen's activity,
 * unless that screen is paused. The kind code selects both the target's class and the runnable
 * with its code. Kinds 3, 9 and 15 receive a wrapper whose target field holds the screen. Kinds 5
 * and 15 also require their game timer to be running, and kind 6 checks soundOn rather than a
 * pause flag. A null host activity drops the tick.
 */
package app.listeners;

import android.app.Activity;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;

import app.quiz.ArmyChallengeFragment;
import app.quiz.ArmyOfCategoriesFragment;
import app.quiz.CountUpMatchGame;
import app.quiz.CountUpPotpurriGame;
import app.quiz.CountUpWordGame;
import app.quiz.ImageGameFragment;
import app.quiz.ImageQuizGame;
import app.quiz.LevelQuizActivity;
import app.quiz.LineDrawFragmentA;
import app.quiz.LineDrawFragmentC;
import app.quiz.ListeningGameActivity;
import app.quiz.MultiTaskRunnable;
import app.quiz.QuizGameActivity;
import app.quiz.ReviewActivity;
import app.quiz.WordMatchChallengeFragment;
import app.tasks.BackgroundTask;
import app.util.AppUtils;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    // Selects which screen the target is and which UI runnable is posted.
    public final int kind;
    /**
     * Must be of the class the kind expects (or, for kinds 3, 9 and 15, the wrapper type);
     * otherwise run() throws ClassCastException on the timer thread.
     */
    public final Object target;

    public DelayedUiTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch returns without posting while its flag is set, so ticks that fall in a pause
        // are dropped, not queued for later.
        switch (kind) {
            // Kinds 0 to 2 are activities themselves and post through their own runOnUiThread with
            // androidx.activity.d_2 codes 16, 17 and 18. Each class uses its own flag name:
            // paused, isLocked or pausedByUser.
            case 0:
                AudioGameSample1 audioGameSample1 = (AudioGameSample1) target;
                if (!audioGameSample1.paused) {
                    audioGameSample1.runOnUiThread(new androidx.activity.d_2(this, 16));
                    return;
                }
                return;
            case 1:
                AudioGameSample2 audioGameSample2 = (AudioGameSample2) target;
                if (!audioGameSample2.isLocked) {
                    audioGameSample2.runOnUiThread(new androidx.activity.d_2(this, 17));
                    return;
                }
                return;
            case 2:
                AudioSpeechGame audioSpeechGame = (AudioSpeechGame) target;
                if (!audioSpeechGame.pausedByUser) {
                    audioSpeechGame.runOnUiThread(new androidx.activity.d_2(this, 18));
                    return;
                }
                return;
            // The screen is reached through BackgroundTask.target. A null hostActivity skips the
            // tick even when the game is not paused.
            case 3:
                ListeningGameActivity listeningGameActivity = (ListeningGameActivity) ((BackgroundTask) target).target;
                if (!listeningGameActivity.paused) {
                    Activity activity = listeningGameActivity.hostActivity;
                    if (activity != null) {
                        activity.runOnUiThread(new TaskRunner(this, 12));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                CountUpWordGame countUpWordGame = (CountUpWordGame) target;
                if (!countUpWordGame.paused) {
                    Activity activity2 = countUpWordGame.hostActivity;
                    if (activity2 != null) {
                        activity2.runOnUiThread(new TaskRunner(this, 13));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                QuizGameActivity quizGameActivity = (QuizGameActivity) target;
                // A clock stopped between questions (AppUtils.stopTimer) skips one tick.
                if (!quizGameActivity.paused && AppUtils.timerRuns(quizGameActivity.timer)) {
                    Activity activity3 = quizGameActivity.hostActivity;
                    if (activity3 != null) {
                        // TaskRunner code 16 is unrelated to d_2 code 16 in kind 0; each runnable
                        // class reads its own code.
                        activity3.runOnUiThread(new TaskRunner(this, 16));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // This kind posts only while soundOn is false. An exception from reading the
                // fragment or posting is printed and that tick dropped.
                if (!((ImageGameFragment) target).soundOn) {
                    try {
                        if (((ImageGameFragment) target).hostActivity != null) {
                            ((ImageGameFragment) target).hostActivity.runOnUiThread(new TaskRunner(this, 18));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 7:
                LineDrawFragmentA lineDrawFragmentA = (LineDrawFragmentA) target;
                if (!lineDrawFragmentA.paused) {
                    Activity activity4 = lineDrawFragmentA.hostActivity;
                    if (activity4 != null) {
                        activity4.runOnUiThread(new TaskRunner(this, 19));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                CountUpMatchGame countUpMatchGame = (CountUpMatchGame) target;
                if (!countUpMatchGame.paused) {
                    Activity activity5 = countUpMatchGame.hostActivity;
                    if (activity5 != null) {
                        activity5.runOnUiThread(new TaskRunner(this, 22));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Like kind 3, the screen is reached through BackgroundTask.target.
                ReviewActivity reviewActivity = (ReviewActivity) ((BackgroundTask) target).target;
                if (!reviewActivity.paused) {
                    Activity activity6 = reviewActivity.hostActivity;
                    if (activity6 != null) {
                        activity6.runOnUiThread(new TaskRunner(this, 26));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                CountUpPotpurriGame countUpPotpurriGame = (CountUpPotpurriGame) target;
                if (!countUpPotpurriGame.paused) {
                    Activity activity7 = countUpPotpurriGame.hostActivity;
                    if (activity7 != null) {
                        activity7.runOnUiThread(new TaskRunner(this, 27));
                        return;
                    }
                    return;
                }
                return;
            case 11:
                LevelQuizActivity levelQuizActivity = (LevelQuizActivity) target;
                if (!levelQuizActivity.paused) {
                    Activity activity8 = levelQuizActivity.hostActivity;
                    if (activity8 != null) {
                        // Kinds 11 to 16 post MultiTaskRunnable with codes 1, 3, 4, 6, 8 and 10,
                        // while kinds 3 to 10 use TaskRunner.
                        activity8.runOnUiThread(new MultiTaskRunnable(this, 1));
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ImageQuizGame imageQuizGame = (ImageQuizGame) target;
                if (!imageQuizGame.paused) {
                    Activity activity9 = imageQuizGame.hostActivity;
                    if (activity9 != null) {
                        activity9.runOnUiThread(new MultiTaskRunnable(this, 3));
                        return;
                    }
                    return;
                }
                return;
            case 13:
                WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) target;
                // This fragment names its flag isPaused and its host field activity, unlike the
                // hostActivity of the other screens.
                if (!wordMatchChallengeFragment.isPaused) {
                    Activity activity10 = wordMatchChallengeFragment.activity;
                    if (activity10 != null) {
                        activity10.runOnUiThread(new MultiTaskRunnable(this, 4));
                        return;
                    }
                    return;
                }
                return;
            case 14:
                LineDrawFragmentC lineDrawFragmentC = (LineDrawFragmentC) target;
                if (!lineDrawFragmentC.paused) {
                    Activity activity11 = lineDrawFragmentC.hostActivity;
                    if (activity11 != null) {
                        activity11.runOnUiThread(new MultiTaskRunnable(this, 6));
                        return;
                    }
                    return;
                }
                return;
            case 15:
                // The fragment is reached through QuizLoaderTask.target. As with kind 5, a stopped
                // gameTimer skips the tick.
                ArmyChallengeFragment armyChallengeFragment = (ArmyChallengeFragment) ((QuizLoaderTask) target).target;
                if (!armyChallengeFragment.paused && AppUtils.timerRuns(armyChallengeFragment.gameTimer)) {
                    Activity activity12 = armyChallengeFragment.activity;
                    if (activity12 != null) {
                        activity12.runOnUiThread(new MultiTaskRunnable(this, 8));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind outside 0 to 15, negative values included, treats the target as
                // ArmyOfCategoriesFragment, whose flag is wasPaused.
                ArmyOfCategoriesFragment armyOfCategoriesFragment = (ArmyOfCategoriesFragment) target;
                if (!armyOfCategoriesFragment.wasPaused) {
                    Activity activity13 = armyOfCategoriesFragment.activity;
                    if (activity13 != null) {
                        activity13.runOnUiThread(new MultiTaskRunnable(this, 10));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
