package app.listeners;

import android.view.View;

/**
 * Shows and hides the repeat and pitch panels of a turbo player and keeps its running and enabled
 * state. A panel may be null; then only the flag is kept.
 */
public final class PageController {
    public final View repeatPanel;
    public final View pitchPanel;
    public boolean repeatHidden;
    public boolean pitchHidden;
    public boolean running;
    public boolean enabled;

    public PageController(View repeatPanel, View pitchPanel) {
        this.repeatPanel = repeatPanel;
        this.pitchPanel = pitchPanel;
    }

    /** True hides the repeat panel, false shows it. */
    public final void setRepeatEnabled(boolean hidden) {
        repeatHidden = hidden;
        if (repeatPanel != null) {
            repeatPanel.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /** True hides the pitch panel, false shows it. */
    public final void setPitchEnabled(boolean hidden) {
        pitchHidden = hidden;
        if (pitchPanel != null) {
            pitchPanel.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
