package app.dialogs;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import androidx.appcompat.widget.q_2;
import app.callbacks.ListAdapterCallback;
import app.images.ImageLoadCallback;
import app.listeners.SwitchClickListener;
import app.listeners.SwitchLingoClickListener;
import app.listeners.SwitchLingoHolder;
import app.model.LanguageItem;
import app.quiz.CountUpMatchGame;
import app.subscription.SubscriptionViewModel;
import app.util.AppUtils;
import com.seltavik.ld.lang.activity.SwitchLingo;
import typeface.FontScorer;

/**
 * A callback whose kind picks its role; target is the object it works for.
 *   4  - font scorer of the typeface helper (target: the helper); also the menu-click host
 *        of a toolbar (target: the Toolbar).
 *   14 - account link of the sign-up dialog (target: SignUpClickListener).
 *   15 - category data loaded after the first language choice.
 *   16 - a base language tapped in the language switcher (target: SwitchLingoClickListener).
 *   17 - the rewarded-video offer for a base language switch (target: SwitchLingoHolder).
 *   19 - a picture of the image-match practice game loaded or failed (target: CountUpMatchGame).
 *   22 - purchases restored on the premium page (target: SubscriptionViewModel).
 */
public final class LingoDialogHolder implements FontScorer, q_2, ListAdapterCallback, ImageLoadCallback {
    public final Object target;
    public final int kind;

    public LingoDialogHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 16: the tapped base language is kept as the pending choice (SELECT_BASE_LANG_*) and
     * shown. The switch itself is free only with one of the purchases that also hide the video
     * icon of the list; otherwise it needs a watched rewarded video, offered here, after which
     * SwitchLingo marks the change (IS_CHANGE_BASE_LANG) and submits it.
     */
    @Override
    public final void onItemClick(int position) {
        SwitchLingo lingo = ((SwitchLingoClickListener) this.target).switchLingo;
        LanguageItem picked = (LanguageItem) lingo.baseLanguages.get(position);
        SharedPreferences prefs = lingo.preferences;
        lingo.editor = prefs.edit();
        lingo.editor.putInt("SELECT_BASE_LANG_ID", picked.id);
        lingo.editor.putString("SELECT_BASE_LANG_NAME", picked.name);
        lingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", picked.translatedName);
        lingo.editor.apply();
        lingo.baseLanguageText.setText(SwitchLingo.formatLanguageName(picked.translatedName));
        if (lingo.languageDialog != null) {
            lingo.languageDialog.dismiss();
        }
        boolean switchBought = prefs.getBoolean("to_check_inapp_for_global_package", false)
                || prefs.getBoolean("subs_for_global_package", false)
                || prefs.getBoolean("to_check_remove_ads_inapp", false)
                || prefs.getBoolean("isBasePurchased", false)
                || prefs.getBoolean("to_check_inapp_for_base_language_switch", false);
        if (picked.name.equalsIgnoreCase(AppUtils.baseLanguage) || switchBought) {
            lingo.editor.putBoolean("IS_CHANGE_BASE_LANG", true).apply();
            return;
        }
        lingo.switchDialog = new AlertDialog.Builder(lingo)
                .setMessage((CharSequence) lingo.labels.get("lblWatchVideo"))
                .setPositiveButton(((String) lingo.labels.get("lblWatchNow")).replaceAll("@", ""),
                        new SwitchClickListener(new LingoDialogHolder(new SwitchLingoHolder(lingo), 17), 0))
                .setNegativeButton((CharSequence) lingo.labels.get("lblCancelAlert"), null)
                .show();
    }

    /**
     * Kind 19: one picture of the round is in place; once all are, the round is complete.
     */
    @Override
    public final void runDeferred() {
        CountUpMatchGame game = (CountUpMatchGame) this.target;
        if (!game.isFinished) {
            game.currentIndex++;
            game.isTimeUp = true;
            if (game.currentIndex >= game.questions.length) {
                CountUpMatchGame.finishGame(game);
            }
        }
    }

    /**
     * Kind 19: a picture could not be loaded; the game moves on.
     */
    @Override
    public final void finishPending() {
        CountUpMatchGame game = (CountUpMatchGame) this.target;
        game.isTimeUp = true;
        if (!game.isFinished) {
            game.moveNext();
        }
    }

    /**
     * Kind 22: the restored purchases are in place; the premium page reloads its state.
     */
    public final void onPurchasesRestored() {
        ((SubscriptionViewModel) this.target).activity.reloadSubscriptions();
    }
}
