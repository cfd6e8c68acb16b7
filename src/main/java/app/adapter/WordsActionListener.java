/*
 * Handles three click actions selected by kind, with owner, data and extra holding different
 * objects per kind. Kind 0 toggles voice input for a word row and kind 1 plays the word's audio
 * file, both working with a WordListAdapter, a WordEntry and a WordViewHolder. Any other kind
 * reads a new custom category name from a TextInputEditText, stores it and opens it through
 * WordsSelectionActivity. When a user id exists, it also uploads the category's word ids as a
 * quick list entry, then closes the dialog and the activity.
 */
package app.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.french.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.callbacks.SpeechCallbacks;
import app.data.QuickListEntry;
import app.listeners.MediaCompletionListener;
import app.model.WordEntry;
import store.CategoryStore;
import app.graphics.DrawableUtils;
import app.util.AppUtils;
import app.util.QuickListSaveListener;

public final class WordsActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the microphone, 1 is audio playback, and anything else
     * creates a category.
     */
    public final int kind;
    public final Object owner;
    public final Object data;
    /**
     * A WordViewHolder for kinds 0 and 1, and the Dialog to dismiss for category creation.
     */
    public final Object extra;

    public WordsActionListener(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Accumulates the comma-separated word ids in the category branch; it stays null if the
        // category has no words.
        String selectedIds = null;
        int i = 0;
        switch (kind) {
            case 0:
                {
                    // microphone button
                    WordListAdapter adapter = (WordListAdapter) owner;
                    WordEntry word = (WordEntry) data;
                    // A word is usable when the adapter shows only the target language or the
                    // word's unlocked value is 1; otherwise the lock flow in WordListAdapter runs
                    // instead.
                    if (!adapter.isTargetLangOnly && word.unlocked != 1) {
                        WordListAdapter.onLockedWordClicked(adapter);
                    } else {
                        AppUtils.getInstance(adapter.context).getClass();
                        AppUtils.logEvent("user_action", "microphone_button_clicked", "from_words_detail");
                        // The call_to_listener preference records whether voice input was started,
                        // so successive taps alternate between starting and cancelling it.
                        boolean listening = adapter.prefs.getBoolean("call_to_listener", false);
                        SpeechCallbacks callbacks = adapter.speechCallbacks;
                        SharedPreferences.Editor editor;
                        if (!listening) {
                            System.out.println("error msg callback.askInputToUserAudio ");
                            String langCode = word.targetWord;
                            callbacks.startVoiceInput(((WordViewHolder) extra).insideImage, langCode);
                            editor = adapter.prefsEditor.putBoolean("call_to_listener", true);
                        } else {
                            System.out.println("error msg callback.cancelListener ");
                            callbacks.cancelVoiceListener();
                            editor = adapter.prefsEditor.putBoolean("call_to_listener", false);
                        }
                        // commit writes the toggled flag synchronously before the click returns.
                        editor.commit();
                    }
                    return;
                }
            case 1:
                {
                    // play the word's audio
                    WordListAdapter adapter = (WordListAdapter) owner;
                    WordEntry word = (WordEntry) data;
                    WordViewHolder holder = (WordViewHolder) extra;
                    // An active voice listener is cancelled first, even for a locked word, so
                    // recognition does not run alongside playback.
                    if (adapter.prefs.getBoolean("is_listener_on", false)) {
                        adapter.speechCallbacks.cancelVoiceListener();
                    }
                    if (!adapter.isTargetLangOnly && word.unlocked != 1) {
                        WordListAdapter.onLockedWordClicked(adapter);
                    } else {
                        Context context = adapter.context;
                        AppUtils.getInstance(context).getClass();
                        AppUtils.logEvent("user_action", "word_play_button_clicked", "from_words_detail");
                        // When playback is disabled globally, the tap does nothing after logging.
                        if (!AppUtils.audioPlaybackDisabled) {
                            boolean playing = adapter.isPlaying;
                            HashMap labels = adapter.labels;
                            // Only one clip at a time: while isPlaying is true, the tap shows
                            // msgStopAudioOfTurboPlay instead of starting audio.
                            if (!playing) {
                                String audioName = word.audioFile;
                                System.out.println("Target audio name :- " + audioName);
                                try {
                                    // Set before the file is checked; each failure path below sets
                                    // it back to false and restores the ic_audio_new icon.
                                    adapter.isPlaying = true;
                                    holder.audioButton.setImageDrawable(DrawableUtils.getDrawable(adapter.context, R.drawable.ic_audio));
                                    // The path is the extractionPath preference plus voice/ plus
                                    // the file name. For example, extractionPath /files/ and
                                    // audioFile a.mp3 give /files/voice/a.mp3, so extractionPath
                                    // must end with a slash for this to join.
                                    File file = new File(adapter.context
                                            .getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                                            .getString("extractionPath", "") + "voice/" + audioName);
                                    System.out.println("Target audio name :- " + file);
                                    if (file.exists()) {
                                        Uri uri = Uri.fromFile(file);
                                        // The previous player is released before a new one is
                                        // created so its native resources are freed.
                                        if (adapter.mediaPlayer != null) {
                                            adapter.mediaPlayer.release();
                                            adapter.mediaPlayer = null;
                                        }
                                        // MediaPlayer.create returns null when the file cannot be
                                        // prepared; a later call on it then throws, and the
                                        // generic catch shows msgAudioNotFound.
                                        adapter.mediaPlayer = MediaPlayer.create(adapter.context, uri);
                                        adapter.speechCallbacks.setMediaPlayer(adapter.mediaPlayer);
                                        adapter.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 6));
                                        adapter.mediaPlayer.start();
                                    } else {
                                        AppUtils.showMessage(adapter.context, AppUtils.audioMissingMessage);
                                        adapter.isPlaying = false;
                                        holder.audioButton.setImageDrawable(DrawableUtils.getDrawable(adapter.context, R.drawable.ic_audio_new));
                                    }
                                } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                                    adapter.isPlaying = false;
                                    holder.audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_audio_new));
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.showMessage(context, (String) labels.get("msgAudioNotFound"));
                                    adapter.isPlaying = false;
                                    holder.audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_audio_new));
                                }
                            } else {
                                AppUtils.showMessage(context, (String) labels.get("msgStopAudioOfTurboPlay"));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // create a custom category
                    WordsSelectionActivity activity = (WordsSelectionActivity) owner;
                    AppUtils.getInstance(activity).getClass();
                    AppUtils.logEvent("create_custom_category_button_clicked");
                    String rawName = ((TextInputEditText) data).getText().toString();
                    System.out.println("Staple new category name :- " + rawName + " - " + rawName.length());
                    // Removes carriage returns and line feeds, then trims, so a name made only of
                    // whitespace or newlines becomes empty and is rejected below.
                    String name = rawName.replaceAll("[\\\r\\\n]+", "").trim();
                    System.out.println("Staple new category name after trim :- " + name + " - " + name.length());
                    if (!name.equalsIgnoreCase("")) {
                        ArrayList list = activity.unusedWordList;
                        // The duplicate check against unusedWordList ignores case; isLoadPending
                        // serves as the found flag and is reset before the early return, so the
                        // dialog stays open.
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < activity.unusedWordList.size(); j++) {
                                if (((String) activity.unusedWordList.get(j)).equalsIgnoreCase(name)) {
                                    activity.isLoadPending = true;
                                }
                            }
                            if (activity.isLoadPending) {
                                activity.isLoadPending = false;
                                AppUtils.showMessage(activity, (String) activity.labels.get("msgAlreadyExist"));
                                return;
                            }
                        }
                        Dialog dialog = (Dialog) extra;
                        System.out.println("Staple new category name :- ".concat(name));
                        AppUtils.getInstance(activity).getClass();
                        AppUtils.saveCategory(name);
                        // Next category id: the stored counter defaults to 100 and is incremented
                        // before it is read back, so the first custom category gets id 101.
                        activity.prefsEditor.putInt("new_category_id", activity.prefs.getInt("new_category_id", 100) + 1).apply();
                        AppUtils appUtils = AppUtils.getInstance(activity);
                        int categoryId = activity.prefs.getInt("new_category_id", 100);
                        appUtils.getClass();
                        ContentValues values = new ContentValues();
                        values.put("cat_id", Integer.valueOf(categoryId));
                        values.put("cat_name", name);
                        values.put("new_category_status", Integer.valueOf(1));
                        // The row goes into user_staple_category with status 1, using the id just
                        // read from preferences.
                        AppUtils.database.insert("user_staple_category", null, values);
                        activity.finishSelectionAndOpen(name);
                        // Raised after the category is created so StaplesPhoneFragment can see
                        // that the list changed.
                        StaplesPhoneFragment.categoryListChanged = true;
                        String token = AppUtils.getUserId();
                        // The upload only happens when AppUtils.getUserId returns non-null; the
                        // local insert above happens either way.
                        if (token != null) {
                            AppUtils.getInstance(activity).getClass();
                            ArrayList wordIds = AppUtils.getCategoryWordIds(name);
                            // build a comma separated list of the word ids
                            for (; i < wordIds.size(); i++) {
                                System.out.println("quick list selected words id :- " + wordIds.get(i));
                                StringBuilder builder;
                                // False only for a lone id, which is written without a comma.
                                // Otherwise the first id gets a trailing comma, middle ids append
                                // the id and a comma, and the last appends just the id: [4, 7, 9]
                                // builds "4," then "4,7," then "4,7,9".
                                if (i != 0 || i != wordIds.size() - 1) {
                                    if (i == 0) {
                                        builder = new StringBuilder("");
                                        builder.append(wordIds.get(i));
                                        builder.append(",");
                                    } else if (i == wordIds.size() - 1) {
                                        builder = new StringBuilder().append(selectedIds);
                                        builder.append(wordIds.get(i));
                                    } else {
                                        builder = new StringBuilder().append(selectedIds);
                                        builder.append(wordIds.get(i));
                                        builder.append(",");
                                    }
                                } else {
                                    builder = new StringBuilder("");
                                    builder.append(wordIds.get(i));
                                }
                                selectedIds = builder.toString();
                            }
                            System.out.println("quick list selected words id :- " + selectedIds);
                            // Lowercased with Locale.ROOT so the key does not change with the
                            // device language, as it would for the Turkish dotless i.
                            HashMap map = new QuickListEntry(1, name.toLowerCase(Locale.ROOT), selectedIds).toMap();
                            // The entry is passed as a map through the a and d calls, with the key
                            // quick_list and the lowercased name; QuickListSaveListener is
                            // attached to the completion of that call.
                            CategoryStore.getUserDocument(GlobalApplication.instance, token).a("quick_list")
                                    .d(name.toLowerCase(Locale.ROOT)).d(map)
                                    .addOnCompleteListener(new QuickListSaveListener(activity, name, 1));
                        }
                        dialog.dismiss();
                        // The dialog and activity close right after the upload is started, without
                        // waiting for its completion listener.
                        activity.finish();
                        return;
                    }
                    System.out.println("Staple new category name is null :- ".concat(name));
                    // An empty name keeps the dialog open and shows the msgEnterCarName label.
                    AppUtils.showMessage(activity, (String) activity.labels.get("msgEnterCarName"));
                    return;
                }
        }
    }
}
