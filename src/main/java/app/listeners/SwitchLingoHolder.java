package app.listeners;

import com.seltavik.ld.lang.activity.SwitchLingo;

/**
 * The SwitchLingo screen behind a dialog button (the owner of a LingoDialogHolder).
 */
public final class SwitchLingoHolder {
    public final SwitchLingo activity;

    public SwitchLingoHolder(SwitchLingo activity) {
        this.activity = activity;
    }
}
