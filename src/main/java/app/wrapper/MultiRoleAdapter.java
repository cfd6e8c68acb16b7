/*
 * Bundles several unrelated roles into one class, and each instance takes its role from the
 * constructor that built it. The roles include a protobuf field writer over t_2, analytics session
 * starting, crash breadcrumbs built from analytics events, listener forwarding to a b_2 host, an
 * app-id preference store that clears itself after a restore, app-bar insets handling, JSON
 * encoding, drawer navigation, header text and task continuations. Most methods cast delegate to
 * the type their role needs, so calling a method from another role throws ClassCastException, or
 * NullPointerException when delegate is null. Only toString reads kind. In the protobuf role the
 * output points back at this adapter, and writeGroup relies on that link.
 */
package app.wrapper;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.activity.StaplesActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.internal.measurement.zzos;
import com.google.android.gms.internal.measurement.zzqu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountUser;
import accountimpl.AccountUserImpl;
import breadcrumbs.BreadcrumbSource;
import browser.TabColorScheme;
import browser.TabIntentBuilder;
import callbacks.FavouriteListener;
import common.FileUtils;
import content.ContextHelper;
import crash.AnalyticsController;
import crash.BreadcrumbLog;
import crash.BreadcrumbTask;
import crash.CrashSession;
import defaults.DefaultState;
import events.AnalyticsEventReceiver;
import handlers.NavigationHandler;
import handles.ListenerHandle;
import http.HeaderBuilder;
import insets.InsetsData;
import insets.InsetsListener;
import insets.ViewInsetsHelper;
import insets.ViewRegistry;
import jobs.JobHelper;
import json.JsonEncoderContext;
import json.JsonEncoderSettings;
import app.listeners.FavouriteSaveCallback;
import listeners.FeedbackSheet;
import app.listeners.NavigationDialogListener;
import app.listeners.ThemeChooserSheet;
import menu.MenuCallback;
import menu.MenuContainer;
import model.CategoryItem2;
import app.model.WordEntry;
import navigation.NavigationListener;
import objects.ObjectUtils;
import observers.StateObserver;
import progress.ProgressHolder;
import recaptcha.DrawableUtils;
import registry.ListenerRegistry;
import reports.StatusReport;
import signals.EventSignal;
import text.StringHelper;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Implements seven callback interfaces at once. Which of them do anything useful depends on the
 * delegate that the chosen constructor stored.
 */
public final class MultiRoleAdapter
        implements InsetsListener,
        MenuCallback,
        Continuation,
        AnalyticsEventReceiver,
        BreadcrumbSource,
        SuccessContinuation,
        ListenerRegistry {

    // Selects which of the roles below this instance plays.
    public int kind;

    /**
     * Role-specific target whose runtime type must match the methods called on this instance: a
     * t_2 for the write methods, SharedPreferences for clearPreferences, a String[] for the kind
     * 17 toString.
     */
    public Object delegate;

    /**
     * Defaults to kind 12, whose delegate is the shared DefaultState instance.
     */
    public MultiRoleAdapter() {
        this(12);
    }

    /**
     * Only kind 12 fills delegate here. Any other kind leaves it null, so methods that read
     * delegate would fail on such an instance until it is assigned.
     */
    public MultiRoleAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.delegate = DefaultState.INSTANCE;
                break;
        }
    }

    /**
     * Generic form for roles whose delegate needs no setup. The caller must pass a delegate that
     * matches kind.
     */
    public MultiRoleAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Protobuf writer role (kind 15). It rejects a null output with NullPointerException and sets
     * output.h back to this adapter, so writeGroup can give the nested schema a writer that routes
     * through these same methods.
     */
    public MultiRoleAdapter(com.google.protobuf.t_2 output) {
        kind = 15;
        Charset charset = com.google.protobuf.p0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.delegate = output;
        output.h = this;
    }

    /**
     * Header role (kind 17). It copies the alternating name/value list into a new array, so later
     * changes to the HeaderBuilder do not show up in toString.
     */
    public MultiRoleAdapter(HeaderBuilder row) {
        kind = 17;
        ArrayList list = row.namesAndValues;
        this.delegate = (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * The kind argument is ignored, and the instance is always kind 17.
     */
    public MultiRoleAdapter(HeaderBuilder row, int kind) {
        this(row);
    }

    /**
     * Kind 6 wraps the Bundle that getProviderId reads.
     */
    public MultiRoleAdapter(Bundle bundle) {
        kind = 6;
        this.delegate = bundle;
    }

    /**
     * Preference role (kind 13). delegate must be assigned before resetIfRestored runs, because
     * that method reads it to decide whether to clear.
     */
    public MultiRoleAdapter(Context context) {
        kind = 13;
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.delegate = sharedPreferences;
        resetIfRestored(context);
    }

    /**
     * Listener-registry role, set to kind 11 through the generic constructor.
     */
    public MultiRoleAdapter(android.support.v4.media.b_2 listenerHostRef) {
        this(listenerHostRef, 11);
    }

    /**
     * Writes the value unchanged; writeFixed64 calls the same U0 routine.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) delegate).U0(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, com.google.protobuf.w1_2 schema,
                                   Object message) throws IOException {
        ((com.google.protobuf.t_2) this.delegate)
                .N0(fieldNumber, (com.google.protobuf.b_2) message, schema);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).H0(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).J0(fieldNumber, value);
    }

    /**
     * ZigZag encoding keeps small negative numbers small: -1 becomes 1, 1 becomes 2 and -2 becomes
     * 3. The arithmetic shift by 31 gives all ones for a negative value and zero otherwise, and
     * the XOR uses that to flip the bits.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).S0(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * 64-bit ZigZag with a shift of 63: -3 becomes 5 and 3 becomes 6.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).U0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Passed as-is to the same S0 call that writeSInt32 uses after encoding.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).S0(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).U0(fieldNumber, value);
    }

    /**
     * Starts a session immediately only if one is due at the current wall-clock time and the
     * process is in the foreground. Otherwise it only marks the session flag, leaving beginSession
     * to start the session later.
     */
    public final void checkAppForeground() {
        SessionHost sessionData = (SessionHost) this.delegate;
        sessionData.ensureInitialized();
        SessionPrefs sessionPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
        PotpurriPlayer.requireSessionPrefs(sessionPrefs);
        ((PotpurriPlayer) sessionData.owner).clock.getClass();
        if (sessionPrefs.isNewSession(System.currentTimeMillis())) {
            SessionPrefs flagPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
            PotpurriPlayer.requireSessionPrefs(flagPrefs);
            // The flag is saved before the foreground test, so a due session is remembered even
            // while the app is in the background.
            flagPrefs.sessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();
            // Fills the info for the calling process. Only IMPORTANCE_FOREGROUND leads to an
            // immediate start.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                RunnableTask logRunner = ((PotpurriPlayer) sessionData.owner).logRunner;
                PotpurriPlayer.requireLogRunner(logRunner);
                logRunner.logger.info("Detected application was in foreground");
                ((PotpurriPlayer) sessionData.owner).clock.getClass();
                // inBackground is false because the process was just found to be in the
                // foreground.
                startNewSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Takes an event time. A session that becomes due, or one flagged earlier and never started,
     * is started here with the caller's background flag.
     */
    public final void beginSession(long timeMillis, boolean inBackground) {
        SessionHost sessionData = (SessionHost) this.delegate;
        sessionData.ensureInitialized();
        sessionData.checkSessionState();
        SessionPrefs sessionPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
        PotpurriPlayer.requireSessionPrefs(sessionPrefs);
        // isNewSession is consulted before lastSessionTime is overwritten below; swapping the two
        // steps would compare against the time being recorded.
        if (sessionPrefs.isNewSession(timeMillis)) {
            SessionPrefs flagPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
            PotpurriPlayer.requireSessionPrefs(flagPrefs);
            flagPrefs.sessionFlag.set(true);
            zzqu.zzc();
            // When SESSION_START_FLAG is enabled the scheduler task also runs. It does not replace
            // the session start at the end of this method.
            if (((PotpurriPlayer) sessionData.owner)
                    .flags.isFlagEnabled(null, AnalyticsFlags.SESSION_START_FLAG)) {
                ((PotpurriPlayer) sessionData.owner).getScheduler().runTask();
            }
        }
        SessionPrefs timePrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
        PotpurriPlayer.requireSessionPrefs(timePrefs);
        // Recorded on every call, whether or not a new session began.
        timePrefs.lastSessionTime.set(timeMillis);
        SessionPrefs statePrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
        PotpurriPlayer.requireSessionPrefs(statePrefs);
        // The flag may have been set by this call, by checkAppForeground, or by an earlier call
        // whose start returned early while collection was disabled. startNewSession clears it, so
        // a pending start is retried here until it succeeds.
        if (statePrefs.sessionFlag.get()) {
            startNewSession(timeMillis, inBackground);
        }
    }

    /**
     * While the owner is disabled this does nothing at all: it neither updates lastSessionTime nor
     * clears the flag.
     */
    public final void startNewSession(long timeMillis, boolean inBackground) {
        SessionHost sessionData = (SessionHost) this.delegate;
        sessionData.ensureInitialized();
        if (!((PotpurriPlayer) sessionData.owner).isEnabled()) {
            return;
        }
        SessionPrefs sessionPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
        PotpurriPlayer.requireSessionPrefs(sessionPrefs);
        sessionPrefs.lastSessionTime.set(timeMillis);
        ((PotpurriPlayer) sessionData.owner).clock.getClass();
        // Elapsed realtime is only logged; the session id comes from the wall-clock time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        RunnableTask logRunner = ((PotpurriPlayer) sessionData.owner).logRunner;
        PotpurriPlayer.requireLogRunner(logRunner);
        Long elapsed = elapsedRealtime;
        logRunner.logger.infoWithValue(elapsed, "Session started, time");
        // The session id is the time in whole seconds: a timeMillis of 5250 gives 5.
        Long sessionId = timeMillis / 1000L;
        EventLogger eventLogger = ((PotpurriPlayer) sessionData.owner).eventLogger;
        PotpurriPlayer.requireEventLogger(eventLogger);
        // The same id is written as the _sid user property, stored in the prefs and sent in the _s
        // event bundle, which keeps the three in step.
        eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid");
        SessionPrefs idPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
        PotpurriPlayer.requireSessionPrefs(idPrefs);
        long longValue = sessionId;
        idPrefs.sessionId.set(longValue);
        SessionPrefs flagPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
        PotpurriPlayer.requireSessionPrefs(flagPrefs);
        // Clearing the flag here stops beginSession from starting this session a second time.
        flagPrefs.sessionFlag.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when the background feature flag is on and the caller also reported a
        // background start.
        if (((PotpurriPlayer) sessionData.owner).flags.isFlagEnabled(null, AnalyticsFlags.BACKGROUND_SESSION_FLAG)
                && inBackground) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger sessionLogger = ((PotpurriPlayer) sessionData.owner).eventLogger;
        PotpurriPlayer.requireEventLogger(sessionLogger);
        sessionLogger.logEvent("auto", "_s", bundle, timeMillis);
        zzos.zzc();
        // A second event, _ssr, carries the stored referrer as _ffr. It is logged only when the
        // referrer flag is on and the stored referrer is not empty.
        if (((PotpurriPlayer) sessionData.owner).flags.isFlagEnabled(null, AnalyticsFlags.SESSION_REFERRER_FLAG)) {
            SessionPrefs referrerPrefs = ((PotpurriPlayer) sessionData.owner).sessionPrefs;
            PotpurriPlayer.requireSessionPrefs(referrerPrefs);
            String referrer = referrerPrefs.sessionReferrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventLogger referrerLogger = ((PotpurriPlayer) sessionData.owner).eventLogger;
                PotpurriPlayer.requireEventLogger(referrerLogger);
                referrerLogger.logEvent("auto", "_ssr", referrerBundle, timeMillis);
            }
        }
    }

    /**
     * Installs the controller that onAnalyticsEvent uses; until then, events are ignored while
     * delegate is null. Level 3 is Log.DEBUG.
     */
    @Override
    public final void register(AnalyticsController analyticsController) {
        this.delegate = analyticsController;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                    "FirebaseCrashlytics",
                    "Registered Firebase Analytics event receiver for breadcrumbs",
                    null);
        }
    }

    /**
     * Registry calls go through f() of the b_2 host given to the kind 11 constructor, with id and
     * observer passed unchanged.
     */
    @Override
    public final void addListener(int id, StateObserver observer) {
        ((android.support.v4.media.b_2) this.delegate)
                .f()
                .b(id, observer);
    }

    @Override
    public final void removeListener(int id, StateObserver observer) {
        ((android.support.v4.media.b_2) this.delegate)
                .f()
                .c(id, observer);
    }

    @Override
    public final ListenerHandle getListener(int id) {
        return ((android.support.v4.media.b_2) this.delegate)
                .f()
                .d(id);
    }

    /**
     * Turns an analytics event into a crash breadcrumb. The event is serialized as JSON with a
     * $A$: prefix and stamped with the milliseconds since the crash session started. It is then
     * queued as a BreadcrumbTask on the breadcrumb log's worker.
     */
    @Override
    public final void onAnalyticsEvent(Bundle bundle, String name) {
        AnalyticsController analyticsController = (AnalyticsController) this.delegate;
        if (analyticsController != null) {
            try {
                // A bundle holding count=2 with the name tap gives
                // $A$:{"name":"tap","parameters":{"count":2}}.
                String string = "$A$:" + bundleToJson(bundle, name);
                CrashSession analyticsSession = analyticsController.session;
                analyticsSession.getClass();
                long currentTimeMillis = System.currentTimeMillis() - analyticsSession.startTime;
                BreadcrumbLog breadcrumbLog = analyticsSession.breadcrumbLog;
                breadcrumbLog.getClass();
                breadcrumbLog.worker.submit(
                        new BreadcrumbTask(breadcrumbLog, currentTimeMillis, string));
            } catch (JSONException unused) {
                Log.w(
                        "FirebaseCrashlytics",
                        "Unable to serialize Firebase Analytics event to breadcrumb.",
                        null);
            }
        }
    }

    /**
     * Event, error and warning callbacks go to f, g and h on the host's f() object.
     */
    @Override
    public final void onEvent(EventSignal signal) {
        ((android.support.v4.media.b_2) this.delegate).f()
                .f(signal);
    }

    @Override
    public final void onError(StatusReport report) {
        ((android.support.v4.media.b_2) this.delegate).f()
                .g(report);
    }

    @Override
    public final void onWarning(StatusReport report) {
        ((android.support.v4.media.b_2) this.delegate).f()
                .h(report);
    }

    /**
     * Uses a marker file in the no-backup directory, which Android backup does not restore. If the
     * marker is missing, this is either a first run or a restore onto a new install. Preferences
     * are cleared only when this call creates the marker and they already hold entries. After
     * that, the marker stops later calls from clearing again.
     */
    public final void resetIfRestored(Context context) {
        File noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        try {
            if (file.createNewFile()) {
                boolean empty;
                // Reads under the instance lock, the same lock clearPreferences holds.
                synchronized (this) {
                    empty = ((SharedPreferences) this.delegate).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d(
                        "FirebaseMessaging",
                        "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    @Override
    public final InsetsData onApplyWindowInsets(View view, InsetsData windowInsetsCompat) {
        internals.AppBarState appBarLayout = (internals.AppBarState) this.delegate;
        appBarLayout.getClass();
        WeakHashMap views = ViewRegistry.views;
        InsetsData windowInsetsCompat2 = null;
        if (ViewInsetsHelper.fitsSystemWindows(appBarLayout)) {
            windowInsetsCompat2 = windowInsetsCompat;
        }
        // Redraw and relayout happen only when the stored insets actually change, using a
        // null-tolerant equality check.
        if (!ObjectUtils.areEqual(appBarLayout.s, windowInsetsCompat2)) {
            appBarLayout.s = windowInsetsCompat2;
            // Drawing stays enabled only while G is set and the top inset is positive; otherwise
            // the view is marked will-not-draw.
            appBarLayout.setWillNotDraw(!(appBarLayout.G != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    /**
     * commit writes synchronously. The method also holds the instance lock, so the clear cannot
     * interleave with the emptiness check in resetIfRestored.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.delegate)
                .edit()
                .clear()
                .commit();
    }

    /**
     * Builds a fresh encoder context on each call from the settings in delegate, so no writer
     * state carries over between calls.
     */
    public final void writeJsonValue(Object obj, Writer writer) throws IOException {
        JsonEncoderSettings settings = (JsonEncoderSettings) this.delegate;
        JsonEncoderContext jsonWriter =
                new JsonEncoderContext(
                        writer,
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNullValues);
        jsonWriter.writeValue(obj);
        // finish runs before flush so that whatever it writes reaches the underlying writer. The
        // writer is flushed, not closed.
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }

    /**
     * Reads from the Bundle given to the kind 6 constructor and returns null when the key is
     * absent.
     */
    public final String getProviderId() {
        return ((Bundle) this.delegate).getString("com.google.firebase.auth.KEY_PROVIDER_ID");
    }

    /**
     * A view with no parent is left as it is, but the holder's state is reset to 0 in both cases.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((ProgressHolder) this.delegate).setState(0);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).D0(fieldNumber, value);
    }

    /**
     * Handles a drawer item for the activity held by the NavigationHandler. Each branch logs an
     * analytics event and then prepares an intent, sets an alert message, or acts directly through
     * a bottom sheet, dialog or startActivityForResult. After the chain of branches, any alert is
     * shown, any prepared intent is started, and the drawers close. With no listener set, nothing
     * happens.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuContainer menuBuilder,
                                                  MenuItem menuItem) {
        NavigationListener listener = (NavigationListener) this.delegate;
        if (listener != null) {
            ActionBarWithNavigationActivity activity =
                    (ActionBarWithNavigationActivity) ((NavigationHandler) listener).target;
            SharedPreferences sharedPreferences = ActionBarWithNavigationActivity.sharedPreferences;
            activity.getClass();
            int itemId = menuItem.getItemId();
            ArrayList moreApps = ActionBarWithNavigationActivity.moreApps;
            // Activity to open once the item is handled, if any
            Intent intent = null;
            boolean showAlert = false;
            Object alert = null;
            if (itemId == R.id.category) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("Category button click");
                // A stored width of 600 or more selects the single-tab layout, otherwise the phone
                // home screen. CLEAR_TOP with SINGLE_TOP brings an existing instance to the front
                // and removes the activities above it.
                if (ActionBarWithNavigationActivity.sharedPreferences.getInt("screenWidth", 0) >= 600) {
                    intent = new Intent(activity, SingleTabActivity.class);
                } else {
                    intent = new Intent(activity, HomePhoneActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (itemId == R.id.game) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("user_action", "game_page_clicked", "from navigation");
                intent = new Intent(activity, GameActivity.class);
                // An instance already on top is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (itemId == R.id.potpourri) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("Potpurri button click");
                intent = new Intent(activity, PotpurriActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (itemId == R.id.quick_list) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("Quick list button click");
                DatabaseHelper.getInstance(activity).getClass();
                boolean hasItems = true;
                // When the quick list is empty, the user categories for the current dbName are
                // scanned. If none of them has a tagged word, nothing opens and no alert is shown.
                if (DatabaseHelper.getQuickList().size() <= 0) {
                    // Only user categories that contain at least one tagged word count
                    AppUtils databaseInstance = AppUtils.getInstance(activity);
                    String dbName = ActionBarWithNavigationActivity.sharedPreferences.getString("dbName",
                            "pkg_iLP_ldprodlangpkg");
                    databaseInstance.getClass();
                    ArrayList<CategoryItem2> categories = new ArrayList<>();
                    String query = "SELECT * FROM user_cat where db_name like ? ORDER BY user_cat_id DESC";
                    // Categories come newest first. LIKE matches the stored name
                    // case-insensitively for ASCII letters.
                    Cursor cursor = AppUtils.database.rawQuery(query, new String[]{dbName});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int categoryId = cursor.getInt(0);
                        ArrayList<WordEntry> words = new ArrayList<>();
                        String tagQuery = "SELECT * FROM key_tag where user_cat_id=" + categoryId
                                + " and db_name like ?";
                        Cursor tagCursor = AppUtils.database.rawQuery(tagQuery, new String[]{dbName});
                        tagCursor.moveToFirst();
                        while (!tagCursor.isAfterLast()) {
                            words.add(new WordEntry(tagCursor.getInt(2)));
                            tagCursor.moveToNext();
                        }
                        tagCursor.close();
                        // A category counts only if at least one key_tag row refers to it; the
                        // word entries are built just to count them.
                        if (words.size() > 0) {
                            categories.add(new CategoryItem2(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                    hasItems = categories.size() > 0;
                }
                if (hasItems) {
                    intent = new Intent(activity, StaplesActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            } else if (itemId == R.id.switch_lingo) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("user_action", "switch_lingo_page_clicked", "from navigation");
                intent = new Intent(activity, SwitchLingo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (itemId == R.id.edubank) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("user_action", "favourite_page_clicked", "from navigation");
                AppUtils.getInstance(activity).getClass();
                ArrayList favourites = AppUtils.loadFavouriteEntries();
                // With no favourites and a signed-in user, a sync job is enqueued and no page
                // opens. With no signed-in user, the branch does nothing.
                if (favourites.size() == 0) {
                    if (FirebaseAuth.getInstance().f != null) {
                        // Reset before the sync starts. The sync service receives the callback and
                        // the activity through static fields.
                        GlobalApplication.isFirestoreReady = false;
                        Intent syncIntent = new Intent(activity, SyncEdubankWithFirebaseService.class);
                        FavouriteSaveCallback callback = new FavouriteSaveCallback(activity);
                        FavouriteListener previousListener = SyncEdubankWithFirebaseService.edubankHelper;
                        JobHelper.enqueueWork(activity, SyncEdubankWithFirebaseService.class, 7651, syncIntent);
                        SyncEdubankWithFirebaseService.edubankHelper = callback;
                        SyncEdubankWithFirebaseService.activity = activity;
                    }
                } else {
                    DatabaseHelper.getInstance(activity).getClass();
                    // Favourites that exist but hold no words produce the empty-favourites alert
                    // instead of opening the page.
                    if (!DatabaseHelper.hasNoWords(favourites)) {
                        AppUtils.getInstance(activity).getClass();
                        AppUtils.logEvent("user_action", "favourite_page_clicked", "from navigation");
                        intent = new Intent(activity, FavouriteActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    } else {
                        showAlert = true;
                        alert = ActionBarWithNavigationActivity.labels.get("msgFavoriteEmptyAlert");
                    }
                }
            } else if (itemId == R.id.contribute) {
                try {
                    AppUtils.getInstance(activity).getClass();
                    AppUtils.logEvent("user_action", "contribute_page_clicked", "from navigation");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Intent contributeIntent = new Intent(activity, ContributeDialog.class);
                contributeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Started for a result with request code 815, outside the shared intent path
                // below.
                activity.startActivityForResult(contributeIntent, 815);
            } else if (itemId == R.id.bepro) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("user_action", "premium_page_clicked", "from navigation");
                // The subscription flag is set even when the connectivity check fails and no page
                // opens.
                ActionBarHomeActivity.subscriptionRequested = true;
                if (AppUtils.checkInternet(activity, Boolean.TRUE,
                        (String) ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert"))) {
                    intent = new Intent(activity, NewSubscriptionsActivity.class);
                    intent.putExtra("fromPage", "navigation");
                }
            } else if (itemId == R.id.setting) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent(" setting button clicked");
                intent = new Intent(activity, SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (itemId == R.id.theme) {
                // Bottom sheets are shown directly and leave intent null.
                new ThemeChooserSheet().f0(androidx.fragment.app.n0_2.of(activity.getSupportFragmentManager()), "bottom sheet");
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent(" theme button clicked");
            } else if (itemId == R.id.more_app1) {
                // Each numbered more-app entry needs a network connection and at least as many
                // moreApps entries as its position. When offline, the internet alert is shown
                // instead.
                if (AppUtils.isNetworkAvailable(activity)) {
                    try {
                        if (moreApps != null && moreApps.size() >= 1) {
                            new Intent("android.intent.action.VIEW");
                            StringHelper.rejectItem(moreApps.get(0));
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.more_app2) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    try {
                        if (moreApps != null && moreApps.size() >= 2) {
                            new Intent("android.intent.action.VIEW");
                            StringHelper.rejectItem(moreApps.get(1));
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.more_app3) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    try {
                        if (moreApps != null && moreApps.size() >= 3) {
                            new Intent("android.intent.action.VIEW");
                            StringHelper.rejectItem(moreApps.get(2));
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.more_app4) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    try {
                        if (moreApps != null && moreApps.size() >= 4) {
                            new Intent("android.intent.action.VIEW");
                            StringHelper.rejectItem(moreApps.get(3));
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.more_app5) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    try {
                        if (moreApps != null && moreApps.size() >= 5) {
                            new Intent("android.intent.action.VIEW");
                            StringHelper.rejectItem(moreApps.get(4));
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.more_app) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("more_app button clicked");
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Opens the developer page in a custom tab tinted with the action bar and
                    // title colours. prepare runs before build.
                    TabIntentBuilder builder = new TabIntentBuilder();
                    int color = ContextHelper.getColor(activity, R.color.bg_action_bar);
                    TabColorScheme colorScheme = builder.colorScheme;
                    colorScheme.setToolbarColor(color);
                    colorScheme.secondaryColor = ContextHelper.getColor(activity, R.color.title_color);
                    builder.prepare();
                    builder.build().launchUrl(activity,
                            Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.send_feedback) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent("send feedback button clicked");
                if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.putExtra("android.intent.extra.EMAIL",
                            new String[]{"support@app.example"});
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "Speak French");
                    emailIntent.setType("message/rfc822");
                    // Wrapped in a chooser so the user picks the mail app. The shared
                    // startActivity call below starts it.
                    intent = Intent.createChooser(emailIntent, "Send Email");
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.rate) {
                if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    Intent rateIntent = new Intent("android.intent.action.VIEW");
                    rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Unlike the other entries, rating starts its activity here and logs
                    // afterwards, leaving intent null.
                    activity.startActivity(rateIntent);
                    AppUtils.getInstance(activity).getClass();
                    AppUtils.logEvent("Rate this app Button Clicked.");
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.share) {
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent(" share button clicked");
                if (AppUtils.isNetworkAvailable(activity)) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT",
                            "Speak French not only helped me in learning a new language but opened new doors for communication too! ");
                    shareIntent.putExtra("android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=com.example.app");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent = Intent.createChooser(shareIntent,
                            ActionBarWithNavigationActivity.labels.get("lblSharingTitle"));
                } else {
                    showAlert = true;
                    alert = ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert");
                }
            } else if (itemId == R.id.get_in_touch) {
                new FeedbackSheet().f0(androidx.fragment.app.n0_2.of(activity.getSupportFragmentManager()), "bottom sheet");
                AppUtils.getInstance(activity).getClass();
                AppUtils.logEvent(" FeedBack button clicked");
            } else if (itemId == R.id.logout && AppUtils.checkInternet(activity, Boolean.TRUE, null)) {
                try {
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    if (auth != null) {
                        AccountUser user = auth.f;
                        // Sign-out is offered only when the current user has a token. Guests get a
                        // dialog whose buttons either link the account or sign out; other users
                        // are signed out at once.
                        if (((AccountUserImpl) user).tokenInfo.token != null) {
                            if (user.isGuest()) {
                                // Guests are offered to link their account before signing out
                                new AlertDialog.Builder(activity)
                                        .setTitle(ActionBarWithNavigationActivity.labels.get("lblGuest"))
                                        .setMessage(ActionBarWithNavigationActivity.labels.get("msgForLinkUserEmail"))
                                        .setPositiveButton(ActionBarWithNavigationActivity.labels.get("lblLinkAccount")
                                                + "!!", new NavigationDialogListener(activity, 1))
                                        .setNegativeButton(ActionBarWithNavigationActivity.labels.get("lblSignOut"),
                                                new NavigationDialogListener(activity, 0))
                                        .show();
                            } else {
                                activity.signOut();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // No branch sets both an alert and an intent, so at most one of these two actions
            // follows.
            if (showAlert) {
                AppUtils.showMessage(activity, (String) alert);
            }
            if (intent != null) {
                activity.startActivity(intent);
            }
            activity.drawerLayout.closeDrawers();
        }
        // false is returned whether or not the item was handled.
        return false;
    }

    public final void writeMessageField(int fieldNumber, com.google.protobuf.m_2 bytes) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).F0(fieldNumber, bytes);
    }

    /**
     * Using the raw bits keeps NaN payloads intact. The 64-bit pattern goes through J0, as in
     * writeUInt64 and writeSFixed64.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        com.google.protobuf.t_2 output = (com.google.protobuf.t_2) this.delegate;
        output.getClass();
        output.J0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).L0(fieldNumber, value);
    }

    /**
     * Ignores its input and always succeeds with Boolean.TRUE.
     */
    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final String toString() {
        // Only kind 17 has custom text; every other kind uses Object.toString.
        switch (this.kind) {
            case 17:
                // Header names and values are stored alternately
                StringBuilder sb = new StringBuilder();
                // For names and values Host, a, Accept, b this prints the two lines Host: a and
                // Accept: b, each followed by a newline. With an odd length the last name is
                // dropped, because length / 2 rounds down.
                for (int length = ((String[]) this.delegate).length / 2, i = 0; i < length; i++) {
                    int nameIndex = i * 2;
                    Object obj = null;
                    // Within this loop both indexes always fall inside the array, so the null
                    // fallbacks never apply.
                    sb.append(nameIndex >= 0 && nameIndex < ((String[]) this.delegate).length
                            ? ((String[]) this.delegate)[nameIndex]
                            : null);
                    sb.append(": ");
                    int valueIndex = nameIndex + 1;
                    if (valueIndex >= 0 && valueIndex < ((String[]) this.delegate).length) {
                        obj = ((String[]) this.delegate)[valueIndex];
                    }
                    sb.append(obj);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).H0(fieldNumber, value);
    }

    /**
     * Reselecting an item does nothing.
     */
    @Override
    public final void onNavigationItemReselected(MenuContainer menuBuilder) {
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).J0(fieldNumber, value);
    }

    /**
     * Takes the value first and the fieldNumber second, the reverse of the other write methods, so
     * callers must pass them in that order.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        com.google.protobuf.t_2 output = (com.google.protobuf.t_2) this.delegate;
        output.getClass();
        output.H0(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Writes a start-group tag (wire type 3) and lets the schema write the message body through
     * output.h, which the constructor set to this adapter. It then writes an end-group tag (wire
     * type 4) with the same field number.
     */
    public final void writeGroup(int fieldNumber, com.google.protobuf.w1_2 schema, Object obj) throws IOException {
        com.google.protobuf.t_2 output = (com.google.protobuf.t_2) this.delegate;
        com.google.protobuf.b_2 messageLite = (com.google.protobuf.b_2) obj;
        output.R0(fieldNumber, 3);
        schema.h(messageLite, output.h);
        output.R0(fieldNumber, 4);
    }

    /**
     * Makes the same L0 call as writeEnum.
     */
    public final void writeEnumValue(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.t_2) this.delegate).L0(fieldNumber, value);
    }

    /**
     * Passes a reCAPTCHA token task on to verification. A failed task is logged, and verification
     * continues with the fixed NO_RECAPTCHA token instead of failing the chain.
     */
    @Override
    public final Object then(Task task) {
        String token;
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            FileUtils.logError(exception);
            Log.e(
                    "RecaptchaCallWrapper",
                    "Failed to get Recaptcha token, error - "
                            + exception.getMessage()
                            + "\n\n Failing open with a fake token.");
            token = "NO_RECAPTCHA";
        } else {
            token = (String) task.getResult();
        }

        // Both paths reach verifyToken, so the result is whatever the delegate returns for that
        // token.
        return ((DrawableUtils) this.delegate).verifyToken(token);
    }

    /**
     * Copies each bundle value into parameters as the bundle returns it, so an empty bundle gives
     * an empty parameters object. A null name leaves out the name key, because JSONObject.put with
     * null removes the mapping.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }
}
