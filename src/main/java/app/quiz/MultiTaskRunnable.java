/*
 * A single Runnable that, judged by taskId, does one of many unrelated jobs, and casts target to
 * whatever type that job needs. Cases 0 to 11 drive quiz game timers, start delayed games and end
 * rounds. Case 12 syncs the quick list with Firestore. Cases 13 to 20 pass on ad, task and RPC
 * timeout events, and 21 records an app going to the background for measurement. The remaining
 * cases handle wake lock timeouts, bottom sheet settling, the soft keyboard, pack directory upkeep
 * and state resets. Each caller must pair an id with a target of the matching type, or the cast
 * fails with ClassCastException when the task runs.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import adhandlers.ResponseHandler;

import adtasks.TaskHolder;
import adtasks.TaskRunner;

import ads.AdEventListener;
import ads.AdLoadCallback;
import ads.AdLoadHolder;

import app.listeners.DelayedUiTask;
import app.listeners.QuizLoaderTask;
import app.wrapper.BackgroundEvent;
import app.wrapper.EventLogger;
import app.wrapper.EventRecorder;
import app.wrapper.FeatureFlags;
import app.wrapper.MeasurementService;
import app.wrapper.PotpurriPlayer;
import app.wrapper.SessionTracker;
import app.wrapper.StoredPreferences;

import async.ExecutorCallback;

import auth.AuthCallbacks;

import callbacks.PackCallback;

import com.seltavik.ld.lang.activity.MatchScoreCardActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;
import com.google.android.gms.internal.ads.zzbwd;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.common.ArrayStore;
import app.storage.ArrayStore2;
import common.QuickListWriter;

import dispatch.Executors;

import dragging.StateCallback;

import callbacks.FavouriteListener;

import app.logging.LogUtils;

import inject.ExecutorHolder;

import app.model.Choice;

import packs.PackInfo;
import packs.PackLoader;
import packs.PackManager;
import packs.PackRegistration;

import state.State;
import state.StateMachine;

import store.CategoryStore;

import support.Logger;
import app.data.QuickListEntry;
import app.games.TextMatchClickListener;

import taskqueue.ListenerQueue;

import tracking.EventTracker;

import utils.AdController;
import app.util.AppUtils;
import utils.CategoryListener;
import utils.QuickListFetchListener;

import wakelock.WakeLockHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Fixed at construction; selects the branch in run and so the type target is cast to.
     */
    public final int taskId;
    public final Object target;

    public MultiTaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Scans installed pack directories and keeps those that have a resolvable path with an assets
     * subdirectory, each as a PackInfo keyed by directory name. It collects a status for each kept
     * pack and hands the status map to the loader. Callbacks are attached to the returned task
     * before r() is called on it.
     */
    private final void registerInstalledPacks() {
        PackRegistration packRegistration = (PackRegistration) this.target;
        PackLoader packLoader = (PackLoader) ((ExecutorHolder) packRegistration.loaderProvider).zza();
        PackManager packManager = packRegistration.packManager;
        HashMap hashMap = new HashMap();
        Logger logger = PackManager.logger;
        HashMap<String, PackInfo> hashMap2 = new HashMap<>();
        try {
            // A failing getCanonicalPath throws IOException, which ends the whole scan; packs kept
            // before the failure still go on to loading.
            for (File file : (ArrayList<File>) packManager.getPackDirectories()) {
                PackInfo packInfo = null;
                String packPath = packManager.getPackPath(file.getName());
                if (packPath != null) {
                    File file2 = new File(packPath, "assets");
                    if (file2.isDirectory()) {
                        packInfo = new PackInfo(packPath, file2.getCanonicalPath());
                    } else {
                        logger.error("Failed to find assets directory: %s", file2);
                    }
                }
                // Directories with no pack path, or with no assets directory, are dropped, so they
                // get no status entry and are not loaded.
                if (packInfo != null) {
                    hashMap2.put(file.getName(), packInfo);
                }
            }
        } catch (IOException e) {
            logger.error("Could not process directory while scanning installed packs: %s", e);
        }
        // Statuses are looked up only for packs that passed the checks above; an empty scan passes
        // an empty map to loadPacks.
        for (String str : hashMap2.keySet()) {
            hashMap.put(str, packManager.getPackStatus(str));
        }
        androidx.emoji2.text.t_2 task = packLoader.loadPacks(hashMap);
        // The PackCallback runs on the executor from executorProvider, and a second listener using
        // the same executor is added to the task's listener queue.
        task.f((Executor) ((ExecutorHolder) packRegistration.executorProvider).zza(), new PackCallback(packManager, 4));
        ((ListenerQueue) task.c).add(new ExecutorCallback((Executor) ((ExecutorHolder) packRegistration.executorProvider).zza(), AppUtils.SHARED));
        task.r();
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Log.d("Handler", "Running Handler");
                LevelQuizActivity levelQuizActivity = (LevelQuizActivity) this.target;
                // The game starts only if the activity has not stopped by the time this delayed
                // task runs.
                if (!levelQuizActivity.isStopped) {
                    EventTracker.getInstance().track("TextImageGametag");
                    LevelQuizActivity.startGame(levelQuizActivity);
                    return;
                }
                return;
            case 1:
                DelayedUiTask delayedUiTask = (DelayedUiTask) this.target;
                LevelQuizActivity levelQuizActivity2 = (LevelQuizActivity) delayedUiTask.target;
                try {
                    // Counts down once per tick: the current value is shown, then decremented.
                    // Starting at 10, the first tick shows 10 and leaves 9, so the clock sound
                    // begins on that tick when sound is on; the tick that finds 0 ends the game.
                    if (levelQuizActivity2.timeLeft > 0) {
                        levelQuizActivity2.timerText.setText(levelQuizActivity2.timeLeft + "");
                        levelQuizActivity2.timeLeft--;
                        if (levelQuizActivity2.gameSoundOn && levelQuizActivity2.timeLeft < 10) {
                            levelQuizActivity2.soundPlayer.play(R.raw.clock_sound);
                            return;
                        }
                        return;
                    }
                    // At timeout the current question is stored as unanswered, in the format
                    // word|translation|pronunciation|false|category|id.
                    levelQuizActivity2.answerDetails.add(levelQuizActivity2.questionIndex, levelQuizActivity2.currentQuestion.word + "|" + levelQuizActivity2.currentQuestion.translation + "|" + levelQuizActivity2.currentQuestion.pronunciation + "|false|" + levelQuizActivity2.currentQuestion.category + "|" + levelQuizActivity2.currentQuestion.id);
                    int answeredCount = levelQuizActivity2.questionIndex;
                    int totalCount = levelQuizActivity2.totalQuestions;
                    // timedOut is set only when questions were still left, so running out of time
                    // after the last question does not count.
                    if (answeredCount < totalCount) {
                        levelQuizActivity2.timedOut = true;
                    }
                    // Moving the index to the total makes finishGame treat every question as
                    // handled.
                    levelQuizActivity2.questionIndex = totalCount;
                    levelQuizActivity2.finishGame();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                Log.d("Handler", "Running Handler");
                ImageQuizGame imageQuizGame = (ImageQuizGame) this.target;
                if (!imageQuizGame.isStopped) {
                    EventTracker.getInstance().track("TextImageGametag");
                    ImageQuizGame.startGame(imageQuizGame);
                    return;
                }
                return;
            case 3:
                DelayedUiTask delayedUiTask2 = (DelayedUiTask) this.target;
                ImageQuizGame imageQuizGame2 = (ImageQuizGame) delayedUiTask2.target;
                try {
                    int currentIndex = imageQuizGame2.questionIndex;
                    // This timer counts up while questions remain: elapsedTime is shown and then
                    // incremented. Once questionIndex reaches the total, the index is pushed one
                    // past it and finishGame is called.
                    if (currentIndex < imageQuizGame2.totalQuestions) {
                        imageQuizGame2.timerText.setText(imageQuizGame2.elapsedTime + "");
                        imageQuizGame2.elapsedTime++;
                        return;
                    }
                    imageQuizGame2.questionIndex = currentIndex + 1;
                    imageQuizGame2.finishGame();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 4:
                try {
                    WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) ((DelayedUiTask) this.target).target;
                    // The same countdown as case 1, for WordMatchChallengeFragment, with the clock
                    // sound played once the value after decrementing is below 10.
                    if (wordMatchChallengeFragment.leftTime > 0) {
                        ((WordMatchChallengeFragment) ((DelayedUiTask) this.target).target).timeText.setText(((WordMatchChallengeFragment) ((DelayedUiTask) this.target).target).leftTime + "");
                        ((WordMatchChallengeFragment) ((DelayedUiTask) this.target).target).leftTime--;
                        if (((WordMatchChallengeFragment) ((DelayedUiTask) this.target).target).soundOn && ((WordMatchChallengeFragment) ((DelayedUiTask) this.target).target).leftTime < 10) {
                            WordMatchChallengeFragment wordMatchChallengeFragment2 = (WordMatchChallengeFragment) ((DelayedUiTask) this.target).target;
                            wordMatchChallengeFragment2.gameHelper.play(R.raw.clock_sound);
                            return;
                        }
                        return;
                    }
                    wordMatchChallengeFragment.correctCount = wordMatchChallengeFragment.totalQuestions;
                    // When the countdown finds 0, the fragment's static finishGame ends the round.
                    WordMatchChallengeFragment.finishGame((WordMatchChallengeFragment) ((DelayedUiTask) this.target).target);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 5:
                // Ends the word match round from its click listener, without the timer's checks.
                WordMatchChallengeFragment.finishGame(((WordQuizClickListener) this.target).owner);
                return;
            case 6:
                TextView textView = ((LineDrawFragmentC) ((DelayedUiTask) this.target).target).timerText;
                // A count-up display for LineDrawFragmentC with no end condition; it ticks until
                // the timer is cancelled elsewhere, for example in case 7.
                LogUtils.appendAndShow(new StringBuilder(""), ((LineDrawFragmentC) ((DelayedUiTask) this.target).target).elapsedTime, textView);
                ((LineDrawFragmentC) ((DelayedUiTask) this.target).target).elapsedTime++;
                return;
            case 7:
                LineDrawFragmentC lineDrawFragmentC = ((TextMatchClickListener) this.target).fragment;
                // totalTime is frozen from elapsedTime only when a timer exists; with no timer,
                // totalTime keeps whatever value it had.
                if (lineDrawFragmentC.timer != null) {
                    lineDrawFragmentC.totalTime = lineDrawFragmentC.elapsedTime;
                    lineDrawFragmentC.timer.cancel();
                }
                // The score is rounded to the nearest whole number, so 7.5 becomes 8, before it is
                // passed to the score card.
                int round = Math.round(lineDrawFragmentC.scoreKeeper.getScore());
                Intent intent = new Intent(lineDrawFragmentC.activity, MatchScoreCardActivity.class);
                intent.putExtra("totalQuestions", lineDrawFragmentC.totalQuestions);
                intent.putExtra("level", lineDrawFragmentC.level);
                intent.putExtra("totalTime", lineDrawFragmentC.totalTime);
                intent.putExtra("score", round);
                intent.putExtra("praticular_game_sound_set", lineDrawFragmentC.gameSoundSet);
                intent.putExtra("wrongAttempts", lineDrawFragmentC.wrongAttempts);
                intent.putExtra("totalAttempts", lineDrawFragmentC.totalAttempts);
                // The selected category is taken from the activity's own launch intent, with 0
                // when it is absent.
                intent.putExtra("selCategory", lineDrawFragmentC.activity.getIntent().getIntExtra("selCategory", 0));
                intent.putExtra("selGame", lineDrawFragmentC.selectedGame);
                // isFinished guards the hand-off, so running this twice opens only one score card
                // and finishes the activity once.
                if (!lineDrawFragmentC.isFinished) {
                    lineDrawFragmentC.isFinished = true;
                    lineDrawFragmentC.activity.finish();
                    lineDrawFragmentC.startActivity(intent);
                    return;
                }
                return;
            case 8:
                ArmyChallengeFragment armyChallengeFragment = (ArmyChallengeFragment) ((QuizLoaderTask) ((DelayedUiTask) this.target).target).target;
                try {
                    // Countdown for ArmyChallengeFragment, the same pattern as case 1; the branch
                    // below runs when time is up.
                    if (armyChallengeFragment.totalTime > 0) {
                        armyChallengeFragment.timeView.setText(armyChallengeFragment.totalTime + "");
                        armyChallengeFragment.totalTime--;
                        if (armyChallengeFragment.soundEnabled && armyChallengeFragment.totalTime < 10) {
                            armyChallengeFragment.soundPlayer.play(R.raw.clock_sound);
                            return;
                        }
                        return;
                    }
                    // gameType selects the summary text stored for the unanswered question. Every
                    // form ends with the first three answers joined by ", " and then |false. For
                    // gameType 1, with clue "5", name "Fruits" and answers a, b, c, the entry is
                    // "5 words from 'Fruits' category -|a, b, c|false".
                    if (armyChallengeFragment.gameType == 0) {
                        ArrayList results = armyChallengeFragment.answerDetails;
                        int index = armyChallengeFragment.questionIndex;
                        StringBuilder sb = new StringBuilder();
                        sb.append(armyChallengeFragment.scoreCardAnswer);
                        // Reads answers 0 to 2, so the current question needs at least three
                        // answers or the lookup throws, and the catch below swallows it.
                        sb.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(0)).text);
                        sb.append(", ");
                        sb.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(1)).text);
                        sb.append(", ");
                        sb.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(2)).text);
                        sb.append("|");
                        sb.append(false);
                        // Uses set rather than add, so an entry must already exist at
                        // questionIndex; replacing it overwrites any earlier text for that
                        // question.
                        results.set(index, sb.toString());
                    } else if (armyChallengeFragment.gameType == 1) {
                        ArrayList results = armyChallengeFragment.answerDetails;
                        int index = armyChallengeFragment.questionIndex;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(((Choice) armyChallengeFragment.currentQuestion.clues.get(0)).text);
                        sb2.append(" words from '");
                        sb2.append(armyChallengeFragment.currentQuestion.name);
                        sb2.append("' category -");
                        sb2.append("|");
                        sb2.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(0)).text);
                        sb2.append(", ");
                        sb2.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(1)).text);
                        sb2.append(", ");
                        sb2.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(2)).text);
                        sb2.append("|");
                        sb2.append(false);
                        results.set(index, sb2.toString());
                    } else {
                        ArrayList results = armyChallengeFragment.answerDetails;
                        int index = armyChallengeFragment.questionIndex;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("'");
                        sb3.append(armyChallengeFragment.currentQuestion.name);
                        sb3.append("' in ");
                        sb3.append(armyChallengeFragment.questionText);
                        sb3.append(" called ");
                        sb3.append("|");
                        sb3.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(0)).text);
                        sb3.append(", ");
                        sb3.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(1)).text);
                        sb3.append(", ");
                        sb3.append(((Choice) armyChallengeFragment.currentQuestion.answers.get(2)).text);
                        sb3.append("|");
                        sb3.append(false);
                        results.set(index, sb3.toString());
                    }
                    AppUtils.stopTimer(armyChallengeFragment.gameTimer);
                    armyChallengeFragment.timeView.setText("");
                    // skipMinCheck is set only when questions were still left as time ran out.
                    if (armyChallengeFragment.questionIndex < armyChallengeFragment.totalQuestions) {
                        armyChallengeFragment.skipMinCheck = true;
                    }
                    // With the index forced to the total and the score label updated,
                    // showNextQuestion sees every question as used.
                    armyChallengeFragment.questionIndex = armyChallengeFragment.totalQuestions;
                    armyChallengeFragment.scoreView.setText(Math.round(armyChallengeFragment.scoreCounter.getTotalScore()) + "");
                    armyChallengeFragment.showNextQuestion();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 9:
                ((WarWordGameClickListener) this.target).fragment.showNextQuestion();
                return;
            case 10:
                ArmyOfCategoriesFragment armyOfCategoriesFragment = (ArmyOfCategoriesFragment) ((DelayedUiTask) this.target).target;
                try {
                    int nextIndex = armyOfCategoriesFragment.questionIndex;
                    // Count-up timer for ArmyOfCategoriesFragment, the same as case 3: it ticks
                    // while questions remain, then pushes the index one past the total and calls
                    // showNextQuestion.
                    if (nextIndex < armyOfCategoriesFragment.totalQuestions) {
                        armyOfCategoriesFragment.timeView.setText(armyOfCategoriesFragment.timerState + "");
                        armyOfCategoriesFragment.timerState++;
                        return;
                    }
                    armyOfCategoriesFragment.questionIndex = nextIndex + 1;
                    armyOfCategoriesFragment.showNextQuestion();
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 11:
                ((ArmyButtonListener) this.target).fragment.showNextQuestion();
                return;
            case 12:
                System.out.println("SyncQuickList: call this method syncQuickListCategoriesWithFirestore.");
                androidx.appcompat.widget.j_2 syncHolder = (androidx.appcompat.widget.j_2) this.target;
                ArrayList pendingCategories = ((SyncQuickListWithFirebaseService) syncHolder.c).quickList;
                FavouriteListener favouriteListener = SyncQuickListWithFirebaseService.quickListHelper;
                Activity activity = SyncQuickListWithFirebaseService.activity;
                // Loading is shown before any branch; every path either hands off to a Firestore
                // listener or calls onRefreshComplete.
                favouriteListener.showLoading();
                String userId = AppUtils.getUserId();
                // Without a user id no Firestore call is made and the refresh is simply ended.
                if (userId != null) {
                    FirebaseFirestore firebaseFirestore = GlobalApplication.firestore;
                    // Local categories are uploaded only when there are pending ones and
                    // isStorageReady is false; in any other case the remote list is fetched to
                    // update local data.
                    if (pendingCategories != null && pendingCategories.size() > 0 && !GlobalApplication.isStorageReady) {
                        System.out.println("SyncQuickList: call this method addNonSynQuickListCategoryToFireStore.");
                        String currentUserId = AppUtils.getUserId();
                        QuickListWriter quickListWriter = new QuickListWriter(userId, firebaseFirestore, favouriteListener, activity);
                        String wordIdList = null;
                        // Word ids are joined with commas and no trailing comma: ids 3, 7, 9 give
                        // "3,7,9", and a single id 5 gives "5". A category with no words leaves
                        // wordIdList null in its record.
                        for (int categoryIndex = 0; categoryIndex < pendingCategories.size(); categoryIndex++) {
                            ArrayList wordIds = AppUtils.getInstance(activity).getCategoryWordIds((String) pendingCategories.get(categoryIndex));
                            for (int wordIndex = 0; wordIndex < wordIds.size(); wordIndex++) {
                                System.out.println("SyncQuickList: nonSync Category :- " + ((String) pendingCategories.get(categoryIndex)) + " -- wordID :- " + wordIds.get(wordIndex));
                                if (wordIndex == 0 && wordIndex == wordIds.size() - 1) {
                                    wordIdList = "" + wordIds.get(wordIndex);
                                } else if (wordIndex == 0) {
                                    wordIdList = "" + wordIds.get(wordIndex) + ",";
                                } else {
                                    StringBuilder builder = LogUtils.builderOf(wordIdList, "");
                                    builder.append(wordIds.get(wordIndex));
                                    if (wordIndex != wordIds.size() - 1) {
                                        builder.append(",");
                                    }
                                    wordIdList = builder.toString();
                                }
                            }
                            // Both the stored record and the document id use the category name
                            // lowercased with Locale.ROOT, so "Fruits" and "fruits" map to the
                            // same document.
                            HashMap record = new QuickListEntry(1, ((String) pendingCategories.get(categoryIndex)).toLowerCase(Locale.ROOT), wordIdList).toMap();
                            // Each write gets its own CategoryListener carrying the category index
                            // and the shared list and writer, so completion is handled per
                            // category.
                            CategoryStore.getUserDocument(GlobalApplication.firestore, currentUserId).a("quick_list").d(((String) pendingCategories.get(categoryIndex)).toLowerCase(Locale.ROOT)).d(record).addOnCompleteListener(new CategoryListener(activity, pendingCategories, categoryIndex, quickListWriter, 1));
                            // Cleared after each category so the next category does not start from
                            // the previous one's ids.
                            wordIdList = null;
                        }
                        // Returns as soon as all writes are issued; results arrive later through
                        // the listeners.
                        return;
                    }
                    System.out.println("SyncQuickList: call this method getQuickListAndUpdateLocalDB.");
                    // Fetches the user's whole quick_list collection, and QuickListFetchListener
                    // handles the result.
                    CategoryStore.getUserDocument(firebaseFirestore, userId).a("quick_list").a().addOnCompleteListener(new QuickListFetchListener(activity, favouriteListener, 0));
                    return;
                }
                favouriteListener.onRefreshComplete();
                return;
            case 13:
                ArrayStore arrayStore = (ArrayStore) this.target;
                // A load is started with the Context held in first only when the controller's
                // state is 2; any other state leaves it alone.
                if (((AdController) arrayStore.second).getState() == 2) {
                    ((AdController) arrayStore.second).load((Context) arrayStore.first);
                    return;
                }
                return;
            case 14:
                AdEventListener adEventListener = ((AdLoadHolder) this.target).callback.listener;
                // With no listener registered, nothing is reported.
                if (adEventListener != null) {
                    try {
                        // A RemoteException from the listener is logged and not rethrown.
                        adEventListener.zze(1);
                        return;
                    } catch (RemoteException e6) {
                        zzcaa.zzk("Could not notify onAdFailedToLoad event.", e6);
                        return;
                    }
                } else {
                    return;
                }
            case 15:
                AdEventListener adEventListener2 = ((AdLoadCallback) this.target).listener;
                if (adEventListener2 != null) {
                    try {
                        // The same report as case 14, made through the callback's own listener
                        // field.
                        adEventListener2.zze(1);
                        return;
                    } catch (RemoteException e7) {
                        zzcaa.zzk("Could not notify onAdFailedToLoad event.", e7);
                        return;
                    }
                } else {
                    return;
                }
            case 16:
                zzbwd callback = (zzbwd) this.target;
                // Same pattern for a zzbwd target; a null target is skipped and a RemoteException
                // is only logged.
                if (callback != null) {
                    try {
                        callback.zze(1);
                        return;
                    } catch (RemoteException e8) {
                        zzcaa.zzl("#007 Could not call remote method.", e8);
                        return;
                    }
                } else {
                    return;
                }
            case 17:
                ((ResponseHandler) this.target).zzc();
                return;
            case 18:
                TaskRunner taskRunner = (TaskRunner) this.target;
                // The current thread is handed to TaskRunner.zzc before zza runs, so the runner
                // has it recorded while it works.
                TaskRunner.zzc(taskRunner, Thread.currentThread());
                taskRunner.zza();
                return;
            case 19:
                ((TaskHolder) this.target).execute();
                return;
            case 20:
                // trySetException succeeds only if the task has not already completed, so the
                // warning is logged only when the timeout actually settles the task.
                if (((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 21:
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                ArrayStore arrayStore2 = backgroundEvent.serviceHolder;
                long j = backgroundEvent.timestamp;
                ((MeasurementService) arrayStore2.second).verifyThread();
                EventLogger eventLogger = ((PotpurriPlayer) ((MeasurementService) arrayStore2.second).host).eventLogger;
                PotpurriPlayer.checkLogger(eventLogger);
                eventLogger.infoLogger.log("Application going to the background");
                StoredPreferences preferences = ((PotpurriPlayer) ((MeasurementService) arrayStore2.second).host).preferences;
                PotpurriPlayer.checkPreferences(preferences);
                preferences.backgroundFlag.set(true);
                MeasurementService service = (MeasurementService) arrayStore2.second;
                service.verifyThread();
                service.inBackground = true;
                // Unless session tracking is disabled, the inactivity task is cancelled and the
                // session is then ended at the event's elapsedRealtime.
                if (!((PotpurriPlayer) ((MeasurementService) arrayStore2.second).host).settings.isSessionTrackingDisabled()) {
                    SessionTracker sessionTracker = ((MeasurementService) arrayStore2.second).sessionTracker;
                    long elapsed = backgroundEvent.elapsedRealtime;
                    sessionTracker.inactivityTask.cancel();
                    ((MeasurementService) arrayStore2.second).sessionTracker.endSession(elapsed, false, false);
                }
                zzqo.zzc();
                // The flag chooses between a debug log of the timestamp and recording an "_ab"
                // event under origin "auto" with that same timestamp j.
                if (((PotpurriPlayer) ((MeasurementService) arrayStore2.second).host).settings.isFeatureEnabled(null, FeatureFlags.LOG_BACKGROUND_TIMESTAMP)) {
                    EventLogger eventLogger2 = ((PotpurriPlayer) ((MeasurementService) arrayStore2.second).host).eventLogger;
                    PotpurriPlayer.checkLogger(eventLogger2);
                    eventLogger2.debugLogger.logValue(Long.valueOf(j), "Application backgrounded at: timestamp_millis");
                } else {
                    EventRecorder eventRecorder = ((PotpurriPlayer) ((MeasurementService) arrayStore2.second).host).eventRecorder;
                    PotpurriPlayer.checkRecorder(eventRecorder);
                    eventRecorder.logEvent("auto", "_ab", new Bundle(), j);
                }
                return;
            case 22:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                // Runs under the holder's lock. If the lock is still held, timeouts are cleared,
                // and when it stays held the count is forced to 1, so one release drops it: a
                // count of 3 becomes 1 and then is released.
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.clearTimeouts();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.refCount = 1;
                            wakeLockHolder.release();
                        }
                    }
                }
                return;
            case 23:
                com.google.android.gms.common.api.internal.v_2 dialogState = (com.google.android.gms.common.api.internal.v_2) this.target;
                // Clears c, then acts on the sheet: if there is no callback or it is not settling,
                // F(b) is called only while the sheet's state is 2; otherwise b(b) is called on
                // this holder.
                dialogState.c = false;
                StateCallback stateCallback = ((internals.SheetBehavior) dialogState.e).M;
                if (stateCallback == null || !stateCallback.isSettling()) {
                    internals.SheetBehavior bottomSheetBehavior = (internals.SheetBehavior) dialogState.e;
                    if (bottomSheetBehavior.getState() == 2) {
                        bottomSheetBehavior.F(dialogState.b);
                    }
                } else {
                    dialogState.b(dialogState.b);
                }
                return;
            case 24:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 25:
                PackManager packManager = (PackManager) this.target;
                for (File file : (ArrayList<File>) packManager.getPackDirectories()) {
                    // listFiles returns null for non-directories or I/O errors, so those entries
                    // are skipped.
                    if (file.listFiles() != null) {
                        PackManager.pruneDirectory(file);
                        long latest = PackManager.latestVersion(file, false);
                        // When the newest version found differs from the current one, a stale.tmp
                        // marker is created in that version's folder; failure to create it is
                        // logged and the loop goes on.
                        if (packManager.versionProvider.getVersion() != latest) {
                            File file2 = new File(new File(file, String.valueOf(latest)), "stale.tmp");
                            try {
                                file2.createNewFile();
                            } catch (IOException e9) {
                                Object[] objArr = new Object[0];
                                PackManager.logger.error("Could not write staleness marker.", objArr);
                            }
                        }
                        // After the top-level prune, each child of the pack directory is pruned as
                        // well.
                        for (File file3 : file.listFiles()) {
                            PackManager.pruneDirectory(file3);
                        }
                    }
                }
                return;
            case 26:
                registerInstalledPacks();
                return;
            case 27:
                Iterator iterator = ((FirebaseAuth) this.target).d.iterator();
                if (iterator.hasNext()) {
                    AuthCallbacks.notifyIdTokenListener(iterator.next());
                    throw null;
                }
                return;
            case 28:
                ((ThreadLocal) ((ArrayStore2) this.target).isRunning).set(Boolean.TRUE);
                return;
            default:
                StateMachine stateMachine = (StateMachine) this.target;
                // Moves the state machine to Initial only if it is active, using the IMMEDIATE
                // executor; an inactive machine is left unchanged.
                if (stateMachine.isActive()) {
                    stateMachine.transitionTo(State.Initial, Executors.IMMEDIATE);
                    return;
                }
                return;
        }
    }
}
