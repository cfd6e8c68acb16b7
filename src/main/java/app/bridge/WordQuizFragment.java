/*
 * Bundles many unrelated callback roles into one class: the int kind and the Object target
 * together decide which role an instance plays. The roles are a main-looper async Handler holder,
 * an ad request builder, an API-level helper, a protobuf field writer, menu hover scheduling,
 * toolbar menu-mode relaying, session timing and event logging, quiz answer handling,
 * profile-merge continuation, migration completion and refresh progress UI. Each constructor fixes
 * kind and target once. Every method then casts target to the type its role expects, so calling a
 * method that belongs to another role throws ClassCastException. Interfaces shared by two roles
 * (refresh, migration, retry) switch on kind, with 13, 14, 15 or 16 selecting one target type and
 * the default branch the other.
 */
package app.bridge;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.f1_2;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.p2_2;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.j_2;
import androidx.datastore.preferences.protobuf.l1_2;
import androidx.datastore.preferences.protobuf.q_2;

import app.ads.AdRequestStore;
import aa.AdsHelper;
import app.auth.ProfileResult;
import app.auth.ProfileUpdateRequest;
import app.compat.ApiLevel29Helper;
import app.compat.ApiLevel30Helper;
import app.compat.ApiLevelBaseHelper;
import app.config.AppConfig;
import app.connection.ConnectionResult;
import app.continuations.ProfileMergeContinuation;
import app.dialogs.LingoDialogHolder;
import app.handler.HandlerFactory;
import app.hints.CountdownListener;
import app.hints.HintBuilder;
import app.images.ImageLoadCallback;
import app.layout.LayoutSource;
import app.listeners.DelayedUiTask;
import app.listeners.GuestMigrateRunnable;
import app.listeners.SignUpClickListener;
import app.listeners.TaskCompleteHandler;
import app.menu.MenuBuilder;
import app.menu.MenuEntry;
import app.menu.MenuItemData;
import app.menu.MenuPresenter;
import app.menu.MenuPresenterCallback;
import app.menu.MenuRunnable;
import app.merge.ProfileSource;
import app.model.WordItem;
import app.profile.ProfileDefaults;
import app.quiz.CountUpMatchGame;
import app.quiz.ImageGameFragment;
import app.quiz.ImageQuizGame;
import app.quiz.LineCanvasView;
import app.signals.SignalContext;
import app.signals.WebViewHolder;
import app.status.StatusListener;
import app.callbacks.DataSaveListener;
import callbacks.FavouriteListener;
import callbacks.MigrationCallback;
import app.sync.ProgressController;
import app.tasks.BackgroundTask;
import app.text.TextStyleHolder;
import auth.FirebaseUserImpl;
import app.userauth.ProfileDataHolder;
import app.userauth.ProfileErrorLogger;
import app.util.AppUtils;
import app.wrapper.EventLogger;
import app.wrapper.EventSinks;
import app.wrapper.EventStore;
import app.wrapper.MeasurementStore;
import app.wrapper.PotpurriPlayer;
import app.wrapper.RemoteConfigKeys;
import app.wrapper.ServiceHolder;

import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzfya;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Timer;

public class WordQuizFragment implements MenuPresenterCallback, p2_2, f1_2, ProgressController, MigrationCallback, FavouriteListener, DataSaveListener, ImageLoadCallback, CountdownListener, Continuation, zzfya, com.google.android.gms.common.internal.d_2, com.google.android.gms.common.internal.c_2, zzr, StatusListener {
    // Selects which of the callback behaviours this instance provides.
    public int kind;
    /**
     * Role-specific object that each method casts without checking; its runtime type must match
     * the methods that will be called, which is decided by the constructor that ran.
     */
    public Object target;

    /**
     * Kind 11 builds an asynchronous Handler on the main looper, kind 22 an AdRequestStore seeded
     * with one test device id, and any other kind an API-level helper.
     */
    public WordQuizFragment(int i10) {
        this.kind = i10;
        if (i10 != 11) {
            if (i10 != 22) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Checked from newest to oldest: SDK 31 or 30 gives the level-30 helper, SDK 29
                // the level-29 helper, and anything lower the base helper.
                this.target = sdkInt >= 30 ? new ApiLevel30Helper() : sdkInt >= 29 ? new ApiLevel29Helper() : new ApiLevelBaseHelper();
                return;
            }
            AdRequestStore adRequestStore = new AdRequestStore();
            this.target = adRequestStore;
            // The id is added up front so that, by default, requests carry it; storeAdBundle
            // removes it again when the bundle asks for live ads on an emulator.
            adRequestStore.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            return;
        }
        // Asynchronous handler on the main looper.
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // From API 28 the factory creates the async handler directly; older releases reach the
        // three-argument constructor by reflection, passing true as the async flag.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerFactory.createAsync(mainLooper);
        } else {
            try {
                handler = (Handler) Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                        .newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // If that constructor cannot be found or invoked, the caller still gets a working
                // main-looper handler, just one whose messages are not asynchronous.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        this.target = handler;
    }

    /**
     * General constructor used by every role without special setup; it stores obj as given, with
     * no null check and no validation of kind.
     */
    public WordQuizFragment(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    /**
     * Kind 3 keeps the layout source as the target.
     */
    public WordQuizFragment(LayoutSource layoutSource) {
        this.kind = 3;
        this.target = layoutSource;
    }

    /**
     * Kind 8 rejects null at construction, so the failure surfaces here rather than later inside
     * the style holder.
     */
    public WordQuizFragment(TextView textView) {
        this.kind = 8;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new TextStyleHolder(textView);
    }

    /**
     * Stores the toggle group itself as the target under kind 29.
     */
    public WordQuizFragment(final MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 29);
    }

    /**
     * Kind 6 makes this instance a protobuf field writer over output; null output is rejected
     * before anything is stored.
     */
    public WordQuizFragment(q_2 output) {
        this.kind = 6;
        Charset charset = androidx.datastore.preferences.protobuf.g0.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Links the output back to this writer; writeGroup depends on it, because it passes
        // output.c to the schema as the writer for the group body.
        output.c = this;
    }

    /**
     * Needs a kind 22 target. The bundle is stored in the extras under the AdMob adapter class
     * name, replacing any earlier bundle stored under that name.
     */
    public final void storeAdBundle(Bundle bundle) {
        AdRequestStore adRequestStore = (AdRequestStore) this.target;
        String name = AdMobAdapter.class.getName();
        adRequestStore.extras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class)) {
            // A missing _emulatorLiveAds key reads as false, so the test device id stays in place
            // unless the bundle explicitly sets it to true.
            if (bundle.getBoolean("_emulatorLiveAds")) {
                AdRequestStore adRequestStore2 = (AdRequestStore) this.target;
                adRequestStore2.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
        }
    }

    /**
     * Cancels only the callbacks posted with this menu as their token, which is the token b uses
     * in postAtTime, so it drops the delayed runnable scheduled for that menu.
     */
    @Override
    public final void d(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((MenuPresenter) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public final void f(ConnectionResult result) {
        // Status 0 means the connection succeeded and the remote service is requested with the
        // client's scopes; any other status goes to the registered failure listener, and is
        // dropped silently if none is registered.
        if (result.statusCode != 0) {
            if (com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target) != null) {
                com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target).onConnectionFailed(result);
                return;
            }
            return;
        }
        com.google.android.gms.common.internal.f_2 remoteServiceClient2 = (com.google.android.gms.common.internal.f_2) this.target;
        remoteServiceClient2.getRemoteService(null, remoteServiceClient2.getScopes());
    }

    /**
     * A stored session start above zero counts as a pending session, so zero (or a negative value)
     * means no session has been recorded.
     */
    public final boolean hasPendingSession() {
        MeasurementStore measurementStore = ((PotpurriPlayer) this.target).measurementStore;
        PotpurriPlayer.checkMeasurement(measurementStore);
        return measurementStore.sessionStart.getValue() > 0;
    }

    /**
     * Compares the time elapsed since session start with the remote-config timeout, strictly.
     * Example: start 1,000,000, now 1,090,000, timeout 60,000 gives 90,000 > 60,000, so the
     * session is expired; an elapsed time exactly equal to the timeout is not.
     */
    public final boolean isSessionExpired() {
        if (!hasPendingSession()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementStore measurementStore = ((PotpurriPlayer) this.target).measurementStore;
        PotpurriPlayer.checkMeasurement(measurementStore);
        return currentTimeMillis - measurementStore.sessionStart.getValue() > ((PotpurriPlayer) this.target).config.getLong(null, RemoteConfigKeys.SESSION_TIMEOUT);
    }

    /**
     * The event store is flushed before anything else, and the method stops there whenever the
     * player's isEnabled() returns true. Otherwise the event name and bundle become a URI-style
     * label, stored together with the current time as the new session start that hasPendingSession
     * and isSessionExpired read.
     */
    public final void logEvent(final String str, final Bundle bundle) {
        String bundle2;
        EventStore eventStore = ((PotpurriPlayer) this.target).eventStore;
        PotpurriPlayer.checkInitialized(eventStore);
        eventStore.flush();
        if (((PotpurriPlayer) this.target).isEnabled()) {
            return;
        }
        // An empty bundle yields no label, so nothing is stored and the session start is left
        // untouched.
        if (bundle.isEmpty()) {
            bundle2 = null;
        } else {
            String str2 = str;
            // An empty event name becomes the path "auto". Example: name "" with bundle
            // {level:"2"} produces the label "auto?level=2", and name "quiz" produces
            // "quiz?level=2".
            if (true == str.isEmpty()) {
                str2 = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str2);
            // Each key becomes one query parameter, and bundle.getString supplies the value;
            // iteration follows the bundle's key set order.
            for (String str3 : bundle.keySet()) {
                builder.appendQueryParameter(str3, bundle.getString(str3));
            }
            bundle2 = builder.build().toString();
        }
        if (TextUtils.isEmpty(bundle2)) {
            return;
        }
        MeasurementStore measurementStore = ((PotpurriPlayer) this.target).measurementStore;
        PotpurriPlayer.checkMeasurement(measurementStore);
        measurementStore.sessionLabel.setValue(bundle2);
        MeasurementStore measurementStore2 = ((PotpurriPlayer) this.target).measurementStore;
        PotpurriPlayer.checkMeasurement(measurementStore2);
        long currentTimeMillis = System.currentTimeMillis();
        measurementStore2.sessionStart.setValue(currentTimeMillis);
    }

    @Override
    public final void zza(int i10, final String str, final List list, final boolean z10, final boolean z11) {
        EventLogger eventLogger;
        // The level is one-based: 1 debug, 2 error, 3 info, 4 verbose, 5 warning, and any other
        // value falls back to info. For error and warning, z10 picks the monitored sink; otherwise
        // z11 false picks the not-monitored sink and z11 true the plain one. Example: level 5 with
        // z10 false and z11 true uses warningLog.
        switch (i10 - 1) {
            case 0:
                EventSinks eventSinks = ((PotpurriPlayer) ((ServiceHolder) this.target).potpourri).eventSinks;
                PotpurriPlayer.checkInitialized(eventSinks);
                eventLogger = eventSinks.debugLog;
                break;
            case 1:
                PotpurriPlayer potpurriPlayer = (PotpurriPlayer) ((ServiceHolder) this.target).potpourri;
                if (z10) {
                    EventSinks eventSinks2 = potpurriPlayer.eventSinks;
                    PotpurriPlayer.checkInitialized(eventSinks2);
                    eventLogger = eventSinks2.errorMonitoredLog;
                    break;
                } else if (!z11) {
                    EventSinks eventSinks3 = potpurriPlayer.eventSinks;
                    PotpurriPlayer.checkInitialized(eventSinks3);
                    eventLogger = eventSinks3.errorNotMonitoredLog;
                    break;
                } else {
                    EventSinks eventSinks4 = potpurriPlayer.eventSinks;
                    PotpurriPlayer.checkInitialized(eventSinks4);
                    eventLogger = eventSinks4.errorLog;
                    break;
                }
            case 2:
            default:
                EventSinks eventSinks5 = ((PotpurriPlayer) ((ServiceHolder) this.target).potpourri).eventSinks;
                PotpurriPlayer.checkInitialized(eventSinks5);
                eventLogger = eventSinks5.infoLog;
                break;
            case 3:
                EventSinks eventSinks6 = ((PotpurriPlayer) ((ServiceHolder) this.target).potpourri).eventSinks;
                PotpurriPlayer.checkInitialized(eventSinks6);
                eventLogger = eventSinks6.verboseLog;
                break;
            case 4:
                PotpurriPlayer potpurriPlayer2 = (PotpurriPlayer) ((ServiceHolder) this.target).potpourri;
                if (z10) {
                    EventSinks eventSinks7 = potpurriPlayer2.eventSinks;
                    PotpurriPlayer.checkInitialized(eventSinks7);
                    eventLogger = eventSinks7.warningMonitoredLog;
                    break;
                } else if (!z11) {
                    EventSinks eventSinks8 = potpurriPlayer2.eventSinks;
                    PotpurriPlayer.checkInitialized(eventSinks8);
                    eventLogger = eventSinks8.warningNotMonitoredLog;
                    break;
                } else {
                    EventSinks eventSinks9 = potpurriPlayer2.eventSinks;
                    PotpurriPlayer.checkInitialized(eventSinks9);
                    eventLogger = eventSinks9.warningLog;
                    break;
                }
        }
        // The argument count picks the logging call: one, two or three arguments use the matching
        // method, while zero or more than three log only the message and drop the arguments. In
        // the one- and two-argument calls the first argument comes before the message.
        final int size = list.size();
        if (size == 1) {
            eventLogger.logWithArg(list.get(0), str);
        } else if (size != 2) {
            if (size != 3) {
                eventLogger.log(str);
            } else {
                eventLogger.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
            }
        } else {
            eventLogger.logWithTwoArgs(list.get(0), str, list.get(1));
        }
    }

    @Override
    public final void onAnswerClicked(View view) {
        // A tap on image1 selects the first question word and anchors the hint on the option that
        // shows its meaning. A tap on the correct option completes the match and returns. A tap on
        // any other view falls through to showing the hint at the end.
        int id = view.getId();
        TextView optionView = null;
        int i10 = 0;
        if (id == R.id.image1) {
            CountUpMatchGame game = (CountUpMatchGame) this.target;
            game.hintBuilder.text = (String) game.labels.get("lblHintSecond");
            game.questionViews[0].setBackgroundDrawable(game.context.getResources().getDrawable(R.drawable.custom_bg_yellow));
            game.selectedWord = (String) game.answerWords.get(0);
            String selectedWord = game.selectedWord;
            // Find the meaning of the selected word and mark it as used.
            String meaning = null;
            // The first matching item wins and is flagged matched. If no item holds the word,
            // meaning stays null; since no option text equals null, the option loop finds nothing,
            // optionView stays null and correctOptionId keeps its previous value.
            for (int i11 = 0; i11 < game.wordItems.size(); i11++) {
                WordItem wordItem = (WordItem) game.wordItems.get(i11);
                if (selectedWord.equals(wordItem.word)) {
                    meaning = wordItem.meaning;
                    wordItem.matched = Boolean.TRUE;
                    break;
                }
            }
            // Remember the option that shows this meaning.
            for (; i10 < game.optionViews.length; i10++) {
                if (!game.optionViews[i10].getText().toString().equals(meaning)) {
                    continue;
                }
                optionView = game.optionViews[i10];
                int optionId;
                // Option positions 1 to 5 map to options b to f; position 0, and any position past
                // 5, maps to option a.
                if (i10 == 1) {
                    optionId = R.id.tv_option_b;
                } else if (i10 == 2) {
                    optionId = R.id.tv_option_c;
                } else if (i10 == 3) {
                    optionId = R.id.tv_option_d;
                } else if (i10 == 4) {
                    optionId = R.id.tv_option_e;
                } else if (i10 == 5) {
                    optionId = R.id.tv_option_f;
                } else {
                    optionId = R.id.tv_option_a;
                }
                game.correctOptionId = optionId;
                break;
            }
            // The anchor is set before the build and show at the end of the method, so the hint
            // shown there points at the matching option.
            HintBuilder hintBuilder = ((CountUpMatchGame) this.target).hintBuilder;
            hintBuilder.anchorView = optionView;
            hintBuilder.build();
        } else {
            CountUpMatchGame game = (CountUpMatchGame) this.target;
            // Only the option recorded by the image1 branch counts as correct. The line starts at
            // the question view's right edge, raised by three quarters of its height: for height
            // 80, 80 / 4 = 20 and 80 - 20 = 60, so startY is viewY - 60.
            if (view.getId() == game.correctOptionId) {
                int[] location = new int[2];
                game.questionViews[0].getLocationInWindow(location);
                game.viewX = location[0];
                game.viewY = location[1];
                game.viewWidth = game.questionViews[0].getWidth();
                game.viewHeight = game.questionViews[0].getHeight();
                game.startX = game.viewX + game.viewWidth;
                int viewY = game.viewY;
                int viewHeight = game.viewHeight;
                game.startY = viewY - (viewHeight - viewHeight / 4);
                TextView answerView = (TextView) game.R.findViewById(game.correctOptionId);
                answerView.getLocationInWindow(location);
                game.viewX = location[0];
                game.viewY = location[1];
                game.viewWidth = answerView.getWidth();
                game.viewHeight = answerView.getHeight();
                // The line ends at the answer view's left edge, one view height above its top; the
                // location array and view fields are reused from the start-point calculation and
                // are overwritten here.
                game.endX = game.viewX;
                game.endY = game.viewY - game.viewHeight;
                // The matched pair is locked: both views are disabled, colored green and the score
                // is raised before the line view is added, so a second tap cannot count again.
                game.questionViews[0].setAnimation(null);
                answerView.setEnabled(false);
                game.answered = true;
                game.updateOptions(true);
                game.correctCount++;
                game.questionViews[0].setEnabled(false);
                game.questionViews[0].setClickable(false);
                game.canvasContainer.addView(new LineCanvasView(game, game.context));
                answerView.setBackgroundDrawable(game.context.getResources().getDrawable(R.drawable.custom_bg_green));
                game.questionViews[0].setBackgroundDrawable(game.context.getResources().getDrawable(R.drawable.custom_bg_green));
                answerView.setTextColor(game.context.getResources().getColor(R.color.white));
                game.timer = new Timer();
                // The first tick runs 500 ms after scheduling and the following ticks every 1000
                // ms, until the timer is cancelled elsewhere.
                game.timer.scheduleAtFixedRate(new DelayedUiTask(game, 8), 500L, 1000L);
                game.hintActive = false;
                return;
            }
        }
        // Reached after the image1 branch or after a tap on a wrong option; the built session is
        // kept on the game before it is shown.
        CountUpMatchGame game = (CountUpMatchGame) this.target;
        game.hintSession = game.hintBuilder.build();
        ((CountUpMatchGame) this.target).hintSession.show();
    }

    @Override
    public final Object then(Task task) {
        // Returns the result unchanged when both display name and photo are present. Otherwise
        // each missing value is filled from the defaults, the profile is updated, a failure is
        // logged, and the chain continues with a continuation that carries the original result.
        ProfileResult result = (ProfileResult) task.getResult();
        FirebaseUserImpl firebaseUserImpl = ((ProfileDataHolder) result).user;
        String str = firebaseUserImpl.info.displayName;
        Uri photoUri = firebaseUserImpl.getPhotoUri();
        if (!TextUtils.isEmpty(str) && photoUri != null) {
            return Tasks.forResult(result);
        }
        ProfileDefaults profileDefaults = ((ProfileSource) this.target).defaults;
        if (TextUtils.isEmpty(str)) {
            str = profileDefaults.displayName;
        }
        if (photoUri == null) {
            photoUri = profileDefaults.photoUri;
        }
        // The two flags tell whether the name or the photo is still null after the defaults were
        // applied, which is when the defaults themselves had no value for that field.
        return firebaseUserImpl.updateProfile(new ProfileUpdateRequest(str, photoUri != null ? photoUri.toString() : null, str == null, photoUri == null)).addOnFailureListener(new ProfileErrorLogger("ProfileMerger", "Error updating profile")).continueWithTask(new ProfileMergeContinuation(result, 0));
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 13:
                // Kind 13 posts the completion variant (0) of the guest-migration runnable to the
                // dialog listener's activity UI thread.
                SignUpClickListener listener = (SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.target).target).target;
                listener.activity.runOnUiThread(new GuestMigrateRunnable(this, 0));
                return;
            default:
                // Any other kind counts completed steps on the migration service. Completion is
                // reported only when the count equals migrationStep exactly: with migrationStep 3
                // the third call reports it, and later calls do not report again.
                MigrateAnonymousUserDataToPrimary migrateAnonymousUserDataToPrimary = (MigrateAnonymousUserDataToPrimary) ((BackgroundTask) this.target).target;
                int i12 = migrateAnonymousUserDataToPrimary.retryCount + 1;
                migrateAnonymousUserDataToPrimary.retryCount = i12;
                if (i12 == migrateAnonymousUserDataToPrimary.migrationStep) {
                    MigrateAnonymousUserDataToPrimary.syncHelper.onComplete();
                }
                return;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.p_2) this.target).onConnectionFailed(connectionResult);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 13 posts the failure variant (1) of the runnable, mirroring onComplete's variant 0.
        // Any other kind reports the failure at once, whatever the step count.
        switch (this.kind) {
            case 13:
                System.out.println("MigrateAnonymousUserDataToPrimary failed");
                SignUpClickListener listener = (SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.target).target).target;
                listener.activity.runOnUiThread(new GuestMigrateRunnable(this, 1));
                return;
            default:
                System.out.println("Migration failed: " + exc);
                MigrateAnonymousUserDataToPrimary.syncHelper.onFailure(exc);
                return;
        }
    }

    @Override
    public final void onLoadStarted() {
        // Kind 16 sets retryPending only when no network error dialog is flagged, while the
        // default game sets it unconditionally. Both skip the dialog call when networkErrorShown
        // is already set.
        switch (this.kind) {
            case 16: {
                ImageQuizGame imageQuizGame = (ImageQuizGame) this.target;
                if (!imageQuizGame.networkErrorShown) {
                    imageQuizGame.retryPending = true;
                    ImageQuizGame.showNetworkErrorDialog(imageQuizGame);
                }
                return;
            }
            default: {
                CountUpMatchGame countUpMatchGame = (CountUpMatchGame) this.target;
                countUpMatchGame.retryPending = true;
                if (!countUpMatchGame.networkErrorShown) {
                    CountUpMatchGame.showNetworkErrorDialog(countUpMatchGame);
                }
                return;
            }
        }
    }

    @Override
    public final void onTaskRun() {
        // Kind 15 only logs. Kinds 16 and the default resume the game unless a network error is
        // flagged: answerState 1, options shown, retryPending set, views re-enabled and running
        // set to true.
        switch (this.kind) {
            case 15:
                try {
                    System.out.println("user data saved on firebase.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 16: {
                ImageQuizGame imageQuizGame = (ImageQuizGame) this.target;
                if (!imageQuizGame.networkErrorShown) {
                    imageQuizGame.answerState = 1;
                    imageQuizGame.showOptions();
                    ImageQuizGame imageQuizGame2 = (ImageQuizGame) this.target;
                    imageQuizGame2.retryPending = true;
                    AppUtils.enableViews(imageQuizGame2.rootLayout);
                    ((ImageQuizGame) this.target).running = true;
                }
                return;
            }
            default: {
                CountUpMatchGame countUpMatchGame = (CountUpMatchGame) this.target;
                if (!countUpMatchGame.networkErrorShown) {
                    countUpMatchGame.answerState = 1;
                    countUpMatchGame.showOptions();
                    CountUpMatchGame countUpMatchGame2 = (CountUpMatchGame) this.target;
                    countUpMatchGame2.retryPending = true;
                    AppUtils.enableViews(countUpMatchGame2.rootLayout);
                    ((CountUpMatchGame) this.target).running = true;
                }
                return;
            }
        }
    }

    @Override
    public final void onSaveFailure(Exception exc) {
        // Only prints the failure; nothing is retried.
        System.out.println("Data not saved :" + exc);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // If the action menu's presenter exists and its i() returns true, the window callback
        // receives a panel close for feature 108. Otherwise, when onPreparePanel accepts the menu,
        // it receives a menu open for feature 108.
        boolean z10;
        internals.ActionMenuState actionMenuView = ((ToolbarWindowHolder) this.target).toolbarWrapper.a.a;
        if (actionMenuView != null) {
            n_2 menuPresenter = actionMenuView.F;
            z10 = menuPresenter != null && menuPresenter.i();
        } else {
            z10 = false;
        }
        if (z10) {
            ((ToolbarWindowHolder) this.target).windowCallback.onPanelClosed(108, menuBuilder);
        } else if (((ToolbarWindowHolder) this.target).windowCallback.onPreparePanel(0, null, menuBuilder)) {
            ((ToolbarWindowHolder) this.target).windowCallback.onMenuOpened(108, menuBuilder);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Always returns false, so the selection is never consumed here.
        return false;
    }

    @Override
    public final void b(final MenuBuilder menuBuilder, final MenuItemData menuItem) {
        // Clears every pending callback on the handler (null token) before scheduling anything
        // new, so at most one delayed runnable stays queued after this call.
        Handler handler = ((MenuPresenter) this.target).handler;
        handler.removeCallbacksAndMessages(null);
        // Looks up the menu by reference, not by equals, among the presenter's entries; a menu
        // that is not registered schedules nothing.
        int size = ((MenuPresenter) this.target).items.size();
        int i10 = 0;
        while (true) {
            if (i10 >= size) {
                i10 = -1;
                break;
            } else if (menuBuilder == ((MenuEntry) ((MenuPresenter) this.target).items.get(i10)).menuRef) {
                break;
            } else {
                i10++;
            }
        }
        if (i10 == -1) {
            return;
        }
        // The entry after the matched one is passed on, or null when the matched one is last.
        // Example: with three entries and the menu at index 2, nextEntry is null.
        int i11 = i10 + 1;
        final MenuEntry nextEntry = i11 < ((MenuPresenter) this.target).items.size() ? (MenuEntry) ((MenuPresenter) this.target).items.get(i11) : null;
        Handler handler2 = ((MenuPresenter) this.target).handler;
        // Runs 200 ms from now on the uptime clock, tagged with the menu as token so that d can
        // cancel it.
        handler2.postAtTime(new MenuRunnable(this, nextEntry, menuItem, menuBuilder, 0), menuBuilder, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public final void showLoading() {
        // The refresh callbacks hide the view again.
        switch (this.kind) {
            // Kind 14 shows FavouriteActivity's sync layout; every other kind shows
            // StaplesPhoneFragment's loading view.
            case 14:
                ((FavouriteActivity) this.target).syncProgressLayout.setVisibility(View.VISIBLE);
                return;
            default:
                ((StaplesPhoneFragment) this.target).loadingView.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onRefreshComplete() {
        switch (this.kind) {
            case 14:
                // Kind 14 marks Firestore ready and re-runs onResume to reload only when the
                // activity is not finishing; the default marks storage ready, hides the view and
                // reloads the data.
                GlobalApplication.isFirestoreReady = true;
                ((FavouriteActivity) this.target).syncProgressLayout.setVisibility(View.GONE);
                if (!((FavouriteActivity) this.target).isFinishing()) {
                    System.out.println("FavouriteActivity : call onRefreshComplete activity is not finishing");
                    ((FavouriteActivity) this.target).onResume();
                } else {
                    System.out.println("FavouriteActivity : call onRefreshComplete activity is  finishing");
                }
                return;
            default:
                GlobalApplication.isStorageReady = true;
                ((StaplesPhoneFragment) this.target).loadingView.setVisibility(View.GONE);
                ((StaplesPhoneFragment) this.target).reloadData();
                return;
        }
    }

    @Override
    public final void onRefreshStopped() {
        // Kind 14 ignores the stop and leaves its progress layout visible; the default treats a
        // stop exactly like completion.
        switch (this.kind) {
            case 14:
                return;
            default:
                GlobalApplication.isStorageReady = true;
                ((StaplesPhoneFragment) this.target).loadingView.setVisibility(View.GONE);
                ((StaplesPhoneFragment) this.target).reloadData();
                return;
        }
    }

    /**
     * This and the following empty methods satisfy interface contracts that no role here needs, so
     * calling them has no effect.
     */
    @Override
    public void e(int i10) {
    }

    @Override
    public final void j(int i10, int i11) {
    }

    @Override
    public void k(int i10) {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void start() {
    }

    // Protocol buffer field writers, used when kind == 6.
    public final void writeBool(int i10, boolean z10) throws IOException {
        ((q_2) this.target).G(i10, z10);
    }

    /**
     * Writes a length-delimited bytes field for field number i10.
     */
    public final void writeBytes(int i10, j_2 value) throws IOException {
        ((q_2) this.target).I(i10, value);
    }

    /**
     * The raw IEEE bits are written as a fixed 64-bit field, so NaN payloads are preserved.
     */
    public final void writeDouble(int i10, double d10) throws IOException {
        ((q_2) this.target).M(i10, Double.doubleToRawLongBits(d10));
    }

    /**
     * The float comes first in the parameter list and the field number second; its raw bits are
     * written as a fixed 32-bit field.
     */
    public final void writeFloat(float f10, int i10) throws IOException {
        ((q_2) this.target).K(i10, Float.floatToRawIntBits(f10));
    }

    /**
     * Brackets the group with start-group (wire type 3) and end-group (wire type 4) tags for the
     * same field. The body is written through output.c, which the constructor set to this writer.
     */
    public final void writeGroup(int i10, l1_2 schema, Object obj) throws IOException {
        q_2 output = (q_2) this.target;
        b_2 message = (b_2) obj;
        output.U(i10, 3);
        schema.i(message, output.c);
        output.U(i10, 4);
    }

    /**
     * Embedded messages are delegated to the output with their schema, unlike groups, which are
     * written here with explicit start and end tags.
     */
    public final void writeMessage(int i10, l1_2 schema, Object obj) throws IOException {
        ((q_2) this.target).Q(i10, (b_2) obj, schema);
    }

    public final void writeInt32(int i10, int i11) throws IOException {
        ((q_2) this.target).O(i10, i11);
    }

    /**
     * Enums share the int32 call, so an enum value is encoded exactly like an int32.
     */
    public final void writeEnum(int i10, int i11) throws IOException {
        ((q_2) this.target).O(i10, i11);
    }

    /**
     * Unsigned 32-bit values take a separate call from signed int32.
     */
    public final void writeUInt32(int i10, int i11) throws IOException {
        ((q_2) this.target).V(i10, i11);
    }

    /**
     * Example: 0 gives 0, -1 gives (-1) ^ (-2) = 1, 1 gives 2 and -2 gives 3, so small magnitudes
     * of either sign stay small as varints.
     */
    public final void writeSInt32(int i10, int i11) throws IOException {
        // ZigZag encoding
        ((q_2) this.target).V(i10, i11 >> 31 ^ i11 << 1);
    }

    /**
     * Fixed32 and sfixed32 both write the same 32 bits unchanged; only the declared type differs.
     */
    public final void writeFixed32(int i10, int i11) throws IOException {
        ((q_2) this.target).K(i10, i11);
    }

    public final void writeSFixed32(int i10, int i11) throws IOException {
        ((q_2) this.target).K(i10, i11);
    }

    /**
     * Unsigned and signed 64-bit values use the same varint call, so a negative int64 is written
     * as its two's-complement bits.
     */
    public final void writeUInt64(int i10, long j10) throws IOException {
        ((q_2) this.target).X(i10, j10);
    }

    public final void writeInt64(int i10, long j10) throws IOException {
        ((q_2) this.target).X(i10, j10);
    }

    /**
     * Same mapping on 64 bits: -1 gives 1, 1 gives 2 and Long.MIN_VALUE gives -1, the all-ones
     * pattern.
     */
    public final void writeSInt64(int i10, long j10) throws IOException {
        // ZigZag encoding
        ((q_2) this.target).X(i10, j10 >> 63 ^ j10 << 1);
    }

    /**
     * Fixed64 and sfixed64 both pass the long through unchanged.
     */
    public final void writeFixed64(int i10, long j10) throws IOException {
        ((q_2) this.target).M(i10, j10);
    }

    public final void writeSFixed64(int i10, long j10) throws IOException {
        ((q_2) this.target).M(i10, j10);
    }

    @Override
    public final void zzb(Object obj) {
        // The success callback only logs; the holder it receives is not used further.
        WebViewHolder webViewHolder = (WebViewHolder) obj;
        zzcaa.zze("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final void zza(Throwable th2) {
        // The failure goes three ways: to the error reporter under the method tag, to the signal
        // context's sink as an "sgf" event carrying the exception message as sgf_reason, and to
        // the log.
        AppConfig.sharedInstance.errorReporter.zzu(th2, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalContext signalContext = (SignalContext) this.target;
        AdsHelper.reportEvent(signalContext.reportSink, signalContext.reportSource, "sgf", new Pair<>("sgf_reason", th2.getMessage()));
        zzcaa.zzh("Failed to initialize webview for loading SDKCore. ", th2);
    }
}
