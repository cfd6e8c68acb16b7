/*
 * Plays a grid of word entries aloud cell by cell, highlighting the entry being spoken through the
 * table activity and scrolling both scroll views to keep it visible. Row 0 gives each column's
 * header label and column 0 each row's header, and playback starts at row 1. playNextCell moves
 * along a row; past the last column it bumps currentRow and calls advanceRow. advanceRow starts
 * that row, wraps to row 1 when loopRows is set, or stops. Both methods do nothing once isPlaying
 * is false. Started clips report to listeners built from this player, and stopPlayback resets
 * position, controls and scroll.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.billing.LanguageCodes;
import app.game.GameScreen;
import app.graphics.DrawableUtils;
import app.model.WordEntry;
import app.util.AppUtils;
import app.util.DatabaseHelper;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.french.R;
import com.google.android.gms.internal.ads.d_2;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public final class PotpurriPlayer {
    public final Activity context;
    public File voiceFile;
    public final PotpurriTableActivity potpurriActivity;
    public final ActionBarHomeActivity homeActivity;

    public final VerticalScrollView verticalScroll;
    public int columnWidth = 0;

    public int minColumn = 1;
    /**
     * Row 0 holds column headers, so the walk and every reset start at 1.
     */
    public int currentRow = 1;
    public int currentCol = 0;
    /**
     * Compared with repeatLimit only while on column 0. It is set back to 0 when a row starts and
     * whenever a non-header cell is played.
     */
    public int repeatCount = 0;
    public boolean isPlaying = false;

    public int repeatLimit = 1;
    public boolean isPaused = false;
    public boolean isStopped = false;
    public boolean isLooping = false;
    /**
     * When set, running past the last row restarts at row 1 instead of stopping.
     */
    public boolean loopRows = false;
    public float playbackSpeed = 1.0f;
    public final RelativeLayout rootLayout;
    public final GameScreen tableCallback;
    public HashMap<String, String> labels;
    public final SyncedScrollView horizontalScroll;
    public final WordEntry[][] cells;
    public TextView scoreText, hintText, titleText, levelText;
    public TextView playText, previousText, nextText;
    public ImageView pauseIcon, playIcon, stopIcon, repeatIcon;
    public RelativeLayout tableLayout, rowLayout;
    public LinearLayout controlsLayout;
    public MediaPlayer mediaPlayer;
    public ToggleButton audioToggle;
    public PageController pageController;
    /**
     * Vertical step added to scrollOffset once for each new row after row 1.
     */
    public int rowHeight = 0;
    /**
     * Y position the vertical view is kept at for the current row: 0 at row 1 and grown by
     * rowHeight per row.
     */
    public int scrollOffset = 0;
    /**
     * X position of the horizontal view, grown by columnWidth for each column past 1 and reset to
     * 0 when a row header plays.
     */
    public int horizontalOffset = 0;
    /**
     * Last column scrolled to; a change of column triggers a horizontal scroll.
     */
    public int lastColumn = 0;
    /**
     * Set for each cell when its language is among the first 13 language codes. Together with
     * audioState 1, it lets a missing voice file be skipped instead of stopping playback.
     */
    public boolean isLanguageMatched = false;
    public WordEntry currentItem;

    public PotpurriPlayer(Activity context, WordEntry[][] cells, PotpurriTableActivity activity, int rowHeight,
                          VerticalScrollView verticalScroll, int columnWidth, SyncedScrollView horizontalScroll,
                          GameScreen tableCallback, RelativeLayout rootLayout) {
        this.cells = cells;
        this.context = context;
        this.rowHeight = rowHeight;
        this.verticalScroll = verticalScroll;
        this.columnWidth = columnWidth;
        this.horizontalScroll = horizontalScroll;
        this.potpurriActivity = activity;
        this.tableCallback = tableCallback;
        this.rootLayout = rootLayout;
        homeActivity = new ActionBarHomeActivity();

        SharedPreferences settings = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        settings.edit();

    }

    /**
     * Ends playback and puts the player back at row 1, column 0. With resetRepeat false, the
     * current row header and cell are also un-highlighted; the fourth highlight argument marks
     * entries whose value is the text null. With true, those calls are skipped, so callers passing
     * true clear their own highlight first. labels, controlsLayout, audioToggle and playText are
     * not set by the constructor and must be assigned before this runs.
     */
    public final void stopPlayback(boolean resetRepeat) {
        isPlaying = false;
        potpurriActivity.turboPlayOn = false;
        potpurriActivity.turboPlayRunning = false;
        AppUtils.updateControls(controlsLayout, audioToggle);
        Drawable buttonImage = DrawableUtils.getDrawable(context.getBaseContext(), R.drawable.btn_audio_play);
        audioToggle.setBackground(buttonImage);
        if (labels.get("lblPlay") != null) {
            playText.setText(labels.get("lblPlay"));
        }
        audioToggle.setChecked(false);
        System.out.println(" current row and col number :- " + currentRow + ", " + currentCol);
        if (!resetRepeat) {
            System.out.println("red theme :- 13, " + cells[currentRow][currentCol].value + ", " + currentRow + ", " + currentCol);
            PotpurriTableActivity table = (PotpurriTableActivity) tableCallback;
            table.highlightRowHeader(currentRow, false, false);
            if (currentCol != 0) {
                System.out.println("red theme :- 14, " + cells[currentRow][currentCol].value + ", " + currentRow + ", " + currentCol);
                if (cells[currentRow][currentCol].value.equalsIgnoreCase("null")) {
                    table.highlightCell(currentRow, currentCol, false, true);
                } else {
                    table.highlightCell(currentRow, currentCol, false, false);
                }
                // When the cell is in column 1, the row header is un-highlighted again, this time
                // with the null-value flag taken from cells[currentRow][0].
                if (currentCol - 1 == 0) {
                    System.out.println("red theme :- 16, " + cells[currentRow][currentCol].value + ", " + currentRow + ", " + currentCol);
                    if (!cells[currentRow][0].value.equalsIgnoreCase("null")) {
                        table.highlightRowHeader(currentRow, false, false);
                    } else {
                        table.highlightRowHeader(currentRow, false, true);
                    }
                }
            } else {
                System.out.println("red theme :- 15, " + cells[currentRow][currentCol].value + ", " + currentRow + ", " + currentCol);
                if (!cells[currentRow][0].value.equalsIgnoreCase("null")) {
                    table.highlightRowHeader(currentRow, false, false);
                } else {
                    table.highlightRowHeader(currentRow, false, true);
                }
            }
        } else {
            System.out.println("red theme :- 12");
        }
        scrollOffset = 0;
        horizontalOffset = 0;

        currentRow = 1;
        currentCol = 0;
        // skipScrollReset suppresses the scroll back to the origin for one stop only, and is
        // cleared here.
        if (potpurriActivity.skipScrollReset) {
            potpurriActivity.skipScrollReset = false;
        } else {
            verticalScroll.smoothScrollTo(0, 0);
            horizontalScroll.smoothScrollTo(0, 0);
        }
        // Resetting lastColumn makes the next run treat its first data cell as a column change and
        // scroll to it.
        lastColumn = 0;
    }

    /**
     * Starts playing currentRow from column 0 with a fresh repeatCount. Past the last row it
     * either wraps to row 1 with both offsets at 0 and calls itself to start that row, or stops
     * with resetRepeat true so no highlight is touched.
     */
    public final void advanceRow() {
        if (!isPlaying)
            return;

        if (currentRow < cells.length) {
            currentCol = 0;
            repeatCount = 0;
            playNextCell();
        } else if (loopRows) {
            currentRow = 1;
            scrollOffset = 0;
            horizontalOffset = 0;
            currentCol = 0;
            advanceRow();
        } else {
            stopPlayback(true);
        }
    }

    /**
     * Plays the cell at currentRow and currentCol, or moves on when the row is used up. Column 0
     * is played while repeatCount is below repeatLimit; otherwise it is skipped by moving to
     * column 1 and calling itself. When currentCol passes the width of row 0, currentRow is bumped
     * and advanceRow takes over.
     */
    public final void playNextCell() {
        if (!isPlaying)
            return;

        if (currentCol < cells[0].length) {
            String[] arrayOfString = LanguageCodes.codes;
            if (currentCol == 0) {
                if (repeatCount < repeatLimit) {
                    // A row header brings the horizontal view back to its start, so
                    // horizontalOffset restarts at 0.
                    horizontalOffset = 0;
                    currentItem = cells[currentRow][currentCol];
                    if (currentItem.label.equalsIgnoreCase("null")) {
                        ((PotpurriTableActivity) tableCallback).highlightRowHeader(currentRow, true, true);
                    } else {
                        ((PotpurriTableActivity) tableCallback).highlightRowHeader(currentRow, true, false);
                    }
                    // Row 1 scrolls to the saved offset without adding to it. Later rows add
                    // rowHeight only on the first play, when repeatCount is 0, so repeats do not
                    // move the view. With rowHeight 120, rows 2 and 3 scroll to 120 and 240.
                    if (currentRow == 1) {
                        verticalScroll.smoothScrollTo(0, scrollOffset);
                    } else {
                        if (repeatCount == 0) {
                            scrollOffset = rowHeight + scrollOffset;
                            verticalScroll.smoothScrollTo(0, scrollOffset);
                            horizontalScroll.smoothScrollTo(0, 0);
                        }
                    }
                    isLanguageMatched = false;
                    // Only the first 13 entries of LanguageCodes.codes are compared, so that
                    // array needs at least 13. Row headers match against the selected language,
                    // other columns against their header label.
                    for (int i = 0; i < 13; i++) {
                        System.out.println("Selected Language Name turboPlay4 :- " + AppUtils.targetLanguage + "_ " + arrayOfString[i]);
                        if (AppUtils.targetLanguage.equalsIgnoreCase(arrayOfString[i])) {
                            isLanguageMatched = true;
                        }
                    }
                    System.out.println("Selected Language Name turboPlay4 :- " + isLanguageMatched);
                    // Voice files are looked up in a voice folder under the path stored in the
                    // extractionPath preference.
                    SharedPreferences settings = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
                    String extractedPath = settings.getString("extractionPath", "");
                    voiceFile = new File(extractedPath + "voice/" + currentItem.audioFile);

                    if (voiceFile.exists()) {
                        Uri voiceUri = Uri.fromFile(voiceFile);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        mediaPlayer = MediaPlayer.create(context, voiceUri);
                        // MediaPlayer.create returns null when the file cannot be prepared.
                        // Playback is then handed to DelayedPlayRunnable with index 0 after 500
                        // ms, and this call ends without starting a clip.
                        if (mediaPlayer == null) {
                            Handler handler = new Handler();
                            handler.postDelayed(new DelayedPlayRunnable(this, 0), 500L);
                            return;
                        }
                        // PlaybackParams needs API 23, so older versions play at the default rate.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PlaybackParams params = null;
                            try {
                                d_2.D();
                                params = d_2.j();
                                d_2.x(params, playbackSpeed);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mediaPlayer.setPlaybackParams(params);
                        }

                        // Index 0 ties these listeners to the row header case; cells in other
                        // columns use index 1.
                        mediaPlayer.setOnErrorListener(new AudioErrorListener(this, 0));
                        mediaPlayer.setOnCompletionListener(new PlaybackRepeatListener(this, 0));
                        mediaPlayer.start();
                    } else if ((isLanguageMatched && currentItem.audioState == 1) || currentItem.audioFile.equalsIgnoreCase("null")) {
                        Handler handler = new Handler();
                        handler.postDelayed(new DelayedPlayRunnable(this, 0), 500L);
                    } else {
                        // Otherwise the header is un-highlighted here, since stopPlayback(true)
                        // skips that step. Then the audio-missing dialog is shown for the target
                        // language, lower-cased in the English locale.
                        if (currentItem.label.equalsIgnoreCase("null")) {
                            ((PotpurriTableActivity) tableCallback).highlightRowHeader(currentRow, false, true);
                        } else {
                            ((PotpurriTableActivity) tableCallback).highlightRowHeader(currentRow, false, false);
                        }
                        stopPlayback(true);
                        AppUtils.showAudioMissingDialog(context, AppUtils.targetLanguage.toLowerCase(Locale.ENGLISH));
                    }
                } else {
                    currentCol++;
                    playNextCell();
                }
            } else {
                // Header repeats are not carried over, so the count restarts for every cell in
                // column 1 and up.
                repeatCount = 0;
                if (isPlaying) {
                    currentItem = cells[currentRow][currentCol];
                    isLanguageMatched = false;
                    // Data cells match the language named by their column header in row 0, not the
                    // app's target language.
                    for (int i = 0; i < 13; i++) {
                        System.out.println("Selected Language Name turboPlay :- " + cells[0][currentCol].label + " " + arrayOfString[i]);
                        if (cells[0][currentCol].label.equalsIgnoreCase(arrayOfString[i])) {
                            isLanguageMatched = true;
                        }
                    }
                    // The fourth highlight argument is true only when the entry has neither an
                    // audio file nor a value.
                    if (currentItem.audioFile.equalsIgnoreCase("null")) {
                        if (cells[currentRow][currentCol].value.equalsIgnoreCase("null")) {
                            System.out.println("red theme :- 1");
                            ((PotpurriTableActivity) tableCallback).highlightCell(currentRow, currentCol, true, true);
                        } else {
                            System.out.println("red theme :- 2");
                            ((PotpurriTableActivity) tableCallback).highlightCell(currentRow, currentCol, true, false);
                        }
                    } else {
                        System.out.println("red theme :- 3");
                        ((PotpurriTableActivity) tableCallback).highlightCell(currentRow, currentCol, true, false);
                    }
                    // Each new column past 1 moves the horizontal view by columnWidth: with
                    // columnWidth 200, columns 2 and 3 scroll to 200 and 400. Column 1 returns to
                    // x 0, and the vertical view is held at the row's offset.
                    if (lastColumn != currentCol) {
                        lastColumn = currentCol;
                        if (currentCol != 1) {
                            horizontalOffset = columnWidth + horizontalOffset;
                            horizontalScroll.smoothScrollTo(horizontalOffset, 0);
                        } else {
                            System.out.println("scroll to height :- " + scrollOffset + horizontalOffset);
                            horizontalScroll.smoothScrollTo(0, 0);
                        }
                        verticalScroll.smoothScrollTo(0, scrollOffset);
                    } else if (lastColumn == 1) {
                        System.out.println("scroll to height :- " + scrollOffset + horizontalOffset);
                        horizontalScroll.smoothScrollTo(0, 0);
                        verticalScroll.smoothScrollTo(0, scrollOffset);
                    }

                    SharedPreferences settings = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
                    String extractedPath = settings.getString("extractionPath", "");
                    voiceFile = new File(extractedPath + "voice/" + currentItem.audioFile);
                    if (voiceFile.exists()) {
                        Uri voiceUri = Uri.fromFile(voiceFile);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        mediaPlayer = MediaPlayer.create(context, voiceUri);
                        if (mediaPlayer == null) {
                            Handler handler = new Handler();
                            handler.postDelayed(new DelayedPlayRunnable(this, 1), 500L);
                            return;
                        }
                        mediaPlayer.setOnErrorListener(new AudioErrorListener(this, 1));
                        mediaPlayer.setOnCompletionListener(new PlaybackRepeatListener(this, 1));
                        mediaPlayer.start();
                    } else if ((isLanguageMatched && currentItem.audioState == 1) || currentItem.audioFile.equalsIgnoreCase("null")) {
                        Handler handler = new Handler();
                        handler.postDelayed(new DelayedPlayRunnable(this, 1), 500L);
                    } else {
                        System.out.println("red theme :- 11");
                        ((PotpurriTableActivity) tableCallback).highlightCell(currentRow, currentCol, false, false);
                        stopPlayback(true);
                        // Here the dialog names the entry's own language, looked up from its
                        // languageId.
                        AppUtils.showAudioMissingDialog(context, DatabaseHelper.getInstance(context).getLanguageName(currentItem.languageId));
                    }
                }
            }
        } else {
            currentRow++;
            advanceRow();
        }
    }

}
