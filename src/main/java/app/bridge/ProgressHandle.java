package app.bridge;

import android.os.Handler;

import com.seltavik.ld.lang.activity.HomeLoginActivity;

import app.sync.ProgressController;

/**
 * The progress of a login started on the login page (loginType as in startLoginFlow). Status 102:
 * the account details are being fetched (back then only asks to wait); 101: the login run is
 * over. Each status is applied after its delay.
 */
public final class ProgressHandle implements ProgressController {
    public final HomeLoginActivity activity;
    public final int loginType;
    public final int kind;

    public ProgressHandle(HomeLoginActivity activity, int loginType, int kind) {
        this.activity = activity;
        this.loginType = loginType;
        this.kind = kind;
    }

    @Override
    public final void postStatus(int code, int delayMs) {
        new Handler().postDelayed(new StatusTask(this, code), delayMs);
    }

    static final class StatusTask implements Runnable {
        final ProgressHandle handle;
        final int code;

        StatusTask(ProgressHandle handle, int code) {
            this.handle = handle;
            this.code = code;
        }

        @Override
        public void run() {
            if (code == 102) {
                handle.activity.isLoadingDetails = true;
            } else {
                handle.activity.isLoadingDetails = false;
                handle.activity.loginInProgress = false;
            }
            // While the details load, the login options give way to the Skip link.
            HomeLoginActivity.setLoginViewsVisibility(handle.activity, code == 102, handle.loginType);
        }
    }
}
