/*
 * Runs one of several Android AsyncTask jobs chosen by taskId, casting the shared target object to
 * the screen, service or holder that job needs. onPreExecute shows a loading dialog.
 * doInBackground either calls runTask, which fills target fields from DatabaseHelper, drains a
 * work queue or starts a Firestore migration, or for id 14 builds an ad URL. onPostExecute then
 * hands the filled fields to onTaskFinished on the UI thread, or loads the URL into a WebView.
 * Background code writes results into the target's public fields and the UI phase reads them, so
 * each id needs its matching target type.
 */
package app.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;
import com.seltavik.ld.lang.service.SyncCrossAppFirebaseService;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzaqy;
import com.google.android.gms.internal.ads.zzbcy;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.CallbackHolder;
import app.bridge.MultiTypeCallback;
import app.bridge.WordQuizFragment;
import app.dialogs.LingoDialogHolder;
import app.firestore.FirestoreCollection;
import app.quiz.CountUpMatchGame;
import app.quiz.CountUpPotpurriGame;
import app.quiz.CountUpWordGame;
import app.quiz.GameHolder;
import app.quiz.LineDrawFragmentA;
import app.quiz.LineDrawFragmentC;
import app.quiz.ListeningGameActivity;
import app.quiz.QuizButtonListener;
import app.quiz.ReviewActivity;
import app.games.TextMatchClickListener;
import app.quiz.WordMatchChallengeFragment;
import app.quiz.WordQuizClickListener;
import game.GameTimerHelper;
import app.hints.HintPopup;
import app.holders.TaskHolder;
import tracking.EventTracker;
import app.imageloader.ImageRequest;
import app.listeners.DelayedUiTask;
import app.listeners.TaskRunner;
import app.model.LanguageItem;
import app.model.WordEntry;
import app.model.WordItem;
import app.sorting.LanguageComparator;
import app.ui.callbacks.CallbackHub;
import app.util.AppUtils;
import app.utils.CollectionMigrationListener;
import app.util.DatabaseHelper;

/**
 * Extends the raw AsyncTask type, so params, progress and result are all Object. Every phase
 * switches on taskId, and an id with no case in a given switch lands in that switch's default
 * branch. The default differs per method: in onTaskFinished, for example, it handles
 * LineDrawFragmentC.
 */
public final class BackgroundTask extends AsyncTask {
  
  /**
   * Selects the job in every switch. Constructors set it, but it is public and not final, so a
   * change after construction makes later phases cast target to a different type than earlier
   * phases used.
   */
  public int taskId;
  /**
   * The object each job reads its inputs from and writes its results to. Its runtime type must
   * match taskId: for example PotpurriTableActivity for 1, TaskHolder for 3 and CallbackHolder for
   * 14, otherwise the casts throw ClassCastException.
   */
  public final Object target;
  
  /**
   * Id 14 is the ad-URL job: doInBackground builds the URL and onPostExecute loads it into the
   * holder's WebView.
   */
  public BackgroundTask( CallbackHolder target) { 
    this(target,14);
  }
  
  /**
   * General constructor for target types with no dedicated overload, such as ids 0, 1, 3, 4, 5, 8
   * and 9. The caller must pass an id whose cases cast target to the type actually given.
   */
  public BackgroundTask(Object target,int taskId) {
    this.taskId = taskId;
    this.target = target;
  }
  
  /**
   * Id 2 only loads labels in the background; on completion nothing runs beyond AsyncTask's own
   * onPostExecute.
   */
  public BackgroundTask(SwitchLingo target) { 
    this(target,2);
  }
  
  public BackgroundTask(LineDrawFragmentC target) { 
    this(target,11);
  }
  
  public BackgroundTask(LineDrawFragmentA target) { 
    this(target,6);
  }
  
  public BackgroundTask(CountUpMatchGame target) { 
    this(target,7);
  }
  
  public BackgroundTask(WordMatchChallengeFragment target) { 
    this(target,10);
  }
  
  /**
   * Id 13 has no case in runTask, onPreExecute or onPostExecute, so a task built this way runs no
   * job of its own.
   */
  public BackgroundTask(SyncCrossAppFirebaseService target) {
    this(target,13);
  }
  
  /**
   * Id 12 moves data from the anonymous user id to the primary one through migrateFavourites,
   * which casts target to this type.
   */
  public BackgroundTask(MigrateAnonymousUserDataToPrimary target) {
    this(target,12);
  }

  /**
   * Runs on the UI thread before doInBackground. Most ids show an indeterminate, cancelable
   * ProgressDialog with the target's msgDataLoading label and store it on the target, so
   * onTaskFinished can dismiss it later.
   */
  @Override
  public final void onPreExecute() {
    switch(taskId) {
      case 1:
        PotpurriTableActivity potpurriTableActivity = (PotpurriTableActivity) this.target;
        potpurriTableActivity.progressDialog = ProgressDialog.show(
            potpurriTableActivity, null, (CharSequence) potpurriTableActivity.labels
                .get("msgDataLoading"), true);
        // Only case 1 lets a touch outside the dialog dismiss it; the game cases below set that to
        // false.
        potpurriTableActivity.progressDialog.setCancelable(true);
        potpurriTableActivity.progressDialog.setCanceledOnTouchOutside(true);
        super.onPreExecute();
        break;
      case 3:
        // For id 3 the dialog already exists on the TaskHolder. It is shown only while the owning
        // SwitchLingo is not finishing, and any failure here is printed rather than stopping the
        // task.
        try {
          ((ProgressDialog) ((TaskHolder) this.target).dialog).setCancelable(true);
          ((ProgressDialog) ((TaskHolder) this.target).dialog).setCanceledOnTouchOutside(false);
          ((ProgressDialog) ((TaskHolder) this.target).dialog).setMessage("loading..");
          if (!((SwitchLingo) ((TaskHolder) this.target).owner).isFinishing())
            ((ProgressDialog) ((TaskHolder) this.target).dialog).show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        super.onPreExecute();
        break;
      case 4:
        ListeningGameActivity listeningGameActivity = (ListeningGameActivity) this.target;
        listeningGameActivity.progressDialog = ProgressDialog.show(
            listeningGameActivity.activity, null, (CharSequence) listeningGameActivity.labels
                .get("msgDataLoading"), true);
        listeningGameActivity.progressDialog.setCancelable(true);
        listeningGameActivity.progressDialog.setCanceledOnTouchOutside(false);
        // Screens that have a loadingView also make it visible here; onTaskFinished hides it
        // again.
        listeningGameActivity.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
        break;
      case 5:
        CountUpWordGame countUpWordGame = (CountUpWordGame) this.target;
        countUpWordGame.progressDialog = ProgressDialog.show(
            countUpWordGame.activity, null, (CharSequence) countUpWordGame.labels
                .get("msgDataLoading"), true);
        countUpWordGame.progressDialog.setCancelable(true);
        countUpWordGame.progressDialog.setCanceledOnTouchOutside(false);
        countUpWordGame.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
        break;
      case 6:
        LineDrawFragmentA lineDrawFragmentA = (LineDrawFragmentA) this.target;
        lineDrawFragmentA.progressDialog = ProgressDialog.show(
            lineDrawFragmentA.activity, null, (CharSequence) lineDrawFragmentA.labels
                .get("msgDataLoading"), true);
        lineDrawFragmentA.progressDialog.setCancelable(true);
        lineDrawFragmentA.progressDialog.setCanceledOnTouchOutside(false);
        super.onPreExecute();
        break;
      case 7:
        CountUpMatchGame countUpMatchGame = (CountUpMatchGame) this.target;
        countUpMatchGame.progressDialog = ProgressDialog.show(
            countUpMatchGame.activity, null, (CharSequence) countUpMatchGame.labels
                .get("msgDataLoading"), true);
        countUpMatchGame.progressDialog.setCancelable(true);
        countUpMatchGame.progressDialog.setCanceledOnTouchOutside(false);
        super.onPreExecute();
        break;
      case 8:
        ReviewActivity reviewActivity = (ReviewActivity) this.target;
        reviewActivity.progressDialog = ProgressDialog.show(
            reviewActivity.activity, null, (CharSequence) reviewActivity.labels
                .get("msgDataLoading"), true);
        reviewActivity.progressDialog.setCancelable(true);
        reviewActivity.progressDialog.setCanceledOnTouchOutside(false);
        reviewActivity.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
        break;
      case 9:
        CountUpPotpurriGame countUpPotpurriGame = (CountUpPotpurriGame) this.target;
        countUpPotpurriGame.progressDialog = ProgressDialog.show(
            countUpPotpurriGame.activity, null, (CharSequence) countUpPotpurriGame.labels
                .get("msgDataLoading"), true);
        countUpPotpurriGame.progressDialog.setCancelable(true);
        countUpPotpurriGame.progressDialog.setCanceledOnTouchOutside(false);
        countUpPotpurriGame.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
        break;
      case 10:
        WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) this.target;
        wordMatchChallengeFragment.progressDialog = ProgressDialog.show(
            wordMatchChallengeFragment.activity, null, (CharSequence) wordMatchChallengeFragment.labels
                .get("msgDataLoading"), true);
        wordMatchChallengeFragment.progressDialog.setCancelable(true);
        wordMatchChallengeFragment.progressDialog.setCanceledOnTouchOutside(false);
        super.onPreExecute();
        break;
      case 11:
        LineDrawFragmentC lineDrawFragmentC = (LineDrawFragmentC) this.target;
        lineDrawFragmentC.progressDialog = ProgressDialog.show(
            lineDrawFragmentC.activity, null, (CharSequence) lineDrawFragmentC.labels
                .get("msgDataLoading"), true);
        lineDrawFragmentC.progressDialog.setCancelable(true);
        lineDrawFragmentC.progressDialog.setCanceledOnTouchOutside(false);
        super.onPreExecute();
        break;
      // Ids 0, 2, 12, 13 and 14 show no dialog.
      default:
        super.onPreExecute();
    }
  }

  /**
   * Runs off the UI thread. Ids 0 to 13 call runTask and return null, leaving their results in
   * target fields. Any other id returns a URL string, which onPostExecute uses only for id 14.
   */
  @Override
  public final Object doInBackground(Object[] params) {
    switch(taskId) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
        runTask();
        return null;
      default:
        CallbackHolder holder = (CallbackHolder) this.target;
        try {
          // Waits at most 1000 ms for the ad data. On interruption, failure or timeout the error
          // is logged and holder.adData keeps its previous value, so the URL may be built without
          // the processing step below.
          holder.adData = (zzaqx) holder.adDataFuture.get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
          zzcaa.zzk("", e);
        }
        // Builds the request on the encoded path supplied by zzbcy.zzd.zze(), then adds query,
        // pubId and mappver from holder.params before any extras.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://").appendEncodedPath((String) zzbcy.zzd.zze());
        builder.appendQueryParameter("query", (String) holder.params.query);
        builder.appendQueryParameter("pubId", (String) holder.params.publisherId);
        builder.appendQueryParameter("mappver", (String) holder.params.appVersion);
        // Each extra becomes a further query parameter, in the map's key iteration order. Values
        // are cast to String, so every extra must hold a String.
        Map extras = (Map) holder.params.extras;
        for (String key : (Set<String>) extras.keySet()) {
          builder.appendQueryParameter(key, (String) extras.get(key));
        }
        Uri uri = builder.build();
        zzaqx adData = holder.adData;
        // When ad data is present, the built URI is passed through it together with the holder's
        // context. If that throws zzaqy, the unprocessed URI is kept.
        if (adData != null) {
          try {
            uri = adData.zzb(uri, holder.context);
          } catch (zzaqy e) {
            zzcaa.zzk("Unable to process ad data", e);
          }
        }
        // Only the encoded query is kept, placed after '#' on the holder's base URL, so the path
        // set above does not appear in the result. For example, with query q, pubId p, version v
        // and no extras, the result is the base URL followed by #query=q&pubId=p&mappver=v, before
        // any change made by adData.
        return holder.getBaseUrl() + "#" + uri.getEncodedQuery();
    }
  }
  
  /**
   * Does the background work for ids 0 to 12 by writing results into target fields; id 13 and any
   * other id do nothing. It is called only from doInBackground here, so it runs off the UI thread
   * and must not touch views.
   */
  public final void runTask() {
    switch(taskId) {
    case 0:
      // Drains work until none is left. Each pass takes one item from the launcher's queue if
      // there is one, otherwise from the pendingWork list, then handles the item's intent and
      // marks the item complete.
      while (true) {
        ActivityLauncher launcher = (ActivityLauncher)this.target;
        WorkItem workItem;
        if (launcher.queue != null) {
          workItem = launcher.queue.dequeue();
        } else {
          // The lock keeps the size check and remove(0) together as one step. Taking index 0 each
          // time processes the list in first-in, first-out order.
          synchronized (launcher.pendingWork) {
            workItem = launcher.pendingWork.size() > 0 ? (WorkItem) launcher.pendingWork.remove(0) : null;
          }
        }
        // A null item ends the loop and the job; onTaskFinished then reports the end through
        // processorFinished.
        if (workItem == null) break;
        ((ActivityLauncher)this.target).handleWork(workItem.getIntent());
        // complete is called only after handleWork has returned for that item.
        workItem.complete();
      }
      break;
      
    case 1:
      PotpurriTableActivity potpurriTableActivity = (PotpurriTableActivity) this.target;
      try {
        // With the full-package flag set, every language from the database is added with its name
        // upper-cased as both key and value. The entry keyed by the upper-cased base language name
        // is then removed.
        if (potpurriTableActivity.preferences.getBoolean("to_check_if_full_package_inapp", false)) {
          DatabaseHelper databaseHelper = DatabaseHelper.getInstance(potpurriTableActivity);
          ArrayList<LanguageItem> tempAllLanguage = databaseHelper.getLanguages(potpurriTableActivity,
              AppUtils.baseLanguage);
          for (int a = 0; a < tempAllLanguage.size(); a++) {
            potpurriTableActivity.languageMap.put(tempAllLanguage.get(a).name
                .toString().toUpperCase(), tempAllLanguage.get(a).name.toString()
                .toUpperCase());
          }
          // Dropping the base language leaves only the other languages from the full list in the
          // map.
          potpurriTableActivity.languageMap.remove(AppUtils.baseLanguage.toUpperCase());
        }
        // Added after the removal, so the target stays in the map even when its name matches the
        // base language. This put happens whether or not the full-package flag is set, so the map
        // always holds at least this entry.
        potpurriTableActivity.languageMap.put(AppUtils.targetLanguage.toUpperCase(),
            AppUtils.targetLanguage.toUpperCase());
        // Description mode forces the language setting to ENGLISH and loads the description table
        // with the base language passed for both language arguments. Otherwise the table comes
        // from getWordTable, keyed by languageMap.
        if (potpurriTableActivity.showWordDescription) {
          potpurriTableActivity.languageSetting.setLanguage("ENGLISH");
          potpurriTableActivity.wordTable = DatabaseHelper.getInstance(
              potpurriTableActivity.getApplicationContext()).getWordDescriptionTable(
                  potpurriTableActivity.category, 
                  potpurriTableActivity.languageSetting,
                  potpurriTableActivity.showFavourites, 
                  potpurriTableActivity.tableData,
                  AppUtils.baseLanguage,
                  AppUtils.baseLanguage);
          System.out.println(" wordDesc : " + potpurriTableActivity.wordTable.length);
          // for these languages, rows whose first entry is "null" are dropped
          if (AppUtils.baseLanguage.equalsIgnoreCase("urdu") || AppUtils.baseLanguage.equalsIgnoreCase("sanskrit") || AppUtils.baseLanguage.equalsIgnoreCase("oriya") || AppUtils.baseLanguage.equalsIgnoreCase("latin")) {
            WordEntry[][] tempWords = null;
            int total = 0;
            // Counts the data rows to keep. The loop starts at 1 so that row 0, the header, is not
            // counted; the +1 below adds room for it.
            for (int i = 1; i <= potpurriTableActivity.wordTable.length - 1; i++) {
              if (!potpurriTableActivity.wordTable[i][0].value
                  .equalsIgnoreCase("null")) {
                total++;
              }
            }
            // Sized total+1 rows with the header's column count, so every row must have as many
            // columns as row 0.
            tempWords = new WordEntry[total+1][potpurriTableActivity.wordTable[0].length];
            // rowCount serves as the write index into tempWords and ends as the number of rows
            // copied. Example: rows header, "null", "cat", "dog" give total 2 and a 3-row table.
            // The header (first value not "null") goes to row 0 and rowCount becomes 1. The "null"
            // row is skipped, cat goes to row 1 and dog to row 2, leaving rowCount 3.
            potpurriTableActivity.rowCount = 0;
            for (int i = 0; i < potpurriTableActivity.wordTable.length; i++) {
              for (int j = 0; j < potpurriTableActivity.wordTable[0].length; j++) {
                // The header row is always copied to row 0, whatever its first value.
                if (i == 0) {
                  tempWords[i][j] = potpurriTableActivity.wordTable[i][j];
                  System.out.println("temp words :- "
                      + potpurriTableActivity.wordTable[i][j]
                          + " i = " + i + " j = " + j);
                } else if (!potpurriTableActivity.wordTable[i][0].value
                    .equalsIgnoreCase("null")) {
                  tempWords[potpurriTableActivity.rowCount][j] = potpurriTableActivity.wordTable[i][j];
                  System.out.println("temp words :- "
                      + potpurriTableActivity.wordTable[i][j].value
                          + " i = " + potpurriTableActivity.rowCount + " j = " + j);
                }
              }
              // The write index advances only after a whole kept row has been copied, so all
              // columns of one source row land in the same target row.
              if (!potpurriTableActivity.wordTable[i][0].value
                  .equalsIgnoreCase("null")) {
                potpurriTableActivity.rowCount++;
              }
            }
            // The filtered table replaces the activity's original table, which onTaskFinished then
            // shows.
            potpurriTableActivity.wordTable = null;
            potpurriTableActivity.wordTable = tempWords;
            System.out.println("temp words :- " + potpurriTableActivity.wordTable.length);
          }
        } else {
          DatabaseHelper databaseHelper = DatabaseHelper.getInstance(potpurriTableActivity.getApplicationContext());
          potpurriTableActivity.wordTable = databaseHelper.getWordTable(
              potpurriTableActivity.category, potpurriTableActivity.languageMap,
              potpurriTableActivity.showFavourites);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      break;

    case 2:
      try {
        // Fills the SwitchLingo's labelMaps through AppUtils. Errors are printed and the task
        // still finishes normally.
        AppUtils.getInstance((SwitchLingo) this.target).loadLabels(
            ((SwitchLingo) this.target).labelMaps);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      break;
    case 3:
      try {
        ArrayList<LanguageItem> languageItemList = new ArrayList<LanguageItem>();
        // The base language id stored under SELECT_BASE_LANG_ID is turned into its name with
        // spaces removed, and that name is passed to loadStrings. The resulting label map is kept
        // in TaskHolder.result for onTaskFinished.
        String baselangName = DatabaseHelper.getInstance((Context) ((TaskHolder) this.target).context)
            .getLanguageName(
                ((SwitchLingo) ((TaskHolder) this.target).owner).preferences
                    .getInt("SELECT_BASE_LANG_ID", 0))
            .replace(" ", "");
        System.out.println("baselang : "+baselangName);
        ((TaskHolder) this.target).result = DatabaseHelper.getInstance(
            (Context) ((TaskHolder) this.target).context).loadStrings(
                baselangName);
        // An empty label map clears the first-translation and changeDefaultLanguageCalled flags.
        // They are saved with commit, which writes synchronously on this background thread.
        if (((HashMap<String, String>) ((TaskHolder) this.target).result)
            .size() > 0) {
          System.out.println("in print size of arrayList "
              + ((HashMap<String, String>) ((TaskHolder) this.target).result)
                  .size());
        } else {
          ((SwitchLingo) ((TaskHolder) this.target).owner).editor = ((SwitchLingo) ((TaskHolder) this.target).owner).preferences
              .edit();
          ((SwitchLingo) ((TaskHolder) this.target).owner).editor.putBoolean(
              "to_check_first_base_language_translation", false);
          ((SwitchLingo) ((TaskHolder) this.target).owner).editor.putBoolean(
              "changeDefaultLanguageCalled", false);
          ((SwitchLingo) ((TaskHolder) this.target).owner).editor.commit();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      break;
    case 4:
      ListeningGameActivity listeningGameActivity = (ListeningGameActivity) this.target;
      DatabaseHelper databaseHelper = DatabaseHelper.getInstance(listeningGameActivity.activity);
      listeningGameActivity.questions = databaseHelper.getWords(
          listeningGameActivity.lowerLimit, listeningGameActivity.upperLimit,
          listeningGameActivity.questionCount,
          listeningGameActivity.activity, 
          listeningGameActivity.selectedCategories);
      // The count is replaced by the number of rows actually returned, so later game code uses the
      // real size. For example, asking for 10 words when only 7 match gives questionCount 7.
      listeningGameActivity.questionCount = listeningGameActivity.questions.size();
      break;

    case 5:
      CountUpWordGame countUpWordGame = (CountUpWordGame) this.target;
      DatabaseHelper databaseHelper2 = DatabaseHelper.getInstance(countUpWordGame.activity);
      countUpWordGame.questions = databaseHelper2.getWords(
          countUpWordGame.lowerLimit, countUpWordGame.upperLimit, countUpWordGame.questionCount,
          countUpWordGame.activity, countUpWordGame.selectedCategories);
      // Same size adjustment as the listening game.
      countUpWordGame.questionCount = countUpWordGame.questions.size();
      break;

    case 6:
      try {
        LineDrawFragmentA lineDrawFragmentA = (LineDrawFragmentA) this.target;
        // Asks for as many image-match words as there are answer views. onTaskFinished later reads
        // one word for each image view by its index.
        DatabaseHelper databaseHelper3 = DatabaseHelper.getInstance(lineDrawFragmentA.activity);
        lineDrawFragmentA.words = databaseHelper3.getImageMatchWords(
            lineDrawFragmentA.lowerLimit, lineDrawFragmentA.upperLimit,
            lineDrawFragmentA.answerViews.length, lineDrawFragmentA.activity,
            lineDrawFragmentA.selectedCategories);
      } catch (Exception e) {
        e.printStackTrace();
      }
      break;

    case 7:
      try {
        CountUpMatchGame countUpMatchGame = (CountUpMatchGame) this.target;
        // Same request as case 6, sized by this game's answer views.
        DatabaseHelper databaseHelper4 = DatabaseHelper.getInstance(countUpMatchGame.activity);
        countUpMatchGame.words = databaseHelper4.getImageMatchWords(
            countUpMatchGame.lowerLimit, countUpMatchGame.upperLimit,
            countUpMatchGame.answerViews.length, countUpMatchGame.activity,
            countUpMatchGame.selectedCategories);
      } catch (Exception e) {
        e.printStackTrace();
      }
      break;

    case 8:
      ReviewActivity reviewActivity = (ReviewActivity) this.target;
      DatabaseHelper databaseHelper5 = DatabaseHelper.getInstance(reviewActivity.activity);
      reviewActivity.questions = databaseHelper5.getPotpurriWords(
          reviewActivity.lowerLimit, reviewActivity.upperLimit, reviewActivity.questionCount,
          reviewActivity.activity, reviewActivity.selectedCategories);
      // Same size adjustment, with potpurri words instead of plain words.
      reviewActivity.questionCount = reviewActivity.questions.size();
      break;

    case 9:
      CountUpPotpurriGame countUpPotpurriGame = (CountUpPotpurriGame) this.target;
      DatabaseHelper databaseHelper6 = DatabaseHelper.getInstance(countUpPotpurriGame.activity);
      countUpPotpurriGame.questions = databaseHelper6.getPotpurriWords(
          countUpPotpurriGame.lowerLimit, countUpPotpurriGame.upperLimit, countUpPotpurriGame.questionCount,
          countUpPotpurriGame.activity, countUpPotpurriGame.selectedCategories);
      // questionCount again follows the returned list size, not the size requested.
      countUpPotpurriGame.questionCount = countUpPotpurriGame.questions.size();
      System.out.println("total questions : "
          + countUpPotpurriGame.questionCount);
      break;
    case 10:
      try {
        WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) this.target;
        DatabaseHelper databaseHelper7 = DatabaseHelper.getInstance(wordMatchChallengeFragment.activity);
        // Unlike the other match games, the lower bound passed here is lastAnswer rather than
        // lowerLimit. The count equals the number of option texts.
        wordMatchChallengeFragment.optionItems = databaseHelper7.getTextMatchWords(
            wordMatchChallengeFragment.lastAnswer, wordMatchChallengeFragment.upperLimit,
            wordMatchChallengeFragment.optionTexts.length,
            wordMatchChallengeFragment.activity, wordMatchChallengeFragment.selectedCategories);
      } catch (Exception e) {
        e.printStackTrace();
      }
      break;

    case 11:
      try {
        LineDrawFragmentC lineDrawFragmentC = (LineDrawFragmentC) this.target;
        DatabaseHelper databaseHelper8 = DatabaseHelper.getInstance(lineDrawFragmentC.activity);
        // The word count follows meaningViews.length. onTaskFinished reads one word per word view
        // and one per meaning view from this list.
        lineDrawFragmentC.words = databaseHelper8.getTextMatchWords(
            lineDrawFragmentC.lowerLimit, lineDrawFragmentC.upperLimit,
            lineDrawFragmentC.meaningViews.length, lineDrawFragmentC.activity,
            lineDrawFragmentC.selectedCategories);
      } catch (Exception e) {
        e.printStackTrace();
      }
      break;

    case 12:
      // When migrationDone is set, three calls each migrate one kind of data (quick list,
      // favourites, other data), and each call advances migrationStep by one. Otherwise
      // syncHelper.finish() is called at once.
      if (MigrateAnonymousUserDataToPrimary.migrationDone) {
        try {
          this.migrateFavourites(
              MigrateAnonymousUserDataToPrimary.anonymousUserId,
              MigrateAnonymousUserDataToPrimary.primaryUserId, true, false, false);
          this.migrateFavourites(
              MigrateAnonymousUserDataToPrimary.anonymousUserId,
              MigrateAnonymousUserDataToPrimary.primaryUserId, false, true, false);
          this.migrateFavourites(
              MigrateAnonymousUserDataToPrimary.anonymousUserId,
              MigrateAnonymousUserDataToPrimary.primaryUserId, false, false, true);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        // No migration is started on this path.
        MigrateAnonymousUserDataToPrimary.syncHelper.finish();
      }
      break;
    default:
      break;
    }
  }

  /**
   * Runs on the UI thread after doInBackground. Ids 0, 1 and 3 to 11 continue in onTaskFinished,
   * 14 loads the URL, and 2, 12 and 13 fall to AsyncTask's default.
   */
  @Override
  public final void onPostExecute(Object result) {
    switch(taskId) {
      case 0:
      case 1:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        onTaskFinished((Void) result);
        break;
      case 14:
        String url = (String) result;
        WebView webView = ((CallbackHolder)this.target).webView;
        // A null WebView or a null URL skips loading.
        if (!(webView == null || url == null)) {
            webView.loadUrl(url);
        }
        break;
      default:
        super.onPostExecute(result);
    }
  }

  /**
   * Applies the background results to the UI. It is called only from onPostExecute, so it runs on
   * the UI thread, and its default branch handles id 11.
   */
  public final void onTaskFinished(Void result) {
    switch(taskId) {
      case 0:
        ((ActivityLauncher)this.target).processorFinished();
        break;
      case 1:
        PotpurriTableActivity potpurriTableActivity = (PotpurriTableActivity) this.target;
        // Posts a runnable built from this task and code 28 to the activity's UI thread.
        potpurriTableActivity.runOnUiThread(new androidx.activity.d_2(this, 28));
        break;
      case 3:
        System.out.println("in print size of arrayList "
            + ((HashMap<String, String>) ((TaskHolder) this.target).result)
                .size()
            + " " + ((HashMap<String, String>) ((TaskHolder) this.target).result)
                .get("lblSelectedBaseLanguageMsg"));

        ((SwitchLingo) ((TaskHolder) this.target).owner).labels = ((HashMap<String, String>) ((TaskHolder) this.target).result);
        ((SwitchLingo) ((TaskHolder) this.target).owner).labelMaps.add(
            ((SwitchLingo) ((TaskHolder) this.target).owner).labels);

        ((SwitchLingo) ((TaskHolder) this.target).owner).selectedBaseLanguageLabel
            .setText((CharSequence) ((SwitchLingo) ((TaskHolder) this.target).owner).labels
                .get("lblSelectedBaseLanguageMsg"));
        ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguageLabel
            .setText((CharSequence) ((SwitchLingo) ((TaskHolder) this.target).owner).labels
                .get("lblTargetLanguageButton"));
        ((SwitchLingo) ((TaskHolder) this.target).owner).submitButton
            .setText((CharSequence) ((SwitchLingo) ((TaskHolder) this.target).owner).labels
                .get("lblEditWordSubmit"));
        ((SwitchLingo) ((TaskHolder) this.target).owner).skipButton
            .setText((CharSequence) ((SwitchLingo) ((TaskHolder) this.target).owner).labels
                .get("lblGameSkip"));
        // The dialog is dismissed only after all label texts have been set.
        if (((ProgressDialog) ((TaskHolder) this.target).dialog).isShowing()) {
          ((ProgressDialog) ((TaskHolder) this.target).dialog).dismiss();
        }
        // A pending base or target language change animates the submit layout with the zoom-in
        // animation.
        if (((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getBoolean(
            "IS_CHANGE_BASE_LANG", false)
            || ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getBoolean(
                "IS_CHANGE_TARGET_LANG", false)) {
          ((SwitchLingo) ((TaskHolder) this.target).owner).submitLayout
              .setAnimation(AnimationUtils.loadAnimation(
                  (SwitchLingo) ((TaskHolder) this.target).owner,
                  R.anim.submit_btn_zoomin));
        }
        // The fact counter is updated unless both the remove-ads purchase flag and the global
        // subscription flag are set.
        if (!(((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getBoolean(
            "to_check_remove_ads_inapp", false) && ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getBoolean(
                "subs_for_global_package", false))) {
          int count = ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getInt(
              "SP_APP_FACT_COUNTER", 0);
          SharedPreferences sharedPreferences = ActionBarWithNavigationActivity.sharedPreferences;
          // A negative counter moves up by one toward zero, and any value of zero or more is reset
          // to 0. For example, -3 becomes -2, while 0 and 5 both become 0.
          if (count < 0) {
            System.out.println("Fact interval below");
            ((SwitchLingo) ((TaskHolder) this.target).owner).editor.putInt("SP_APP_FACT_COUNTER",
                ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getInt(
                    "SP_APP_FACT_COUNTER", 0) + 1);
          } else {
            System.out.println("Fact called");
            ((SwitchLingo) ((TaskHolder) this.target).owner).editor.putInt("SP_APP_FACT_COUNTER",
                0);
          }
          ((SwitchLingo) ((TaskHolder) this.target).owner).editor.apply();
        }
        // FOR DISPLAYING BASE LANGUAGE

        DatabaseHelper db = DatabaseHelper.getInstance(
            (SwitchLingo) ((TaskHolder) this.target).owner);
        ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages = db
            .getLanguages(
                ((SwitchLingo) ((TaskHolder) this.target).owner),
                ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getString(
                    "SELECT_BASE_LANG_NAME", null));

        // Both lists come from the same call with the same base name, so they start in the same
        // order. The English removal below depends on this, because it uses one index for both
        // lists.
        DatabaseHelper db1 = DatabaseHelper.getInstance(
            (SwitchLingo) ((TaskHolder) this.target).owner);
        ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages = db1
            .getLanguages(
                ((SwitchLingo) ((TaskHolder) this.target).owner),
                ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getString(
                    "SELECT_BASE_LANG_NAME", null));

        // Remove english language
        for (int j = 0; j < ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages
            .size(); j++) {
          System.out.println("base language name : "
              + ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(j)).name);
          // When English is found, it is removed from both lists at the same index.
          if (((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(j)).name
              .equalsIgnoreCase("english")) {
            ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.remove(j);
            ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages.remove(j);
          }
      }

        // When the stored target name equals the base name, the target button shows the generic
        // target label instead of a language name, and both preference flags are written.
        if (((SwitchLingo) ((TaskHolder) this.target).owner).preferences
            .getString("target_language_name", null)
            .equalsIgnoreCase(
                ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getString(
                    "SELECT_BASE_LANG_NAME", null))) {
          ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguageText.setText(SwitchLingo
              .formatLanguageName((String) ((SwitchLingo) ((TaskHolder) this.target).owner).labels
                  .get("lblTargetLanguageButton")));
          ((SwitchLingo) ((TaskHolder) this.target).owner).editor.putBoolean(
              "both_target_and_base_same", true).apply();
          ((SwitchLingo) ((TaskHolder) this.target).owner).editor.putBoolean(
              "calling_for_target_language", false).apply();
          // On this path a target language is unlocked only by a purchase under its upper-cased
          // English name or by a nonzero target-subscription count.
          for (int i = 0; i < ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages
              .size(); i++) {
            if (((SwitchLingo) ((TaskHolder) this.target).owner).purchaseHelper
                    .isPurchased(((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages
                    .get(i)).name.toUpperCase(Locale.ENGLISH))) {
              ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(i)).isUnlocked = true;
            }
            if(((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getInt("subs_for_target_lang_purchased_count",0) != 0) {
              ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(i)).isUnlocked = true;
            }
          }
        } else {
          for (int i = 0; i < ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages
              .size(); i++) {
            System.out.println("lang id target : "
                + ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getInt(
                    "SELECT_BASE_LANG_ID", 0)
                + " "
                + ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages
                    .get(i)).id);
            // Otherwise, the entry whose id equals target_language_id names the target button and
            // is always unlocked. The purchase and subscription checks below can unlock further
            // entries.
            if (((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(i)).id == ((SwitchLingo) ((TaskHolder) this.target).owner).preferences
                .getInt("target_language_id", 0)) {
              ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguageText
                  .setText(SwitchLingo
                      .formatLanguageName(((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages
                          .get(i)).translatedName));
              ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(i)).isUnlocked = true;
            }
            if (((SwitchLingo) ((TaskHolder) this.target).owner).purchaseHelper
                    .isPurchased(((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages
                    .get(i)).name.toUpperCase(Locale.ENGLISH))) {
              ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(i)).isUnlocked = true;
            }
            if(((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getInt("subs_for_target_lang_purchased_count",0) != 0) {
              ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages.get(i)).isUnlocked = true;
            }
          }
        }
        // The target list is sorted with comparator mode 5, after all unlock flags have been set.
        Collections.sort(((SwitchLingo) ((TaskHolder) this.target).owner).targetLanguages,
            new LanguageComparator(5));
        for (int i = 0; i < ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages
            .size(); i++) {
          System.out.println("base language name : "
              + ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages
                  .get(i)).name);
          System.out.println("lang id : "
              + ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getInt(
                  "SELECT_BASE_LANG_ID", 0)
              + " "
              + ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages
                  .get(i)).id
              + " "
              + ((SwitchLingo) ((TaskHolder) this.target).owner).preferences.getString(
                  "SELECT_BASE_LANG_NAME_TRANSLATION", ""));
          // The base button shows the translated name of the entry matching SELECT_BASE_LANG_ID.
          // If no entry matches, the text is left as it was.
          if (((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages.get(i)).id == ((SwitchLingo) ((TaskHolder) this.target).owner).preferences
          .getInt("SELECT_BASE_LANG_ID", 0)) {
            System.out.println("lang name :"
                + ((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages
                    .get(i)).translatedName);
            ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguageText
                .setText(SwitchLingo
                    .formatLanguageName(((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages
                        .get(i)).translatedName));
          }
        }
        for (int i = 0; i < ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages
            .size(); i++) {
          // The current target language is removed from the base choices, so it is not offered as
          // a base language.
          if (((LanguageItem) ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages.get(i)).id == ((SwitchLingo) ((TaskHolder) this.target).owner).preferences
              .getInt("target_language_id", 0)) {
            ((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages.remove(i);
          }
        }
        // The base list is sorted with comparator mode 4, after the target entry has been removed.
        Collections.sort(((SwitchLingo) ((TaskHolder) this.target).owner).baseLanguages,
            new LanguageComparator(4));

        break;
      case 4:
        ListeningGameActivity listeningGameActivity = (ListeningGameActivity) this.target;
        // Dismisses the dialog opened in onPreExecute and hides the loading, game and options
        // views before startGame.
        listeningGameActivity.progressDialog.dismiss();
        listeningGameActivity.isLoading = false;
        listeningGameActivity.loadingView.setVisibility(View.INVISIBLE);
        listeningGameActivity.gameLayout
            .setVisibility(View.INVISIBLE);
        listeningGameActivity.optionsLayout
            .setVisibility(View.INVISIBLE);

        listeningGameActivity.timer = new Timer();
        // The timer fires DelayedUiTask with code 3 every 1000 ms after a 500 ms delay. Timer runs
        // it on its own thread, not on the UI thread.
        listeningGameActivity.timer.scheduleAtFixedRate(new DelayedUiTask(this, 3), 500,
            1000);
        listeningGameActivity.startGame();
        break;
      case 5:
        CountUpWordGame countUpWordGame = (CountUpWordGame) this.target;
        countUpWordGame.progressDialog.dismiss();
        countUpWordGame.isLoading = false;
        countUpWordGame.loadingView.setVisibility(View.INVISIBLE);
        countUpWordGame.gameLayout
            .setVisibility(View.INVISIBLE);
        countUpWordGame.optionsLayout.setVisibility(View.INVISIBLE);
        // Unlike the listening game, no timer is created here before startGame.
        countUpWordGame.startGame();
        break;
      case 6:
        super.onPostExecute(result);
        LineDrawFragmentA lineDrawFragmentA = (LineDrawFragmentA) this.target;
        lineDrawFragmentA.progressDialog.dismiss();
        // Images are shown only when the network is up or downloads are marked complete. The check
        // repeats inside the loop, so a connection lost part way stops loading and shows the error
        // once.
        if (AppUtils.isNetworkAvailable(lineDrawFragmentA.activity)
            || lineDrawFragmentA.downloadPreferences.getBoolean("complete", false)) {
          lineDrawFragmentA.matchedCount = 0;
          for (int i = 0; i < lineDrawFragmentA.imageViews.length; i++) {
            if (!AppUtils.isNetworkAvailable(lineDrawFragmentA.activity)
                && !lineDrawFragmentA.downloadPreferences.getBoolean("complete", false)) {
              lineDrawFragmentA.showConnectionError();
              break;
            }
            // Reads word i for image view i, so words must hold at least as many items as
            // imageViews.
            WordItem wordItem = (WordItem) lineDrawFragmentA.words.get(i);
            System.out.println(wordItem.imageName);
            lineDrawFragmentA.imageNames.add(wordItem.imageName);
            lineDrawFragmentA.imageViews[i]
                .setOnClickListener(new QuizButtonListener(lineDrawFragmentA, 3, 0));
            // A downloaded image in imageDirectory is used when the file exists. Otherwise the
            // image is loaded from the remote URL, with spaces encoded as %20.
            File file = new File(lineDrawFragmentA.imageDirectory
                + wordItem.imageName);
            ImageRequest imageRequest = null;
            if (file.exists()) {
              imageRequest = EventTracker.get().load(file);
              // Every request gets the same tag, so all image-match loads can be handled as one
              // group.
              imageRequest.tag("ImageMatchGametag");
              imageRequest.into(lineDrawFragmentA.imageViews[i], new CallbackHub(
                  lineDrawFragmentA, 20));
            } else {
              String imgUrl = "https://media.example/images/"
                  + wordItem.imageName.replaceAll(" ",
                      "%20");
              imageRequest = EventTracker.get().load(imgUrl);
              imageRequest.tag("ImageMatchGametag");
              imageRequest.into(lineDrawFragmentA.imageViews[i], new MultiTypeCallback(
                  lineDrawFragmentA, 15));
            }
            // One delayed TaskRunner is posted for each image view, 2000 ms after its loop pass,
            // on a Handler bound to the calling UI thread's looper.
            new Handler().postDelayed(new TaskRunner(lineDrawFragmentA, 20),
                2000);
          }// for loop
        } else { 
          lineDrawFragmentA.showConnectionError();
        }

        break;
      case 7:
        super.onPostExecute(result);
        CountUpMatchGame countUpMatchGame = (CountUpMatchGame) this.target;
        countUpMatchGame.progressDialog.dismiss();
        // Same flow as case 6, with this game's own click listener and image callbacks.
        if (AppUtils.isNetworkAvailable(countUpMatchGame.activity)
            || countUpMatchGame.downloadPreferences.getBoolean("complete", false)) {
          countUpMatchGame.matchedCount = 0;
          for (int i = 0; i < countUpMatchGame.imageViews.length; i++) {
            if (!AppUtils.isNetworkAvailable(countUpMatchGame.activity)
                && !countUpMatchGame.downloadPreferences.getBoolean("complete", false)) {
              countUpMatchGame.showConnectionError();
              break;
            }
            // Same precondition as case 6: words must be at least as long as imageViews.
            WordItem wordItem = (WordItem) countUpMatchGame.words.get(i);
            System.out.println(wordItem.imageName);
            countUpMatchGame.imageNames.add(wordItem.imageName);
            countUpMatchGame.imageViews[i]
                .setOnClickListener(new GameHolder(
                    countUpMatchGame, 3, 0));
            File file = new File(countUpMatchGame.imageDirectory
                + wordItem.imageName);
            ImageRequest imageRequest = null;
            if (file.exists()) {
              imageRequest = EventTracker.get().load(file);
              imageRequest.tag("ImageMatchGametag");
              imageRequest.into(countUpMatchGame.imageViews[i], new LingoDialogHolder(
                  countUpMatchGame, 19));
            } else {
              String imgUrl = "https://media.example/images/"
                  + wordItem.imageName.replaceAll(" ",
                      "%20");
              imageRequest = EventTracker.get().load(imgUrl);
              imageRequest.tag("ImageMatchGametag");
              imageRequest.into(countUpMatchGame.imageViews[i], new CallbackHub(
                  countUpMatchGame, 21));
            }
            new Handler().postDelayed(new TaskRunner(countUpMatchGame, 23),
                2000);
          }// for loop
        } else {
          countUpMatchGame.showConnectionError();
        }
        break;
      case 8:
        ReviewActivity reviewActivity = (ReviewActivity) this.target;

        reviewActivity.progressDialog.dismiss();
        reviewActivity.isLoading = false;
        reviewActivity.loadingView.setVisibility(View.INVISIBLE);
        reviewActivity.gameLayout
            .setVisibility(View.INVISIBLE);
        reviewActivity.optionsLayout.setVisibility(View.INVISIBLE);
        // Same timer schedule as the listening game, with DelayedUiTask code 9.
        reviewActivity.timer = new Timer();
        reviewActivity.timer.scheduleAtFixedRate(new DelayedUiTask(this, 9),
            500, 1000);
        reviewActivity.startGame();
        break;
      case 9:
        CountUpPotpurriGame countUpPotpurriGame = (CountUpPotpurriGame) this.target;
        countUpPotpurriGame.progressDialog.dismiss();
        countUpPotpurriGame.isLoading = false;
        countUpPotpurriGame.loadingView.setVisibility(View.INVISIBLE);
        countUpPotpurriGame.gameLayout
            .setVisibility(View.INVISIBLE);
        countUpPotpurriGame.optionsLayout.setVisibility(View.INVISIBLE);
        // Like the word game, this path starts the game without creating a timer.
        countUpPotpurriGame.startGame();

        break;
      case 10:
        super.onPostExecute(result);
        WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) this.target;
        wordMatchChallengeFragment.progressDialog.dismiss();
        // Word texts are set in the order fetched. The list is then shuffled in place and the
        // meanings are set in the new order, so a meaning usually sits beside a different word.
        for (int i = 0; i < wordMatchChallengeFragment.imageTexts.length; i++) {
          WordItem wordItem = (WordItem) wordMatchChallengeFragment.optionItems.get(i);
          System.out.println(wordItem.word);
          wordMatchChallengeFragment.imageTexts[i].setText(wordItem.word);
          wordMatchChallengeFragment.imageTexts[i]
              .setOnClickListener(new WordQuizClickListener(
                  wordMatchChallengeFragment, 3, 0));
        }
        // After the shuffle, optionItems indices follow the meaning column, not the word column.
        Collections.shuffle(wordMatchChallengeFragment.optionItems);
        for (int i = 0; i < wordMatchChallengeFragment.optionTexts.length; i++) {
          WordItem wordItem = (WordItem) wordMatchChallengeFragment.optionItems.get(i);
          wordMatchChallengeFragment.optionTexts[i].setText(wordItem.meaning);
        }
        // Both time fields start at 50.
        wordMatchChallengeFragment.leftTime = 50;
        wordMatchChallengeFragment.totalTime = 50;
        // The hint shows only on the first run: its preference defaults to true and is cleared at
        // once. On that path no countdown timer is started here; only the hint is built, shown and
        // marked loaded.
        if (wordMatchChallengeFragment.prefs.getBoolean(
            "HINT_CALL_FOR_TEXT_MATCH_CHALLENGE", true)) {
          wordMatchChallengeFragment.prefsEditor.putBoolean(
              "HINT_CALL_FOR_TEXT_MATCH_CHALLENGE", false).apply();
          wordMatchChallengeFragment.gameTimer = new GameTimerHelper(
              wordMatchChallengeFragment.activity);
          wordMatchChallengeFragment.gameTimer.text = (String) wordMatchChallengeFragment.labels
              .get("lblWordHintFirst");
          wordMatchChallengeFragment.gameTimer.position = 2;
          wordMatchChallengeFragment.gameTimer.style = 1;
          wordMatchChallengeFragment.gameTimer.anchorView = wordMatchChallengeFragment.imageTexts[0];
          wordMatchChallengeFragment.gameTimer.listener = new CallbackHub(
              wordMatchChallengeFragment, 23);
          wordMatchChallengeFragment.resultSaver = wordMatchChallengeFragment.gameTimer
              .build();
          wordMatchChallengeFragment.resultSaver.show();
          wordMatchChallengeFragment.isLoaded = true;
        } else {
          // Later runs start the countdown directly: DelayedUiTask code 13, every second after a
          // 500 ms delay.
          wordMatchChallengeFragment.countdownTimer = new Timer();
          wordMatchChallengeFragment.countdownTimer.scheduleAtFixedRate(
              new DelayedUiTask(wordMatchChallengeFragment, 13), 500, 1000);
        }
        break;
      default:
        // Reached for id 11. It follows the same word and meaning setup as case 10, sized by
        // wordViews and meaningViews.
        super.onPostExecute(result);
        LineDrawFragmentC lineDrawFragmentC = (LineDrawFragmentC) this.target;
        lineDrawFragmentC.progressDialog.dismiss();
        for (int i = 0; i < lineDrawFragmentC.wordViews.length; i++) {
          WordItem wordItem = (WordItem) lineDrawFragmentC.words.get(i);
          System.out.println(wordItem.word);
          lineDrawFragmentC.wordViews[i].setText(wordItem.word);
          lineDrawFragmentC.wordViews[i]
              .setOnClickListener(new TextMatchClickListener(lineDrawFragmentC,
                  3, 0));
        }
        Collections.shuffle(lineDrawFragmentC.words);
        for (int i = 0; i < lineDrawFragmentC.meaningViews.length; i++) {
          WordItem wordItem = (WordItem) lineDrawFragmentC.words.get(i);
          lineDrawFragmentC.meaningViews[i].setText(wordItem.meaning);
        }
        // Each new load resets the round to 1.
        lineDrawFragmentC.round = 1;
        // First-run hint with its own preference key; otherwise the timer with DelayedUiTask code
        // 14 starts at once.
        if (lineDrawFragmentC.preferences.getBoolean("HINT_CALL_FOR_TEXT_MATCH_GAME",
            true)) {
          lineDrawFragmentC.editor.putBoolean(
              "HINT_CALL_FOR_TEXT_MATCH_GAME", false).apply();
          lineDrawFragmentC.hintBuilder = new GameTimerHelper(
              lineDrawFragmentC.activity);
          lineDrawFragmentC.hintBuilder.text = (String) lineDrawFragmentC.labels
              .get("lblWordHintFirst");
          lineDrawFragmentC.hintBuilder.position = 2;
          lineDrawFragmentC.hintBuilder.style = 1;
          lineDrawFragmentC.hintBuilder.anchorView = lineDrawFragmentC.wordViews[0];
          lineDrawFragmentC.hintBuilder.listener = new MultiTypeCallback(
              lineDrawFragmentC, 18);
          HintPopup hintPopup = lineDrawFragmentC.hintBuilder
              .build();
          hintPopup.show();
          lineDrawFragmentC.isHintShowing = true;
        } else {
          lineDrawFragmentC.timer = new Timer();
          lineDrawFragmentC.timer.scheduleAtFixedRate(
              new DelayedUiTask(lineDrawFragmentC, 14), 500, 1000);
        }
        break;
    }
  }
  
  /**
   * When the task is cancelled, onPostExecute does not run, so id 0 tells the launcher it has
   * finished here instead.
   */
  @Override
  public final void onCancelled(Object result) {
    switch(taskId) {
      case 0:
        ((ActivityLauncher)this.target).processorFinished();
        break;
      default:
        super.onCancelled(result);
    }

  }
  
  /**
   * Starts asynchronous Firestore copies of one user's data to another, one kind per flag, and
   * returns before those copies finish. Any exception raised while setting them up is printed, not
   * rethrown. Each call increments the target's migrationStep, so target must be a
   * MigrateAnonymousUserDataToPrimary.
   */
  public final void migrateFavourites(String oldUserId, String newUserId, boolean 
      migrateQuickListFavourite, boolean migrateFavouriteCount, boolean alsoMigrateOtherData) {
    ((MigrateAnonymousUserDataToPrimary) this.target).migrationStep++;
    // The context comes from a static field on MigrateAnonymousUserDataToPrimary, not from target.
    Context context=MigrateAnonymousUserDataToPrimary.appContext;

    // One listener instance is shared by every migration started in this call.
    WordQuizFragment listener = new WordQuizFragment(this,20);
    try{
      FirebaseFirestore db = GlobalApplication.firestore;
      // Per-user data sits under user_contribution/language/user_collection/<userId>, with
      // favourite_collection and quick_list subcollections for both the old and the new id.
      FirestoreCollection baseCollection=db.b("user_contribution").document("language")
          .collection("user_collection");

      FirestoreCollection oldUserFavouriteCollectionReference = baseCollection
          .document(oldUserId)
          .collection("favourite_collection");

      FirestoreCollection newUserFavouriteCollectionReference= baseCollection
          .document(newUserId)
          .collection("favourite_collection");

      FirestoreCollection oldUserQuickListCollectionReference = baseCollection
          .document(oldUserId)
          .collection("quick_list");

      FirestoreCollection newUserQuickListCollectionReference= baseCollection
          .document(newUserId)
          .collection("quick_list");

      System.out.println("oldUserId :- "+ oldUserId + " -- newUserId :- "+ newUserId);
      // Fetches the old quick list and hands the result to a listener in mode 0, which is given
      // the new user's quick-list collection.
      if(migrateQuickListFavourite ==  true) {
        oldUserQuickListCollectionReference.fetch().addOnCompleteListener(new CollectionMigrationListener(db,oldUserId,newUserQuickListCollectionReference,
            oldUserQuickListCollectionReference, listener,0));
      }

      // Same for favourites, using mode 1 and the new user's favourite collection.
      if(migrateFavouriteCount == true) {
        oldUserFavouriteCollectionReference.fetch().addOnCompleteListener(
            new CollectionMigrationListener(db,oldUserId,newUserFavouriteCollectionReference,
                oldUserFavouriteCollectionReference, listener,1));
      }
      
      // Remaining data is migrated through AppUtils with the same listener.
      if(alsoMigrateOtherData) {
        AppUtils.migrateOtherData(context, listener);
      }
      
    } catch(Exception ex) {
      // A setup failure skips any migrations not yet started in this call.
      ex.printStackTrace();
    }
    
  }

}
