package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.HomeLoginActivity;

import app.util.AppUtils;

/**
 * UI-thread tasks merged into one Runnable; kind picks the task and the type of target:
 *   7 - hides the keyboard of the search field (target: EditText).
 *   8 - a login flow without the account dialog is under way (target: HomeLoginActivity).
 *   10 - the product details could not be loaded (target: the purchase screen).
 *   11 - the banner is loaded again (target: the screen, an ActionBarHomeActivity).
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                EditText editText = (EditText) this.target;
                InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                return;
            }
            case 8:
                ((HomeLoginActivity) this.target).loginInProgress = true;
                return;
            case 10: {
                Activity activity = (Activity) this.target;
                AppUtils.showMessage(activity, ActionBarHomeActivity.getLabels().get("msgError"));
                return;
            }
            default:
                ((ActionBarHomeActivity) this.target).loadBannerAd();
                return;
        }
    }
}
