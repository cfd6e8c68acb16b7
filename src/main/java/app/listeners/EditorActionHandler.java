/*
 * Handles IME actions on a text field. Mode 0 posts a runnable built from the owning EditText
 * after 20 ms; any other mode runs the owner SearchController's search on Done or on Enter
 * release.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import app.search.SearchController;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int mode;
    /**
     * An EditText in mode 0, a SearchController otherwise.
     */
    public final Object owner;

    public EditorActionHandler(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (this.mode) {
            case 0:
                SharedPreferences preferences = ActionBarWithNavigationActivity.sharedPreferences;
                // postDelayed returns true when the runnable was queued, so that result tells the
                // framework whether the action was handled.
                return new Handler().postDelayed(new androidx.activity.b_2((EditText) this.owner, 7), 20);
            default:
                boolean handled = true;
                // For an Enter key event, the down action returns true without searching, so only
                // the up action searches once. With no Enter event, only IME_ACTION_DONE searches;
                // other actions return false and are left to the system.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return handled;
                    }
                } else if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                ((SearchController) this.owner).performSearch();
                return handled;
        }
    }
}
