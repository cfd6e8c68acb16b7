/*
 * Routes many unrelated callback interfaces through one object: each constructor stores a single
 * `target` plus a `kind` number, and each interface method casts `target` to the one type it
 * needs. A few methods (`runAction`, `finishAction`, `onApplyInsets`) branch on `kind` to pick
 * among several target types; the rest assume one fixed type. Callers must invoke only the methods
 * that fit the target they supplied, because a mismatched cast throws ClassCastException. The
 * class also carries font helpers (scoring, temp-file loading, caching families by native handle)
 * and big-endian reads over a wrapped ByteBuffer.
 */
package app.bridge;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.g4_2;
import androidx.appcompat.widget.q_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.w_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.french.R;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.internal.ads.zzfmf;
import com.google.android.gms.internal.ads.zzfxk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import actionbar.ActionBar;
import actionmode.ActionModeCallback;
import adloader.AdLoader;
import ads.BannerAd;
import analytics.AnalyticsHost;
import app.listeners.DelayedUiTask;
import app.listeners.PurchaseCallback;
import app.listeners.SignUpClickListener;
import app.listeners.UiRunnable;
import app.quiz.LevelQuizActivity;
import app.quiz.LineCanvasView;
import app.quiz.LineDrawFragmentA;
import app.quiz.LineDrawFragmentC;
import app.quiz.ImageGameFragment;
import app.ui.callbacks.CallbackHub;
import auth.AuthException;
import auth.ProviderInfo;
import authflow.AuthProviders;
import banner.BannerProvider;
import billing.BillingResult;
import billing.PurchaseListener;
import checks.FileUtils;
import clip.ClipUriHolder;
import clipcompat.ViewModelProvider;
import coordinator.CoordinatorParams;
import database.Sqlite;
import app.contribution.ContributionUploader;
import app.callbacks.DataSaveListener;
import callbacks.FavouriteListener;
import callbacks.MigrationCallback;
import app.dialogs.LingoDialogHolder;
import fontio.FontStreams;
import fontprovider.FontInfo;
import fontres.FontFamily;
import fontres.FontFile;
import game.GameTimerHelper;
import game.LoggingListener;
import app.graphics.DrawableUtils;
import app.images.ImageLoadCallback;
import inject.ContextProvider;
import helpers.ConsoleLog;
import menu.MenuBuilder;
import menu.MenuModeCallback;
import objects.ObjectsCompat;
import providers.ProviderNames;
import sheet.ExpandableDialog;
import sheet.InsetsSheetCallback;
import app.data.SearchResult;
import typeface.FontScorer;
import typeface.TypefaceCompat;
import app.util.AppUtils;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewAnimatorFactory;
import viewcompat.ViewCompatHelper;
import viewcompat.WindowInsetsCompat;
import app.model.WordItem;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiTypeCallback implements BridgeCallback, g4_2, MenuModeCallback, InsetsListener, FavouriteListener, MigrationCallback, ContributionUploader, PurchaseListener, DataSaveListener, ImageLoadCallback, LoggingListener, Continuation, BannerProvider, zzfmf, zzfxk, b_2 {

    /**
     * The one object every method works on; it is final, so an instance serves a single target for
     * its whole life, and its runtime type must match whichever method is called.
     */
    public final Object target;
    // Selects which of the shared callback behaviours this instance performs.
    public int kind;

    /**
     * Kind 4 keeps a ConcurrentHashMap that `createTypeface` fills with font families keyed by
     * native Typeface handle, so only instances built here can run that method.
     */
    public MultiTypeCallback() {
        this.kind = 4;
        this.target = new ConcurrentHashMap<>();
    }

    /**
     * Kind 5 wraps the context and callback in a CallbackHub rather than storing either directly.
     */
    public MultiTypeCallback(Context context, w_2 callback) {
        this.kind = 5;
        this.target = new CallbackHub(context, callback);
    }

    /**
     * The int argument is not used; this only forwards to the two-argument constructor.
     */
    public MultiTypeCallback(Context context, w_2 callback, int ignored) {
        this(context, callback);
    }

    /**
     * Kind 6 picks the holder by platform level: SDK 25 and above gets a ClipUriHolder, older
     * releases get a ViewModelProvider built with the extra value 8.
     */
    public MultiTypeCallback(Uri contentUri, ClipDescription clipMetadata, Uri linkUri) {
        this.kind = 6;
        this.target = Build.VERSION.SDK_INT >= 25
                ? new ClipUriHolder(contentUri, clipMetadata, linkUri)
                : new ViewModelProvider(contentUri, clipMetadata, linkUri, 8);
    }

    /**
     * The buffer's own byte order is switched to big-endian, so the caller's buffer is changed
     * too, and `readUnsignedInt` reads the most significant byte first.
     */
    public MultiTypeCallback(ByteBuffer data) {
        this.kind = 8;
        this.target = data;
        data.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiTypeCallback(SignInHubActivity activity) {
        this.kind = 23;
        this.target = activity;
    }

    /**
     * The Sqlite argument is passed to FileUtils.requireNonNull before it is stored as the target.
     */
    public MultiTypeCallback(Sqlite sqlite) {
        this.kind = 25;
        FileUtils.requireNonNull(sqlite);
        this.target = sqlite;
    }

    /**
     * General form: the caller picks the kind, and with it the branch `runAction`, `finishAction`
     * or `onApplyInsets` will take, so target and kind must agree.
     */
    public MultiTypeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Moves `id` to the front or the back only if it is already present; absent ids leave the list
     * unchanged. Only the first occurrence is removed, so with duplicates a later copy stays put.
     * Example: [a, password, b] with toFront true becomes [password, a, b].
     */
    public static void reposition(ArrayList items, String id, boolean toFront) {
        if (items.remove(id)) {
            if (toFront) {
                items.add(0, id);
            } else {
                items.add(id);
            }
        }
    }

    /**
     * Delegates to `pickBest`, using a LingoDialogHolder built from this instance with 4 as the
     * scorer.
     */
    public FontInfo selectFont(int flags, FontInfo[] fonts) {
        return (FontInfo) pickBest(fonts, flags, new LingoDialogHolder(this, 4));
    }

    // Picks the font whose weight and italic flag are closest to the requested style.
    public static Object pickBest(Object[] fonts, int resolvedStyle, FontScorer scorer) {
        // Bit 1 of the style asks for weight 700, otherwise 400; bit 2 asks for italic. Each font
        // scores twice its weight distance plus 1 when its italic flag differs, and the lowest
        // score wins. Example: style 3 wants 700 italic; a 700 upright font scores 0+1=1, a 400
        // italic one scores 600+0=600, so the upright bold is chosen. Because of the strict
        // comparison, ties keep the earlier font. An empty array returns null.
        int resolvedWeight = (resolvedStyle & 1) == 0 ? 400 : 700;
        boolean resolvedItalic = (resolvedStyle & 2) != 0;
        Object current = null;
        // Despite its name, this holds the combined weight-and-italic score, not just the weight
        // gap.
        int bestWeightDifference = Integer.MAX_VALUE;
        for (Object font : fonts) {
            int deltaWeight = 2 * Math.abs(scorer.getWeight(font) - resolvedWeight);
            int score = (scorer.isItalic(font) == resolvedItalic ? 0 : 1) + deltaWeight;
            if (current == null || bestWeightDifference > score) {
                current = font;
                bestWeightDifference = score;
            }
        }
        return current;
    }

    /**
     * getInt advances the position by four bytes; masking into a long turns the signed int into 0
     * to 4294967295. Example: bytes FF FF FF FF read as -1 and return 4294967295.
     */
    public final long readUnsignedInt() {
        return ((ByteBuffer) this.target).getInt() & 0xffffffffL;
    }

    /**
     * Moves the read position by `count` without reading; a negative count moves back, and a
     * result outside 0 to limit makes Buffer.position throw IllegalArgumentException.
     */
    public final void skipBytes(int count) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    @Override
    public final void runAction() {
        // Kind 13 only logs, 14 shows the next image question, 15 advances the line-draw game, and
        // every other kind treats the target as a LevelQuizActivity.
        switch (this.kind) {
            case 13:
                try {
                    System.out.println("user data saved on firebase.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                ImageGameFragment.showQuestion((ImageGameFragment) this.target);
                break;
            case 15:
                // The fragment is advanced only if the game has not already finished. It is marked
                // timed out, and once the index reaches the question count the game ends. Example:
                // with 5 questions, index 4 becomes 5 and finishGame runs.
                LineDrawFragmentA lineDrawFragment = (LineDrawFragmentA) this.target;
                if (!lineDrawFragment.isFinished) {
                    lineDrawFragment.currentIndex++;
                    lineDrawFragment.isTimeUp = true;
                    int index = lineDrawFragment.currentIndex;
                    if (index >= lineDrawFragment.questions.length) {
                        LineDrawFragmentA.finishGame(lineDrawFragment);
                    }
                }
                break;
            default:
                // Resumes the quiz only when no network-error dialog has been shown: it resets the
                // answer state, flags a retry, re-shows the options, re-enables the root layout's
                // views and marks the quiz running.
                LevelQuizActivity levelQuizActivity = (LevelQuizActivity) this.target;
                if (!levelQuizActivity.networkErrorShown) {
                    levelQuizActivity.answerState = 1;
                    levelQuizActivity.retryPending = true;
                    levelQuizActivity.showOptions();
                    AppUtils.enableViews(levelQuizActivity.rootLayout);
                    levelQuizActivity.running = true;
                }
                break;
        }
    }

    @Override
    public final void handleAction(ActionModeCallback callback, int mode) {
        // ensureReady runs before the action bar is read; if there is still no action bar, the
        // callback and mode are dropped silently.
        DelegateHost host = (DelegateHost) this.target;
        host.ensureReady();
        ActionBar actionBar = host.actionBar;
        if (actionBar != null) {
            actionBar.setCallback(callback);
            actionBar.setMode(mode);
        }
    }

    @Override
    public final void onSaveFailure(Exception error) {
        System.out.println("Data not saved :" + error);
    }

    @Override
    public final boolean isBottomSheetHidden() {
        // True only when an action bar exists and bit 4 of its display options is set; a missing
        // action bar yields false.
        DelegateHost host = (DelegateHost) this.target;
        host.ensureReady();
        ActionBar actionBar = host.actionBar;
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    /**
     * Posts UiRunnable mode 0 to the dialog's UI thread; `onUploadFailed` and `onUploadStarted`
     * post modes 1 and 2 the same way, so the runnable can touch views from any calling thread.
     */
    @Override
    public final void onContributionAdded() {
        ((EditWordDialog) this.target).runOnUiThread(new UiRunnable(this, 0));
    }

    @Override
    public final Object get() {
        // Resolves the Context lazily from the provider and returns its package name; a null name
        // throws NullPointerException with the message shown instead of returning null.
        Context context = (Context) ((ContextProvider) this.target).get();
        String packageName = context.getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final void finishAction() {
        // Kind 14 flags a retry and shows the error dialog only if none is showing yet. Kind 15
        // always marks time up but advances only an unfinished game. The default LevelQuizActivity
        // branch flags the retry unconditionally and shows the dialog only once.
        switch (this.kind) {
            case 14:
                ImageGameFragment quizFragment = (ImageGameFragment) this.target;
                if (!quizFragment.networkErrorShown) {
                    quizFragment.retryPending = true;
                    ImageGameFragment.showNetworkErrorDialog(quizFragment);
                }
                break;
            case 15:
                LineDrawFragmentA lineDrawFragment = (LineDrawFragmentA) this.target;
                lineDrawFragment.isTimeUp = true;
                if (!lineDrawFragment.isFinished) {
                    lineDrawFragment.moveNext();
                }
                break;
            default:
                LevelQuizActivity levelQuizActivity = (LevelQuizActivity) this.target;
                levelQuizActivity.retryPending = true;
                if (!levelQuizActivity.networkErrorShown) {
                    LevelQuizActivity.showNetworkErrorDialog(levelQuizActivity);
                }
                break;
        }
    }

    @Override
    public final void onRefreshComplete() {
        // Counts the event, then reports request 101 with 100 as the last argument;
        // `onRefreshStopped` does the same with -1.
        ActionBarWithNavigationActivity host = (ActionBarWithNavigationActivity) this.target;
        host.counter++;
        ActionBarWithNavigationActivity.handleResult(host, 101, 100);
    }

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        // Kind 3 applies the insets to a coordinator-style layout state; every other kind treats
        // the target as an ExpandableDialog.
        switch (this.kind) {
            case 3:
                internals.CoordinatorState coordinatorLayout = (internals.CoordinatorState) this.target;
                // Work is skipped when these insets equal the ones recorded last time, so repeated
                // dispatches of the same insets trigger no layout pass.
                if (!ObjectsCompat.equals(coordinatorLayout.z, insets)) {
                    coordinatorLayout.z = insets;
                    // A positive top system inset turns on status-bar background drawing, and
                    // setWillNotDraw(false) is kept whenever either that or a view background
                    // needs drawing.
                    boolean newDrawStatusBarBackground = insets.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.A = newDrawStatusBarBackground;
                    coordinatorLayout.setWillNotDraw(!newDrawStatusBarBackground && coordinatorLayout.getBackground() == null);
                    InsetsImpl insetsImpl = insets.impl;
                    if (!insetsImpl.hasInsets()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = coordinatorLayout.getChildAt(i);
                            WeakHashMap tags = ViewAnimatorFactory.tags;
                            if (ViewCompatHelper.isLaidOut(child)
                                    && ((CoordinatorParams) child.getLayoutParams()).behavior != null
                                    && insetsImpl.hasInsets()) {
                                break;
                            }
                        }
                    }
                    // Layout is requested only after the insets actually changed.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                // The old sheet callback is removed from the behavior's list before being
                // replaced, so repeated inset passes leave just one callback from this dialog
                // registered. The new one is built from the current insets, applied to the window,
                // and added only if not already present.
                ExpandableDialog expandableDialog = (ExpandableDialog) this.target;
                InsetsSheetCallback insetsSheetCallback = expandableDialog.insetsCallback;
                if (insetsSheetCallback != null) {
                    internals.SheetBehavior bottomSheetBehavior = expandableDialog.behavior;
                    bottomSheetBehavior.W.remove(insetsSheetCallback);
                }
                InsetsSheetCallback newCallback = new InsetsSheetCallback(expandableDialog.sheetContext, insets);
                expandableDialog.insetsCallback = newCallback;
                newCallback.apply(expandableDialog.getWindow());
                internals.SheetBehavior bottomSheetBehavior2 = expandableDialog.behavior;
                InsetsSheetCallback insetsSheetCallback2 = expandableDialog.insetsCallback;
                ArrayList arrayList = bottomSheetBehavior2.W;
                if (!arrayList.contains(insetsSheetCallback2)) {
                    arrayList.add(insetsSheetCallback2);
                }
                return insets;
        }
    }

    @Override
    public final Drawable getHomeAsUpIndicator() {
        // Reads the homeAsUpIndicator attribute from the context's theme. A non-zero resource id
        // is loaded through DrawableUtils; otherwise the TypedArray's own drawable is used, which
        // is null when the attribute is unset. The array is recycled before returning, as
        // TypedArray requires.
        Context context = getContext();
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        Drawable drawableLoadDrawable;
        if (typedArrayObtainStyledAttributes.hasValue(0)
                && (resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0)) != 0) {
            drawableLoadDrawable = DrawableUtils.getDrawable(context, resourceId);
        } else {
            drawableLoadDrawable = typedArrayObtainStyledAttributes.getDrawable(0);
        }
        typedArrayObtainStyledAttributes.recycle();
        return drawableLoadDrawable;
    }

    /**
     * Reaches the activity through the purchase callback's SignUpClickListener client and posts a
     * d_2 built with mode 15 to its UI thread.
     */
    @Override
    public final void onComplete() {
        ((SignUpClickListener) ((PurchaseCallback) this.target).client).activity.runOnUiThread(new d_2(this, 15));
    }

    @Override
    public final void onOptionClick(View v) {
        // Clicking image1 starts a match: it sets the hint text, highlights the answer yellow, and
        // finds the option holding that word's meaning. Clicking the option whose id matches
        // `selectedId` completes the match and returns early. Any other click, and also the image1
        // path, ends at the `prepare().save()` call at the bottom.
        int optionId;
        TextView optionView = null;
        if (v.getId() == R.id.image1) {
            LineDrawFragmentC fragment = (LineDrawFragmentC) this.target;
            GameTimerHelper classicGame = fragment.hintBuilder;
            classicGame.hintText = (String) fragment.labels.get("lblHintSecond");
            fragment.answerViews[0].setBackgroundDrawable(fragment.context.getResources().getDrawable(R.drawable.custom_bg_yellow));
            fragment.answer = fragment.answerViews[0].getText().toString();
            String answerText = null;
            // The first word equal to the answer supplies the meaning and is marked matched. If
            // none matches, answerText stays null, no option text equals null, and `optionView`
            // and `selectedId` are left unchanged.
            int i = 0;
            while (true) {
                if (i >= fragment.words.size()) {
                    break;
                }
                WordItem wordItem = (WordItem) fragment.words.get(i);
                if (fragment.answer.equals(wordItem.word)) {
                    answerText = wordItem.meaning;
                    wordItem.matched = Boolean.TRUE;
                    break;
                }
                i++;
            }
            int i2 = 0;
            while (true) {
                TextView[] optionViews = fragment.optionViews;
                if (i2 >= optionViews.length) {
                    break;
                }
                if (optionViews[i2].getText().toString().equals(answerText)) {
                    optionView = fragment.optionViews[i2];
                    // The option's position becomes its view id: index 2 gives tv_option_c. Index
                    // 0, and any index above 5, falls to tv_option_a.
                    switch (i2) {
                        case 0:
                        default:
                            optionId = R.id.tv_option_a;
                            fragment.selectedId = optionId;
                            break;
                        case 1:
                            optionId = R.id.tv_option_b;
                            fragment.selectedId = optionId;
                            break;
                        case 2:
                            optionId = R.id.tv_option_c;
                            fragment.selectedId = optionId;
                            break;
                        case 3:
                            optionId = R.id.tv_option_d;
                            fragment.selectedId = optionId;
                            break;
                        case 4:
                            optionId = R.id.tv_option_e;
                            fragment.selectedId = optionId;
                            break;
                        case 5:
                            optionId = R.id.tv_option_f;
                            fragment.selectedId = optionId;
                            break;
                    }
                    break;
                }
                i2++;
            }
            GameTimerHelper gameTimerHelper = fragment.hintBuilder;
            gameTimerHelper.anchorView = optionView;
            gameTimerHelper.prepare();
        } else {
            int id = v.getId();
            LineDrawFragmentC fragment2 = (LineDrawFragmentC) this.target;
            if (id == fragment2.selectedId) {
                // The array is reused, so the locationX/Y fields end up holding the selected
                // view's position. The line runs from the answer's right edge, raised by its
                // height, to the option's left edge. Example: answer at (100,400), size 200x50,
                // gives rightX 300 and rightY 350; option at (500,420), height 60, gives x2 500
                // and y2 360.
                int[] iArr = new int[2];
                fragment2.answerViews[0].getLocationInWindow(iArr);
                fragment2.locationX = iArr[0];
                fragment2.locationY = iArr[1];
                fragment2.width = fragment2.answerViews[0].getWidth();
                int height = fragment2.answerViews[0].getHeight();
                fragment2.rightX = fragment2.locationX + fragment2.width;
                fragment2.rightY = fragment2.locationY - height;
                fragment2.selectedView = (TextView) fragment2.rootView.findViewById(fragment2.selectedId);
                fragment2.selectedView.getLocationInWindow(iArr);
                fragment2.locationX = iArr[0];
                fragment2.locationY = iArr[1];
                fragment2.width = fragment2.selectedView.getWidth();
                int height2 = fragment2.selectedView.getHeight();
                fragment2.x2 = fragment2.locationX;
                fragment2.y2 = fragment2.locationY - height2;
                fragment2.answerViews[0].setAnimation(null);
                fragment2.selectedView.setEnabled(false);
                fragment2.animated = true;
                fragment2.setOptionsEnabled(true);
                fragment2.nfd++;
                fragment2.answerViews[0].setEnabled(false);
                fragment2.answerViews[0].setClickable(false);
                fragment2.container.addView(new LineCanvasView(fragment2, fragment2.context));
                int i3 = R.drawable.custom_bg_green;
                fragment2.selectedView.setBackgroundDrawable(fragment2.context.getResources().getDrawable(i3));
                fragment2.answerViews[0].setBackgroundDrawable(fragment2.context.getResources().getDrawable(i3));
                fragment2.selectedView.setTextColor(fragment2.context.getResources().getColor(R.color.white));
                fragment2.answerViews[0].setTextColor(fragment2.context.getResources().getColor(R.color.white));
                fragment2.timer = new Timer();
                // DelayedUiTask mode 14 first fires after 500 ms and then every 1000 ms until the
                // timer is cancelled.
                fragment2.timer.scheduleAtFixedRate(new DelayedUiTask(fragment2, 14), 500L, 1000L);
                fragment2.isSuccess = false;
                return;
            }
        }
        GameTimerHelper gameTimerHelper2 = ((LineDrawFragmentC) this.target).hintBuilder;
        gameTimerHelper2.prepare().save();
    }

    @Override
    public final void onFailure(Exception e) {
        System.out.println("MigrateAnonymousUserDataToPrimary failed");
    }

    @Override
    public final void onPurchaseSuccess(BillingResult purchase) {
        // Shows the localized text stored under KAlertPurchaseSuccessful in the screen's labels
        // map, using the home activity's static instance as the host.
        AppUtils.showMessage(ActionBarHomeActivity.instance, (String) ((SingleLanguageBePro) this.target).labels.get("KAlertPurchaseSuccessful"));
    }

    /**
     * The connection hint bundle is not passed on; only the call itself is forwarded.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        ((g_2) this.target).m();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((g_2) this.target).onConnectionSuspended(cause);
    }

    @Override
    public final Context getContext() {
        // Source of the Context that `getHomeAsUpIndicator` reads its theme attribute from.
        return ((DelegateHost) this.target).getActivityContext();
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem item) {
        // Returns false when no presenter host is set. Otherwise the result comes from the
        // toolbar's stored callback, which must be a MultiTypeCallback whose target is a
        // WindowHolder; that holder's window callback receives the item with feature id 0. A
        // missing toolbar callback also yields false.
        q_2 menuPresenterHost = ((internals.ActionMenuState) this.target).M;
        if (menuPresenterHost != null) {
            LingoDialogHolder lingoDialogHolder = (LingoDialogHolder) menuPresenterHost;
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) ((internals.ToolbarState) lingoDialogHolder.target).S.c;
            Iterator it = copyOnWriteArrayList.iterator();
            if (it.hasNext()) {
                ConsoleLog.log(it.next());
                throw null;
            }
            g4_2 toolbarMenuCallback = ((internals.ToolbarState) lingoDialogHolder.target).U;
            return toolbarMenuCallback != null && ((WindowHolder) ((MultiTypeCallback) toolbarMenuCallback).target).windowCallback.onMenuItemSelected(0, item);
        }
        return false;
    }

    @Override
    public final void onRefreshStopped() {
        ActionBarWithNavigationActivity host = (ActionBarWithNavigationActivity) this.target;
        host.counter++;
        ActionBarWithNavigationActivity.handleResult(host, 101, -1);
    }

    @Override
    public final void onUploadFailed() {
        ((EditWordDialog) this.target).runOnUiThread(new UiRunnable(this, 1));
    }

    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        // Copies the font resource into a temp file, because Typeface.createFromFile needs a path.
        // The file is deleted on every exit. The result is null if no temp file can be made, the
        // copy fails or a RuntimeException occurs; any other Throwable is rethrown after the file
        // is deleted.
        File tmpFile = FontStreams.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        Typeface result = null;
        try {
            if (FontStreams.writeResource(tmpFile, resources, id)) {
                result = Typeface.createFromFile(tmpFile.getPath());
            }
        } catch (RuntimeException e) {
            tmpFile.delete();
            return null;
        } catch (Throwable th) {
            tmpFile.delete();
            throw th;
        }
        tmpFile.delete();
        return result;
    }

    public Typeface createTypeface(Context context, FontFamily family, Resources resources, int style) {
        // A CallbackHub built with mode 6 scores the family's fonts, so the weight and italic
        // rules of `pickBest` choose the file.
        CallbackHub callbackHub = new CallbackHub(this, 6);
        FontFile font = (FontFile) pickBest(family.fonts, style, callbackHub);
        if (font == null) {
            return null;
        }
        int i = font.index;
        String str = font.path;
        // Creation goes through TypefaceCompat.impl rather than this object directly. A successful
        // result is cached under a key built from the resources, file index, path, 0 and style.
        Typeface finish = TypefaceCompat.impl.createFromResources(context, resources, i, str, style);
        if (finish != null) {
            String str2 = TypefaceCompat.cacheKey(resources, i, str, 0, style);
            TypefaceCompat.cache.put(str2, finish);
        }
        // The native handle keys the family so it can be found again from the Typeface.
        long j = 0;
        // The private native_instance field is read by reflection. If that fails, the error is
        // logged and the handle stays 0, so the family is simply not recorded in the map.
        if (finish != null) {
            try {
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                j = ((Number) field.get(finish)).longValue();
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (NoSuchFieldException e2) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            }
        }
        // Needs the kind-4 map target; the long key is boxed to Long, and zero handles are never
        // stored.
        if (j != 0) {
            ((ConcurrentHashMap) this.target).put(j, family);
        }
        return finish;
    }

    @Override
    public final Object then(Task task) {
        // Converts the reported sign-in method names into the configured provider ids the user can
        // pick from; a null list is treated as empty.
        List list = ((SearchResult) task.getResult()).items;
        if (list == null) {
            list = new ArrayList();
        }
        AuthProviders authProviders = (AuthProviders) this.target;
        ArrayList arrayList2 = new ArrayList(authProviders.providers.size());
        Iterator it = authProviders.providers.iterator();
        while (it.hasNext()) {
            arrayList2.add(((ProviderInfo) it.next()).providerId);
        }
        ArrayList arrayList3 = new ArrayList(list.size());
        // Each normalized name that is also configured is inserted at index 0, so matches end up
        // in reverse order of the reported list.
        for (String firebaseToProviderId : (List<String>) list) {
            String firebaseToProviderId2 = ProviderNames.normalize(firebaseToProviderId);
            if (arrayList2.contains(firebaseToProviderId2)) {
                arrayList3.add(0, firebaseToProviderId2);
            }
        }
        // When email-link sign-in is configured and the account reports a password but no email
        // link, email link is offered as well.
        if (arrayList2.contains("emailLink") && list.contains("password") && !list.contains("emailLink")) {
            arrayList3.add(0, ProviderNames.normalize("emailLink"));
        }
        // Fails with AuthException(3) only when the task succeeded, names were reported, and none
        // matched a configured provider. Otherwise the list is reordered: [emailLink, password,
        // google.com] becomes [google.com, password, emailLink].
        if (!task.isSuccessful() || !arrayList3.isEmpty() || list.isEmpty()) {
            reposition(arrayList3, "password", true);
            reposition(arrayList3, "google.com", true);
            reposition(arrayList3, "emailLink", false);
            return Tasks.forResult(arrayList3);
        }
        return Tasks.forException(new AuthException(3));
    }

    @Override
    public final void onUploadStarted() {
        ((EditWordDialog) this.target).runOnUiThread(new UiRunnable(this, 2));
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Forwards to the MenuModeCallback the target holds; if none is set, the change is
        // ignored.
        MenuModeCallback menuModeCallback = ((internals.ActionMenuState) this.target).H;
        if (menuModeCallback != null) {
            menuModeCallback.onMenuModeChange(menu);
        }
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // An empty array returns null before any font is selected. An IOException while opening
        // the chosen font's content URI also returns null, and close runs on every path, even when
        // no stream was opened.
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = selectFont(style, fonts);
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(font.uri);
            return createFromStream(context, in);
        } catch (IOException e) {
            return null;
        } finally {
            FontStreams.close(in);
        }
    }

    public Typeface createFromStream(Context context, InputStream in) {
        // Same temp-file pattern as `createFromResources`: stream into a file, load it by path,
        // delete it on every exit, and return null if creation or writing fails.
        File tmpFile = FontStreams.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        Typeface result = null;
        try {
            if (FontStreams.writeStream(tmpFile, in)) {
                Typeface result2 = Typeface.createFromFile(tmpFile.getPath());
                result = result2;
            }
        } catch (RuntimeException e) {
            tmpFile.delete();
            return null;
        } catch (Throwable th) {
            tmpFile.delete();
            throw th;
        }
        tmpFile.delete();
        return result;
    }

    @Override
    public final BannerAd zza() {
        // Requests a "BANNER" ad for the loader's own ad unit id, with the other arguments null,
        // and returns the zzc value of that request.
        AdLoader adLoader = (AdLoader) this.target;
        return adLoader.loadAd(adLoader.adUnitId, null, "BANNER", null, null).zzc();
    }

    /**
     * Logs elapsed milliseconds rather than the raw time, so `eventTime` must be on the
     * System.currentTimeMillis clock; an event stamped 250 ms ago is logged as 250.
     */
    @Override
    public final void zzb(int event, long eventTime, String suffix) {
        ((AnalyticsHost) this.target).logger.zze(event, System.currentTimeMillis() - eventTime, suffix);
    }

    /**
     * Same elapsed-time conversion as the overload with a suffix, but passed to zzd without a
     * suffix.
     */
    @Override
    public final void zza(int event, long eventTime) {
        ((AnalyticsHost) this.target).logger.zzd(event, System.currentTimeMillis() - eventTime);
    }

}
