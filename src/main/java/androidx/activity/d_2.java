/*
 * Packs many unrelated deferred jobs into one Runnable: the constructor stores a target object and
 * an integer kind, and run() switches on the kind, casts the target to the type that branch
 * expects and performs that single job. Some branches post a second instance of this class that
 * wraps the current one, so the follow-up step reaches the original activity through the wrapper's
 * own target. Two branches delegate to private helpers: one hands a pending value over under a
 * lock, the other reads invalidated table ids from Room's modification log inside a transaction
 * and passes them to registered observers. Kind and target must agree, because every branch casts
 * the target without checking its type.
 */
package androidx.activity;

import a1.f0_2;
import a1.h1_2;
import a1.j1_2;
import a1.w0_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.TableRow;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.z_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;

import app.listeners.DelayedUiTask;
import app.listeners.HomeGameClickListener;
import app.listeners.PurchaseCallback;
import app.listeners.SignUpClickListener;
import helpers.ConsoleLog;
import app.tasks.BackgroundTask;
import app.ui.callbacks.CallbackHub;
import app.util.AppUtils;
import app.util.DatabaseHelper;

import app.bridge.a1_2;

import gc.u_2;

import hd.q_2;

import j3.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import q8.k0_2;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}, on {@code target}.
 */
public final class d_2 implements Runnable {

    /**
     * Chooses the branch in run(); kinds 0 through 28 each have a case, and any other value falls
     * to the default branch, which treats the target as a SingleLanguageBePro.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind; for kinds 19, 21, 24 and 26 it is another d_2 whose own
     * target is the activity to act on.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order, so callers such
     * as new d_2(this, 26) pass the object before the branch number.
     */
    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Hands the pending value over to the live data and resets the pending slot. */
    private void dispatchPendingValue() {
        // Swaps the pending value out while holding the lock, then calls k outside the lock, so a
        // writer that takes the same lock is not blocked while k runs.
        Object pendingValue;
        // Read and reset happen as one step under a, so a value stored concurrently is either
        // picked up here or left for a later run, never lost between the read and the reset.
        synchronized (((z_2) this.target).a) {
            pendingValue = ((z_2) this.target).f;
            ((z_2) this.target).f = z_2.k;
        }
        ((z_2) this.target).k(pendingValue);
    }

    /** Reads the invalidated tables and notifies the registered observers. */
    private void refreshInvalidation() {
        // The read lock is held across the checks and the transaction and is released in the outer
        // finally, including on the early return below.
        Lock lock = ((i2.l_2) this.target).a.h.readLock();
        lock.lock();
        Set set;
        try {
            try {
                // Stops without touching the database when b() is false, when f was not set, or
                // when H() reports true; compareAndSet(true, false) clears the flag, so of two
                // runs racing on one set flag only one goes on.
                if (!((i2.l_2) this.target).b() || !((i2.l_2) this.target).f.compareAndSet(true, false)
                        || ((i2.l_2) this.target).a.g().h0().H()) {
                    return;
                }
                m2.b_2 database = ((i2.l_2) this.target).a.g().h0();
                // Y() is paired with e() in the finally, and U() is reached only after every id
                // has been read, so a failure while reading skips U().
                database.Y();
                try {
                    set = readInvalidatedTableIds();
                    database.U();
                } finally {
                    database.e();
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException or SQLiteException is logged and replaced by q_2.a, and
                // the notification step below still runs on that value.
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                set = q_2.a;
            } catch (SQLiteException e) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                set = q_2.a;
            }
        } finally {
            lock.unlock();
        }
        // Observers are called after the read lock is released, but while holding the lock on j,
        // so registrations made through j cannot change the map during the loop.
        if (!set.isEmpty()) {
            i2.l_2 tracker = (i2.l_2) this.target;
            synchronized (tracker.j) {
                Iterator iterator = tracker.j.iterator();
                while (iterator.hasNext()) {
                    ((i2.k_2) ((Map.Entry) iterator.next()).getValue()).a(set);
                }
            }
        }
    }

    /**
     * Runs the query through the tracker's database, collects column 0 of every row marked
     * invalidated = 1, and, when any ids were found, calls t() on the statement h;
     * refreshInvalidation calls it between Y() and U(), so that work belongs to the same
     * transaction.
     */
    public final id.i_2 readInvalidatedTableIds() {
        i2.l_2 tracker = (i2.l_2) this.target;
        id.i_2 tableIds = new id.i_2();
        // Only rows whose invalidated column equals 1 are returned, and the first column of each
        // is read as an int id.
        Cursor cursor = tracker.a.m(new m2.a_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            // Rethrows the original failure; the finally passes both cursor and throwable to u_2.j
            // before the exception leaves this method.
            try {
                throw e;
            } finally {
                u_2.j(cursor, e);
            }
        }
        // Reached only when reading finished without an exception; u_2.j then gets a null
        // throwable.
        u_2.j(cursor, null);
        gd.g_2.b(tableIds);
        // With no invalidated rows the statement h is left alone and the empty collection is
        // returned.
        if (!tableIds.isEmpty()) {
            // h is read twice, once for each check, and each null case throws a different
            // exception type with the same message.
            if (((i2.l_2) this.target).h == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            m2.i_2 statement = ((i2.l_2) this.target).h;
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            statement.t();
        }
        return tableIds;
    }

    @Override
    public final void run() {
        // Each case ends in return or throw, so no branch falls through into the next.
        switch (this.kind) {
            default: {
                Log.d("Handler", "Running Handler");
                SingleLanguageBePro singleLanguageBePro = (SingleLanguageBePro) this.target;
                try {
                    // The callback is stored on the activity before queryInventory runs, so later
                    // code can reach it through inventoryCallback.
                    singleLanguageBePro.inventoryCallback = new CallbackHub(singleLanguageBePro, 17);
                    System.out.println("pkg Id = " + singleLanguageBePro.packageId);
                    Log.d("InApp", "Quering Inventory");
                    ArrayList list = new ArrayList<>();
                    // The inventory query asks about exactly one item, the activity's packageId.
                    list.add(singleLanguageBePro.packageId);
                    singleLanguageBePro.queryInventory(list, singleLanguageBePro.inventoryCallback);
                } catch (Exception exception) {
                    // Any exception while building or sending the query is reported to the user
                    // with the text stored under msgInAppProblem instead of being rethrown.
                    AppUtils.showMessage(singleLanguageBePro, (String) singleLanguageBePro.messages.get("msgInAppProblem"));
                }
                return;
            }
            case 28: {
                try {
                    BackgroundTask task = (BackgroundTask) this.target;
                    // Views, layouts and data are initialised before the scroll views get their
                    // listeners and before initComponents runs, and the table is filled only after
                    // that.
                    PotpurriTableActivity.initViews((PotpurriTableActivity) task.target);
                    PotpurriTableActivity.initLayouts((PotpurriTableActivity) task.target);
                    PotpurriTableActivity.initData((PotpurriTableActivity) task.target);
                    ((PotpurriTableActivity) task.target).scrollViewA.host = (PotpurriTableActivity) task.target;
                    ((PotpurriTableActivity) task.target).scrollViewB.scrollListener = (PotpurriTableActivity) task.target;
                    ((PotpurriTableActivity) task.target).scrollViewC.scrollListener = (PotpurriTableActivity) task.target;
                    ((PotpurriTableActivity) task.target).scrollViewD.host = (PotpurriTableActivity) task.target;
                    ((PotpurriTableActivity) task.target).initComponents();
                    PotpurriTableActivity potpurriTableActivity = (PotpurriTableActivity) task.target;
                    // The header row is created from the application context and added to
                    // headerTable before any header cell is added.
                    potpurriTableActivity.headerRow = new TableRow(potpurriTableActivity.getApplicationContext());
                    potpurriTableActivity.headerContainer.setPadding(0, 0, 0, 0);
                    potpurriTableActivity.headerTable.addView(potpurriTableActivity.headerRow);
                    DatabaseHelper.getInstance((PotpurriTableActivity) task.target);
                    ArrayList languages = DatabaseHelper.getLanguageNames();
                    // Counts languages whose checked value equals the language name, ignoring
                    // case, and that differ from the stored base_language_name; e.g. with English
                    // as base and English and French both checked, the count is 1. The count is
                    // only printed.
                    int checkedCount = 0;
                    for (int index = 0; index < languages.size(); index++) {
                        System.out.println("Potpurri language  count of checked :-" + (String) languages.get(index) + " - "
                                + ((PotpurriTableActivity) task.target).checkedLanguages.getValue((String) languages.get(index)));
                        if (((String) languages.get(index))
                                .equalsIgnoreCase(((PotpurriTableActivity) task.target).checkedLanguages
                                .getValue((String) languages.get(index))) && !((String) languages.get(index))
                                .equalsIgnoreCase(((PotpurriTableActivity) task.target).preferences
                                .getString("base_language_name", ""))) {
                            checkedCount++;
                        }
                    }
                    System.out.println("Potpurri language  count of checked :-" + checkedCount);
                    // Header cells use columns 1 through columnCount of row 0; with columnCount 3
                    // the cells come from cells[0][1], cells[0][2] and cells[0][3].
                    for (int column = 1; column <= ((PotpurriTableActivity) task.target).columnCount; column++) {
                        PotpurriTableActivity.addHeaderCell((PotpurriTableActivity) task.target,
                                ((PotpurriTableActivity) task.target).cells[0][column].value, column);
                    }
                    PotpurriTableActivity.finishHeaderRow((PotpurriTableActivity) task.target);
                    // Row headers cover rows 1 to cells.length - 1; with cells.length 4 that is
                    // rows 1, 2 and 3.
                    for (int row = 1; row <= ((PotpurriTableActivity) task.target).cells.length - 1; row++) {
                        PotpurriTableActivity.addRowHeader((PotpurriTableActivity) task.target, row);
                    }
                    // Body rows run from 0 to cells.length - 2, each with columns 0 to columnCount
                    // - 1; with cells.length 4 and columnCount 3 this adds rows 0 to 2 with three
                    // cells each.
                    for (int row = 0; row < ((PotpurriTableActivity) task.target).cells.length - 1; row++) {
                        PotpurriTableActivity.addRow((PotpurriTableActivity) task.target, row);
                        for (int column = 0; column < ((PotpurriTableActivity) task.target).columnCount; column++) {
                            PotpurriTableActivity.addCell((PotpurriTableActivity) task.target, row, column);
                        }
                    }
                    ((PotpurriTableActivity) task.target).loadingDialog.cancel();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 27: {
                // The activity is resumed and only then is skipNextResume set, and the
                // subscription check is posted for 2300 ms later.
                PotpurriActivity potpurriActivity = (PotpurriActivity) this.target;
                potpurriActivity.onResume();
                potpurriActivity.skipNextResume = true;
                // new Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one; the wrapped instance of kind 26 reaches the activity
                // through this runnable's target.
                new Handler().postDelayed(new d_2(this, 26), 2300L);
                return;
            }
            case 26: {
                System.out.println("NewSubscriptions call checkSubIsExpireOrNot from PotpurriActivity.");
                // this.target is the kind-27 runnable that posted this one, and its own target is
                // the PotpurriActivity.
                AppUtils.checkSubIsExpireOrNot((PotpurriActivity) ((d_2) this.target).target);
                return;
            }
            case 25: {
                HomePhoneActivity homePhoneActivity = (HomePhoneActivity) this.target;
                // Unlike kind 27, skipNextResume is set before onResume runs.
                homePhoneActivity.skipNextResume = true;
                homePhoneActivity.onResume();
                new Handler().postDelayed(new d_2(this, 24), 2300L);
                return;
            }
            case 24: {
                // The subscription check runs only when to_check_language_selected is true; a
                // missing key counts as false and skips it.
                if (HomeActivity.prefs.getBoolean("to_check_language_selected", false)) {
                    System.out.println("NewSubscriptions call checkSubIsExpireOrNot from homePhoneActivity.");
                    AppUtils.checkSubIsExpireOrNot((HomePhoneActivity) ((d_2) this.target).target);
                }
                return;
            }
            case 23: {
                // The fab is rotated back to 0 with an overshooting interpolator lasting 500 ms;
                // f() is called last, after duration and interpolator are set.
                j1_2 animator = w0_2.a(((HomeGameClickListener) this.target).activity.fab);
                // Each read of a can yield null, so the view is fetched and checked again before
                // h1_2.b is applied.
                View view = (View) animator.a.get();
                if (view != null) {
                    view.animate().rotation(0.0F);
                }
                View animatedView = (View) animator.a.get();
                if (animatedView != null) {
                    h1_2.b(animatedView.animate());
                }
                animator.c(500L);
                animator.d(new OvershootInterpolator(10.0F));
                animator.f();
                return;
            }
            case 22: {
                // Marks the activity for refresh before calling onResume, then posts kind 21 to
                // check the subscription 2300 ms later; kind 20 follows the same pattern with kind
                // 19.
                GameActivity gameActivity = (GameActivity) this.target;
                gameActivity.needsRefresh = true;
                gameActivity.onResume();
                new Handler().postDelayed(new d_2(this, 21), 2300L);
                return;
            }
            case 21: {
                System.out.println("NewSubscriptions call checkSubIsExpireOrNot from GameActivity.");
                AppUtils.checkSubIsExpireOrNot((GameActivity) ((d_2) this.target).target);
                return;
            }
            case 20: {
                FavouriteActivity favouriteActivity = (FavouriteActivity) this.target;
                favouriteActivity.needsRefresh = true;
                favouriteActivity.onResume();
                new Handler().postDelayed(new d_2(this, 19), 2300L);
                return;
            }
            case 19: {
                System.out.println("NewSubscriptions call checkSubIsExpireOrNot from FavouriteActivity.");
                AppUtils.checkSubIsExpireOrNot((FavouriteActivity) ((d_2) this.target).target);
                return;
            }
            case 18: {
                AudioSpeechGame game = (AudioSpeechGame) ((DelayedUiTask) this.target).target;
                try {
                    // One timer tick: while answeredCount is below questionCount the label shows
                    // pointsPerQuestion and the counter rises by one; e.g. counter 7 shows 7 and
                    // stores 8.
                    int tickCount = game.answeredCount;
                    if (tickCount < game.questionCount) {
                        game.tvTime.setText("" + game.pointsPerQuestion);
                        game.pointsPerQuestion++;
                    } else {
                        // Once answeredCount has reached questionCount it is raised by one and the
                        // next question is shown; with questionCount 5 and answeredCount 5 it
                        // becomes 6. Kinds 16 and 17 repeat this with their own fields.
                        game.answeredCount = tickCount + 1;
                        game.showNextQuestion();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 17: {
                AudioGameSample2 game = (AudioGameSample2) ((DelayedUiTask) this.target).target;
                try {
                    int tickCount = game.questionIndex;
                    if (tickCount < game.totalQuestions) {
                        game.tvTime.setText("" + game.pointsPerQuestion);
                        game.pointsPerQuestion++;
                    } else {
                        game.questionIndex = tickCount + 1;
                        game.showNextQuestionOrFinish();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 16: {
                AudioGameSample1 game = (AudioGameSample1) ((DelayedUiTask) this.target).target;
                try {
                    int tickCount = game.questionIndex;
                    if (tickCount < game.totalQuestions) {
                        game.timeText.setText("" + game.tickCounter);
                        game.tickCounter++;
                    } else {
                        game.questionIndex = tickCount + 1;
                        game.showNextQuestion();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 15: {
                app.bridge.MultiTypeCallback holder = (app.bridge.MultiTypeCallback) this.target;
                // The activity is reached through two hops: the holder's target is a
                // PurchaseCallback whose client is a SignUpClickListener.
                Object listener = ((PurchaseCallback) holder.target).client;
                ((SignUpClickListener) listener).activity.guestMigrating = true;
                ((SignUpClickListener) listener).activity.migrateInMain = true;
                ActionBarWithNavigationActivity.migrateGuest(((SignUpClickListener) listener).activity);
                ActionBarWithNavigationActivity.editor.putBoolean("migrate_in_main", true).apply();
                ((SignUpClickListener) ((PurchaseCallback) holder.target).client).activity.refreshUser();
                AppUtils.getInstance(((SignUpClickListener) ((PurchaseCallback) holder.target).client).activity);
                AppUtils.logEvent("login_behaviour", "Login type", "guest migrate");
                return;
            }
            case 14: {
                y_2 listener = (y_2) this.target;
                // Resets d.a to 0 and d.g to null before logging, then passes the same result from
                // j3.z_2.l both to the logger, built by k0_2.x with 24 and 6, and to the listener.
                listener.d.a = 0;
                listener.d.g = null;
                e3.l_2 logger = listener.d.f;
                j3.k_2 result = j3.z_2.l;
                logger.F(k0_2.x(24, 6, result));
                listener.a(result);
                return;
            }
            case 13: {
                Object worker = this.target;
                try {
                    // A result from doWork goes to e.h; any Throwable, including errors, goes to
                    // e.i instead, so nothing escapes run() from this branch.
                    v2.m_2 result = ((internals.WorkerState) worker).doWork();
                    ((internals.WorkerState) worker).e.h(result);
                } catch (Throwable throwable) {
                    ((internals.WorkerState) worker).e.i(throwable);
                }
                return;
            }
            case 12: {
                internals.PagerState viewPager = (internals.PagerState) this.target;
                // Scroll state 0 is set before o() is called.
                viewPager.setScrollState(0);
                viewPager.o();
                return;
            }
            case 11: {
                refreshInvalidation();
                return;
            }
            case 10: {
                dispatchPendingValue();
                return;
            }
            case 9: {
                ConsoleLog.log(this.target);
                SystemClock.uptimeMillis();
                throw null;
            }
            case 8: {
                o1.f_2 callback = (o1.f_2) this.target;
                // range comes from the helper i; the left-edge case places the drawer range pixels
                // into view from the left side, and the right-edge case range pixels in from the
                // right side.
                int range = callback.i.o;
                int otherGravity = 3;
                // Edge 3 looks up the drawer with e(3); any other edge uses e(5) and the
                // right-hand target.
                boolean leftEdge = callback.h == 3;
                internals.DrawerState drawerLayout = callback.k;
                View view;
                int targetLeft;
                if (leftEdge) {
                    view = drawerLayout.e(3);
                    // Left target is -width + range; a 300 px drawer with range 20 gives -280, and
                    // a missing drawer gives 20, though the null check below then skips the move.
                    targetLeft = (view != null ? -view.getWidth() : 0) + range;
                } else {
                    view = drawerLayout.e(5);
                    // Right target is layout width - range; a 1080 px layout with range 20 gives
                    // 1060.
                    targetLeft = drawerLayout.getWidth() - range;
                }
                // Moves the drawer only if it is still further hidden than the target and its lock
                // mode is 0; e.g. a left drawer at -300 against target -280 qualifies, one at -280
                // does not.
                if (view != null && (leftEdge && view.getLeft() < targetLeft || !leftEdge && view.getLeft() > targetLeft)
                        && drawerLayout.getDrawerLockMode(view) == 0) {
                    o1.d_2 layoutParams = (o1.d_2) view.getLayoutParams();
                    callback.i.s(view, targetLeft, view.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite edge is closed, so only one drawer peeks at a
                    // time.
                    int closeGravity = callback.h == 3 ? 5 : otherGravity;
                    internals.DrawerState layout = callback.k;
                    View otherDrawer = layout.e(closeGravity);
                    if (otherDrawer != null) {
                        layout.closeDrawer(otherDrawer);
                    }
                    // D records that the cancel event was sent, so children receive it at most
                    // once until D is cleared elsewhere.
                    if (!drawerLayout.D) {
                        // Cancel any touch the children are still tracking
                        long now = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            drawerLayout.getChildAt(childIndex).dispatchTouchEvent(event);
                        }
                        event.recycle();
                        drawerLayout.D = true;
                    }
                }
                return;
            }
            case 7: {
                // The lock is on this runnable, not on the binding, and f is cleared before the
                // rebind work below.
                synchronized (this) {
                    ((androidx.databinding.e_2) this.target).f = false;
                }
                // Drain the reference queue
                while (androidx.databinding.e_2.m.poll() != null) {
                }
                // While detached, the shared listener n is removed and then added again, which
                // leaves it registered once however often this runs.
                if (!((androidx.databinding.e_2) this.target).g.isAttachedToWindow()) {
                    View root = ((androidx.databinding.e_2) this.target).g;
                    androidx.databinding.c_2 attachListener = androidx.databinding.e_2.n;
                    root.removeOnAttachStateChangeListener(attachListener);
                    ((androidx.databinding.e_2) this.target).g.addOnAttachStateChangeListener(attachListener);
                } else {
                    androidx.databinding.e_2 binding = (androidx.databinding.e_2) this.target;
                    // If h is already set, z() runs; otherwise v() runs only when w() is true,
                    // with h true for the whole call and false afterwards.
                    if (binding.h) {
                        binding.z();
                    } else if (binding.w()) {
                        binding.h = true;
                        binding.v();
                        binding.h = false;
                    }
                }
                return;
            }
            case 6: {
                ((i1.d_2) this.target).p(0);
                return;
            }
            case 5: {
                e1.g_2 helper = (e1.g_2) this.target;
                // The step does nothing unless A is set; y marks a first step, which stamps the
                // start time, clears g and sets h to 0.5 on the scroller.
                if (helper.A) {
                    if (helper.y) {
                        helper.y = false;
                        e1.a_2 startScroller = helper.a;
                        long now = startScroller.e = AnimationUtils.currentAnimationTimeMillis();
                        startScroller.g = -1L;
                        startScroller.f = now;
                        startScroller.h = 0.5F;
                    }
                    e1.a_2 scroller = helper.a;
                    // The scroller counts as finished only once g is positive and the current time
                    // is past g + i; while g is -1 it never finishes here.
                    boolean finished = scroller.g > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i;
                    if (!finished && helper.f()) {
                        // z marks the first scrolling step; the view gets a single cancel event,
                        // action 3, and z is cleared so it is not sent again.
                        if (helper.z) {
                            helper.z = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                            helper.c.onTouchEvent(event);
                            event.recycle();
                        }
                        // f is stamped on the first step, so 0 here means the scroller was never
                        // started.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scroller.f;
                        scroller.f = currentAnimationTimeMillis;
                        // Delta is elapsed × (4v - 4v²) × d; with v = 0.5, elapsed 16 ms and d = 2
                        // the factor is 1.0 and the delta is 32 px.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                        e1.h_2.b(helper.C, delta);
                        View scrollView = helper.c;
                        // This runnable is passed back to f0_2.m with the view, and the next step
                        // measures elapsed time from the f stored just above.
                        f0_2.m(scrollView, this);
                    } else {
                        // When finished, or when f() is false, A is cleared, so later runs return
                        // at once until A is set again.
                        helper.A = false;
                    }
                }
                return;
            }
            case 4: {
                internals.ActionMenuState menuView = ((internals.ToolbarState) this.target).a;
                if (menuView != null) {
                    // o() is called only when both the menu view and its presenter F are present;
                    // otherwise nothing happens.
                    androidx.appcompat.widget.n_2 presenter = menuView.F;
                    if (presenter != null) {
                        presenter.o();
                    }
                }
                return;
            }
            case 3: {
                b2_2 view = (b2_2) this.target;
                // x is cleared before drawableStateChanged runs, so that call no longer sees the
                // old value.
                view.x = null;
                view.drawableStateChanged();
                return;
            }
            case 2: {
                g.i_2 drawable = (g.i_2) this.target;
                // a(true) changes the drawable's state first, and invalidateSelf then requests a
                // redraw with that state.
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            }
            case 1: {
                a1_2 actionBar = (a1_2) this.target;
                Window.Callback callback = actionBar.r;
                Menu menu = actionBar.j0();
                // Only an instance of k.o_2 gets the w() call before the rebuild and the matching
                // v() in the finally, which runs even if a callback throws.
                k.o_2 menuBuilder = menu instanceof k.o_2 ? (k.o_2) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    // The menu is rebuilt through the window callback; if onCreatePanelMenu
                    // returns false, onPreparePanel is not called, and either false leaves the
                    // menu empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
                return;
            }
            case 0: {
                try {
                    h_2.B((h_2) this.target);
                } catch (IllegalStateException illegalStateException) {
                    // Only an IllegalStateException with this exact message is swallowed; any
                    // other message, or a null one, is rethrown to the caller of run().
                    if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                }
                return;
            }
        }
    }
}
