package app.listeners;

import android.content.ContextWrapper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import app.util.PitchSettings;

/**
 * Turbo-play settings panel (pitch, repeat, delay level) of a player: a PitchSettings on the word
 * screens or a PotpurriPlayer on the word table.
 */
public final class PitchControl {
    public final ContextWrapper context;
    public final Object player;
    public final Object settings;
    public final HashMap labels;
    public final TextView pitchText;
    public final ImageView repeatImage;
    public final ImageView repeatImageAlt;

    public PitchControl(ContextWrapper context, Object player, HashMap labels, TextView pitchText, ImageView repeatImage, ImageView repeatImageAlt) {
        this.context = context;
        this.player = player;
        this.settings = player;
        this.labels = labels;
        this.pitchText = pitchText;
        this.repeatImage = repeatImage;
        this.repeatImageAlt = repeatImageAlt;
    }

    /** Level 1 to 5: the delay in seconds between two words. */
    public final void selectLevel(int level) {
        if (player instanceof PotpurriPlayer) {
            ((PotpurriPlayer) player).minColumn = level;
        } else {
            ((PitchSettings) player).minColumn = level;
        }
    }
}
