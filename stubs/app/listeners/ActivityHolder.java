// Stand-in for FirebaseUI Auth: the e-mail sign-in-method lookup screen's view holder (AuthCompleteListener mode 0).
package app.listeners;

import android.view.View;
import android.widget.Button;

public final class ActivityHolder {
    public Host activity;
    public View emptyView, progressBar, headerView, contentView, footerView;
    public Button okButton;

    /** The screen behind the holder: whether the lookup finished and found sign-in methods. */
    public static final class Host {
        public boolean queryCompleted, hasResults;
    }
}
