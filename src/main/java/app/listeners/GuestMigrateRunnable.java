package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import app.bridge.ObjectAdapter;
import dialog.LingoDialogHolder;
import util.AppUtils;

/**
 * Finishes a sign-up or login run. objectAdapter.target must chain TaskCompleteHandler →
 * LingoDialogHolder → SignUpClickListener, or the casts throw ClassCastException.
 */
public final class GuestMigrateRunnable implements Runnable {
    public final ObjectAdapter objectAdapter;
    public final int action;

    @Override
    public final void run() {
        switch (this.action) {
            // Both flags are set before completeLogin is called, in both branches.
            case 0:
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.loginFinished = true;
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.dataChanged = true;
                // Action 0 migrates guest data and records migrate_in_main before completing the
                // login. Any other action completes the login without migrating.
                ActionBarWithNavigationActivity.migrateGuestData(((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity);
                ActionBarWithNavigationActivity.editor.putBoolean("migrate_in_main", true).apply();
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.completeLogin();
                AppUtils.getInstance(((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity);
                // Only the migrating path logs a login event.
                AppUtils.logEventParam("login_behaviour", "Login type", "guest migrate");
                return;
            default:
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.loginFinished = true;
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.dataChanged = true;
                ((SignUpClickListener) ((LingoDialogHolder) ((TaskCompleteHandler) this.objectAdapter.target).target).target).activity.completeLogin();
                return;
        }
    }

    public GuestMigrateRunnable(ObjectAdapter objectAdapter, int action) {
        this.action = action;
        this.objectAdapter = objectAdapter;
    }
}
