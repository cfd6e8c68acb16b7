/*
 * Binds one row per WordEntry into a RecyclerView, showing its image, base word, target rendering,
 * phonetics, audio, speech-recognition, favourite and edit controls. For each row, binding works
 * out whether the word is unlocked from shared-preference purchase flags, the purchased-language
 * preference file and the video-unlock flag. It then writes unlocked = 1 into the entry, which
 * WordItemClickListener later reads to choose between the editor and the lock flow. Images load
 * from the local voice folder when the file exists and otherwise from a remote URL.
 * onLockedWordClicked either shows a lock dialog with upgrade and watch-video buttons or, when
 * that dialog is turned off, opens the subscription screen after an internet check.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.billing.LanguageCodes;
import app.callbacks.SpeechCallbacks;
import app.graphics.DrawableUtils;
import app.format.TextJoiner;
import app.image.ObserverAdapter;
import app.image.ObserverWrapper;
import tracking.EventTracker;
import app.imageloader.ImageRequest;
import app.model.WordEntry;
import app.logging.LogUtils;
import app.util.AppUtils;
import app.util.DatabaseHelper;

public final class WordListAdapter extends androidx.recyclerview.widget.l0_2 {
    /**
     * The dialog most recently shown by onLockedWordClicked, kept so its buttons can be restyled
     * after it is shown.
     */
    public AlertDialog lockDialog;

    public final Context context;
    /**
     * Base folder for local word images: the stored extractionPath with "voice/" appended.
     */
    public final String voiceDir;
    public final LayoutInflater inflater;

    /**
     * True when the app's base language matches one of the first 13 language codes; together with
     * newWordStatus == 1 it hides the audio controls.
     */
    public boolean isTargetListed = false;
    /**
     * Binding sets it true for a purchased target language and false only when the target is the
     * default or video-watch language; on every other path it keeps the value from earlier binds.
     */
    public boolean isTargetUnlocked = false;
    public boolean isPlaying = false;
    public boolean isUserCategory = false;
    public boolean isTargetLangOnly = false;
    public boolean isFavourite = false;
    public boolean isPremium = false ;
    /**
     * When false, a locked-word click skips the dialog and goes straight to the subscription
     * screen.
     */
    public boolean showLockDialog = true ;
    public final int categoryId;
    /**
     * Comes from isUnlockActivity; when true, every bound word is marked unlocked.
     */
    public boolean isUnlockedAfterVideo = false ;
    public boolean isSelectionMode = false;
    public final HashMap<String, String> labels;
    public final SharedPreferences prefs;
    public final SpeechCallbacks speechCallbacks;
    public SharedPreferences.Editor prefsEditor;

    public final ArrayList<WordEntry> words;
    public MediaPlayer mediaPlayer;
    public final ActionBarHomeActivity homeActivity;
    public final HashMap<String, String> messages;

    public WordListAdapter(ArrayList<WordEntry> words, Context context, boolean isuserWords,
                           int categoryId, boolean isTargetLangOnly, HashMap<String, String> labels, boolean isUnlockActivity,boolean isShowLockDialog,SpeechCallbacks speechCallbacks) {
        new HashMap<>();
        this.words = words;
        this.context = context;
        this.categoryId = categoryId;
        isUserCategory = isuserWords;
        this.isTargetLangOnly = isTargetLangOnly;
        showLockDialog = isShowLockDialog;
        this.labels = labels;
        this.speechCallbacks = speechCallbacks;
        this.prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        this.voiceDir = prefs.getString("extractionPath", "") + "voice/";
        this.inflater = LayoutInflater.from(context);
        new HashMap<String, Boolean>();
        // Used only to call setLabel for the target-word text.
        this.homeActivity = new ActionBarHomeActivity();
        this.isUnlockedAfterVideo = isUnlockActivity ;
        // Source of the internet-error text used in onLockedWordClicked.
        messages = ActionBarHomeActivity.getLabels();

        // The loop bound is fixed at 13, so LanguageCodes.codes must hold at least 13 entries; the
        // match ignores case.
        for (int i = 0; i <13 ; i++) {
           if(AppUtils.baseLanguage.equalsIgnoreCase(LanguageCodes.codes[i])){
               isTargetListed = true;
           }
        }
    }

    @Override
    public final int a() {
        return words.size();
    }

    @Override
    public final k1 f(RecyclerView parent, int viewType) {
        // Inflates with the parent for layout parameters but does not attach the view, as a holder
        // requires.
        return new WordViewHolder(this.inflater.inflate(R.layout.list_item_words, parent, false));
    }

    @Override
    public final void e(k1 holder, int position) {
        final WordViewHolder wordViewHolder = (WordViewHolder) holder;
        System.out.println("directory of image dir : " + voiceDir);
        wordViewHolder.profileImage.setVisibility(View.VISIBLE);
        prefsEditor = prefs.edit();
        int wordSetId = this.words.get(position).id;
        AppUtils.getInstance(this.context);
        // Favourite status is looked up by word id and later copied into the entry on every bind.
        isFavourite = AppUtils.isFavourite(wordSetId);
        // Either the "isPremium" or the "subs_for_global_package" flag counts as premium.
        isPremium = (prefs.getBoolean("isPremium", false) ||prefs.getBoolean("subs_for_global_package", false));

        if (prefs.getBoolean("isTargetPurchased", false)) {
            System.out.println("Word unlock status in Words list. SP_IS_TARGET_PURCHASED = " + prefs.getBoolean("isTargetPurchased", false));
            isTargetUnlocked = true;
        }

        HashMap<String, Boolean> arrayStorePurchasedLang = new HashMap<String, Boolean>();
        SharedPreferences activitySharedPref = context.getSharedPreferences("purchased_target_language_list", 0);
        // Every key in the "purchased_target_language_list" file stands for a purchased language;
        // only key presence is checked below, never the stored value.
        arrayStorePurchasedLang = (HashMap<String, Boolean>) activitySharedPref.getAll();
        arrayStorePurchasedLang = (arrayStorePurchasedLang == null) ? new HashMap<String, Boolean>() : arrayStorePurchasedLang;

        // The target language's key comes from DatabaseHelper.languageKey with the stored target
        // id, and its presence unlocks the target.
        if (arrayStorePurchasedLang.get(DatabaseHelper.getInstance(context).languageKey(prefs.getInt("target_language_id", 0))) != null ? true :false) {
            System.out.println("Word unlock status in Words list. arrayStorePurchasedLang = " + (arrayStorePurchasedLang.get(DatabaseHelper.getInstance(context).languageKey(prefs.getInt("target_language_id", 0))) != null ? true :false));
            isTargetUnlocked = true;
        } else {
            if (prefs.getInt("target_language_id", 0) == prefs.getInt("default_language_id", 0)||prefs.getInt("target_language_id", 0) == prefs.getInt("vedio_watch_target_language_id", 0)){
                isTargetUnlocked = false;
            }
        }
        // Long-press delete is attached only for user categories when the speech mode is 0.
        if (isUserCategory && speechCallbacks.getMode() == 0) {
            wordViewHolder.a.setOnLongClickListener(new QuickListDeleteListener(this, wordSetId, position));
        }
        int s = position % 2;
        wordViewHolder.titlesLayout.setBackgroundResource(R.color.activity_bg_white_dark_grey);

        // Clears the previous bitmap before the asynchronous load, because holders are reused and
        // would otherwise show another word's image meanwhile.
        wordViewHolder.profileImage.setImageBitmap(null);
        // A null or empty image name gets the default drawable and a disabled view, and no click
        // listener is attached in this branch.
        if (this.words.get(position).image == null || this.words.get(position).image.toString().equalsIgnoreCase("")) {
            wordViewHolder.profileImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.default_image));
            wordViewHolder.profileImage.setEnabled(false);
        } else {
            // Local path is voiceDir plus the image name, e.g. <extractionPath>voice/apple.jpg.
            File file = new File(LogUtils.builderOf(voiceDir).append((String) this.words.get(position).image).toString());
            if (file.exists()) {
                ImageRequest r = EventTracker.get().loadFile(file);
                r.tag("WordImages");
                ImageView imageView = wordViewHolder.profileImage;
                r.into( imageView ,new  ObserverAdapter(this,wordViewHolder,7));
            } else {
                // Only spaces are escaped: "red apple.png" becomes "red%20apple.png" in the URL.
                String url = "https://storage.example/word_images/" + this.words.get(position).image.replaceAll(" ", "%20");
                System.out.println("url :" + url);
                ImageRequest r  = EventTracker.get().loadUrl(url);
                r.tag("WordImages");
                ImageView imageView = wordViewHolder.profileImage;
                r.into(imageView ,new ObserverWrapper(this, wordViewHolder, 9));
            }
            // Runs 1500 ms after binding, on the looper of the thread that binds.
            new Handler().postDelayed(new  androidx.appcompat.widget.j_2(18,this,wordViewHolder),1500);
            wordViewHolder.profileImage.setOnClickListener(new ActionClickListener(this, position, 1));
        }

        // The entry's favourite flag is overwritten from the lookup on every bind.
        if (isFavourite) {
            words.get(position).favourite = true;
        } else {
            words.get(position).favourite = false;
        }
        WordEntry word = words.get(position);

        String wordText = word.baseWord;
        wordViewHolder.wordText.setText(wordText);

        System.out.println("Word unlock status in WordsList. premiumPurchased = " + isPremium + ", isUnlockedAfterVideo = " + isUnlockedAfterVideo + ", singleLangPurchased = " + isTargetUnlocked);

        // Any of the three unlock sources marks the word unlocked; nothing here sets it back to 0,
        // so the entry stays unlocked for later binds.
        if (isPremium || isUnlockedAfterVideo ||isTargetUnlocked) {
            word.unlocked = 1;
        }

        // && binds tighter than ||, so the audio controls hide when the base language is listed
        // and the word is new, or when audioFile is the literal text "null".
        if (isTargetListed&& word.newWordStatus == 1||words.get(position).audioFile.equalsIgnoreCase("null")) {
            wordViewHolder.audioButton.setVisibility(View.GONE);
            wordViewHolder.speechRecogLayout.setVisibility(View.GONE);
        } else {
            wordViewHolder.audioButton.setVisibility(View.VISIBLE);
            wordViewHolder.speechRecogLayout.setVisibility(View.VISIBLE);
        }
        // Target-only lists hide speech recognition only when the target language lacks voice
        // search; other lists also hide it for a category whose English name is "numbers".
        if (isTargetLangOnly) {
            if (!DatabaseHelper.getInstance(context).isVoiceSearchSupported(prefs.getInt("target_language_id", 0)))
                wordViewHolder.speechRecogLayout.setVisibility(View.GONE);
        } else {
            System.out.println("is exist :- "+speechCallbacks.getMode()+", "+isUserCategory);
            String categoryNameEng = null;
            // The category lookup is skipped only for a user category in speech mode 0.
            if (speechCallbacks.getMode() != 0 || !isUserCategory) {
                DatabaseHelper.getInstance(context);
                String type = isUserCategory ? "'user category'" : "'super category'";
                // English name of the current category
                if (DatabaseHelper.database != null) {
                    String query = TextJoiner.join("select [english] from category where type = ", type, " and cat_id = ").append(categoryId).toString();
                    Cursor cursor = null;
                    try {
                        cursor = DatabaseHelper.database.rawQuery(query, null);
                        cursor.moveToFirst();
                        // The last matching row wins, and query errors are printed and swallowed,
                        // leaving the name null.
                        while (!cursor.isAfterLast()) {
                            categoryNameEng = cursor.getString(0);
                            cursor.moveToNext();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The name comparison ignores case.
                if (categoryNameEng != null && categoryNameEng.equalsIgnoreCase("numbers"))
                    wordViewHolder.speechRecogLayout.setVisibility(View.GONE);
            }
            if (!DatabaseHelper.getInstance(context).isVoiceSearchSupported(prefs.getInt("target_language_id", 0)))
                wordViewHolder.speechRecogLayout.setVisibility(View.GONE);
        }

        // Locked rows outside target-only lists show "..." placeholders and hide speech
        // recognition; the audio button stays visible but shows a lock icon.
        if (!isTargetLangOnly&&word.unlocked != 1) {
            wordViewHolder.renderingText.setText("...");
            wordViewHolder.phoneticText.setText("...");
            wordViewHolder.audioButton.setVisibility(View.VISIBLE);
            wordViewHolder.speechRecogLayout.setVisibility(View.GONE);
            wordViewHolder.audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_lock));
        } else {
            wordViewHolder.audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_audio_new));
            wordViewHolder.phoneticText.setText(word.phonetic);
            homeActivity.setLabel(context, wordViewHolder.renderingText, word.targetWord);
        }
        System.out.println("word phonetic is :- " + word.phonetic+"---"+ wordViewHolder.phoneticText.getText().toString());

        // The edit button uses WordItemClickListener's word mode, with the entry as target and the
        // word id.
        wordViewHolder.editButton.setOnClickListener(new WordItemClickListener(this, word, wordSetId, 2));
        int drawable = 0 ;
            if (word.favourite) {
                drawable = R.drawable.favourite_on;
            } else {
                drawable = R.drawable.favourite_off;
            }

        wordViewHolder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(context, drawable));
        wordViewHolder.ratingButton.setOnClickListener(new FavouriteClickListener(this, word, position, wordViewHolder));
        // The audio button and outsideImage share WordsActionListener, in modes 1 and 0
        // respectively.
        wordViewHolder.audioButton.setOnClickListener(new WordsActionListener(this, word,wordViewHolder,1));
        wordViewHolder.audioLayout.setOnClickListener( new androidx.appcompat.widget.c_2(2,this,wordViewHolder));
        wordViewHolder.outsideImage.setOnClickListener(new WordsActionListener(this, word,wordViewHolder,0));
    }

    /**
     * Static and given the adapter explicitly. If the context is a WordsActivity, it first sets up
     * the watch-video option and then branches on showLockDialog.
     */
    public static void onLockedWordClicked(WordListAdapter wordListAdapter) {
        Context context = wordListAdapter.context;

        if (AppUtils.isWordsActivity(context)) {
            ((WordsActivity)context).setUpWatchVideo();
        }
        if(wordListAdapter.showLockDialog) {
            AlertDialog.Builder lockDialogBuilder = new AlertDialog.Builder(context);
            // The labels map must hold msgLockedContentwithWatchVideo and lblWatchNow, because
            // replaceAll is called on them to strip every "@".
            lockDialogBuilder.setCancelable(true).setTitle(wordListAdapter.labels.get("lblLockedContent")).setMessage(wordListAdapter.labels.get("msgLockedContentwithWatchVideo").replaceAll("@", "")).setPositiveButton(wordListAdapter.labels.get("lblBePro"), new DialogActionListener(wordListAdapter,0));
            lockDialogBuilder.setNegativeButton(wordListAdapter.labels.get("lblWatchNow").replaceAll("@", ""), new DialogActionListener(wordListAdapter,1));
            wordListAdapter.lockDialog = lockDialogBuilder.show();
            ((Button) wordListAdapter.lockDialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
            ((Button) wordListAdapter.lockDialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
            // Before this second show(), the buttons' transformation method was cleared so their
            // labels appear as written rather than transformed, e.g. upper-cased.
            wordListAdapter.lockDialog.show();
        }else {
            // The flag is set before the internet check and passed to it boxed as a Boolean.
            ActionBarHomeActivity.subscriptionRequested = true;
            if (AppUtils.checkInternet(context, Boolean.valueOf(ActionBarHomeActivity.subscriptionRequested), wordListAdapter.messages.get("msgInternetErrorAlert"))) {
                AppUtils.getInstance(ActionBarHomeActivity.instance);
                String str = "user_action";
                AppUtils.logEvent(str, "premium_page_clicked", "from_words_detail");
                // The subscription screen receives fromPage "Locked Word".
                Intent intent = new Intent(context, NewSubscriptionsActivity.class);
                intent.putExtra("fromPage", "Locked Word");
                context.startActivity(intent);
            }
        }
    }
}
