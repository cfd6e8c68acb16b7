/*
 * Completes the first-time base language choice when a selection animation ends. The first call
 * sets the static HomePhoneActivity.languageDialogShown flag. It also restores static state,
 * stores to_check_language_selected, logs the chosen language name, starts a category load for the
 * saved target and base language names, and opens SplashActivity.
 */
package app.listeners;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.j3_2;
import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import app.dialogs.LingoDialogHolder;
import app.model.LanguageItem;
import store.CategoryStore;
import app.util.AppUtils;

public final class LanguageSelectAnimatorListener implements Animator.AnimatorListener {
    public final j3_2 holder;
    /**
     * Index into the activity's languageList. It is read only when the end callback runs, so the
     * list must still hold that index at that time.
     */
    public final int position;

    public LanguageSelectAnimatorListener(j3_2 languageSelectHolder, int position) {
        this.holder = languageSelectHolder;
        this.position = position;
    }

    /**
     * Cancel and repeat are ignored. A cancelled animation still reaches onAnimationEnd, which
     * Android calls after onAnimationCancel, so the setup runs either way.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        j3_2 languageSelectHolder = this.holder;
        // The flag is set before any other work, so any later end call skips the whole block.
        if (!HomePhoneActivity.languageDialogShown) {
            HomePhoneActivity.languageDialogShown = true;
            AppUtils.restoreStaticState();
            ((HomePhoneActivity) languageSelectHolder.b).prefsEditor2.putBoolean("to_check_language_selected", true).apply();
            AppUtils appUtils = AppUtils.getInstance((HomePhoneActivity) languageSelectHolder.b);
            String str = ((LanguageItem) ((HomePhoneActivity) languageSelectHolder.b).languageList.get(this.position)).name;
            appUtils.getClass();
            AppUtils.logEvent("language_selection", "first_time_base_language_select", str);
            // A preference that is missing passes the string "null". The load result goes to a
            // LingoDialogHolder built with this listener and code 15.
            CategoryStore.loadCategories(HomeActivity.prefs.getString("target_language_name", "null"), HomeActivity.prefs.getString("base_language_name", "null"), new LingoDialogHolder(this, 15));
            Intent intent = new Intent().setClass((HomePhoneActivity) languageSelectHolder.b, SplashActivity.class);
            // NEW_TASK combined with SINGLE_TOP starts SplashActivity and reuses it if it is
            // already at the top of the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((HomePhoneActivity) languageSelectHolder.b).startActivity(intent);
        }
        ((HomePhoneActivity) languageSelectHolder.b).getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        HomePhoneActivity homePhoneActivity = (HomePhoneActivity) this.holder.b;
        View view = HomePhoneActivity.transparentView;
        homePhoneActivity.getClass();
    }
}
