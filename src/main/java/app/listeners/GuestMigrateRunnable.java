/*
 * Runnable that puts the activity reached through a chain of target fields into guest-migration
 * mode. It walks objectAdapter.target as a TaskCompleteHandler, then a LingoDialogHolder, then a
 * SignUpClickListener, and acts on that listener's activity. Action 0 sets the migration flags,
 * runs the static migrateGuest, stores migrate_in_main and logs a login event. Any other action
 * only sets the flags and refreshes the user.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import app.bridge.WordQuizFragment;
import app.dialogs.LingoDialogHolder;
import app.util.AppUtils;

public final class GuestMigrateRunnable implements Runnable {
    /**
     * Start of the cast chain; if any target along it has a different type, run throws
     * ClassCastException.
     */
    public final WordQuizFragment objectAdapter;
    public final int action;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.guestMigrating = true;
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.migrateInMain = true;
                // Both flags are set on the activity before migrateGuest receives it.
                ActionBarWithNavigationActivity.migrateGuest(((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity);
                ActionBarWithNavigationActivity.editor.putBoolean("migrate_in_main", true).apply();
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.refreshUser();
                AppUtils.getInstance(((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity);
                AppUtils.logEvent("login_behaviour", "Login type", "guest migrate");
                return;
            // Any action other than 0 lands here, with no migrateGuest call, no preference write
            // and no logged event.
            default:
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.guestMigrating = true;
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.migrateInMain = true;
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.refreshUser();
                return;
        }
    }

    public GuestMigrateRunnable(WordQuizFragment objectAdapter, int action) {
        this.action = action;
        this.objectAdapter = objectAdapter;
    }
}
