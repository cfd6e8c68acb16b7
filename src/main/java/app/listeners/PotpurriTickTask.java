/*
 * Steps a PotpurriPlayer forward after the pause between clips. Type 0 repaints the current row
 * header as inactive and increments repeatCount. Other types repaint the current cell as inactive
 * and move to the next column. Both then call playNextCell.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

public final class PotpurriTickTask implements Runnable {
    public final int type;
    public final PotpurriPlayer player;

    public PotpurriTickTask(PotpurriPlayer potpurriPlayer, int type) {
        this.type = type;
        this.player = potpurriPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PotpurriPlayer potpurriPlayer = this.player;
        switch (this.type) {
            case 0:
                // The last flag is true when the item label equals "null", ignoring case, the same
                // test the type-0 error path uses.
                if (potpurriPlayer.currentItem.label.equalsIgnoreCase("null")) {
                    ((PotpurriTableActivity) potpurriPlayer.tableCallback).highlightRowHeader(potpurriPlayer.currentRow, false, true);
                } else {
                    ((PotpurriTableActivity) potpurriPlayer.tableCallback).highlightRowHeader(potpurriPlayer.currentRow, false, false);
                }
                potpurriPlayer.repeatCount++;
                potpurriPlayer.playNextCell();
                return;
            default:
                potpurriPlayer.getClass();
                System.out.println("red theme :- 7");
                ((PotpurriTableActivity) potpurriPlayer.tableCallback).highlightCell(potpurriPlayer.currentRow, potpurriPlayer.currentCol, false, false);
                // The column is advanced before playNextCell, so that call sees the new position.
                potpurriPlayer.currentCol++;
                potpurriPlayer.playNextCell();
                return;
        }
    }
}
