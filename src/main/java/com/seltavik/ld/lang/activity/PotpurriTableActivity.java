/*
 * Builds the word table in code rather than from the layout. onCreate checks start-up state, reads
 * the category and the ticked languages, and starts BackgroundTask kind 1. The static builders
 * fill the activity's public fields in an order they depend on: initViews sets the sizes,
 * initLayouts the scroll views, initData the cells and view arrays. Only after those can
 * addRowHeader, addRow and addCell run, and addCell writes into the row that addRow made last.
 * initComponents then gives cells and the scroll views to the turbo player.
 */
package com.seltavik.ld.lang.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.game.GameScreen;
import app.listeners.PageController;
import app.listeners.PitchControl;
import app.listeners.PotpurriAudioCompletionListener;
import app.listeners.PotpurriControlClickListener;
import app.listeners.PotpurriPlayer;
import app.listeners.ScrollSyncListener;
import app.listeners.SeekBarListener;
import app.listeners.SyncedScrollView;
import app.listeners.TableCellClickListener;
import app.listeners.TableTouchListener;
import app.listeners.TurboPlayClickListener;
import app.listeners.VerticalScrollView;
import app.listeners.ViewClickListener;
import app.model.WordEntry;
import app.storage.ArrayStore2;
import app.tasks.BackgroundTask;
import app.util.AppUtils;

/**
 * The Potpurri word table of one category: a row per word, a column per chosen language (column 0
 * the base language), with fixed header row and column kept in step with the cells. A cell shows
 * its rendering or opens the contribute dialog; its icon plays the word. Turbo play
 * (PotpurriPlayer) plays the table row by row and highlights what plays.
 */
public class PotpurriTableActivity extends ActionBarHomeActivity implements GameScreen, ScrollSyncListener, View.OnClickListener {

    public static int staticMarker;

    public HashMap<String, String> labels;
    public SharedPreferences preferences;
    public String category, categoryName;
    public ProgressDialog progressDialog;
    public Dialog loadingDialog;
    /**
     * Each ticked language maps to itself, so the keys are the set of chosen languages.
     */
    public HashMap<String, String> languageMap = new HashMap<>();
    public Locale.Builder languageSetting = new Locale.Builder();
    public HashMap<String, String> tableData = new HashMap<>();
    public boolean showWordDescription = false, showFavourites = false;
    public CheckedLanguages checkedLanguages;
    /** The loaded words (no header row); cells is the table shown: row 0 the language headers. */
    public WordEntry[][] wordTable, cells;
    /**
     * columnCount counts the languages other than the base column. columnWidth and rowHeight are
     * pixel sizes shared by every cell, so the header row and header column line up with the body.
     */
    public int columnCount, rowCount, columnWidth, rowHeight;
    public SyncedScrollView scrollViewA, scrollViewD;
    public VerticalScrollView scrollViewB, scrollViewC;
    public View firstScrollView, secondScrollView;
    public LinearLayout headerContainer;
    public TableLayout headerTable, rowHeaderTable, bodyTable;
    public TableRow headerRow, bodyRow;
    public View[] rowHeaderViews;
    /**
     * Both arrays are indexed like cells. addCell never fills row 0 or column 0 of cellViews, so
     * those slots stay null.
     */
    public View[][] cellViews;
    public PotpurriPlayer player;
    public TableHelper tableHelper;
    public MediaPlayer mediaPlayer;
    /**
     * A tapped icon plays only while both turboPlayOn and isAudioPlaying are false. isAudioPlaying
     * tracks the tapped word alone. contributeOpened is cleared when request 815 returns.
     */
    public Boolean isAudioPlaying = Boolean.FALSE, contributeOpened = Boolean.FALSE;
    public boolean turboPlayOn, turboPlayRunning, skipScrollReset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        // On this path the app restarts and the method returns before setContentView, so no field
        // below is set; onPause copes with this through its null checks.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_potpurri_table);
        labels = getLabels();
        preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        category = getIntent().getStringExtra("category");
        categoryName = getIntent().getStringExtra("categoryName");
        checkedLanguages = new CheckedLanguages(this);
        // A language whose flag is false gets no key at all, not an entry with an empty value.
        for (Map.Entry<String, Boolean> entry : checkedLanguages.entries.entrySet()) {
            if (entry.getValue()) languageMap.put(entry.getKey(), entry.getKey());
        }
        setupToolbar(categoryName, (Toolbar) findViewById(R.id.custom_toolbar));
        // onCreate builds no table views itself; the static builders below make them.
        new BackgroundTask(this, 1).execute(new Void[0]);
    }

    public static void initViews(PotpurriTableActivity a) {
        // From here loadingDialog and progressDialog refer to the same dialog object, or both are
        // null.
        a.loadingDialog = a.progressDialog;
        float density = a.getResources().getDisplayMetrics().density;
        // The sizes are dp scaled by density: at density 2.0 a column is 240 px wide and a row is
        // 96 px high.
        a.columnWidth = (int) (120 * density);
        a.rowHeight = (int) (48 * density);
    }

    /** Header row (A) and cells (D) scroll sideways together, row headers (B) and cells (C) up and down. */
    public static void initLayouts(PotpurriTableActivity a) {
        a.scrollViewA = new SyncedScrollView(a);
        a.scrollViewB = new VerticalScrollView(a);
        a.scrollViewC = new VerticalScrollView(a);
        a.scrollViewD = new SyncedScrollView(a);
        a.firstScrollView = a.scrollViewA;
        a.secondScrollView = a.scrollViewD;
        a.headerContainer = new LinearLayout(a);
        a.headerTable = new TableLayout(a);
        a.rowHeaderTable = new TableLayout(a);
        a.bodyTable = new TableLayout(a);
        a.headerContainer.addView(a.headerTable);
        a.scrollViewA.addView(a.headerContainer);
        a.scrollViewB.addView(a.rowHeaderTable);
        a.scrollViewD.addView(a.bodyTable);
        // C wraps D, so the body scrolls vertically through C and horizontally through D. A and B
        // carry only the headers, and their scroll bars are hidden.
        a.scrollViewC.addView(a.scrollViewD);
        a.scrollViewA.setHorizontalScrollBarEnabled(false);
        a.scrollViewB.setVerticalScrollBarEnabled(false);
        ((ViewGroup) a.findViewById(R.id.fl_table_header)).addView(a.scrollViewA);
        ((ViewGroup) a.findViewById(R.id.fl_table_row_headers)).addView(a.scrollViewB);
        ((ViewGroup) a.findViewById(R.id.fl_table_body)).addView(a.scrollViewC);
    }

    /** cells = a header row naming each column's language, then the loaded words. */
    public static void initData(PotpurriTableActivity a) {
        // A null wordTable counts as no words: the table is then just one header column, labelled
        // with the base language.
        WordEntry[][] rows = a.wordTable == null ? new WordEntry[0][] : a.wordTable;
        // The width is taken from the first word row, so every row is assumed to be that long. For
        // example, 20 words in 4 languages give 21 rows in cells and a columnCount of 3.
        WordEntry[] header = new WordEntry[rows.length > 0 ? rows[0].length : 1];
        for (int column = 0; column < header.length; column++) {
            header[column] = new WordEntry();
            header[column].label = rows.length > 0 ? rows[0][column].language : AppUtils.baseLanguage;
            header[column].value = header[column].label;
            header[column].audioFile = "null";
        }
        a.cells = new WordEntry[rows.length + 1][];
        a.cells[0] = header;
        // Only references are copied, so cells[i + 1] is the same array as wordTable[i], and a
        // change to an entry shows through both.
        System.arraycopy(rows, 0, a.cells, 1, rows.length);
        a.columnCount = header.length - 1;
        a.rowHeaderViews = new View[a.cells.length];
        a.cellViews = new View[a.cells.length][header.length];
        ((TextView) a.findViewById(R.id.tv_table_corner)).setText(header[0].value);
    }

    public static void addHeaderCell(PotpurriTableActivity a, String text, int column) {
        TextView cell = new TextView(a);
        cell.setText(text);
        cell.setGravity(android.view.Gravity.CENTER);
        cell.setBackgroundResource(R.color.bg_action_bar);
        cell.setTextColor(a.getResources().getColor(R.color.title_color));
        cell.setOnClickListener(new ViewClickListener(1, a, text));
        a.headerRow.addView(cell, new TableRow.LayoutParams(a.columnWidth, a.rowHeight));
    }

    public static void finishHeaderRow(PotpurriTableActivity a) {
        a.headerTable.requestLayout();
    }

    public static void addRowHeader(PotpurriTableActivity a, int row) {
        TableRow tableRow = new TableRow(a);
        // A row header shows cells[row][0], the base-language word of that row. row indexes cells
        // directly, so row 0 would be the language header.
        a.rowHeaderViews[row] = makeCell(a, row, 0, R.color.white, R.drawable.transparent_audio_single);
        tableRow.addView(a.rowHeaderViews[row], new TableRow.LayoutParams(a.columnWidth, a.rowHeight));
        a.rowHeaderTable.addView(tableRow);
    }

    /** row and column count the words only; the header row and column are left out. */
    public static void addRow(PotpurriTableActivity a, int row) {
        a.bodyRow = new TableRow(a);
        a.bodyTable.addView(a.bodyRow);
    }

    public static void addCell(PotpurriTableActivity a, int row, int column) {
        // The indexes are shifted past the header row and column: addCell(a, 0, 0) builds
        // cells[1][1], the first word in the first language after the base one.
        View cell = makeCell(a, row + 1, column + 1, R.color.bg_icons_app, R.drawable.transparent_audio);
        a.cellViews[row + 1][column + 1] = cell;
        a.bodyRow.addView(cell, new TableRow.LayoutParams(a.columnWidth, a.rowHeight));
    }

    /** One word of the table: its text (tap: TableCellClickListener) and an audio icon. */
    public static View makeCell(PotpurriTableActivity a, int row, int column, int background, int icon) {
        WordEntry entry = a.cells[row][column];
        LinearLayout cell = new LinearLayout(a);
        cell.setGravity(android.view.Gravity.CENTER_VERTICAL);
        TextView text = new TextView(a);
        // A value counts as missing when it is null or the text "null" in any letter case; the
        // cell then shows no text on the red background.
        boolean missing = entry.value == null || entry.value.equalsIgnoreCase("null");
        text.setText(missing ? "" : entry.value);
        // Width 0 with weight 1 lets the text take whatever space the icon leaves.
        cell.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView audio = new ImageView(a);
        audio.setImageResource(icon);
        // onClick reads this position back to find the entry; column 0 in it marks a row header.
        audio.setTag(new int[]{row, column});
        audio.setOnClickListener(a);
        cell.addView(audio);
        cell.setBackgroundResource(missing ? R.drawable.bg_potpurri_target_lang_words_in_red : background);
        // The listener gets row - 1, the index into wordTable, because cells has the header row in
        // front.
        cell.setOnClickListener(new TableCellClickListener(a, entry, row - 1, column, cell));
        return cell;
    }

    public final void initComponents() {
        // This must run after initLayouts and initData. The player receives cells, the sizes and
        // scroll views C and D as they are now, so rebuilding cells later does not reach it.
        player = new PotpurriPlayer(this, cells, this, rowHeight, scrollViewC, columnWidth, scrollViewD, this,
                (RelativeLayout) findViewById(R.id.rl_turbo_settings));
        player.labels = labels;
        player.playText = findViewById(R.id.tv_turbo_play);
        player.playText.setText(labels.get("lblPlay"));
        player.audioToggle = findViewById(R.id.tb_turbo_play);
        player.controlsLayout = findViewById(R.id.ll_turbo_controls);
        player.pageController = new PageController(findViewById(R.id.ll_turbo_repeat_panel), findViewById(R.id.ll_turbo_pitch_panel));
        // The player and its pageController have to exist before tableHelper, because tableHelper
        // is built from both.
        tableHelper = new TableHelper(player.pageController, player.rootLayout);
        player.audioToggle.setOnClickListener(new PotpurriControlClickListener(player, 0));
        findViewById(R.id.iv_turbo_repeat).setOnClickListener(new PotpurriControlClickListener(player, 1));
        // onTouch returns false, so the click listener on the same button still fires after
        // tableHelper has marked its panel.
        findViewById(R.id.iv_turbo_repeat).setOnTouchListener(tableHelper);
        findViewById(R.id.iv_turbo_pitch).setOnClickListener(new PotpurriControlClickListener(player, 2));
        findViewById(R.id.iv_turbo_pitch).setOnTouchListener(tableHelper);
        PitchControl pitchControl = new PitchControl(this, player, labels, (TextView) findViewById(R.id.tv_turbo_pitch), null, null);
        findViewById(R.id.tv_turbo_delay_help).setOnClickListener(new TurboPlayClickListener(pitchControl, 1));
        int[] delays = {R.id.tv_turbo_delay_1, R.id.tv_turbo_delay_2, R.id.tv_turbo_delay_3, R.id.tv_turbo_delay_4, R.id.tv_turbo_delay_5};
        // The five delay buttons use listener kinds 4 to 8; kind 1 is the delay help.
        for (int level = 0; level < delays.length; level++) {
            findViewById(delays[level]).setOnClickListener(new TurboPlayClickListener(pitchControl, level + 4));
        }
        ((SeekBar) findViewById(R.id.sb_turbo_pitch)).setOnSeekBarChangeListener(new SeekBarListener(pitchControl, 2));
        // Touches on the body reach TableTouchListener: kind 0 for the vertical view C, kind 1 for
        // the horizontal view D.
        scrollViewC.setOnTouchListener(new TableTouchListener(this, 0));
        scrollViewD.setOnTouchListener(new TableTouchListener(this, 1));
    }

    /** The row header of a row: highlighted while it plays, red when the word is missing. */
    public final void highlightRowHeader(int row, boolean playing, boolean missing) {
        highlight(rowHeaderViews[row], playing, missing, R.color.white);
    }

    public final void highlightCell(int row, int column, boolean playing, boolean missing) {
        highlight(cellViews[row][column], playing, missing, R.color.bg_icons_app);
    }

    private void highlight(View view, boolean playing, boolean missing, int background) {
        // A view that was never built, such as the row 0 and column 0 slots of cellViews, is null
        // and is simply skipped.
        if (view != null) {
            // Playing takes precedence over missing: a missing word turns red again only when it
            // is highlighted once more with playing false.
            view.setBackgroundResource(playing ? R.color.bg_action_bar : missing ? R.drawable.bg_potpurri_target_lang_words_in_red : background);
        }
    }

    /** The audio icon of a cell plays that word, unless turbo play or another word is playing. */
    @Override
    public void onClick(View view) {
        // The view must be an icon made by makeCell; any other tag would fail the cast or be null.
        int[] at = (int[]) view.getTag();
        WordEntry entry = cells[at[0]][at[1]];
        // Refusing here keeps at most one word playing at a time, either from a tap or from turbo
        // play.
        if (turboPlayOn || isAudioPlaying) {
            AppUtils.showAlert(this, labels.get("msgStopAudioOfTurboPlay"));
            return;
        }
        // The parts are joined with no separator, so extractionPath has to end with a slash. For
        // example, "/x/" and "a.mp3" give "/x/voice/a.mp3".
        File file = new File(preferences.getString("extractionPath", "") + "voice/" + entry.audioFile);
        if (!file.exists()) {
            AppUtils.showAudioMissingDialog(this, entry.language);
            return;
        }
        mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
        // If create returns null, nothing plays and no flag or background has changed yet.
        if (mediaPlayer == null) return;
        isAudioPlaying = Boolean.TRUE;
        // The icon's parent is the cell built by makeCell; it is highlighted while the word plays.
        LinearLayout cell = (LinearLayout) view.getParent();
        cell.setBackgroundResource(R.color.bg_action_bar);
        // The completion listener gets kind 0 for a row header (column 0) and 1 for a body cell,
        // because the two use different backgrounds.
        mediaPlayer.setOnCompletionListener(new PotpurriAudioCompletionListener(this, cell, (ImageView) view, at[1] == 0 ? 0 : 1));
        mediaPlayer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 815 clears contributeOpened; any other result leaves it as it is.
        if (requestCode == 815) contributeOpened = Boolean.FALSE;
    }

    @Override
    public void onPause() {
        // Unchecking the toggle keeps the control in step with the stopped player.
        if (player != null && player.isPlaying) {
            player.audioToggle.setChecked(false);
            player.stopPlayback(false);
        }
        if (mediaPlayer != null && isAudioPlaying) {
            // The player is released, not paused, so the word does not resume when the screen
            // returns.
            mediaPlayer.release();
            isAudioPlaying = Boolean.FALSE;
        }
        super.onPause();
    }

    /** The languages ticked for Potpurri: getValue(name) is the name when ticked, else "". */
    public static final class CheckedLanguages extends ArrayStore2 {
        public CheckedLanguages(Context context) {
            super(context);
            load(context);
        }

        public String getValue(String name) {
            // An unticked or unknown name gives the empty string, never null.
            return isLanguageStored(name) ? name : "";
        }
    }

    /**
     * The turbo-play repeat and pitch panels: a tap on their buttons marks them open (isStopped
     * repeat, isLooping pitch), a touch on the table closes them (TableTouchListener).
     */
    public static final class TableHelper implements View.OnTouchListener {
        public boolean isLooping, isStopped;
        public final TableHelper playbackControl = this;
        public final PageController pages;
        public final View panels;

        public TableHelper(PageController pages, View panels) {
            this.pages = pages;
            this.panels = panels;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Any view other than the repeat button counts as the pitch button, so only these two
            // buttons should get this listener.
            if (view.getId() == R.id.iv_turbo_repeat) isStopped = true;
            else isLooping = true;
            return false;
        }

        /**
         * Clears the pitch mark and passes hide to the page controller. The shared panel view is
         * hidden only when the repeat mark is also clear, so with repeat open it stays visible.
         */
        public void cancelLoop(boolean hide) {
            isLooping = false;
            pages.setPitchEnabled(hide);
            if (!isStopped) panels.setVisibility(View.GONE);
        }

        /**
         * Mirrors cancelLoop: it clears the repeat mark and hides the panels only if pitch is not
         * marked open.
         */
        public void cancelStop(boolean hide) {
            isStopped = false;
            pages.setRepeatEnabled(hide);
            if (!isLooping) panels.setVisibility(View.GONE);
        }
    }
}
