/*
 * Handles a MediaPlayer error during PotpurriPlayer playback. It releases the player, repaints the
 * current row header (type 0) or the current cell (other types) as inactive through the
 * PotpurriTableActivity callback, and then stops playback. onError always returns false, so
 * MediaPlayer goes on to call its OnCompletionListener as well.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final int type;
    public final PotpurriPlayer player;

    public AudioErrorListener(PotpurriPlayer potpurriPlayer, int type) {
        this.type = type;
        this.player = potpurriPlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        PotpurriPlayer potpurriPlayer = this.player;
        switch (this.type) {
            case 0:
                // The player is released first and cannot be used again afterwards.
                potpurriPlayer.mediaPlayer.release();
                // For the row header, the last flag is true when the current item's label equals
                // "null", ignoring case.
                if (potpurriPlayer.currentItem.label.equalsIgnoreCase("null")) {
                    ((PotpurriTableActivity) potpurriPlayer.tableCallback).highlightRowHeader(potpurriPlayer.currentRow, false, true);
                } else {
                    ((PotpurriTableActivity) potpurriPlayer.tableCallback).highlightRowHeader(potpurriPlayer.currentRow, false, false);
                }
                potpurriPlayer.stopPlayback(true);
                return false;
            default:
                potpurriPlayer.mediaPlayer.release();
                if (potpurriPlayer.currentItem.audioFile.equalsIgnoreCase("null")) {
                    // The last flag is true only when both the audio file name and the cell value
                    // equal "null", ignoring case. For example, audioFile "null" with a cell value
                    // "bonjour" still falls through to the false, false call below.
                    if (potpurriPlayer.cells[potpurriPlayer.currentRow][potpurriPlayer.currentCol].value.equalsIgnoreCase("null")) {
                        System.out.println("red theme :- 4");
                        ((PotpurriTableActivity) potpurriPlayer.tableCallback).highlightCell(potpurriPlayer.currentRow, potpurriPlayer.currentCol, false, true);
                        potpurriPlayer.stopPlayback(true);
                        return false;
                    }
                    System.out.println("red theme :- 5");
                } else {
                    System.out.println("red theme :- 6");
                }
                ((PotpurriTableActivity) potpurriPlayer.tableCallback).highlightCell(potpurriPlayer.currentRow, potpurriPlayer.currentCol, false, false);
                potpurriPlayer.stopPlayback(true);
                return false;
        }
    }
}
