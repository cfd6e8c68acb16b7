/*
 * Click handler for one cell of a PotpurriTableActivity word table, bound at creation to the
 * cell's WordEntry, its row and column, and its view. If the word has a rendering, the click just
 * shows that rendering with its phonetic text. Otherwise, unless audio is playing, the click opens
 * ContributeDialog for that word and language and marks the cell red.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.french.R;
import app.logging.LogUtils;
import app.model.WordEntry;
import app.util.AppUtils;
import app.util.DatabaseHelper;

import java.io.PrintStream;

public final class TableCellClickListener implements View.OnClickListener {
    public final View cell;
    public final int column;
    public final PotpurriTableActivity activity;
    public final int row;
    public final WordEntry word;

    public TableCellClickListener(PotpurriTableActivity potpurriTableActivity, WordEntry wordEntry, int row, int column, View view) {
        this.activity = potpurriTableActivity;
        this.word = wordEntry;
        this.row = row;
        this.column = column;
        this.cell = view;
    }

    @Override
    public final void onClick(View view) {
        PotpurriTableActivity potpurriTableActivity = this.activity;
        potpurriTableActivity.getClass();
        WordEntry wordEntry = this.word;
        // A rendering stored as the text "null", in any letter case, counts as missing and leads
        // to the contribute path.
        if (!wordEntry.rendering.equalsIgnoreCase("null")) {
            AppUtils.showMessage(potpurriTableActivity, (potpurriTableActivity.labels.get("lblRendering")) + ": " + wordEntry.rendering + "\n" + (potpurriTableActivity.labels.get("lblPhonetic")) + ": " + wordEntry.phonetic);
        } else if (potpurriTableActivity.turboPlayOn || potpurriTableActivity.isAudioPlaying) {
            AppUtils.showAlert(potpurriTableActivity, potpurriTableActivity.labels.get("msgStopAudioOfTurboPlay"));
        } else {
            potpurriTableActivity.contributeOpened = Boolean.TRUE;
            AppUtils.getInstance(potpurriTableActivity).getClass();
            AppUtils.logEvent("user_action", "contribute_page_clicked", "from_potpurri_table");
            Intent intent = new Intent(potpurriTableActivity, ContributeDialog.class);
            intent.putExtra("categoryName", potpurriTableActivity.categoryName);
            // The base word is passed only when present, using the same "null" text test as the
            // rendering.
            if (!wordEntry.baseWord.equalsIgnoreCase("null")) {
                intent.putExtra("baseWordName", wordEntry.baseWord);
            }
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(potpurriTableActivity);
            int wordId = wordEntry.id;
            databaseHelper.getClass();
            // The word-set id is turned into a string by concatenation, so the extra is stored as
            // a String, not an int.
            intent.putExtra("wordSetId", "" + DatabaseHelper.getWordSetId(wordId));
            intent.putExtra("langNameContribution", potpurriTableActivity.wordTable[this.row][this.column].language);
            PrintStream printStream = System.out;
            LogUtils.appendStringAndPrint(new StringBuilder("base lang word :- ").append(wordEntry.baseWord).append(" ").append(wordEntry.id).append(" lang = "), potpurriTableActivity.wordTable[this.row][this.column].language, printStream);
            // Request code 815 tags this dialog's result for the table activity; the red
            // background is set right after launch, without waiting for that result.
            potpurriTableActivity.startActivityForResult(intent, 815);
            this.cell.setBackgroundResource(R.drawable.bg_potpurri_target_lang_words_in_red);
        }
    }
}
