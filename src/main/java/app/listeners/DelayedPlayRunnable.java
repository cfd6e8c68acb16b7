/*
 * Delayed step of a PotpurriPlayer's cell-by-cell playback: action 0 treats the current position
 * as a row header, and any other action treats it as a table cell. Each path highlights that
 * position on the table activity, moves one column right, and hands control back to the player
 * through playNextCell. The runnable reads and changes the player's currentRow, currentCol and
 * isPlaying state.
 */
package app.listeners;

import android.util.Log;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

import app.logging.LogUtils;

import java.io.PrintStream;

public final class DelayedPlayRunnable implements Runnable {
    public final int action;
    public final PotpurriPlayer task;

    public DelayedPlayRunnable(PotpurriPlayer potpurriPlayer, int i) {
        action = i;
        task = potpurriPlayer;
    }

    @Override
    public final void run() {
        int action = this.action;
        PotpurriPlayer player = this.task;

        if (action == 0) {
            Log.d("Handler", "Running Handler");

            // A header labelled "null" (in any case) is always highlighted with the last flag
            // true; other headers are highlighted only while playback is still running.
            if (player.currentItem.label.equalsIgnoreCase("null")) {
                int row = player.currentRow;
                ((PotpurriTableActivity) player.tableCallback).highlightRowHeader(row, false, true);
            } else {
                if (player.isPlaying) {
                    int row = player.currentRow;
                    ((PotpurriTableActivity) player.tableCallback).highlightRowHeader(row, false, false);
                }
            }
            player.currentCol += 1;
            player.playNextCell();
        } else {
            Log.d("Handler", "Running Handler");

            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder("words rendering :- ")
                    .append(player.cells[0][player.currentCol].label).append(" ");
            // Logs the header label from row 0 of the current column, followed by the current
            // cell's value.
            LogUtils.appendStringAndPrint(builder, player.cells[player.currentRow][player.currentCol].value, out);

            // Same rule as for headers, but tested on the cell value: "null" cells always get the
            // last flag true, and other cells are highlighted only while isPlaying holds.
            if (player.cells[player.currentRow][player.currentCol].value.equalsIgnoreCase("null")) {
                System.out.println("red theme :- 8");

                int row = player.currentRow;
                int col = player.currentCol;
                ((PotpurriTableActivity) player.tableCallback).highlightCell(row, col, false, true);
            } else {
                System.out.println("red theme :- 9");
                if (player.isPlaying) {
                    int row = player.currentRow;
                    int col = player.currentCol;
                    ((PotpurriTableActivity) player.tableCallback).highlightCell(row, col, false, false);
                }
            }

            player.currentCol += 1;
            player.playNextCell();
        }
    }
}
