/*
 * Routes callbacks from many listener interfaces through one object: each constructor fixes an int
 * kind, and target holds the object the callbacks act on. runDeferred and finishPending switch on
 * kind to pick which quiz screen target is and how to end its current round. The other methods
 * ignore kind and cast target to the one type they expect, so an instance only works for the
 * callbacks that match the target it was built with; any other call fails with ClassCastException.
 * The behaviours include closing drawers and menus, posting billing and upload results to the UI
 * thread, building a query string, drawing word-match lines and walking the language-switch flow
 * through SharedPreferences.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q1_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import b1.w_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.zzalt;
import com.google.android.gms.internal.ads.zzaly;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.tasks.TaskCompletionSource;

import e3.v_2;

import e9.x0_2;

import app.bridge.u0_2;

import app.wrapper.a4_2;
import app.wrapper.a6_2;
import app.wrapper.f3_2;
import app.wrapper.h3_2;

import j3.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import app.billing.BenefitStore;

import k.b0_2;
import k.i0_2;
import k.m_2;
import k.o_2;

import app.listeners.DelayedUiTask;
import app.listeners.SwitchLingoClickListener;
import app.listeners.SyncFavouriteTask;

import app.model.LanguageItem;
import app.model.WordItem;

import app.quiz.LineDrawFragmentA;
import app.quiz.CountUpMatchGame;
import app.quiz.QuizGameActivity;
import app.quiz.LevelQuizActivity;
import app.quiz.WordMatchChallengeFragment;
import app.quiz.LineCanvasView;

import app.images.ImageLoadCallback;

import callbacks.FavouriteListener;
import app.contribution.ContributionUploader;
import app.callbacks.ListAdapterCallback;

import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Shared callback implementation; {@code kind} selects which behaviour runs and
 * {@code target} holds the object the callbacks act on.
 */
public class CallbackHub implements q1_2, b0_2, m_2, s0.m_2, a1.m_2, w_2, g2.d_2, FavouriteListener, ContributionUploader, j3.w_2, ListAdapterCallback,
        ImageLoadCallback, ze.c_2, b5.b_2, zzalt, s_2, h3_2 {
    /**
     * Read only by runDeferred and finishPending, where 19, 20 and 21 pick QuizGameActivity,
     * LineDrawFragmentA and CountUpMatchGame, and every other value falls to the LevelQuizActivity
     * branch. It is final, so the branch an instance takes is fixed when the instance is built.
     */
    public final int kind;
    /**
     * Untyped holder that each method casts to its own expected type. It is not final:
     * setProductList replaces it, and the single-int constructor leaves it null until it is
     * assigned.
     */
    public Object target;

    /**
     * Does not set target, so every method that dereferences target throws NullPointerException
     * until target is assigned.
     */
    public CallbackHub(int kind) {
        this.kind = 13;
    }

    /**
     * Returns true only when the b string of the a4_2 target is null or empty and the tag from u()
     * is loggable at level 3, which is Log.DEBUG. A non-empty b short-circuits to false without
     * touching u.
     */
    public final boolean shouldLog() {
        if (TextUtils.isEmpty(((a4_2) target).b)) {
            f3_2 u = ((a4_2) target).u;
            a4_2.f(u);
            return Log.isLoggable(u.u(), 3);
        }
        return false;
    }

    /**
     * Sets the time-up state on the game held in target, with kind choosing the game type. Every
     * branch first checks a finished or error flag, so a call after the game has ended changes
     * nothing.
     */
    @Override
    public void runDeferred() {
        switch (kind) {
            case 19:
                QuizGameActivity quizGameActivity = (QuizGameActivity) target;
                // The finished guard keeps a game that has already ended from being stopped a
                // second time.
                if (!quizGameActivity.isFinished) {
                    quizGameActivity.gameState = 1;
                    quizGameActivity.isTimeUp = true;
                    // stopGame runs before the timer is cancelled and isGameOver is raised, so
                    // stopGame still sees isGameOver as it was before this call.
                    quizGameActivity.stopGame();
                    AppUtils.stopTimer(((QuizGameActivity) target).timer);
                    ((QuizGameActivity) target).isGameOver = true;
                }
                return;
            case 20:
                LineDrawFragmentA lineDrawFragmentA = (LineDrawFragmentA) target;
                if (!lineDrawFragmentA.isFinished) {
                    // Counts the unanswered question as used, then ends the game once the index
                    // passes the last question; for example, with 5 questions an index of 4
                    // becomes 5, which is >= 5, so finishGame runs.
                    lineDrawFragmentA.currentIndex++;
                    ((LineDrawFragmentA) target).isTimeUp = true;
                    if (((LineDrawFragmentA) target).currentIndex >= ((LineDrawFragmentA) target).questions.length) {
                        LineDrawFragmentA.finishGame((LineDrawFragmentA) target);
                    }
                }
                return;
            case 21:
                // Same steps as the LineDrawFragmentA branch: the index advances and finishGame
                // runs once it reaches questions.length.
                CountUpMatchGame countUpMatchGame = (CountUpMatchGame) target;
                if (!countUpMatchGame.isFinished) {
                    countUpMatchGame.currentIndex++;
                    ((CountUpMatchGame) target).isTimeUp = true;
                    if (((CountUpMatchGame) target).currentIndex >= ((CountUpMatchGame) target).questions.length) {
                        CountUpMatchGame.finishGame((CountUpMatchGame) target);
                    }
                }
                return;
            default:
                // Catches every kind other than 19, 20 and 21, including the 13 that the
                // single-int constructor stores.
                LevelQuizActivity levelQuizActivity = (LevelQuizActivity) target;
                // Skipped while a network error is already shown, so the options are not shown
                // again over that state.
                if (!levelQuizActivity.networkErrorShown) {
                    levelQuizActivity.answerState = 1;
                    levelQuizActivity.retryPending = true;
                    levelQuizActivity.showOptions();
                    AppUtils.stopTimer(((LevelQuizActivity) target).countdownTimer);
                    ((LevelQuizActivity) target).running = true;
                }
                return;
        }
    }

    /**
     * Writes target into a Parcel from the client's service, sends it with code 1 through zad, and
     * only then sets the TaskCompletionSource result to null.
     */
    @Override
    public final void accept(Object client, Object completionSource) {
        try {
            u_2 data = (u_2) target;
            f_2 gmsClient = (s6.b_2) client;
            zaa service = (s6.a_2) gmsClient.getService();
            Parcel parcel = service.zaa();
            zac.zac(parcel, data);
            // If zad throws, the result is never set here; the throwable is instead rethrown
            // unchanged through sneakyThrow.
            service.zad(1, parcel);
            ((TaskCompletionSource) completionSource).setResult(null);
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception leave a method whose signature cannot declare
            // it, keeping its original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When the closed menu is an i0_2, it first calls c(false) on that menu's k(). It then passes
     * the same arguments to the e callback of the n_2 target when that callback is set.
     */
    @Override
    public void b(o_2 o_2Var, boolean z) {
        if (o_2Var instanceof i0_2) {
            o_2Var.k().c(false);
        }
        b0_2 b0_2Var = ((n_2) target).e;
        if (b0_2Var != null) {
            b0_2Var.b(o_2Var, z);
        }
    }

    @Override
    public void c(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((a6_2) target).h(str, i, th, bArr, map);
    }

    /**
     * Closes the drawer only when it is open and its lock mode is not 2, which is DrawerLayout's
     * locked-open mode. It returns true only when it did close the drawer, and false leaves the
     * event to other handlers.
     */
    @Override
    public boolean d(View view) {
        if (((DrawerLayout) target).isDrawerOpen(view) && ((DrawerLayout) target).getDrawerLockMode(view) != 2) {
            ((DrawerLayout) target).closeDrawer(view);
            return true;
        }
        return false;
    }

    /**
     * A billing result with code a equal to 0 and a non-null list counts as success. Both outcomes
     * are posted with runOnUiThread, so the activity is only touched on its UI thread: the list
     * goes to a u0_2 runnable, and any other case goes to an androidx.activity.b_2 runnable.
     */
    @Override
    public void e(k_2 billingResult, ArrayList arrayList) {
        Activity activity = (SingleLanguageBePro) target;
        if (billingResult.a != 0 || arrayList == null) {
            activity.runOnUiThread(new androidx.activity.b_2(activity, 10));
        } else {
            System.out.println("list sku size:" + arrayList.size());
            activity.runOnUiThread(new u0_2(9, activity, arrayList));
        }
    }

    /**
     * Posts SyncFavouriteTask with code 0. onContributionAdded posts code 1 and onUploadFailed
     * posts code 2, so that task tells the three events apart only by this number.
     */
    @Override
    public void onUploadStarted() {
        ((ContributeDialog) target).runOnUiThread(new SyncFavouriteTask(this, 0));
    }

    /**
     * Only increments counter on the activity; nothing is shown here.
     */
    @Override
    public void showLoading() {
        ((ActionBarWithNavigationActivity) target).counter++;
    }

    /**
     * Builds an e5.a_2 from the clock obtained through target and a map with one config per w4.c_2
     * priority. Each config is a v_2 with b and c set in milliseconds: DEFAULT uses 30000 and
     * 86400000 (24 hours), HIGHEST uses 1000 and 86400000, and VERY_LOW uses 86400000 for both.
     */
    @Override
    public Object get() {
        h5.a_2 clock = (h5.a_2) ((fd.a_2) target).get();
        HashMap map = new HashMap<>();
        w4.c_2 priority = w4.c_2.DEFAULT;
        v_2 builder1 = new v_2(15);
        Set set = Collections.emptySet();
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        builder1.d = set;
        builder1.b = 30000L;
        builder1.c = 86400000L;
        map.put(priority, builder1.m());
        w4.c_2 priority2 = w4.c_2.HIGHEST;
        v_2 builder12 = new v_2(15);
        Set set2 = Collections.emptySet();
        if (set2 == null) {
            throw new NullPointerException("Null flags");
        }
        builder12.d = set2;
        builder12.b = 1000L;
        builder12.c = 86400000L;
        map.put(priority2, builder12.m());
        w4.c_2 priority3 = w4.c_2.VERY_LOW;
        v_2 builder13 = new v_2(15);
        Set set3 = Collections.emptySet();
        if (set3 == null) {
            throw new NullPointerException("Null flags");
        }
        builder13.d = set3;
        builder13.b = 86400000L;
        builder13.c = 86400000L;
        // Only VERY_LOW gets a non-empty flag set, holding DEVICE_IDLE; it replaces the empty set
        // assigned to builder13.d just above.
        e5.d_2[] states = {e5.d_2.DEVICE_IDLE};
        // Wrapping the set with unmodifiableSet means later code cannot change the flags held by
        // the built config.
        Set set4 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(states)));
        if (set4 == null) {
            throw new NullPointerException("Null flags");
        }
        builder13.d = set4;
        map.put(priority3, builder13.m());
        // A null clock from the target's get() fails here, before the map is checked.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Throws when w4.c_2 has more constants than the three keys put in the map above, so a new
        // priority must get an entry before this method can succeed.
        if (map.keySet().size() < w4.c_2.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new e5.a_2(clock, map);
    }

    /**
     * Ends the current step of the game in target when its time runs out. The branches differ in
     * which steps the finished or error flag guards, so a change to one branch does not carry over
     * to the others.
     */
    @Override
    public void finishPending() {
        switch (this.kind) {
            case 19:
                QuizGameActivity quizGameActivity = (QuizGameActivity) this.target;
                if (!quizGameActivity.isFinished) {
                    // isTimeUp is set before showResult, so the result screen sees the round as
                    // timed out.
                    quizGameActivity.isTimeUp = true;
                    QuizGameActivity.showResult(quizGameActivity);
                }
                return;
            case 20:
                LineDrawFragmentA lineDrawFragmentA = (LineDrawFragmentA) this.target;
                if (!lineDrawFragmentA.isFinished) {
                    lineDrawFragmentA.isTimeUp = true;
                }
                // moveNext runs even when the game is finished; only the isTimeUp update is
                // guarded.
                lineDrawFragmentA.moveNext();
                return;
            case 21:
                CountUpMatchGame countUpMatchGame = (CountUpMatchGame) this.target;
                // Here the order is reversed: isTimeUp is set unconditionally and only moveNext is
                // guarded by isFinished.
                countUpMatchGame.isTimeUp = true;
                if (!countUpMatchGame.isFinished) {
                    countUpMatchGame.moveNext();
                    return;
                }
                return;
            default:
                LevelQuizActivity levelQuizActivity = (LevelQuizActivity) this.target;
                // retryPending is set on every call, but the network error dialog opens only when
                // networkErrorShown is false.
                levelQuizActivity.retryPending = true;
                if (!levelQuizActivity.networkErrorShown) {
                    LevelQuizActivity.showNetworkErrorDialog(levelQuizActivity);
                    return;
                }
                return;
        }
    }

    /**
     * Reports to the activity with the two fixed codes 102 and 100; onRefreshStopped uses the same
     * 102 with -1.
     */
    @Override
    public void onRefreshComplete() {
        ActionBarWithNavigationActivity.handleResult((ActionBarWithNavigationActivity) target, 102, 100);
    }

    @Override
    public int j(Object obj) {
        // Reads field b after casting obj to r0.g_2, so an argument of any other type throws
        // ClassCastException.
        return ((r0.g_2) obj).b;
    }

    @Override
    public boolean k(Object obj) {
        // Reads field c the same way, with the same cast rule as j.
        return ((r0.g_2) obj).c;
    }

    @Override
    public final void l() {
        // Only writes a debug log entry under the ProfileInstaller tag; no state changes.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * A click on image1 selects the word in imageTexts[0] and finds the option showing its
     * meaning. A click on the view whose id is stored in mistakes draws the matching line and
     * locks both views. Any other view falls through to the last two statements, which store
     * gameTimer.a() in resultSaver and call c() on it.
     */
    @Override
    public void onOptionClicked(View view) {
        TextView answerView = null;
        // The hint text, the yellow background and categoryName are set before the searches,
        // because the word search below matches on categoryName.
        if (view.getId() == R.id.image1) {
            ((WordMatchChallengeFragment) target).gameTimer.b = (String) ((WordMatchChallengeFragment) target).labels.get("lblHintSecond");
            ((WordMatchChallengeFragment) target).imageTexts[0].setBackgroundDrawable(((WordMatchChallengeFragment) target).activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
            ((WordMatchChallengeFragment) target).categoryName = ((WordMatchChallengeFragment) target).imageTexts[0].getText().toString();
            WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) target;
            String str = wordMatchChallengeFragment.categoryName;
            String str2 = null;
            int i = 0;
            while (true) {
                // Linear search for the first option item whose word equals categoryName; it takes
                // that item's meaning and marks the item matched. With no match, str2 stays null,
                // no option text equals null, and answerView stays null.
                if (i >= wordMatchChallengeFragment.optionItems.size()) {
                    break;
                }
                WordItem wordItem = (WordItem) wordMatchChallengeFragment.optionItems.get(i);
                if (str.equals(wordItem.word)) {
                    str2 = wordItem.meaning;
                    wordItem.matched = Boolean.TRUE;
                    break;
                }
                i++;
            }
            int i2 = 0;
            while (true) {
                TextView[] textViewArr = wordMatchChallengeFragment.optionTexts;
                if (i2 < textViewArr.length) {
                    if (textViewArr[i2].getText().toString().equals(str2)) {
                        answerView = wordMatchChallengeFragment.optionTexts[i2];
                        // Stores the id of the option view that holds the meaning: indexes 0 to 5
                        // map to tv_option_a to tv_option_f, and any index of 6 or more also maps
                        // to tv_option_a. For example, a match at index 2 stores tv_option_c, so
                        // the next click on that view takes the match branch below.
                        wordMatchChallengeFragment.mistakes = i2 != 0 ? i2 == 1 ? R.id.tv_option_b : i2 == 2 ? R.id.tv_option_c : i2 == 3 ? R.id.tv_option_d : i2 == 4 ? R.id.tv_option_e : i2 == 5 ? R.id.tv_option_f : R.id.tv_option_a : R.id.tv_option_a;
                        break;
                    } else {
                        i2++;
                    }
                } else {
                    break;
                }
            }
            // anchorView is null when no option showed the meaning, so gameTimer.a() may run
            // without an anchor.
            ze.b_2 gameTimerHelper = ((WordMatchChallengeFragment) target).gameTimer;
            gameTimerHelper.anchorView = answerView;
            gameTimerHelper.a();
        } else if (view.getId() == ((WordMatchChallengeFragment) target).mistakes) {
            // Uses hintCount, maxHints, retryCount and pauseCount as scratch for window position
            // and size. The line starts at the right edge of the word view, one height above its
            // top: x=100, y=400, width=200, height=50 gives startX=300 and startY=350.
            int[] iArr = new int[2];
            ((WordMatchChallengeFragment) target).imageTexts[0].getLocationInWindow(iArr);
            ((WordMatchChallengeFragment) target).hintCount = iArr[0];
            ((WordMatchChallengeFragment) target).maxHints = iArr[1];
            ((WordMatchChallengeFragment) target).retryCount = ((WordMatchChallengeFragment) target).imageTexts[0].getWidth();
            ((WordMatchChallengeFragment) target).pauseCount = ((WordMatchChallengeFragment) target).imageTexts[0].getHeight();
            ((WordMatchChallengeFragment) target).startX = ((WordMatchChallengeFragment) target).hintCount + ((WordMatchChallengeFragment) target).retryCount;
            ((WordMatchChallengeFragment) target).startY = ((WordMatchChallengeFragment) target).maxHints - ((WordMatchChallengeFragment) target).pauseCount;
            WordMatchChallengeFragment wordMatchChallengeFragment2 = (WordMatchChallengeFragment) target;
            // The option view is looked up by the id stored in mistakes, within the view held in
            // the field named R, so this branch depends on the image1 branch having run first.
            wordMatchChallengeFragment2.answerOption = (TextView) wordMatchChallengeFragment2.R.findViewById(wordMatchChallengeFragment2.mistakes);
            ((WordMatchChallengeFragment) target).answerOption.getLocationInWindow(iArr);
            ((WordMatchChallengeFragment) target).hintCount = iArr[0];
            ((WordMatchChallengeFragment) target).maxHints = iArr[1];
            ((WordMatchChallengeFragment) target).retryCount = ((WordMatchChallengeFragment) target).answerOption.getWidth();
            ((WordMatchChallengeFragment) target).pauseCount = ((WordMatchChallengeFragment) target).answerOption.getHeight();
            // The line ends at the option's left edge, one height above its top: x=500, y=420,
            // height=60 gives endX=500 and endY=360. startX and startY must already be set, since
            // LineCanvasView is created after both points are known.
            WordMatchChallengeFragment wordMatchChallengeFragment3 = (WordMatchChallengeFragment) target;
            wordMatchChallengeFragment3.endX = wordMatchChallengeFragment3.hintCount;
            wordMatchChallengeFragment3.endY = wordMatchChallengeFragment3.maxHints - wordMatchChallengeFragment3.pauseCount;
            // After the line is set up, both views are disabled and turned green and correctCount
            // goes up, so the same pair cannot be matched twice.
            wordMatchChallengeFragment3.imageTexts[0].setAnimation(null);
            ((WordMatchChallengeFragment) target).answerOption.setEnabled(false);
            ((WordMatchChallengeFragment) target).isReturning = true;
            ((WordMatchChallengeFragment) target).setOptionsEnabled(true);
            ((WordMatchChallengeFragment) target).correctCount++;
            ((WordMatchChallengeFragment) target).imageTexts[0].setEnabled(false);
            ((WordMatchChallengeFragment) target).imageTexts[0].setClickable(false);
            ((WordMatchChallengeFragment) target).matchList.addView(new LineCanvasView((WordMatchChallengeFragment) target, ((WordMatchChallengeFragment) target).activity));
            ((WordMatchChallengeFragment) target).answerOption.setBackgroundDrawable(((WordMatchChallengeFragment) target).activity.getResources().getDrawable(R.drawable.custom_bg_green));
            ((WordMatchChallengeFragment) target).imageTexts[0].setBackgroundDrawable(((WordMatchChallengeFragment) target).activity.getResources().getDrawable(R.drawable.custom_bg_green));
            ((WordMatchChallengeFragment) target).answerOption.setTextColor(((WordMatchChallengeFragment) target).activity.getResources().getColor(R.color.white));
            ((WordMatchChallengeFragment) target).imageTexts[0].setTextColor(((WordMatchChallengeFragment) target).activity.getResources().getColor(R.color.white));
            // Each successful match creates a new Timer that runs DelayedUiTask with code 13,
            // first after 500 ms and then every 1000 ms; this method does not cancel the earlier
            // timer.
            WordMatchChallengeFragment wordMatchChallengeFragment4 = (WordMatchChallengeFragment) target;
            wordMatchChallengeFragment4.countdownTimer = new Timer();
            wordMatchChallengeFragment4.countdownTimer.scheduleAtFixedRate(new DelayedUiTask(wordMatchChallengeFragment4, 13), 500L, 1000L);
            ((WordMatchChallengeFragment) target).isLoaded = false;
            return;
        }
        ((WordMatchChallengeFragment) target).resultSaver = ((WordMatchChallengeFragment) target).gameTimer.a();
        ((WordMatchChallengeFragment) target).resultSaver.c();
    }

    /**
     * Passes the code and object on to wc.k_2.b.n first, then stores the same code as the
     * broadcast receiver's result code.
     */
    @Override
    public void n(int i, Object obj) {
        wc.k_2.b.n(i, obj);
        ((ProfileInstallReceiver) target).setResultCode(i);
    }

    /**
     * Appends str=str2 to the StringBuilder target and skips null or empty values. It writes no
     * '&' when the builder ends in '?'; for example, "base?" plus ("a","1") gives "base?a=1", and
     * then ("b","2") gives "base?a=1&b=2". charAt needs a non-empty builder, which the String
     * constructor supplies.
     */
    public final void appendParam(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        StringBuilder sb = (StringBuilder) target;
        ((StringBuilder) target).append(String.format("%s%s=%s", sb.charAt(sb.length() - 1) == '?' ? "" : "&", str, str2));
    }

    /**
     * Returns false for the n_2 target's own menu c without recording anything. For any other
     * menu, the cast to i0_2 must hold; it stores A.a in K and then returns the answer of the e
     * callback, or false when e is unset.
     */
    @Override
    public boolean p(o_2 menuBuilder) {
        if (menuBuilder == ((n_2) target).c) {
            return false;
        }
        ((n_2) target).K = ((i0_2) menuBuilder).A.a;
        b0_2 b0_2Var = ((n_2) target).e;
        return b0_2Var != null ? b0_2Var.p(menuBuilder) : false;
    }

    /**
     * Passes the menu item to the d0 callback of the toolbar state and returns false when there is
     * none.
     */
    @Override
    public boolean q(o_2 o_2Var, MenuItem menuItem) {
        m_2 m_2Var = ((internals.ToolbarState) target).d0;
        return m_2Var != null && m_2Var.q(o_2Var, menuItem);
    }

    @Override
    public void onRefreshStopped() {
        ActionBarWithNavigationActivity.handleResult((ActionBarWithNavigationActivity) target, 102, -1);
    }

    @Override
    public void onContributionAdded() {
        ((ContributeDialog) target).runOnUiThread(new SyncFavouriteTask(this, 1));
    }

    /**
     * Handles the pick of a target language by list position. It marks the item selected, saves it
     * as the chosen language, then decides whether to accept the switch, open an upgrade or
     * subscription screen, or refuse it. Every path that does not return early ends by animating
     * the submit button.
     */
    @Override
    public void onItemClick(int i) {
        int i2 = i;
        ((LanguageItem) ((SwitchLingoClickListener) target).switchLingo.languages.get(i2)).selected = true;
        SwitchLingo switchLingo = ((SwitchLingoClickListener) target).switchLingo;
        switchLingo.editor = switchLingo.prefs.edit();
        // The current target is saved as the previous one only while IS_CHANGE_TARGET_LANG is
        // false, so a second pick in the same flow keeps the first saved values.
        if (!((SwitchLingoClickListener) target).switchLingo.prefs.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
            SwitchLingo switchLingo2 = ((SwitchLingoClickListener) target).switchLingo;
            switchLingo2.editor.putString("previous_selected_target_language", switchLingo2.prefs.getString("target_language_name", ""));
            SwitchLingo switchLingo3 = ((SwitchLingoClickListener) target).switchLingo;
            switchLingo3.editor.putInt("previous_selected_target_language_id", switchLingo3.prefs.getInt("target_language_id", 0));
        }
        SwitchLingo switchLingo4 = ((SwitchLingoClickListener) target).switchLingo;
        switchLingo4.editor.putString("FIRST_SELECT_TARGET_LANG_NAME", ((LanguageItem) switchLingo4.languages.get(i2)).name);
        SwitchLingo switchLingo5 = ((SwitchLingoClickListener) target).switchLingo;
        switchLingo5.editor.putInt("FIRST_SELECT_TARGET_LANG_ID", ((LanguageItem) switchLingo5.languages.get(i2)).id);
        SwitchLingo switchLingo6 = ((SwitchLingoClickListener) target).switchLingo;
        switchLingo6.editor.putString("select_target_lang_name", ((LanguageItem) switchLingo6.languages.get(i2)).name);
        SwitchLingo switchLingo7 = ((SwitchLingoClickListener) target).switchLingo;
        switchLingo7.editor.putInt("select_target_lang_id", ((LanguageItem) switchLingo7.languages.get(i2)).id);
        ((SwitchLingoClickListener) target).switchLingo.editor.apply();
        System.out.println("selected target : " + ((SwitchLingoClickListener) target).switchLingo.prefs.getInt("select_target_lang_id", 0) + " " + ((SwitchLingoClickListener) target).switchLingo.prefs.getString("select_target_lang_name", ""));
        // The two branches differ mainly in where the base language id comes from:
        // SELECT_BASE_LANG_ID when the base is also being changed, and base_language_id otherwise.
        if (((SwitchLingoClickListener) target).switchLingo.prefs.getBoolean("IS_CHANGE_BASE_LANG", false)) {
            SwitchLingo lingo = ((SwitchLingoClickListener) target).switchLingo;
            ArrayList languages = lingo.languages;
            int baseLanguageId = lingo.prefs.getInt("SELECT_BASE_LANG_ID", 0);
            // Choosing the base language as the target is refused with lblSelectDiffLangMsg;
            // nothing else is saved.
            if (lingo.prefs.getInt("select_target_lang_id", 0) != baseLanguageId) {
                ActionBarHomeActivity.targetLanguageSwitched = true;
                System.out.println("pervious target lang : " + lingo.prefs.getInt("target_language_id", 0));
                lingo.editor.putString("target_language_name", lingo.prefs.getString("select_target_lang_name", ""));
                lingo.editor.putInt("target_language_id", lingo.prefs.getInt("select_target_lang_id", 0));
                lingo.editor.putBoolean("calling_for_target_language", true);
                lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true);
                // commit writes synchronously, so the new target id is stored before the purchase
                // checks below read it back.
                lingo.editor.commit();
                System.out.println("Language id:- " + lingo.prefs.getInt("target_language_id", 0));
                // The per-language purchase checks run only when no target subscription has been
                // counted and the full-package flag is unset; otherwise the switch is accepted
                // directly at the final else.
                if (lingo.prefs.getInt("subs_for_target_lang_purchased_count", 0) == 0
                        && !ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                        .getBoolean("inapp_for_full_target_package", false)) {
                    // When isTargetPurchased is set and the store holds this language's key, the
                    // switch is accepted and the method returns after its own animation, so the
                    // animation at the end does not run a second time.
                    if (ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                            .getBoolean("isTargetPurchased", false)) {
                        BenefitStore store = lingo.benefitStore;
                        DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                        int targetLanguageId = lingo.prefs.getInt("target_language_id", 0);
                        if (store.isPurchased(DatabaseHelper.languageKey(targetLanguageId))) {
                            lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                            lingo.languageDialog.dismiss();
                            lingo.updateLanguageList(languages);
                            SwitchLingo current = ((SwitchLingoClickListener) target).switchLingo;
                            current.submitButton.startAnimation(AnimationUtils.loadAnimation(current, R.anim.submit_btn_zoomin));
                            return;
                        }
                    }
                    System.out.println("Not purchased till now");
                    System.currentTimeMillis();
                    BenefitStore store = lingo.benefitStore;
                    DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                    int targetLanguageId = lingo.prefs.getInt("target_language_id", 0);
                    Intent intent;
                    // An unpurchased language opens NewUpgradeSwitchLingoActivity. Before starting
                    // it, the code writes both target and base selections to preferences, applies
                    // the stored base id through DatabaseHelper and finishes this screen.
                    if (!store.isPurchased(DatabaseHelper.languageKey(targetLanguageId))) {
                        intent = new Intent(ActionBarHomeActivity.instance, NewUpgradeSwitchLingoActivity.class);
                        System.out.println("stop second");
                        lingo.editor.putString("target_language_name", lingo.prefs.getString("select_target_lang_name", ""));
                        lingo.editor.putInt("target_language_id", lingo.prefs.getInt("select_target_lang_id", 0));
                        lingo.editor.putBoolean("calling_for_target_language", true);
                        lingo.editor.putString("base_language_name", lingo.prefs.getString("SELECT_BASE_LANG_NAME", null));
                        lingo.editor.putInt("base_language_id", lingo.prefs.getInt("SELECT_BASE_LANG_ID", 0));
                        lingo.editor.putBoolean("calling for base language", true);
                        lingo.editor.putString("base_language_translation_name",
                                lingo.prefs.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));
                        lingo.editor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", true);
                        lingo.editor.putBoolean("come_from_target_adapter", true);
                        lingo.editor.apply();
                        System.out.println("selected target lang : " + lingo.prefs.getInt("target_language_id", 0));
                        DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                        // Reads base_language_id back right after apply, which the in-memory
                        // update makes return the SELECT_BASE_LANG_ID value just written.
                        int storedBaseId = lingo.prefs.getInt("base_language_id", 0);
                        DatabaseHelper.setBaseLanguage(ActionBarHomeActivity.instance, storedBaseId);
                        DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                        DatabaseHelper.updateLanguageData(ActionBarHomeActivity.instance, "");
                        DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                        int reloadBaseId = lingo.prefs.getInt("base_language_id", 0);
                        DatabaseHelper.getLanguageName(reloadBaseId);
                        intent.putExtra("fromPage", "null");
                        intent.addFlags(335544320);
                        lingo.startActivity(intent);
                        lingo.finish();
                    } else {
                        AppUtils.getInstance(ActionBarHomeActivity.instance);
                        String targetName = lingo.prefs.getString("target_language_name", null);
                        // The switch is accepted outright when a target name is stored or the job
                        // flag is set. Otherwise purchase is checked again, and without it the
                        // subscriptions screen opens only if the internet check passes.
                        if (!AppUtils.isNullOrEmpty(targetName) || lingo.prefs.getBoolean("job_schedule_change_target_lang", false)) {
                            lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                            lingo.languageDialog.dismiss();
                            lingo.updateLanguageList(languages);
                        } else {
                            BenefitStore purchaseStore = lingo.benefitStore;
                            DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                            int languageId = lingo.prefs.getInt("target_language_id", 0);
                            if (purchaseStore.isPurchased(DatabaseHelper.languageKey(languageId))) {
                                lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                                lingo.languageDialog.dismiss();
                                lingo.updateLanguageList(languages);
                            } else if (AppUtils.checkInternet(lingo, Boolean.TRUE,
                                    (String) ActionBarHomeActivity.labels.get("msgInternetErrorAlert"))) {
                                AppUtils.getInstance(lingo);
                                AppUtils.logEvent("user_action", "premium_page_clicked", "from_switch_lingo");
                                intent = new Intent(ActionBarHomeActivity.instance, NewSubscriptionsActivity.class);
                                // upgradeCallFor 2 is passed to the subscriptions screen, and
                                // IS_CHANGE_TARGET_LANG is reset to false so the switch is not
                                // treated as done.
                                intent.putExtra("upgradeCallFor", 2);
                                lingo.editor.putBoolean("come_from_target_adapter", true).apply();
                                lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                                intent.putExtra("fromPage", "null");
                                lingo.startActivity(intent);
                                lingo.finish();
                            }
                        }
                    }
                } else {
                    lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                    lingo.languageDialog.dismiss();
                    lingo.updateLanguageList(languages);
                }
            } else {
                ActionBarHomeActivity.showMessage(ActionBarHomeActivity.instance, (String) lingo.labels.get("lblSelectDiffLangMsg"));
            }
        } else {
            // Without a base change, the upgrade path below writes only target keys and does not
            // touch DatabaseHelper, unlike the branch above.
            SwitchLingo lingo = ((SwitchLingoClickListener) target).switchLingo;
            ArrayList languages = lingo.languages;
            System.out.println("base lang id : " + lingo.prefs.getInt("select_target_lang_id", 0) + " "
                    + lingo.prefs.getInt("base_language_id", 0));
            // Same guard as above, but it compares against the stored base_language_id.
            if (lingo.prefs.getInt("base_language_id", 0) != lingo.prefs.getInt("select_target_lang_id", 0)) {
                ActionBarHomeActivity.targetLanguageSwitched = true;
                lingo.editor.putString("target_language_name", lingo.prefs.getString("select_target_lang_name", ""));
                lingo.editor.putInt("target_language_id", lingo.prefs.getInt("select_target_lang_id", 0));
                lingo.editor.putBoolean("calling_for_target_language", true);
                lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true);
                lingo.editor.commit();
                System.out.println("Language id:- " + lingo.prefs.getInt("target_language_id", 0));
                if (lingo.prefs.getInt("subs_for_target_lang_purchased_count", 0) == 0
                        && !ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                        .getBoolean("inapp_for_full_target_package", false)) {
                    if (ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                            .getBoolean("isTargetPurchased", false)) {
                        BenefitStore store = lingo.benefitStore;
                        DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                        int targetLanguageId = lingo.prefs.getInt("target_language_id", 0);
                        if (store.isPurchased(DatabaseHelper.languageKey(targetLanguageId))) {
                            lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                            lingo.languageDialog.dismiss();
                            lingo.updateLanguageList(languages);
                            SwitchLingo current = ((SwitchLingoClickListener) target).switchLingo;
                            current.submitButton.startAnimation(AnimationUtils.loadAnimation(current, R.anim.submit_btn_zoomin));
                            return;
                        }
                    }
                    System.out.println("Not purchased till now");
                    System.currentTimeMillis();
                    BenefitStore store = lingo.benefitStore;
                    DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                    int targetLanguageId = lingo.prefs.getInt("target_language_id", 0);
                    Intent intent;
                    if (!store.isPurchased(DatabaseHelper.languageKey(targetLanguageId))) {
                        intent = new Intent(ActionBarHomeActivity.instance, NewUpgradeSwitchLingoActivity.class);
                        lingo.editor.putString("target_language_name", lingo.prefs.getString("select_target_lang_name", ""));
                        lingo.editor.putInt("target_language_id", lingo.prefs.getInt("select_target_lang_id", 0));
                        lingo.editor.putBoolean("calling_for_target_language", true);
                        lingo.editor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", true);
                        lingo.editor.putBoolean("come_from_target_adapter", true).apply();
                        lingo.editor.commit();
                        intent.putExtra("fromPage", "null");
                        intent.addFlags(335544320);
                        lingo.startActivity(intent);
                        lingo.finish();
                    } else {
                        AppUtils.getInstance(ActionBarHomeActivity.instance);
                        String targetName = lingo.prefs.getString("target_language_name", null);
                        // This is the negation of the test in the branch above, with the same
                        // three outcomes: subscriptions screen, accept on purchase, or accept
                        // outright.
                        if (AppUtils.isNullOrEmpty(targetName) && !lingo.prefs.getBoolean("job_schedule_change_target_lang", false)) {
                            BenefitStore purchaseStore = lingo.benefitStore;
                            DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                            int languageId = lingo.prefs.getInt("target_language_id", 0);
                            if (!purchaseStore.isPurchased(DatabaseHelper.languageKey(languageId))) {
                                // If the internet check fails, nothing is saved or opened here
                                // beyond what was already written, and only the final animation
                                // runs.
                                if (AppUtils.checkInternet(lingo, Boolean.TRUE,
                                        (String) ActionBarHomeActivity.labels.get("msgInternetErrorAlert"))) {
                                    AppUtils.getInstance(lingo);
                                    AppUtils.logEvent("user_action", "premium_page_clicked", "from_switch_lingo");
                                    intent = new Intent(ActionBarHomeActivity.instance, NewSubscriptionsActivity.class);
                                    intent.putExtra("upgradeCallFor", 2);
                                    lingo.editor.putBoolean("come_from_target_adapter", true).apply();
                                    lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                                    intent.putExtra("fromPage", "null");
                                    lingo.startActivity(intent);
                                    lingo.finish();
                                }
                            } else {
                                lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                                lingo.languageDialog.dismiss();
                                lingo.updateLanguageList(languages);
                            }
                        } else {
                            lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                            lingo.languageDialog.dismiss();
                            lingo.updateLanguageList(languages);
                        }
                    }
                } else {
                    lingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                    lingo.languageDialog.dismiss();
                    lingo.updateLanguageList(languages);
                }
            } else {
                ActionBarHomeActivity.showMessage(ActionBarHomeActivity.instance, (String) lingo.labels.get("lblSelectDiffLangMsg"));
            }
        }
        // Also runs after startActivity and finish on the upgrade paths, and after the refusal
        // message.
        SwitchLingo switchLingo8 = ((SwitchLingoClickListener) target).switchLingo;
        switchLingo8.submitButton.startAnimation(AnimationUtils.loadAnimation(switchLingo8, R.anim.submit_btn_zoomin));
    }

    @Override
    public void onUploadFailed() {
        ((ContributeDialog) target).runOnUiThread(new SyncFavouriteTask(this, 2));
    }

    @Override
    public void v(o_2 o_2Var) {
        // Forwards the menu to the d0 callback of the toolbar state when one is set; the list in
        // S.c is only walked when F is null or its i() returns false.
        n_2 n_2Var = ((internals.ToolbarState) target).a.F;
        if (!(n_2Var != null && n_2Var.i())) {
            Iterator it = ((CopyOnWriteArrayList) ((internals.ToolbarState) target).S.c).iterator();
            if (it.hasNext()) {
                a5.c_2.v(it.next());
                throw null;
            }
        }
        m_2 m_2Var = ((internals.ToolbarState) target).d0;
        if (m_2Var != null) {
            m_2Var.v(o_2Var);
        }
    }

    /**
     * Returns null, so no tab view is created by this object.
     */
    public b1.j_2 createTabView(int i) {
        return null;
    }

    /**
     * Returns null in the same way as createTabView.
     */
    public b1.j_2 createSupportTabView(int i) {
        return null;
    }

    /**
     * Returns false without reading its arguments.
     */
    public boolean onBundleAction(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Rejects an empty list, then collects the distinct type b of every product other than
     * "play_pass_subs", walking until current.a is true. More than one type throws:
     * ["subs","subs","play_pass_subs"] passes, but ["subs","inapp"] fails. Only a valid list
     * replaces target, with the value returned by zzu.zzj.
     */
    public final void setProductList(x0_2 productList) {
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        e9.z0_2 iterator = productList.m_3();
        while (true) {
            e9.i0_2 current = (e9.i0_2) iterator;
            if (current.a) {
                break;
            }
            j3.u_2 product = (j3.u_2) current.next();
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        // Because "play_pass_subs" is never added, a list made only of those products leaves the
        // set empty and passes this check.
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        target = zzu.zzj(productList);
    }

    /**
     * Passes the argument straight to zzd on the zzcas target.
     */
    @Override
    public final void zza(zzaly zzaly) {
        ((zzcas) target).zzd(zzaly);
    }

    /**
     * Kind 7 holds a GestureDetector built from the given listener and a null Handler.
     */
    public CallbackHub(Context context, androidx.recyclerview.widget.w_2 gestureListener) {
        this.kind = 7;
        this.target = new GestureDetector(context, gestureListener, null);
    }

    /**
     * Kind 28 holds the a4_2 that shouldLog reads.
     */
    public CallbackHub(a4_2 measurement) {
        this.kind = 28;
        this.target = measurement;
    }

    /**
     * The argument is ignored. Kind 8 holds a b1.m_2 on API level 26 and above and a b1.l_2 below
     * it, with each built around this instance.
     */
    public CallbackHub(Object unused) {
        this.kind = 8;
        this.target = Build.VERSION.SDK_INT >= 26 ? new b1.m_2(this) : new b1.l_2(this);
    }

    /**
     * General form used by the kind-switching methods; the kind must match the target's type, for
     * example 19 with a QuizGameActivity.
     */
    public CallbackHub(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 24 holds a StringBuilder started from baseUrl through a5.c_2.n with "?". appendParam
     * relies on that builder being non-empty.
     */
    public CallbackHub(String baseUrl) {
        this.kind = 24;
        kd.f_2.j(baseUrl);
        this.target = new StringBuilder(a5.c_2.n(baseUrl, "?"));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable leaves this method unchanged, checked
        // ones included. The RuntimeException return type only lets callers write throw before the
        // call; the method never returns normally.
        throw (T) thrown;
    }
}
